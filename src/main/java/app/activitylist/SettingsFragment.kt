/*
 * Drives a settings screen that shows the signed-in user's profile, a badge of unsynced offline
 * records, contact download progress and several switches. A tap on a row usually passes a network
 * check first, then opens a dialog or a screen, or starts an upload. onViewCreated fills the views
 * from stored preferences and the local user record, attaches three checked-change listeners and
 * registers this fragment as click listener for fourteen views. onResume refreshes the offline
 * panel, the badge and the contact progress each time the screen returns. pendingSyncCount, set by
 * updatePendingSyncBadge, is read later by the logout click to pick its confirmation text. Because
 * the fragment is also the OptionViewBinder for the logout dialogs, a chosen option reaches
 * performLogout through bindOptions.
 */
package app.activitylist

import app.constants.ProgressDialogManager
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants2.Defaults
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.databinding.FilterPanelBinding2
import app.question.callbacks.OptionViewBinder
import app.observers.ResultObserver
import app.ui.contacts.DownloadContactDialog
import app.ui.listeners.SyncResponseCallback
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.activity.SettingActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactMainActivity
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity
import com.app.magnitudegoldkotlin.ui.setting.howitworks.HowItWorksActivity
import com.app.magnitudegoldkotlin.ui.setting.lastdays.LastDayActivity
import com.app.magnitudegoldkotlin.ui.setting.notification.SettingNotificationActivity
import com.app.magnitudegoldkotlin.ui.setting.statustimesettings.StatusTimeSettingActivity
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvatec.R
import com.talvatec.data.ModelRequestLogout
import com.talvatec.data.ModelSetAction
import com.talvatec.data.ModelSetActionAttachment
import com.microsoft.identity.common.java.util.h_2
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * One onClick handles every registered view by comparing identities. The OptionViewBinder role is
 * passed as the callback to the logout confirmation alerts, so their result comes back in
 * bindOptions.
 */
class SettingsFragment : Fragment(), View.OnClickListener, OptionViewBinder {
    /**
     * Assigned in onCreateView; being lateinit, any method here that runs before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FilterPanelBinding2
    /**
     * Set in onCreateView to the host cast as SettingActivity when arguments exist, else as
     * HomeScreenActivity; a host of any other type makes that cast throw ClassCastException.
     */
    lateinit var thisActivity: Activity
    /**
     * Stays 0 until updatePendingSyncBadge runs; onClick reads the stored value rather than
     * recounting.
     */
    var pendingSyncCount: Int = 0
    /**
     * Created in onViewCreated; performLogout and uploadSyncActions both use it, so neither may
     * run before onViewCreated.
     */
    lateinit var mViewModel: MainViewModel
    /**
     * Shared by every text part and every file part built in uploadSyncActions.
     */
    private val mediaType = "multipart/form-data".toMediaType()

    /**
     * Shows panelFour only when the stored offline-mode-allowed flag is true; with no stored value
     * the default false hides it.
     */
    fun updateVisibilityFlag() {
        val enabled = AppUtils.getPreference(
            thisActivity,
            AppConstants.isAllowOfflineModeKey,
            false
        ) as Boolean
        if (enabled) mBinding.panelFour.visibility = View.VISIBLE else mBinding.panelFour.visibility =
            View.GONE
    }

    /**
     * Compares the stored contact total with the number of contacts already in the local database.
     * For example total 40 and 25 counted shows "25/40" with the warning icon, 40 counted shows
     * the check icon and hides the text, and a total of 0 hides both views.
     */
    fun updateContactProgress() {
        val total = AppUtils.getPreference(
            thisActivity,
            AppConstants.totalContactKey,
            0
        ) as Int
        if (total > 0) {
            var downloaded = 0
            try {
                // Counts distinct (ContactMasterId, IsGroup) pairs, leaving out rows with master
                // id 0 or QuestionId -1, so one id stored both as a group and a non-group counts
                // twice.
                val cursor = TalvaTecApp.database?.rawQuery(
                    "select count(*) as TotalContact from (select Distinct " +
                            "ContactMasterId,IsGroup from ContactDetails where ContactMasterId != 0 and QuestionId != -1)",
                    null
                )
                // With no database the cursor is null and downloaded stays 0, so the screen shows
                // "0/total" with the warning icon; any thrown error also leaves 0.
                try {
                    if (cursor != null && cursor!!.moveToFirst()) {
                        downloaded = cursor!!.getInt(cursor!!.getColumnIndexOrThrow("TotalContact"))
                    }
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The text is set in both outcomes, but it stays visible only while the download is
            // incomplete.
            mBinding.footerText.text = "$downloaded/$total"
            mBinding.logoImage.visibility = View.VISIBLE
            // Uses >= so a local count above the stored total is still shown as complete.
            if (downloaded >= total) {
                mBinding.logoImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        thisActivity,
                        R.drawable.ic_check
                    )
                )
                mBinding.footerText.visibility = View.GONE
            } else {
                mBinding.logoImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        thisActivity,
                        R.drawable.ic_warning
                    )
                )
                mBinding.footerText.visibility = View.VISIBLE
            }
        } else {
            mBinding.footerText.visibility = View.GONE
            mBinding.logoImage.visibility = View.GONE
        }
    }

    /**
     * Sums three sources of unsent work into pendingSyncCount and shows the sum on rowFour. For
     * example 2 non-draft captures, 3 resolve statuses and an empty list from h_2.d0 give a badge
     * of "5"; a null or empty list adds 0, and a failed query leaves the capture part at 0.
     */
    fun updatePendingSyncBadge() {
        val offlineDetails = ContactDbHelper.getOfflineFormResolveStatuses(0, 0)
        val offlineQuestion = h_2.d0(0, 0)
        var offlineCapture = 0
        // Only rows with isDraft=0 count, so saved drafts never raise the badge.
        var cursor = TalvaTecApp.database?.rawQuery(
            "Select Count(*) from OfflineCapture where isDraft=0",
            null
        )
        try {
            if (cursor != null && cursor!!.moveToFirst()) {
                cursor!!.moveToFirst()
                offlineCapture = cursor!!.getInt(0)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        pendingSyncCount =
            offlineCapture + (if (offlineDetails.isNullOrEmpty()) 0 else offlineDetails.size) +
                    (if (offlineQuestion.isNullOrEmpty()) 0 else offlineQuestion.size)

        // The badge is hidden at 0 rather than showing "0".
        if (pendingSyncCount > 0) {
            mBinding.rowFour.visibility = View.VISIBLE
            mBinding.rowFour.text = pendingSyncCount.toString()
        } else {
            mBinding.rowFour.visibility = View.GONE
        }
    }

    /**
     * The first view that matches by identity wins, and a view not listed here does nothing. Most
     * branches first show the same no-internet alert and return; toggleOff and panelFour skip that
     * check, and panelFive makes it only when a download is needed.
     */
    override fun onClick(fromWhere: View) {
        when {
            fromWhere === mBinding.rowTwo -> {
                // Alert code digitThree with a null binder, so closing it calls nothing back.
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                // Uses the count from the last updatePendingSyncBadge run in onViewCreated or
                // onResume. Both alerts pass this fragment, so the choice comes back to
                // bindOptions and may lead to performLogout; only the alert code and message
                // differ.
                if (pendingSyncCount > 0) {
                    AppUtils.showAlert(
                        AppConstants.digitTwo,
                        thisActivity,
                        this,
                        getString(R.string.app_name),
                        getString(
                            R.string.msg_logout_confirmation_pending_sync_forms,
                            pendingSyncCount
                        ),
                        false
                    )
                } else {
                    AppUtils.showAlert(
                        AppConstants.digitSeven,
                        thisActivity,
                        this,
                        getString(R.string.app_name),
                        getString(R.string.msg_logout_confirmation),
                        false
                    )
                }
            }

            fromWhere === mBinding.panelTwo -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                val intent = Intent(thisActivity, StatusTimeSettingActivity::class.java)
                AppUtils.startActivityWithAnim(thisActivity, intent)
            }

            fromWhere === mBinding.rowSeven -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                val intent = Intent(thisActivity, ChangePasswordActivity::class.java)
                AppUtils.startActivityWithAnim(thisActivity, intent)
            }

            fromWhere === mBinding.titleText -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                val intent = Intent(thisActivity, HowItWorksActivity::class.java)
                AppUtils.startActivityWithAnim(thisActivity, intent)
            }

            fromWhere === mBinding.panelOne -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                val intent = Intent(thisActivity, LastDayActivity::class.java)
                AppUtils.startActivityWithAnim(thisActivity, intent)
            }

            fromWhere === mBinding.footerLayout -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                val intent = Intent(thisActivity, SettingNotificationActivity::class.java)
                // The analytics event is recorded before the screen starts, so it is logged even
                // when the start fails.
                AppUtils.logItemEvent(thisActivity, "Notification On-Off Screen")
                AppUtils.startActivityWithAnim(thisActivity, intent)
            }

            fromWhere === mBinding.rowSix -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                // This alert gets its own binder rather than the fragment, so its choice never
                // reaches the logout path.
                AppUtils.showAlert(
                    AppConstants.digitTwo,
                    thisActivity,
                    object : OptionViewBinder {
                        override fun bindOptions(
                            parent: View,
                            leftOption: AppCompatTextView?,
                            rightOption: AppCompatTextView?
                        ) {
                            // Acts whenever a left option is passed, whatever the right one is.
                            // Only a HomeScreenActivity host resets the activity list badge and
                            // refetches; under SettingActivity the choice has no effect.
                            if (leftOption != null) {
                                if (thisActivity is HomeScreenActivity) {
                                    val fragment =
                                        (thisActivity as HomeScreenActivity).activityfragment
                                    fragment.resetBadge = true
                                    fragment.fetchActivities(true)
                                }
                            }
                        }
                    },
                    getString(R.string.app_name),
                    getString(R.string.menu_clearchat),
                    false
                )
            }

            fromWhere === mBinding.iconRight -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                // Counts queued chat actions by the cursor's row count; a null cursor or a failed
                // query leaves 0 and the branch falls through to the up-to-date toast.
                var cursor = TalvaTecApp.database?.rawQuery(
                    "Select * from ActionChatList where isOffline=1",
                    null
                )
                var isofflineActions = 0
                try {
                    if (cursor != null && cursor!!.moveToFirst()) {
                        isofflineActions = cursor!!.count
                    }
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }

                if (isofflineActions > 0) {
                    // A null list makes the !! throw; the outer catch prints it and no dialog
                    // appears.
                    val actionChatList = OfflineStore.getOfflineActions()
                    try {
                        if (actionChatList!!.isNotEmpty()) {
                            AppUtils.showAlert(
                                AppConstants.digitFour,
                                thisActivity,
                                object :
                                    OptionViewBinder {
                                    override fun bindOptions(
                                        parent: View,
                                        leftOption: AppCompatTextView?,
                                        rightOption: AppCompatTextView?
                                    ) {
                                        // The list is read again when the option is chosen, so the
                                        // upload uses the queue as it is at that moment. It always
                                        // starts at position 0; SyncResponseCallback receives the
                                        // position and the list.
                                        if (leftOption != null && rightOption == null) {
                                            val actionChatList = OfflineStore.getOfflineActions()
                                            try {
                                                uploadSyncActions(0, actionChatList!!)
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }

                                        } else {
                                            // Any other option combination only shows the
                                            // sync-later toast and leaves the queue unchanged.
                                            AppUtils.showShortToast(
                                                thisActivity,
                                                getString(R.string.common_sync_later)
                                            )
                                        }

                                    }
                                },
                                getString(R.string.app_name),
                                getString(R.string.cht_msg_sync_now_confirmation),
                                false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(thisActivity, getString(R.string.sync_upto_date), Toast.LENGTH_LONG)
                        .show()
                }
            }

            fromWhere === mBinding.rowOne -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                // Changing rowEight's checked state runs the CheckedChangeListener attached in
                // onViewCreated, so this tap acts like toggling the switch itself.
                mBinding.rowEight.isChecked = !mBinding.rowEight.isChecked
            }

            fromWhere === mBinding.iconLeft -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                // Opens the sync screen if any of three sources has work: the pending submission
                // count, resolve statuses, or h_2.d0's list. The badge counts OfflineCapture rows
                // with its own query rather than getPendingSubmissionCount.
                val offlineDetails = ContactDbHelper.getOfflineFormResolveStatuses(0, 0)
                val offlineCount = AppUtils.getPendingSubmissionCount()
                val offlineQuestion = h_2.d0(0, 0)
                if (offlineCount > 0 || !offlineDetails.isNullOrEmpty() || !offlineQuestion.isNullOrEmpty()) {
                    //offline form data
                    val intent = Intent(thisActivity, SyncActivity::class.java)
                    AppUtils.startActivityWithAnim(thisActivity, intent)
                } else {
                    Toast.makeText(
                        thisActivity,
                        getString(R.string.sync_upto_date),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            fromWhere === mBinding.rowThree -> {
                if (!AppUtils.isNetworkAvailable(thisActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        thisActivity,
                        null,
                        getString(R.string.app_name),
                        getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                AppUtils.openActivity(thisActivity, DefaultContactMainActivity::class.java)
            }

            fromWhere === mBinding.toggleOff -> {
                // toggleOff is only visible when the fragment was created with arguments, the
                // SettingActivity case, so this closes that host.
                AppUtils.finishWithTransition(thisActivity)
            }

            // Repeats updateContactProgress's count to decide whether a download is needed. A
            // stored total of 0 always needs one; total 40 with 40 counted needs none and shows no
            // message.
            fromWhere === mBinding.panelFive -> {
                val total = AppUtils.getPreference(
                    thisActivity,
                    AppConstants.totalContactKey,
                    0
                ) as Int
                var download = false
                if (total > 0) {
                    var downloaded = 0
                    try {
                        val cursor = TalvaTecApp.database?.rawQuery(
                            "select count(*) as TotalContact from (select Distinct " +
                                    "ContactMasterId,IsGroup from ContactDetails where ContactMasterId != 0 " +
                                    "and QuestionId != -1)",
                            null
                        )
                        try {
                            if (cursor != null && cursor!!.moveToFirst()) {
                                downloaded =
                                    cursor!!.getInt(cursor!!.getColumnIndexOrThrow("TotalContact"))
                            }
                        } catch (e: SQLiteException) {
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (downloaded < total) {
                        download = true
                    }
                } else {
                    download = true
                }

                if (download) {
                    // The network check comes after the local count, so a finished download never
                    // asks for a connection.
                    if (AppUtils.isNetworkAvailable(thisActivity)) {
                        // Fragment.activity is null when detached, in which case no dialog is
                        // shown.
                        val activity = activity
                        if (activity != null) {
                            val fm = activity.supportFragmentManager
                            if (fm != null) {
                                val b = Bundle()
                                b.putString("title", "download")
                                // The dialog gets this fragment and a "title" argument of
                                // "download", and is shown under the tag "DownloadContactDialog".
                                val dialog = DownloadContactDialog(this)
                                dialog.arguments = b
                                dialog.show(fm, "DownloadContactDialog")
                            }
                        }
                    } else {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            thisActivity,
                            null,
                            getString(R.string.app_name),
                            getString(R.string.msg_internet_unavailable_msg),
                            false
                        )
                    }
                }
            }

            fromWhere === mBinding.panelFour -> {
                // Changing toggleButton runs the CheckChangeListener attached in onViewCreated.
                mBinding.toggleButton.isChecked = !mBinding.toggleButton.isChecked
            }
        }
    }

    /**
     * Whether arguments were supplied decides the expected host type and whether the close control
     * is shown; thisActivity is set here, before onViewCreated uses it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        if (arguments != null) {
            thisActivity = activity as SettingActivity
            mBinding.toggleOff.visibility = View.VISIBLE
        } else {
            thisActivity = activity as HomeScreenActivity
            mBinding.toggleOff.visibility = View.GONE
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onViewCreated already runs these three refreshes, so the first display runs each of them
     * twice; later runs pick up changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        updateVisibilityFlag()
        updatePendingSyncBadge()
        updateContactProgress()
    }

    /**
     * Fills the header from the stored user, restores the switches, and only then attaches
     * listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user record is looked up by the stored user id; name and email go into the two
        // header text views.
        val appUser = OfflineStore.getUserInfo(AppUtils.getUserId())
        mBinding.messageText.text = appUser.name
        mBinding.statusText.text = appUser.email
        // The login_version string is formatted with one argument, the version text.
        mBinding.toggleOn.text = String.format(
            getString(R.string.login_version),
            "2.13"
        )
        // Sizes the image view to the placeholder's intrinsic size so a loaded photo fills the
        // same box. If the drawable is missing, the layout sizes stay unchanged.
        val placeHolder = ContextCompat.getDrawable(thisActivity, R.drawable.noprofile)
        val height = placeHolder?.intrinsicHeight
        val width = placeHolder?.intrinsicWidth
        if (height != null) {
            mBinding.menuUserImage.layoutParams.height = height
        }
        if (width != null) {
            mBinding.menuUserImage.layoutParams.width = width
        }
        // Glide loads the user's image URL with empty RequestOptions and falls back to noprofile
        // on error.
        val options = RequestOptions()
            .let {
                Glide.with(this)
                    .load(appUser.imageUrl)
                    .apply(it)
                    .error(R.drawable.noprofile)
            }
        options.into(mBinding.menuUserImage)
        // ViewModelProvider(this) scopes the view model to this fragment, not to the host
        // activity.
        mViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        updateVisibilityFlag()
        // All three switches get their stored values before their listeners are attached below, so
        // restoring them never fires a listener.
        mBinding.toggleButton.isChecked =
            AppUtils.getPreference(
                thisActivity,
                AppConstants.isOfflineModeKey,
                false
            ) as Boolean
        // Auto-save defaults to true while the two other switches default to false.
        mBinding.rowEight.isChecked =
            AppUtils.getPreference(thisActivity, AppConstants.autoSaveKey, true) as Boolean
        updateContactProgress()
        mBinding.rowFive.isChecked =
            AppUtils.getPreference(thisActivity, AppConstants.isSpanishKey, false) as Boolean
        // Writes the value just read back, so after the first visit the key is stored even if it
        // never was before.
        AppUtils.putPreference(
            thisActivity,
            AppConstants.isSpanishKey,
            mBinding.rowFive.isChecked
        )
        // panelThree is visible only for RANK4, RANK5 or RANK6 and hidden for any other value.
        when (Defaults.defaultValue) {
            AppConstants.RANK4, AppConstants.RANK5, AppConstants.RANK6 -> mBinding.panelThree.visibility =
                View.VISIBLE
            else -> mBinding.panelThree.visibility = View.GONE
        }
        mBinding.rowFive.setOnCheckedChangeListener(SwitchListener(0, this))

        mBinding.rowEight.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        mBinding.toggleButton.setOnCheckedChangeListener(CheckChangeListener(0, this))
        // Runs before the click listeners are attached, so pendingSyncCount is set before a logout
        // tap can read it.
        updatePendingSyncBadge()
        mBinding.rowTwo.setOnClickListener(this)
        mBinding.panelFive.setOnClickListener(this)
        mBinding.footerLayout.setOnClickListener(this)
        mBinding.titleText.setOnClickListener(this)
        mBinding.iconLeft.setOnClickListener(this)
        mBinding.rowThree.setOnClickListener(this)
        mBinding.rowSix.setOnClickListener(this)
        mBinding.iconRight.setOnClickListener(this)
        mBinding.panelOne.setOnClickListener(this)
        mBinding.panelTwo.setOnClickListener(this)
        mBinding.panelFour.setOnClickListener(this)
        mBinding.rowOne.setOnClickListener(this)
        mBinding.rowSeven.setOnClickListener(this)
        mBinding.toggleOff.setOnClickListener(this)
    }

    /**
     * Acts only when a left option is present and there is no right option. Any exception thrown
     * from performLogout is shown as an alert with its message.
     */
    override fun bindOptions(
        parent: View,
        leftOption: AppCompatTextView?,
        rightOption: AppCompatTextView?
    ) {
        if (leftOption != null && rightOption == null) {
            try {
                performLogout()
            } catch (e: Exception) {
                AppUtils.showAlert(
                    AppConstants.digitSeven,
                    thisActivity,
                    null,
                    getString(R.string.app_name),
                    e.message!!,
                    false
                )
            }
        }
    }

    /**
     * Sends the user id and the device's Android id in the logout request, with a progress dialog
     * shown while the request runs.
     */
    fun performLogout() {
        val model = ModelRequestLogout()
        model.appUserId = AppUtils.getUserId()
        model.imeId = AppUtils.getAndroidId(thisActivity)
        // The shared ProgressDialogManager instance is created on first use and started before
        // the request is issued.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance!!.showProgress(thisActivity)
        // Observing with viewLifecycleOwner ties the observer to this fragment's view, so it is
        // removed when the view is destroyed. ResultObserver receives 1 and this fragment.
        mViewModel.logout(model).observe(viewLifecycleOwner, ResultObserver(1, this))
    }

    /**
     * Uploads one queued chat action, the entry at mSyncListPos, as a multipart request; the
     * position must lie within the list, or indexing throws. The network check comes first, and
     * the !! fields below must be non-null, or the call throws before the progress dialog appears.
     */
    fun uploadSyncActions(mSyncListPos: Int, mSyncList: ArrayList<ModelSetAction>) {
        if (!AppUtils.isNetworkAvailable(thisActivity)) {
            AppUtils.showAlert(
                AppConstants.digitThree,
                thisActivity,
                null,
                getString(R.string.app_name),
                getString(R.string.msg_internet_unavailable_msg),
                false
            )
            return
        }
        // The part count is the size of mAttachmentList as text, for example "3" for three
        // entries.
        val totalAttachment =
            mSyncList[mSyncListPos].mAttachmentList.size.toString().toRequestBody(mediaType)
        val attachments = ArrayList<MultipartBody.Part>()
        val chat: ModelSetAction = mSyncList[mSyncListPos]

        // built but not sent with the request
        val accessToken = AppUtils.getUserNameQuietly().toRequestBody(mediaType)

        val type = AppUtils.getPassword().toRequestBody(mediaType)


        val lgreportid =
            mSyncList[mSyncListPos].lgReportId.toString().toRequestBody(mediaType)


        // Every upload is sent with "true" for the conversation flag and, below, "0" for the
        // completed flag.
        val isconversation =
            "true".toRequestBody(mediaType)

        val cnvDate = chat.strReminderDate!!.toRequestBody(mediaType)

        val cnvDec = chat.strConversation!!.toRequestBody(mediaType)

        val stralertUser = chat.alertUserlist!!.toRequestBody(mediaType)

        val stralertCustomers =
            chat.alertCustomer!!.toRequestBody(mediaType)


        val stralertActionDate =
            chat.strSetActionDate!!.toRequestBody(mediaType)

        val appuserId = AppUtils.getUserId().toString().toRequestBody(mediaType)

        // Part names follow the list index, so a path-less entry is left out but keeps its number.
        // For example, entries 0 and 2 with paths and entry 1 without give parts Action_1 and
        // Action_3.
        for (i in 0 until chat.mAttachmentList.size) {
            val attachment =
                chat.mAttachmentList.get(i) as ModelSetActionAttachment
            var file: File? = null
            if (attachment.attachmentPath != null) {
                file = File(attachment.attachmentPath.toString())
            }
            // The file is wrapped lazily by OkHttp, so it is read only when the request body is
            // written.
            val fileRequestBody =
                if (file != null) file.asRequestBody(mediaType) else null
            val fileAttachment =
                if (fileRequestBody != null) MultipartBody.Part.createFormData(
                    "Action_" + (i + 1),
                    file!!.name,
                    fileRequestBody
                ) else null
            if (fileAttachment != null) {
                attachments.add(fileAttachment)
            }
        }
        // Progress is shown only once every part is built, so a failure above leaves no dialog on
        // screen.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance!!.showProgress(thisActivity)
        val iscompleted = "0".toRequestBody(mediaType)
        // The order of these arguments must match the parameter order of helper.setActionChat.
        val responseLiveData = mViewModel.helper.setActionChat(
            totalAttachment,
            lgreportid,
            isconversation,
            appuserId,
            iscompleted,
            cnvDec,
            cnvDate,
            stralertActionDate,
            stralertUser,
            stralertCustomers,
            attachments
        )
        // SyncResponseCallback receives the position and the list with 1 and this fragment, and
        // the observer lives only as long as this fragment's view.
        responseLiveData.observe(
            viewLifecycleOwner,
            SyncResponseCallback(mSyncListPos, 1, this, mSyncList)
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
