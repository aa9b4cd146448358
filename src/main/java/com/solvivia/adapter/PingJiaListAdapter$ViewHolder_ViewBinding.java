package com.solvivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_pingjia.
 */
public class PingJiaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PingJiaListAdapter.ViewHolder target;

  @UiThread
  public PingJiaListAdapter$ViewHolder_ViewBinding(PingJiaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.pingjiaName = Utils.findRequiredViewAsType(source, R.id.pingjia_name, "field 'pingjiaName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pingjiaName = null;
  }
}
