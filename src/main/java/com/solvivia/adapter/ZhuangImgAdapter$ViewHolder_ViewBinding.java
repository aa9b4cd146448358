package com.solvivia.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_zhuang_img.
 */
public class ZhuangImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhuangImgAdapter.ViewHolder target;

  @UiThread
  public ZhuangImgAdapter$ViewHolder_ViewBinding(ZhuangImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.ivZhuang = Utils.findRequiredViewAsType(source, R.id.iv_zhuang, "field 'ivZhuang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhuang = null;
  }
}
