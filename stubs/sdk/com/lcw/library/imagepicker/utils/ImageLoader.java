package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Stand-in for the lcw imagepicker library (the gallery): how the picker would load images into
 * its grid and preview. The app's loader implements it; the stand-in picker hands the choice to
 * the system gallery, so it only keeps the loader.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
