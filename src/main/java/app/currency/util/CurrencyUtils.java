/*
 * Static helpers for a currency list screen. buildSectionedList groups currency items into
 * sections chosen by the device's primary language. getLanguage2, getCountry2 and
 * getDefaultCurrencyCode all read the same locale: the first entry of LocaleList on API 24 and
 * later, or Locale.getDefault before that. The format methods turn doubles into en-US strings, and
 * formatAmount takes its fraction-digit limit from a stored preference. readRawText loads a raw
 * resource as one string, and getResourceId maps a key to a drawable id, falling back to a default
 * flag.
 */
package app.currency.util;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.zalnotor.currency.R;
import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.utils.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CurrencyUtils {

    /**
     * Returns a map with two entries: "sortList", a flat list in which each section header item
     * (index true, keyword set) is followed by that section's items, and "keys", the sorted
     * section keys. For Chinese the key is the upper-cased label, for Japanese and Korean it is
     * the item's stored section, and otherwise it is the upper-cased first character of the
     * localized name. An item whose label is "#" goes to the "#" section in every language.
     */
    public static Map<String, Object> buildSectionedList(List<CurrencyItem> list, Context context) {
        String keyword;
        Map<String, List<CurrencyItem>> sectionedMap = new HashMap<>();
        for (CurrencyItem item : list) {
            if ("zh".equals(getLanguage2())) {
                if (!"#".equals(item.getLabel())) {
                    keyword = item.getLabel().toUpperCase();
                } else {
                    keyword = "#";
                }
            } else if ("ja".equals(getLanguage2())) {
                if (!"#".equals(item.getLabel())) {
                    keyword = item.getSection_ja();
                } else {
                    keyword = "#";
                }
            } else if ("ko".equals(getLanguage2())) {
                if (!"#".equals(item.getLabel())) {
                    keyword = item.getSection_ko();
                } else {
                    keyword = "#";
                }
            } else {
                if (!"#".equals(item.getLabel())) {
                    keyword = item.getLocalName(context).substring(0, 1).toUpperCase();
                } else {
                    keyword = "#";
                }
            }
            // Items sharing a key are appended in turn, so each section keeps the order of the
            // input list.
            if (sectionedMap.containsKey(keyword)) {
                List<CurrencyItem> values = sectionedMap.get(keyword);
                values.add(item);
            } else {
                List<CurrencyItem> values = new ArrayList<>();
                values.add(item);
                sectionedMap.put(keyword, values);
            }
        }
        Object[] key = sectionedMap.keySet().toArray();
        // The keys are Strings sorted in natural order, so "#" (code 0x23) comes before any digit
        // or Latin letter, and the HashMap's own iteration order is discarded.
        Arrays.sort(key);
        List<CurrencyItem> sort_list = new ArrayList<>();
        for (Object o : key) {
            String index = o.toString();
            // This is a header row rather than a currency: setIndex(true), with the section key as
            // its keyword, lets consumers tell it apart from real items.
            CurrencyItem idx = new CurrencyItem();
            idx.setKeyword(index);
            idx.setIndex(true);
            sort_list.add(idx);
            sort_list.addAll(sectionedMap.get(o.toString()));
        }

        Map<String, Object> result = new HashMap<>();
        result.put("sortList", sort_list);
        // This is the same sorted array that built sortList, so the i-th key matches the i-th
        // header row.
        result.put("keys", key);
        return result;
    }

    /**
     * Formats with en-US grouping and at most set fraction digits, so 1234.5678 with set 2 gives
     * "1,234.57". Any exception is swallowed and yields an empty string.
     */
    public static String formatNumber(double d, int set) {
        String result = "";
        try {
            Locale locale = new Locale("en", "US");
            NumberFormat nf = NumberFormat.getInstance(locale);
            nf.setMaximumFractionDigits(set);
            result = nf.format(d);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String formatAmount(Context context, double d) {
        Locale locale = new Locale("en", "US");
        // The digit limit comes from the KEY_DIGITS preference, or DEFAULT_DIGITS when it is
        // unset. Unlike formatNumber, exceptions here propagate to the caller.
        int set = PreferenceUtils.getInt(context, Constants.KEY_DIGITS, Constants.DEFAULT_DIGITS);
        NumberFormat nf = NumberFormat.getInstance(locale);
        nf.setMaximumFractionDigits(set);
        return nf.format(d);
    }

    /**
     * Rounds half up rather than cutting digits: 0.125 with 2 places gives "0.13". new
     * BigDecimal(double) uses the exact binary value, so a decimal that is not exact in binary can
     * round down.
     */
    public static String truncateToString(double value, int decimalPlaces) {
        // Zero short-circuits to "0" with no trailing zeros, whereas 0.5 with 2 places gives
        // "0.50".
        if (value == 0) return "0";
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    /**
     * Picks a currency by testing the primary locale's country with contains. The first matching
     * branch wins, and an unknown or empty country falls back to USD; for example de_AT gives EUR
     * and ja_JP gives JPY.
     */
    public static String getDefaultCurrencyCode() {
        String currencyCode;
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? LocaleList.getDefault().get(0)
                : Locale.getDefault();
        String country = locale.getCountry();
        if (country.contains("CN")) {
            currencyCode = "CNY";
        } else if (country.contains("TW")) {
            currencyCode = "TWD";
        } else if (country.contains("HK")) {
            currencyCode = "HKD";
        } else if (country.contains("MO")) {
            currencyCode = "MOP";
        } else if (country.contains("KR")) {
            currencyCode = "KRW";
        } else if (country.contains("JP")) {
            currencyCode = "JPY";
        } else if (country.contains("US")) {
            currencyCode = "USD";
        } else if (country.contains("SG")) {
            currencyCode = "SGD";
        } else if (country.contains("ES")
                || country.contains("DE")
                || country.contains("FR")
                || country.contains("IT")
                || country.contains("NL")
                || country.contains("SI")
                || country.contains("AT")
                || country.contains("BE")
                || country.contains("FI")
                || country.contains("GR")
                || country.contains("IE")
                || country.contains("LU")
                || country.contains("PT")
                || country.contains("SK")
                || country.contains("AD")
                || country.contains("LV")
                || country.contains("LT")
                || country.contains("MC")) {
            currencyCode = "EUR";
        } else if (country.contains("GB")) {
            currencyCode = "GBP";
        } else if (country.contains("AU")) {
            currencyCode = "AUD";
        } else if (country.contains("CA")) {
            currencyCode = "CAD";
        } else if (country.contains("TH")) {
            currencyCode = "THB";
        } else if (country.contains("PH")) {
            currencyCode = "PHP";
        } else if (country.contains("ID")) {
            currencyCode = "IDR";
        } else if (country.contains("RU")) {
            currencyCode = "RUB";
        } else if (country.contains("BR")) {
            currencyCode = "BRL";
        } else if (country.contains("SE")) {
            currencyCode = "SEK";
        } else if (country.contains("TR")) {
            currencyCode = "TRY";
        } else if (country.contains("IN")) {
            currencyCode = "INR";
        } else if (country.contains("MY")) {
            currencyCode = "MYR";
        } else if (country.contains("VN")) {
            currencyCode = "VND";
        } else if (country.contains("NZ")) {
            currencyCode = "NZD";
        } else if (country.contains("ZA")) {
            currencyCode = "ZAR";
        } else if (country.contains("CH")) {
            currencyCode = "CHF";
        } else if (country.contains("MX")) {
            currencyCode = "MXN";
        } else {
            currencyCode = "USD";
        }
        return currencyCode;
    }

    public static String getCountry2() {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? LocaleList.getDefault().get(0)
                : Locale.getDefault();
        return locale.getCountry();
    }

    public static String getLanguage2() {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? LocaleList.getDefault().get(0)
                : Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * Reads the raw resource as UTF-8 and joins lines with no separator, so "a\nb" becomes "ab".
     * On an error the stack trace is printed and whatever was read so far is returned.
     */
    public static String readRawText(Context context, int rawId) {
        String line;
        String ResultStr = "";
        try (InputStreamReader isr = new InputStreamReader(context.getResources().openRawResource(rawId), "utf-8");
             BufferedReader br = new BufferedReader(isr)) {
            while ((line = br.readLine()) != null) {
                ResultStr += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResultStr;
    }

    /**
     * Looks up str in Constants.getAllRes. A missing key makes get return null, and its unboxing
     * throws inside the try, so the default flag id is returned instead.
     */
    public static int getResourceId(String str) {
        int result = R.mipmap.flag_default;
        HashMap<String, Integer> allRes = Constants.getAllRes();
        try {
            result = allRes.get(str);
        } catch (Exception e) {
        }
        return result;
    }
}
