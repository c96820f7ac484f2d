/*
 * Holds string result codes as constants and converts service codes and third-party SDK codes into
 * the codes reported outward. convertCode and convertThirdPartyCode each give null or empty input
 * its own error code, turn success into an empty string and translate a fixed set of known codes.
 * Any other code passes through with a one-character prefix, so service results start with 1 and
 * third-party results with 2.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCode {
    /**
     * The constants are plain strings and must be compared with equals. The zero padding is part
     * of the value, so "0012" and "12" are different codes.
     */
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    public static final String CODE_0040 = "0040";
    /**
     * Declaration order carries no meaning: CODE_10053 sits among the four-digit codes, and every
     * constant is used by name only.
     */
    public static final String CODE_10053 = "10053";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";
    public static final String CODE_1003 = "1003";
    public static final String CODE_10000 = "10000";
    public static final String CODE_10001 = "10001";
    public static final String CODE_10002 = "10002";
    public static final String CODE_10003 = "10003";
    public static final String CODE_10004 = "10004";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10057 = "10057";
    public static final String CODE_10058 = "10058";
    public static final String CODE_10059 = "10059";
    public static final String CODE_10060 = "10060";
    public static final String CODE_10061 = "10061";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10044 = "10044";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10040 = "10040";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10010 = "10010";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10029 = "10029";
    public static final String CODE_10028 = "10028";
    /**
     * CODE_10000_2 holds the same value as CODE_10000, as do CODE_10001_2, CODE_10002_2,
     * CODE_10003_2 and CODE_10004_2 with their unsuffixed partners, so equals cannot tell the
     * members of a pair apart.
     */
    public static final String CODE_10000_2 = "10000";
    public static final String CODE_10004_2 = "10004";
    public static final String CODE_10025 = "10025";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10001_2 = "10001";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10038 = "10038";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10047 = "10047";
    public static final String CODE_10002_2 = "10002";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10009 = "10009";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10003_2 = "10003";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10034 = "10034";
    /**
     * CODE_0 to CODE_4 are one-digit codes, separate from the four-digit family below. As strings,
     * "0" and "0000" are not equal.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    /**
     * convertCode treats CODE_0000's value as success and returns an empty string for it.
     */
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";

    // Maps a service result code to an external error code; unmapped codes are prefixed with "1".
    public static String convertCode(String resultCode) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so a null code takes
        // the "00000" path and does not throw. Matching is exact and case-sensitive, and each
        // branch tests a different literal, so the order of the branches changes no result.
        if (!TextUtils.isEmpty(resultCode)) {
            // An empty result therefore means no error.
            if ("0000".equals(resultCode)) {
                return "";
            }

            // Several service codes give "00001": 10001 here, and 10004, 10010 and 10016 further
            // down. The original code cannot be recovered from that result.
            if ("10001".equals(resultCode)) {
                return "00001";
            }

            // Outputs do not follow the input order: 10017 gives "00004" while 10018 gives
            // "00008", so each value must be looked up, not computed.
            if ("10017".equals(resultCode)) {
                return "00004";
            }

            if ("10019".equals(resultCode)) {
                return "00005";
            }

            if ("10022".equals(resultCode)) {
                return "00006";
            }

            if ("10023".equals(resultCode)) {
                return "00007";
            }

            if ("10018".equals(resultCode)) {
                return "00008";
            }

            if ("10024".equals(resultCode)) {
                return "00009";
            }

            if ("10021".equals(resultCode)) {
                return "00010";
            }

            if ("10020".equals(resultCode)) {
                return "00011";
            }

            if ("10028".equals(resultCode)) {
                return "00012";
            }

            if ("10004".equals(resultCode)) {
                return "00001";
            }

            if ("10010".equals(resultCode)) {
                return "00001";
            }

            if ("10016".equals(resultCode)) {
                return "00001";
            }

            if ("10027".equals(resultCode)) {
                return "00033";
            }

            if ("10029".equals(resultCode)) {
                return "00023";
            }

            if ("10030".equals(resultCode)) {
                return "00024";
            }

            if ("10031".equals(resultCode)) {
                return "00035";
            }

            if ("10032".equals(resultCode)) {
                return "00025";
            }

            if ("10033".equals(resultCode)) {
                return "00034";
            }

            if ("10034".equals(resultCode)) {
                return "00029";
            }

            if ("10035".equals(resultCode)) {
                return "00030";
            }

            if ("10036".equals(resultCode)) {
                return "00032";
            }

            if ("10037".equals(resultCode)) {
                return "00026";
            }

            if ("10038".equals(resultCode)) {
                return "00027";
            }

            if ("10039".equals(resultCode)) {
                return "00028";
            }

            if ("10040".equals(resultCode)) {
                return "00036";
            }

            if ("10042".equals(resultCode)) {
                return "00054";
            }

            // Codes 10045, 10046 and 10051 are converted here even though this class declares no
            // constant for them. They match only by their literal values.
            if ("10045".equals(resultCode)) {
                return "00046";
            }

            if ("10052".equals(resultCode)) {
                return "00053";
            }

            if ("10048".equals(resultCode)) {
                return "00048";
            }

            if ("10046".equals(resultCode)) {
                return "00049";
            }

            if ("10047".equals(resultCode)) {
                return "00047";
            }

            if ("10049".equals(resultCode)) {
                return "00051";
            }

            if ("10050".equals(resultCode)) {
                return "00052";
            }

            if ("10051".equals(resultCode)) {
                return "00050";
            }

            // Any other non-empty code keeps all its characters behind a leading "1". For example,
            // "10099" becomes "110099" and "0005" becomes "10005", and since no format check is
            // made, "abc" becomes "1abc".
            return "1".concat(resultCode);
        }
        // Null or empty input gives "00000", which differs from the empty-string success result.
        return "00000";
    }

    // Maps a third-party SDK result code to an external error code; unmapped codes are prefixed with "2".
    public static String convertThirdPartyCode(String resultCode) {
        // The null and empty rule is the same as in convertCode, but every match below uses
        // equalsIgnoreCase, so "third_party_sdk_0001" still maps to "20001".
        if (!TextUtils.isEmpty(resultCode)) {
            // The third-party success code is six zeros, not the service's "0000"; "0000" passed
            // here takes the prefix rule.
            if ("000000".equalsIgnoreCase(resultCode)) {
                return "";
            }
            // The three known SDK codes map to fixed values that do not follow their suffixes:
            // 0002 gives "20044" and 0003 gives "20045".
            if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(resultCode)) {
                return "20001";
            }
            if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(resultCode)) {
                return "20044";
            }
            if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(resultCode)) {
                return "20045";
            }

            // Unmatched codes get a leading "2" and keep their original case, so "Sdk_x" becomes
            // "2Sdk_x".
            return "2".concat(resultCode);
        }
        // Null or empty third-party input is reported as "20000".
        return "20000";
    }
}
