/*
 * Shows the questions of one form so the user can pick one for the advanced search filter.
 * onCreate reads the form id and a JSON-encoded Model_AdvanceFilter from the launching intent. It
 * chooses a choice constant from the filter's form type and loads that user's questions for the
 * form. It sorts them with QuestionPositionComparator and sets a QuestionPicker adapter on the
 * list. If no questions come back, no adapter is set and the list stays empty.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.IncludedListBindingBase
import app.feedback.QuestionPicker
import app.observers.BaseActivity
import app.pelrelin.handlers.QuestionPositionComparator
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.Model_AdvanceFilter

class AdvanceSearchFormQuestionListActivity : BaseActivity<IncludedListBindingBase>() {
    lateinit var mBinding: IncludedListBindingBase
    lateinit var thisActivity: AdvanceSearchFormQuestionListActivity
    var formId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as` cast throws ClassCastException unless this layout's binding is an
        // IncludedListBindingBase.
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_form_filter_questionlist) as IncludedListBindingBase
        thisActivity = this
        setSupportActionBar(mBinding.includedBar.toolbar)
        title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.show()
        // The `!!` throws if the activity was started without the form id extra.
        formId = intent.getStringExtra(AppConstants.intentSelectedIds)!!
        mBinding.includedBar.txtHeader.text = resources.getString(R.string.advancesearch_select_question)
        val userId = AppUtils.getIntPreference(thisActivity)

        // The filter must arrive as JSON under advancedFilterModelDataKey; its formType decides
        // which question set is loaded.
        val advanceFilter = Gson().fromJson(intent.getStringExtra(AppConstants.advancedFilterModelDataKey), Model_AdvanceFilter::class.java)
        // A formType equal to OutString selects CHOICE_TWO, and any other value selects
        // CHOICE_FOUR.
        val questions = com.microsoft.identity.common.java.util.h_2.j(if(advanceFilter.formType == AppConstants.OutString) AppConstants.CHOICE_TWO else AppConstants.CHOICE_FOUR, userId, formId)
        if (questions != null && questions.isNotEmpty()) {
            // Sorting in place puts questions in position order before the picker shows them.
            questions.sortWith(QuestionPositionComparator())
            val loader = QuestionPicker(thisActivity, questions)
            mBinding.itemList.adapter = loader
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
