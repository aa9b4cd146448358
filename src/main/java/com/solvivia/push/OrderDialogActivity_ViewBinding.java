/*
 * Connects OrderDialogActivity's annotated fields and its click method to the views in its layout.
 * The constructor looks up each id under the source view, casts it and stores it in the matching
 * activity field. It also attaches click listeners to order1, order2 and dialog_close, and all
 * three call onViewClicked. unbind reverses this: it clears the fields and detaches the listeners,
 * and it is allowed to run once.
 */
package com.solvivia.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class OrderDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then finds null and throws.
   */
  private OrderDialogActivity target;

  /**
   * This field and the next two hold the clicked views only so that unbind can remove their
   * listeners.
   */
  private View view2131231172;

  private View view2131231173;

  private View view2131230919;

  @UiThread
  public OrderDialogActivity_ViewBinding(OrderDialogActivity target) {
    // Searches the window's decor view, so the layout must already be set. The required-view
    // lookups throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDialogActivity_ViewBinding(final OrderDialogActivity target, View source) {
    this.target = target;

    View view;
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.orderDialogLc = Utils.findRequiredViewAsType(source, R.id.order_dialog_lc, "field 'orderDialogLc'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.orderDialogQc = Utils.findRequiredViewAsType(source, R.id.order_dialog_qc, "field 'orderDialogQc'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.orderDialogMoney = Utils.findRequiredViewAsType(source, R.id.order_dialog_money, "field 'orderDialogMoney'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.zhuangAddress = Utils.findRequiredViewAsType(source, R.id.zhuang_address, "field 'zhuangAddress'", TextView.class);
    target.xieAddress = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xieAddress'", TextView.class);
    // The view is looked up once and used twice: it is cast into the order1 field and it also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.order1, "field 'order1' and method 'onViewClicked'");
    target.order1 = Utils.castView(view, R.id.order1, "field 'order1'", TextView.class);
    view2131231172 = view;
    // A debouncing listener ignores a click that arrives right after another one, so a fast double
    // tap on order1 does not send two take-order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order2, "field 'order2' and method 'onViewClicked'");
    target.order2 = Utils.castView(view, R.id.order2, "field 'order2'", TextView.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dialog_close has no field in the activity. It is kept only here, for its listener.
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
    view2131230919 = view;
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
    OrderDialogActivity target = this.target;
    // Clearing target before the rest of the work is what makes a repeated unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity must not use these fields; for example, a countdown tick that sets
    // order1's text would find null.
    target.ivType = null;
    target.carName = null;
    target.tv1 = null;
    target.orderDialogLc = null;
    target.tv2 = null;
    target.orderDialogQc = null;
    target.tv3 = null;
    target.orderDialogMoney = null;
    target.tv4 = null;
    target.zhuangAddress = null;
    target.xieAddress = null;
    target.order1 = null;
    target.order2 = null;

    // Removing the listeners stops later clicks from calling onViewClicked on an activity whose
    // fields have already been cleared.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
