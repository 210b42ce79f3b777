/*
 * Holds the server addresses the app calls; each versioned endpoint joins the base domain, the API
 * path and the version segment, while RatesUrl points at a separate host.
 */
package com.zalnotor.currency.utils;

import androidx.annotation.Keep;

@Keep
public class ApiConstants {
    public static final String baseDomain = "http://rates-api.example";

    public static final String ImageUrlPre = baseDomain;

    public static String BaseUrl = baseDomain+"/currency/api";
    public static String Version = "/v1/";


    /**
     * These joins run once at class initialization, so reassigning BaseUrl or Version later leaves
     * these URLs unchanged.
     */
    public static String LatestUrl = BaseUrl + Version + "latest";
    public static String HistoryUrl = BaseUrl + Version + "history";
    public static String PaijiaUrl = BaseUrl + Version + "paijia";
    public static String NewsUrl = BaseUrl + Version + "news/list";
    public static String NewsDetailUrl = BaseUrl + Version + "news";
    public static String FeedBackUrl = BaseUrl + Version + "feedback";
    public static String RatesUrl = "https://data.rates.example/currency/data/currency_rate_all.json";

}
