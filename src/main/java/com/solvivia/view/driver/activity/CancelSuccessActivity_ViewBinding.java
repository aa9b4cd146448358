/*
 * Wires CancelSuccessActivity's back view and home view to onClick with ButterKnife and removes
 * those listeners on unbind. No view fields are assigned, and only the two listener references are
 * kept. Both ids are required, so binding throws if either is missing from the layout.
 */
package com.solvivia.view.driver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class CancelSuccessActivity_ViewBinding implements Unbinder {
  private CancelSuccessActivity target;

  private View view7f08014b;

  private View view7f080060;

  @UiThread
  public CancelSuccessActivity_ViewBinding(CancelSuccessActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSuccessActivity_ViewBinding(final CancelSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "method 'onClick'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelSuccessActivity target = this.target;
    // A second unbind throws instead of touching the cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
  }
}
