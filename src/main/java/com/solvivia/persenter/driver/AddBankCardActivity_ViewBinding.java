/*
 * Connects AddBankCardActivity's views to its fields and click handler, and undoes that in unbind.
 * The constructor looks up each id in the source view and fails if one is missing or has the wrong
 * type. It routes clicks on iv_finish and btn_addbank_confrim to target.onclick through
 * DebouncingOnClickListener.
 */
package com.solvivia.persenter.driver;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * view7f08014b holds the iv_finish view and view7f080079 the confirm button; both are kept so
   * unbind can remove their listeners.
   */
  private View view7f08014b;

  private View view7f080079;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etAddBankName = Utils.findRequiredViewAsType(source, R.id.et_add_bank_name, "field 'etAddBankName'", EditText.class);
    target.etAddBankNo = Utils.findRequiredViewAsType(source, R.id.et_add_bank_no, "field 'etAddBankNo'", EditText.class);
    target.etAddUserName = Utils.findRequiredViewAsType(source, R.id.et_add_user_name, "field 'etAddUserName'", EditText.class);
    target.etAddBankPhone = Utils.findRequiredViewAsType(source, R.id.et_add_bank_phone, "field 'etAddBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onclick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addbank_confrim, "method 'onclick'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws because the first one cleared target. target is nulled before the
    // fields are, so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddBankName = null;
    target.etAddBankNo = null;
    target.etAddUserName = null;
    target.etAddBankPhone = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
  }
}
