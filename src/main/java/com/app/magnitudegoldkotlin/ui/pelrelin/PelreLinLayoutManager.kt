/*
 * Lays out the fragment's list vertically and, once each layout pass completes, logs the range of
 * visible rows and dismisses the shared progress dialog, so the dialog stays up until the list has
 * first been drawn.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.ProgressDialogManager

internal class PelreLinLayoutManager (private val fragment: PelreLinFragment) :
    LinearLayoutManager(fragment.context, VERTICAL, false)
{
    private val position = 0

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val testFirst: Int = findFirstVisibleItemPosition()
        val testLast: Int = findLastVisibleItemPosition()
        Log.d("testPosition-" + position, "$testFirst <-> $testLast")

        // The activity is null while the fragment is detached, and then no dismissal is attempted.
        val activity: Activity? = fragment.activity
        if (activity != null) {
            // Creates the shared manager on first use so the dismiss call below always has an
            // instance.
            if (ProgressDialogManager.instance == null) ProgressDialogManager.instance     = ProgressDialogManager()  //Singleton
            val progressDialogManager:               ProgressDialogManager?                = ProgressDialogManager.instance
                progressDialogManager?.dismissProgress(activity)
        }
    }

}
