/*
 * Shows one activity's HTML content in a WebView. The activity model arrives as a JSON extra and
 * is bound to the layout. Its activityId selects a row of the local Activity table, and that row's
 * HowItWorks column supplies the HTML. If no row matches, or the query throws SQLiteException, the
 * page is loaded with an empty string.
 */
package com.app.magnitudegoldkotlin.ui.setting.howitworkwebview

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ActivityModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.ActivityWebBinding
import howitworkweb.HowItWorksWebViewClient
import app.observers.BaseActivity

class HowItWorkWebViewActivity : BaseActivity<ActivityWebBinding>() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentLayout(R.layout.activity_how_it_work_web_view)
  val json=intent.getStringExtra(AppConstants.activityModelKey)

		// Gson maps the JSON written by HowItWorksActivity.openDetail back into an ActivityModel,
		// so both screens must use the same key and model class.
		val model=Gson().fromJson<ActivityModel>(json,ActivityModel::class.java)
		binding.activity=model
		val db: SQLiteDatabase? = TalvaTecApp.database
		val getPelrelinID =
			"Select * from Activity where ActivityId=${model.activityId}"
		Log.i("Query getPelrelinID", getPelrelinID)
		var questionJson=""
		val cursor: Cursor?
		
		cursor = db!!.rawQuery(getPelrelinID, null)
		try {
			cursor?.let {
				if (cursor.moveToFirst()) {
					questionJson = cursor.getString(
						cursor.getColumnIndexOrThrow("HowItWorks")
					)
				}
			}
			
		} catch (e: SQLiteException) {
			e.printStackTrace()
		} finally {
			cursor?.close()
		}
		
		// JavaScript, wide viewport and overview mode let the stored HTML run its scripts and
		// scale to the screen width, and the built-in zoom controls allow pinch scaling.
		binding.webView.settings.javaScriptEnabled = true
		binding.webView.settings.useWideViewPort = true
		binding.webView.settings.loadWithOverviewMode = true
		binding.webView.settings.builtInZoomControls = true
		// The HTML comes from the database string rather than a URL, so an empty questionJson
		// yields a blank page.
		binding.webView.loadDataWithBaseURL("", questionJson, "text/html", "UTF-8", "")

		AppUtils.logItemEvent(this,"How its Work Detail Screen")
		
		binding.webView.webViewClient = HowItWorksWebViewClient()
		setSupportActionBar(binding.toolbar.toolbar)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
		supportActionBar!!.setDisplayShowTitleEnabled(false)
		
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			AppUtils.finishWithTransition(this)
		}
		return super.onOptionsItemSelected(item)
	}
}
