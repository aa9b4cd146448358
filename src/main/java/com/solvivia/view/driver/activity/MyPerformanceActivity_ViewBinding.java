/*
 * Looks up the thirteen views that MyPerformanceActivity uses and stores them in its fields, using
 * either the activity's decor view or a given root view as the search root. For the six views it
 * can click, it also installs click listeners that forward to target.onClick and remembers each
 * view. unbind must be called exactly once: it nulls the activity's fields, takes the listeners
 * off those six views and then forgets them. After that, the activity is no longer reachable
 * through this binder or through the views.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance binds one activity. Call unbind only once per instance, because a second call
 * throws.
 */
public class MyPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null as the first step of unbind. The null-check at the top of unbind relies on this to
   * reject a second call.
   */
  private MyPerformanceActivity target;

  /**
   * This field and the five view fields after it keep the clickable views. unbind needs them to
   * remove the listeners even after the activity's fields have been nulled.
   */
  private View view2131231051;

  private View view2131230850;

  private View view2131231419;

  private View view2131231409;

  private View view2131231496;

  private View view2131231479;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * constructor runs, or the required lookups throw.
   */
  @UiThread
  public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPerformanceActivity_ViewBinding(final MyPerformanceActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, findRequiredView throws IllegalStateException with this
    // description in the message. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131231051 = view;
    // DebouncingOnClickListener drops any click that arrives before its main-thread reset has run.
    // A fast double tap on the view therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'teamNum'", TextView.class);
    target.tvNewAddnum = Utils.findRequiredViewAsType(source, R.id.tv_new_addnum, "field 'tvNewAddnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", android.widget.Button.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamOrder, "field 'teamOrder' and method 'onClick'");
    target.teamOrder = Utils.castView(view, R.id.teamOrder, "field 'teamOrder'", TextView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.szmx, "field 'szmx' and method 'onClick'");
    target.szmx = Utils.castView(view, R.id.szmx, "field 'szmx'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhijie, "field 'tvZhijie' and method 'onClick'");
    target.tvZhijie = Utils.castView(view, R.id.tv_zhijie, "field 'tvZhijie'", TextView.class);
    view2131231496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie' and method 'onClick'");
    target.tvJianjie = Utils.castView(view, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    view2131231479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvZhi = Utils.findRequiredViewAsType(source, R.id.rv_zhi, "field 'rvZhi'", RecyclerView.class);
    target.rvJian = Utils.findRequiredViewAsType(source, R.id.rv_jian, "field 'rvJian'", RecyclerView.class);
  }

  /**
   * Clears the fields first and then the listeners. A missing view would already have failed in
   * the constructor, so none of the six stored views is null here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPerformanceActivity target = this.target;
    // this.target is null only after an earlier unbind, so a repeated call fails at this point
    // instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.teamNum = null;
    target.tvNewAddnum = null;
    target.btnShare = null;
    target.teamOrder = null;
    target.szmx = null;
    target.tvZhijie = null;
    target.tvJianjie = null;
    target.rvZhi = null;
    target.rvJian = null;

    // Each anonymous listener captures the final target parameter. While a listener stays
    // attached, the view keeps the activity reachable, so all six are detached here.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231496.setOnClickListener(null);
    view2131231496 = null;
    view2131231479.setOnClickListener(null);
    view2131231479 = null;
  }
}
