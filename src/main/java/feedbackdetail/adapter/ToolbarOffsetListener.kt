/*
 * Watches the app bar's offset and switches the fragment's header between two states. When the bar
 * is fully collapsed, it shows the user icon and establishment text and sets the toolbar title to
 * the fragment's pendingMessage. It hides those views and blanks the title once the bar leaves
 * that position.
 */
package feedbackdetail.adapter

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.databinding.FeedbackDetailBinding

class ToolbarOffsetListener(
    private val fragment: FeedbackDetailFragment
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * -1 marks the range as not yet read; totalScrollRange is read on the first callback and then
     * kept.
     */
    private var scrollRange = -1
    private var expanded = true

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.totalScrollRange
        }

        // verticalOffset runs from 0 down to minus the range, so a range of 300 and an offset of
        // -300 sum to 0. The expanded flag makes the hide branch run once per departure, not on
        // every scroll step.
        if (scrollRange + verticalOffset == 0) {
            (fragment.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon.setVisibility(View.VISIBLE)
            (fragment.binding as FeedbackDetailBinding).establishmentText.setVisibility(View.VISIBLE)
            expanded = true
            (fragment.binding as FeedbackDetailBinding).toolbar.setTitle(fragment.pendingMessage)
        } else if (expanded) {
            (fragment.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon.setVisibility(View.GONE)
            (fragment.binding as FeedbackDetailBinding).establishmentText.setVisibility(View.GONE)
            expanded = false
            (fragment.binding as FeedbackDetailBinding).toolbar.setTitle("")
        }
    }
}
