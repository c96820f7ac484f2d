/*
 * Static wrappers around one private SharedPreferences file named by prefsName, used to read and
 * write booleans and strings, remove keys and check whether a key is present. Every method lazily
 * opens the file on first use with whatever Context is passed and caches it in a static field.
 * Later calls reuse that cached instance regardless of their own Context.
 */
package com.didi.payment.base.hundredelevenoycywgi;

import android.content.Context;
import android.content.SharedPreferences;

public class PaymentPrefs {

    /**
     * Null until the first call to any method here.
     */
    private static SharedPreferences prefs;
    private static String prefsName = "payment";

    public static void putBoolean(Context context, String name ,  boolean value) {
        if (prefs == null) prefs = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, while getters see the new value in memory at
        // once.
        prefs.edit().putBoolean(name , value).apply();
    }

    public static boolean getBoolean(Context context, String key ,  boolean defValue) {
        if (prefs == null) prefs = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        return prefs.getBoolean(key , defValue);
    }


    public static void putString(Context context, String name,  String value) {
        if (prefs == null) prefs = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        prefs.edit().putString(name , value).apply();
    }

    public static String getString(Context context, String key,  String defValue) {
        if (prefs == null) prefs = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        return prefs.getString(key , defValue);
    }


    public static void remove(Context context, String key) {
        if (prefs == null) prefs = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        prefs.edit().remove(key).apply();
    }


    public static boolean contains(Context context, String key){
        if (prefs==null) prefs=context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        return prefs.contains(key);
    }



}
