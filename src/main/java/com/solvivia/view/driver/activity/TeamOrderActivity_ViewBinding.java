/*
 * Finds TeamOrderActivity's views under a root view, stores them in the activity's fields, and
 * wires the finish button and the two tab labels to the activity's onClick(View). The two totals
 * and the two lists are bound as fields only. unbind() may run once: it nulls the fields and
 * removes the three listeners through the references kept here.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class TeamOrderActivity_ViewBinding implements Unbinder {
  private TeamOrderActivity target;

  /**
   * Kept only so unbind() can detach the listeners on the three clickable views.
   */
  private View view7f08014b;

  private View view7f080308;

  private View view7f0802f7;

  @UiThread
  public TeamOrderActivity_ViewBinding(TeamOrderActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamOrderActivity_ViewBinding(final TeamOrderActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id makes findRequiredView throw, with a message naming the field and method it
    // was needed for.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f08014b = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a repeat that arrives before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZhi = Utils.findRequiredViewAsType(source, R.id.tv_zhi, "field 'tvZhi'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhijie, "field 'tvZhijie' and method 'onClick'");
    target.tvZhijie = Utils.castView(view, R.id.tv_zhijie, "field 'tvZhijie'", TextView.class);
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie' and method 'onClick'");
    target.tvJianjie = Utils.castView(view, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two lists get no listeners, so unbind() only nulls their fields.
    target.rvZhi = Utils.findRequiredViewAsType(source, R.id.rv_zhi, "field 'rvZhi'", RecyclerView.class);
    target.rvJian = Utils.findRequiredViewAsType(source, R.id.rv_jian, "field 'rvJian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamOrderActivity target = this.target;
    // A null target means unbind() already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvZhi = null;
    target.tvJian = null;
    target.tvZhijie = null;
    target.tvJianjie = null;
    target.rvZhi = null;
    target.rvJian = null;

    // Removing the listeners drops the views' hold on target through the anonymous listeners.
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
  }
}
