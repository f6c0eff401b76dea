/*
 * Routes LiveData emissions to one of nine handlers chosen by the integer kind given at
 * construction. Each handler casts the stored target to the screen or dialog it expects and casts
 * the emitted value to the response type it reads. Many handlers dismiss the progress dialog and
 * pass the response's status and error fields to AppUtils.handleServerMessage; only on the path
 * that call leaves open do they write the response into OfflineStore, ContactDbHelper, the app
 * database or preferences, then update the target's views or start another screen. Kind 3 chains
 * further requests through FeedbackStatusObserver and ResponseObserver2, and kind 4 hands off to
 * renderFeedbackDetail. Because kind and target are fixed per instance, callers must pair each
 * kind with the matching target type, or the cast at the top of the branch throws
 * ClassCastException.
 */
package app.activitylist

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.constants2.Defaults
import app.data.OfflineStore
import app.databinding.FeedbackDetailBinding
import app.db.ContactDbHelper
import app.draft.ClickDispatcher
import app.contact2.DefaultContactEstablishmentAdapter
import app.feedback.FeedbackStatusObserver
import app.history.ReadHistoryAdapter
import app.upload.UploadCompleteListener
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectEstablishmentActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.splace.SplashActivity
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.talvatec.R
import com.talvatec.data.ActivityEstablishment
import com.talvatec.data.CaptureContactTellUsFormRequestModel
import com.talvatec.data.DataWrapper
import com.talvatec.data.MainModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.ReadHistoryResponseModel
import com.microsoft.identity.common.java.util.h_2
import feedbackdetail.adapter.FeedbackDetailFragment
import feedbackdetail.adapter.FeedbackDetailTextAdapter
import java.util.ArrayList

/**
 * Holds the branch selector and the object that branch acts on. The value type is Any? so one
 * class can observe LiveData of MainModel, DataWrapper or anything else, with each branch casting
 * to what it needs.
 */
internal class ResponseObserver(
    private val kind: Int,
    private val target: Any
) : Observer<Any?> {

    /**
     * LiveData calls this on the main thread for each emitted value. A kind outside 0 to 7 falls
     * to the else branch, which treats target as a WelcomeActivity.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the emitted value and only closes the dialog held as target, so
                // any emission, null included, dismisses it.
                val b2 = target as DialogInterface
                b2.dismiss()
            }
            1 -> {
                val b2 = target as ActivityListFragment
                // Kind 1 expects a non-null MainModel; a null value makes this cast throw.
                val model = value as MainModel
                // The dialog is dismissed before the server message check, so it closes even when
                // the branch stops there.
                ProgressDialogManager.getInstance().dismissProgress(b2.mActivity)
                // When handleServerMessage returns true the branch does nothing more; every reset
                // and navigation step below runs only when it returns false.
                if (AppUtils.handleServerMessage(b2.mActivity, model.status, model.errorCode, model.errorText!!)) {
                    // only makes sure the progress dialog manager exists
                    ProgressDialogManager.getInstance()
                } else {
                    // Read with default false, so a device that never stored this key counts as
                    // not logged in here.
                    val loginPref = AppUtils.getPreference(b2.mActivity, AppConstants.azureLoginKey, false) as Boolean
                    // LoginActivity is chosen only when that flag is false and the stored
                    // azureFlagKey value, default 1, equals viewModeOne; every other combination
                    // goes to SplashActivity.
                    val intent = if (!loginPref &&
                        (AppUtils.getPreference(b2.mActivity, AppConstants.azureFlagKey, 1) as Int) == AppConstants.viewModeOne
                    ) {
                        Intent(b2.mActivity, LoginActivity::class.java)
                    } else {
                        Intent(b2.mActivity, SplashActivity::class.java)
                    }
                    // The Spanish flag is set to true when Defaults.defaultValue equals rankFive
                    // or rankSix and to false otherwise, and it is written before
                    // applyLanguagePreference runs.
                    val ln = Defaults.defaultValue
                    val rankFive = AppConstants.rankFive
                    val rankSix = AppConstants.rankSix
                    if (ln == rankFive || ln == rankSix) {
                        AppUtils.putPreference(b2.mActivity, AppConstants.isSpanishKey, true)
                    } else {
                        AppUtils.putPreference(b2.mActivity, AppConstants.isSpanishKey, false)
                    }
                    AppUtils.applyLanguagePreference(b2.mActivity)
                    AppUtils.cancelNotifications(b2.mActivity)
                    // Notifications are cancelled and stored data cleared only after the language
                    // flag is written and before the next screen starts.
                    AppUtils.clearAllData(b2.mActivity)
                    // The chosen screen is started first; the store page intent below is started
                    // after it.
                    AppUtils.startActivityWithAnim(b2.mActivity, intent)
                    // Read through the nullable Fragment.activity, unlike the other calls in this
                    // branch, which use mActivity.
                    val packageName = b2.activity?.packageName
                    // The marketDetailsUrlPrefix URI is tried first; if no installed app handles
                    // it, startActivity throws ActivityNotFoundException and the
                    // playStoreDetailsUrlPrefix URI is started instead.
                    try {
                        b2.mActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(AppConstants.marketDetailsUrlPrefix + packageName)
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        b2.mActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(AppConstants.playStoreDetailsUrlPrefix + packageName)
                            )
                        )
                    }
                    // Finishing the host activity after both starts removes it from the back
                    // stack.
                    b2.mActivity.finish()
                }
            }
            2 -> {
                // Kind 2 serves the establishment picker. Unlike kind 1, a null model is accepted
                // here; it only dismisses the progress dialog and returns.
                val b2 = target as DefaultContactSelectEstablishmentActivity
                val model = value as MainModel?
                if(model!=null){
                    // A message that handleServerMessage consumes ends the branch with the dialog
                    // dismissed and nothing stored.
                    if (AppUtils.handleServerMessage(b2, model.status, model.errorCode, model.errorText.toString())) {
                        ProgressDialogManager.getInstance().dismissProgress(b2)
                        return
                    }
                }

                if (model == null) {
                    ProgressDialogManager.getInstance().dismissProgress(b2)
                    return
                }
                h_2.s(b2.selectedCount)
                // Establishment users for selectedCount and all activity slides are deleted before
                // the response's lists are saved below, so the saved rows replace the old ones
                // rather than adding to them.
                OfflineStore.deleteEstablishmentUsers(b2.selectedCount)
                OfflineStore.clearActivitySlides()
                val activityEstablishments: List<ActivityEstablishment> = model!!.activityEstablishment
                h_2.K(b2.selectedCount, activityEstablishments)
                OfflineStore.saveEstablishmentUsers(model.activityEstablishmentUser)
                OfflineStore.saveActivitySlides(model.activitySlides)
                // The dialog is dismissed only after every store call above has returned.
                ProgressDialogManager.getInstance().dismissProgress(b2)
                // With selectedCount 0 nothing is rebuilt, and the first menu item keeps whatever
                // enabled state it had.
                if (b2.selectedCount != 0) {
                    val formQuestion =
                        h_2.k0(b2.selectedCount)!!
                    // A new adapter is built each time this runs and set on the recycler view,
                    // replacing any earlier one; the first menu item is enabled only after it is
                    // in place.
                    b2.establishmentAdapter =
                        DefaultContactEstablishmentAdapter(b2, formQuestion)
                    b2.binding.recyclerView.adapter = b2.establishmentAdapter
                    b2.optionsMenu?.getItem(0)?.isEnabled = true
                }
            }
            3 -> {
                // Kind 3 reads a non-null MainModel for the feedback screen. When
                // handleServerMessage returns true it only dismisses the dialog; the Success check
                // below still decides whether anything is stored.
                val b2 = target as FeedbackFragment
                val model = value as MainModel?
                val activity = b2.mActivity
                if (AppUtils.handleServerMessage(activity, model!!.status, model.errorCode, model.errorText.toString())) {
                    ProgressDialogManager.instance.dismissProgress(b2.mActivity)
                }
                // This is case-sensitive string equality with Success; any other status skips all
                // the storing, requests and refresh below.
                if (model.status == "Success") {
                    h_2.s(b2.activityId)
                    // Kind 3 uses the same delete-then-save order as kind 2, keyed by activityId
                    // instead of selectedCount.
                    OfflineStore.deleteEstablishmentUsers(b2.activityId)
                    OfflineStore.clearActivitySlides()
                    val activityEstablishments: List<ActivityEstablishment> =
                        model.activityEstablishment
                    h_2.K(b2.activityId, activityEstablishments)
                    OfflineStore.saveEstablishmentUsers(model.activityEstablishmentUser)
                    OfflineStore.saveActivitySlides(model.activitySlides)

                    // UPDATE ESTABLISHMENTS STATUSES
                    if (model.getAllEstablishmentStatusIcon != null && !model.getAllEstablishmentStatusIcon.isEmpty()) {
                        // The status list for this activity is deleted and reinserted only when
                        // the response carries a non-empty list; an absent or empty list leaves
                        // the stored statuses untouched.
                        ContactDbHelper.deleteStatusList(b2.activityId)
                        ContactDbHelper.insertStatusLists(
                            b2.activityId,
                            model.getAllEstablishmentStatusIcon
                        )
                    }
                    // When the template changed and the device is offline, the dialog is dismissed
                    // and prefSingleClickOnActivity is reset to false. When it is online, the
                    // dialog stays up and FeedbackStatusObserver receives the template result for
                    // currentActivityId.
                    if (model.isTemplateUpdated) {
                        val currentActivityId = b2.activityId
                        if (!AppUtils.isNetworkAvailable(b2.mActivity)) {
                            ProgressDialogManager.instance.dismissProgress(b2.mActivity)
                            AppUtils.putPreference(
                                b2.mActivity,
                                AppConstants.prefSingleClickOnActivity,
                                false
                            )
                        } else {
                            ProgressDialogManager.instance.showProgress(b2.mActivity)
                            // The safe calls skip the request when inOutRespondViewModel is null.
                            b2.inOutRespondViewModel?.getActionTemplateId(currentActivityId)?.observe(
                                b2.mActivity,
                                FeedbackStatusObserver(b2, currentActivityId)
                            )
                        }
                    }
                    // FETCH CONTACT FORM QUESTIONS
                    if (AppUtils.isNetworkAvailable(b2.mActivity)) {
                        // The request fields come from AppUtils and the fragment. lastUpdateDate
                        // is computed from requestModel.activityId, so the activityId assignment
                        // must come before it.
                        val requestModel =
                            CaptureContactTellUsFormRequestModel()
                        requestModel.appUserId = AppUtils.getUserId()
                        requestModel.activityId = b2.activityId
                        requestModel.groupId = AppUtils.getGroupId()
                        requestModel.contactFormId = AppUtils.getContactFormId()
                        requestModel.lastUpdateDate =
                            h_2.G(requestModel.activityId)

                        // ResponseObserver2 created with code 1 handles the question result and
                        // also receives requestModel.
                        ProgressDialogManager.getInstance().showProgress(b2.activity as Activity)

                        b2.inOutRespondViewModel?.getgetCaptureContactQuestions(
                            requestModel.appUserId,
                            requestModel.activityId,
                            requestModel.groupId,
                            requestModel.lastUpdateDate,
                            requestModel.contactFormId
                        )?.observe(
                            b2.mActivity,
                            ResponseObserver2(
                                1,
                                b2,
                                requestModel
                            )
                        )
                    } else {
                        // Offline, the dialog is dismissed and no question request is made.
                        ProgressDialogManager.instance.dismissProgress(b2.mActivity)
                    }
                    // refreshData runs right after the requests are issued, without waiting for
                    // their results.
                    b2.refreshData()
                }
            }
            // Kind 4 is handled entirely in renderFeedbackDetail.
            4 -> renderFeedbackDetail(value)
            5 -> {
                // Kind 5 accepts any Activity as target. The dialog is dismissed first, and a
                // toast is shown only when the model is non-null, errorCode is 0 and
                // handleServerMessage returns true.
                val b2 = target as Activity
                val model = value as MainModel?
                ProgressDialogManager.getInstance().dismissProgress(b2)
                if(model!=null){
                    if(model.errorCode==0){
                        if (AppUtils.handleServerMessage(b2, model.status, model.errorCode, model.errorText.toString())) {
                            AppUtils.showShortToast(b2, model.errorText!!)
                        }
                    }
                }


            }
            6 -> {
                // Kind 6 reads a DataWrapper whose data, when present, must be a
                // ReadHistoryResponseModel. Null data shows titleText without touching the
                // recycler view's visibility.
                val b2 = target as FormReadHistoryActivity
                val wrapper = value as DataWrapper<*>
                ProgressDialogManager.getInstance().dismissProgress(b2)
                if (wrapper.data != null) {
                    val response = wrapper.data!! as ReadHistoryResponseModel
                    val result = response.result
                    // The list is stored on the activity before the size check; result must be
                    // non-null because of the !! on the next line.
                    b2.readHistoryList = result
                    // An empty result hides the list and shows titleText; a non-empty one does the
                    // reverse and attaches a new adapter.
                    if (result!!.size == 0) {
                        b2.binding.recyclerView.visibility = View.GONE
                        b2.binding.titleText.visibility = View.VISIBLE
                    } else {
                        b2.binding.recyclerView.visibility = View.VISIBLE
                        b2.binding.titleText.visibility = View.GONE
                        b2.binding.recyclerView.layoutManager = LinearLayoutManager(b2)
                        // readHistoryList was just assigned from result, so the let block runs and
                        // historyAdapter is non-null for the !! below.
                        b2.historyAdapter = b2.readHistoryList?.let {
                            ReadHistoryAdapter(
                                b2,
                                it
                            )
                        }
                        b2.binding.recyclerView.adapter = b2.historyAdapter
                        // The activity itself is set as the adapter's click receiver, so it must
                        // implement the type that onUserClick holds.
                        b2.historyAdapter!!.onUserClick = b2
                    }
                } else {
                    b2.binding.titleText.visibility = View.VISIBLE
                }
            }
            7 -> {
                // Kind 7 handles the Tell Us upload result. The database update and the alert run
                // only when handleServerMessage returns false and status is Success.
                val b2 = target as TellUsQuestionActivity
                val model = value as MainModel
                ProgressDialogManager.instance.dismissProgress(b2.getHostActivity())
                if (!AppUtils.handleServerMessage(
                        b2.getHostActivity(),
                        model.status,
                        model.errorCode,
                        model.errorText.toString()
                    )
                ) {
                    if (model.status == "Success") {
                        // activityId comes from preferences with default 0, so a missing key puts
                        // 0 into the where clause.
                        val activityId = AppUtils.getPreference(
                            b2.getHostActivity(),
                            AppConstants.activityIdKey,
                            0
                        ) as Int
                        // toInt throws NumberFormatException if questionnaireIdText is not an
                        // integer.
                        val questionnaireId: Int = b2.questionnaireIdText.toInt()
                        // The SQL is built by concatenation. With questionnaireId 12 and
                        // activityId 7 it sets IsTellUsSubmitted to defaultStatusCode where
                        // QuestionnaireId=12 and ActivityId=7. Both ids are Int, so only digits
                        // are inserted.
                        TalvaTecApp.database!!.execSQL(
                            "update " + "Activity" +
                                    " set " + "IsTellUsSubmitted" +
                                    '=' + AppConstants.defaultStatusCode +
                                    " where " + "QuestionnaireId" +
                                    '=' + questionnaireId +
                                    " and " + "ActivityId" +
                                    '=' + activityId
                        )
                        // An UploadCompleteListener wrapping the activity is passed to showAlert
                        // together with the app name and the upload success message.
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            b2.getHostActivity(), UploadCompleteListener(b2),
                            b2.resources.getString(R.string.app_name),
                            b2.resources.getString(R.string.msg_uploadtellussucess),
                            false
                        )
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 7 lands here and expects a WelcomeActivity target and a
                // non-null MainModel.
                val b2 = target as WelcomeActivity
                val model = value as MainModel?
                ProgressDialogManager.getInstance().dismissProgress(b2.thisActivity)
                // The result of handleServerMessage is ignored here, so the steps below run
                // whatever it returns.
                AppUtils.handleServerMessage(
                    b2.thisActivity,
                    model!!.status.toString(),
                    model.errorCode,
                    model.errorText.toString()
                )
                // A missing userInfoAzure shows an alert but does not stop the branch. With status
                // Success, the login flags are still written and HomeScreenActivity still opens.
                if (model.userInfoAzure == null) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        b2.thisActivity,
                        null,
                        b2.resources.getString(R.string.app_name),
                        b2.getString(R.string.msg_user_info_notavailable), false
                    )
                }
                                // Only the exact status Success stores the session; any other
                                // status shows errorText in an alert and leaves this screen open.
                                if (model.status == "Success") {
                    if (model.serverDate != null) {
                        // serverDate is stored only when present; otherwise any earlier stored
                        // value stays.
                        AppUtils.putPreference(
                            b2.thisActivity,
                            AppConstants.prefGeneralStatusDate,
                            model.serverDate
                        )
                    }
                    if (model.userInfoAzure != null) {
                        AppUtils.putPreference(
                            b2.thisActivity,
                            AppConstants.autoSaveKey,
                            model.userInfoAzure?.isAutoSave!!
                        )
                        // Each token is written only when non-null, so an absent token leaves the
                        // previously stored one in place.
                        if (model.userInfoAzure?.jwtToken != null) {
                            AppUtils.putPreference(
                                b2.thisActivity,
                                AppConstants.jwtTokenKey,
                                model.userInfoAzure!!.jwtToken
                            )
                        }
                        if (model.userInfoAzure?.refreshToken != null) {
                            AppUtils.putPreference(
                                b2.thisActivity,
                                AppConstants.refreshTokenKey,
                                model.userInfoAzure!!.refreshToken
                            )
                        }
                        // OfflineStore.clearUserInfo runs before the user info is saved with OfflineStore.saveUserInfo.
                        OfflineStore.clearUserInfo()
                        OfflineStore.saveUserInfo(model.userInfoAzure!!)
                    }
                    // All rows of the Theme table are deleted on every successful response, and
                    // h_2.h is called only for a non-empty userTheme. A null or empty userTheme
                    // therefore leaves the table empty.
                    TalvaTecApp.database?.delete("Theme", null, null)
                    if (model.userTheme != null && !model.userTheme.isEmpty()) {
                        h_2.h(model.userTheme)
                    }
                    // Both flags are set to true before the home screen opens; azureLoginKey is
                    // the flag kind 1 reads to choose between LoginActivity and SplashActivity.
                    AppUtils.putPreference(b2.thisActivity, AppConstants.isLoginKey, true)
                    AppUtils.putPreference(b2.thisActivity, AppConstants.azureLoginKey, true)

                    // autoSaveKey is written a second time here, from the same isAutoSave value as
                    // above.
                    model.userInfoAzure?.let {
                        AppUtils.putPreference(
                            b2.thisActivity,
                            AppConstants.autoSaveKey,
                            it.isAutoSave
                        )
                    }
                    // The welcome activity finishes after opening the home screen, so it is not
                    // left on the back stack.
                    AppUtils.openActivity(b2.thisActivity, HomeScreenActivity::class.java)
                    b2.thisActivity.finish()
                } else {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        b2.thisActivity,
                        null,
                        b2.resources.getString(R.string.app_name),
                        model.errorText.toString(), false
                    )
                }
            }
        }
    }

    /**
     * Fills the FeedbackDetailFragment from a MainModel. It returns early on a consumed server
     * message, a null model, a missing assigned form or a deleted outgoing form. Otherwise it sets
     * the header, may move inData into outData, builds the out and in form lists, and finally
     * shows or hides the action button. Each return after the activity check, and the normal end,
     * dismisses the progress dialog.
     */
    private fun renderFeedbackDetail(value: Any?) {
        val b2 = target as FeedbackDetailFragment
        val model = value as MainModel?

        val activity = b2.activity ?: return

        // handleServerMessage is consulted only when errorCode is 0; a nonzero errorCode goes
        // straight on to the checks below.
        if (model != null && model.errorCode == 0) {
            if (AppUtils.handleServerMessage(activity, model.status, model.errorCode, model.errorText.toString())) {
                ProgressDialogManager.getInstance().dismissProgress(activity)
                return
            }
        }

        if (model == null) {
            ProgressDialogManager.getInstance().dismissProgress(activity)
            return
        }
        // activityModel is used only to test whether its activityType equals salesLabel.
        val activityModel = h_2.i0(b2.activityId)
        val assignedFormNotAvailable = model!!.inData == null || model.inData.isEmpty()

        // A null or empty inData ends rendering with a reload alert, unless the activity type is
        // salesLabel, in which case rendering continues with no incoming forms.
        if (assignedFormNotAvailable && !(activityModel != null && activityModel.activityType == AppConstants.salesLabel)) {
            ProgressDialogManager.getInstance().dismissProgress(activity)
            AppUtils.showAlert(AppConstants.digitThree, activity, FeedbackDetailFragment.ReloadClickListener(b2), b2.resources.getString(R.string.app_name), b2.resources.getString(R.string.msg_no_form_available), false)
            return
        }

        // Only element 0 of outData is checked; if it is marked deleted, a retry alert is shown
        // and nothing is rendered.
        if (model.outData != null && model.outData.isNotEmpty() && (model.outData.get(0)).isDeleted) {
            ProgressDialogManager.getInstance().dismissProgress(activity)
            AppUtils.showAlert(AppConstants.digitThree, activity, FeedbackDetailFragment.RetryClickListener(b2), b2.resources.getString(R.string.app_name), b2.resources.getString(R.string.msg_no_form_available), false)
            return
        }

        try {
            // The profile icon is sized to the noprofile drawable's intrinsic size and hidden
            // before either header path decides what to show.
            val profileImageView = (b2.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon
            val noProfileDrawable = b2.activity?.let { ContextCompat.getDrawable(it, R.drawable.noprofile) }
            val noProfileHeight = noProfileDrawable?.intrinsicHeight
            val noProfileWidth = noProfileDrawable?.intrinsicWidth
            noProfileHeight?.let { profileImageView.layoutParams.height = it }
            noProfileWidth?.let { profileImageView.layoutParams.width = it }
            (b2.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon.visibility = View.GONE

            // This header path is taken when each of outData and inData is null or empty or has a
            // first row passing h_2.S; otherwise the header uses the first actionPageUser.
            if ((model.outData == null || model.outData.isEmpty() ||
                        h_2.S(model.outData.get(0).activityId)) &&
                (model.inData == null || model.inData.isEmpty() ||
                        h_2.S((model.inData[0]).activityId))) {
                // Header data comes from the stored user for b2.userId, and the contact widgets
                // are then hidden. The toolbar title is set to the user name, then to outData[0]'s
                // establishment name, then to inData[0]'s, so the last non-empty list wins.
                val userData = OfflineStore.getUserInfo(b2.userId)
                (b2.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon.visibility = View.VISIBLE
                b2.activity?.let {
                    Glide.with(it)
                        .load(userData.imageUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.noprofile)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions().override(100, 200))
                        .into((b2.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon)
                }
                (b2.binding as FeedbackDetailBinding).mobileText.text = userData.mobile
                (b2.binding as FeedbackDetailBinding).emailText.text = userData.email
                (b2.binding as FeedbackDetailBinding).collapsingToolbar.title = userData.name
                (b2.binding as FeedbackDetailBinding).actionLayout.root.visibility = View.GONE
                (b2.binding as FeedbackDetailBinding).actionsBar.visibility = View.GONE
                (b2.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon.visibility = View.GONE
                (b2.binding as FeedbackDetailBinding).emailText.visibility = View.GONE
                (b2.binding as FeedbackDetailBinding).mobileText.visibility = View.GONE
                (b2.binding as FeedbackDetailBinding).contactCard.visibility = View.GONE

                if (model.outData != null && model.outData.isNotEmpty())
                    (b2.binding as FeedbackDetailBinding).collapsingToolbar.title = (model.outData.get(0)).establishmentName

                if (model.inData != null && model.inData.isNotEmpty())
                    (b2.binding as FeedbackDetailBinding).collapsingToolbar.title = (model.inData[0]).establishmentName


                // On this path the app bar height is set to 240 and the bar is collapsed.
                val params = (b2.binding as FeedbackDetailBinding).appBarLayout.layoutParams
                params.height = 240
                (b2.binding as FeedbackDetailBinding).appBarLayout.layoutParams = params
                (b2.binding as FeedbackDetailBinding).appBarLayout.setExpanded(false)
            } else {
                // Only the first actionPageUser is shown; an empty list throws
                // IndexOutOfBoundsException, which the surrounding catch prints.
                val userData = (model.actionPageUser)[0]
                var userData2 = userData
                (b2.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon.visibility = View.VISIBLE
                if (b2.activity != null)
                    Glide.with(b2.detailActivity)
                        .load((userData2).imageUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.noprofile)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions().override(100, 200))
                        .into((b2.binding as FeedbackDetailBinding).feedbackdetailsImgUSerIcon)
                (b2.binding as FeedbackDetailBinding).mobileText.text = userData2.mobile
                (b2.binding as FeedbackDetailBinding).emailText.text = userData2.email
                (b2.binding as FeedbackDetailBinding).collapsingToolbar.title = userData2.name
            }

            // When either list's first row passes h_2.S, outData is replaced by inData and inData
            // becomes empty. For example, outData with 1 such row and inData with 2 rows end as
            // outData holding those 2 rows and inData empty.
            if ((model.outData != null && model.outData.isNotEmpty() &&
                        h_2.S((model.outData.get(0)).activityId))
                || (model.inData != null && model.inData.isNotEmpty() &&
                        h_2.S((model.inData[0]).activityId))) {
                model.outData = model.inData
                model.inData = ArrayList()
            }

            // pendingMessage is set from outData[0] here and overwritten from inData[0] below when
            // inData has rows, so the incoming name wins in establishmentText.
            if (model.outData != null && model.outData.isNotEmpty()) {
                val outData = (model.outData.get(0))
                b2.pendingMessage = outData.establishmentName
                // An outstanding form opens the options sheet; the flag is then cleared on the
                // model row, so rendering the same model again does not reopen it.
                if (outData.isOutStanding) {
                    b2.showMoreOptionsSheet(outData, true)
                    androidx.activity.o.m("IsOutStanding", outData.reportId, 0)
                    (model.outData.get(0)).isOutStanding = false
                }
                // blankOutData must be set before the in-form list below reads its isGrayOut.
                b2.blankOutData = (model.outData.get(0))
                b2.setupOutFormList(model)
            }

            if (model.inData != null && model.inData.isNotEmpty()) {
                b2.pendingMessage = (model.inData[0]).establishmentName
                b2.setupInFormList(model, (b2.blankOutData).isGrayOut)
            }

            (b2.binding as FeedbackDetailBinding).establishmentText.text = b2.pendingMessage
            b2.bindContactCard(model)
        } catch (ex: Exception) {
            // A failure anywhere in the try block is only printed; the action button section below
            // still runs on whatever was rendered.
            ex.printStackTrace()
        }

        // Determine visibility of action buttons
        if ((model.outData == null || model.outData.isEmpty() ||
                    h_2.S((model.outData.get(0)).activityId))
            && (model.inData == null || model.inData.isEmpty() ||
                    h_2.S((model.inData[0]).activityId))) {
            // not actionable
            (b2.binding as FeedbackDetailBinding).actionButton.visibility = View.GONE
        } else {
            //  actionable
            val groupContactDetails = model.groupContactDetails
            // This branch is reached only when at least one list has a row, so when outData is
            // empty, inData[0] exists for the group name read below.
            val detailValues = model.lstContactGroupInfo
            // groupName is read from outData[0] before any group check, or from inData[0] when
            // outData has no row.
            val groupName = (model.outData?.firstOrNull() ?: model.inData[0]).contactGropName

            var isVertical = true
            // With group contact details, a Group Name row is inserted at index 0 of detailValues
            // and the adapter is built with isVertical true; without them no row is added and
            // isVertical is false.
            if (groupContactDetails != null && groupContactDetails.isNotEmpty()) {
                // Show the group name as the first detail row.
                val groupNameObject = QuestionModel()
                groupNameObject.questionTitle = "Group Name"
                groupNameObject.detail = groupName
                detailValues.add(0, groupNameObject)
            } else {
                isVertical = false
            }

            // b2.activity must be a FeedbackDetailActivity here, or this cast throws outside the
            // try block.
            val detailsAdapter = FeedbackDetailTextAdapter((b2.activity as FeedbackDetailActivity), detailValues, isVertical)
            (b2.binding as FeedbackDetailBinding).questionList.adapter = detailsAdapter
            (b2.binding as FeedbackDetailBinding).questionList.isNestedScrollingEnabled = false
            // Nested scrolling is turned off both through the view property and through
            // ViewCompat.
            ViewCompat.setNestedScrollingEnabled((b2.binding as FeedbackDetailBinding).questionList, false)
            (b2.binding as FeedbackDetailBinding).actionButton.setOnClickListener(ClickDispatcher(5, b2))
        }
        // The normal end dismisses the dialog only after the action button state is set.
        ProgressDialogManager.getInstance().dismissProgress(activity)
    }
}
