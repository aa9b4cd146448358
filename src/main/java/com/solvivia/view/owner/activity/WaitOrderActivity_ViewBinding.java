/*
 * Wires WaitOrderActivity to its layout. The back icon and the "more" text get their fields plus
 * debouncing click listeners that call onViewClicked. Six more views are only looked up and cast
 * into fields. unbind reverses this once, nulling all eight fields and removing the two listeners;
 * a second call throws.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class WaitOrderActivity_ViewBinding implements Unbinder {
  private WaitOrderActivity target;

  /**
   * Only the two clickable views are kept, because only they have listeners that unbind must
   * remove.
   */
  private View ivFinishView;
  private View waitOrderMoreView;

  @UiThread
  public WaitOrderActivity_ViewBinding(WaitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitOrderActivity_ViewBinding(final WaitOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_order_more, "field 'waitOrderMore' and method 'onViewClicked'");
    target.waitOrderMore = Utils.castView(view, R.id.wait_order_more, "field 'waitOrderMore'", TextView.class);
    waitOrderMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast; these views take no clicks, so nothing else
    // is stored. The map view is not among them because the activity finds it itself.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.jishiImg = Utils.findRequiredViewAsType(source, R.id.jishi_img, "field 'jishiImg'", ImageView.class);
    target.waitOrderTime = Utils.findRequiredViewAsType(source, R.id.wait_order_time, "field 'waitOrderTime'", Chronometer.class);
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_statu, "field 'orderStatu'", TextView.class);
    target.orderTop = Utils.findRequiredViewAsType(source, R.id.order_top, "field 'orderTop'", RelativeLayout.class);
    target.witRl = Utils.findRequiredViewAsType(source, R.id.wit_rl, "field 'witRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitOrderActivity target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.ivFinish = null;
    target.waitOrderMore = null;
    target.top = null;
    target.jishiImg = null;
    target.waitOrderTime = null;
    target.orderStatu = null;
    target.orderTop = null;
    target.witRl = null;

    // Listeners are removed through the stored views, since the activity fields were just nulled.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    waitOrderMoreView.setOnClickListener(null);
    waitOrderMoreView = null;
  }
}
