/*
 * Glide bitmap transformation that returns a blurred copy of the loaded image, computed with the
 * RenderScript blur intrinsic. The RenderScript context is created once per instance from the
 * activity and reused by every transform call. Each call creates and destroys its own allocations
 * and script.
 */
package app.constants;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import app.observers.BaseActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {
    public RenderScript renderScript;

    public BlurTransformation(BaseActivity activity) {
        renderScript = RenderScript.create(activity);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same fixed key, and the key does not encode the radius, so
        // Glide's disk cache treats any result of this class as the same transformation.
        messageDigest.update("blur transformation".getBytes());
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Works on a mutable ARGB_8888 copy because the U8_4 element expects four 8-bit channels
        // and the blurred pixels are written back into this bitmap. The pool and target size are
        // not used.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(
                renderScript,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setInput(input);

        // The blur intrinsic accepts radii above 0 and up to 25.
        script.setRadius(20f);

        script.forEach(output);

        // The result is copied back into the bitmap before the allocations are destroyed, because
        // destroying them first would lose it.
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        script.destroy();

        return blurredBitmap;
    }
}
