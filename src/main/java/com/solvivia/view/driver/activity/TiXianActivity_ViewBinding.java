/*
 * Binds TiXianActivity's annotated view fields to views in its layout and sends clicks on four
 * views to target.onClick. The one-argument constructor uses the window's decor view as the search
 * root. unbind reverses all of this: it nulls the activity's fields and removes each listener it
 * set, which is why the clickable views are kept in fields here.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * Each view that got a listener is kept so unbind can remove that listener later.
   */
  private View tvAllView;
  private View rlAddbankView;
  private View withdrawBtnView;
  private View ivFinishView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // A lookup that finds no view with this id, or a view of another class, throws an exception
    // whose message includes the quoted field description.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // tv_all is both a field and a click target, so it is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops a click that arrives before the previous accepted click has
    // finished being handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addbank, "field 'rlAddbank' and method 'onClick'");
    target.rlAddbank = Utils.castView(view, R.id.rl_addbank, "field 'rlAddbank'", LinearLayout.class);
    rlAddbankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_finish has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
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
    TiXianActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.etMoney = null;
    target.tvAll = null;
    target.tvBankInfo = null;
    target.rlAddbank = null;
    target.withdrawBtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    rlAddbankView.setOnClickListener(null);
    rlAddbankView = null;
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
