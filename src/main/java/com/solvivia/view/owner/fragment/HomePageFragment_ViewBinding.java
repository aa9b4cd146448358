/*
 * Butter Knife view binding for HomePageFragment. The constructor looks up each bound id in the
 * inflated view and stores it in the matching fragment field. For eleven clickable views it also
 * attaches a debouncing listener that forwards the click to the fragment's single onclick method,
 * and keeps those eleven views in this object's own fields. unbind reverses this in order: it
 * drops the target, nulls every fragment field, then detaches each listener and forgets the stored
 * view. A binding can be unbound only once, and the constructor fails as soon as any required id
 * is missing or of another type.
 */
package com.solvivia.view.owner.fragment;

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
import com.solvivia.utils.MarqueeTextView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HomePageFragment target;

  /**
   * Each of these eleven fields holds a view that got a click listener. unbind nulls the
   * fragment's own fields before it removes the listeners, so it cannot reach these views through
   * the fragment and keeps them here instead.
   */
  private View mainRoleView;
  private View lijiRlView;
  private View yuyueRlView;
  private View mainFaRlView;
  private View mainShouRlView;
  private View mainTimeRlView;
  private View mainPriceInforView;
  private View carSubmitView;
  private View mainRole2View;
  private View refreshListView;
  private View myWaybillView;

  /**
   * Runs on the UI thread. source is the inflated root that every id is searched under, and target
   * is final because each anonymous listener captures it.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, cast, store and
    // listener setup.
    View view;
    target.mainGomy = Utils.findRequiredViewAsType(source, R.id.main_gomy, "field 'mainGomy'", ImageView.class);
    // Clickable views use a two-step lookup: findRequiredView returns the plain View so it can be
    // kept and given a listener. The description names both the field and the method, so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.main_role, "field 'mainRole' and method 'onclick'");
    // castView fails if the view found under main_role is not a TextView.
    target.mainRole = Utils.castView(view, R.id.main_role, "field 'mainRole'", TextView.class);
    mainRoleView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onclick with itself as the argument, so onclick can
        // only tell them apart from the view it receives.
        target.onclick(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one call and
    // keeps no extra reference here.
    target.mainRyTab = Utils.findRequiredViewAsType(source, R.id.main_ry_tab, "field 'mainRyTab'", RecyclerView.class);
    target.zhuanImg = Utils.findRequiredViewAsType(source, R.id.zhuan_img, "field 'zhuanImg'", ImageView.class);
    target.zhuanTv1 = Utils.findRequiredViewAsType(source, R.id.zhuan_tv1, "field 'zhuanTv1'", TextView.class);
    target.zhuanTv2 = Utils.findRequiredViewAsType(source, R.id.zhuan_tv2, "field 'zhuanTv2'", TextView.class);
    target.zhuanTv3 = Utils.findRequiredViewAsType(source, R.id.zhuan_tv3, "field 'zhuanTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liji_rl, "field 'lijiRl' and method 'onclick'");
    target.lijiRl = Utils.castView(view, R.id.liji_rl, "field 'lijiRl'", RelativeLayout.class);
    lijiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue_rl, "field 'yuyueRl' and method 'onclick'");
    target.yuyueRl = Utils.castView(view, R.id.yuyue_rl, "field 'yuyueRl'", RelativeLayout.class);
    yuyueRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here through the shou group, views come in two parallel sets under the fa and shou
    // prefixes. Each set has an image, three TextViews, a RelativeLayout, a second image, another
    // RelativeLayout and a clickable RelativeLayout.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.faAddress = Utils.findRequiredViewAsType(source, R.id.fa_address, "field 'faAddress'", TextView.class);
    target.faAddressInfor = Utils.findRequiredViewAsType(source, R.id.fa_address_infor, "field 'faAddressInfor'", TextView.class);
    target.faAddressName = Utils.findRequiredViewAsType(source, R.id.fa_address_name, "field 'faAddressName'", TextView.class);
    target.faSelecterAddress = Utils.findRequiredViewAsType(source, R.id.fa_selecter_address, "field 'faSelecterAddress'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.faUnselecterAddress = Utils.findRequiredViewAsType(source, R.id.fa_unselecter_address, "field 'faUnselecterAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_fa_rl, "field 'mainFaRl' and method 'onclick'");
    target.mainFaRl = Utils.castView(view, R.id.main_fa_rl, "field 'mainFaRl'", RelativeLayout.class);
    mainFaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.shouAddress = Utils.findRequiredViewAsType(source, R.id.shou_address, "field 'shouAddress'", TextView.class);
    target.shouAddressInfor = Utils.findRequiredViewAsType(source, R.id.shou_address_infor, "field 'shouAddressInfor'", TextView.class);
    target.shouAddressName = Utils.findRequiredViewAsType(source, R.id.shou_address_name, "field 'shouAddressName'", TextView.class);
    target.shouSelecterAddress = Utils.findRequiredViewAsType(source, R.id.shou_selecter_address, "field 'shouSelecterAddress'", RelativeLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.shouUnselecterAddress = Utils.findRequiredViewAsType(source, R.id.shou_unselecter_address, "field 'shouUnselecterAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_shou_rl, "field 'mainShouRl' and method 'onclick'");
    target.mainShouRl = Utils.castView(view, R.id.main_shou_rl, "field 'mainShouRl'", RelativeLayout.class);
    mainShouRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'timeImg'", ImageView.class);
    target.zhuanFaTimeTv = Utils.findRequiredViewAsType(source, R.id.zhuan_fa_time_tv, "field 'zhuanFaTimeTv'", TextView.class);
    target.zhuanFaTime = Utils.findRequiredViewAsType(source, R.id.zhuan_fa_time, "field 'zhuanFaTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_time_rl, "field 'mainTimeRl' and method 'onclick'");
    target.mainTimeRl = Utils.castView(view, R.id.main_time_rl, "field 'mainTimeRl'", RelativeLayout.class);
    mainTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mianPrice = Utils.findRequiredViewAsType(source, R.id.mian_price, "field 'mianPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_price_infor, "field 'mainPriceInfor' and method 'onclick'");
    // main_price_infor is bound as a LinearLayout, unlike the RelativeLayout rows, so its layout
    // element must stay a LinearLayout or castView fails.
    target.mainPriceInfor = Utils.castView(view, R.id.main_price_infor, "field 'mainPriceInfor'", LinearLayout.class);
    mainPriceInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_submit, "field 'carSubmit' and method 'onclick'");
    target.carSubmit = Utils.castView(view, R.id.car_submit, "field 'carSubmit'", TextView.class);
    carSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mainPriceRl = Utils.findRequiredViewAsType(source, R.id.main_price_rl, "field 'mainPriceRl'", RelativeLayout.class);
    target.rlMain1 = Utils.findRequiredViewAsType(source, R.id.rl_main1, "field 'rlMain1'", RelativeLayout.class);
    target.mainGomy2 = Utils.findRequiredViewAsType(source, R.id.main_gomy2, "field 'mainGomy2'", ImageView.class);
    // main_role2 is bound separately from main_role, with its own listener and stored view, though
    // both route to the same onclick.
    view = Utils.findRequiredView(source, R.id.main_role2, "field 'mainRole2' and method 'onclick'");
    target.mainRole2 = Utils.castView(view, R.id.main_role2, "field 'mainRole2'", TextView.class);
    mainRole2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mainRyOrder = Utils.findRequiredViewAsType(source, R.id.main_ry_order, "field 'mainRyOrder'", RecyclerView.class);
    // refreshList is bound as a LinearLayout. Its id is camel case unlike the other ids, and R.id,
    // the field and the description string all use that exact spelling.
    view = Utils.findRequiredView(source, R.id.refreshList, "field 'refreshList' and method 'onclick'");
    target.refreshList = Utils.castView(view, R.id.refreshList, "field 'refreshList'", LinearLayout.class);
    refreshListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_waybill, "field 'myWaybill' and method 'onclick'");
    target.myWaybill = Utils.castView(view, R.id.my_waybill, "field 'myWaybill'", TextView.class);
    myWaybillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.orderBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom, "field 'orderBottom'", RelativeLayout.class);
    target.rlMain2 = Utils.findRequiredViewAsType(source, R.id.rl_main2, "field 'rlMain2'", RelativeLayout.class);
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
    target.ivTingdan = Utils.findRequiredViewAsType(source, R.id.iv_tingdan, "field 'ivTingdan'", ImageView.class);
    // tv_1 and tv_2 must be MarqueeTextView instances in the layout, not plain TextViews, or the
    // typed lookup fails.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", MarqueeTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Reading target into a local and clearing the field before any other work means a repeated
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds references to the bound views.
    target.mainGomy = null;
    target.mainRole = null;
    target.mainRyTab = null;
    target.zhuanImg = null;
    target.zhuanTv1 = null;
    target.zhuanTv2 = null;
    target.zhuanTv3 = null;
    target.lijiRl = null;
    target.yuyueRl = null;
    target.img = null;
    target.faAddress = null;
    target.faAddressInfor = null;
    target.faAddressName = null;
    target.faSelecterAddress = null;
    target.img2 = null;
    target.faUnselecterAddress = null;
    target.mainFaRl = null;
    target.img3 = null;
    target.shouAddress = null;
    target.shouAddressInfor = null;
    target.shouAddressName = null;
    target.shouSelecterAddress = null;
    target.img4 = null;
    target.shouUnselecterAddress = null;
    target.mainShouRl = null;
    target.moreImg = null;
    target.timeImg = null;
    target.zhuanFaTimeTv = null;
    target.zhuanFaTime = null;
    target.mainTimeRl = null;
    target.mianPrice = null;
    target.mainPriceInfor = null;
    target.carSubmit = null;
    target.mainPriceRl = null;
    target.rlMain1 = null;
    target.mainGomy2 = null;
    target.mainRole2 = null;
    target.mainRyOrder = null;
    target.refreshList = null;
    target.myWaybill = null;
    target.orderBottom = null;
    target.rlMain2 = null;
    target.ivWork = null;
    target.ivTingdan = null;
    target.tv1 = null;
    target.tv2 = null;

    // Removing each listener breaks the link from view to fragment, since every listener captured
    // target; the stored view is then dropped too.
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
    mainPriceInforView.setOnClickListener(null);
    mainPriceInforView = null;
    carSubmitView.setOnClickListener(null);
    carSubmitView = null;
    mainRole2View.setOnClickListener(null);
    mainRole2View = null;
    refreshListView.setOnClickListener(null);
    refreshListView = null;
    myWaybillView.setOnClickListener(null);
    myWaybillView = null;
  }
}
