/*
 * Binds WaitOrderDetaillsActivity's seventeen annotated view fields to views in its layout, and
 * routes clicks on four views to target.onClick. None of those four views has a field in the
 * activity, so they are found and given a listener and nothing more. The one-argument constructor
 * searches from the window's decor view. unbind nulls every field it set, then removes the four
 * listeners through the views it kept.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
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

public class WaitOrderDetaillsActivity_ViewBinding implements Unbinder {
  private WaitOrderDetaillsActivity target;

  /**
   * These four views carry click listeners only and are kept here so unbind can remove the
   * listeners again.
   */
  private View ivFinishView;
  private View orderConfirmView;
  private View ivStartPlanView;
  private View ivEndPlanView;

  @UiThread
  public WaitOrderDetaillsActivity_ViewBinding(WaitOrderDetaillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitOrderDetaillsActivity_ViewBinding(final WaitOrderDetaillsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description in its message, if the layout lacks
    // the id or holds a view of another class. So every id here must exist in
    // activity_wait_order_details.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.zhuangAddress = Utils.findRequiredViewAsType(source, R.id.zhuang_address, "field 'zhuangAddress'", TextView.class);
    target.gongli = Utils.findRequiredViewAsType(source, R.id.gongli, "field 'gongli'", TextView.class);
    target.xieAddress = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xieAddress'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.orderContacts = Utils.findRequiredViewAsType(source, R.id.order_contacts, "field 'orderContacts'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.orderInforHuadong = Utils.findRequiredViewAsType(source, R.id.order_infor_huadong, "field 'orderInforHuadong'", ImageView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.zhuangName = Utils.findRequiredViewAsType(source, R.id.zhuang_name, "field 'zhuangName'", TextView.class);
    target.xieName = Utils.findRequiredViewAsType(source, R.id.xie_name, "field 'xieName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    // iv_finish, order_confirm, iv_start_plan and iv_end_plan all send clicks to the one onClick,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    // The debouncing listener lets only one of several rapid clicks through. This stops a double
    // tap on confirm from sending the driver check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_confirm, "method 'onClick'");
    orderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_plan, "method 'onClick'");
    ivStartPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_plan, "method 'onClick'");
    ivEndPlanView = view;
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
    // The first unbind clears target, so any later call fails with IllegalStateException rather
    // than nulling fields on an activity that was already cleared.
    WaitOrderDetaillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.carName = null;
    target.time = null;
    target.zhuangAddress = null;
    target.gongli = null;
    target.xieAddress = null;
    target.orderCode = null;
    target.orderContacts = null;
    target.orderMoney = null;
    target.remarks = null;
    target.rvGoods = null;
    target.llGoods = null;
    target.orderInforHuadong = null;
    target.bottomSheet = null;
    target.zhuangName = null;
    target.xieName = null;
    target.goodsName = null;

    // Removing each listener drops its reference to the activity. Only then are the stored views
    // released.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    orderConfirmView.setOnClickListener(null);
    orderConfirmView = null;
    ivStartPlanView.setOnClickListener(null);
    ivStartPlanView = null;
    ivEndPlanView.setOnClickListener(null);
    ivEndPlanView = null;
  }
}
