/*
 * Connects a DriverCertificatActivity's view fields to its layout and routes clicks to it, under
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id inside a
 * source view, casts it to the field's declared type and stores it in the activity. Thirteen of
 * those views also get a debouncing click listener that forwards to the activity's single onClick,
 * which therefore has to tell them apart by view id. The binder keeps its own references to those
 * clickable views so unbind can detach the listeners later. The layout must already be present
 * when binding starts, and unbind may be called at most once.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class DriverCertificatActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private DriverCertificatActivity target;

  /**
   * Each of these view fields holds one clickable view. It is kept only so unbind can call
   * setOnClickListener(null) on it, while the activity's own fields are cleared separately.
   */
  private View view2131231051;

  private View view2131230941;

  private View view2131230934;

  private View view2131230937;

  private View view2131230867;

  private View view2131231534;

  private View view2131231533;

  private View view2131231554;

  private View view2131231440;

  private View view2131230866;

  private View view2131231070;

  private View view2131231069;

  private View view2131230933;

  /**
   * Uses the decor view of the activity's window as the search root, so ids are found anywhere in
   * the inflated content. If the content view is not set yet, the required lookups find nothing
   * and throw.
   */
  @UiThread
  public DriverCertificatActivity_ViewBinding(DriverCertificatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it, so each clickable view
   * keeps the activity reachable until unbind removes its listener.
   */
  @UiThread
  public DriverCertificatActivity_ViewBinding(final DriverCertificatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field and method in that error. castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131231051 = view;
    // DebouncingOnClickListener drops clicks that arrive while debounced clicks are disabled. They
    // are disabled from one handled click until a re-enable posted to the main thread runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text inputs are found and cast in one step and get no listener, because no method is
    // bound to them.
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", EditText.class);
    target.driverIdNum = Utils.findRequiredViewAsType(source, R.id.driver_id_num, "field 'driverIdNum'", EditText.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.driver_zm, "field 'driverZm' and method 'onClick'");
    target.driverZm = Utils.castView(view, R.id.driver_zm, "field 'driverZm'", ImageView.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_fm, "field 'driverFm' and method 'onClick'");
    target.driverFm = Utils.castView(view, R.id.driver_fm, "field 'driverFm'", ImageView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_info_next, "field 'driverInfoNext' and method 'onClick'");
    target.driverInfoNext = Utils.castView(view, R.id.driver_info_next, "field 'driverInfoNext'", Button.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers and plain inputs such as carNum are bound without listeners. Only views tied to
    // onClick are also remembered in the binder's own fields.
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personalInfo, "field 'llPersonalInfo'", LinearLayout.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", EditText.class);
    // carName is a TextView but still clickable, so its taps reach onClick the same way the image
    // views' taps do.
    view = Utils.findRequiredView(source, R.id.car_name, "field 'carName' and method 'onClick'");
    target.carName = Utils.castView(view, R.id.car_name, "field 'carName'", TextView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshi_zm, "field 'xingshiZm' and method 'onClick'");
    target.xingshiZm = Utils.castView(view, R.id.xingshi_zm, "field 'xingshiZm'", ImageView.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshi_fm, "field 'xingshiFm' and method 'onClick'");
    target.xingshiFm = Utils.castView(view, R.id.xingshi_fm, "field 'xingshiFm'", ImageView.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhunyun_img, "field 'zhunyunImg' and method 'onClick'");
    target.zhunyunImg = Utils.castView(view, R.id.zhunyun_img, "field 'zhunyunImg'", ImageView.class);
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongxing_img, "field 'tongxingImg' and method 'onClick'");
    target.tongxingImg = Utils.castView(view, R.id.tongxing_img, "field 'tongxingImg'", ImageView.class);
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_img, "field 'carImg' and method 'onClick'");
    target.carImg = Utils.castView(view, R.id.car_img, "field 'carImg'", ImageView.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiashi_zm, "field 'jiashiZm' and method 'onClick'");
    target.jiashiZm = Utils.castView(view, R.id.jiashi_zm, "field 'jiashiZm'", ImageView.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiashi_fm, "field 'jiashiFm' and method 'onClick'");
    target.jiashiFm = Utils.castView(view, R.id.jiashi_fm, "field 'jiashiFm'", ImageView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // driverConfirm, like driverInfoNext, is cast to Button, so the layout must declare a Button
    // or a subclass there.
    view = Utils.findRequiredView(source, R.id.driver_confirm, "field 'driverConfirm' and method 'onClick'");
    target.driverConfirm = Utils.castView(view, R.id.driver_confirm, "field 'driverConfirm'", Button.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driverInfo, "field 'llDriverInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is read into a local and nulled before anything else, so a repeated call
    // throws IllegalStateException instead of clearing twice. After that, every bound field on the
    // activity is set to null.
    DriverCertificatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.driverName = null;
    target.driverIdNum = null;
    target.driverPhone = null;
    target.driverZm = null;
    target.driverFm = null;
    target.driverInfoNext = null;
    target.llPersonalInfo = null;
    target.carNum = null;
    target.carName = null;
    target.xingshiZm = null;
    target.xingshiFm = null;
    target.zhunyunImg = null;
    target.tongxingImg = null;
    target.carImg = null;
    target.jiashiZm = null;
    target.jiashiFm = null;
    target.driverConfirm = null;
    target.llDriverInfo = null;

    // Removing listeners needs only the binder's own view references, which is why they were kept.
    // Each reference is dropped after its listener is removed, so the binder no longer holds the
    // views.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
  }
}
