/*
 * Lists the action templates saved for the current activity and returns the one the user picks to
 * the calling screen. onCreate reads every ActionTemplate row whose ActivityId matches the stored
 * preference into templateList. If rows were found, it hands them to TemplateAdapter; otherwise it
 * shows the empty-text view. The adapter receives this activity as its TemplateSelectListener.
 * onTemplateSelected then puts the chosen template in the result intent and closes the screen.
 */
package com.app.magnitudegoldkotlin.ui.template

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.EmptyListBinding
import app.observers.BaseActivity
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ModelActionTemplate

class TemplateActivity : BaseActivity<EmptyListBinding>(), TemplateAdapter.TemplateSelectListener{

    private var templateList: ArrayList<ModelActionTemplate> = ArrayList()
    var adapter: TemplateAdapter? = null

    override fun onTemplateSelected(template: ModelActionTemplate) {
        val resultIntent = Intent()
        // The caller gets the whole template as Gson JSON and also its text alone.
        resultIntent.putExtra(AppConstants.intentTemplateModel, Gson().toJson(template))
        resultIntent.putExtra(AppConstants.intentTemplateText, template.templateText)

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_template)

        val viewModel = ViewModelProvider(this).get(TemplateViewModel::class.java)

        adapter = TemplateAdapter(this)

        // With no stored activity id the value is 0, so only rows with ActivityId 0 match. If the
        // shared database is null, the cursor stays null and the list stays empty.
        val activityId = AppUtils.getPreference(this, AppConstants.activityIdKey, 0) as Int
        val db = TalvaTecApp.database
        val cursor: Cursor? = db?.rawQuery("Select * from ActionTemplate where ActivityId=$activityId", null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                templateList = ArrayList()

                do {
                    val template = ModelActionTemplate()
                    template.auto_Id = cursor.getInt(cursor.getColumnIndexOrThrow("TemplateID"))
                    template.activityID = cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
                    template.templateText = cursor.getString(cursor.getColumnIndexOrThrow("TemplateText"))
                    template.createdOn = cursor.getString(cursor.getColumnIndexOrThrow("CreatedOn"))
                    template.updatedOn = cursor.getString(cursor.getColumnIndexOrThrow("UpdatedOn"))
                    // id and auto_Id both take the TemplateID column.
                    template.id = cursor.getInt(cursor.getColumnIndexOrThrow("TemplateID"))
                    templateList.add(template)
                } while (cursor.moveToNext())
            }
        } catch (exp: SQLiteException) {
            // An SQLiteException during reading is only logged. Rows added before it stay in
            // templateList and are still shown.
            exp.printStackTrace()
        } finally {
            // Runs on every path, including after an exception.
            cursor?.close()
        }

        // The adapter is attached to the list only when there is something to show.
        if(templateList.isNotEmpty()) {
            binding.emptyText.visibility = View.GONE
            adapter!!.setTemplateList(templateList)
            binding.listView.adapter = adapter
        } else
            binding.emptyText.visibility = View.VISIBLE

        setSupportActionBar(binding.includedBinding.toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        // The activity title is set, but the action bar's own title text is switched off on the
        // next line.
        title = getString(R.string.resolutiontemplate)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }
}
