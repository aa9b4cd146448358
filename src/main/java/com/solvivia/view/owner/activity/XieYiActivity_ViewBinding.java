/*
 * Binds XieYiActivity's web view and title into fields and attaches a debouncing click listener to
 * the back icon that calls onclick. The icon has no field, so only this binding keeps its
 * reference. unbind clears the two fields and that listener once and throws if called again.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  private View ivFinishView;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiActivity_ViewBinding(final XieYiActivity target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.xieyiName = Utils.findRequiredViewAsType(source, R.id.xieyi_name, "field 'xieyiName'", TextView.class);
    // The message names only the method because iv_finish has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onclick'");
    ivFinishView = view;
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
    XieYiActivity target = this.target;
    // Clearing target first makes a repeat call fail here rather than on the already-nulled view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.xieyiName = null;

    // The stored view is the only remaining handle on the back icon, so its listener is removed
    // through it.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
