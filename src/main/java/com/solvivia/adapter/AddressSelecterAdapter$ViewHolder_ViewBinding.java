/*
 * Looks up the five TextViews of an address row, stores them in the holder's fields, and nulls
 * them again on unbind.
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
 * Fills and clears the ViewHolder's view fields for item_address_selecter.
 */
public class AddressSelecterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null as "already cleared".
   */
  private AddressSelecterAdapter.ViewHolder target;

  @UiThread
  public AddressSelecterAdapter$ViewHolder_ViewBinding(AddressSelecterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.addressSign = Utils.findRequiredViewAsType(source, R.id.address_sign, "field 'addressSign'", TextView.class);
    // Each lookup passes the field's name so a missing or wrongly typed view names the holder
    // field in its exception.
    target.addressDetailed = Utils.findRequiredViewAsType(source, R.id.address_detailed, "field 'addressDetailed'", TextView.class);
    target.addressUser = Utils.findRequiredViewAsType(source, R.id.address_user, "field 'addressUser'", TextView.class);
    target.addressLike = Utils.findRequiredViewAsType(source, R.id.address_like, "field 'addressLike'", TextView.class);
    target.addressDelete = Utils.findRequiredViewAsType(source, R.id.address_delete, "field 'addressDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first; a second unbind then throws instead of
    // clearing the views twice.
    AddressSelecterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSign = null;
    target.addressDetailed = null;
    target.addressUser = null;
    target.addressLike = null;
    target.addressDelete = null;
  }
}
