/* Stand-in for the maker's ad library (not available): an ad entity, which this stand-in never delivers. */
package com.zalnotor.adlibrary.model.bean;

public class AdTotalBean {
}
