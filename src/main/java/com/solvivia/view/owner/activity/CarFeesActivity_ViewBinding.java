/*
 * Connects a CarFeesActivity to its layout: ten views found by id are stored in the activity's
 * fields. The close, left and right buttons are not stored on the activity; they only get
 * listeners that call its onClick, and this binding keeps them so unbind can detach those
 * listeners. The activity tells the three buttons apart by their ids in onClick.
 */
package com.solvivia.view.owner.activity;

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

public class CarFeesActivity_ViewBinding implements Unbinder {
  private CarFeesActivity target;

  /**
   * This field and the two after it are the only references to the three buttons, because the
   * activity declares no fields for them.
   */
  private View ivFinishView;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public CarFeesActivity_ViewBinding(CarFeesActivity target) {
    // Convenience form that searches the activity's window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFeesActivity_ViewBinding(final CarFeesActivity target, View source) {
    this.target = target;

    View view;
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.chicun = Utils.findRequiredViewAsType(source, R.id.chicun, "field 'chicun'", TextView.class);
    target.tiji = Utils.findRequiredViewAsType(source, R.id.tiji, "field 'tiji'", TextView.class);
    target.f5Label = Utils.findRequiredViewAsType(source, R.id.f_5, "field 'f5Label'", TextView.class);
    target.f5Price = Utils.findRequiredViewAsType(source, R.id.f_5_price, "field 'f5Price'", TextView.class);
    target.f510Label = Utils.findRequiredViewAsType(source, R.id.f_5_10, "field 'f510Label'", TextView.class);
    target.f510Price = Utils.findRequiredViewAsType(source, R.id.f_5_10_price, "field 'f510Price'", TextView.class);
    target.f10Label = Utils.findRequiredViewAsType(source, R.id.f_10, "field 'f10Label'", TextView.class);
    target.f10Price = Utils.findRequiredViewAsType(source, R.id.f_10_price, "field 'f10Price'", TextView.class);
    target.llCarFees = Utils.findRequiredViewAsType(source, R.id.ll_car_fees, "field 'llCarFees'", LinearLayout.class);
    // The description names only the method, since no field receives this view; a missing id fails
    // the bind with that text.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    CarFeesActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImage = null;
    target.chicun = null;
    target.tiji = null;
    target.f5Label = null;
    target.f5Price = null;
    target.f510Label = null;
    target.f510Price = null;
    target.f10Label = null;
    target.f10Price = null;
    target.llCarFees = null;

    // The anonymous listeners captured the final target, so clearing them drops the buttons'
    // references to the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
