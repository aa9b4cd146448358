/*
 * Connects ReceiveOrderActivity's annotated fields and its onClick handler to the views under a
 * root view. The constructor looks up each id, casts the view to the field's type and stores it in
 * the activity. It also gives siji_phone, iv_finish and iv_shuaxin a debouncing listener that
 * forwards to target.onClick, and keeps those three views here. unbind reverses all of this once:
 * it clears the fields and listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceiveOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ReceiveOrderActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners: this one is iv_finish, the next is
   * iv_shuaxin, and the last is siji_phone.
   */
  private View view7f08014b;

  private View view7f080157;

  private View view7f080295;

  @UiThread
  public ReceiveOrderActivity_ViewBinding(ReceiveOrderActivity target) {
    // The one-argument form searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrderActivity_ViewBinding(final ReceiveOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain every id listed here.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.sijiImg = Utils.findRequiredViewAsType(source, R.id.siji_img, "field 'sijiImg'", CircleImageView.class);
    target.sijiPai = Utils.findRequiredViewAsType(source, R.id.siji_pai, "field 'sijiPai'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.sijiGuige = Utils.findRequiredViewAsType(source, R.id.siji_guige, "field 'sijiGuige'", TextView.class);
    target.sijiName = Utils.findRequiredViewAsType(source, R.id.siji_name, "field 'sijiName'", TextView.class);
    target.sijiFen = Utils.findRequiredViewAsType(source, R.id.siji_fen, "field 'sijiFen'", TextView.class);
    target.sijiDan = Utils.findRequiredViewAsType(source, R.id.siji_dan, "field 'sijiDan'", TextView.class);
    // siji_phone is both a field and a click target, so it is found once as a plain View, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.siji_phone, "field 'sijiPhone' and method 'onClick'");
    target.sijiPhone = Utils.castView(view, R.id.siji_phone, "field 'sijiPhone'", TextView.class);
    view7f080295 = view;
    // The debouncing listener ignores further clicks until a re-enable task it posts has run, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderSijiRl = Utils.findRequiredViewAsType(source, R.id.order_siji_rl, "field 'orderSijiRl'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.witRl = Utils.findRequiredViewAsType(source, R.id.wit_rl, "field 'witRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuaxin, "method 'onClick'");
    view7f080157 = view;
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
    ReceiveOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.statusText = null;
    target.tv2 = null;
    target.sijiImg = null;
    target.sijiPai = null;
    target.carType = null;
    target.sijiGuige = null;
    target.sijiName = null;
    target.sijiFen = null;
    target.sijiDan = null;
    target.sijiPhone = null;
    target.orderSijiRl = null;
    target.tv = null;
    target.witRl = null;

    // Removing the listeners stops these views from calling into the cleared activity.
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
  }
}
