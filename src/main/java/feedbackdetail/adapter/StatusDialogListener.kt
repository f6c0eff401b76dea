/*
 * Handles the status-change dialog buttons for a row of FeedbackStatusAdapter. When only a
 * continue button is given, it builds a ModelReqStatus from the report, the fragment's user and
 * location, and the clicked status, then sends it through the api's statusUpdate. The reply goes
 * into a fresh LiveData observed by a SyncResponseCallback bound to the fragment's lifecycle. With
 * no network, or when h_2.d0 returns entries, an alert is shown instead. Any other button
 * combination only dismisses the progress dialog.
 */
package feedbackdetail.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.network.RetrofitProvider
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.SyncResponseCallback
import com.talvatec.R
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.MainModel
import app.login.LoginCallback
import com.microsoft.identity.common.java.util.h_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class StatusDialogListener(
        private val adapter: FeedbackStatusAdapter,
        private val clickedView: View
) : OptionViewBinder {

    override fun bindOptions(
            customView: View,
            continueButton: AppCompatTextView?,
            cancelButton: AppCompatTextView?
    ) {
        // Only the case of a continue button with no cancel button sends anything; every other
        // combination falls through to the plain dismiss at the end.
        if (continueButton != null && cancelButton == null) {
            if (!AppUtils.isNetworkAvailable(adapter.activity)) {
                AppUtils.showAlert(
                        AppConstants.digitThree,
                        adapter.activity,
                        null,
                        adapter.activity.resources.getString(R.string.app_name),
                        adapter.activity.resources.getString(R.string.msg_internet_unavailable_msg),
                        false
                )
                adapter.progressDialog.dismiss()
            } else {
                adapter.progressDialog.dismiss()
                val feedbackDetailFragment = adapter.detailPresenter
                val position = adapter.position
                val report = adapter.report
                // The tag is the row position set in onBindViewHolder, so it indexes the same list
                // the adapter draws.
                val status = adapter.mListFeedBack!![clickedView.tag as Int]
                val activity = feedbackDetailFragment.activity
                // If the fragment is no longer attached, its activity is null and nothing is sent,
                // though the progress dialog is already gone.
                activity?.let {
                    val requestModel = ModelReqStatus()
                    with(requestModel) {
                        reportId = report.reportId
                        appUserId = feedbackDetailFragment.userId
                        // Formatting in UTC with Locale.US keeps the timestamp's zone and digits
                        // independent of device settings.
                        val simpleDateFormat =
                                SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        statusDateTime = simpleDateFormat.format(Calendar.getInstance().time)
                        statusId = status.statusId
                        message = ""
                        latitude = feedbackDetailFragment.latitude.toString()
                        longitude = feedbackDetailFragment.longitude.toString()
                    }

                    // Network is checked again; if it dropped meanwhile, nothing is sent and no
                    // alert appears.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        val offlineStatuses = h_2.d0(
                                feedbackDetailFragment.activityId,
                                requestModel.reportId
                        )
                        // Sending only goes ahead when h_2.d0 for this activityId and reportId
                        // gives null or an empty list; otherwise the not_able_to_sync_status alert
                        // is shown.
                        if (offlineStatuses == null || offlineStatuses.isEmpty()) {
                            ProgressDialogManager.instance.showProgress(activity)
                            // the view model has to be present before the status is sent
                            feedbackDetailFragment.viewModel!!
                            val responseMutableData = MutableLiveData<MainModel?>()
                            val api = RetrofitProvider.instance?.api
                            api?.statusUpdate(requestModel)?.enqueue(LoginCallback(responseMutableData))
                            // Observing with the fragment as lifecycle owner delivers the reply
                            // only while the fragment is active and removes the observer when it
                            // is destroyed.
                            responseMutableData.observe(
                                    feedbackDetailFragment,
                                    SyncResponseCallback(position, 2, activity, feedbackDetailFragment)
                            )
                        } else {
                            AppUtils.showAlert(
                                    AppConstants.digitThree,
                                    activity,
                                    null,
                                    feedbackDetailFragment.resources.getString(R.string.app_name),
                                    feedbackDetailFragment.resources.getString(R.string.not_able_to_sync_status),
                                    false
                            )
                        }
                    }
                }
            }
        } else {
            adapter.progressDialog.dismiss()
        }
    }

}
