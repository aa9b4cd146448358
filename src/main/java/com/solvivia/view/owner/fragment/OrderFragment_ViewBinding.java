/*
 * Fills an OrderFragment's list and swipe-refresh fields from the given root view, casting each to
 * its expected type, and later unbind sets both fields back to null. The binding keeps the
 * fragment until unbind, which runs once.
 */
package com.solvivia.view.owner.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Binds orderRv and orderSwipe of one order tab. Both ids must exist in fragment_order, or binding
 * throws.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.orderSwipe = Utils.findRequiredViewAsType(source, R.id.order_swipe, "field 'orderSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // The target is cleared below, so a second unbind finds null here and throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.orderSwipe = null;
  }
}
