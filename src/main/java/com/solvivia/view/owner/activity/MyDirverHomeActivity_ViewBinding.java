/*
 * Binds MyDirverHomeActivity's eight view fields by id under a source view and routes clicks on
 * iv_finish to onClick through a debouncing listener. iv_finish is looked up once and serves as
 * both the ivFinish field and the click target, which finishClick keeps. unbind nulls every field,
 * removes that listener, and throws if it is called a second time.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDirverHomeActivity_ViewBinding implements Unbinder {
  private MyDirverHomeActivity target;

  private View finishClick;

  @UiThread
  public MyDirverHomeActivity_ViewBinding(MyDirverHomeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDirverHomeActivity_ViewBinding(final MyDirverHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks this id; the cast also checks that it
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound only as fields. findRequiredViewAsType checks both that the
    // view is present and that it has the expected class.
    target.driverHead = Utils.findRequiredViewAsType(source, R.id.driver_head, "field 'driverHead'", CircleImageView.class);
    target.driverNamePhone = Utils.findRequiredViewAsType(source, R.id.dirver_name_phone, "field 'driverNamePhone'", TextView.class);
    target.driverNumComment = Utils.findRequiredViewAsType(source, R.id.driver_num_comment, "field 'driverNumComment'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.carSize = Utils.findRequiredViewAsType(source, R.id.car_size, "field 'carSize'", TextView.class);
    target.driverComment = Utils.findRequiredViewAsType(source, R.id.driver_comment, "field 'driverComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDirverHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call reaches the exception above.
    this.target = null;

    target.ivFinish = null;
    target.driverHead = null;
    target.driverNamePhone = null;
    target.driverNumComment = null;
    target.carNum = null;
    target.carName = null;
    target.carSize = null;
    target.driverComment = null;

    // Removes the listener so later clicks no longer reach the released activity.
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}
