/*
 * Connects CompleteActivity's fields to the views of its layout and routes clicks on the finish
 * and call icons to the activity's onClick. The constructor looks up each id in the given root
 * view, checks its type and throws if one is missing, so the layout must contain every bound id.
 * The one-argument form uses the window's decor view as that root. unbind reverses this once: it
 * nulls every view field, detaches both click listeners and drops the activity reference, and a
 * second call throws.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  /**
   * The finish icon's view, kept so unbind can remove its listener.
   */
  private View view7f080076;

  /**
   * The call icon's view, kept for the same reason.
   */
  private View view7f080075;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // Uses the whole window as the search root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable icon is first fetched as a plain View, so the same object can be stored for
    // unbind and given a listener. It is then cast to ImageView for the activity field.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f080076 = view;
    // The debouncing listener ignores a tap that comes right after another, so a rapid double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields need no listener, so each is fetched and type-checked in one step. A
    // view of the wrong class throws here instead of failing later in the activity.
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_statu, "field 'orderStatu'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.zhuangAddress = Utils.findRequiredViewAsType(source, R.id.zhuang_address, "field 'zhuangAddress'", TextView.class);
    target.xieAddress = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xieAddress'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.orderContacts = Utils.findRequiredViewAsType(source, R.id.order_contacts, "field 'orderContacts'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.zhuangName = Utils.findRequiredViewAsType(source, R.id.zhuang_name, "field 'zhuangName'", TextView.class);
    target.xieName = Utils.findRequiredViewAsType(source, R.id.xie_name, "field 'xieName'", TextView.class);
    target.rvGoodsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_img, "field 'rvGoodsImg'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rvZhuangImg = Utils.findRequiredViewAsType(source, R.id.rv_zhuang_img, "field 'rvZhuangImg'", RecyclerView.class);
    target.llZhuang = Utils.findRequiredViewAsType(source, R.id.ll_zhuang, "field 'llZhuang'", LinearLayout.class);
    target.rvXieImg = Utils.findRequiredViewAsType(source, R.id.rv_xie_img, "field 'rvXieImg'", RecyclerView.class);
    target.llXie = Utils.findRequiredViewAsType(source, R.id.ll_xie, "field 'llXie'", LinearLayout.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent, so any later unbind hits the check
    // above.
    this.target = null;

    // Every view field is nulled so the activity no longer holds the layout's views after
    // unbinding. Code that touches these fields afterwards gets a NullPointerException.
    target.ivFinish = null;
    target.orderPhone = null;
    target.ivCall = null;
    target.orderTime = null;
    target.orderStatu = null;
    target.time = null;
    target.zhuangAddress = null;
    target.xieAddress = null;
    target.orderCode = null;
    target.orderContacts = null;
    target.carName = null;
    target.remarks = null;
    target.orderMoney = null;
    target.zhuangName = null;
    target.xieName = null;
    target.rvGoodsImg = null;
    target.llGoods = null;
    target.rvZhuangImg = null;
    target.llZhuang = null;
    target.rvXieImg = null;
    target.llXie = null;
    target.goodsName = null;

    // Detaching the listeners removes the icons' path back to the activity through onClick.
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
  }
}
