package com.cysaro.host.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 宿主与插件共用的配置存储（SharedPreferences）
 */
public class Config {

    private final SharedPreferences preferences;

    public Config(Context context, String spName) {
        preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /** 按值的类型保存：String、Integer、Boolean、Long、Float，其他类型存为字符串 */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
