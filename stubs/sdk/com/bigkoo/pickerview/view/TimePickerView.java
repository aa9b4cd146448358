package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Android-PickerView library: the time picker dialog, built in code. It sits at
 * the bottom of the screen: a bar with the cancel text (left) and the submit text (right), and
 * below it one NumberPicker for each column setType shows (year, month, day, hour, minute,
 * second, in that order), each value followed by its label. Only times inside the range can be
 * chosen, and only the minutes of the minute list (the range ends are moved onto it). A hidden
 * column keeps the value of the first time offered: now (moved into the range and onto the
 * minute list), seconds 0. Submit tells the listener the chosen Date (v = null, as show() was
 * given no view) and closes; cancel closes.
 */
public class TimePickerView {
    private static final int COLUMNS = 6;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int MINUTE = 4;

    private final Dialog dialog;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final List<Integer> minutes;
    private final String[] labels;
    private final int[] start;
    private final int[] end;
    private final int[] values = new int[COLUMNS];
    private final List<List<Integer>> choices = new ArrayList<>();
    private final NumberPicker[] pickers = new NumberPicker[COLUMNS];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, List<Integer> minuteList, String[] labels,
                          String submitText, String cancelText, int submitColor, int cancelColor,
                          boolean outSideCancelable) {
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        if (minuteList == null) {
            minutes = null;
        } else {
            minutes = new ArrayList<>(minuteList);
            Collections.sort(minutes);
        }

        Calendar s = (Calendar) startDate.clone();
        Calendar e = (Calendar) endDate.clone();
        s.set(Calendar.SECOND, 0);
        s.set(Calendar.MILLISECOND, 0);
        e.set(Calendar.SECOND, 0);
        e.set(Calendar.MILLISECOND, 0);
        ceilMinute(s);
        floorMinute(e);
        start = fields(s);
        end = fields(e);

        Calendar first = Calendar.getInstance();
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        if (first.before(s)) {
            first = s;
        } else if (first.after(e)) {
            first = e;
        }
        ceilMinute(first);
        if (first.after(e)) {
            first = e;
        }
        System.arraycopy(fields(first), 0, values, 0, COLUMNS);

        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = new TextView(context);
        cancel.setText(cancelText);
        cancel.setTextColor(cancelColor);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        TextView submit = new TextView(context);
        submit.setText(submitText);
        submit.setTextColor(submitColor);
        submit.setPadding(pad, pad / 2, pad, pad / 2);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int k = 0; k < COLUMNS; k++) {
            choices.add(new ArrayList<Integer>());
            if (type[k]) {
                final int column = k;
                NumberPicker picker = new NumberPicker(context);
                picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                        values[column] = choices.get(column).get(newVal);
                        refresh(column + 1);
                    }
                });
                pickers[k] = picker;
                wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh(0);

        // This stub always shows in a Dialog, while the library's picker, unless set up as a
        // dialog, adds its view to the activity's decor view instead.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels are read again here, so a value set on a picker without a change
                // event counts too.
                for (int k = 0; k < COLUMNS; k++) {
                    if (pickers[k] != null) {
                        values[k] = choices.get(k).get(pickers[k].getValue());
                    }
                }
                refresh(0);
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
                if (TimePickerView.this.listener != null) {
                    TimePickerView.this.listener.onTimeSelect(chosen.getTime(), null);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * Works out the choices of the columns from `from` on, from the values of the columns before
     * them, keeps each value inside its choices and shows them.
     */
    private void refresh(int from) {
        for (int k = from; k < COLUMNS; k++) {
            List<Integer> list = choices.get(k);
            list.clear();
            int lo = k == 2 ? 1 : 0;
            int hi;
            if (k == 0) {
                hi = end[0];
            } else if (k == 1) {
                hi = 11;
            } else if (k == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                hi = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else if (k == 3) {
                hi = 23;
            } else {
                hi = 59;
            }
            if (samePrefix(start, k)) {
                lo = start[k];
            }
            if (samePrefix(end, k)) {
                hi = end[k];
            }
            for (int v = lo; v <= hi; v++) {
                if (k != MINUTE || minutes == null || minutes.contains(v)) {
                    list.add(v);
                }
            }
            if (list.isEmpty()) {
                list.add(values[k]);
            }
            int index = list.size() - 1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) >= values[k]) {
                    index = i;
                    break;
                }
            }
            values[k] = list.get(index);

            NumberPicker picker = pickers[k];
            if (picker != null) {
                String[] shown = new String[list.size()];
                for (int i = 0; i < shown.length; i++) {
                    shown[i] = text(k, list.get(i));
                }
                picker.setDisplayedValues(null);
                picker.setMinValue(0);
                picker.setMaxValue(shown.length - 1);
                picker.setDisplayedValues(shown);
                picker.setValue(index);
                picker.setWrapSelectorWheel(false);
            }
        }
    }

    private boolean samePrefix(int[] bound, int k) {
        for (int i = 0; i < k; i++) {
            if (values[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private String text(int k, int value) {
        String label = labels[k] == null ? "" : labels[k];
        if (k == 0 || k == 2) {
            return value + label;
        }
        if (k == 1) {
            return (value + 1) + label;
        }
        return String.format(Locale.US, "%02d", value) + label;
    }

    private static int[] fields(Calendar calendar) {
        int[] result = new int[COLUMNS];
        for (int k = 0; k < COLUMNS; k++) {
            result[k] = calendar.get(FIELDS[k]);
        }
        return result;
    }

    /**
     * Moves the time up to the next minute of the minute list (seconds 0) unless it is on it.
     */
    private void ceilMinute(Calendar calendar) {
        if (minutes == null || minutes.isEmpty() || minutes.contains(calendar.get(Calendar.MINUTE))) {
            return;
        }
        int minute = calendar.get(Calendar.MINUTE);
        calendar.set(Calendar.SECOND, 0);
        for (int m : minutes) {
            if (m > minute) {
                calendar.set(Calendar.MINUTE, m);
                return;
            }
        }
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, minutes.get(0));
    }

    /**
     * Moves the time down to the last minute of the minute list before it (seconds 0) unless it
     * is on it.
     */
    private void floorMinute(Calendar calendar) {
        if (minutes == null || minutes.isEmpty() || minutes.contains(calendar.get(Calendar.MINUTE))) {
            return;
        }
        int minute = calendar.get(Calendar.MINUTE);
        calendar.set(Calendar.SECOND, 0);
        for (int i = minutes.size() - 1; i >= 0; i--) {
            if (minutes.get(i) < minute) {
                calendar.set(Calendar.MINUTE, minutes.get(i));
                return;
            }
        }
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        calendar.set(Calendar.MINUTE, minutes.get(minutes.size() - 1));
    }
}
