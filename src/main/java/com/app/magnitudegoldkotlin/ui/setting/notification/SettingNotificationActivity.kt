/*
 * Lets the user switch notifications on or off for each activity, saves each choice to the local
 * Activity table, and then sends the choices to the server. onCreate fills a NotificationAdapter
 * with the list returned by h_2.i() and registers this activity as the button's click listener.
 * onClick then reads the adapter's current items and writes every row locally, before it checks
 * the network. As a result, an offline click still keeps the local change, but the server is not
 * told about it.
 */
package com.app.magnitudegoldkotlin.ui.setting.notification

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.ButtonListBinding2
import notificationsetting.NotificationAdapter
import notificationsetting.NotificationViewModel
import app.observers.BaseActivity

class SettingNotificationActivity : BaseActivity<ButtonListBinding2>() , View.OnClickListener {
    @JvmField
    var activeActivityIds :String=""
    /**
     * Like activeActivityIds, this holds ids with a comma after each one, e.g. ids 4 and 7 give
     * "4,7,". It is passed through AppUtils.removeLastChar before it is sent.
     */
    @JvmField
    var inactiveActivityIds:String=""
    lateinit var mViewModel:NotificationViewModel
    lateinit var mAdapter:NotificationAdapter
    companion object {
        const val DEFAULT_CODE:Int = 0
    }
    override fun onClick(view: View?) {
        if(view==binding.btnSelectDraft){
            // Lists are rebuilt from the adapter on every click
            activeActivityIds=""
            inactiveActivityIds=""
            for(model in mAdapter.items){
                if(model.isNotificationOn){
                    activeActivityIds+="${model.activityId},"
                    // Enabled rows store AppConstants.dataArch1, which is inlined into the SQL,
                    // while the id is bound as an argument.
                    val query="update Activity " +
                            "set IsNotificationOn=${AppConstants.dataArch1}" +
                            " where ActivityId=?"
                    TalvaTecApp.database!!.execSQL(query, arrayOf<Any?>(model.activityId))
                }
                else{
                    inactiveActivityIds+="${model.activityId},"
                    // Disabled rows store DEFAULT_CODE, which is 0.
                    val query="update Activity " +
                            "set IsNotificationOn=${DEFAULT_CODE}" +
                            " where ActivityId=?"
                    AppConstants.outDataModels
                    TalvaTecApp.database!!.execSQL(query, arrayOf<Any?>(model.activityId))
                }
            }
            // By this point every row has already been written to the database, whether or not the
            // network is available.
            if (!AppUtils.isNetworkAvailable(this)) {
                AppUtils.showAlert(AppConstants.digitThree, this, null, resources.getString(R.string.app_name), resources.getString(R.string.msg_internet_unavailable_msg), false)
            } else {
                // The progress dialog manager is a shared singleton that is created on first use.
                if (ProgressDialogManager.instance == null) ProgressDialogManager.instance =
                    ProgressDialogManager()
                ProgressDialogManager.instance!!.showProgress(this)
                // If no item is switched on, activeActivityIds is still an empty string when it
                // reaches removeLastChar.
                val responseLiveData = mViewModel.setNotificationStatus(AppUtils.getUserId(), AppUtils.removeLastChar(activeActivityIds)!!, AppUtils.removeLastChar(inactiveActivityIds)!!)
                // The observer is bound to this activity's lifecycle, and any emission dismisses
                // the dialog; the response value is not inspected.
                responseLiveData.observe(this) {
                    ProgressDialogManager.instance?.dismissProgress(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_setting_notification)
        mViewModel= ViewModelProvider(this).get(NotificationViewModel::class.java)

        val listModels: ArrayList<ActivityModel> =h_2.i()
        mAdapter=NotificationAdapter()
        // When the list is null or empty, the adapter stays empty but is still attached below.
        if(!listModels.isNullOrEmpty()){
            mAdapter.items.clear()
            mAdapter.items.addAll(listModels)
            mAdapter.refresh()
        }
        binding.recyclerview.adapter=mAdapter
        binding.btnSelectDraft.setOnClickListener(this)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Besides finishing with a transition, the up arrow still falls through to the default
        // handling.
        if (id == android.R.id.home) {
            AppUtils.finishWithTransition(this)
        }
        return super.onOptionsItemSelected(item)
    }
}
