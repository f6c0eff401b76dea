/*
 * Observes the LiveData of a remove-statistics request. It keeps the row's position and model so
 * that the single reply can update them in place.
 */
package app.contact

import androidx.lifecycle.Observer
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.data.MainModel
import com.talvatec.data.OutDataModel

/**
 * Reply to a remove-from-statistics request of a feedback row: on success the row's IsDisable flag
 * flips and row [position] is redrawn; a server message is shown as a toast instead.
 */
class RemoveStatisticsObserver(
    private val position: Int,
    private val fragment: FeedbackFragment,
    private val model: OutDataModel
) : Observer<MainModel?> {
    override fun onChanged(value: MainModel?) {
        // Dismissed before any check, so a null or failing reply still clears the dialog.
        // requireActivity throws if the fragment is no longer attached when the reply arrives.
        ProgressDialogManager.instance.dismissProgress(fragment.requireActivity())
        if (value == null) return
        // A true result is taken as an error reply, and the row is left untouched.
        if (AppUtils.handleServerMessage(fragment.requireActivity(), value.status, value.errorCode, value.errorText.toString())) {
            AppUtils.showShortToast(fragment.requireActivity(), value.errorText)
        } else {
            // Mutates the shared model directly. notifyItemChanged then rebinds only that row, so
            // position must still point at this model.
            model.isDisable = !model.isDisable
            fragment.feedbackAdapter?.notifyItemChanged(position)
        }
    }
}
