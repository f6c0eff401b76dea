/*
 * Shows a list of ActivityModel items in a recycler. When the adapter reports a tapped item, the
 * item is turned into JSON with Gson and HowItWorkWebViewActivity is started with it as an extra
 * under AppConstants.activityModelKey. onCreate fills the adapter before attaching it to the
 * recycler and sets up the toolbar with a custom back arrow. The home button finishes through
 * AppUtils.finishWithTransition.
 */
package com.app.magnitudegoldkotlin.ui.setting.howitworks

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.app.magnitudegoldkotlin.ui.setting.howitworkwebview.HowItWorkWebViewActivity
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.RecyclerBinding
import howitworkslist.HowItWorksAdapter
import app.observers.BaseActivity

class HowItWorksActivity : BaseActivity<RecyclerBinding>(),
		HowItWorksAdapter.OpenDetailListener {
	
	lateinit var mAdapter:HowItWorksAdapter
	
	/**
	 * Passing the model as a JSON string lets the detail screen rebuild it with Gson.fromJson
	 * under the same key.
	 */
	override fun openDetail(model: ActivityModel) {
		val intent=Intent(this,HowItWorkWebViewActivity::class.java)
		val json=Gson().toJson(model)
		intent.putExtra(AppConstants.activityModelKey,json)
		startActivity(intent)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentLayout(R.layout.activity_how_it_works)
		mAdapter=HowItWorksAdapter(this)
		
		val activityList=h_2.i()
		// Items are replaced only when the list is non-empty, so an empty result leaves the
		// adapter's existing items untouched.
		if(activityList.isNotEmpty()){
			mAdapter.items.clear()
			mAdapter.items.addAll(activityList)
			mAdapter.refresh()
		}
		
		binding.recyclerView.adapter=mAdapter
		AppUtils.logItemEvent(this,"How its Work List Screen")
		setSupportActionBar(binding.binding.toolbar)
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
