/*
 * Applies the Next and Previous button rules when the user swipes the slides of
 * StartTellUsActivity. On each page selection it changes that activity's button visibility and
 * snackbar. Scroll callbacks are ignored.
 */
package com.app.magnitudegoldkotlin.ui.tellus

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talvatec.data.ModelActivitySlides

/**
 * Keeps the slide buttons in step with swipes the way Next and Previous do: no Previous on the
 * first slide, and the Got It prompt instead of Next on the last.
 */
class SlidePageChangeListener(
    private val activity: StartTellUsActivity,
    private val slides: ArrayList<ModelActivitySlides>?
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val count = slides?.size ?: 0
        // With no slides, a null list or a single slide, the buttons are left as they are.
        if (count <= 1) return
        activity.binding.previousButton.visibility = if (position == 0) View.GONE else View.VISIBLE
        // For example, with 4 slides, page 3 is the last: Next is hidden and the Got It prompt is
        // shown. Any other page dismisses a prompt left over from the last page.
        if (position == count - 1) {
            activity.binding.nextButton.visibility = View.GONE
            activity.showGotItSnackbar()
        } else {
            activity.binding.nextButton.visibility = View.VISIBLE
            activity.snackbar?.dismiss()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
