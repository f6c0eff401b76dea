/*
 * Lets the user build an advanced search filter from form questions, answer them, and return the
 * answers as JSON to the caller. On create it reads a Model_AdvanceFilter from the intent and
 * rebuilds any earlier selection into the AdvanceFilterAdapter list. For the inLabel form type
 * with a network connection, it also requests form questions through MainViewModel behind a
 * progress dialog. A question is picked in a separate list activity whose result lands in
 * onActivityResult, filling selectedQuestion and the emptyText field, and the negative button then
 * appends it to the adapter list. Every handler reads and changes that list, and the positive
 * button validates it, serializes it keyed by question id and finishes.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.activityresult.StartActivityForResultContract
import app.capture.host.ResultHandler
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.contact.MultiCallback
import app.databinding.ListFooterBinding
import app.activitylist.MainViewModel
import app.feedback.AdvanceFilterAdapter
import app.feedback.MultiSelectionLauncher
import app.feedback.QuestionDialogs
import app.ixvenix.CallbackDispatcher
import app.observers.BaseActivity
import app.question.callbacks.OptionViewBinder
import listeners.RowRefreshAction
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.MobiFormRequestModel
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.QuestionModel
import com.microsoft.identity.common.java.util.h_2
import org.json.JSONArray
import org.json.JSONObject

class AdvanceSearchFormFilterActivity : BaseActivity<ListFooterBinding>(), View.OnClickListener,
    AdvanceFilterAdapter.FilterFormListener {
    /**
     * These launchers are registered while fields initialize, which the Activity Result API
     * requires to happen before the activity is started; each one passes a distinct integer and
     * this activity to its callback.
     */
    val questionPickerLauncher = registerForActivityResult(
        StartActivityForResultContract(),
        CallbackDispatcher(2, this))

    val clearConfirmLauncher = registerForActivityResult(
        StartActivityForResultContract(),
        ResultHandler(5, this))

    val formLauncher = registerForActivityResult(
        StartActivityForResultContract(),
        MultiCallback(6, this))

    var viewModel: MainViewModel? = null

    /**
     * Copies the answer of questionModel onto the row with the same question id and refreshes that
     * row. Rows whose questionId is 0 act as groups: only the questions of their first group are
     * searched, and after a hit the scan goes on to later rows, so the same id in several groups
     * is updated in each. A match on a plain row stops the scan. Any exception thrown along the
     * way is only printed.
     */
    fun updateQuestionAnswer(questionModel: QuestionModel) {
        try {
            var isFound: Boolean = false
            var position = 0

            for (q in adapter!!.questions!!) {
                // position is bumped before the checks, so position - 1 is the index of q; with
                // rows [id 5, group 0, id 9] and an update for 9, position reaches 3 and index 2
                // is refreshed.
                ++position

                if (q.questionId == 0) {
                    for (question in q.groupQuestions[0].questions) {
                        if (question.questionId == questionModel.questionId) {
                            question.answer = questionModel.answer
                            isFound = true
                            break
                        }
                    }

                    if (isFound) {
                        adapter!!.notifyItemChanged(position - 1)
                        // The flag is reset so the next group row starts fresh; the outer loop is
                        // not broken here.
                        isFound = false
                    }
                } else if (questionModel.questionId == q.questionId) {
                    q.answer = questionModel.answer
                    adapter!!.notifyItemChanged(position - 1)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the row at position. When it is the last remaining row, the whole list is cleared and
     * fully redrawn instead of animating a single removal, whatever position was passed.
     */
    override fun onItemRemoved(position: Int) {
        if (adapter!!.questions!!.size == 1) {
            adapter!!.questions!!.clear()
            adapter!!.notifyDataSetChanged()
        } else {
            adapter!!.questions!!.removeAt(position)
            if (adapter!!.questions!!.size > 0) adapter!!.notifyItemRemoved(position)
        }
    }

    /**
     * Holds the rows shown in the list; every handler here reads and changes adapter.questions
     * directly, so it is the only record of the filter being built.
     */
    private var adapter: AdvanceFilterAdapter? = null
    var activityId = 0
    /**
     * Self reference set in onCreate and used as context and click listener; it is null until
     * onCreate runs.
     */
    var thisActivity: AdvanceSearchFormFilterActivity? = null
    private var helper: QuestionDialogs? = null

    /**
     * Receives the pick from the question list started in onClick; only RESULT_OK replies carrying
     * this.requestCode are handled. The chosen question arrives as JSON under
     * AppConstants.questionModel and becomes selectedQuestion, and its shortName, or its
     * questionTitle when shortName is empty, is shown in emptyText, which the negative button
     * checks before adding it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                val gson = Gson()
                val dataModels = AppConstants.outDataModels

                selectedQuestion = gson.fromJson(
                    data!!.getStringExtra(AppConstants.questionModel),
                    QuestionModel::class.java
                )
                if (TextUtils.isEmpty(selectedQuestion!!.shortName)) binding!!.emptyText.text =
                    selectedQuestion!!.questionTitle
                else binding!!.emptyText.text = selectedQuestion!!.shortName
            }
        }
    }

    /**
     * Shared by the launch in onClick and the check in onActivityResult; both must use the same
     * value for a pick to be seen.
     */
    private val requestCode = 2344
    private var advanceFilter: Model_AdvanceFilter? = null
    private var selectedQuestion: QuestionModel? = null
    private var activityModel: ActivityModel? = null
    /**
     * Order matters: binding must exist before the toolbar and listeners are wired, and
     * advanceFilter must be parsed from the intent before the adapter, the hints and the restore
     * step, all of which dereference it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ListFooterBinding>(
            this,
            R.layout.activity_form_filter_advance_search
        )
        viewModel = ViewModelProvider(this).get(
            MainViewModel::class.java
        )
        thisActivity = this@AdvanceSearchFormFilterActivity
        activityId = AppUtils.getIntPreference(thisActivity!!)
        // An empty placeholder keeps selectedQuestion non-null until the first add sets it to
        // null.
        selectedQuestion = QuestionModel()
        setSupportActionBar(binding!!.toolbarInclude.toolbar)
        setTitle("")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.show()
        helper = QuestionDialogs
        binding!!.positiveButton.setOnClickListener(thisActivity)
        binding!!.toolbarInclude.txtHeader.text = getString(R.string.advancesearch_form_question)
        // The toolbar's offlineView is reused as the Clear action, shown in white text and routed
        // to onClick.
        binding!!.toolbarInclude.offlineView.text = getString(R.string.common_clear)
        binding!!.toolbarInclude.offlineView.visibility = View.VISIBLE
        binding!!.toolbarInclude.offlineView.setTextColor(
            ContextCompat.getColor(
                (thisActivity)!!!!,
                R.color.color_text_white
            )
        )
        binding!!.toolbarInclude.offlineView.setOnClickListener(thisActivity)
        advanceFilter = Gson().fromJson(
            getIntent().getStringExtra(AppConstants.advancedFilterModelDataKey),
            Model_AdvanceFilter::class.java
        )
        binding!!.negativeButton.setOnClickListener(thisActivity)
        binding!!.emptyText.setOnClickListener(thisActivity)
        adapter = AdvanceFilterAdapter(thisActivity!!, this, (advanceFilter)!!)

        binding!!.listView.setAdapter(adapter)
        // The hint depends on the form type: inLabel asks for a feedback question, any other type
        // for a capture question.
        if ((advanceFilter)!!.formType == AppConstants.inLabel) {
            binding!!.emptyText.hint = getString(R.string.select_feedback_question)
        } else {
            binding!!.emptyText.hint = getString(R.string.select_capture_question)
        }

        // Check if the form questions are not empty
        if ((advanceFilter)!!.formQuestions.length > 0) {
            // Fetch unselected questions based on the form type and user preferences
            val activityId = AppUtils.getIntPreference(thisActivity!!)
            // The choice constant passed depends on formType: outLabel uses choiceTwo, every other
            // type choiceFour.
            val unselectedQuestions =
                h_2.j(
                    if ((advanceFilter)!!.formType == AppConstants.outLabel) AppConstants.choiceTwo else AppConstants.choiceFour,
                    activityId, ""
                )

            // Parse the form questions from the advanceFilter
            val jsonObject = JSONObject((advanceFilter)!!.formQuestions)
            val selectedQuestions: ArrayList<QuestionModel> = ArrayList()
            val keys: JSONArray = jsonObject.names()

            // Loop through all keys in the JSON object
            for (i in 0..<keys.length()) {
                // Get the current question ID and detail
                val questionId = keys.getString(i)
                val detail = jsonObject.getString(questionId)

                // Check if unselectedQuestions is not null and not empty
                if (!unselectedQuestions.isNullOrEmpty()) {
                    // Loop through the unselected questions
                    for (l in unselectedQuestions.indices) {
                        // A candidate whose id equals the key gets that key's value as its detail
                        // and is added, so the rebuilt list follows the JSON key order.
                        val question: QuestionModel = unselectedQuestions.get(l)!!

                        // Match the question ID and set the detail
                        if (questionId == question.questionId.toString()) {
                            question.detail = detail
                            selectedQuestions.add(question)
                        }
                    }
                }
            }
            // The restored list replaces the adapter's list outright rather than being merged into
            // it.
            adapter!!.questions = selectedQuestions
            adapter!!.notifyItemInserted(selectedQuestions.size - 1)
        }



        // Only the inLabel form type with a network connection requests form questions here;
        // otherwise no request is made.
        if ((advanceFilter)!!.formType == AppConstants.inLabel) {
            if (AppUtils.isNetworkAvailable(thisActivity!!)) {
                activityModel = h_2.i0(activityId)

                val requestModel = MobiFormRequestModel()
                requestModel.appUserId = AppUtils.getUserId()
                requestModel.activityId = activityId
                requestModel.groupId = AppUtils.getGroupId()
                // Establishment is fixed at "0" and lastUpdateDate at the epoch string below;
                // isTellUsSubmitted is copied from the activity model when one is found, else
                // false.
                requestModel.establishmentId = "0"

                if (activityModel != null) requestModel.isTellUsSubmitted =
                    activityModel!!.isTellUsSubmitted
                else requestModel.isTellUsSubmitted = false

                requestModel.lastUpdateDate = AppConstants.epochDateTimeString

                // The progress dialog manager is a lazily created singleton, built only if no
                // instance exists yet, and shown before the observed call starts.
                if (ProgressDialogManager.instance == null) ProgressDialogManager.instance =
                    ProgressDialogManager()

                ProgressDialogManager.instance!!.showProgress(thisActivity!!)

                /////observe api call response for feedback forms
                viewModel!!.getMobiFormQuestion(requestModel).observe(
                    this,
                    RowRefreshAction(
                        this,
                        requestModel,
                        3
                    ))
            }
        }
        // QuestionDialogs is assigned without construction, so it is an object and this listener
        // is shared state set on it for this activity.
        helper!!.piListener = MultiSelectionLauncher(this)
    }

    /**
     * Dispatches by view identity among four controls: emptyText opens the question picker,
     * negativeButton adds the picked question, the toolbar Clear action resets the list after
     * confirmation, and positiveButton validates and returns the filter.
     */
    override fun onClick(v: View) {
        if (v === binding!!.emptyText) {
            val questionListActivity =
                Intent(thisActivity, AdvanceSearchFormQuestionListActivity::class.java)
            questionListActivity.putExtra(
                AppConstants.advancedFilterModelDataKey,
                Gson().toJson((advanceFilter)!!)
            )

            // Ids of rows already listed are joined with commas and passed to the picker; rows
            // with ids 4 and 7 give "4,7," and removeLastChar trims it to "4,7". With no rows the
            // extra is an empty string.
            var questionIds = ""

            if (adapter!!.questions!!.size > 0) {
                for (i in 0..<adapter!!.questions!!.size) questionIds =
                    (StringBuilder(questionIds)
                        .append(adapter!!.questions!!.get(i).questionId).append(',').toString())

                questionIds = AppUtils.removeLastChar(questionIds)!!
            }

            questionListActivity.putExtra(AppConstants.intentSelectedIds, questionIds)
            AppUtils.showAnimationActivityForResult(
                requestCode, thisActivity!!, questionListActivity
            )
        } else if (v === (binding!!.negativeButton)) {
            // emptyText is filled only in onActivityResult together with selectedQuestion and
            // cleared right after an add, so an empty field means nothing is pending; this guard
            // keeps the !! on selectedQuestion below from being reached after the previous add set
            // it to null.
            if (TextUtils.isEmpty(binding!!.emptyText.text.toString())) {
                val str = (thisActivity)!!!!.getString(R.string.msg_pleaseselect_questiontype)
                AppUtils.showAlert(AppConstants.digitThree, thisActivity!!, null, "", str, false)
                return
            }

            adapter!!.questions!!.add(selectedQuestion!!)
            adapter!!.notifyItemInserted(adapter!!.questions!!.size - 1)
            binding!!.emptyText.text = ""
            // Clearing both the field and selectedQuestion means each pick can be added only once.
            selectedQuestion = null
        } else if (v === (binding!!.toolbarInclude.offlineView)) {
            val str = (thisActivity)!!!!.getString(R.string.msg_advancefilter_clearchanges)
            AppUtils.showAlert(
                AppConstants.digitTwo,
                thisActivity!!,
               object : OptionViewBinder {
                    override fun bindOptions(
                        view: View,
                        textView1: AppCompatTextView?,
                        textView2: AppCompatTextView?
                    ) {
                        // Only the confirming choice, textView1 with no second view, acts: each
                        // listed question's PiValue in the FormQuestion table is set to 0 before
                        // the list is emptied and redrawn.
                        if (view === textView1 && textView2 == null) {
                            for (i in 0..<adapter!!.questions!!.size) {
                                val piKey = (adapter!!.questions!!.get(i)).questionId
                                val query = "UPDATE FormQuestion SET PiValue = 0 WHERE QuestionId = $piKey"
                                TalvaTecApp.database!!.execSQL(query)
                            }

                            adapter!!.questions!!.clear()
                            adapter!!.notifyDataSetChanged()
                        }
                    }

                }, "", str, false
            )
        } else if (v == binding!!.positiveButton) {
            // Required questions are checked in list order; the first failure shows one alert and
            // stops the loop, leaving isValid false so nothing is returned.
            var isValid = true

            // i advances in step with the for loop, so get(i) is the same row as question.
            var i = 0
            for (question in adapter!!.questions!!) {
                if (question.required) {
                    if (adapter!!.questions!!.get(i).answer.isNullOrEmpty()) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            thisActivity!!,
                            null,
                            thisActivity!!.getString(R.string.app_name),
                            ""
                                    + thisActivity!!.getString(R.string.msg_Please_select) + " "
                                    + question.questionTitle + ".", false
                        )
                        isValid = false
                        break
                    }

                    // Required questions of type kindCode10 must also hold an answer that
                    // AppUtils.isValidEmail accepts.
                    if (question.questionTypeId == AppConstants.kindCode10 && !AppUtils.isValidEmail(
                            question.answer
                        )
                    ) {
                        isValid = false
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            thisActivity!!,
                            null,
                            thisActivity!!.getString(R.string.app_name),
                            ""
                                    + thisActivity!!.getString(R.string.msg_enter_valid_email), false
                        )
                        break
                    }
                }
                i = i + 1
            }

            if (isValid) {
                val returnIntent = Intent()

                // Answers are written into one JSON object keyed by question id as a string; the
                // branches are tested in order and the first match decides the value's shape.
                if (adapter!!.questions!!.size > 0) {
                    val jsonObject = JSONObject()
                    for (question in adapter!!.questions!!) {
                        // kindCode15 and kindCode7 answers are split on "~" and trimmed, so "a ~
                        // b" becomes ["a","b"]; an empty answer gives an empty array.
                        if (question.questionTypeId == AppConstants.kindCode15
                            || question.questionTypeId == AppConstants.kindCode7
                        ) {
                            var answerList: ArrayList<String> = ArrayList()
                            if (!question.answer.isNullOrEmpty()) {
                                val values = question.answer?.split("~")!!
                                answerList = ArrayList(
                                    values.size
                                )
                                for (`val` in values) answerList.add(`val`.trim())
                            }

                            jsonObject.put(question.questionId.toString(), JSONArray(answerList))
                        } else if (question.questionTypeId == AppConstants.kindCode17) {
                            // Media rows store a count: the list in AppUtils.mediaByQuestion under
                            // "isRepetitiveGroupId-boxId-questionId", such as "0-3-12", is looked
                            // up and its size written. When no list is found the value is null,
                            // and org.json's put with a null value removes the key instead of
                            // storing it.
                            val mediaModelArrayList = AppUtils.mediaByQuestion[question.isRepetitiveGroupId.toString() + "-" +  question.boxId +  "-" + question.questionId]
                            jsonObject.put(
                                question.questionId.toString(),
                                mediaModelArrayList?.size
                            )
                        } else if (question.questionTypeId == AppConstants.kindCode18) {
                            // kindCode18 answers are split on commas and each part trimmed.
                            val values = question.answer?.split(",")!!

                            val answerList = ArrayList<String>(values.size)
                            for (`val` in values) answerList.add(`val`.trim())

                            jsonObject.put(question.questionId.toString(), JSONArray(answerList))
                        } else if (!question.answer.isNullOrEmpty() && question.answer!!
                                .contains("~")
                        ) {

                            // Any other answer holding "~" is split on it and the first part
                            // dropped, so "x~b~c" yields ["b","c"]; because this test runs before
                            // the comma types below, a comma-type answer that contains "~" is
                            // handled here.
                            val values = question.answer?.split("~")!!

                            val answerList = ArrayList<String>(values.size)
                            for (`val` in values) answerList.add(`val`.trim())

                            val jsonArray = JSONArray(answerList)
                            jsonArray.remove(0)

                            jsonObject.put(question.questionId.toString(), jsonArray)
                        } else if (question.questionTypeId == AppConstants.kindCode8
                            || question.questionTypeId == AppConstants.kindCode22
                            || question.questionTypeId == AppConstants.kindCode19
                            || question.questionTypeId == AppConstants.kindCode9
                            || question.questionTypeId == AppConstants.kindCode1
                        ) {

                            // kindCode8, 22, 19, 9 and 1 are comma lists trimmed per item, so "4,
                            // 5" becomes ["4","5"]; every remaining type stores its answer string
                            // unchanged.
                            val values = question.answer?.split(",")!!

                            val answerList = ArrayList<String>(values.size)
                            for (`val` in values) answerList.add(`val`.trim())
                            jsonObject.put(question.questionId.toString(), JSONArray(answerList))
                        } else {
                            jsonObject.put(question.questionId.toString(), question.answer)
                        }
                    }
                    Log.i("advance filter Json", jsonObject.toString())
                    // The caller receives the JSON text, or an empty string when the list is
                    // empty, plus the row count under a separate key.
                    returnIntent.putExtra(
                        AppConstants.advancedFilterSelectFormQuestionsKey,
                        "" + jsonObject.toString()
                    )
                } else returnIntent.putExtra(
                    AppConstants.advancedFilterSelectFormQuestionsKey, ""
                )

                returnIntent.putExtra(
                    AppConstants.advancedFilterSelectNoOfFormQuestionsKey,
                    adapter!!.questions!!.size
                )
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
