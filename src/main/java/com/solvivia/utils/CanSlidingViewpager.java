package com.solvivia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only through setCurrentItem; swiping is off, so the bottom
 * navigation alone drives the pages.
 */
public class CanSlidingViewpager extends ViewPager {
    public CanSlidingViewpager(Context context) {
        super(context);
    }

    public CanSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截滑动，子页面照常收到触摸
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 禁止手势翻页
        return false;
    }
}
