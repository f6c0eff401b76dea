/*
 * Handles the yes and no buttons of a delete-feedback bottom sheet. Yes starts a delete through
 * the fragment's view model, or shows a no-internet alert when offline. No dismisses the dialog.
 * DeleteFeedbackObserver receives the result along with the in flag, index, model and position
 * given to this listener.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.feedback.DeleteFeedbackObserver
import app.question.callbacks.OptionViewBinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.OutDataModel

class FeedbackDeleteListener(
    private val fragment: FeedbackFragment, private val model: OutDataModel, private val index: Int,
    private val isIn: Boolean, private val position: Int, private val dialog: BottomSheetDialog
) : OptionViewBinder {
    override fun bindOptions(view: View, yes: AppCompatTextView?, no: AppCompatTextView?) {
        // Exactly one view must be non-null; if both or neither are, nothing happens.
        if (yes !=null && no==null) {
            if (!AppUtils.isNetworkAvailable(fragment.activity)) {
                val context = fragment.requireActivity()
                AppUtils.showAlert(AppConstants.digitThree, context, null, fragment.resources.getString(R.string.app_name), fragment.resources.getString(R.string.msg_internet_unavailable_msg), false)
            } else {
                // The progress dialog opens before the request, and this class never hides it.
                ProgressDialogManager.getInstance()?.showProgress(fragment.activity as Activity)
                val callID = fragment.appUserId
                val deleteFeedbackResponse = fragment.mViewModel.deleteFeedbackResponse(callID, model.isOut, model.reportId)
                // Observing with the fragment as owner stops delivery once the fragment's
                // lifecycle is destroyed.
                deleteFeedbackResponse.observe(fragment,DeleteFeedbackObserver(fragment, isIn,index, model, position))
            }
        } else if(yes ==null && no!=null) {
            dialog.dismiss()
        }
    }
}
