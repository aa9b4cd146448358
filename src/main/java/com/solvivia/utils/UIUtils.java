/*
 * Shows msg as a short toast on the application context, so no Activity is needed.
 */
package com.solvivia.utils;

import android.widget.Toast;

import com.solvivia.apps.MyApp;

/**
 * A short toast from anywhere.
 */
public class UIUtils {
    public static void showToast(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
