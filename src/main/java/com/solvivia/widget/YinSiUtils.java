/*
 * Shows a modal dialog with two links that open XieYiActivity, an exit button and an agree button.
 * The views, dialog and callback live in static fields, so each call overwrites those from the
 * previous one. Agreeing dismisses the dialog, saves "isfirst" as true through RXSPTool and then
 * calls YinSiCallback.Agree. Exiting ends the process.
 */
package com.solvivia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivia.R;
import com.solvivia.utils.RXSPTool;
import com.solvivia.view.owner.activity.XieYiActivity;

public class YinSiUtils {
    private static LinearLayout popTui;
    private static Dialog yinSiDialog;
    private static TextView popfuwu;
    private static TextView popyinsi;
    private static View share;
    private static Dialog dialog;
    private static YinSiCallback yinSiCallback;
    private static Context context;
    private static LinearLayout popAgree;


    /**
     * The listeners capture this context parameter, which hides the static field of the same name;
     * that field is never assigned here.
     */
    public static void showCompleteDialog(Context context, final YinSiCallback callback) {

        yinSiCallback = callback;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.toast_yinsi_succeed, null);
        popyinsi = (TextView) dialogView.findViewById(R.id.pop_yinsi);
        popfuwu = (TextView) dialogView.findViewById(R.id.pop_fuwu);
        popTui = (LinearLayout) dialogView.findViewById(R.id.pop_tui);
        popAgree = (LinearLayout) dialogView.findViewById(R.id.pop_agree);

        popyinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, XieYiActivity.class);
                // Both links open the same activity and differ only in the "type" extra, 1 here
                // and 3 below.
                intent.putExtra("type",1);
                context.startActivity(intent);

            }
        });
        popfuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, XieYiActivity.class);
                intent.putExtra("type",3);
                context.startActivity(intent);

            }
        });
        popTui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the whole process at once, with no callback and no saved flag.
                System.exit(0);
            }
        });

        popAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // yinSiDialog is read when the button is clicked. It is assigned below, before
                // the dialog is shown, so it is set by the time any click arrives.
                yinSiDialog.dismiss();
               // Written after the dismissal and before the callback, so the flag is stored even
               // if Agree throws.
               RXSPTool.putBoolean(context,"isfirst",true);
                yinSiCallback.Agree();
            }
        });

        yinSiDialog = new Dialog(context, R.style.MyDialogStyle);
        // Neither the back key nor an outside touch closes it, so only agree or exit leaves the
        // dialog.
        yinSiDialog.setCancelable(false);
        yinSiDialog.setCanceledOnTouchOutside(false);
        yinSiDialog.setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = yinSiDialog.getWindow();
        // Only the gravity changes; the attributes are read and written back to apply it.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        yinSiDialog.show();
    }

    public interface YinSiCallback {
        void Agree();
    }
}
