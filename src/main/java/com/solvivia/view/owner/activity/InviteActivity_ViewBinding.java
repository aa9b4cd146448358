/*
 * Connects InviteActivity to its layout: the two display views fill the annotated fields, and
 * iv_finish gets a listener that calls onClick. unbind clears the fields and removes the listener.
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

/**
 * Binds the invitation code and QR image views and routes iv_finish to InviteActivity.onClick.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding was already cleared.
   */
  private InviteActivity target;

  private View ivFinishView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has a different type, so layout
    // mismatches fail at bind time.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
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
    InviteActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCode = null;
    target.ivQrcode = null;

    // Removing the listener drops its captured reference to the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
