package com.solvivia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * A dialog that shows the given content view in the given theme, centred on the screen.
 */
public class CustomDialog extends Dialog {

    /**
     * @param layout the content view; callers look up its children themselves
     * @param style  the dialog theme, e.g. R.style.MyDialog
     * @param type   every caller passes 1 (a centred dialog)
     */
    public CustomDialog(Context context, View layout, int style, int type) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }
}
