/*
 * Assigns the name, order code, time and money text views of an item_two row to the ViewHolder
 * fields when the holder's constructor calls ButterKnife.bind, and nulls them again on unbind.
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
 * Fills and clears the ViewHolder's view fields for item_two.
 */
public class TwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards.
   */
  private TwoAdapter.ViewHolder target;

  @UiThread
  public TwoAdapter$ViewHolder_ViewBinding(TwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoAdapter.ViewHolder target = this.target;
    // Repeat calls throw instead of silently doing nothing, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
