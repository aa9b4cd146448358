/*
 * Binds MainActivity's views from its layout and routes the taps on thirteen of them to the
 * activity's single onclick method. The constructor looks each view up by id under a root view,
 * casts it, and stores it in the matching activity field. Views that take clicks are also kept in
 * fields here, so that unbind can detach their listeners later. unbind reverses the binding by
 * clearing the activity's fields and then removing the listeners. It may run only once per
 * binding.
 */
package com.solvivia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private MainActivity target;

  /**
   * These fields hold only the views that got a click listener, so unbind can detach them; views
   * bound without a listener are not kept here.
   */
  private View mainGomyView;
  private View mainRoleView;
  private View lijiRlView;
  private View yuyueRlView;
  private View mainFaRlView;
  private View mainShouRlView;
  private View mainTimeRlView;
  private View mainGomy2View;
  private View mainRole2View;
  private View refreshListView;
  private View myWaybillView;
  private View mainPriceInforView;
  private View carSubmitView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched; every
    // required id must already be in the layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Lookups run in order and each throws when its id is missing or has the wrong type, so a
    // failure part way through leaves the earlier activity fields assigned.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the quoted
    // description goes into that error message.
    view = Utils.findRequiredView(source, R.id.main_gomy, "field 'mainGomy' and method 'onclick'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here rather than at first use.
    target.mainGomy = Utils.castView(view, R.id.main_gomy, "field 'mainGomy'", ImageView.class);
    mainGomyView = view;
    // DebouncingOnClickListener instances share one enabled flag, so after a tap further taps on
    // any debounced view are ignored until the flag is reset on the main thread; a fast double tap
    // fires onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All bound click views call the same onclick, so onclick has to tell the clicked view
        // apart itself, for example by its id.
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_role, "field 'mainRole' and method 'onclick'");
    target.mainRole = Utils.castView(view, R.id.main_role, "field 'mainRole'", TextView.class);
    mainRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Finds and casts in one step; with no listener attached, no local reference is kept for
    // unbind.
    target.homeNav = Utils.findRequiredViewAsType(source, R.id.home_nav, "field 'homeNav'", NavigationView.class);
    target.homeDraw = Utils.findRequiredViewAsType(source, R.id.home_draw, "field 'homeDraw'", DrawerLayout.class);
    target.mainRyTab = Utils.findRequiredViewAsType(source, R.id.main_ry_tab, "field 'mainRyTab'", RecyclerView.class);
    target.zhuanImg = Utils.findRequiredViewAsType(source, R.id.zhuan_img, "field 'zhuanImg'", ImageView.class);
    target.zhuanTv1 = Utils.findRequiredViewAsType(source, R.id.zhuan_tv1, "field 'zhuanTv1'", TextView.class);
    target.zhuanTv2 = Utils.findRequiredViewAsType(source, R.id.zhuan_tv2, "field 'zhuanTv2'", TextView.class);
    target.zhuanTv3 = Utils.findRequiredViewAsType(source, R.id.zhuan_tv3, "field 'zhuanTv3'", TextView.class);
    // Same pattern as above: the view becomes a field on the activity and also gets a debounced
    // listener that forwards to onclick.
    view = Utils.findRequiredView(source, R.id.liji_rl, "field 'lijiRl' and method 'onclick'");
    target.lijiRl = Utils.castView(view, R.id.liji_rl, "field 'lijiRl'", RelativeLayout.class);
    lijiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue_rl, "field 'yuyueRl' and method 'onclick'");
    target.yuyueRl = Utils.castView(view, R.id.yuyue_rl, "field 'yuyueRl'", RelativeLayout.class);
    yuyueRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.faAddress = Utils.findRequiredViewAsType(source, R.id.fa_address, "field 'faAddress'", TextView.class);
    target.faAddressInfor = Utils.findRequiredViewAsType(source, R.id.fa_address_infor, "field 'faAddressInfor'", TextView.class);
    target.faAddressName = Utils.findRequiredViewAsType(source, R.id.fa_address_name, "field 'faAddressName'", TextView.class);
    // The selected and unselected address layouts are bound as separate fields, so the activity
    // can switch which one is shown.
    target.faSelecterAddress = Utils.findRequiredViewAsType(source, R.id.fa_selecter_address, "field 'faSelecterAddress'", RelativeLayout.class);
    target.faUnselecterAddress = Utils.findRequiredViewAsType(source, R.id.fa_unselecter_address, "field 'faUnselecterAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_fa_rl, "field 'mainFaRl' and method 'onclick'");
    target.mainFaRl = Utils.castView(view, R.id.main_fa_rl, "field 'mainFaRl'", RelativeLayout.class);
    mainFaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.shouAddress = Utils.findRequiredViewAsType(source, R.id.shou_address, "field 'shouAddress'", TextView.class);
    target.shouAddressInfor = Utils.findRequiredViewAsType(source, R.id.shou_address_infor, "field 'shouAddressInfor'", TextView.class);
    target.shouAddressName = Utils.findRequiredViewAsType(source, R.id.shou_address_name, "field 'shouAddressName'", TextView.class);
    target.shouSelecterAddress = Utils.findRequiredViewAsType(source, R.id.shou_selecter_address, "field 'shouSelecterAddress'", RelativeLayout.class);
    target.shouUnselecterAddress = Utils.findRequiredViewAsType(source, R.id.shou_unselecter_address, "field 'shouUnselecterAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_shou_rl, "field 'mainShouRl' and method 'onclick'");
    target.mainShouRl = Utils.castView(view, R.id.main_shou_rl, "field 'mainShouRl'", RelativeLayout.class);
    mainShouRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.zhuanFaTimeTv = Utils.findRequiredViewAsType(source, R.id.zhuan_fa_time_tv, "field 'zhuanFaTimeTv'", TextView.class);
    target.zhuanFaTime = Utils.findRequiredViewAsType(source, R.id.zhuan_fa_time, "field 'zhuanFaTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_time_rl, "field 'mainTimeRl' and method 'onclick'");
    target.mainTimeRl = Utils.castView(view, R.id.main_time_rl, "field 'mainTimeRl'", RelativeLayout.class);
    mainTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'timeImg'", ImageView.class);
    target.rlMain1 = Utils.findRequiredViewAsType(source, R.id.rl_main1, "field 'rlMain1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_gomy2, "field 'mainGomy2' and method 'onclick'");
    target.mainGomy2 = Utils.castView(view, R.id.main_gomy2, "field 'mainGomy2'", ImageView.class);
    mainGomy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_role2, "field 'mainRole2' and method 'onclick'");
    target.mainRole2 = Utils.castView(view, R.id.main_role2, "field 'mainRole2'", TextView.class);
    mainRole2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mainRyOrder = Utils.findRequiredViewAsType(source, R.id.main_ry_order, "field 'mainRyOrder'", RecyclerView.class);
    // Unlike the other ids, this one is written in camel case, so it must match the layout's id
    // spelling exactly.
    view = Utils.findRequiredView(source, R.id.refreshList, "field 'refreshList' and method 'onclick'");
    target.refreshList = Utils.castView(view, R.id.refreshList, "field 'refreshList'", LinearLayout.class);
    refreshListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_waybill, "field 'myWaybill' and method 'onclick'");
    target.myWaybill = Utils.castView(view, R.id.my_waybill, "field 'myWaybill'", TextView.class);
    myWaybillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.orderBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom, "field 'orderBottom'", RelativeLayout.class);
    target.rlMain2 = Utils.findRequiredViewAsType(source, R.id.rl_main2, "field 'rlMain2'", RelativeLayout.class);
    target.mainPriceRl = Utils.findRequiredViewAsType(source, R.id.main_price_rl, "field 'mainPriceRl'", RelativeLayout.class);
    // Field and id names are used exactly as spelled in the layout and activity; renaming one side
    // alone breaks the lookup.
    target.mianPrice = Utils.findRequiredViewAsType(source, R.id.mian_price, "field 'mianPrice'", TextView.class);
    // Bound only for its click: the activity gets no field for this view, so this local reference
    // is the only one that unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.main_price_infor, "method 'onclick'");
    mainPriceInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Another click-only binding; the submit view exists here solely so its listener can be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.car_submit, "method 'onclick'");
    carSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind fails fast instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked released before any clearing, so if a later step throws, a retry still
    // reports that the bindings are already cleared.
    this.target = null;

    // Clearing the activity's fields drops its view references; code in the activity that reads
    // these fields after unbind sees null.
    target.mainGomy = null;
    target.mainRole = null;
    target.homeNav = null;
    target.homeDraw = null;
    target.mainRyTab = null;
    target.zhuanImg = null;
    target.zhuanTv1 = null;
    target.zhuanTv2 = null;
    target.zhuanTv3 = null;
    target.lijiRl = null;
    target.yuyueRl = null;
    target.faAddress = null;
    target.faAddressInfor = null;
    target.faAddressName = null;
    target.faSelecterAddress = null;
    target.faUnselecterAddress = null;
    target.mainFaRl = null;
    target.shouAddress = null;
    target.shouAddressInfor = null;
    target.shouAddressName = null;
    target.shouSelecterAddress = null;
    target.shouUnselecterAddress = null;
    target.mainShouRl = null;
    target.zhuanFaTimeTv = null;
    target.zhuanFaTime = null;
    target.mainTimeRl = null;
    target.moreImg = null;
    target.timeImg = null;
    target.rlMain1 = null;
    target.mainGomy2 = null;
    target.mainRole2 = null;
    target.mainRyOrder = null;
    target.refreshList = null;
    target.myWaybill = null;
    target.orderBottom = null;
    target.rlMain2 = null;
    target.mainPriceRl = null;
    target.mianPrice = null;

    // Each listener is an anonymous class holding the activity, so removing it breaks the
    // view-to-activity reference; every view stored by the constructor is cleared here.
    mainGomyView.setOnClickListener(null);
    mainGomyView = null;
    mainRoleView.setOnClickListener(null);
    mainRoleView = null;
    lijiRlView.setOnClickListener(null);
    lijiRlView = null;
    yuyueRlView.setOnClickListener(null);
    yuyueRlView = null;
    mainFaRlView.setOnClickListener(null);
    mainFaRlView = null;
    mainShouRlView.setOnClickListener(null);
    mainShouRlView = null;
    mainTimeRlView.setOnClickListener(null);
    mainTimeRlView = null;
    mainGomy2View.setOnClickListener(null);
    mainGomy2View = null;
    mainRole2View.setOnClickListener(null);
    mainRole2View = null;
    refreshListView.setOnClickListener(null);
    refreshListView = null;
    myWaybillView.setOnClickListener(null);
    myWaybillView = null;
    // The click-only views are cleared the same way, through the references saved in the
    // constructor.
    mainPriceInforView.setOnClickListener(null);
    mainPriceInforView = null;
    carSubmitView.setOnClickListener(null);
    carSubmitView = null;
  }
}
