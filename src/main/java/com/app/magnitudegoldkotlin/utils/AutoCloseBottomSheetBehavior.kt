/*
 * Extends the material bottom-sheet behavior so that a touch-down landing outside the sheet's
 * visible bounds, while the sheet is expanded, sets it to the collapsed state.
 */
package com.app.magnitudegoldkotlin.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * This class implements a BottomSheetBehaviour where tapping outside of the bottom sheet content collapses the expanded bottom sheet.
 */
class AutoCloseBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) :
    BottomSheetBehavior<V>(context, attrs) {
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && state == STATE_EXPANDED) {
            val outRect = Rect()
            child.getGlobalVisibleRect(outRect)
            // The event's raw position is compared with the child's global visible rectangle, so
            // any touch outside that rectangle counts as outside the sheet.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                state = STATE_COLLAPSED
        }
        // Only the state is changed above, and the event is always handed to the base behavior, so
        // the tap is not consumed here.
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
