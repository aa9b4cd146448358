/*
 * Connects XieActivity's annotated view fields and its onViewClicked handler to its layout, and
 * releases them on unbind. Six fields are assigned from required views under the given root.
 * iv_finish and xie_tv also get a debounced listener that forwards to target.onViewClicked, and
 * they are kept here so that unbind can detach it.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class XieActivity_ViewBinding implements Unbinder {
  private XieActivity target;

  private View view7f08014b;

  private View view7f08032b;

  @UiThread
  public XieActivity_ViewBinding(XieActivity target) {
    // The activity window's decor view serves as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieActivity_ViewBinding(final XieActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv, tv3, xie_ry and xie_rl are only assigned and take no clicks, so no reference to them is
    // kept.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.xieRy = Utils.findRequiredViewAsType(source, R.id.xie_ry, "field 'xieRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xie_tv, "field 'xieTv' and method 'onViewClicked'");
    target.xieTv = Utils.castView(view, R.id.xie_tv, "field 'xieTv'", TextView.class);
    view7f08032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xieRl = Utils.findRequiredViewAsType(source, R.id.xie_rl, "field 'xieRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieActivity target = this.target;
    // Unbinding twice raises an exception instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tv = null;
    target.tv3 = null;
    target.xieRy = null;
    target.xieTv = null;
    target.xieRl = null;

    // Detaching the listeners drops the references from these views back to the activity.
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f08032b.setOnClickListener(null);
    view7f08032b = null;
  }
}
