/*
 * Binds MyDriverActivity's list and refresh views by id and routes clicks on iv_finish and
 * collect_driver to its onClick through debouncing listeners. The two click views are kept only so
 * unbind can remove their listeners. unbind also nulls the two fields and throws if the bindings
 * were already cleared.
 */
package com.solvivia.view.owner.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class MyDriverActivity_ViewBinding implements Unbinder {
  private MyDriverActivity target;

  private View finishClick;
  private View collectDriverClick;

  @UiThread
  public MyDriverActivity_ViewBinding(MyDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDriverActivity_ViewBinding(final MyDriverActivity target, View source) {
    this.target = target;

    View view;
    // These two views are bound only as fields. findRequiredViewAsType throws if either id is
    // missing or the view has a different class.
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    target.swipeDriver = Utils.findRequiredViewAsType(source, R.id.swipe_driver, "field 'swipeDriver'", SwipeRefreshLayout.class);
    // Both buttons call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_driver, "method 'onClick'");
    collectDriverClick = view;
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
    MyDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw above.
    this.target = null;

    target.rvDriver = null;
    target.swipeDriver = null;

    finishClick.setOnClickListener(null);
    finishClick = null;
    collectDriverClick.setOnClickListener(null);
    collectDriverClick = null;
  }
}
