/*
 * Connects the four TextViews of a WalletInfoAdapter.ViewHolder to the views with matching ids in
 * an item's root view, and drops them again on unbind, after which the binding cannot be unbound a
 * second time.
 */
package com.solvivia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

public class WalletInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletInfoAdapter.ViewHolder target;

  @UiThread
  public WalletInfoAdapter$ViewHolder_ViewBinding(WalletInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is absent or holds another view
    // type.
    target.wallteName = Utils.findRequiredViewAsType(source, R.id.wallte_name, "field 'wallteName'", TextView.class);
    target.wallteTime = Utils.findRequiredViewAsType(source, R.id.wallte_time, "field 'wallteTime'", TextView.class);
    target.wallteText = Utils.findRequiredViewAsType(source, R.id.wallte_text, "field 'wallteText'", TextView.class);
    target.wallteMoney = Utils.findRequiredViewAsType(source, R.id.wallte_money, "field 'wallteMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.wallteName = null;
    target.wallteTime = null;
    target.wallteText = null;
    target.wallteMoney = null;
  }
}
