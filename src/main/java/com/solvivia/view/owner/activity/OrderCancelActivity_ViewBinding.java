/*
 * Binds OrderCancelActivity's three TextViews from a view tree and sends close-icon taps to
 * target.onClick through a debouncing listener. The constructor must run before the activity reads
 * the fields. unbind nulls the fields and detaches the listener, and a second call throws.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  private OrderCancelActivity target;

  /**
   * Holds the close icon so that unbind can clear its listener.
   */
  private View view7f08014b;

  @UiThread
  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    // Searches from the window's decor view, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.zhuangAddress = Utils.findRequiredViewAsType(source, R.id.zhuang_address, "field 'zhuangAddress'", TextView.class);
    target.xieAddress = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xieAddress'", TextView.class);
    // findRequiredView fails if iv_finish is absent, so every layout using this binding needs that
    // id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelActivity target = this.target;
    // Clearing target first marks the binding as released, and a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.zhuangAddress = null;
    target.xieAddress = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
  }
}
