/*
 * Links ZhuangActivity's three annotated fields to their views by id and sends clicks on zhuang_tv
 * and iv_finish to onViewClicked. Clicks go through DebouncingOnClickListener, which drops repeat
 * clicks that arrive close together. The two clicked views are kept so that unbind can detach
 * their listeners, and unbind also clears the fields; calling it a second time throws.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class ZhuangActivity_ViewBinding implements Unbinder {
  private ZhuangActivity target;

  private View view2131231553;

  private View view2131231051;

  @UiThread
  public ZhuangActivity_ViewBinding(ZhuangActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout; a missing required view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangActivity_ViewBinding(final ZhuangActivity target, View source) {
    this.target = target;

    View view;
    target.zhuangRy = Utils.findRequiredViewAsType(source, R.id.zhuang_ry, "field 'zhuangRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zhuang_tv, "field 'zhuangTv' and method 'onViewClicked'");
    target.zhuangTv = Utils.castView(view, R.id.zhuang_tv, "field 'zhuangTv'", TextView.class);
    view2131231553 = view;
    // The same onViewClicked handles both views and tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlZhuang = Utils.findRequiredViewAsType(source, R.id.rl_zhuang, "field 'rlZhuang'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuangRy = null;
    target.zhuangTv = null;
    target.rlZhuang = null;

    // Removing the listeners keeps the views from holding on to the activity after unbinding.
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
