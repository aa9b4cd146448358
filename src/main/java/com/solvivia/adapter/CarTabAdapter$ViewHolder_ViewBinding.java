package com.solvivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_car_tab.
 */
public class CarTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarTabAdapter.ViewHolder target;

  @UiThread
  public CarTabAdapter$ViewHolder_ViewBinding(CarTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabName = null;
  }
}
