/*
 * Assigns the avatar, name, phone and check-mark views of an item_select_driver row to the
 * ViewHolder fields when the holder's constructor calls ButterKnife.bind, and nulls all four on
 * unbind.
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

/**
 * Fills and clears the ViewHolder's view fields for item_select_driver.
 */
public class SelectDriverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDriverAdapter.ViewHolder target;

  @UiThread
  public SelectDriverAdapter$ViewHolder_ViewBinding(SelectDriverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.driverAvatar = Utils.findRequiredViewAsType(source, R.id.driver_avatar, "field 'driverAvatar'", ImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    // driverCheck is an ImageView, not a CheckBox, so the checked look comes only from the image
    // the adapter sets.
    target.driverCheck = Utils.findRequiredViewAsType(source, R.id.driver_check, "field 'driverCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDriverAdapter.ViewHolder target = this.target;
    // Throws if called twice, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverAvatar = null;
    target.driverName = null;
    target.driverPhone = null;
    target.driverCheck = null;
  }
}
