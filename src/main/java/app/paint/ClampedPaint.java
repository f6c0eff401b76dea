/*
 * Paint that clamps alpha into 0..255 on every API level, ignores text-locale changes, and can be
 * built with a Porter-Duff transfer mode already applied.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class ClampedPaint extends Paint {
    @Override
    public final void setAlpha(int alpha) {
        // Below API 30, alpha is written through the color: the clamped value goes into the top
        // byte and RGB is kept, so 300 becomes 0xFF there.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            super.setColor(((Math.max(0, Math.min(255, alpha)) << 24)) | (color & 0x00FFFFFF));
        } else {
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        // Text locales are ignored.
    }

    public ClampedPaint() {}
    
    public ClampedPaint(int flags) {
        super(flags);
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(PorterDuff.Mode mode, int flags) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
