/*
 * Links PelreLinFragment's warranty inputs to the fragment's view model and save flow.
 * onInputChanged looks up warranty data for a typed serial number and hands the result to a
 * RowRefreshAction observed with the fragment as lifecycle owner. bindInput runs
 * EditorActionCoroutine off the main thread and, in auto-save mode, saves the question and
 * refreshes the form. bindOptions repeats the parse-and-finish check of PelreLinActions.
 */
package app.pelrelin.handlers

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.RowRefreshAction
import app.question.callbacks.InputTextListener
import app.question.callbacks.OptionViewBinder
import app.question.callbacks.QuestionInputBinder
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import com.talvatec.data.QuestionModel
import com.microsoft.identity.common.java.util.h_2

/**
 * Fragment-owned handler for warranty input and option actions.
 */
class WarrantyActions(
    val fragment: PelreLinFragment
) : QuestionInputBinder,
    InputTextListener,
    OptionViewBinder {

    override fun onInputChanged(queModel: QuestionModel?, editText: AppCompatEditText) {
        queModel!!
        val serialNumber = editText.text.toString()
        // An empty field shows an alert instead of looking anything up.
        if (serialNumber.isNotEmpty()) {
            // When offline, a non-empty serial does nothing at all: no progress dialog, no lookup
            // and no message.
            if (AppUtils.isNetworkAvailable(fragment.mActivity)) {
                fragment.mActivity?.let { ProgressDialogManager.getInstance().showProgress(it) }
                // The code 7 is passed through to RowRefreshAction along with the fragment and
                // model.
                fragment.mViewModel.getWarrantyInfo(serialNumber)
                    .observe(fragment, RowRefreshAction(fragment, queModel, 7))
            }
        } else {
            fragment.mActivity?.let { activity ->
                val title = activity.resources.getString(R.string.app_name)
                // The message is the please-enter text, a space, the question title and a period.
                // For a title Serial, it ends with " Serial.".
                var content = activity.resources.getString(R.string.msg_Please_enter)
                content = "$content ${queModel.questionTitle}."
                AppUtils.showAlert(AppConstants.digitThree, activity, null, title, content, false)
            }
        }
    }

    /**
     * Shows progress, then starts EditorActionCoroutine on the IO dispatcher. In auto-save mode,
     * the save and form refresh run right after that start call returns.
     */
    override fun bindInput(queModel: QuestionModel?, editText: AppCompatEditText) {
        // A null model throws before the progress dialog is shown.
        queModel!!
        fragment.mActivity?.let { ProgressDialogManager.getInstance().showProgress(it) }
        CoroutineScope(Dispatchers.IO).launch {
            EditorActionCoroutine(queModel, fragment).execute()
        }
        if (fragment.isAutoSave) {
            fragment.updateQuestion(queModel)
            fragment.refreshForm()
        }
    }

    /**
     * Same check as in PelreLinActions, but a missing activity skips finishing instead of
     * throwing.
     */
    override fun bindOptions(view: View, activityListClicks: AppCompatTextView?, quantityClicks: AppCompatTextView?) {
        if (view === activityListClicks && quantityClicks == null) {
            fragment.parsedData = h_2.i0(fragment.sourceData)
            fragment.parsedData?.let { fragment.mActivity?.let { activity -> AppUtils.finishWithTransition(activity) } }
        }
    }
}
