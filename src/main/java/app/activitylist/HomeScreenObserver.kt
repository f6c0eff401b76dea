/*
 * Handles the server's home and establishment responses for ActivityListFragment, turning each
 * MainModel into preference writes, local database rows and dialogs. With type 0, it closes the
 * progress and refresh indicators and saves the flags and URLs the response carries. It then shows
 * the analytics, update, important-update and notice dialogs, upserts activities with their
 * headers and modules, deletes Activity rows for items of h_2.i() whose id the response lacks, and
 * reloads the list through the fragment. Any other type stores the selected activity's
 * establishment data, then requests the action template or calls loadTellUsForm. Past
 * handleServerMessage and the progress dismissal, both branches act only on status exactly
 * "Success".
 */
package app.activitylist

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.HeaderModel
import com.talvatec.data.MainModel
import com.talvatec.data.ModuleModel
import com.talvatec.data.UserInfoModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.ui.listeners.ClickDispatcher

/**
 * Observer for the home screen's responses.
 *
 * A [type] of 0 handles the main home response; any other value handles the
 * establishment response of the activity selected in [ActivityListFragment].
 */
class HomeScreenObserver(val activityList: ActivityListFragment, val type: Int) : Observer<Any?> {

    /**
     * Applies the received [MainModel] to the preferences, the local database and the screen.
     */
    override fun onChanged(any_response: Any?) {
        // Any non-zero type takes the establishment branch. The fragment's selectedActivityId must
        // already name the activity whose establishment data was requested, because that branch
        // reads it.
        if (type == 0) {
            // The cast accepts null, but the !! on the next line turns a null response into a
            // NullPointerException before any preference is written.
            val mainModel: MainModel? = any_response as MainModel?
            if (ProgressDialogManager.instance == null) {
                // The shared ProgressDialogManager singleton is created lazily here and in every
                // later dismissal, so dismissProgress always has an instance to call.
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(activityList.mActivity)
            // The server status and error are passed on whether or not the call succeeded. Only
            // the "Success" check below gates the rest of the work.
            AppUtils.handleServerMessage(activityList.mActivity, mainModel!!.status, mainModel.errorCode, mainModel.errorText.toString())
            // The fragment's view can be null once its view is destroyed, so the safe call skips
            // stopping the spinner instead of failing.
            val swipeRefreshLayout: SwipeRefreshLayout? = activityList.view?.findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false)
            }
            // The comparison is exact and case-sensitive, so "success" or any other status leaves
            // all stored data and the list untouched.
            if (mainModel.status == "Success") {
                AppUtils.putPreference(activityList.mActivity, AppConstants.reloadActivityKey, false)
                if (mainModel.serverDate != null) {
                    AppUtils.putPreference(activityList.mActivity, AppConstants.PREF_GENERALSTATUSDATE, mainModel.serverDate)
                }
                // resetBadge is set by the fragment before a badge-clearing request. It is cleared
                // again only after the list is reloaded further down, so this alert shows once per
                // such request.
                if (activityList.resetBadge) {
                    val string = activityList.getResources().getString(R.string.alerts_cleared_successfully)
                    AppUtils.showAlert(AppConstants.digitThree, activityList.mActivity, null, "", string, false)
                }
                if (mainModel.userInfo != null) {
                    AppUtils.putPreference(activityList.mActivity, AppConstants.PREF_ALLOW_ANALYTICS, mainModel.userInfo!!.allowAnalytics)
                }
                // The check reads AppConstants.prefAllowAnalytics, not the PREF_ALLOW_ANALYTICS
                // key written just above. It falls back to false when nothing is stored, which
                // hides the back icon.
                val allowAnalytics = AppUtils.getPreference(activityList.mActivity, AppConstants.prefAllowAnalytics, false)
                if (allowAnalytics as Boolean) {
                    activityList.mBinding.backIcon.setVisibility(View.VISIBLE)
                    val dialog: Dialog = Dialog(activityList.mActivity, R.style.feedback_detail_dialog)
                    // Per the Android platform constants, 1 is Window.FEATURE_NO_TITLE, and the 2
                    // cleared below is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Together with
                    // the transparent ColorDrawable(0), the dialog shows at the top with no title
                    // and no dimmed background.
                    dialog.requestWindowFeature(1)
                    dialog.getWindow()!!.setGravity(Gravity.TOP)
                    dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.setContentView(R.layout.dialog_analytics)
                    dialog.getWindow()!!.clearFlags(2)
                    dialog.setCanceledOnTouchOutside(false)
                    val booleanValue = AppUtils.getPreference(activityList.mActivity, AppConstants.firstTimeAnalyticsKey, false)
                    // The first-time flag is set to true right after show(), so across responses
                    // the analytics dialog, the visible content layout and the hidden tab layout
                    // happen at most once until that preference is reset.
                    if (!(booleanValue as Boolean)) {
                        activityList.mBinding.contentLayout.setVisibility(View.VISIBLE)
                        activityList.mActivity.setTabLayoutVisible(false)
                        dialog.show()
                        AppUtils.putPreference(activityList.mActivity, AppConstants.firstTimeAnalyticsKey, true)
                    }
                    // The close button's listener is attached even when the dialog is not shown
                    // this time. findViewById must run after setContentView or it returns null.
                    val generatedViewId = dialog.findViewById<View>(R.id.btnClose) as AppCompatButton
                    generatedViewId.setOnClickListener(ClickDispatcher(2, dialog, activityList))
                } else {
                    activityList.mBinding.backIcon.setVisibility(View.GONE)
                }
                // Kept as text: every reader (the capture form's pickers, the action chat) reads it as a
                // String of bytes and compares a picked file's size with it.
                AppUtils.putPreference(activityList.mActivity, AppConstants.PREF_FILESIZE, mainModel.maxFileSize.toString())
                // A missing or empty androidVersion skips the update check entirely, leaving
                // showUpdatePopupKey as it was.
                if (!TextUtils.isEmpty(mainModel.androidVersion)) {
                    val androidVersion: String = mainModel.androidVersion!!
                    val androidForceUpdate: Boolean = mainModel.androidForceUpdate
                    try {
                        if (!activityList.mActivity.isFinishing()) {
                            // The server value must parse as an integer. A non-numeric string
                            // throws NumberFormatException, which the catch below prints and
                            // ignores. For example, "135" shows the dialog and "134" does not.
                            if (134 < Integer.parseInt(androidVersion)) {
                                // With no stored value this defaults to true, so the popup
                                // appears. If the stored value is false, the else branch writes
                                // false again and nothing is shown.
                                val booleanValue1 = AppUtils.getPreference(activityList.mActivity, AppConstants.showUpdatePopupKey, true)
                                if (booleanValue1 as Boolean) {
                                    // setCancelable(false) means the dialog can be closed only by
                                    // a button. RateAppClickListener receives the force flag so it
                                    // can act on it.
                                    val builder: AlertDialog.Builder = AlertDialog.Builder(activityList.mActivity).setTitle("Update available").setMessage(activityList.getResources().getString(R.string.msg_update_available, activityList.getString(R.string.app_name))).setCancelable(false).setPositiveButton(" Update", RateAppClickListener(activityList, androidForceUpdate))
                                    // A forced update gets no "Not now" button, so "Update" is the
                                    // only way out of the dialog.
                                    if (!androidForceUpdate) {
                                        builder.setNegativeButton("Not now", DialogClickListener(activityList, 0))
                                    }
                                    builder.show()
                                } else {
                                    AppUtils.putPreference(activityList.mActivity, AppConstants.showUpdatePopupKey, false)
                                }
                            } else {
                                AppUtils.putPreference(activityList.mActivity, AppConstants.showUpdatePopupKey, false)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The dialog needs both isNewUpdateNotify and androidNewUpdates to be true for the
                // user.
                if (mainModel.userInfo != null && mainModel.userInfo!!.isNewUpdateNotify && mainModel.userInfo != null && mainModel.userInfo!!.androidNewUpdates) {
                    val userInfo: UserInfoModel? = mainModel.userInfo
                    val sAlertDialog: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(activityList.mActivity)
                    val view: View = activityList.getLayoutInflater().inflate(R.layout.dialog_termsandcondition, null)

                    val generatedViewId2: View = view.findViewById(R.id.dialog_termscondtiontitle)!!
                    val appCompatTextView: AppCompatTextView = generatedViewId2 as AppCompatTextView
                    appCompatTextView.setText("Important Updates!!")

                    val webView: WebView = view.findViewById(R.id.termscondtiondialog_webview)!!
                    webView.getSettings().setJavaScriptEnabled(true)
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
                    webView.getSettings().setLoadWithOverviewMode(true)
                    webView.getSettings().setUseWideViewPort(true)
                    webView.getSettings().setDomStorageEnabled(true)
                    webView.getSettings().setAllowContentAccess(true)
                    webView.getSettings().setAllowFileAccess(true)
                    webView.getSettings().setSupportZoom(true)
                    webView.getSettings().setBuiltInZoomControls(true)
                    webView.getSettings().setDisplayZoomControls(false)
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
                    webView.getFitsSystemWindows()
                    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    // The WebView starts fully transparent and fades to opaque over 500 ms while
                    // the document loads.
                    webView.setAlpha(0.0f)
                    webView.animate().alpha(1.0f).setDuration(500L).start()
                    webView.setWebViewClient(activityList.UrlLoadClient())
                    // The document address is filePath and fileName joined as is and appended to
                    // the Google Docs viewer query, so filePath must end where fileName should
                    // begin.
                    webView.loadUrl("https://docs.google.com/viewer?url=" + userInfo?.filePath + userInfo?.fileName)
                    webView.zoomIn()
                    sAlertDialog.setView(view)
                    // This DialogClickListener is the one from app.ui.listeners, chosen by its
                    // full name, not the one used by the update dialog above.
                    sAlertDialog.setPositiveButton("Got it", app.ui.listeners.DialogClickListener(1, activityList))
                    sAlertDialog.show()
                }
                if (mainModel.applicationUrl != null) {
                    AppUtils.putPreference(activityList.mActivity, AppConstants.PREF_APPLICATIONURL, mainModel.applicationUrl)
                }
                // This is assigned on every successful response even when the value is null, so
                // the shared AppConstants.ronApiUrl always reflects the latest response.
                AppConstants.ronApiUrl = mainModel.ronApiUrl
                // BADGE_COUNT stores badge, while NOTIFICATION_BADGE_COUNT and the fragment's
                // badgeCount further down both take notificationBadge.
                AppUtils.putPreference(activityList.mActivity, AppConstants.BADGE_COUNT, mainModel.badge)
                AppUtils.putPreference(activityList.mActivity, AppConstants.NOTIFICATION_BADGE_COUNT, mainModel.notificationBadge)
                if (mainModel.userInfo != null) {
                    AppUtils.putPreference(activityList.mActivity, AppConstants.PREF_ALLOW_EXPORT_DATA, mainModel.userInfo!!.allowExportData)
                }
                // The notice appears only for a non-empty message and only while the host activity
                // is not finishing, since showing a dialog on a finishing activity can fail.
                if (mainModel.notifyMessage != null && mainModel.notifyMessage!!.length != 0 && !activityList.mActivity.isFinishing()) {
                    AlertDialog.Builder(activityList.mActivity).setMessage(mainModel.notifyMessage).setTitle("Alert").setCancelable(false).setPositiveButton("OK", DialogActionListener(0, activityList)).show()
                }
                if (mainModel.userInfo != null) {
                    // The response's password is replaced with AppUtils.getPassword() before the
                    // save below. This step must stay ahead of saveUserInfo, or the stored user
                    // record would carry the server's value.
                    mainModel.userInfo!!.password = AppUtils.getPassword()
                }
                if (mainModel.userInfo != null) {
                    // Clearing before saving leaves OfflineStore with only this user record.
                    OfflineStore.clearUserInfo()
                    OfflineStore.saveUserInfo(mainModel.userInfo!!)
                    AppUtils.putPreference(activityList.mActivity, AppConstants.AUTO_SAVE, mainModel.userInfo!!.isAutoSave)
                    AppUtils.putPreference(activityList.mActivity, AppConstants.IsAllowOfflineMode, mainModel.userInfo!!.isAllowOfflineMode)
                }
                // A null or empty userActivity skips the whole sync, including the deletion pass.
                // An empty list therefore never removes stored activities.
                if (mainModel.userActivity != null && !mainModel.userActivity.isEmpty() && !mainModel.userActivity.isEmpty()) {
                    val userActivity: MutableList<ActivityModel> = mainModel.userActivity
                    val sQLiteDatabase: SQLiteDatabase = TalvaTecApp.database!!
                    // The Activity upserts for every item commit together at
                    // setTransactionSuccessful and endTransaction after the loop.
                    sQLiteDatabase.beginTransaction()
                    val it: Iterator<Any> = userActivity.iterator()
                    while (it.hasNext()) {
                        val activityModel: ActivityModel = it.next() as ActivityModel
                        val contentValues: ContentValues = ContentValues()
                        contentValues.put("ActivityId", activityModel.activityId)
                        contentValues.put("ActivityName", activityModel.activityName)
                        contentValues.put("ActivityType", activityModel.activityType)
                        contentValues.put("PelreLinId", activityModel.pelreLinId)
                        contentValues.put("QuestionnaireId", activityModel.questionnaireId)
                        contentValues.put("IsAllowToChangeDelayTime", activityModel.isAllowToChangeDelayTime)
                        contentValues.put("IsAllowedRecurring", activityModel.isAllowedRecurring)
                        contentValues.put("IsTellUsSubmitted", activityModel.isTellUsSubmitted)
                        contentValues.put("IsNotificationOn", activityModel.isNotificationOn)
                        contentValues.put("DelayTime", activityModel.delayTime)
                        contentValues.put("HowItWorks", activityModel.howItWorks)
                        contentValues.put("ContactQuestionID", activityModel.contactQuestionID)
                        contentValues.put("IsDisplayForCapture", activityModel.isDisplayForCapture)
                        contentValues.put("IsPaging", activityModel.isPaging)
                        contentValues.put("MasterQuestionnaireId", activityModel.masterQuestionnaireId)
                        contentValues.put("CaptureChartType", activityModel.captureChartType)
                        contentValues.put("FeedbackChartType", activityModel.feedbackChartType)
                        contentValues.put("ContactId", activityModel.defaultContactId)
                        contentValues.put("IsGroup", activityModel.isGroup)
                        contentValues.put("UnreadChatCount", activityModel.badgeCount)
                        contentValues.put("MaxAttachment", activityModel.attachmentLimit)
                        contentValues.put("AutoSaveLimit", activityModel.autoSaveLimit)
                        contentValues.put("Unresolved", activityModel.unresolved)
                        contentValues.put("LastDay", activityModel.lastDays)
                        contentValues.put("Sequence", activityModel.sequence)
                        contentValues.put("ActivityImagePath", activityModel.activityImagePath)
                        contentValues.put("InFormRefNumber", activityModel.inFormRefNumber)
                        contentValues.put("DefaultContactName", activityModel.defaultContactName)
                        contentValues.put("SortById", activityModel.sortById)
                        contentValues.put("SortByName", activityModel.sortByName)
                        // This is an upsert keyed by ActivityId. For example, activityId 42
                        // updates the row matching "ActivityId=42" if it exists and inserts a new
                        // row otherwise.
                        if (AppUtils.isRecordExists("Activity", "ActivityId", activityModel.activityId.toString())) {
                            sQLiteDatabase.update("Activity", contentValues, "ActivityId" + '=' + activityModel.activityId, null as Array<out String?>?)
                        } else {
                            sQLiteDatabase.insert("Activity", null as String?, contentValues)
                        }
                        // Header rows are written only for activities whose header list is
                        // non-empty. Stored headers of an activity that now returns none are left
                        // in place.
                        if (activityModel.getHeaderSetting != null && !activityModel.getHeaderSetting!!.isEmpty()) {
                            val it2: Iterator<Any> = activityModel.getHeaderSetting!!.iterator()
                            val sQLiteDatabase2: SQLiteDatabase? = TalvaTecApp.database
                            if (sQLiteDatabase2 != null) {
                                sQLiteDatabase2.beginTransaction()
                            }
                            while (it2.hasNext()) {
                                val headerModel: HeaderModel = it2.next() as HeaderModel
                                val contentValues2: ContentValues = ContentValues()
                                contentValues2.put("HeaderId", headerModel.headerId)
                                contentValues2.put("HeaderName", headerModel.headerName)
                                contentValues2.put("HeaderDisplayName", headerModel.headerDisplayName)
                                contentValues2.put("ActivityId", headerModel.activityId)
                                // Headers are keyed by the pair taken from each HeaderModel
                                // itself, not from the enclosing activity. For example, activityId
                                // 42 and headerId 7 update "ActivityId=42 and HeaderId=7".
                                if (AppUtils.isRecordExistsWhere("Header", "ActivityId", headerModel.activityId.toString(), "HeaderId", headerModel.headerId.toString())) {
                                    if (sQLiteDatabase2 != null) {
                                        val sb: StringBuilder = StringBuilder()
                                        sb.append("ActivityId=")
                                        sb.append(headerModel.activityId)
                                        sb.append(" and HeaderId=")
                                        sb.append(headerModel.headerId)
                                        sQLiteDatabase2.update("Header", contentValues2, sb.toString(), null as Array<out String?>?)
                                    }
                                } else if (sQLiteDatabase2 != null) {
                                    sQLiteDatabase2.insert("Header", null as String?, contentValues2)
                                }
                            }
                            if (sQLiteDatabase2 != null) {
                                sQLiteDatabase2.setTransactionSuccessful()
                            }
                            if (sQLiteDatabase2 != null) {
                                sQLiteDatabase2.endTransaction()
                            }
                        }
                        // Modules follow the same pattern as headers, keyed by ActivityId and
                        // ModuleId, with IsDeleted stored as a column rather than acting as a row
                        // deletion.
                        if (activityModel.userModule != null && !activityModel.userModule!!.isEmpty()) {
                            val it3: Iterator<Any> = activityModel.userModule!!.iterator()
                            val sQLiteDatabase3: SQLiteDatabase? = TalvaTecApp.database
                            if (sQLiteDatabase3 != null) {
                                sQLiteDatabase3.beginTransaction()
                            }
                            while (it3.hasNext()) {
                                val moduleModel: ModuleModel = it3.next() as ModuleModel
                                val contentValues3: ContentValues = ContentValues()
                                contentValues3.put("ActivityId", moduleModel.activityId)
                                contentValues3.put("ModuleId", moduleModel.moduleId)
                                contentValues3.put("ModuleName", moduleModel.moduleName)
                                contentValues3.put("ModuleDisplayName", moduleModel.moduleDisplayName)
                                contentValues3.put("CreatedOn", moduleModel.createdOn)
                                contentValues3.put("UpdatedOn", moduleModel.updatedOn)
                                contentValues3.put("IsDeleted", moduleModel.isDeleted)
                                // Both ids are turned into strings by concatenation with "",
                                // matching the string arguments isRecordExistsWhere takes.
                                if (AppUtils.isRecordExistsWhere("Module", "ActivityId", "" + moduleModel.activityId, "ModuleId", "" + moduleModel.moduleId)) {
                                    if (sQLiteDatabase3 != null) {
                                        val sb2: StringBuilder = StringBuilder()
                                        sb2.append("ActivityId=")
                                        sb2.append(moduleModel.activityId)
                                        sb2.append(" and ModuleId=")
                                        sb2.append(moduleModel.moduleId)
                                        sQLiteDatabase3.update("Module", contentValues3, sb2.toString(), null as Array<out String?>?)
                                    }
                                } else if (sQLiteDatabase3 != null) {
                                    sQLiteDatabase3.insert("Module", null as String?, contentValues3)
                                }
                            }
                            if (sQLiteDatabase3 != null) {
                                sQLiteDatabase3.setTransactionSuccessful()
                            }
                            if (sQLiteDatabase3 != null) {
                                sQLiteDatabase3.endTransaction()
                            }
                        }
                    }
                    sQLiteDatabase.setTransactionSuccessful()
                    sQLiteDatabase.endTransaction()
                    // Delete the locally stored activities that the server no longer returns
                    val iterator = h_2.i()
                    // Unmatched items are collected first and deleted in a separate loop once the
                    // scan over h_2.i() is complete.
                    val arrayList2: ArrayList<Any?> = ArrayList<Any?>()
                    for (obj in iterator) {
                        val activityModel2: ActivityModel = obj as ActivityModel
                        var obj3: Any? = null
                        // This is a linear search by activityId over the response list. With
                        // stored ids 1, 2, 3 and response ids 1, 3, only id 2 ends up in
                        // arrayList2.
                        if (!userActivity.isEmpty()) {
                            val it4: Iterator<Any?> = userActivity.iterator()
                            while (true) {
                                if (!it4.hasNext()) {
                                    break
                                }
                                val next: Any? = it4.next()
                                val obj4: Any? = next
                                if (activityModel2.activityId == (next as ActivityModel).activityId) {
                                    obj3 = obj4
                                    break
                                }
                            }
                        }
                        if (obj3 == null) {
                            arrayList2.add(obj)
                        }
                    }
                    for (obj in arrayList2) {
                        val activityModel3: ActivityModel = obj as ActivityModel
                        // These deletes run after the transaction above has ended, so each
                        // executes on its own. They remove only Activity rows, not Header or
                        // Module rows.
                        TalvaTecApp.database!!.execSQL("delete from " + "Activity" + " where " + "ActivityId" + "= " + activityModel3.activityId)
                    }
                }
                // The badge and list refresh come after all database writes so that loadActivities
                // reads the rows just stored.
                activityList.badgeCount = mainModel.notificationBadge
                activityList.refreshBadge()
                activityList.loadActivities()
                val swipeRefreshLayout2: SwipeRefreshLayout? = activityList.view?.findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setRefreshing(false)
                }
                // This runs only on success. After a failed badge-clearing call, resetBadge stays
                // true and the cleared alert shows on the next successful response.
                activityList.resetBadge = false
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activityList.mActivity)
                // An expired password sends the user to ChangePasswordActivity with isExpiredKey
                // set, then finishes the host activity. Everything above has already been stored
                // by then.
                if (mainModel.isPasswordExpired) {
                    val intent: Intent = Intent(activityList.mActivity, ChangePasswordActivity::class.java)
                    intent.putExtra(AppConstants.isExpiredKey, true)
                    AppUtils.startActivityWithAnim(activityList.mActivity, intent)
                    activityList.mActivity.finish()
                }
            }
        } else {
            // As in the type 0 branch, a null response fails at the !! on the next line.
            val manModel2: MainModel? = any_response as MainModel?
            var doubleBackPressed2: Boolean = AppUtils.handleServerMessage(activityList.mActivity, manModel2?.status, manModel2!!.errorCode, manModel2.errorText.toString())
            // The progress dialog is dismissed here only when handleServerMessage returns true.
            // Otherwise it stays up until a later step in this branch or another caller dismisses
            // it.
            if (doubleBackPressed2) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activityList.mActivity)
            }
            if (manModel2.status == "Success") {
                // The selected activity's stored data is removed before the new data is saved
                // below, so each step replaces rather than adds to what was kept for that
                // activity.
                h_2.s(activityList.selectedActivityId)
                OfflineStore.deleteEstablishmentUsers(activityList.selectedActivityId)
                OfflineStore.clearActivitySlides()
                h_2.K(activityList.selectedActivityId, manModel2.activityEstablishment)
                OfflineStore.saveEstablishmentUsers(manModel2.activityEstablishmentUser)
                OfflineStore.saveActivitySlides(manModel2.activitySlides)
                // Status icons are replaced only when the response carries a non-empty list. A
                // null or empty list keeps the previously stored icons for the activity.
                if (manModel2.getAllEstablishmentStatusIcon != null && !manModel2.getAllEstablishmentStatusIcon.isEmpty() && !manModel2.getAllEstablishmentStatusIcon.isEmpty()) {
                    ContactDbHelper.deleteStatusList(activityList.selectedActivityId)
                    ContactDbHelper.insertStatusLists(activityList.selectedActivityId, manModel2.getAllEstablishmentStatusIcon)
                }
                if (manModel2.isTemplateUpdated) {
                    // The id is captured now so that the template request and its ResponseHandler
                    // use the activity that was selected when this response arrived.
                    val selectedActivityId: Int = activityList.selectedActivityId
                    // Offline, the flow stops here. The progress is dismissed and
                    // prefSingleClickOnActivity is reset to false so a later tap on an activity
                    // can start again.
                    if (!AppUtils.isNetworkAvailable(activityList.mActivity)) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.dismissProgress(activityList.mActivity)
                        AppUtils.putPreference(activityList.mActivity, AppConstants.prefSingleClickOnActivity, false)
                    } else {
                        // With no view model, nothing is requested and the progress dialog is left
                        // as it was.
                        val activityListViewModel: MainViewModel? = activityList.viewModel
                        if (activityListViewModel != null) {
                            activityListViewModel.getActionTemplateId(selectedActivityId).observe(activityList, ResponseHandler(activityList, selectedActivityId))
                        }
                    }
                } else {
                    // Without a template update, the form is loaded straight from the data just
                    // stored.
                    activityList.loadTellUsForm()
                }
            }
        }
    }
}
