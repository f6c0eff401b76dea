/*
 * Glide target that receives a loaded drawable only to measure it, storing its intrinsic width and
 * height in the given CameraActivity's pendingCount and retryCount fields.
 */
package app.constants

import android.graphics.drawable.Drawable
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableSizeTarget(private val activity: CameraActivity) :
    CustomTarget<Drawable?>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        // now you have your measured width and height here
        activity.pendingCount = resource.intrinsicWidth;
        // Intrinsic sizes are -1 for drawables that have no fixed size, such as color drawables.
        activity.retryCount = resource.intrinsicHeight;
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
