/*
 * Connects UserOtherActivity to its layout views. The constructor looks up four required views by
 * id and casts each into the matching activity field. It gives each one a debouncing click
 * listener that forwards to onClick. It keeps its own references to those views so that unbind can
 * later clear both the activity fields and the listeners. A binding is single-use: once unbind has
 * run, calling it again throws.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class UserOtherActivity_ViewBinding implements Unbinder {
  private UserOtherActivity target;

  private View ivFinishView;
  private View rlServiceAgreementView;
  private View rlPrivacyAgreementView;
  private View rlFeesView;

  /**
   * Searches from the window's decor view; findRequiredView throws if an id is absent, so the
   * content view must already be set when this runs.
   */
  @UiThread
  public UserOtherActivity_ViewBinding(UserOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOtherActivity_ViewBinding(final UserOtherActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    // Kept apart from the activity field so unbind can still remove the listener after it has
    // nulled that field.
    ivFinishView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start the
    // same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_agreement, "field 'rlServiceAgreement' and method 'onClick'");
    target.rlServiceAgreement = Utils.castView(view, R.id.rl_service_agreement, "field 'rlServiceAgreement'", RelativeLayout.class);
    rlServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_agreement, "field 'rlPrivacyAgreement' and method 'onClick'");
    target.rlPrivacyAgreement = Utils.castView(view, R.id.rl_privacy_agreement, "field 'rlPrivacyAgreement'", RelativeLayout.class);
    rlPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fees, "field 'rlFees' and method 'onClick'");
    target.rlFees = Utils.castView(view, R.id.rl_fees, "field 'rlFees'", RelativeLayout.class);
    rlFeesView = view;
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
    UserOtherActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails fast
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.rlServiceAgreement = null;
    target.rlPrivacyAgreement = null;
    target.rlFees = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlServiceAgreementView.setOnClickListener(null);
    rlServiceAgreementView = null;
    rlPrivacyAgreementView.setOnClickListener(null);
    rlPrivacyAgreementView = null;
    rlFeesView.setOnClickListener(null);
    rlFeesView = null;
  }
}
