// Stand-in for the map SDK's global settings (outside code): the language is the device's.
package com.didi.sdk.map.hundredelevengvayvb;

import java.util.Locale;

public class hundredelevengvayvb_2 {
    private static final hundredelevengvayvb_2 INSTANCE = new hundredelevengvayvb_2();

    public static hundredelevengvayvb_2 hundredelevengvayvb() {
        return INSTANCE;
    }

    /** Language tag, e.g. "zh-CN". */
    public String hundredelevenkhtbi() {
        return Locale.getDefault().toLanguageTag();
    }
}
