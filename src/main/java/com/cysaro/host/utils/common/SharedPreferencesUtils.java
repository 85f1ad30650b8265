package com.cysaro.host.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名存取的 SharedPreferences 工具，使用前先 init
 */
public final class SharedPreferencesUtils {

    private static Context sContext;

    private SharedPreferencesUtils() {
    }

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static SharedPreferences sp(String fileName) {
        return sContext == null ? null : sContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(String fileName, String key, String defValue) {
        SharedPreferences sp = sp(fileName);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String fileName, String key, String value) {
        SharedPreferences sp = sp(fileName);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}
