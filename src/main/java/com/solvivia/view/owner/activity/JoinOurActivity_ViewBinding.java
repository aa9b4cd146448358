/*
 * Connects JoinOurActivity's annotated fields to views found by id under a root view, and connects
 * three clickable views to its onClick. The constructor runs after the layout is set and fills
 * every field. unbind runs once afterwards and clears the fields and listeners, so the activity no
 * longer holds the views.
 */
package com.solvivia.view.owner.activity;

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

/**
 * Binds both panels of JoinOurActivity (franchisee page and application form) and routes three
 * clickable views to onClick.
 */
public class JoinOurActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also how a second unbind is detected.
   */
  private JoinOurActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivFinishView;

  private View ivJoinPicView;

  private View btnJoinSubmitView;

  @UiThread
  public JoinOurActivity_ViewBinding(JoinOurActivity target) {
    // With the window's decor view as the root, ids are looked up across the whole window, not one
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinOurActivity_ViewBinding(final JoinOurActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.llJoinVip = Utils.findRequiredViewAsType(source, R.id.ll_join_vip, "field 'llJoinVip'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llJoinApply = Utils.findRequiredViewAsType(source, R.id.ll_join_apply, "field 'llJoinApply'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_join_pic, "field 'ivJoinPic' and method 'onClick'");
    target.ivJoinPic = Utils.castView(view, R.id.iv_join_pic, "field 'ivJoinPic'", ImageView.class);
    ivJoinPicView = view;
    // ButterKnife's debouncing listener drops further clicks until the main looper runs again, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etJoinName = Utils.findRequiredViewAsType(source, R.id.et_join_name, "field 'etJoinName'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'etIndustry'", EditText.class);
    // Only a click target with no field, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_submit, "method 'onClick'");
    btnJoinSubmitView = view;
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
    JoinOurActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJoinVip = null;
    target.ivHead = null;
    target.tvName = null;
    target.llJoinApply = null;
    target.ivJoinPic = null;
    target.etJoinName = null;
    target.etProvince = null;
    target.etCity = null;
    target.etArea = null;
    target.etContacts = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etIndustry = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivJoinPicView.setOnClickListener(null);
    ivJoinPicView = null;
    btnJoinSubmitView.setOnClickListener(null);
    btnJoinSubmitView = null;
  }
}
