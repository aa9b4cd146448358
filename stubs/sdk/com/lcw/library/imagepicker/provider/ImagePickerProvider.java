package com.lcw.library.imagepicker.provider;

import android.content.Context;

/**
 * Stand-in for the lcw imagepicker library (the gallery): names the FileProvider authority the
 * camera photos are shared through, "<package>.imagepicker.provider". The app's manifest
 * declares a FileProvider with that authority.
 */
public class ImagePickerProvider {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".imagepicker.provider";
    }
}
