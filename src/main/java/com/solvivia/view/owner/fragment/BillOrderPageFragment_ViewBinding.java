/*
 * Butter Knife view binding for BillOrderPageFragment. The constructor fills its two @BindView
 * fields from the inflated view and fails if either id is absent or of the wrong type. unbind
 * nulls those fields again and works only once.
 */
package com.solvivia.view.owner.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivia.R;
import com.solvivia.utils.MainViewPager;

public class BillOrderPageFragment_ViewBinding implements Unbinder {
  private BillOrderPageFragment target;

  @UiThread
  public BillOrderPageFragment_ViewBinding(BillOrderPageFragment target, View source) {
    this.target = target;

    target.billorderTab = Utils.findRequiredViewAsType(source, R.id.billorder_tab, "field 'billorderTab'", SlidingTabLayout.class);
    target.billorderVp = Utils.findRequiredViewAsType(source, R.id.billorder_vp, "field 'billorderVp'", MainViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillOrderPageFragment target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billorderTab = null;
    target.billorderVp = null;
  }
}
