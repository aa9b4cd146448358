package com.solvivia.utils;

import android.content.Context;

/**
 * App information helpers.
 */
public class AppUtils {

    /**
     * The app's package name, used to build android.resource:// URIs for bundled images.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
