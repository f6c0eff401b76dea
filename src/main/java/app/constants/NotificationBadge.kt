/*
 * Replaces the given image view's drawable once, during construction. No field is kept, so later
 * changes to the badge go through the view's drawable and not through this object.
 */
package app.constants

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.talvatec.R

/**
 * The home toolbar's notification icon as a bell with a count badge: the icon gets the
 * ic_notification_badge layer list, whose ic_badge layer the home screen's setBadgeCount fills.
 */
class NotificationBadge(context: Context, icon: AppCompatImageView) {
    init {
        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notification_badge))
    }
}
