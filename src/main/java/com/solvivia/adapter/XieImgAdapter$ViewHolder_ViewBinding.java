package com.solvivia.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_xie_img.
 */
public class XieImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XieImgAdapter.ViewHolder target;

  @UiThread
  public XieImgAdapter$ViewHolder_ViewBinding(XieImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.ivXie = Utils.findRequiredViewAsType(source, R.id.iv_xie, "field 'ivXie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivXie = null;
  }
}
