/*
 * Wires PayActivity to its layout by looking up the order text and the two payment images by id
 * and storing them in the activity's fields. It also attaches click listeners to the close icon,
 * the two payment rows and the pay button, and every one of them forwards the clicked view to the
 * activity's onViewClicked. The four clickable views are kept in fields here so that unbind can
 * detach their listeners later. Construction runs on the UI thread once the activity's layout
 * exists, and unbind may be called only once.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PayActivity target;

  private View ivFinishView;

  private View payRlWxView;

  private View payGoView;

  private View payRlZfbView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the lookup root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted description if the id is absent from the layout or
    // the view has a different type.
    target.payOrder = Utils.findRequiredViewAsType(source, R.id.pay_order, "field 'payOrder'", TextView.class);
    target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", ImageView.class);
    target.payZfb = Utils.findRequiredViewAsType(source, R.id.pay_zfb, "field 'payZfb'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rl_wx, "method 'onViewClicked'");
    payRlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_go, "method 'onViewClicked'");
    payGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rl_zfb, "method 'onViewClicked'");
    payRlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Clearing target first means a repeat call stops here instead of failing later on the
    // already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payOrder = null;
    target.payWx = null;
    target.payZfb = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    payRlWxView.setOnClickListener(null);
    payRlWxView = null;
    payGoView.setOnClickListener(null);
    payGoView = null;
    payRlZfbView.setOnClickListener(null);
    payRlZfbView = null;
  }
}
