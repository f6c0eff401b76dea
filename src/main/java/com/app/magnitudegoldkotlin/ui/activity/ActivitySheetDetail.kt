/*
 * Shows a detail sheet whose buttons and text labels send the user on to other screens. onCreate
 * registers a back callback and routes each listed view's click to onClick. onClick compares the
 * clicked view by identity with the binding's views and handles the first match. Most branches
 * build an Intent for CaptureMainActivity, NotificationListActivity or AnalyticsDetailActivity,
 * start it through AppUtils.startActivityWithAnim and finish this sheet. Some branches first check
 * the network and show an alert instead when it is unavailable. The close button and the back
 * callback both store AppConstants.reloadActivityKey as true before the sheet closes.
 */
package com.app.magnitudegoldkotlin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.ActivitySheetDetailBinding
import app.listeners.ActivityClickActionListener
import app.observers.BaseActivity
import com.app.magnitudegoldkotlin.ui.analytics.AnalyticsDetailActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.OutDataModel

class ActivitySheetDetail : BaseActivity<ActivitySheetDetailBinding>(),
    View.OnClickListener, ActivityClickActionListener {

    /**
     * Set to this in onCreate and read by getActivity(), so calling getActivity() before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: ActivitySheetDetail

    /**
     * A button and its label share one branch. A view added to the listener list in onCreate needs
     * a matching branch here, or its clicks do nothing.
     */
    override fun onClick(v: View) {

        if (v === binding.closeButton) {
            AppUtils.putPreference(this, AppConstants.reloadActivityKey, true)
            // Hands the back press to the dispatcher, where backPressedCallback registered in
            // onCreate stores the reload flag again and finishes the activity.
            onBackPressedDispatcher.onBackPressed()
            // Runs after the finish request, so the slide animation applies to the closing sheet.
            overridePendingTransition(
                R.anim.slide_in_from_top,
                R.anim.slide_out_to_bottom
            )

        } else if (v === binding.notificationsButton || v === binding.notificationsLabel) {

            // Without a connection the sheet stays open and only the alert appears.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                getActivity()
                val outDataModels: ArrayList<OutDataModel> = AppConstants.outDataModels
                AppUtils.startActivityWithAnim(getActivity(), Intent(getActivity(), NotificationListActivity::class.java))
                finish()

            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree, getActivity(), null,
                    getActivity().resources.getString(R.string.app_name),
                    getActivity().resources.getString(R.string.msg_nointernet_notificationmsg),
                    false
                )
            }

        } else if (v === binding.mobileSiteButton || v === binding.mobileSiteLabel) {

            if (AppUtils.isNetworkAvailable(getActivity())) {

                // The activity's captures with unread actions.
                val activityIntent = Intent(getActivity(), CaptureMainActivity::class.java)
                activityIntent.putExtra(AppConstants.intentPageOpen, AppConstants.pageFeedback)
                // The unread-chat extra is the only difference from the link branch's target page,
                // and this branch also requires a network connection.
                activityIntent.putExtra(AppConstants.intentUnreadChat, true)
                AppUtils.startActivityWithAnim(getActivity(), activityIntent)
                finish()

            } else {

                val title = resources.getString(R.string.app_name)
                val msg = resources.getString(
                    R.string.msg_notopenmobi
                )
                AppUtils.showAlert(AppConstants.digitThree, this, null, title, msg, false)

            }


        } else if (v === binding.linkButton || v === binding.linkLabel) {
            // The activity's unresolved captures.
            val activityIntent = Intent(getActivity(), CaptureMainActivity::class.java)
            activityIntent.putExtra(AppConstants.intentPageOpen, AppConstants.pageFeedback)
            // Opens the same feedback page, filtered by the unresolved status label, with no
            // network check.
            activityIntent.putExtra(AppConstants.intentActivityUnresolved, AppConstants.unresolvedStatusLabel)
            AppUtils.startActivityWithAnim(getActivity(), activityIntent)
            finish()

        } else if (v === binding.mainMenu.newCaptureButton) {

            // When showOfflineLimitAlert returns true, the click ends here and no capture screen
            // opens.
            if (AppUtils.showOfflineLimitAlert(this)) {
                return
            }

            val activityIntent = Intent(getActivity(), CaptureMainActivity::class.java)
            activityIntent.putExtra(AppConstants.intentPageOpen, 0)

            val sendData = Gson().toJson(null as Any?)
            // The extra holds Gson's serialization of a null value rather than any existing
            // activity's data.
            activityIntent.putExtra(AppConstants.intentActivityData, sendData)

            AppUtils.startActivityWithAnim(getActivity(), activityIntent)
            finish()

        } else if (v === binding.mainMenu.capturesButton || v === binding.altMenu.capturesButton) {

            val activityIntent = Intent(getActivity(), CaptureMainActivity::class.java)
            // Opens the captures list with every status (allLabel), the pending-respond flag
            // false, on the sortModeOne page.
            activityIntent.putExtra(AppConstants.intentActivityPendingRespond, false)
            activityIntent.putExtra(AppConstants.intentActivityUnresolved, AppConstants.allLabel)
            activityIntent.putExtra(AppConstants.intentPageOpen, AppConstants.sortModeOne)
            AppUtils.startActivityWithAnim(getActivity(), activityIntent)
            finish()

        } else if (v === binding.mainMenu.analyticsButton || v === binding.altMenu.analyticsButton) {

            if (AppUtils.isNetworkAvailable(getActivity())) {

                val activityIntent = Intent(getActivity(), AnalyticsDetailActivity::class.java)
                activityIntent.putExtra(
                    AppConstants.intentPageName,
                    AppConstants.newAnalyticsKey
                )
                // Marks the analytics screen as opened from a particular screen and not from the
                // home screen.
                activityIntent.putExtra(AppConstants.intentIsFromParticularScreen, true)
                activityIntent.putExtra(AppConstants.intentIsFromHomeScreen, false)
                AppUtils.startActivityWithAnim(getActivity(), activityIntent)
                finish()

            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree, getActivity(), null,
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.msg_internet_unavailable_msg), false
                )
            }

        } else if (v === binding.mainMenu.sortModeThreeButton || v === binding.altMenu.sortModeThreeButton) {

            val activityIntent = Intent(getActivity(), CaptureMainActivity::class.java)
            activityIntent.putExtra(AppConstants.intentPageOpen, AppConstants.sortModeThree)
            AppUtils.startActivityWithAnim(getActivity(), activityIntent)
            finish()

        } else if (v === binding.optionOneLabel) {

            // The label forwards its click to the optionOne control, so tapping the text acts like
            // tapping the control.
            binding.optionOne.performClick()

        } else if (v === binding.optionTwoLabel) {

            binding.optionTwo.performClick()
        }
    }

    /**
     * Enabled from construction. Because it is registered with this activity as lifecycle owner,
     * it is removed when the activity is destroyed. Unlike the close button, a plain back press
     * finishes without the slide animation.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                AppUtils.putPreference(getActivity(), AppConstants.reloadActivityKey, true)
                getActivity().finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_sheet_detail)
        // Must come before the addCallback call below, which already calls getActivity().
        mActivity = this
        onBackPressedDispatcher.addCallback(getActivity(), backPressedCallback)
        for (view in listOf(
            binding.closeButton, binding.notificationsButton, binding.notificationsLabel, binding.mobileSiteButton,
            binding.mobileSiteLabel, binding.linkButton, binding.linkLabel, binding.optionOneLabel, binding.optionTwoLabel,
            binding.mainMenu.newCaptureButton, binding.mainMenu.capturesButton, binding.mainMenu.analyticsButton,
            binding.mainMenu.sortModeThreeButton, binding.altMenu.capturesButton, binding.altMenu.analyticsButton,
            binding.altMenu.sortModeThreeButton
        )) {
            view.setOnClickListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    fun getActivity(): ActivitySheetDetail {
        return mActivity
    }
}
