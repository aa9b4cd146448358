/*
 * Reads and writes string, int and boolean values in one private preferences file. Each put
 * commits before it returns. A missing key reads as "", 0 or false, so a stored empty string, 0 or
 * false cannot be told apart from no value.
 */
package com.solvivia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings in one fixed preferences file, whichever context is passed.
 */
public class RXSPTool {
    private static final String FILE_NAME = "solvivia_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // commit writes on the calling thread and blocks until it is done; its boolean result is
        // dropped.
        getSp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }
}
