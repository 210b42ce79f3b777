/*
 * Gathers the shared key names and default values for stored settings and for values passed
 * between screens, plus getAllRes, which builds a map from currency code to string resource id.
 * The time tags, conversion defaults, display options and language keys are plain constants.
 * getAllRes fills a fresh map on every call, four codes per CodeMapFiller.fill call, then adds one
 * last code with a direct put.
 */
package com.zalnotor.currency.utils;

import androidx.annotation.Keep;

import com.zalnotor.currency.R;

import app.currency.util.CodeMapFiller;

import java.util.HashMap;

@Keep
public class Constants {

    /**
     * Period tags written as a count followed by a unit letter, so 1m and 6m differ only in the
     * count; they are plain strings, so any consumer must match them exactly.
     */
    public static final String DEFAULT_TIME_7D = "7d";
    public static final String DEFAULT_TIME_1M = "1m";
    public static final String DEFAULT_TIME_6M = "6m";
    public static final String DEFAULT_TIME_1Y = "1y";
    public static final String DEFAULT_TIME_3Y = "3y";


    /**
     * Key names for the source currency, the target currency and the amount, each paired with a
     * DEFAULT_ value below.
     */
    public static final String FROM_CODE = "from_code";
    public static final String TARGET_CODE = "target_code";
    public static final String BASE_COUNT = "base_count";

    /**
     * With nothing stored, a conversion starts from 100 CNY into USD.
     */
    public static final String DEFAULT_FROM_CODE = "CNY";
    public static final String DEFAULT_TARGET_CODE = "USD";
    /**
     * DEFAULT_BASE_COUNT is a double for amount arithmetic, while DEFAULT_CURRENCY_DEF_VAL holds
     * the same 100 as an int and sits beside KEY_CURRENCY_DEF_VAL.
     */
    public static final double DEFAULT_BASE_COUNT = 100;
    public static final int DEFAULT_CURRENCY_DEF_VAL = 100;

    public static final String I18N = "i18n";

    public static final String KEY_LAST_SUCCESS_VALUE = "last_success_value";

    /**
     * Unlike the neighbouring defaults this field is not final, so any code can reassign it, and
     * every later reader then sees the new value.
     */
    public static boolean DEFAULT_SHOW_SYMBOL = true;
    public static final String KEY_SHOW_SYMBOL = "key_show_symbol";

    public static final int DEFAULT_DIGITS = 2;//保留两位小数
    public static final String KEY_DIGITS = "key_digits";

    public static final String KEY_CURRENCY_DEF_VAL = "key_currency_def_val";

    public static final String KEY_LANGUAGE = "key_language";
    /**
     * Holds the same text as LOCALE_LANGUAGE, so the two constants are equal wherever they are
     * compared by value or used as a key.
     */
    public static final String SHOW_SYSTEM_LAUNGAGE_DEFAULT = "locale_language";

    public static final String STARUP_COUNT = "start_up_count";

    public static final String LOCALE_LANGUAGE = "locale_language";

    public static final String SHOW_POLICY_DIALOG_FOR_ONCE = "show_policy_dialog_for_once";

    /**
     * Returns a new HashMap each time, keyed by three-letter currency code with Android string
     * resource ids as values, as the direct put at the end shows; nothing is cached, so a caller
     * can change its copy without affecting others.
     */
    public static HashMap<String, Integer> getAllRes() {
        HashMap<String, Integer> currencyRes = new HashMap<>();

        // Each fill call takes the first resource id, then the map, then that id's code, followed
        // by three more id and code pairs; every id must stay directly before its own code, since
        // a swapped pair would attach a label to the wrong code.
        CodeMapFiller.fill(
                R.string.currency_btn, currencyRes,
                "BTN",
                R.string.currency_xcd,"XCD",
                R.string.currency_cny, "CNY",
                R.string.currency_twd, "TWD"
        );

        CodeMapFiller.fill(
                R.string.currency_mop, currencyRes,
                "MOP",
                R.string.currency_hkd, "HKD",
                R.string.currency_dkk, "DKK",
                R.string.currency_uah, "UAH"
        );

        CodeMapFiller.fill(
                R.string.currency_uzs, currencyRes,
                "UZS",
                R.string.currency_ugx, "UGX",
                R.string.currency_uyu, "UYU",
                R.string.currency_yer, "YER"
        );

        CodeMapFiller.fill(
                R.string.currency_amd, currencyRes,
                "AMD",
                R.string.currency_ils, "ILS",
                R.string.currency_iqd, "IQD",
                R.string.currency_irr, "IRR"
        );

        // Here the resource name and its code differ: currency_blz goes with BZD, so searching the
        // resources for bzd will not find this label.
        CodeMapFiller.fill(
                R.string.currency_blz, currencyRes,
                "BZD",
                R.string.currency_cve, "CVE",
                R.string.currency_rub, "RUB",
                R.string.currency_bgn, "BGN"
        );

        CodeMapFiller.fill(
                R.string.currency_hrk, currencyRes,
                "HRK",
                R.string.currency_gmd, "GMD",
                R.string.currency_isk, "ISK",
                R.string.currency_gnf, "GNF"
        );

        CodeMapFiller.fill(
                R.string.currency_cdf, currencyRes,
                "CDF",
                R.string.currency_lyd, "LYD",
                R.string.currency_lrd, "LRD",
                R.string.currency_cad, "CAD"
        );

        CodeMapFiller.fill(
                R.string.currency_ghs, currencyRes,
                "GHS",
                R.string.currency_huf, "HUF",
                R.string.currency_zar, "ZAR",
                R.string.currency_bwp, "BWP"
        );

        CodeMapFiller.fill(
                R.string.currency_qar, currencyRes,
                "QAR",
                R.string.currency_rwf, "RWF",
                R.string.currency_inr, "INR",
                R.string.currency_idr, "IDR"
        );

        CodeMapFiller.fill(
                R.string.currency_gtq, currencyRes,
                "GTQ",
                R.string.currency_ern, "ERN",
                R.string.currency_syp, "SYP",
                R.string.currency_cuc, "CUC"
        );

        CodeMapFiller.fill(
                R.string.currency_cup, currencyRes,
                "CUP",
                R.string.currency_kgs, "KGS",
                R.string.currency_djf, "DJF",
                R.string.currency_kzt, "KZT"
        );

        CodeMapFiller.fill(
                R.string.currency_cop, currencyRes,
                "COP",
                R.string.currency_crc, "CRC",
                R.string.currency_tmt, "TMT",
                R.string.currency_try, "TRY"
        );

        CodeMapFiller.fill(
                R.string.currency_shp, currencyRes,
                "SHP",
                R.string.currency_gyd, "GYD",
                R.string.currency_tzs, "TZS",
                R.string.currency_egp, "EGP"
        );

        CodeMapFiller.fill(
                R.string.currency_etb, currencyRes,
                "ETB",
                R.string.currency_tjs, "TJS",
                R.string.currency_rsd, "RSD",
                R.string.currency_sll, "SLL"
        );

        CodeMapFiller.fill(
                R.string.currency_scr, currencyRes,
                "SCR",
                R.string.currency_mxn, "MXN",
                R.string.currency_dop, "DOP",
                R.string.currency_xpf, "XPF"
        );

        CodeMapFiller.fill(
                R.string.currency_vef, currencyRes,
                "VEF",
                R.string.currency_bdt, "BDT",
                R.string.currency_aoa, "AOA",
                R.string.currency_nio, "NIO"
        );

        CodeMapFiller.fill(
                R.string.currency_ngn, currencyRes,
                "NGN",
                R.string.currency_npr, "NPR",
                R.string.currency_bsd, "BSD",
                R.string.currency_pkr, "PKR"
        );

        CodeMapFiller.fill(
                R.string.currency_bbd, currencyRes,
                "BBD",
                R.string.currency_pgk, "PGK",
                R.string.currency_pyg, "PYG",
                R.string.currency_pab, "PAB"
        );

        CodeMapFiller.fill(
                R.string.currency_bhd, currencyRes,
                "BHD",
                R.string.currency_brl, "BRL",
                R.string.currency_bif, "BIF",
                R.string.currency_kyd, "KYD"
        );

        CodeMapFiller.fill(
                R.string.currency_sbd, currencyRes,
                "SBD",
                R.string.currency_nok, "NOK",
                R.string.currency_czk, "CZK",
                R.string.currency_mdl, "MDL"
        );

        CodeMapFiller.fill(
                R.string.currency_mad, currencyRes,
                "MAD",
                R.string.currency_bnd, "BND",
                R.string.currency_fjd, "FJD",
                R.string.currency_szl, "SZL"
        );

        CodeMapFiller.fill(
                R.string.currency_lkr, currencyRes,
                "LKR",
                R.string.currency_sgd, "SGD",
                R.string.currency_nzd, "NZD",
                R.string.currency_jpy, "JPY"
        );

         // The extra indentation in this block and the next three does not change anything; the
         // arguments follow the same id, map, code pattern.
         CodeMapFiller.fill(
                 R.string.currency_clp, currencyRes,
                 "CLP",
                 R.string.currency_kpw, "KPW",
                 R.string.currency_khr, "KHR",
                 R.string.currency_gel, "GEL"
         );

         // MRO and MRU are listed separately with their own resources, so each code gets its own
         // entry.
         CodeMapFiller.fill(
                R.string.currency_eur, currencyRes,
                "EUR",
                R.string.currency_mro, "MRO",
                R.string.currency_mru, "MRU",
                R.string.currency_mur, "MUR"
         );

         CodeMapFiller.fill(
                R.string.currency_top, currencyRes,
                "TOP",
                R.string.currency_sar, "SAR",
                R.string.currency_pln, "PLN",
                R.string.currency_bam, "BAM"
         );

         // Each call still names exactly four codes; adding a fifth would need a different call or
         // a direct put like the one for LBP below.
         CodeMapFiller.fill(
                R.string.currency_thb, currencyRes,
                "THB",
                R.string.currency_jep, "JEP",
                R.string.currency_zwd, "ZWD",
                R.string.currency_hnl, "HNL"
         );

        CodeMapFiller.fill(
                R.string.currency_htg, currencyRes,
                "HTG",
                R.string.currency_aud, "AUD",
                R.string.currency_jmd, "JMD",
                R.string.currency_ttd, "TTD"
        );

        CodeMapFiller.fill(
                R.string.currency_bob, currencyRes,
                "BOB",
                R.string.currency_sek, "SEK",
                R.string.currency_chf, "CHF",
                R.string.currency_vuv, "VUV"
        );

        CodeMapFiller.fill(
                R.string.currency_byn, currencyRes,
                "BYN",
                R.string.currency_bmd, "BMD",
                R.string.currency_gip, "GIP",
                R.string.currency_fkp, "FKP"
        );

        CodeMapFiller.fill(
                R.string.currency_kwd, currencyRes,
                "KWD",
                R.string.currency_kmf, "KMF",
                R.string.currency_pen, "PEN",
                R.string.currency_tnd, "TND"
        );

        CodeMapFiller.fill(
                R.string.currency_sos, currencyRes,
                "SOS",
                R.string.currency_jod, "JOD",
                R.string.currency_nad, "NAD",
                R.string.currency_mmk, "MMK"
        );

        CodeMapFiller.fill(
                R.string.currency_ron, currencyRes,
                "RON",
                R.string.currency_usd, "USD",
                R.string.currency_lak, "LAK",
                R.string.currency_kes, "KES"
        );

        CodeMapFiller.fill(
                R.string.currency_sdg, currencyRes,
                "SDG",
                R.string.currency_srd, "SRD",
                R.string.currency_gbp, "GBP",
                R.string.currency_ang, "ANG"
        );

        CodeMapFiller.fill(
                R.string.currency_mzn, currencyRes,
                "MZN",
                R.string.currency_lsl, "LSL",
                R.string.currency_php, "PHP",
                R.string.currency_svc, "SVC"
        );

        CodeMapFiller.fill(
                R.string.currency_wst, currencyRes,
                "WST",
                R.string.currency_mnt, "MNT",
                R.string.currency_zmw, "ZMW",
                R.string.currency_vnd, "VND"
        );

        CodeMapFiller.fill(
                R.string.currency_azn, currencyRes,
                "AZN",
                R.string.currency_afn, "AFN",
                R.string.currency_dzd, "DZD",
                R.string.currency_all, "ALL"
        );

        CodeMapFiller.fill(
                R.string.currency_omr, currencyRes,
                "OMR",
                R.string.currency_ars, "ARS",
                R.string.currency_aed, "AED",
                R.string.currency_awg, "AWG"
        );

        CodeMapFiller.fill(
                R.string.currency_xof, currencyRes,
                "XOF",
                R.string.currency_xaf, "XAF",
                R.string.currency_krw, "KRW",
                R.string.currency_mkd, "MKD"
        );

        CodeMapFiller.fill(
                R.string.currency_mvr, currencyRes,
                "MVR",
                R.string.currency_mwk, "MWK",
                R.string.currency_myr, "MYR",
                R.string.currency_mga, "MGA"
        );

        // LBP is the only code outside the groups of four and is added with a plain put; since a
        // HashMap keeps one value per key, a later put for a code already present would replace
        // its earlier id.
        currencyRes.put("LBP", R.string.currency_lbp);

        // Across the 39 fill calls of four codes each plus LBP, the listing names 157 codes; a
        // lookup for any code not listed returns null from the map rather than a resource id.
        return currencyRes;

    }

}
