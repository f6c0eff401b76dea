/*
 * Shows a progress dialog that downloads the user's offline contacts page by page, and closes when
 * the download finishes or a step fails. onViewCreated loads the user record and calls
 * loadContacts, which requests the current page. A successful reply records the totals and hands
 * the page to SetContactValueCoroutine inside an IO coroutine. That worker saves the entries and
 * posts runnables to the UI thread. showProgress and onPageSaved are the public methods for moving
 * the bar and for going on to the next page. closeDialog asks the settings fragment to refresh its
 * contact progress and then dismisses.
 */
package app.ui.contacts

import app.activitylist.SettingsFragment
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.UserInfoModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ResponseCallback
import app.data.OfflineStore
import app.databinding.ProgressSubmitBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.listeners.DispatchClickListener
import app.network.RetrofitProvider

class DownloadContactDialog(private val settingsFragment: SettingsFragment) :
    DialogFragment() {

    private var userInfo: UserInfoModel? = null

    /**
     * pageNumber is 1-based and is sent with each request. totalPages and totalCount come from the
     * latest reply. pageSize is the entry count of page 1, which turns an index within a page into
     * an overall count.
     */
    private var pageNumber = 1
    private var totalPages = 0
    private var totalCount = 0
    private var pageSize = 0

    private fun closeDialog() {
        // Runs before dismiss, so the fragment is refreshed on error exits as well as on
        // completion.
        settingsFragment.updateContactProgress()
        dismiss()
    }

    /**
     * Handle of the IO coroutine saving the current page, replaced each time a page arrives.
     */
    var contactJob: Job? = null

    /**
     * Shows how many of totalCount contacts are stored once entry [index] of the current page is
     * saved.
     */
    fun showProgress(index: Int) {
        // Example: pageSize 50, pageNumber 3, index 9 gives done = 50*2 + 9 + 1 = 110. With
        // totalCount 200 the bar shows 55 % and the footer shows 110/200.
        val done = pageSize * (pageNumber - 1) + index + 1
        // The guard means a reply with totalCount 0 shows 100 instead of dividing by zero.
        val percent = if (totalCount > 0) done * 100 / totalCount else 100
        binding.progressBar.progress = percent
        binding.valueView.text = "$percent %"
        binding.footerView.text = "$done/$totalCount"
    }

    /**
     * Called once a page is stored: requests the next page, or closes the dialog after the last.
     */
    fun onPageSaved() {
        // With totalPages 3, pages 1 and 2 lead to another request and page 3 closes the dialog.
        // If totalPages is still 0, the first call closes it.
        if (pageNumber < totalPages) {
            pageNumber++
            loadContacts()
        } else {
            closeDialog()
        }
    }

    fun loadContacts() {
        // userInfo is set in onViewCreated; without it there is no group id to send with the
        // request.
        if (userInfo == null) {
            closeDialog()
            return
        }

        // When offline, the user is alerted and the dialog closes instead of sending a request.
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            AppUtils.showAlert(
                AppConstants.digitThree,
                requireActivity(),
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_internet_unavailable_msg),
                false
            )
            closeDialog()
            return
        }

        val api: WebServiceAPI = RetrofitProvider.instance?.api ?: return
        // The reply arrives later in the callback below. pageNumber is read now, so an increment
        // made afterwards only affects the next request.
        api.getAllOfflineContactList(
            AppUtils.getUserId(),
            userInfo?.groupId!!,
            AppConstants.epochDateTimeString,
            pageNumber
        )?.enqueue(object : ResponseCallback() {
            override fun onSuccess(model: MainModel) {
                // The dialog can lose its activity while the request runs, so this is checked
                // before any activity!! below.
                if (activity == null) {
                    closeDialog()
                    return
                }
                // A true result from handleServerMessage for this status ends the download.
                if (AppUtils.handleServerMessage(
                        activity!!,
                        model.status,
                        model.errorCode,
                        model.errorText.toString()
                    )
                ) {
                    closeDialog()
                    return
                }
                totalPages = model.totalPages
                totalCount = model.totalCount
                // Only page 1 sets pageSize, so a shorter final page does not shift the offsets
                // used in showProgress.
                if (pageNumber == 1) pageSize = model.contactList.size
                AppUtils.putPreference(
                    activity!!,
                    AppConstants.totalContactKey,
                    totalCount
                )

                // The server date is stored only when present, so an earlier stored value stays
                // otherwise.
                if (!model.serverDate.isNullOrEmpty()) {
                    AppUtils.putPreference(
                        activity!!,
                        AppConstants.lastServerDateKey,
                        model.serverDate!!
                    )
                }

                // An empty page ends the download with an alert, because there is nothing to save.
                if (model.contactList.isNullOrEmpty()) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        activity!!,
                        null,
                        resources.getString(R.string.app_name),
                        "Something went wrong. Please try again",
                        false
                    )
                    closeDialog()
                    return
                }

                if (model.contactList != null && model.contactList.isNotEmpty()) {
                    val dialogFragment: DownloadContactDialog = this@DownloadContactDialog
                    val model = model
                    val coroutine = SetContactValueCoroutine(
                        model,
                        dialogFragment
                    )
                    // Saving runs off the main thread in a standalone IO scope.
                    contactJob = CoroutineScope(Dispatchers.IO).launch {
                        coroutine.execute()
                    }
                }
            }

            override fun onError(model: MainModel) {
                if (activity == null) {
                    closeDialog()
                    return
                }
                if (AppUtils.handleServerMessage(
                        activity!!,
                        model.status,
                        model.errorCode,
                        model.errorText.toString()
                    )
                ) {
                    closeDialog()
                    return
                }
            }

            // Messages that reach this method go through handleServerMessage with a fixed "Fail"
            // status and error code 0.
            override fun showMessage(`object`: String?) {
                if (activity == null) {
                    closeDialog()
                    return
                }
                if (AppUtils.handleServerMessage(activity!!, "Fail", 0, `object`)) {
                    closeDialog()
                    return
                }
            }
        })
    }

    private lateinit var binding: ProgressSubmitBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_activity_download_contacts, container, false, null
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog stretches to full width, and setCancelable(false) blocks back-press and
        // outside-touch dismissal, so only closeDialog ends it.
        dialog?.window?.apply {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this).get(
            DownloadContactViewModel::class.java
        )
        // Must be loaded before loadContacts, which closes the dialog when userInfo is null.
        userInfo = OfflineStore.getUserInfo(AppUtils.getUserId())

        binding.subtitleView.setTypeface(null, Typeface.ITALIC)
        loadContacts()
        binding.submitButton.setOnClickListener(DispatchClickListener(4, this))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
