/*
 * Looks up the avatar image and the name, phone and plate text views of a driver row, and stores
 * them in MyDriverAdapter.ViewHolder. unbind clears the target reference and then each of the four
 * fields, leaving the holder with null views.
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
 * Fills and clears the ViewHolder's view fields for item_my_driver.
 */
public class MyDriverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDriverAdapter.ViewHolder target;

  @UiThread
  public MyDriverAdapter$ViewHolder_ViewBinding(MyDriverAdapter.ViewHolder target,
      View source) {
    // target is kept only so that unbind can reach the holder's fields later.
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.driverAvatar = Utils.findRequiredViewAsType(source, R.id.driver_avatar, "field 'driverAvatar'", ImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.driverPlate = Utils.findRequiredViewAsType(source, R.id.driver_plate, "field 'driverPlate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDriverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind on this object throw at the check above.
    this.target = null;

    target.driverAvatar = null;
    target.driverName = null;
    target.driverPhone = null;
    target.driverPlate = null;
  }
}
