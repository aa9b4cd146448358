package com.solvivia.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivia.R;

/**
 * Fills and clears the ViewHolder's view fields for item_goods_img.
 */
public class GoodsImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsImgAdapter.ViewHolder target;

  @UiThread
  public GoodsImgAdapter$ViewHolder_ViewBinding(GoodsImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if an id is missing or has another view type.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
  }
}
