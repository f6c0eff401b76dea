/*
 * Handles the yes and no buttons of a remove-feedback bottom sheet. Yes calls the view model with
 * the report id, shows progress, and observes the result with FeedbackResponseObserver, passing
 * the model, its list position and the value 1. It shows a no-internet alert instead when offline.
 * No only dismisses the dialog.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.feedback.FeedbackResponseObserver
import app.question.callbacks.OptionViewBinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.OutDataModel

class FeedbackRemoveListener(
    private val position: Int, private val fragment: FeedbackFragment,
    private val dialog: BottomSheetDialog, private val model: OutDataModel
)
    : OptionViewBinder {
    override fun bindOptions(view: View, yes: AppCompatTextView?, no: AppCompatTextView?) {
        // Exactly one view must be non-null; if both or neither are, nothing happens.
        if (yes !=null && no==null) {
            val defaultSort = FeedbackFragment.defaultSort
            if (!AppUtils.isNetworkAvailable(fragment.activity)) {
                val context = fragment.requireActivity()
                AppUtils.showAlert(AppConstants.digitThree, context, null, fragment.resources.getString(R.string.app_name), fragment.resources.getString(R.string.msg_internet_unavailable_msg), false)
            } else {
                // The progress dialog opens before the request, and this class never hides it.
                ProgressDialogManager.getInstance()?.showProgress(fragment.activity as Activity)
                val removeResponseLiveData: MutableLiveData<Any> = fragment.mViewModel.removeResponseLiveData(model.reportId)
                // The observer is bound to the fragment's lifecycle, so a result arriving after
                // the fragment is destroyed is not delivered.
                removeResponseLiveData.observe(fragment, FeedbackResponseObserver(fragment, model, position, 1))
            }
        }else if (no !=null && yes==null) {
            dialog.dismiss()
        }
    }
}
