/*
 * Connects WalletActivity's annotated fields and its onClick handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required view under the given root and
 * assigns the five TextView and RecyclerView fields. It also attaches a debounced listener that
 * forwards to target.onClick on the five clickable views. Those clickable views are kept in
 * private fields so that unbind can detach their listeners after it clears the activity's fields.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the bindings as already released.
   */
  private WalletActivity target;

  private View view7f0802e5;

  private View view7f080303;

  private View view7f0802fe;

  private View view7f08014b;

  private View view7f080083;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // When no root is given, the activity window's decor view is searched, since it contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method that need the view. It is used in the error
    // raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouru, "field 'tvShouru' and method 'onClick'");
    target.tvShouru = Utils.castView(view, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv_wallte and tv_money are only assigned and get no listener, so no reference to them is
    // kept for unbind.
    target.rvWallte = Utils.findRequiredViewAsType(source, R.id.rv_wallte, "field 'rvWallte'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // iv_finish and btn_tixian have no field in the activity. They appear here only as click
    // sources.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onClick'");
    view7f080083 = view;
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
    WalletActivity target = this.target;
    // A second unbind is refused with an exception rather than being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvTixian = null;
    target.tvShouru = null;
    target.rvWallte = null;
    target.tvMoney = null;

    // Removing the listeners drops each view's path back to the activity through its anonymous
    // listener.
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
