/*
 * Creates and shows a non-cancelable dialog with a padded text message; the caller keeps the
 * returned Dialog and passes it to closeDialog.
 */
package com.solvivia.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The "loading" dialog shown while a request runs.
 */
public class LoadDialogUtils {
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        TextView textView = new TextView(context);
        textView.setPadding(48, 48, 48, 48);
        textView.setText(msg);
        dialog.setContentView(textView);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Null and hidden dialogs are skipped, so closing twice does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
