/*
 * Binds PriceInforActivity's thirteen view fields from its layout and forwards clicks on the close
 * icon, the fee-rules text and the modify-price button to onViewClicked. Those three views are
 * looked up untyped, cast into their fields and also kept here so their listeners can be removed.
 * The other ten are typed lookups with no listener. initView dereferences btnModifyPrice and the
 * price texts, so they must be bound before it runs. unbind nulls every field, detaches the three
 * listeners and rejects a second call.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class PriceInforActivity_ViewBinding implements Unbinder {
  private PriceInforActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the same holds for the next two
   * fields.
   */
  private View ivFinishView;

  private View priceShoufeiView;

  private View btnModifyPriceView;

  @UiThread
  public PriceInforActivity_ViewBinding(PriceInforActivity target) {
    // Binds against the window's decor view, so every id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceInforActivity_ViewBinding(final PriceInforActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    // castView throws if the view under iv_finish is not an ImageView, and its message names field
    // 'ivFinish'.
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on close sets the
    // result and finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_shoufei, "field 'priceShoufei' and method 'onViewClicked'");
    target.priceShoufei = Utils.castView(view, R.id.price_shoufei, "field 'priceShoufei'", TextView.class);
    priceShoufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required typed lookup fails at bind time with the quoted description when the id is
    // missing, rather than leaving a null field for initView.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.totalSpace = Utils.findRequiredViewAsType(source, R.id.total_space, "field 'totalSpace'", TextView.class);
    target.priceCarType = Utils.findRequiredViewAsType(source, R.id.price_car_type, "field 'priceCarType'", TextView.class);
    target.priceQibujia = Utils.findRequiredViewAsType(source, R.id.price_qibujia, "field 'priceQibujia'", TextView.class);
    target.priceCarLicheng = Utils.findRequiredViewAsType(source, R.id.price_car_licheng, "field 'priceCarLicheng'", TextView.class);
    target.priceChao = Utils.findRequiredViewAsType(source, R.id.price_chao, "field 'priceChao'", TextView.class);
    target.priceZhuang = Utils.findRequiredViewAsType(source, R.id.price_zhuang, "field 'priceZhuang'", TextView.class);
    // zhuangCarRl and xiaonaRl are bound, but nothing here attaches any behaviour to them.
    target.zhuangCarRl = Utils.findRequiredViewAsType(source, R.id.zhuang_car_rl, "field 'zhuangCarRl'", RelativeLayout.class);
    target.priceXiaona = Utils.findRequiredViewAsType(source, R.id.price_xiaona, "field 'priceXiaona'", TextView.class);
    target.xiaonaRl = Utils.findRequiredViewAsType(source, R.id.xiaona_rl, "field 'xiaonaRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_price, "field 'btnModifyPrice' and method 'onViewClicked'");
    // Cast to Button, because the activity toggles this view's visibility and opens the price
    // popup from it.
    target.btnModifyPrice = Utils.castView(view, R.id.btn_modify_price, "field 'btnModifyPrice'", Button.class);
    btnModifyPriceView = view;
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
    PriceInforActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.priceShoufei = null;
    target.priceTv = null;
    target.totalSpace = null;
    target.priceCarType = null;
    target.priceQibujia = null;
    target.priceCarLicheng = null;
    target.priceChao = null;
    target.priceZhuang = null;
    target.zhuangCarRl = null;
    target.priceXiaona = null;
    target.xiaonaRl = null;
    target.btnModifyPrice = null;

    // Removing the listeners drops the anonymous classes' references to the activity after
    // unbinding.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    priceShoufeiView.setOnClickListener(null);
    priceShoufeiView = null;
    btnModifyPriceView.setOnClickListener(null);
    btnModifyPriceView = null;
  }
}
