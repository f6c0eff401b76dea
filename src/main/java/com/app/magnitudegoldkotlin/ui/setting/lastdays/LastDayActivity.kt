/*
 * Lets the user edit per-activity last-day values in a list and submit them. On submit, each
 * adapter item's lastDays is first written into the LastDay column of the local Activity table, so
 * local values are saved even without a network. With a connection, the whole Activity table is
 * then read back into a JSON array of ActivityId and LastDays pairs. This array is sent with the
 * user id through setActivityLastDays. The response goes through LoginCallback into a LiveData
 * watched by a ResponseObserver while a progress dialog is shown.
 */
package com.app.magnitudegoldkotlin.ui.setting.lastdays

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talvatec.R
import com.talvatec.data.ModelRequestSetLastDays
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.SubmitListBinding
import lastday.LastDayAdapter
import lastday.LastDayViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import app.observers.BaseActivity
import app.addcontact.result.ResponseObserver

class LastDayActivity : BaseActivity<SubmitListBinding>(), View.OnClickListener {
	
	companion object {
		const val DEFAULT_LAST_DAY = 0
	}
	
	lateinit var mViewModel: LastDayViewModel
	lateinit var mAdapter: LastDayAdapter
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentLayout(R.layout.activity_last_day)
		setSupportActionBar(binding.mboundView.toolbar)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
		supportActionBar!!.setDisplayShowTitleEnabled(false)
		mViewModel =
			ViewModelProvider(this).get(LastDayViewModel::class.java)
		mAdapter = LastDayAdapter()
		val activityList = h_2.i()
		if (activityList.isNotEmpty()) {
			mAdapter.items.clear()
			mAdapter.items.addAll(activityList)
			mAdapter.refresh()
		}
		binding.itemList.adapter = mAdapter
		binding.submitButton.setOnClickListener(this)
		AppUtils.logItemEvent(this,"Last Day Screen")
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			AppUtils.finishWithTransition(this)
		}
		return super.onOptionsItemSelected(item)
		
	}
	
	override fun onClick(view: View?) {
		when (view) {
			binding.submitButton -> {
				// Each row is updated by its own statement, with the values built into the SQL
				// string. The upload below reads these rows, so the updates must run first.
				mAdapter.items.forEach {
					val id = it.activityId
					val days = it.lastDays
					val db: SQLiteDatabase? = TalvaTecApp.database
					val Query = "update Activity set LastDay=${days} where ActivityId=${id}"
					Log.i("Query updateDelayTime", Query)
					db!!.execSQL(Query)
				}
				// Without a network only the alert is shown, but the local updates above have
				// already been written.
				if (!AppUtils.isNetworkAvailable(this@LastDayActivity)) {
					AppUtils.showAlert(
						AppConstants.digitThree,
						this@LastDayActivity,
						null,
						resources.getString(R.string.app_name),
						resources.getString(R.string.msg_internet_unavailable_msg),
						false
					)
				} else {/*Upload in the internet*/
					val lastDaysModel = ModelRequestSetLastDays()
					lastDaysModel.appUserId = AppUtils.getUserId()
					val db: SQLiteDatabase? = TalvaTecApp.database
					// The upload takes its values from the table rather than the adapter, so it
					// sends every row of Activity.
					val getActivity =
						"Select * from Activity"
					Log.i("Query", getActivity)
					var cursor: Cursor? = null
					cursor = db!!.rawQuery(getActivity, null)
					val array = JsonArray()
					try {
						cursor?.let {
							if (cursor.moveToFirst()) {
								do {
									
									// A failure on one row is caught here, so that row is left out
									// of the array and the loop moves on to the next.
									try {
										val obj = JsonObject()
										obj.addProperty(
											"ActivityId",
											cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
										)
										// The LastDay column is sent under the key LastDays.
										obj.addProperty(
											"LastDays", cursor.getInt(
												cursor.getColumnIndexOrThrow(
													"LastDay"
												)
											)
										)
										array.add(obj)
									} catch (e: Exception) {
										e.printStackTrace()
									}
									
								} while (cursor.moveToNext())
								
							}
						}
						
					} catch (e: SQLiteException) {
						e.printStackTrace()
					} finally {
						cursor?.close()
					}
					lastDaysModel.activityLastDays = array
					
					ProgressDialogManager.getInstance().showProgress(this@LastDayActivity)
					
					// The callback is given this LiveData. Observing it with the activity as
					// lifecycle owner means ResponseObserver receives values only while the
					// activity is started.
					val liveData = MutableLiveData<Any>()
					// When RetrofitProvider.instance or its api is null, the safe calls send no
					// request.
					val webServiceApi: WebServiceAPI? = RetrofitProvider.instance?.api
					webServiceApi?.setActivityLastDays(lastDaysModel)
						?.enqueue(LoginCallback(liveData))
					
					liveData.observe(
						this@LastDayActivity,
						ResponseObserver(6, this@LastDayActivity)
					)
				}
			}
		}
	}
}
