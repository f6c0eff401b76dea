/*
 * Holds caches for fonts and images, a default font suffix, and the AssetManager of the View that
 * the drawable callback must be. When the callback is not a View, a warning is logged and assets
 * stays null.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

public final class AnimationAssets {
    public final MutablePair helper = new MutablePair();
    public final AssetManager assets;
    public final HashMap fontCache = new HashMap();
    public final HashMap imageCache = new HashMap();
    public String fontExtension = ".ttf";

    public AnimationAssets(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
            return;
        }
        this.assets = ((View) callback).getContext().getAssets();
    }

}
