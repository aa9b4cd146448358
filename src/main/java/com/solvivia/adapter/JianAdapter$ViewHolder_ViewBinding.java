/*
 * Looks up the four views of a team row by id, stores them in the JianAdapter.ViewHolder fields,
 * and clears them on unbind. The constructor fills every field before the holder is used. unbind
 * drops the target reference first, so a second call throws instead of clearing twice.
 */
package com.solvivia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_jian.
 */
public class JianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JianAdapter.ViewHolder target;

  @UiThread
  public JianAdapter$ViewHolder_ViewBinding(JianAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran and the fields were nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
  }
}
