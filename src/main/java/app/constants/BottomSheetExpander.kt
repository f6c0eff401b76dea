/*
 * Bottom sheet callback that asks the sheet to open fully as soon as the user starts dragging it;
 * slide offsets are ignored.
 */
package app.constants

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpander(private val behavior: BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Any drag, including a downward one, is answered with an expand request.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
