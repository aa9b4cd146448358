package com.solvivia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvivia.apps.MyApp;

/**
 * System state helpers.
 */
public class SystemUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean checkNetWork() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.myApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The current time in milliseconds.
     */
    public static long getSystemTime() {
        return System.currentTimeMillis();
    }
}
