/*
 * Shows a centered, full-screen dialog with a title and one button, whose texts are supplied at
 * construction. onCreate fills in the layout, and a tap on the button dismisses the dialog before
 * calling back through onClick.
 */
package com.solvivia.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvivia.R;

public class OneButtonDialog extends Dialog  {
    onClick onClick;
    String buttonData;
    String titleData;
    public OneButtonDialog(@NonNull Context context, String buttonData,String titleData, onClick onClick) {
        super(context, R.style.MyDialog);
        this.buttonData = buttonData;
        this.onClick = onClick;
        this.titleData = titleData;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button);

        TextView title = findViewById(R.id.one_dialog_title);

        // Empty or null text keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(titleData)){
            title.setText(titleData);
        }


        TextView button = findViewById(R.id.one_dialog_button);
        if (!TextUtils.isEmpty(buttonData)){
            button.setText(buttonData);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback the button does nothing and the dialog stays open; a
                // back-key cancel closes it without calling onClickButton.
                if (onClick != null){
                    // Dismissed first, so the dialog is already gone when the callback runs.
                    OneButtonDialog.this.dismiss();
                    onClick.onClickButton();
                }
            }
        });

        // The window is centered and made to fill the screen in both directions.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;

        params.width = width;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(params);

        this.setCanceledOnTouchOutside(false);//设置点击空白处不关闭dialog
        this.setCancelable(true);//设置点击返回键关闭dialog
    }


    /**
     * Single callback, fired by the button tap after the dialog is dismissed.
     */
    public interface onClick{
        void onClickButton();
    }
}
