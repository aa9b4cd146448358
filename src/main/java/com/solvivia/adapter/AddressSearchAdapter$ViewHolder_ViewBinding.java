package com.solvivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_address_search.
 */
public class AddressSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressSearchAdapter.ViewHolder target;

  @UiThread
  public AddressSearchAdapter$ViewHolder_ViewBinding(AddressSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", TextView.class);
    target.searchAddress = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'searchAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTitle = null;
    target.searchAddress = null;
  }
}
