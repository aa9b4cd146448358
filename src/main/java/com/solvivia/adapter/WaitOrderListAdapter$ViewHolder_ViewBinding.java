/*
 * Wires the seven views of a WaitOrderListAdapter.ViewHolder to the views with matching ids inside
 * an item's root view, and clears those references again on unbind. The constructor must run
 * before unbind, which relies on the target it stores.
 */
package com.solvivia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

public class WaitOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitOrderListAdapter.ViewHolder target;

  @UiThread
  public WaitOrderListAdapter$ViewHolder_ViewBinding(WaitOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or holds
    // another view type, so the item layout must contain all seven ids.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.zhuangAddress = Utils.findRequiredViewAsType(source, R.id.zhuang_address, "field 'zhuangAddress'", TextView.class);
    target.gongli = Utils.findRequiredViewAsType(source, R.id.gongli, "field 'gongli'", TextView.class);
    target.xieAddress = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xieAddress'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above instead of
    // touching the holder again.
    this.target = null;

    target.ivType = null;
    target.carName = null;
    target.time = null;
    target.zhuangAddress = null;
    target.gongli = null;
    target.xieAddress = null;
    target.money = null;
  }
}
