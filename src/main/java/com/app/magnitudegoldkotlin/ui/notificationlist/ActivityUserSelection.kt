/*
 * Shows the users tied to the currently selected activities and returns the ones the user checks.
 * onCreate reads the activity ids saved under selectedActivityIdKey by
 * ActivityActivitiesSelection, falling back to "0". Only when a network is available does it show
 * a progress dialog and ask the view model for the matching users, observed through
 * ResultObserver. onClick joins the checked users' appUserId values and uses "0" when every user
 * is checked or the header box is ticked. It returns the result as JSON under
 * selectedActivityIdAlt.
 */
package com.app.magnitudegoldkotlin.ui.notificationlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.SelectAllListBinding
import app.notification.NotificationViewModel
import app.notification.UserSelectionAdapter
import app.observers.BaseActivity
import app.observers.ResultObserver
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.UserModel

class ActivityUserSelection : BaseActivity<SelectAllListBinding>(), View.OnClickListener {
    lateinit var mBinding: SelectAllListBinding

    lateinit var userAdapter: UserSelectionAdapter
    /**
     * Read by onClick, so it must be populated before the button is pressed; reading an unset
     * lateinit property throws.
     */
    lateinit var userModelList: ArrayList<UserModel>
    private lateinit var userModel: UserModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var mViewModel: NotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_multi_selection_list)
        AppUtils.logItemEvent(this, "FeedbackDetail Screen")
        setupToolbar(mBinding.commonToolBar.toolbar, getString(R.string.notification_user))

        mViewModel = ViewModelProvider(this).get(
            NotificationViewModel::class.java
        )
        // Without a network, no request is made and no progress dialog is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            val userId = AppUtils.getUserId()
            val activityId = AppUtils.getPreference(
                this,
                AppConstants.selectedActivityIdKey, "0"
            ) as String
            ProgressDialogManager.getInstance().showProgress(this@ActivityUserSelection)
            mViewModel.bindingObservable
                .getAppUSerByActivityIdList(this@ActivityUserSelection, userId, activityId)
                .observe(this, ResultObserver(7, this))
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.button) {
            userModel = UserModel()
            val strBuilder = StringBuilder("")
            var flag = true
            // Follows the same rule as the activity screen: checked ids 5 and 9 become "5,9", and
            // flag stays true only if no user is unchecked.
            for (userItem in userModelList) {
                if (userItem.isChecked) {
                    if (strBuilder.isNotEmpty() && !strBuilder.equals("")) {
                        strBuilder.append(',').append(userItem.appUserId)
                    } else {
                        strBuilder.append(userItem.appUserId.toString())
                    }
                } else {
                    flag = false
                }
            }
            // If nothing is checked, an alert asks for at least one user and the screen stays
            // open.
            if (strBuilder.toString().isEmpty()) {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    this@ActivityUserSelection,
                    null,
                    "",
                    getResources().getString(R.string.msg_select_user_atleastone),
                    false
                )
            } else {
                userModel.appUserIds = strBuilder.toString()
                // When all users are checked, the header box is ticked, so the returned appUserIds
                // becomes "0" rather than the full list.
                if (flag) {
                    mBinding.checkBox.isChecked = true
                }
                // "0" marks that all users are selected
                if (mBinding.checkBox.isChecked) {
                    userModel.appUserIds = "0"
                }
                val returnIntent = Intent()
                // Only the result intent carries the choice; unlike the activity screen, no
                // preference is written here.
                returnIntent.putExtra(AppConstants.selectedActivityIdAlt, Gson().toJson(userModel))
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }
}
