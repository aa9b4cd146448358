package com.solvivia.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.solvivia.apps.MyApp;

/**
 * The image picker's image loader, backed by Glide.
 */
public class GlideLoader implements ImageLoader {

    /**
     * A grid thumbnail: cropped to the cell, decoded as RGB_565 to save memory.
     */
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565))
                .into(imageView);
    }

    /**
     * The full-size preview: the whole image, uncropped.
     */
    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(MyApp.myApp).clearMemory();
    }
}
