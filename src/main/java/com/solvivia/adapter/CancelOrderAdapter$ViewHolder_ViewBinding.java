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
 * Fills and clears the ViewHolder's view fields for item_cancel_order.
 */
public class CancelOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelOrderAdapter.ViewHolder target;

  @UiThread
  public CancelOrderAdapter$ViewHolder_ViewBinding(CancelOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", TextView.class);
    target.cancelCheck = Utils.findRequiredViewAsType(source, R.id.cancel_check, "field 'cancelCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelText = null;
    target.cancelCheck = null;
  }
}
