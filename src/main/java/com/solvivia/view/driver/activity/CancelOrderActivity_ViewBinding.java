/*
 * Binds CancelOrderActivity's five view fields with ButterKnife and sends clicks on the back view
 * and the submit view to onViewClicked. Every lookup is required, so a missing id or a wrong type
 * throws during binding. The two clickable views are also kept in private fields so that unbind
 * can detach their listeners.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View view7f08014b;

  private View view7f08008e;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    // Here the back view is cast to a TextView, so the layout must declare it as one.
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", TextView.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar, the list and the remark field are bound without listeners.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.cancelOrderRy = Utils.findRequiredViewAsType(source, R.id.cancel_order_ry, "field 'cancelOrderRy'", RecyclerView.class);
    target.cancelOrderEd = Utils.findRequiredViewAsType(source, R.id.cancel_order_ed, "field 'cancelOrderEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_tv, "field 'cancelOrderTv' and method 'onViewClicked'");
    target.cancelOrderTv = Utils.castView(view, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    view7f08008e = view;
    // Repeat clicks that arrive before the first one is handled are dropped.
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
    CancelOrderActivity target = this.target;
    // A second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.top = null;
    target.cancelOrderRy = null;
    target.cancelOrderEd = null;
    target.cancelOrderTv = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
  }
}
