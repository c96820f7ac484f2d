/*
 * Classifies language strings by case-insensitive substring tests. It decides the region from the
 * trip country stored in PaymentPrefs. It also compares integers against a fixed code and an
 * inclusive numeric range.
 */
package com.didi.payment.base.hundredelevenoycywgi;

import android.content.Context;
import android.text.TextUtils;

public class LocaleUtils {

    public static final int RANGE_START = 886500000;
    public static final int RANGE_END = 886599999;
    public static final int COUNTRY_CODE = 357;

    /**
     * Substring match after upper-casing, so "zh_CN" satisfies both isZh and isCn; null or empty
     * gives false.
     */
    public static boolean isZh(String language) {
        if (TextUtils.isEmpty(language))
            return false;
        return language.toUpperCase().contains("ZH");
    }

    public static boolean isCn(String language) {
        if (TextUtils.isEmpty(language))
            return false;
        return language.toUpperCase().contains("CN");
    }

    public static boolean isHk(String language) {
        if (TextUtils.isEmpty(language))
            return false;
        return language.toUpperCase().contains("HK");
    }

    public static boolean isTw(String language) {
        if (TextUtils.isEmpty(language))
            return false;
        return language.toUpperCase().contains("TW");
    }

    public static boolean isEn(String language) {
        if (TextUtils.isEmpty(language))
            return false;
        return language.toUpperCase().contains("EN");
    }

    /**
     * Reads the "trip_country" key, giving an empty string when nothing was saved.
     */
    public static String getTripCountry(Context context) {
        return PaymentPrefs.getString(context, "trip_country", "");
    }

    /**
     * An empty stored country, which is also the value when none was saved, counts as a Chinese
     * region alongside CN, HK and TW.
     */
    public static boolean isChineseRegion(Context context) {
        String country = getTripCountry(context);
        return "".equalsIgnoreCase(country) || "CN".equalsIgnoreCase(country)
                || "HK".equalsIgnoreCase(country) || "TW".equalsIgnoreCase(country);

    }

    public static boolean isJapan(Context context) {
        String country = getTripCountry(context);
        return "JP".equalsIgnoreCase(country);
    }

    public static boolean isCountryCode(int countryCode) {
        return countryCode == COUNTRY_CODE;
    }

    /**
     * Both ends are inclusive: 886500000 and 886599999 pass, 886600000 does not.
     */
    public static boolean isInPhoneRange(int countryCode) {
        return countryCode >= RANGE_START && countryCode <= RANGE_END;
    }

}
