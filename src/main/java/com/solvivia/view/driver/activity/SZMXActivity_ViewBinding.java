/*
 * Binds SZMXActivity's finish button, three tab labels and list from a root view into the
 * activity's fields, and forwards clicks on the first four to the activity's onClick(View).
 * unbind() reverses this once: it clears the activity fields and detaches the four click listeners
 * it kept references to.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class SZMXActivity_ViewBinding implements Unbinder {
  private SZMXActivity target;

  /**
   * Held only so unbind() can remove the listeners set on these four views.
   */
  private View view7f08014b;

  private View view7f0802e5;

  private View view7f080303;

  private View view7f0802fe;

  @UiThread
  public SZMXActivity_ViewBinding(SZMXActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SZMXActivity_ViewBinding(final SZMXActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is missing from source, so a layout without any
    // of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f08014b = view;
    // DebouncingOnClickListener lets one click through until it re-enables itself on the main
    // thread, so rapid repeat taps on a tab do not each start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouru, "field 'tvShouru' and method 'onClick'");
    target.tvShouru = Utils.castView(view, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list is bound without a listener, so unbind() only clears its field.
    target.rvSzmx = Utils.findRequiredViewAsType(source, R.id.rv_szmx, "field 'rvSzmx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SZMXActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvAll = null;
    target.tvTixian = null;
    target.tvShouru = null;
    target.rvSzmx = null;

    // The listeners hold target, so removing them stops the views from keeping the activity
    // reachable.
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
  }
}
