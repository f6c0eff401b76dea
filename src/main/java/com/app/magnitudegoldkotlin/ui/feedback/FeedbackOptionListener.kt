/*
 * Handles the sync prompt on the feedback screen, where one button means sync now and the other
 * means sync later. Sync now either sends the sync request directly or opens SyncActivity. Sync
 * later saves that choice and calls onSyncNowClicked. It then refreshes the list from the local
 * database when offline, or updates the sync message when online.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.db.ContactDbHelper.getFeedbackListOut
import app.db.ContactDbHelper.getUnresolvedFeedbackList
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.talvatec.R

class FeedbackOptionListener(private val mode: Int, private val count: Int, private val fragment: FeedbackFragment) : OptionViewBinder {
    override fun bindOptions(view: View, optionSync: AppCompatTextView?, optionSyncLater: AppCompatTextView?) {
        if (optionSync !=null && optionSyncLater==null) {
            try {
                // Only mode 0 with at least one pending item (count > 0) syncs in place. Mode 0
                // with count 0, or any other mode, marks the fragment for refresh and opens
                // SyncActivity.
                if (mode == 0 && count > 0) {
                    FeedbackFragment.sendSyncFormRequest(fragment)
                    ProgressDialogManager.getInstance()?.showProgress(fragment.activity as Activity)
                }else {
                    fragment.needsRefresh = true
                    AppUtils.openActivity(fragment.activity!!, SyncActivity::class.java)
                }
            } catch (e: Exception) {
                // The alert shows the exception's message, or empty text if it has none, and
                // appears only while the fragment still has an activity.
                fragment.activity?.let { AppUtils.showAlert(AppConstants.digitThree, it, null, fragment.mActivity.resources.getString(R.string.app_name), e.message.orEmpty(), false) }
            }
        }else if(optionSync==null && optionSyncLater!=null) {
            // The sync-later flag is saved before the list is refreshed.
            AppUtils.putPreference(fragment.activity, AppConstants.syncLaterKey, true)
            val defaultSort = FeedbackFragment.defaultSort
            fragment.onSyncNowClicked()
            // The following steps use the fragment's activity and views, so they are skipped once
            // the fragment is detached.
            if (fragment.activity == null || !fragment.isAdded) {
                return
            }
            if (!AppUtils.isNetworkAvailable(fragment.activity)) {
                val context = fragment.requireActivity()
                fragment.statusFilterText = fragment.advanceFilter.status
                fragment.binding.emptyText.visibility = View.VISIBLE
                // The match is case-sensitive (ignoreCase false). A status such as "Unresolved
                // only" loads the unresolved list, and "unresolved" loads the full out list.
                if (fragment.statusFilterText.contains("Unresolved", false)) {
                    fragment.showFeedbackList(getUnresolvedFeedbackList(fragment.activityId))
                } else {
                    fragment.showFeedbackList(getFeedbackListOut(fragment.activityId))
                }
            } else {
                // Online, the empty text is shown and the sync message is refreshed rather than
                // the list.
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.updateSyncMessage()

            }
        }
    }

}
