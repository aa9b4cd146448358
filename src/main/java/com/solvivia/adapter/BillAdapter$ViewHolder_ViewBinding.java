/*
 * Looks up the four TextViews of a waybill row into the holder's fields and nulls them again on
 * unbind.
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
 * Fills and clears the ViewHolder's view fields for item_bill.
 */
public class BillAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private BillAdapter.ViewHolder target;

  @UiThread
  public BillAdapter$ViewHolder_ViewBinding(BillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.billCode = Utils.findRequiredViewAsType(source, R.id.bill_code, "field 'billCode'", TextView.class);
    target.billStatus = Utils.findRequiredViewAsType(source, R.id.bill_status, "field 'billStatus'", TextView.class);
    target.billStart = Utils.findRequiredViewAsType(source, R.id.bill_start, "field 'billStart'", TextView.class);
    // billStart and billEnd receive the start address and the first end address text.
    target.billEnd = Utils.findRequiredViewAsType(source, R.id.bill_end, "field 'billEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind is caught by the null check instead of repeating the
    // clearing.
    this.target = null;

    target.billCode = null;
    target.billStatus = null;
    target.billStart = null;
    target.billEnd = null;
  }
}
