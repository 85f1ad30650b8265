/*
 * Stores and reads single typed values in named Android SharedPreferences files through static
 * helpers. init must run first: it sets the one shared Context that every accessor uses, and each
 * accessor calls checkInitialized before touching storage. Each call opens the file named fileName
 * in private mode, then either reads one key with a caller-supplied fallback or writes one key
 * through an editor.
 */
package com.cysaro.plugin.util;

import android.content.Context;
import android.content.SharedPreferences;


public class SpHelper {

    /**
     * Shared by every method and null until init runs, so every accessor depends on this being set
     * first.
     */
    private static Context appContext;

    /**
     * A later call replaces the stored context for all following calls.
     */
    public static void init(Context context) {
        appContext = context;
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so no write
     * failure reaches the caller.
     */
    public static void putString(String fileName, String key, String value) {
        checkInitialized();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Every accessor calls this first, so a call made before init fails here, before any
     * preferences file is opened.
     */
    private static void checkInitialized() {
        if (appContext == null) {
            throw new NullPointerException("在使用该方法前，需要使用init()方法，推荐将init()放入Application中");
        }
    }

    /**
     * Returns defaultValue only when the key is absent; a key stored under another type makes
     * getString throw ClassCastException.
     */
    public static String getString(String fileName, String key, String defaultValue) {
        checkInitialized();
        SharedPreferences prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static void putInt(String fileName, String key, int value) {
        checkInitialized();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * The stored type must match: a key written with putLong and read here throws
     * ClassCastException instead of returning defaultValue.
     */
    public static int getInt(String fileName, String key, int defaultValue) {
        checkInitialized();
        SharedPreferences prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    public static float getFloat(String fileName, String key, float defaultValue) {
        checkInitialized();
        SharedPreferences prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getFloat(key, defaultValue);
    }

    public static void putFloat(String fileName, String key, float value) {
        checkInitialized();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static long getLong(String fileName, String key, long defaultValue) {
        checkInitialized();
        SharedPreferences prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    public static boolean getBoolean(String fileName, String key, boolean defaultValue) {
        checkInitialized();
        SharedPreferences prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putLong(String fileName, String key, long value) {
        checkInitialized();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        checkInitialized();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
