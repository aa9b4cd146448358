package com.solvivia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image loading helpers.
 */
public class ImageFactory {

    /**
     * Decodes the image file at path for display. Returns null when it cannot be decoded.
     */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
