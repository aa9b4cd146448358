/*
 * Connects DriverInfoActivity's @BindView fields to the views in its layout and routes taps on
 * iv_finish to the activity's onClick. The constructor looks up and casts each field's view by id.
 * Only the back icon gets a debouncing listener, so the binder stores just that one view to detach
 * later. unbind nulls the activity's fields and removes that listener, and may be called only
 * once.
 */
package com.solvivia.view.driver.activity;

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

public class DriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets this to null so that a second call is detected.
   */
  private DriverInfoActivity target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View view2131231051;

  /**
   * Searches the decor view of the activity's window, so the layout must already be set before
   * this runs.
   */
  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listener below captures it.
   */
  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_finish view, and the quoted text appears in that exception.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the view is missing or is not of the given type. TextView
    // here matches the field types declared in DriverInfoActivity.
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.driverIdNum = Utils.findRequiredViewAsType(source, R.id.driver_id_num, "field 'driverIdNum'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.driverZm = Utils.findRequiredViewAsType(source, R.id.driver_zm, "field 'driverZm'", ImageView.class);
    target.driverFm = Utils.findRequiredViewAsType(source, R.id.driver_fm, "field 'driverFm'", ImageView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.xingshiZm = Utils.findRequiredViewAsType(source, R.id.xingshi_zm, "field 'xingshiZm'", ImageView.class);
    target.xingshiFm = Utils.findRequiredViewAsType(source, R.id.xingshi_fm, "field 'xingshiFm'", ImageView.class);
    target.zhunyunImg = Utils.findRequiredViewAsType(source, R.id.zhunyun_img, "field 'zhunyunImg'", ImageView.class);
    target.llZhunyunimg = Utils.findRequiredViewAsType(source, R.id.ll_zhunyunimg, "field 'llZhunyunimg'", LinearLayout.class);
    target.tongxingImg = Utils.findRequiredViewAsType(source, R.id.tongxing_img, "field 'tongxingImg'", ImageView.class);
    target.llTongxingimg = Utils.findRequiredViewAsType(source, R.id.ll_tongxingimg, "field 'llTongxingimg'", LinearLayout.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.llCarimg = Utils.findRequiredViewAsType(source, R.id.ll_carimg, "field 'llCarimg'", LinearLayout.class);
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personalInfo, "field 'llPersonalInfo'", LinearLayout.class);
    target.jiashiZm = Utils.findRequiredViewAsType(source, R.id.jiashi_zm, "field 'jiashiZm'", ImageView.class);
    target.jiashiFm = Utils.findRequiredViewAsType(source, R.id.jiashi_fm, "field 'jiashiFm'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled before the fields are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DriverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.driverName = null;
    target.driverIdNum = null;
    target.driverPhone = null;
    target.driverZm = null;
    target.driverFm = null;
    target.carNum = null;
    target.carName = null;
    target.xingshiZm = null;
    target.xingshiFm = null;
    target.zhunyunImg = null;
    target.llZhunyunimg = null;
    target.tongxingImg = null;
    target.llTongxingimg = null;
    target.carImg = null;
    target.llCarimg = null;
    target.llPersonalInfo = null;
    target.jiashiZm = null;
    target.jiashiFm = null;

    // Detaching the listener releases the activity reference that the listener captured and the
    // view still held.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
