/*
 * Lets the user view, pick, save or remove the default contact for the current group. onCreate
 * loads the stored user info for the logged-in user, fills the group and contact fields and routes
 * every click to onClick. The two name fields open a picker activity through
 * contactPickerLauncher, while save and remove both go through updateDefaultContact. That method
 * builds a QuestionModel from the local ContactDetails table, or an empty one when removing, wraps
 * it in a DefaultContactReqModel and sends it through the view model, with a RowRefreshAction
 * observing the result.
 */
package com.app.magnitudegoldkotlin.ui.defaultcontact

import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.activityresult.StartActivityForResultContract
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.contact.MultiCallback
import app.contact2.ContactViewModel
import app.data.OfflineStore
import app.databinding.ToolbarActionBinding
import app.db.ContactDbHelper
import app.observers.BaseActivity
import app.question.callbacks.OptionViewBinder
import listeners.RowRefreshAction
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.R
import com.talvatec.data.DefaultContactReqModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.SelectedContactModel
import com.talvatec.data.UserInfoModel

/**
 * The activity is its own click listener, so onClick tells the actions apart by comparing the
 * clicked view with each bound view.
 */
class DefaultContactSelectGroupActivity() :
    BaseActivity<ToolbarActionBinding>(), View.OnClickListener {
    lateinit var viewModel: ContactViewModel
    var userInfo: UserInfoModel? = null
    /**
     * Set in onCreate and used both to look up userInfo and as the appUserId of every save
     * request.
     */
    var appUserId = 0
    @JvmField
    var selectedContact: SelectedContactModel =
        SelectedContactModel()

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches the STARTED state. Results from the picker go to the
     * MultiCallback built with this activity.
     */
    val contactPickerLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            StartActivityForResultContract(),
            MultiCallback(3, this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_default_contact_group)

        setupToolbar(binding.toolbar.toolbar, getString(R.string.default_contact_Group))
        AppUtils.logItemEvent(this, "Default Contact Group Select")

        viewModel = ViewModelProvider(this)[ContactViewModel::class.java]
        appUserId = AppUtils.getUserId()

        AppUtils.getPassword()
        AppUtils.getLoginUserName()

        userInfo = OfflineStore.getUserInfo(appUserId)
        binding.removeContact.setOnClickListener(this)
        binding.tvContactName.setOnClickListener(this)
        binding.tvGroupName.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)

        // The group name is shown in every case. The tag holds the current default contact id only
        // when that id is above zero, and openContactPicker forwards this tag to the picker.
        binding.tvGroupName.setText(userInfo?.groupName)
        // For example, a defaultContactId of 0 leaves the tag null, the contact name empty and the
        // remove button at its layout visibility.
        if (userInfo?.defaultContactId!! > 0) {
            binding.tvGroupName.setTag(userInfo?.defaultContactId)
            binding.tvContactName.setText(userInfo?.defaultContactName)

            binding.removeContact.setVisibility(View.VISIBLE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }

    /**
     * Returns true after showing an alert when there is no network, so callers can simply write
     * "if (handleNoInternet()) return".
     */
    fun handleNoInternet(): Boolean {
        if (!AppUtils.isNetworkAvailable(this)) {
            val title = resources.getString(R.string.app_name)
            val msg = resources.getString(R.string.msg_internet_unavailable_msg)
            AppUtils.showAlert(
                AppConstants.digitThree,
                this,
                null,
                title,
                msg,
                false
            )
            return true
        }
        return false
    }

    /**
     * Sends the chosen contact, or a cleared one when isRemoving is true, as the group's default
     * contact. When not removing and nothing was picked, it only closes the screen and sends
     * nothing.
     */
    fun updateDefaultContact(isRemoving: Boolean) {
        val groupId = AppUtils.getGroupId()
        if (!isRemoving && selectedContact.id == NO_ID) {
            AppUtils.finishWithTransition(this)
            return
        }
        var defaultContact: QuestionModel? = null
        // The query groups rows by ContactMasterId, so it returns at most one row for the selected
        // id. If the loop saw several rows, the model would keep the last row while detail would
        // hold every display name.
        if (selectedContact.id != NO_ID && !isRemoving) {
            // Load the stored details of the selected contact from the local database
            val detail = StringBuilder()
            val query =
                "Select * from ContactDetails where ContactMasterId=${selectedContact.id} group by ContactMasterId"
            val cursor = TalvaTecApp.database?.rawQuery(query, null)
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            defaultContact = QuestionModel()
                            defaultContact.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                            defaultContact.contactMasterId =
                                cursor.getInt(cursor.getColumnIndexOrThrow("ContactMasterId"))
                            defaultContact.isGroup = cursor.getInt(cursor.getColumnIndexOrThrow("IsGroup"))
                            defaultContact.isOffline = cursor.getInt(cursor.getColumnIndexOrThrow("IsOffline"))
                            defaultContact.subContactId =
                                cursor.getInt(cursor.getColumnIndexOrThrow("SubContactId"))
                            // The display name for each row is appended to detail, which is copied
                            // into the model only after the loop ends.
                            detail.append(
                                ContactDbHelper.getContactDisplayName(
                                    defaultContact.contactMasterId, 0, defaultContact.isGroup != 0
                                )
                            )
                            defaultContact.isDisplayInDetail =
                                cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInDetail")) > 0
                            defaultContact.questionId = cursor.getInt(cursor.getColumnIndexOrThrow("QuestionId"))
                            defaultContact.questionTitle =
                                cursor.getString(cursor.getColumnIndexOrThrow("QuestionTitle"))
                            defaultContact.shortName = cursor.getString(cursor.getColumnIndexOrThrow("ShortName"))
                            defaultContact.questionTypeId =
                                cursor.getInt(cursor.getColumnIndexOrThrow("QuestionTypeId"))
                            // A null Url column is stored as an empty string.
                            defaultContact.url = if (cursor.getString(cursor.getColumnIndexOrThrow("Url")) == null) {
                                ""
                            } else {
                                cursor.getString(cursor.getColumnIndexOrThrow("Url"))
                            }
                            defaultContact.captureDate =
                                cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate"))
                            defaultContact.isDisplayInList =
                                cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInList")) > 0
                            defaultContact.blIsForDefaultContact =
                                cursor.getInt(cursor.getColumnIndexOrThrow("IsDefault")) > 0
                        } while (cursor.moveToNext())
                        // Reached only when the cursor had at least one row, which means
                        // defaultContact was assigned inside the loop.
                        defaultContact.detail = detail.toString()
                    }
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                } finally {
                    // The cursor is closed whether reading succeeded or threw.
                    cursor.close()
                }
            }
        } else {
            // This branch is reached only when isRemoving is true, because a non-removing call
            // with no selection has already returned. A master id of 0 with isGroup 0 therefore
            // clears the default.
            defaultContact = QuestionModel()
            defaultContact.isGroup = 0
            defaultContact.contactMasterId = 0
        }
        // Fallback used when the database is null, the query returned no rows, or an exception was
        // thrown before the first row was read. The model is then built from selectedContact
        // alone, and a group contact gets AppConstants.defaultStatusCode as its isGroup value.
        if (defaultContact == null && selectedContact.id != NO_ID && !isRemoving) {
            defaultContact = QuestionModel()
            defaultContact.contactMasterId = selectedContact.id
            defaultContact.isGroup = if (selectedContact.isGroup)
                AppConstants.defaultStatusCode else
                0
        }
        val sub = SelectedContactModel()
        sub.groupId = groupId
        // isGroup counts as a group only when it equals exactly 1.
        sub.isGroup = defaultContact!!.isGroup == 1
        sub.defaultContactId = defaultContact.contactMasterId
        // The request always carries a list with exactly one entry, for the current group.
        val group: ArrayList<SelectedContactModel> =
            arrayListOf()
        group.add(sub)
        val reqModel = DefaultContactReqModel()
        reqModel.group = group
        reqModel.appUserId = appUserId


        // When offline, nothing is sent and the progress dialog is not shown. The click handlers
        // have already reported the missing network through handleNoInternet.
        if (AppUtils.isNetworkAvailable(this)) {
            // The shared progress dialog manager is created on first use and then reused.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.showProgress(this)
            // The result is observed against this activity's lifecycle, and RowRefreshAction
            // receives the same defaultContact that was sent.
            viewModel.saveDefaultContact(reqModel)
                .observe(this, RowRefreshAction(this, defaultContact, 2))
        }
    }

    fun openContactPicker() {
        if (handleNoInternet()) return
        val intent = Intent(
            this,
            DefaultContactSelectActivity::class.java
        )
        // The tag is set only in onCreate, when a default contact exists, and it is cleared again
        // on removal, so the picker gets a current id only in that case.
        if (binding.tvGroupName.getTag() != null) {
            intent.putExtra(
                AppConstants.intentContactId,
                binding.tvGroupName.getTag() as Int
            )
        }
        contactPickerLauncher.launch(intent)
        // The transition animation is applied right after the picker is launched.
        overridePendingTransition(
            R.anim.push_in_from_left,
            R.anim.push_out_to_right
        )
    }

    override fun onClick(view: View?) {
        if (view == binding.removeContact) {
            if (handleNoInternet()) return
            // Like the other three actions, removal does nothing unless userInfo.isDefaultContact
            // is true.
            if (!userInfo!!.isDefaultContact) {
                return
            }
            val text = resources.getString(R.string.msg_default_contact_remove)
            // The removal happens only inside the dialog's callback, not immediately.
            AppUtils.showAlert(
                AppConstants.digitTwo,
                this,
                object : OptionViewBinder {
                    override fun bindOptions(
                        view: View,
                        tv1: AppCompatTextView?,
                        tv2: AppCompatTextView?
                    ) {
                        // Only when tv1 is non-null and tv2 is null does the callback clear the
                        // tag, the name and the remove button, and then send the cleared default.
                        if (tv1 != null && tv2 == null) {
                            binding.tvGroupName.setTag(null)
                            binding.tvContactName.setText("")
                            binding.removeContact.setVisibility(View.GONE)
                            updateDefaultContact(true)
                        }
                    }
                },
                "", text, false
            )
        } else if (view == binding.btnSave) {
            if (handleNoInternet()) return
            if (!userInfo!!.isDefaultContact) {
                return
            }
            updateDefaultContact(false)
        } else if (view == binding.tvContactName) {
            if (!userInfo!!.isDefaultContact) {
                return
            }
            openContactPicker()
        } else if (view == binding.tvGroupName) {
            if (!userInfo!!.isDefaultContact) {
                return
            }
            openContactPicker()
        }
    }

    companion object {
        /**
         * Marks that no contact has been selected, for comparison with selectedContact.id.
         */
        const val NO_ID: Int = 0
    }
}
