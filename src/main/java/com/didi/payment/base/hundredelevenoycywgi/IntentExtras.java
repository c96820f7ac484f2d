/*
 * Copies an Intent's extras into a new HashMap keyed by extra name.
 */
package com.didi.payment.base.hundredelevenoycywgi;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IntentExtras {

    public static Map<String, Object> toMap(Intent intent) {
        // Stays null for a null intent, missing extras or an empty bundle, because the map is
        // created only on the first key; callers must handle null rather than an empty map.
        Map<String, Object> dataMap = null;

        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            Set<String> keySet = bundle.keySet();

            for (String key : keySet) {
                if (dataMap == null) {
                    dataMap = new HashMap<String, Object>();
                }
                dataMap.put(key, bundle.get(key));
            }
        }

        return dataMap;
    }
}
