/*
 * Shows a list of activities and lets the user either save each activity's default contact or
 * clear all of them. onCreate builds the adapter from the list returned by h_2.Y(). The button
 * saves the adapter's current values. The clear menu item, after a confirmation alert, sends the
 * same activities with the contact reset. Both paths stop when the network is unavailable or
 * userInfo.isDefaultContact is false, and both end in submitDefaultContacts, whose result
 * ResultObserver receives with the isUnset flag.
 */
package com.app.magnitudegoldkotlin.ui.defaultcontact

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.o
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseActivity
import app.contact.MultiCallback
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.DefaultContactReqModel
import com.talvatec.data.SelectedContactModel
import com.talvatec.data.UserInfoModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.contact2.ActivityListAdapter
import app.contact2.ContactViewModel
import app.activityresult.StartActivityForResultContract
import app.databinding.ButtonRecyclerBinding2
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.ResultObserver
import app.data.OfflineStore

/**
 * Value written into defaultContactId for every activity when defaults are cleared.
 */
const val DEFAULT_VALUE =0
class DefaultContactSelectActivitiesActivity : BaseActivity<ButtonRecyclerBinding2>(),
   View.OnClickListener {

   /**
    * Stays null or empty when there is nothing to show, and in that case mAdapter is never
    * initialised.
    */
   var activities: ArrayList<ActivityModel>? = null
   lateinit var mViewModel: ContactViewModel
   var userInfo: UserInfoModel? = null
   lateinit var mAdapter: ActivityListAdapter

   /**
    * Registered as a property initialiser, so it exists before the activity starts, which AndroidX
    * requires of registerForActivityResult.
    */
   val resultLauncher = registerForActivityResult(StartActivityForResultContract(), MultiCallback(1, this))


   override fun onClick(v: View?) {

      // Only the submit button is handled here, and when offline an alert is shown before any
      // request is built.
      if (v == binding.button) {
         if (!AppUtils.isNetworkAvailable(this)) {
            val title: String = resources
               .getString(R.string.app_name)
            val message: String = resources.getString(R.string.msg_internet_unavailable_msg)
            AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
            return
         }

         // Users without the isDefaultContact flag get no request and no message.
         if (!userInfo!!.isDefaultContact) return

         submitDefaultContacts(false)
      }
   }


   /**
    * Copies each adapter row into a new SelectedContactModel, so the adapter's own rows are left
    * unchanged. With isUnset, a row holding defaultContactId 42 and isGroup true is sent as 0 and
    * false.
    */
   private fun submitDefaultContacts(isUnset: Boolean) {
      // The adapter only exists when there were activities to show
      if (!this::mAdapter.isInitialized) {
         return
      }
      val adapterList = mAdapter.activityList
      if (adapterList.isNullOrEmpty()) {
         return
      }
      val activityList: ArrayList<SelectedContactModel> =
         arrayListOf<SelectedContactModel>()
      for (activity in adapterList) {
         val activityModel = SelectedContactModel()
         activityModel.activityId = activity.activityId
         activityModel.isGroup = activity.isGroup
         activityModel.defaultContactId = activity.defaultContactId
         if (isUnset) {
            activityModel.apply {
               defaultContactId = DEFAULT_VALUE
               isGroup = false
            }
         }
         activityList.add(activityModel)
      }

      val defaultContactReqModel = DefaultContactReqModel()
      defaultContactReqModel.apply {
         this.activity = activityList
         this.appUserId = AppUtils.getUserId()
      }

      // Both callers already checked the network, but if it drops in between, nothing is sent and
      // no progress dialog is shown.
      if (AppUtils.isNetworkAvailable(this)) {
         // The progress dialog is a lazily created shared instance that is reused across screens.
         if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
         }
         val progressDialog = ProgressDialogManager.instance
         progressDialog!!.showProgress(this)
         // ResultObserver receives isUnset so it can tell a save from a clear.
         mViewModel.saveDefaultContact(defaultContactReqModel)
            .observe(this, ResultObserver(this, isUnset, 1))
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setLayout(R.layout.activity_default_contact_select)
      val toolbar: Toolbar = binding.commonToolBar.toolbar
      setupToolbar(toolbar, o.G(this, AppConstants.PageType.Activities.value))
      AppUtils.logItemEvent(this, "Default Contact Activity Select")
      mViewModel =
         ViewModelProvider(
            this
         )[ContactViewModel::class.java]
      binding.button.visibility = View.VISIBLE
      userInfo = OfflineStore.getUserInfo(AppUtils.getUserId())
      binding.button.setOnClickListener(this)
      // The adapter is created only for a non-empty list, which is why submitDefaultContacts
      // checks isInitialized.
      activities = h_2.Y()
      if (!activities.isNullOrEmpty()) {
         mAdapter = ActivityListAdapter(this, activities!!)
         binding.recyclerView.adapter = mAdapter
      }
   }

   override fun onCreateOptionsMenu(menu: Menu): Boolean {
      menuInflater.inflate(R.menu.menu_clear, menu)
      return true
   }

   override fun onDestroy() {
      super.onDestroy()
      Runtime.getRuntime().gc()
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      if (item.itemId == R.id.action_clear) {
         if (!AppUtils.isNetworkAvailable(this)) {
            val title: String = resources
               .getString(R.string.app_name)
            val message: String = resources.getString(R.string.msg_internet_unavailable_msg)
            AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
            return true
         }


         // Clearing needs the same flag as saving, and otherwise the menu tap does nothing.
         if (userInfo!!.isDefaultContact) {
            val message: String = resources.getString(R.string.msg_default_contact_clear)
            AppUtils.showAlert(AppConstants.digitTwo, this, object : OptionViewBinder {
               override fun bindOptions(con: View?, firstTextView: AppCompatTextView?, secondTextView: AppCompatTextView?) {
                  // The request is sent only when the callback supplies a first text view and no
                  // second one.
                  if(firstTextView != null && secondTextView ==null)
                     submitDefaultContacts(true)
               }
            }, "", message, false)
         }
      }
      // Even a handled clear falls through here, so the return value comes from the superclass.
      return super.onOptionsItemSelected(item)
   }
}
