/*
 * Keeps the image folder path, the asset map keyed by id, and the application context of a View
 * callback. setBitmap writes bitmaps into the map's assets under one class-wide lock.
 */
package app.assets;

import com.airbnb.lottie.LottieImageAsset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetDelegate {
    public static final Object lock = new Object();
    public final Map<String, LottieImageAsset> assetMap;
    public final String folder;
    public final Context context;

    public ImageAssetDelegate(Drawable.Callback callback, String imageAssetsFolder, com.airbnb.lottie.ImageAssetDelegate delegate, Map<String, LottieImageAsset> model) {
        // A non-empty folder gets a trailing slash, so "images" becomes "images/". A null or empty
        // folder is kept as it is.
        if (!TextUtils.isEmpty(imageAssetsFolder) && imageAssetsFolder.charAt(imageAssetsFolder.length() - 1) != '/') {
            imageAssetsFolder = imageAssetsFolder + '/';
        }

        folder = imageAssetsFolder;
        assetMap = model;
        if (!(callback instanceof View)) {
            this.context = null;
        } else {
            this.context = ((View) callback).getContext().getApplicationContext();
        }
    }

    /**
     * The lock is static, so writes from all instances run one at a time. An id that is not in the
     * map makes get return null, and the call then throws a NullPointerException.
     */
    public final void setBitmap(Bitmap bitmap, String id) {
        synchronized (lock) {
            assetMap.get(id).setBitmap(bitmap);
        }
    }
}
