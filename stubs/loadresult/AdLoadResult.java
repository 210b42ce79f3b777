/* Stand-in for the maker's ad library (not available): the result of an ad load, which this stand-in never makes. */
package loadresult;

public class AdLoadResult {
}
