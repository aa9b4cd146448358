/*
 * Binds OrderActivity's tab strip and pager fields from a view tree and sends taps on the close
 * icon to target.onClick through a debouncing listener. The constructor fills the fields. unbind
 * clears them, detaches the listener, and throws if it is called a second time.
 */
package com.solvivia.view.owner.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivia.R;
import com.solvivia.utils.MainViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Keeps the close icon so that unbind can remove its click listener.
   */
  private View view7f08014b;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", MainViewPager.class);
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
    OrderActivity target = this.target;
    // this.target doubles as the bound flag: once it is null, a repeated unbind fails here instead
    // of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderVp = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
  }
}
