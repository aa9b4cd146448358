/*
 * Binds MyWayBillActivity's tab layout and view pager from the decor view or a given root. It also
 * forwards clicks on iv_finish to the activity's onClick through a debouncing listener. unbind
 * nulls both fields and removes that listener, and throws if it is called a second time.
 */
package com.solvivia.view.driver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivia.R;
import com.solvivia.utils.MainViewPager;

public class MyWayBillActivity_ViewBinding implements Unbinder {
  private MyWayBillActivity target;

  private View view2131231051;

  @UiThread
  public MyWayBillActivity_ViewBinding(MyWayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWayBillActivity_ViewBinding(final MyWayBillActivity target, View source) {
    this.target = target;

    View view;
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", MainViewPager.class);
    // iv_finish has a click handler but no field in the activity, so the view is kept only here.
    // unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the two activity fields first and then removes the iv_finish listener, which holds a
   * reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyWayBillActivity target = this.target;
    // Only a previous unbind leaves target null, so a second call throws instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderVp = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
