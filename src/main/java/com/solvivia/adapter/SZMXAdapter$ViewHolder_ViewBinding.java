/*
 * Assigns the four text views of an item_szmx row to the ViewHolder fields when ButterKnife.bind
 * runs in the holder's constructor. On unbind it sets them back to null, so the holder no longer
 * refers to the views.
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
 * Fills and clears the ViewHolder's view fields for item_szmx.
 */
public class SZMXAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as used up.
   */
  private SZMXAdapter.ViewHolder target;

  @UiThread
  public SZMXAdapter$ViewHolder_ViewBinding(SZMXAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SZMXAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvText = null;
    target.tvMoney = null;
  }
}
