/*
 * Handles the yes and no buttons of a resend-feedback bottom sheet. Yes resends the report by id
 * through the view model and shows progress, or shows a no-internet alert when offline. No
 * dismisses the dialog.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.observers.ResultObserver
import app.question.callbacks.OptionViewBinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.OutDataModel

class FeedbackResendListener(private val fragment: FeedbackFragment, private val dialog: BottomSheetDialog, private val model: OutDataModel)
    : OptionViewBinder {
    override fun bindOptions(view: View, yes: AppCompatTextView?, no: AppCompatTextView?) {
        if(yes !=null && no==null) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the button is handled.
            if (!AppUtils.isNetworkAvailable(fragment.requireActivity())) {
                val context = fragment.requireActivity()
                AppUtils.showAlert(AppConstants.digitThree, context, null, fragment.resources.getString(R.string.app_name), fragment.resources.getString(R.string.msg_internet_unavailable_msg), false)
            } else {
                ProgressDialogManager.getInstance()?.showProgress(fragment.activity as Activity)
                val resentFeedbackLiveData: MutableLiveData<Any> = fragment.mViewModel.resentFeedbackLiveData(model.reportId)
                // The result goes to ResultObserver with code 6 and the fragment, observed under
                // the fragment's lifecycle.
                resentFeedbackLiveData.observe(fragment, ResultObserver(6, fragment))
            }
        }else if (no !=null && yes==null) {
            dialog.dismiss()
        }
    }
}
