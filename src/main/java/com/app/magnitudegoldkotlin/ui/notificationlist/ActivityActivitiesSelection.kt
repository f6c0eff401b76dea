/*
 * Lets the user pick one or more activities from a checkable list and returns the choice to the
 * caller. onCreate fills mListActivities, builds the adapter and pre-checks items from a
 * comma-separated id extra, where "0" means every item. The header check box toggles all items at
 * once. When the button is pressed, onClick joins the checked ids and replaces them with "0" when
 * all are checked. It returns the result as JSON in the result intent and also saves the joined
 * ids as a preference that ActivityUserSelection later reads.
 */
package com.app.magnitudegoldkotlin.ui.notificationlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.o
import androidx.databinding.DataBindingUtil
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.SelectAllListBinding
import app.notification.ActivitySelectionAdapter
import app.notification.ActivitySelectionListener
import app.observers.BaseActivity
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.microsoft.identity.common.java.util.h_2

class ActivityActivitiesSelection : BaseActivity<SelectAllListBinding>(), View.OnClickListener {
    lateinit var mBinding: SelectAllListBinding
    lateinit var mActivityAdapter: ActivitySelectionAdapter
    lateinit var mListActivities: ArrayList<ActivityModel>
    /**
     * Passed to the adapter; it becomes true only when the caller supplied no selected-id extra.
     */
    var selectAll = false
    /**
     * Rebuilt on each button press; after the loop in onClick it holds the name and id of the last
     * checked item, plus the joined id string.
     */
    private lateinit var activityModel: ActivityModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_multi_selection_list)
        AppUtils.logItemEvent(this, "FeedbackDetail Screen")
        setupToolbar(
            mBinding.commonToolBar.toolbar,
            o.G(this, AppConstants.PageType.Activities.value)
        )
        mBinding.button.setOnClickListener(this)
        // Copies the header box state to every item, so one tap checks or clears the whole list;
        // this relies on mActivityAdapter, which is created only when the list is not empty.
        mBinding.checkBox.setOnClickListener {
            for (data: ActivityModel in mListActivities) {
                data.isChecked = mBinding.checkBox.isChecked
            }
            mActivityAdapter.notifyDataSetChanged()
        }
        val selectedActivityIdValue =
            intent.getStringExtra(AppConstants.intentSelectedActivityId)
        // With no id extra, the list from h_2.i() is replaced by the one from h_2.Y() and
        // selectAll becomes true; the !! throws if that call gives null.
        mListActivities = h_2.i()
        if (selectedActivityIdValue == null) {
            selectAll = true;
            mListActivities = h_2.Y()!!
        }
        if (mListActivities.isNotEmpty()) {
            mActivityAdapter = ActivitySelectionAdapter(this, mListActivities, selectAll);
            mBinding.recyclerView.adapter = mActivityAdapter
            mActivityAdapter.listener = ActivitySelectionListener(this)
            AppUtils.applyThemeBackground(this, mBinding.container, false)
            // The header box is shown only when the caller passed a selection; otherwise it stays
            // hidden and items keep the state the adapter gives them.
            if (selectedActivityIdValue != null) {
                // "0" means that all activities are selected
                if (selectedActivityIdValue.equals("0", ignoreCase = true)) {
                    mBinding.checkBox.isChecked = true
                    for (flagData in mListActivities) {
                        flagData.isChecked = mBinding.checkBox.isChecked
                    }
                    mActivityAdapter.notifyDataSetChanged()
                } else {
                    // Each id in the extra is compared as an exact string with
                    // activityId.toString(); for "3,7" only the items with ids 3 and 7 become
                    // checked, and the others keep their previous state.
                    for (flagData in mListActivities) {
                        if (selectedActivityIdValue.split(",").contains(
                                flagData.activityId.toString()
                            )
                        ) {
                            flagData.isChecked = true
                        }
                        mActivityAdapter.notifyDataSetChanged()
                    }
                }
                mBinding.checkBox.visibility = View.VISIBLE
            } else {
                mBinding.checkBox.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }

    override fun onClick(view: View?) {
        if (view == mBinding.button) {
            activityModel = ActivityModel()
            val strBuilder = StringBuilder("")
            var flag = true
            // One pass builds the id list and tracks whether every item is checked: with ids 3 and
            // 7 checked out of three items, the string is "3,7" and flag ends false.
            for (activityItem in mListActivities) {
                if (activityItem.isChecked) {
                    if (strBuilder.isNotEmpty() && !strBuilder.equals("")) {
                        strBuilder.append(',').append(activityItem.activityId)
                    } else {
                        strBuilder.append(activityItem.activityId.toString())
                    }
                    activityModel.activityName = activityItem.activityName
                    activityModel.activityId = activityItem.activityId
                } else {
                    flag = false
                }
            }
            // An empty string means nothing was checked, so an alert asks for at least one
            // activity and the screen stays open.
            if (strBuilder.toString().isEmpty()) {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    this@ActivityActivitiesSelection,
                    null,
                    "",
                    getResources().getString(R.string.msg_select_activity_atleastone),
                    false
                )
            } else {
                activityModel.activityIds = strBuilder.toString()
                // When every item was checked, the header box is ticked, which then turns the
                // result into "0" below, even if the user never touched the box.
                if (flag) {
                    mBinding.checkBox.isChecked = true
                }
                // "0" marks that all activities are selected
                if (mBinding.checkBox.isChecked) {
                    activityModel.activityIds = "0"
                }
                val returnIntent = Intent()
                returnIntent.putExtra(
                    AppConstants.selectedActivityIdKey,
                    Gson().toJson(activityModel)
                )
                // The preference keeps the joined ids, not "0", so it holds values like "3,7" even
                // when all items were selected; ActivityUserSelection reads this key with "0" as
                // its default.
                val selectedActivityInString: String = strBuilder.toString()
                AppUtils.putPreference(
                    this@ActivityActivitiesSelection,
                    AppConstants.selectedActivityIdKey,
                    selectedActivityInString
                )
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }
}
