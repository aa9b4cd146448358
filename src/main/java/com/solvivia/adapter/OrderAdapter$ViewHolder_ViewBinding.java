/*
 * Looks up the six text views of an order row (time, status, start, end, money and the again
 * control) and stores them in OrderAdapter.ViewHolder; unbind nulls the same six fields. Every
 * lookup must succeed before the constructor returns and the holder is handed out.
 */
package com.solvivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_order.
 */
public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderStart = Utils.findRequiredViewAsType(source, R.id.order_start, "field 'orderStart'", TextView.class);
    target.orderEnd = Utils.findRequiredViewAsType(source, R.id.order_end, "field 'orderEnd'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    // orderAgain is bound as a TextView like the others. OrderAdapter gives it a click listener of
    // its own, separate from the row's.
    target.orderAgain = Utils.findRequiredViewAsType(source, R.id.order_again, "field 'orderAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTime = null;
    target.orderStatus = null;
    target.orderStart = null;
    target.orderEnd = null;
    target.orderMoney = null;
    target.orderAgain = null;
  }
}
