/*
 * ButterKnife view binding for LoginActivity. The constructor looks up eight fields by id and
 * attaches a debouncing click listener to seven views, each of which forwards the clicked view to
 * LoginActivity.onClick. Those seven views are kept so unbind can detach their listeners after
 * nulling the fields. unbind can be used once.
 */
package com.solvivia.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which makes any later unbind call throw.
   */
  private LoginActivity target;

  /**
   * This and the six view fields below exist only so unbind can remove the listeners.
   */
  private View getCodeView;

  private View login1View;

  private View login2View;

  private View tvCodeLoginView;

  private View tvGoRegister1View;

  private View tvGoRegister2View;

  private View tvPawLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The same view serves as both the getCode field and a click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before its
    // posted reset runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, and onClick switches on its id to choose the action.
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login1, "field 'login1' and method 'onClick'");
    target.login1 = Utils.castView(view, R.id.login1, "field 'login1'", TextView.class);
    login1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a view of another type throws here, so the layout must contain every one of
    // these views.
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.passwordLogin, "field 'passwordLogin'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login2, "field 'login2' and method 'onClick'");
    target.login2 = Utils.castView(view, R.id.login2, "field 'login2'", TextView.class);
    login2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeLogin = Utils.findRequiredViewAsType(source, R.id.codeLogin, "field 'codeLogin'", ConstraintLayout.class);
    // Views with no field are looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both register links share onClick, which opens the same RegisterActivity for either one.
    view = Utils.findRequiredView(source, R.id.tv_goRegister1, "method 'onClick'");
    tvGoRegister1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goRegister2, "method 'onClick'");
    tvGoRegister2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the seven click targets; the layout switch happens in onClick.
    view = Utils.findRequiredView(source, R.id.tv_paw_login, "method 'onClick'");
    tvPawLoginView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The eight bound fields are nulled first, and the stored click views afterwards.
    target.etPhone = null;
    target.getCode = null;
    target.etPassword = null;
    target.login1 = null;
    target.passwordLogin = null;
    target.etCode = null;
    target.login2 = null;
    target.codeLogin = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    login1View.setOnClickListener(null);
    login1View = null;
    login2View.setOnClickListener(null);
    login2View = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvGoRegister1View.setOnClickListener(null);
    tvGoRegister1View = null;
    tvGoRegister2View.setOnClickListener(null);
    tvGoRegister2View = null;
    tvPawLoginView.setOnClickListener(null);
    tvPawLoginView = null;
  }
}
