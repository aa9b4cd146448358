/*
 * Looks up the views of a ReceiveActivity under a root view, stores them in the activity's fields,
 * and sends clicks on six of them to the activity's single onClick(View) method. The constructor
 * must run on the UI thread once the layout is in place, because every lookup is required and
 * fails when its id is absent. The six clickable views are also kept in this object's own fields
 * so unbind() can detach their listeners. unbind() then clears the activity fields and may be
 * called only once.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class ReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private ReceiveActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the other five View
   * fields below serve the same role.
   */
  private View view7f080143;

  private View view7f080081;

  private View view7f08007a;

  private View view7f08007d;

  private View view7f08014b;

  private View view7f0801a8;

  @UiThread
  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    // findRequiredView throws when the id is missing, and the message text names the field and
    // method so the failure points at the binding that broke. castView then checks the widget type
    // separately, so a wrong class gives its own error.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view7f080143 = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation, "field 'btnNavigation' and method 'onClick'");
    target.btnNavigation = Utils.castView(view, R.id.btn_navigation, "field 'btnNavigation'", Button.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_arrive, "field 'btnArrive' and method 'onClick'");
    target.btnArrive = Utils.castView(view, R.id.btn_arrive, "field 'btnArrive'", Button.class);
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods, "field 'btnGoods' and method 'onClick'");
    target.btnGoods = Utils.castView(view, R.id.btn_goods, "field 'btnGoods'", Button.class);
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", TextView.class);
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    target.menuSumdistance = Utils.findRequiredViewAsType(source, R.id.menu_sumdistance, "field 'menuSumdistance'", RelativeLayout.class);
    // iv_finish and more have no activity field. They are bound only for their click handler, so
    // they are found with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveActivity target = this.target;
    // Guards against a second call: target is nulled just below, so repeated unbinding throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views so the view tree is not held through them
    // after unbinding.
    target.orderTitle = null;
    target.orderPhone = null;
    target.ivCall = null;
    target.btnNavigation = null;
    target.llReceive = null;
    target.btnArrive = null;
    target.btnGoods = null;
    target.addressInfo = null;
    target.tvLicheng = null;
    target.menuSumdistance = null;

    // The anonymous listeners capture target, so they are removed here; otherwise any view that
    // outlives the activity would keep it reachable.
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
