package com.didi.payment.base.hundredelevenoycywgi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrapper over the private "payment" SharedPreferences file.
 */
public class PaymentPrefs {

    private static SharedPreferences http;
    private static String prefsName = "payment";

    public static void putBoolean(Context context, String name ,  boolean value) {
        // The first caller's context opens the file, which is then cached, so later context
        // arguments are ignored.
        if (http == null) http = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, but the getters see the new value at once.
        http.edit().putBoolean(name , value).apply();
    }

    public static boolean getBoolean(Context context, String key ,  boolean defValue) {
        if (http == null) http = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        return http.getBoolean(key , defValue);
    }


    public static void putString(Context context, String name,  String value) {
        if (http == null) http = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        http.edit().putString(name , value).apply();
    }

    public static String getString(Context context, String key,  String defValue) {
        if (http == null) http = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        return http.getString(key , defValue);
    }


    public static void remove(Context context, String key) {
        if (http == null) http = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE);
        http.edit().remove(key).apply();
    }


    public static boolean contains(Context context, String key){
        if (http==null) http=context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        return http.contains(key);
    }



}
