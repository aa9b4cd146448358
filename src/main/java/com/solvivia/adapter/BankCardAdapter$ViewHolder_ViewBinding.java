/*
 * Looks up the name, number and delete TextViews of a bank card row into the holder's fields and
 * nulls them on unbind.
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
 * Fills and clears the ViewHolder's view fields for item_bank_card.
 */
public class BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a second unbind throws.
   */
  private BankCardAdapter.ViewHolder target;

  @UiThread
  public BankCardAdapter$ViewHolder_ViewBinding(BankCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    // bankDelete is the view whose tap the adapter turns into a delete request.
    target.bankDelete = Utils.findRequiredViewAsType(source, R.id.bank_delete, "field 'bankDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.bankName = null;
    target.bankNum = null;
    target.bankDelete = null;
  }
}
