/*
 * Typed read and write helpers over one private preferences file. Every call fetches the file from
 * the given context, and writes go through apply().
 */
package com.demo.support.tool.settinghelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's settings in one SharedPreferences file.
 */
public class SettingHelper {
    private static final String NAME = "setting";

    /**
     * Android keeps one instance per file name, so repeated lookups share the same data.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setEditor(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setEditor(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getSharedPreferences(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * A key must be read with the type it was stored with; SharedPreferences throws
     * ClassCastException for a string read as an int.
     */
    public static int getSharedPreferences(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
