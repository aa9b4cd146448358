/*
 * Connects ChangePwOneActivity to its layout: five views fill the annotated fields, and three get
 * click listeners that call onClick. The clickable views are kept in fields so unbind can detach
 * their listeners once the activity's fields are nulled.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Binds five view fields and routes three clickable views to ChangePwOneActivity.onClick.
 */
public class ChangePwOneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, marking the binding as cleared.
   */
  private ChangePwOneActivity target;

  private View getCodeView;

  private View ivFinishView;

  private View btnConfirmView;

  @UiThread
  public ChangePwOneActivity_ViewBinding(ChangePwOneActivity target) {
    // The decor view is the lookup root, so ids are searched over the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwOneActivity_ViewBinding(final ChangePwOneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or its view has another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // getCode is both a field and a click target: the view is found once, cast into the field and
    // also kept as getCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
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
    ChangePwOneActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.getCode = null;
    target.etPassword = null;
    target.etRepassword = null;

    // Detaching the listeners drops their captured references to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
