/*
 * Binds PaySuccessActivity's layout views into its fields and routes clicks on the back and order
 * texts to onViewClicked. Those two views are fetched once, cast into the activity's fields and
 * also kept here so their listeners can be removed later. The other five views are plain typed
 * lookups with no listener. unbind clears all seven fields and both listeners, and it throws if it
 * is called a second time.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View suBackView;

  private View suOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    target.suImg = Utils.findRequiredViewAsType(source, R.id.su_img, "field 'suImg'", ImageView.class);
    target.suTv = Utils.findRequiredViewAsType(source, R.id.su_tv, "field 'suTv'", TextView.class);
    target.payOrder = Utils.findRequiredViewAsType(source, R.id.pay_order, "field 'payOrder'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    View view;
    // The view is fetched untyped first because it serves both a field and a click method;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.su_back, "field 'suBack' and method 'onViewClicked'");
    target.suBack = Utils.castView(view, R.id.su_back, "field 'suBack'", TextView.class);
    suBackView = view;
    // Debounced, so a quick double tap on back triggers only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.su_order, "field 'suOrder' and method 'onViewClicked'");
    target.suOrder = Utils.castView(view, R.id.su_order, "field 'suOrder'", TextView.class);
    suOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFanhui is bound as a field only; nothing here attaches a click handler to it.
    target.llFanhui = Utils.findRequiredViewAsType(source, R.id.ll_fanhui, "field 'llFanhui'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call hits this check rather than
    // a null reference on the listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suImg = null;
    target.suTv = null;
    target.payOrder = null;
    target.center = null;
    target.suBack = null;
    target.suOrder = null;
    target.llFanhui = null;

    // Detaching the listeners releases their hold on the finished activity.
    suBackView.setOnClickListener(null);
    suBackView = null;
    suOrderView.setOnClickListener(null);
    suOrderView = null;
  }
}
