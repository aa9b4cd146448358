/*
 * Connects EwaiActivity's fields to views found under a root view. Each id is looked up, its type
 * is checked and the view is assigned to the activity. Three clickable views get debouncing
 * listeners that forward to onViewClicked. unbind undoes all of this once: it nulls the fields and
 * detaches the listeners.
 */
package com.solvivia.view.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class EwaiActivity_ViewBinding implements Unbinder {
  private EwaiActivity target;

  /**
   * These keep the clickable views so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View view7f08014b;

  private View view7f0800f5;

  private View view7f0800ed;

  @UiThread
  public EwaiActivity_ViewBinding(EwaiActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EwaiActivity_ViewBinding(final EwaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the error names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f08014b = view;
    // Uses ButterKnife's debouncing listener, which ignores rapid repeated clicks, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler, so a type-checked lookup is enough.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.ewaiType = Utils.findRequiredViewAsType(source, R.id.ewai_type, "field 'ewaiType'", TextView.class);
    target.ewaiGaosuEd = Utils.findRequiredViewAsType(source, R.id.ewai_gaosu_ed, "field 'ewaiGaosuEd'", EditText.class);
    target.ewaiTingEd = Utils.findRequiredViewAsType(source, R.id.ewai_ting_ed, "field 'ewaiTingEd'", EditText.class);
    target.ewaiBanEd = Utils.findRequiredViewAsType(source, R.id.ewai_ban_ed, "field 'ewaiBanEd'", EditText.class);
    target.ewaiDengEd = Utils.findRequiredViewAsType(source, R.id.ewai_deng_ed, "field 'ewaiDengEd'", EditText.class);
    target.ewaiLl = Utils.findRequiredViewAsType(source, R.id.ewai_ll, "field 'ewaiLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ewai_tv, "field 'ewaiTv' and method 'onViewClicked'");
    target.ewaiTv = Utils.castView(view, R.id.ewai_tv, "field 'ewaiTv'", TextView.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ewai2_tv, "field 'ewai2Tv' and method 'onViewClicked'");
    target.ewai2Tv = Utils.castView(view, R.id.ewai2_tv, "field 'ewai2Tv'", TextView.class);
    view7f0800ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After the first call target is null, so a second call throws IllegalStateException instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EwaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared.
    this.target = null;

    target.ivFinish = null;
    target.money = null;
    target.llMoney = null;
    target.ewaiType = null;
    target.ewaiGaosuEd = null;
    target.ewaiTingEd = null;
    target.ewaiBanEd = null;
    target.ewaiDengEd = null;
    target.ewaiLl = null;
    target.ewaiTv = null;
    target.ewai2Tv = null;

    // The listeners are detached so the views no longer reach the activity through onViewClicked.
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
  }
}
