/*
 * Connects an OrderConfirmActivity to the views of its layout. The constructor finds each required
 * view under a root view, casts it and stores it in the activity's fields. Nine of these views
 * also get a debouncing click listener, and every listener forwards the click to the activity's
 * single onViewClicked method. Those nine views are also kept in this object's own fields, because
 * unbind needs them to detach the listeners after it has nulled the activity's fields. Unbind may
 * run once; a second call throws IllegalStateException because target is already null.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Holds a clickable view only so unbind can remove the listener set on it. Each of these nine
   * fields is written once, in the constructor.
   */
  private View view2131231051;

  private View view2131231191;

  private View view2131231197;

  private View view2131231008;

  private View view2131231206;

  private View view2131231194;

  private View view2131231190;

  private View view2131231003;

  private View view2131231079;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. The activity's content must already be set, since every lookup below is required.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable block runs in a fixed order: find the view, cast it into the activity field,
   * save it here, then give it its listener. findRequiredView and findRequiredViewAsType throw
   * when an id is missing under source or has the wrong type, and the quoted text names the field
   * or method in that message.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus a separate cast rather than findRequiredViewAsType, because the
    // untyped view is needed again for the saved field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131231051 = view;
    // The debouncing listener drops clicks that come right after an accepted one, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step and are not kept in this object.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.orderBeizhu = Utils.findRequiredViewAsType(source, R.id.order_beizhu, "field 'orderBeizhu'", EditText.class);
    target.goodsRy = Utils.findRequiredViewAsType(source, R.id.goods_ry, "field 'goodsRy'", RecyclerView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderData = Utils.findRequiredViewAsType(source, R.id.order_data, "field 'orderData'", RelativeLayout.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_people, "field 'orderPeople' and method 'onViewClicked'");
    target.orderPeople = Utils.castView(view, R.id.order_people, "field 'orderPeople'", RelativeLayout.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderSijiName = Utils.findRequiredViewAsType(source, R.id.order_siji_name, "field 'orderSijiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_siji, "field 'orderSiji' and method 'onViewClicked'");
    target.orderSiji = Utils.castView(view, R.id.order_siji, "field 'orderSiji'", RelativeLayout.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_shoufei, "field 'goodsShoufei' and method 'onViewClicked'");
    target.goodsShoufei = Utils.castView(view, R.id.goods_shoufei, "field 'goodsShoufei'", TextView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderCheck = Utils.findRequiredViewAsType(source, R.id.order_check, "field 'orderCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.order_xieyi, "field 'orderXieyi' and method 'onViewClicked'");
    target.orderXieyi = Utils.castView(view, R.id.order_xieyi, "field 'orderXieyi'", TextView.class);
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_price_ll, "field 'orderPriceLl' and method 'onViewClicked'");
    target.orderPriceLl = Utils.castView(view, R.id.order_price_ll, "field 'orderPriceLl'", LinearLayout.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_next, "field 'orderNext' and method 'onViewClicked'");
    target.orderNext = Utils.castView(view, R.id.order_next, "field 'orderNext'", TextView.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_name_rl, "field 'goodsNameRl' and method 'onViewClicked'");
    target.goodsNameRl = Utils.castView(view, R.id.goods_name_rl, "field 'goodsNameRl'", RelativeLayout.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", RelativeLayout.class);
    // linYuji gets a listener but no activity field, so this saved reference is the only one kept
    // to it.
    view = Utils.findRequiredView(source, R.id.linYuji, "method 'onViewClicked'");
    view2131231079 = view;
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
    // Copies target into a local and clears the field before nulling views. That marks the
    // instance as cleared, while the remaining lines keep working through the local.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, clickable or not.
    target.ivFinish = null;
    target.top = null;
    target.orderBeizhu = null;
    target.goodsRy = null;
    target.orderTime = null;
    target.orderData = null;
    target.orderPhone = null;
    target.orderPeople = null;
    target.orderSijiName = null;
    target.orderSiji = null;
    target.goodsShoufei = null;
    target.orderCheck = null;
    target.orderXieyi = null;
    target.orderPrice = null;
    target.orderPriceLl = null;
    target.orderNext = null;
    target.goodsName = null;
    target.goodsNameRl = null;
    target.goodsLl = null;

    // The anonymous listeners capture target, so removing them keeps the activity from staying
    // reachable through its views.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
  }
}
