/*
 * Binds BillActivity's six view fields with ButterKnife and routes clicks on the back, bill_ewai
 * and bill_wu views to onViewClicked. Each clickable view is also kept in a private field so that
 * unbind can remove its listener, while display-only views get no such field. Every lookup is
 * required, so the layout must hold each id with a matching view type or binding throws.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View view7f08014b;

  private View view7f08006d;

  private View view7f080070;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup both fills the field and supplies the view that gets the listener. castView
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f08014b = view;
    // Repeat clicks that arrive before the first one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.billMoney = Utils.findRequiredViewAsType(source, R.id.bill_money, "field 'billMoney'", TextView.class);
    target.billType = Utils.findRequiredViewAsType(source, R.id.bill_type, "field 'billType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_ewai, "field 'billEwai' and method 'onViewClicked'");
    target.billEwai = Utils.castView(view, R.id.bill_ewai, "field 'billEwai'", TextView.class);
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_wu, "field 'billWu' and method 'onViewClicked'");
    target.billWu = Utils.castView(view, R.id.bill_wu, "field 'billWu'", TextView.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billBottom = Utils.findRequiredViewAsType(source, R.id.bill_bottom, "field 'billBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.billMoney = null;
    target.billType = null;
    target.billEwai = null;
    target.billWu = null;
    target.billBottom = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
