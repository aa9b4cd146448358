/*
 * Connects the two close buttons of CommitSuccessActivity to its onClick: the constructor finds
 * both views and attaches listeners that call onClick, and unbind detaches them.
 */
package com.solvivia.view.owner.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * CommitSuccessActivity binds no fields, only its two click targets.
 */
public class CommitSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; with no view fields to clear, it serves only as the already-cleared marker.
   */
  private CommitSuccessActivity target;

  private View ivFinishView;

  private View tvBackView;

  @UiThread
  public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, so a layout without either button fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured references to the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
