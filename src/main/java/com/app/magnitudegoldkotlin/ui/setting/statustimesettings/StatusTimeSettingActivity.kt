/*
 * Lets the user edit a status setting for each activity, stores those values in the local Activity
 * table, and then uploads the settings to the server. onCreate loads the list returned by h_2.i()
 * into a StatusTimeSettingAdapter and captures the user id. onClick first writes every adapter
 * item's statusSettings locally. Then, if the network is available, it reads the whole Activity
 * table back into a JSON array of ActivityId/StatusSettings pairs, wraps that array in a
 * ModelRequestStatusSettings together with the user id, and posts it through the view model. A
 * progress dialog stays up until the returned LiveData emits.
 */
package com.app.magnitudegoldkotlin.ui.setting.statustimesettings

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.ModelRequestStatusSettings
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.ButtonListBinding
import app.observers.BaseActivity
import statustimesetting.StatusTimeSettingAdapter
import statustimesetting.StatusTimeSettingViewModel

class StatusTimeSettingActivity : BaseActivity<ButtonListBinding>(), View.OnClickListener  {
    @JvmField
    var nameList: ArrayList<ActivityModel> = ArrayList()
    lateinit var statusTimeSettingAdapter:StatusTimeSettingAdapter
    @JvmField
    var appUserId:Int = 0
    lateinit var mViewModel:StatusTimeSettingViewModel
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            AppUtils.finishWithTransition(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_status_time_setting)
        AppUtils.getLoginUserName()
        AppUtils.getPassword()
        appUserId= AppUtils.getUserId()
        mViewModel= ViewModelProvider(this).get(StatusTimeSettingViewModel::class.java)
        nameList=h_2.i()
        statusTimeSettingAdapter=StatusTimeSettingAdapter(this)
        binding.actionButton.setOnClickListener(this)
        // The adapter is attached only when the list has items, so with an empty list the item
        // list has no adapter at all. A click then loops over no items.
        if(!nameList.isNullOrEmpty()){
            statusTimeSettingAdapter.items.clear()
            statusTimeSettingAdapter.items.addAll(nameList)
            statusTimeSettingAdapter.refresh()
            binding.itemList.adapter=statusTimeSettingAdapter
        }
        setSupportActionBar(binding.includedFooter.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onClick(view: View?) {
        if(view==binding.actionButton){
            for (item in statusTimeSettingAdapter.items){
                val activityId=item.activityId
                val statusSettings =item.statusSettings
                val query="update Activity set StatusSettings=?" +
                        " where ActivityId=?"
                Log.i("Query updateDelayTime", query)
                // statusSettings is bound as its string form, produced by a string template, and
                // ActivityId is bound as the second argument.
                TalvaTecApp.database!!.execSQL(query, arrayOf<Any?>("${statusSettings}", activityId))
            }

            if (!AppUtils.isNetworkAvailable(this)) {
                AppUtils.showAlert(AppConstants.digitThree, this, null, resources.getString(R.string.app_name), resources.getString(R.string.msg_internet_unavailable_msg), false)
            }else{
                val requestStatusSettings=ModelRequestStatusSettings()
                requestStatusSettings.appUserId = appUserId
                val activityStatusSettings= JsonArray()
                // This reads every row of Activity rather than only the adapter items. The query
                // runs after the updates above, so the values just written are included.
                val query="Select * from Activity"
                Log.i("Query",query)
                var cursor: Cursor?=null
                cursor=TalvaTecApp.database!!.rawQuery(query, null)
                try {
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                             do{
                                 // A row that fails, for example because getColumnIndexOrThrow
                                 // finds no such column, is logged and skipped, and the loop goes
                                 // on to the next row.
                                 try{
                                     var jsonObject= JsonObject()
                                     val activityId=cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
                                     // StatusSettings is read back as an int even though it was
                                     // written as a string. For example, a row with ActivityId 3
                                     // and stored value "15" becomes
                                     // {"ActivityId":3,"StatusSettings":15}.
                                     val statusTime=cursor.getInt(cursor.getColumnIndexOrThrow("StatusSettings"))
                                     jsonObject.addProperty("ActivityId",activityId)
                                     jsonObject.addProperty("StatusSettings",statusTime)
                                     activityStatusSettings.add(jsonObject)
                                 }catch (e:Exception){
                                     e.printStackTrace()
                                 }
                             }while (cursor.moveToNext())
                        }
                    }
                }catch (ex: SQLiteException){
                    // Only an SQLiteException is caught here, and the finally block closes the
                    // cursor on both the normal path and the failing one.
                    ex.printStackTrace()
                }finally {
                    cursor?.close()
                }
               requestStatusSettings.activityStatusSettings=activityStatusSettings
                // This uses the same lazily created, shared progress dialog manager as other
                // screens.
                if (ProgressDialogManager.instance == null) ProgressDialogManager.instance =
                    ProgressDialogManager()
                ProgressDialogManager.instance!!.showProgress(this)
                val responseLiveData = mViewModel.setActivityStatusSettings(requestStatusSettings)
                // Any emission dismisses the dialog, and the response content is not checked.
                responseLiveData.observe(this) {
                    ProgressDialogManager.instance?.dismissProgress(this)
                }
            }
        }
    }
}
