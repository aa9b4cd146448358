/*
 * Binds the four route-detail text views of PathPlanActivity from the decor view or a given root.
 * It also sends iv_finish clicks to the activity's onClick through a debouncing listener. unbind
 * must be called only once: it nulls those fields, detaches the listener and drops the stored
 * view.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class PathPlanActivity_ViewBinding implements Unbinder {
  private PathPlanActivity target;

  private View view2131231051;

  @UiThread
  public PathPlanActivity_ViewBinding(PathPlanActivity target) {
    // Searches the window's decor view, so the layout must already be in place when this
    // constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathPlanActivity_ViewBinding(final PathPlanActivity target, View source) {
    this.target = target;

    View view;
    target.pathDetails = Utils.findRequiredViewAsType(source, R.id.path_details, "field 'pathDetails'", TextView.class);
    target.pathAddress = Utils.findRequiredViewAsType(source, R.id.path_address, "field 'pathAddress'", TextView.class);
    target.pathMeter = Utils.findRequiredViewAsType(source, R.id.path_meter, "field 'pathMeter'", TextView.class);
    target.pathMin = Utils.findRequiredViewAsType(source, R.id.path_min, "field 'pathMin'", TextView.class);
    // iv_finish is wanted only for its click, so no field is set. The view is stored only so that
    // unbind can later remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target first, so a repeated call hits the null-check and throws instead of running
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PathPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathDetails = null;
    target.pathAddress = null;
    target.pathMeter = null;
    target.pathMin = null;

    // The anonymous listener captures the activity. Removing it here stops the view from keeping
    // the activity alive after unbinding.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
