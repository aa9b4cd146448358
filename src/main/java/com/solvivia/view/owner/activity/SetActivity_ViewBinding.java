/*
 * Attaches SetActivity's onClick handler to six views under a root view, and detaches it in
 * unbind. Each view is looked up as required, kept in its own field and given a debouncing
 * listener that forwards the click to the activity. Because SetActivity has no bound fields,
 * nothing is assigned into the activity itself.
 */
package com.solvivia.view.owner.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Views kept for unbind, in field order: iv_finish, rl_up_info, rl_up_pw, rl_about_us,
   * rl_logout, rl_cancellation.
   */
  private View view7f08014b;

  private View view7f080251;

  private View view7f080252;

  private View view7f080244;

  private View view7f080249;

  private View view7f080246;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, so the layout must contain all six.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view7f08014b = view;
    // Each debounced listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_up_info, "method 'onClick'");
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_up_pw, "method 'onClick'");
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
    view7f080249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "method 'onClick'");
    view7f080246 = view;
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
    // Only this binding's target reference is cleared, as there are no activity fields to null; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener stops the rows from forwarding clicks to the activity.
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
  }
}
