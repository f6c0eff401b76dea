package app.constants

import android.graphics.drawable.Drawable
import app.image.RequestListener
import app.image.load.GlideException

class DrawableLoadListener : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable) {

    }

    /**
     * Success needs no action; a failure only logs its causes.
     */
    override fun onLoadFailed(e: GlideException?) {
        e?.logCauses()
    }
}
