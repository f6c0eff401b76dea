package app.activitylist

import app.constants.ActivityRequestManager
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants2.Defaults
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.files.FileAttachments
import app.files.FileBodies
import app.image.ImageOptions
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.fragment_settings.*
import sf.t_2
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Settings screen hosted by either SettingActivity or HomeScreenActivity. It also serves as the
 * option binder for the logout confirmation dialogs.
 */
class SettingsFragment : Fragment(), View.OnClickListener, OptionViewBinder {
    lateinit var mBinding: FilterPanelBinding2
    lateinit var thisActivity: Activity
    /**
     * Holds the last computed badge total, which the logout click reads.
     */
    var pendingSyncCount: Int = 0
    lateinit var mViewModel: MainViewModel
    /**
     * A single media type is used for every text part and file body in the sync upload.
     */
    private val mediaType = t_2.a("multipart/form-data")

    fun updateVisibilityFlag() {
        val enabled = AppUtils.getPreference(
            thisActivity,
            AppConstants.IsAllowOfflineMode,
            false
        ) as Boolean
        // panelTwo is shown only while offline mode is allowed. Its default is false, so it stays
        // hidden until that preference is set.
        if (enabled) mBinding.panelTwo.visibility = View.VISIBLE else mBinding.panelTwo.visibility =
            View.GONE
    }

    fun updateContactProgress() {
        val total = AppUtils.getPreference(
            thisActivity,
            AppConstants.TotalContact,
            0
        ) as Int
        // A total of 0, which is the default when none is stored, hides both the count text and
        // the status icon.
        if (total > 0) {
            var downloaded = 0
            // The inner catch handles only SQLiteException. An IllegalArgumentException from
            // getColumnIndexOrThrow still closes the cursor in finally and lands in the outer
            // catch, so downloaded stays 0.
            try {
                // This counts distinct (ContactMasterId, IsGroup) pairs, so a contact and a group
                // sharing an id count twice. Rows with ContactMasterId 0 or QuestionId -1 are
                // excluded.
                val cursor = TalvaTecApp.database?.rawQuery(
                    "select count(*) as TotalContact from (select Distinct " +
                            "ContactMasterId,IsGroup from ContactDetails where ContactMasterId != 0 and QuestionId != -1)",
                    null
                )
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
            mBinding.titleText.text = "$downloaded/$total"
            mBinding.logoImage.visibility = View.VISIBLE
            // Once the downloaded count reaches the stored total, the check icon replaces the
            // count text. Otherwise the warning icon is shown with text such as "40/120".
            if (downloaded >= total) {
                mBinding.logoImage.setImageDrawable(
                    c0.a.getDrawable(
                        thisActivity,
                        R.drawable.ic_check
                    )
                )
                mBinding.titleText.visibility = View.GONE
            } else {
                mBinding.logoImage.setImageDrawable(
                    c0.a.getDrawable(
                        thisActivity,
                        R.drawable.ic_warning
                    )
                )
                mBinding.titleText.visibility = View.VISIBLE
            }
        } else {
            mBinding.titleText.visibility = View.GONE
            mBinding.logoImage.visibility = View.GONE
        }
    }

    fun updatePendingSyncBadge() {
        val offlineDetails = ContactDbHelper.getOfflineFormResolveStatuses(0, 0)
        val offlineQuestion = h_2.d0(0, 0)
        var offlineCapture = 0
        var cursor = TalvaTecApp.database?.rawQuery(
            "Select Count(*) from OfflineCapture where isDraft=0",
            null
        )
        try {
            // An empty cursor leaves offlineCapture at 0.
            if (cursor != null && cursor!!.moveToFirst()) {
                cursor!!.moveToFirst()
                offlineCapture = cursor!!.getInt(0)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        // The badge total is the non-draft OfflineCapture rows plus the sizes of both pending
        // lists, where a null or empty list counts as zero. For example, 2 captures, 3 statuses
        // and a null question list give 5.
        pendingSyncCount =
            offlineCapture + (if (offlineDetails.isNullOrEmpty()) 0 else offlineDetails.size) +
                    (if (offlineQuestion.isNullOrEmpty()) 0 else offlineQuestion.size)

        if (pendingSyncCount > 0) {
            mBinding.pendingCountText.visibility = View.VISIBLE
            mBinding.pendingCountText.text = pendingSyncCount.toString()
        } else {
            mBinding.pendingCountText.visibility = View.GONE
        }
    }

    override fun onClick(fromWhere: View) {
        when {
            fromWhere === mBinding.rowFive -> {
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
                // pendingSyncCount is the value from the last updatePendingSyncBadge call, which
                // runs in onViewCreated and onResume. A nonzero count picks the confirmation text
                // that names how many forms are unsynced.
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

            fromWhere === menu_statusFormate -> {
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

            fromWhere === menu_txtChangepwd -> {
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

            fromWhere === menu_txthowitswork -> {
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

            fromWhere === menu_linDays -> {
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

            fromWhere === menu_txtNotification -> {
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
                AppUtils.logItemEvent(thisActivity, "Notification On-Off Screen")
                AppUtils.startActivityWithAnim(thisActivity, intent)
            }

            fromWhere === menu_txtClearChat -> {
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
                AppUtils.showAlert(
                    AppConstants.digitTwo,
                    thisActivity,
                    object : OptionViewBinder {
                        override fun bindOptions(
                            parent: View,
                            leftOption: AppCompatTextView?,
                            rightOption: AppCompatTextView?
                        ) {
                            // A non-null left option triggers the refresh whatever the right
                            // option is. The refresh only happens when the host is
                            // HomeScreenActivity.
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

            fromWhere === menu_txt_sync_chat -> {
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
                var cursor = TalvaTecApp.database?.rawQuery(
                    "Select * from ActionChatList where isOffline=1",
                    null
                )
                var isofflineActions = 0
                try {
                    // moveToFirst is false on an empty result, so the count stays 0 and the "up to
                    // date" toast is shown.
                    if (cursor != null && cursor!!.moveToFirst()) {
                        isofflineActions = cursor!!.count
                    }
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }

                if (isofflineActions > 0) {
                    val actionChatList = OfflineStore.getOfflineActions()
                    try {
                        // If getOfflineActions returns null, the !! throws and the catch below
                        // swallows it, so no dialog appears.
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
                                        // Only a left option with no right option starts the
                                        // upload. Every other answer shows the "sync later" toast.
                                        if (leftOption != null && rightOption == null) {
                                            // The list is read again when the user confirms, so
                                            // changes made while the dialog was open are included.
                                            // The upload always starts at position 0.
                                            val actionChatList = OfflineStore.getOfflineActions()
                                            try {
                                                uploadSyncActions(0, actionChatList!!)
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }

                                        } else {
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

            fromWhere === menu_txtAutoSave -> {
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
                // Flipping the switch fires its checked listener, which persists autoSaveKey.
                // Unlike panelTwo below, this row requires connectivity.
                mBinding.toggleOn.isChecked = !mBinding.toggleOn.isChecked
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
                // SyncActivity opens when any of the three pending sources is non-empty. Otherwise
                // a toast reports that everything is up to date.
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

            fromWhere === mBinding.rowFour -> {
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

            fromWhere === mBinding.iconRight -> {
                AppUtils.finishWithTransition(thisActivity)
            }

            // The download dialog opens only when no total is stored or fewer contacts are
            // downloaded than the total. When everything is downloaded, the click does nothing.
            // Connectivity is checked only when a download is needed.
            fromWhere === mBinding.panelOne -> {
                val total = AppUtils.getPreference(
                    thisActivity,
                    AppConstants.TotalContact,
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
                    if (AppUtils.isNetworkAvailable(thisActivity)) {
                        val activity = activity
                        if (activity != null) {
                            val fm = activity.supportFragmentManager
                            if (fm != null) {
                                val b = Bundle()
                                b.putString("title", "download")
                                // The dialog is given this fragment and a "title" argument of
                                // "download".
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

            fromWhere === mBinding.panelTwo -> {
                // Flipping the switch fires its listener, which persists isOfflineModeKey. No
                // network check applies here.
                mBinding.toggleAlt.isChecked = !mBinding.toggleAlt.isChecked
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        // Arguments mean the host is SettingActivity, which shows the close icon. Without
        // arguments the host must be HomeScreenActivity. Any other host makes the cast throw
        // ClassCastException.
        if (arguments != null) {
            thisActivity = activity as SettingActivity
            mBinding.iconRight.visibility = View.VISIBLE
        } else {
            thisActivity = activity as HomeScreenActivity
            mBinding.iconRight.visibility = View.GONE
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Counts and flags are recomputed on every resume, so they reflect work done in screens
     * launched from here, such as sync or contact download.
     */
    override fun onResume() {
        super.onResume()
        updateVisibilityFlag()
        updatePendingSyncBadge()
        updateContactProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appUser = OfflineStore.getUserInfo(AppUtils.getUserId())
        mBinding.labelOne.text = appUser.name
        mBinding.labelTwo.text = appUser.email
        mBinding.messageText.text = String.format(
            getString(R.string.login_version),
            "2.13"
        )
        val placeHolder = c0.a.getDrawable(thisActivity, R.drawable.noprofile)
        val height = placeHolder?.intrinsicHeight
        val width = placeHolder?.intrinsicWidth
        // The image view is sized to the placeholder's intrinsic dimensions, so the loaded image
        // takes the same box as the fallback.
        if (height != null) {
            mBinding.menuUserImage.layoutParams.height = height
        }
        if (width != null) {
            mBinding.menuUserImage.layoutParams.width = width
        }
        val options = ImageOptions.create()
            .let {
                Glide.with(this)
                    .load(appUser.imageUrl)
                    .x(it)
                    .j(R.drawable.noprofile)
            }
        options.into(mBinding.menuUserImage)
        // mViewModel is assigned here, so performLogout and uploadSyncActions must not run before
        // onViewCreated.
        mViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        updateVisibilityFlag()
        mBinding.toggleAlt.isChecked =
            AppUtils.getPreference(
                thisActivity,
                AppConstants.IsOfflineMode,
                false
            ) as Boolean
        mBinding.toggleOn.isChecked =
            AppUtils.getPreference(thisActivity, AppConstants.AUTO_SAVE, true) as Boolean
        updateContactProgress()
        // The value read here, which defaults to false, is written straight back so isSpanishKey
        // is stored explicitly even on first run.
        mBinding.toggleOff.isChecked =
            AppUtils.getPreference(thisActivity, AppConstants.isSpanish, false) as Boolean
        AppUtils.putPreference(
            thisActivity,
            AppConstants.isSpanish,
            mBinding.toggleOff.isChecked
        )
        // panelFour is shown only when Defaults.defaultValue is rankFour, rankFive or rankSix.
        when (Defaults.defaultValue) {
            AppConstants.RANK4, AppConstants.RANK5, AppConstants.RANK6 -> mBinding.panelFour.visibility =
                View.VISIBLE
            else -> mBinding.panelFour.visibility = View.GONE
        }
        // The listeners are attached only after the initial isChecked values are set, so loading
        // the stored state does not write preferences back.
        mBinding.toggleOff.setOnCheckedChangeListener { _, isChecked ->
            AppUtils.putPreference(
                thisActivity,
                AppConstants.isSpanish,
                isChecked
            )
        }

        mBinding.toggleOn.setOnCheckedChangeListener { _, isChecked ->
            AppUtils.putPreference(thisActivity, AppConstants.AUTO_SAVE, isChecked)
        }
        mBinding.toggleAlt.setOnCheckedChangeListener { _, isChecked ->
            AppUtils.putPreference(thisActivity, AppConstants.IsOfflineMode, isChecked)
        }
        updatePendingSyncBadge()
        mBinding.rowFive.setOnClickListener(this)
        mBinding.panelFive.setOnClickListener(this)
        mBinding.footerLayout.setOnClickListener(this)
        mBinding.rowTwo.setOnClickListener(this)
        mBinding.panelThree.setOnClickListener(this)
        mBinding.rowThree.setOnClickListener(this)
        mBinding.rowSix.setOnClickListener(this)
        mBinding.rowEight.setOnClickListener(this)
        mBinding.panelOne.setOnClickListener(this)
        mBinding.panelTwo.setOnClickListener(this)
        mBinding.toggleAlt.setOnClickListener(this)
        mBinding.rowOne.setOnClickListener(this)
        mBinding.rowSeven.setOnClickListener(this)
        mBinding.rowFour.setOnClickListener(this)
        mBinding.iconRight.setOnClickListener(this)
    }

    override fun bindOptions(
        parent: View,
        leftOption: AppCompatTextView?,
        rightOption: AppCompatTextView?
    ) {
        // Logout runs only for a left option with no right option. Any other combination does
        // nothing. Both logout dialogs in onClick pass this fragment as the binder.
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

    fun performLogout() {
        val model = ModelRequestLogout()
        model.appUserId = AppUtils.getUserId()
        model.imeId = AppUtils.getAndroidId(thisActivity)
        // The shared ActivityRequestManager instance is created on first use and started before
        // the request is issued.
        if (ActivityRequestManager.instance == null) {
            ActivityRequestManager.instance = ActivityRequestManager()
        }
        ActivityRequestManager.instance!!.start(thisActivity)
        // The observer is bound to viewLifecycleOwner, so a result arriving after the view is
        // destroyed is not delivered.
        mViewModel.requestLogout(model).observe(viewLifecycleOwner, ResultObserver(1, this))
    }

    /**
     * Uploads the single action at mSyncListPos as multipart parts. mSyncListPos must be within
     * mSyncList. strReminderDate, strConversation, alertUserlist, alertCustomer and
     * strSetActionDate must be non-null, or the !! calls throw. The response callback receives the
     * position and the whole list.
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
        // This part carries the size of mAttachmentList, which includes entries skipped below for
        // having no path.
        val totalAttachment =
            FileBodies.create(
                mSyncList[mSyncListPos].mAttachmentList.size.toString(),
                mediaType
            )
        val attachments = ArrayList<FileAttachments.FileAttachment>()
        val chat: ModelSetAction = mSyncList[mSyncListPos]

        // built but not sent with the request
        val accessToken = FileBodies.create(AppUtils.getUserNameQuietly(), mediaType)

        val type = FileBodies.create(AppUtils.getPassword(), mediaType)


        val lgreportid =
            FileBodies.create(
                mSyncList[mSyncListPos].lgReportId.toString(),
                mediaType
            )


        val isconversation =
            FileBodies.create("true", mediaType)

        val cnvDate = FileBodies.create(chat.strReminderDate!!, mediaType)

        val cnvDec = FileBodies.create(chat.strConversation!!, mediaType)

        val stralertUser = FileBodies.create(chat.alertUserlist!!, mediaType)

        val stralertCustomers =
            FileBodies.create(chat.alertCustomer!!, mediaType)


        val stralertActionDate =
            FileBodies.create(chat.strSetActionDate!!, mediaType)

        val appuserId = FileBodies.create(AppUtils.getUserId().toString(), mediaType)

        // Attachments without a path are skipped, and no part is added for them.
        for (i in 0 until chat.mAttachmentList.size) {
            val attachment =
                chat.mAttachmentList.get(i) as ModelSetActionAttachment
            var file: File? = null
            if (attachment.attachmentPath != null) {
                file = File(attachment.attachmentPath.toString())
            }
            val fileRequestBody =
                if (file != null) FileBodies.createFromFile(file, mediaType) else null
            // Part names are 1-based and keep the original index, so a skipped attachment leaves a
            // gap. For example, if only entries 0 and 2 have paths, the parts are "Action_1" and
            // "Action_3".
            val fileAttachment =
                if (fileRequestBody != null) FileAttachments.FileAttachment.create(
                    "Action_" + (i + 1),
                    file!!.name,
                    fileRequestBody
                ) else null
            if (fileAttachment != null) {
                attachments.add(fileAttachment)
            }
        }
        // Same lazy creation and start as in performLogout.
        if (ActivityRequestManager.instance == null) {
            ActivityRequestManager.instance = ActivityRequestManager()
        }
        ActivityRequestManager.instance!!.start(thisActivity)
        // Every synced action is sent with iscompleted "0" and isconversation "true".
        val iscompleted = FileBodies.create("0", mediaType)
        val responseLiveData = mViewModel.helper.setActionChatData(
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
        // Bound to the view lifecycle, like the logout observer.
        responseLiveData.observe(
            viewLifecycleOwner,
            SyncResponseCallback(mSyncListPos, 1, this, mSyncList)
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
