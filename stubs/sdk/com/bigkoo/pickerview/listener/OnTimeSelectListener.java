package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Android-PickerView library: told the time chosen when the user submits.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
