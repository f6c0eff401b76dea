/*
 * Routes results to screen-specific handlers: one Observer whose constructor id picks a branch of
 * onChanged and whose context is cast to the screen that branch drives. Most branches first make
 * sure the shared ProgressDialogManager instance exists and dismiss its progress. Several then
 * pass status, errorCode and errorText to AppUtils.handleServerMessage and choose their path by
 * its Boolean result. The branches write straight into the target screen's public fields, adapters
 * and bindings, and into AppConstants flags, preferences and OfflineStore, so the screen must be
 * set up before a value is emitted.
 */
package app.observers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.activitylist.SettingsFragment
import app.constants.ProgressDialogManager
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ioCoroutine
import app.constants2.Defaults
import app.contact.AllContactFragment
import app.contact.ContactSetupCoroutine
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.emailhistory.EmailHistoryAdapter
import app.notification.UserSelectionAdapter
import app.notification.UserSelectionListener
import app.ui.listeners.ClickDispatcher
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityUserSelection
import com.app.magnitudegoldkotlin.ui.setting.notification.SettingNotificationActivity
import com.app.magnitudegoldkotlin.ui.splace.SplashActivity
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.talvatec.R
import com.talvatec.data.DataWrapper
import com.talvatec.data.EmailHistoryResponseModel
import com.talvatec.data.MainModel
import com.talvatec.data.MicroSoftLogin
import app.databinding.ToolbarListBinding
import app.databinding.SelectAllListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

// Observer shared by several screens; id selects which screen's handler runs.
class ResultObserver(
    val id: Int,
    val context: Any
) : Observer<Any?> {

    /**
     * Each id expects a specific context type and value type, and a mismatched pair fails at the
     * first cast with ClassCastException. Ids 0 to 10 have their own branch, and every other id
     * falls to the welcome-screen branch at the end.
     */
    override fun onChanged(it: Any?) {
        when (id) {

            // Connectivity branch: the value is a Boolean, and the two AppConstants flags make the
            // toasts fire only on a change of state. For example, emitting true, true, false shows
            // at most one restored toast for the two trues, because the first sets
            // isFeatureEnabled and the second then fails the check, and at most one lost toast for
            // the false.
            0 -> {
                val baseActivity = context as BaseActivity<*>
                val isConnected = it as Boolean
                if (isConnected) {
                    if (!AppConstants.isFeatureEnabled) {
                        AppConstants.isFeatureEnabled = true
                        AppConstants.isDownloading = false
                        AppUtils.showLongToast(
                            baseActivity.applicationContext,
                            baseActivity.resources.getString(R.string.msg_internet_connection_restored)
                        )

                    }
                } else {
                    // Going offline sets isDownloading and clears isFeatureEnabled, so the next
                    // true emission passes the check above and toasts again.
                    if (!AppConstants.isDownloading) {
                        AppConstants.isDownloading = true
                        AppConstants.isFeatureEnabled = false
                        AppUtils.showLongToast(
                            baseActivity.applicationContext,
                            baseActivity.resources.getString(R.string.msg_internet_connection_lost)
                        )


                    }
                }
            }

            // Settings branch: when handleServerMessage returns false, the session is torn down
            // and the app restarts at a login or splash screen; when it returns true, the only
            // further step is making sure the shared instance exists.
            1 -> {
                val settingsFragment = context as SettingsFragment
                val mainModel = it as MainModel

                // The shared ProgressDialogManager is created on first use, so the !! on the next
                // call cannot hit null.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance!!.dismissProgress(settingsFragment.thisActivity)

                // errorText must be non-null here, or the !! throws before any message handling
                // takes place.
                if (!AppUtils.handleServerMessage(
                        settingsFragment.thisActivity,
                        mainModel.status,
                        mainModel.errorCode,
                        mainModel.errorText!!
                    )
                ) {
                    // Both preferences are read before clearAllData runs below, so the choice of
                    // screen uses the values stored before the reset.
                    val isLoggingFromAzure = AppUtils.getPreference(
                        settingsFragment.thisActivity,
                        AppConstants.azureLoginKey,
                        false
                    ) as Boolean

                    // LoginActivity is chosen only when azureLoginKey is false (its default) and
                    // azureFlagKey, which defaults to 1, equals AppConstants.viewModeOne; any
                    // other combination goes to SplashActivity. For example, with neither
                    // preference stored, the choice depends only on whether viewModeOne equals 1.
                    val loginIntent =
                        if (!isLoggingFromAzure && (AppUtils.getPreference(
                                settingsFragment.thisActivity,
                                AppConstants.azureFlagKey,
                                1
                            ) as Int) == AppConstants.viewModeOne
                        ) {
                            Intent(
                                settingsFragment.thisActivity,
                                LoginActivity::class.java
                            )
                        } else {
                            Intent(
                                settingsFragment.thisActivity,
                                SplashActivity::class.java
                            )
                        }

                    // isSpanishKey is set true only when Defaults.defaultValue is rankFive or
                    // rankSix, and false for every other value, before the language is applied.
                    when (Defaults.defaultValue) {
                        AppConstants.rankFive, AppConstants.rankSix -> {
                            AppUtils.putPreference(
                                settingsFragment.thisActivity,
                                AppConstants.isSpanishKey,
                                true
                            )
                        }
                        else -> {
                            AppUtils.putPreference(
                                settingsFragment.thisActivity,
                                AppConstants.isSpanishKey,
                                false
                            )
                        }
                    }

                    AppUtils.applyLanguagePreference(
                        settingsFragment.thisActivity
                    )

                    // The next screen starts only after notifications are cancelled and stored
                    // data is cleared, and finish then removes the settings host from the back
                    // stack so Back does not return to it.
                    AppUtils.cancelNotifications(settingsFragment.thisActivity)
                    AppUtils.clearAllData(settingsFragment.thisActivity)
                    AppUtils.startActivityWithAnim(
                        settingsFragment.thisActivity,
                        loginIntent
                    )
                    settingsFragment.thisActivity.finish()
                } else {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance!!
                }
            }

            // Add-contact branch: status is compared case-sensitively with the literals Fail and
            // Success, and any other status leaves the screen unchanged after the dismissal.
            2 -> {
                val addContactActivity = context as AddContactActivity
                val mainModel: MainModel = it as MainModel
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance =
                        ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(
                    addContactActivity.mActivity
                )
                if (mainModel.status == "Fail") {
                    // With errorCode 0, the failure text goes to showAlert with digitThree, and
                    // its final flag is true only when duplicateContactMessages is non-empty; any
                    // nonzero errorCode uses showErrorDialog instead.
                    if (mainModel.errorCode == 0) {
                        val duplicateMsgs = mainModel.duplicateContactMessages
                        if (!duplicateMsgs.isNullOrEmpty()) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                addContactActivity.mActivity,
                                null,
                                addContactActivity.resources.getString(R.string.app_name),
                                mainModel.errorText.toString(),
                                true
                            )
                        } else AppUtils.showAlert(
                            AppConstants.digitThree,
                            addContactActivity.mActivity,
                            null,
                            addContactActivity.resources.getString(R.string.app_name),
                            mainModel.errorText.toString(),
                            false
                        )
                    } else
                        AppUtils.showErrorDialog(
                            addContactActivity.mActivity,
                            addContactActivity.resources.getString(R.string.app_name),
                            mainModel.errorText.toString()
                        )
                } else if (mainModel.status == "Success") {
                    // On success with duplicate messages, showAlert uses digitTwo with a
                    // MasterIdSelectionListener holding this model, and contactId is not assigned
                    // on this path.
                    val msgs = mainModel.duplicateContactMessages
                    if (!msgs.isNullOrEmpty()) {
                        AppUtils.showAlert(
                            AppConstants.digitTwo,
                            addContactActivity.mActivity, AddContactActivity.MasterIdSelectionListener(
                                addContactActivity, mainModel
                            ),
                            addContactActivity.resources.getString(R.string.app_name),
                            mainModel.duplicateContactMessages!!,
                            false
                        )

                    } else {
                        // Stores the server id on the activity. The message then depends on
                        // contactMasterId: 0 picks the upload text and any other value picks the
                        // update text, and the activity itself is passed as the alert's listener
                        // argument.
                        addContactActivity.contactId = mainModel.id

                        val msg = if (addContactActivity.contactMasterId == 0) {
                            addContactActivity.resources.getString(R.string.msg_contactuploaddatasucess)
                        } else {
                            addContactActivity.resources.getString(R.string.msg_contactuploUpdatedatasucess)
                        }

                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            addContactActivity.mActivity,
                            addContactActivity.mActivity,
                            addContactActivity.resources.getString(R.string.app_name),
                            msg,
                            false
                        )
                    }
                }
            }

            // Add-group branch: the errorCode 0 path runs handleServerMessage and, when it returns
            // true, shows errorText as a toast instead of building lists; a nonzero errorCode
            // skips that check and builds the lists directly.
            3 -> {
                val addGroupActivity = context as AddGroupActivity
                val mainModel = it as MainModel
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance =
                        ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(addGroupActivity)
                if (mainModel.errorCode == 0) {
                    if (!AppUtils.handleServerMessage(
                            addGroupActivity, mainModel.status,
                            mainModel.errorCode,
                            mainModel.errorText.toString()
                        )
                    ) {
                        // filterGroupQuestions runs before setupQuestionList. The contact fields
                        // and list are replaced only when mListContactGroupDetails is non-empty,
                        // so a null or empty value keeps the activity's earlier contacts, while
                        // the question list is always rebuilt.
                        addGroupActivity.filterGroupQuestions(mainModel.questions)
                        if (!mainModel.mListContactGroupDetails.isNullOrEmpty()) {
                            addGroupActivity.contactDetails = mainModel.mListContactGroupDetails
                            addGroupActivity.groupContacts = mainModel.mListExistingContact
                            addGroupActivity.setupContactList()
                        }
                        addGroupActivity.setupQuestionList()
                    } else {
                        Toast.makeText(addGroupActivity, mainModel.errorText, Toast.LENGTH_LONG).show()
                    }
                } else {
                    addGroupActivity.filterGroupQuestions(mainModel.questions)
                    if (!mainModel.mListContactGroupDetails.isNullOrEmpty()) {
                        addGroupActivity.contactDetails = mainModel.mListContactGroupDetails
                        addGroupActivity.groupContacts = mainModel.mListExistingContact
                        addGroupActivity.setupContactList()
                    }
                    addGroupActivity.setupQuestionList()
                }
            }

            // All-contacts branch: a detached fragment (activity null) skips handleServerMessage
            // and takes the paging path, while a true result from that call adds the model's
            // master contact list as is.
            4 -> {
                val allContactFragment: AllContactFragment = context as AllContactFragment
                val mainModel = it as MainModel
                val hostActivity = allContactFragment.activity
                if (hostActivity != null && AppUtils.handleServerMessage(
                        hostActivity, mainModel.status,
                        mainModel.errorCode, mainModel.errorText.toString()
                    )
                ) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.dismissProgress(allContactFragment.activity!!)
                    allContactFragment.addContacts(mainModel.contact)
                } else {
                    // The paging path records totalPages in offset and increments pageNumber at
                    // its end whether the list was empty, handed to the coroutine, or added after
                    // a failure.
                    allContactFragment.offset = mainModel.totalPages
                    val contactList = mainModel.contactList
                    if (!contactList.isNullOrEmpty()) {
                        val masterContactList = mainModel.contact
                        // If starting the setup coroutine throws, the master list is added
                        // directly and the request is finished here. On the normal path this
                        // branch does not call dismissProgress.
                        try {
                            val contactSetupCoroutine = ContactSetupCoroutine(
                                contactList,
                                allContactFragment,
                                masterContactList
                            )
                            // launch returns at once, and the scope is created here with no parent
                            // Job, so an exception thrown inside the coroutine body propagates
                            // through the coroutine and does not reach the catch below.
                            CoroutineScope(Dispatchers.IO).launch {
                                ioCoroutine { contactSetupCoroutine.invokeSuspend() }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            allContactFragment.addContacts(masterContactList)
                            val currentActivity = allContactFragment.activity
                            if (currentActivity != null) {
                                if (ProgressDialogManager.instance == null) {
                                    ProgressDialogManager.instance = ProgressDialogManager()
                                }
                                ProgressDialogManager.instance?.dismissProgress(currentActivity)
                            }
                            if (ProgressDialogManager.instance == null) {
                                ProgressDialogManager.instance = ProgressDialogManager()
                            }
                        }
                    } else {
                        // With no contactList, the master list is added directly, and the dialog
                        // is dismissed only while the fragment is still attached.
                        allContactFragment.addContacts(mainModel.contact)
                        val currentActivity = allContactFragment.activity
                        if (currentActivity != null) {
                            if (ProgressDialogManager.instance == null) {
                                ProgressDialogManager.instance = ProgressDialogManager()
                            }
                            ProgressDialogManager.instance?.dismissProgress(currentActivity)
                        }
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                    }
                    allContactFragment.pageNumber++
                }
            }

            // Email-history branch: a DataWrapper with null data only dismisses the dialog.
            // hasMore is set true when the result is null or empty and is not cleared anywhere in
            // this branch.
            5 -> {
                val emailHistoryActivity = context as EmailHistoryActivity
                val dataWrapper = it as DataWrapper<*>
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(emailHistoryActivity)
                if (dataWrapper.data != null) {
                    val emailHistoryResponseModel =
                        dataWrapper.data as EmailHistoryResponseModel
                    val data = emailHistoryResponseModel.result
                    if (data.isNullOrEmpty())
                        emailHistoryActivity.hasMore = true
                    val newItems = (dataWrapper.data as EmailHistoryResponseModel).result
                    // An empty first page hides the RecyclerView and shows titleText, and page is
                    // not incremented in that case.
                    if (emailHistoryActivity.page == 1 && newItems.isNullOrEmpty()) {
                        (emailHistoryActivity.getBinding() as ToolbarListBinding).recyclerView.visibility =
                            View.GONE
                        (emailHistoryActivity.getBinding() as ToolbarListBinding).titleText.visibility =
                            View.VISIBLE
                    } else {
                        // Both later-page branches drop the last adapter item before appending.
                        // For example, with 11 models the item at index 10 is removed,
                        // notifyItemRemoved(10) reports it because size is already 10 when read,
                        // and ten new items bring the size to 20. The two branches differ only in
                        // when preserveScroll is cleared.
                        if (emailHistoryActivity.page > 1 && !emailHistoryActivity.hasMore) {
                            val lastEmpty = emailHistoryActivity.adapter.models.size - 1
                            emailHistoryActivity.adapter.models.removeAt(lastEmpty)
                            emailHistoryActivity.adapter.notifyItemRemoved(emailHistoryActivity.adapter.models.size)
                            emailHistoryActivity.adapter.models.addAll(newItems)
                            emailHistoryActivity.adapter.notifyDataSetChanged()
                            emailHistoryActivity.preserveScroll = false
                        } else if (emailHistoryActivity.page > 1 && emailHistoryActivity.hasMore) {
                            val lastEmpty = emailHistoryActivity.adapter.models.size - 1
                            emailHistoryActivity.adapter.models.removeAt(lastEmpty)
                            emailHistoryActivity.adapter.notifyItemRemoved(emailHistoryActivity.adapter.models.size)
                            emailHistoryActivity.adapter.models.addAll(newItems)
                            emailHistoryActivity.preserveScroll = false
                            emailHistoryActivity.adapter.notifyDataSetChanged()
                        } else if (emailHistoryActivity.page <= 1 && !emailHistoryActivity.hasMore) {
                            (emailHistoryActivity.getBinding() as ToolbarListBinding).recyclerView.visibility =
                                View.VISIBLE
                            (emailHistoryActivity.getBinding() as ToolbarListBinding).titleText.visibility =
                                View.GONE
                            // On the first page, a fresh EmailHistoryAdapter is built over a copy
                            // of the results and attached to the binding's RecyclerView, replacing
                            // any earlier adapter.
                            emailHistoryActivity.adapter =
                                EmailHistoryAdapter(
                                    emailHistoryActivity,
                                    ArrayList(newItems)
                                )

                            (emailHistoryActivity.getBinding() as ToolbarListBinding).recyclerView.adapter =
                                emailHistoryActivity.adapter
                            emailHistoryActivity.adapter.notifyDataSetChanged()
                        }
                        // page advances after any result that is not an empty first page,
                        // including when none of the three branches above matched.
                        emailHistoryActivity.page++
                        emailHistoryActivity.preserveScroll = false
                    }
                }
            }

            // Feedback branch: only errorCode 0 shows anything after the dismissal. A false result
            // from handleServerMessage shows the msg_formResend alert, and a true one shows
            // errorText as a short toast, which needs errorText to be non-null.
            6 -> {
                val feedbackFragment: FeedbackFragment = context as FeedbackFragment
                val mainModel = it as MainModel
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance =
                        ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(feedbackFragment.requireActivity())
                if (mainModel.errorCode == 0) {
                    if (!AppUtils.handleServerMessage(
                            feedbackFragment.requireActivity(), mainModel.status,
                            mainModel.errorCode, mainModel.errorText.toString()
                        )
                    ) {
                        val title = feedbackFragment.getString(R.string.app_name)
                        val message = feedbackFragment.resources.getString(R.string.msg_formResend)
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            feedbackFragment.requireActivity(),
                            null,
                            title,
                            message,
                            false
                        )
                    } else
                        AppUtils.showShortToast(
                            feedbackFragment.requireActivity(),
                            mainModel.errorText!!
                        )
                }
            }

            7 -> {
                val activityUserSelection = context as ActivityUserSelection
                val mainModel = it as MainModel
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance =
                        ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activityUserSelection)

                // The early return happens only with errorCode 0 and a true result from
                // handleServerMessage, so any nonzero errorCode still goes on to build the list.
                if (mainModel.errorCode == 0) {
                    if (AppUtils.handleServerMessage(
                            activityUserSelection, mainModel.status,
                            mainModel.errorCode, mainModel.errorText.toString()
                        )
                    ) return
                }

                val binding: SelectAllListBinding = activityUserSelection.mBinding

                // This only sets visibility. The adapter below is built even for an empty list,
                // and mListUsers must be non-null for the !! that follows.
                if (mainModel.mListUsers.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.checkBox.visibility = View.GONE
                    binding.titleView.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.checkBox.visibility = View.VISIBLE
                    binding.titleView.visibility = View.GONE
                }

                val mListUsers = mainModel.mListUsers!!
                // The activity's userModelList and the new adapter share this same list instance,
                // so the isChecked changes made below are seen through both.
                activityUserSelection.userModelList = mListUsers
                activityUserSelection.userAdapter =
                    UserSelectionAdapter(
                        activityUserSelection,
                        mListUsers
                    )

                binding.recyclerView.setAdapter(activityUserSelection.userAdapter)
                activityUserSelection.userAdapter.listener =
                    UserSelectionListener(
                        activityUserSelection
                    )

                // The button's click goes to the activity itself, while the select-all checkbox
                // uses a ClickDispatcher with id 7 over the same list the adapter shows.
                binding.button.setOnClickListener(activityUserSelection)
                binding.checkBox.setOnClickListener(
                    ClickDispatcher(
                        7,
                        mListUsers,
                        activityUserSelection
                    )
                )

                val selectedUserId =
                    activityUserSelection.intent.getStringExtra(AppConstants.intentSelectedUserId)

                // A missing extra, or "0" in any letter case, ticks the select-all box and sets
                // every user to checked.
                if (selectedUserId == null || selectedUserId.equals("0", ignoreCase = true)) {
                    binding.checkBox.isChecked = true
                    for (userModel in mListUsers) {
                        userModel.isChecked = binding.checkBox.isChecked
                    }
                    activityUserSelection.userAdapter.notifyDataSetChanged()
                } else {
                    for (userModel in mListUsers) {
                        // Matching is by the ids of the comma-joined extra. Users that do not
                        // match keep whatever isChecked value they already had.
                        if (selectedUserId.split(",").contains(userModel.appUserId.toString())) {
                            // For example, an extra of 3,12 checks users whose appUserId prints as
                            // 3 or 12, while 3, 12 with a space would not match 12, because the
                            // split parts are not trimmed.
                            userModel.isChecked = true
                        }
                        activityUserSelection.userAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Notification-settings branch: errorText must be non-null for the !! below. When
            // handleServerMessage returns false, the screen closes through its
            // OnBackPressedDispatcher, so registered back callbacks run before the default back
            // action.
            8 -> {
                val settingNotificationActivity: SettingNotificationActivity =
                    context as SettingNotificationActivity
                val mainModel = it as MainModel
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance =
                        ProgressDialogManager()
                }
                ProgressDialogManager.instance!!.dismissProgress(settingNotificationActivity)
                if (!AppUtils.handleServerMessage(
                        settingNotificationActivity,
                        mainModel.status,
                        mainModel.errorCode,
                        mainModel.errorText!!
                    )
                ) {
                    settingNotificationActivity.onBackPressedDispatcher.onBackPressed()
                } else {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance!!
                }
            }

            // Splash branch: checkPermissions runs first whatever the payload holds, and only the
            // first element of settings is read.
            9 -> {
                val splashActivity: SplashActivity = context as SplashActivity
                val mainModel = it as MainModel
                splashActivity.checkPermissions()
                if (!mainModel.settings.isNullOrEmpty()) {
                    val value = mainModel.settings!![0].termsAndCondition
                    if (value != null) {
                        val values = value
                        // The terms URL is kept in its own preferences file, named by
                        // prefTermsCondition, and written with commit, which writes synchronously,
                        // unlike apply.
                        val sharedPreferences = splashActivity.getActivity().getSharedPreferences(
                            AppConstants.prefTermsCondition,
                            Context.MODE_PRIVATE
                        )
                        val editor = sharedPreferences.edit()
                        editor.putString(AppConstants.prefTermsUrl, values)
                        editor.commit()
                    }
                    // azureflag is stored whenever settings is non-empty, and it is the value the
                    // settings branch later compares with viewModeOne. The client id and redirect
                    // URL are written only when non-null, so older stored values stay otherwise.
                    AppUtils.putPreference(
                        splashActivity.getActivity(),
                        AppConstants.azureFlagKey,
                        mainModel.settings!![0].azureflag
                    )

                    val azureClientId: String? = mainModel.settings!![0].azureClientId
                    if (azureClientId != null) {
                        AppUtils.putPreference(
                            splashActivity.getActivity(),
                            AppConstants.azureClientIdKey,
                            azureClientId
                        )
                    }

                    val azureRedirectUrl: String? = mainModel.settings!![0].azureRedirectUrl
                    if (azureRedirectUrl != null) {
                        AppUtils.putPreference(
                            splashActivity.getActivity(),
                            AppConstants.azureRedirectUrlKey,
                            azureRedirectUrl
                        )
                    }
                }
            }

            // Sync branch: every step here acts on index 0 of outDataModels, the head of the list
            // shown by mAdapter.
            10 -> {
                val syncActivity = context as SyncActivity
                val mainModel = it as MainModel

                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(syncActivity.activity)

                if (mainModel.status == "Fail") {
                    // On failure the head stays in the list, is marked not in sync, and the menu
                    // title is reset to sync_title, so the list must be non-empty here.
                    syncActivity.outDataModels!![0].isInSync = false
                    syncActivity.mAdapter.notifyDataSetChanged()
                    syncActivity.syncMenuItem?.setTitle(syncActivity.getString(R.string.sync_title))
                    AppUtils.showAlert(
                        AppConstants.digitThree, syncActivity.activity, null,
                        syncActivity.resources.getString(R.string.app_name),
                        mainModel.errorText.toString(),
                        false
                    )
                } else if (mainModel.status == "Success") {

                    // The size check lets a Success that arrives with an already empty list skip
                    // the deletion and still run the steps below.
                    if (syncActivity.outDataModels!!.size != 0) {
                        // The draft is deleted from OfflineStore before the head is removed and
                        // the adapter is told that position 0 went away.
                        OfflineStore.deleteDraftCapture(syncActivity.outDataModels!![0].captureID)
                        syncActivity.outDataModels!!.removeAt(0)
                        syncActivity.mAdapter.notifyItemRemoved(0)
                    }

                    // Posts the object built from 11 and this activity to the main looper, to run
                    // 1500 ms later, after this branch has returned.
                    Handler(Looper.getMainLooper()).postDelayed(
                        androidx.activity.i_2(
                            11,
                            syncActivity
                        ), 1500
                    )

                    // When the list is now empty, the listener hears true and resolve statuses are
                    // reloaded with (0, 0). They are submitted if present; otherwise reqStatuses
                    // go to submitFeedback with 0, and if both are empty nothing more is sent. A
                    // non-empty list makes the listener hear false.
                    if (syncActivity.outDataModels.isNullOrEmpty()) {
                        syncActivity.mAdapter.listener?.onSyncFinished(true)

                        syncActivity.resolveStatuses =
                            ContactDbHelper.getOfflineFormResolveStatuses(0, 0)

                        if (!syncActivity.resolveStatuses.isNullOrEmpty()) {
                            syncActivity.submitResolveStatuses(syncActivity.resolveStatuses!!)
                        } else if (!syncActivity.reqStatuses.isNullOrEmpty()) {
                            syncActivity.submitFeedback(
                                0,
                                syncActivity.reqStatuses!!
                            )
                        }
                    } else {
                        syncActivity.mAdapter.listener?.onSyncFinished(false)
                    }

                    // The app folder is cleared only when OfflineStore reports no offline
                    // captures, and a JSONException from that check is printed and the folder
                    // kept.
                    try {
                        if (!OfflineStore.hasOfflineCaptures()) {
                            AppUtils.clearAppFolder(syncActivity.activity)
                        }
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                }
            }

            else -> {
                // Welcome branch, for every id other than 0 to 10: the value may be null, in which
                // case only the dialog is dismissed.
                val welcomeActivity = context as WelcomeActivity
                val microSoftLogin = it as MicroSoftLogin?
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(welcomeActivity.thisActivity)
                if (microSoftLogin != null) {
                    try {
                        welcomeActivity.userName = microSoftLogin.userPrincipalName
                        // TextUtils.isEmpty treats a null and an empty userPrincipalName alike, so
                        // both show the retry toast instead of calling startLogin.
                        if (!TextUtils.isEmpty(welcomeActivity.userName)) {
                            welcomeActivity.startLogin()
                        } else {
                            AppUtils.showLongToast(
                                welcomeActivity.thisActivity, "Unable to get user email, Try again."
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }


        }
    }
}
