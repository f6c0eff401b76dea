/*
 * Shows a contact form as a list of questions, checks the answers and saves the contact either to
 * the server or, with no network, to local SQLite tables. onCreate loads the questions, from local
 * data or through an enqueued API call whose result goes to ResponseObserver. setupQuestionList
 * merges saved answers and binds QuestionAdapter, and later answer changes come back through
 * updateQuestionAnswer and onFileAttached. On submit, onClick checks each question in order, then
 * saveContact turns the answers into JSON with buildAnswersJson. It then either uploads them as
 * multipart parts with attached files or writes OfflineContact, OfflineContactDetail and
 * ContactDetails rows. Attached files are shared through AppUtils.mediaByQuestion, keyed per
 * question and cleared on every onCreate.
 */
package com.app.magnitudegoldkotlin.ui.addcontact

import app.questionnaire.watch.QuestionAdapter
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.o
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseActivity
import app.observers.ResultObserver
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.OfflineContactModel
import com.talvatec.data.QuestionModel
import com.microsoft.identity.common.java.util.h_2
import app.addcontact.result.AttachmentResultCallback
import contactform.ContactFormFallbackHandler
import contactform.ContactFormPrimaryHandler
import contactform.ContactFormSecondaryHandler
import app.addcontact.result.ContactSelectResultCallback
import app.addcontact.result.FileUriResultCallback
import app.addcontact.result.ResponseObserver
import app.contact2.ApiClient
import app.activityresult.StartActivityForResultContract
import app.databinding.ContactBaseBinding
import app.storage.auth.BinaryUtils
import java.io.File
import app.question.callbacks.OptionViewBinder
import app.network.RetrofitProvider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import app.data.OfflineStore
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager

/**
 * Acts as its own submit click listener and as an OptionViewBinder, so dialogs it opens can call
 * back into bindOptions with the tapped view.
 */
class AddContactActivity : BaseActivity<ContactBaseBinding>(), View.OnClickListener,
    OptionViewBinder {
    /**
     * Sent to PelreLinActivity as the contact id extra when a new contact is finished; it keeps
     * DEFAULT_INT unless other code assigns it.
     */
    var contactId = DEFAULT_INT

    /**
     * Both picker helpers in the companion object set this back to false before they launch
     * anything.
     */
    @JvmField var isPickingFile = false

    /**
     * This only acts when the tap came from b1 and there is no second button. A new contact
     * (contactMasterId 0) continues to PelreLinActivity, while an edited one returns RESULT_OK.
     * The screen closes either way.
     */
    override fun bindOptions(view: View, b1: AppCompatTextView?, b2: AppCompatTextView?) {
        if (view === b1 && b2 == null) {
            if (contactMasterId == DEFAULT_INT) {
                val intent = Intent(mActivity, PelreLinActivity::class.java)
                intent.putExtra(AppConstants.intentContactId, contactId)
                intent.putExtra(AppConstants.intentIsFromGroup, false)
                intent.putExtra(AppConstants.intentEstablishId, clientName)
                AppUtils.startActivityWithAnim(mActivity, intent)
                // The flag is set only when the opening intent asked for a refresh, so the screen
                // that is returned to can reload its data.
                if (refreshOnReturn) AppConstants.isRefreshing = true
            } else {
                setResult(RESULT_OK, Intent())
            }
            AppUtils.finishWithTransition(mActivity)
        }
    }

    /**
     * The attachment is recorded only when the given id equals the question currently being
     * attached, but the adapter row is refreshed in every case. mAttachQuestionModel must be
     * assigned before this runs, or the lateinit access throws.
     */
    fun onFileAttached(
        i: Int,
        filePath: String?
    ) {
        if (i == mAttachQuestionModel.questionId) {
            // The key comes from AppUtils.buildQuestionKey, while saveContact and buildAnswersJson
            // build their keys inline as "isRepetitiveGroupId-boxId-questionId". Files are counted
            // and uploaded only if both forms give the same string.
            AppUtils.addCapturedMedia(AppUtils.buildQuestionKey(mAttachQuestionModel), filePath)
        }
        updateQuestionAnswer(mAttachQuestionModel)
    }

    /**
     * Only the submit button is handled. Questions are checked in list order, and the first
     * failure shows an alert, scrolls to that row and stops the loop, so only one message appears
     * per tap.
     */
    override fun onClick(v: View) {
        if (v == binding.submitButton) {
            var isValid = true

            for ((key, questionModel) in mListQuestions.withIndex()) {
                val answer = questionModel.answer
                var displayMessage: String? = null

                // The branches are tried in order. A required question with a null or empty answer
                // is reported first. Only non-blank answers get the phone check (kindCode11,
                // kindCode24) or the email check (kindCode10, kindCode20).
                when {
                    questionModel.required && (answer.isNullOrEmpty()) -> {
                        // Type ids in this list get the "enter" wording and all other types get
                        // the "select" wording. For example, an empty required question of type 5
                        // titled Colour shows the msg_Please_select text followed by " Colour.".
                        val msgRes = when (questionModel.questionTypeId) {
                            3, 4,
                            10, 11, 12, 13,
                            19, 20, 24 -> R.string.msg_Please_enter
                            else -> R.string.msg_Please_select
                        }
                        displayMessage =
                            "${mActivity.resources.getString(msgRes)} ${questionModel.questionTitle}."
                    }

                    (questionModel.questionTypeId == AppConstants.kindCode11 ||
                            questionModel.questionTypeId == AppConstants.kindCode24) &&
                            !answer.isNullOrBlank() &&
                            !AppUtils.isValidPhone(answer) -> {
                        displayMessage = "${mActivity.resources.getString(R.string.msg_Please_enter)} valid ${questionModel.questionTitle}."
                    }

                    (questionModel.questionTypeId == AppConstants.kindCode10 ||
                            questionModel.questionTypeId == AppConstants.kindCode20) &&
                            !answer.isNullOrBlank() &&
                            !AppUtils.isValidEmail(answer) -> {
                        displayMessage = "${mActivity.resources.getString(R.string.msg_Please_enter)} valid ${questionModel.questionTitle}."
                    }
                }

                if (displayMessage != null) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity,
                        null,
                        mActivity.resources.getString(R.string.app_name),
                        displayMessage,
                        false
                    )
                    // Uses key, the question's index in mListQuestions, which is also its adapter
                    // position once setupQuestionList has sorted and bound the list.
                    binding.recyclerView.smoothScrollToPosition(key)
                    isValid = false
                    break
                }
            }

            if (isValid) {
                // An empty question list saves nothing and shows a short toast instead.
                if (mListQuestions.size > 0) {
                    saveContact()
                    AppUtils.logItemEvent(this, "Add Contact")
                } else {
                    AppUtils.showShortToast(this, resources.getString(R.string.no_records_found))
                }
            }
        }
    }

    /**
     * Read from the intentCapturePageNumber extra in onCreate and used only by bindOptions.
     */
    private var refreshOnReturn : Boolean = false

    /**
     * Assigned in onCreate for the offline path. On the online path it is assigned by code outside
     * this file before setupQuestionList runs, and it is sorted in place by position there.
     */
    lateinit var mListQuestions: ArrayList<QuestionModel>

    /**
     * Saved answers of the contact being edited. setupQuestionList checks isInitialized, so this
     * may stay unset.
     */
    lateinit var mContactDetails: ArrayList<QuestionModel>

    lateinit var mAdapter: QuestionAdapter

    /**
     * Set to this at the start of onCreate. Every method that passes mActivity as a context relies
     * on that having happened.
     */
    lateinit var mActivity: AddContactActivity

    /**
     * The same media type is used for every text part and every file part of the upload.
     */
    private val multipartMediaType: MediaType = "multipart/form-data".toMediaType()

    /**
     * The question that a file is being attached to. onFileAttached compares its id and refreshes
     * its row.
     */
    lateinit var mAttachQuestionModel: QuestionModel

    var activityId = 0

    /**
     * Zero (DEFAULT_INT) means a new contact. Any other value, read from the intentContactId
     * extra, means editing: it changes the toolbar title, turns on answer prefill and makes
     * bindOptions return RESULT_OK.
     */
    var contactMasterId = 0

    /**
     * Filled from the stored user info in onCreate. It is used to fetch the questions and is sent
     * with the online save.
     */
    private var contactFormId : Int = DEFAULT_INT

    private var groupId : Int = DEFAULT_INT

    /**
     * An OptionViewBinder that takes a master id from model, stores it on the activity and then
     * saves the contact.
     */
    class MasterIdSelectionListener(
        val activity: AddContactActivity,
        private val model: MainModel
    ) : OptionViewBinder {

        override fun bindOptions(
            view: View,
            b1: AppCompatTextView?,
            b2: AppCompatTextView?
        ) {
            // Reacts to any tap as long as b1 is non-null. It does not check which view was
            // tapped.
            if (b1!=null) {
                try {
                    // The id is parsed from the toString of masterIdList, for example "15" becomes
                    // 15. Any parse or save exception is caught and its message is shown in an
                    // alert.
                    activity.contactMasterId = model.masterIdList.toString().toInt()
                    activity.saveContact()
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        activity.mActivity,
                        null,
                        activity.resources.getString(R.string.app_name),
                        e.message.toString(),
                        false
                    )
                }
            }
        }

    }

    /**
     * Sorts questions in ascending position order. setupQuestionList relies on this order for
     * display and for the indices that onClick scrolls to.
     */
    class PositionComparator : Comparator<QuestionModel> {
        override fun compare(o1: QuestionModel, o2: QuestionModel): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    @JvmField var pendingText = ""

    private var clientName = ""

    fun setupQuestionList() {
        // Saved answers are only prefilled when editing and when mContactDetails has been set. If
        // several details match one question, the last one wins.
        if (contactMasterId != 0 && this::mContactDetails.isInitialized) {
            for (listQuestionsModel in mListQuestions) {
                for (mContactDetail in mContactDetails) {
                    if (listQuestionsModel.questionId == mContactDetail.questionId) {
                        listQuestionsModel.answer = mContactDetail.detail
                    }
                }
            }
        }

        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyText.visibility = View.GONE
        // Sorting happens after prefill and before the adapter is created, so adapter positions
        // match list indices from here on.
        if (mListQuestions.size > 1) mListQuestions.sortWith(PositionComparator())

        if (mListQuestions.size > 0) {
            mAdapter = QuestionAdapter(this, mListQuestions)
            binding.recyclerView.adapter = mAdapter
            // Keeps one cached view per question, so rows scrolled off screen keep their views
            // instead of being rebound.
            binding.recyclerView.setItemViewCacheSize(mListQuestions.size)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses the path by network state at the moment of saving. Both paths build their answers
     * from mListQuestions through buildAnswersJson, so the answers must be current before this is
     * called.
     */
    fun saveContact() {
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            // Offline rows take their form and group ids from the stored user info and take
            // activityId from the field set in onCreate.
            val model = OfflineStore.getUserInfo(AppUtils.getUserId())
            val offlineContactModel = OfflineContactModel()
            offlineContactModel.contactFromId = model.contactFormId
            offlineContactModel.groupId = model.groupId
            offlineContactModel.isOffline = AppConstants.defaultStatusCode
            offlineContactModel.isGroup = DEFAULT_INT
            offlineContactModel.lgActivityId = activityId
            // The id returned for the new OfflineContact row is used as the contact master id for
            // every detail row written below.
            val contactMasterId = insertOffLineContact(offlineContactModel)

            val answersJson = buildAnswersJson()
            var offlineDetails = ArrayList<QuestionModel>()
            try {
                // If parsing throws, offlineDetails stays empty, so no detail rows are written but
                // the success alert still appears.
                offlineDetails = parseQuestionAnswers(contactMasterId, answersJson)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            insertOfflineDetails(offlineDetails)

            // Each parsed detail is copied onto the question with the same id, and a
            // ContactDetails row is written for each match.
            for (outModel in offlineDetails) {
                for (listModel in mListQuestions) {
                    if (listModel.questionId == outModel.questionId) {
                        listModel.detail = outModel.detail
                        insertContactDetail(contactMasterId.toInt(), listModel)
                    }
                }
            }
            AppUtils.showAlert(
                AppConstants.digitThree,
                mActivity,
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_contactuploaddatasucess),
                true
            )
        } else {
            // Creates the shared progress dialog manager on first use and then shows it. Hiding it
            // is left to the code that handles the response.
            var progressDialogManager = ProgressDialogManager.instance
            if (progressDialogManager == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
                progressDialogManager = ProgressDialogManager.instance
            }
            progressDialogManager?.showProgress(mActivity)
            val answersJson = buildAnswersJson()
            // Every text field is sent as a multipart body. The user id is read from AppUtils, not
            // from the stored user info.
            val strMasterId = AppUtils.getUserId().toString()
            val userInfoId = strMasterId.toRequestBody(multipartMediaType)
            AppUtils.getLoginUserName().toRequestBody(multipartMediaType)
            AppUtils.getPassword().toRequestBody(multipartMediaType)
            val activityIdText = (AppUtils.getPreference(mActivity, AppConstants.activityIdKey, 0) as Int).toString()
            val lgActivityId = activityIdText.toRequestBody(multipartMediaType)
            // The local values below reuse the names of the fields contactFormId, groupId and
            // contactMasterId. Each string is read from the field before the local value with the
            // same name is declared.
            val strContactFormId = contactFormId.toString()
            val contactFormId = strContactFormId.toRequestBody(multipartMediaType)
            val strGroupId = groupId.toString()
            val groupId = strGroupId.toRequestBody(multipartMediaType)
            val strContactMasterId = contactMasterId.toString()
            val contactMasterId = strContactMasterId.toRequestBody(multipartMediaType)
            val contactDetailModels = answersJson.toString().toRequestBody(multipartMediaType)
            val parts =
                java.util.ArrayList<MultipartBody.Part>()
            // Only kindCode17 questions carry files. Their media list is looked up under the same
            // inline key that buildAnswersJson counts.
            for (listModel in mListQuestions) {
                if (listModel.questionTypeId == AppConstants.kindCode17) {
                    val qkey =
                        "" + listModel.isRepetitiveGroupId + "-" + listModel.boxId + "-" + listModel.questionId
                    if (!AppUtils.mediaByQuestion[qkey].isNullOrEmpty()) {
                        var i = 1
                        for (j in AppUtils.mediaByQuestion[qkey]!!.indices) {
                            val f =
                                File(AppUtils.mediaByQuestion[qkey]!![j].url)
                            val requestFile =
                                f.asRequestBody(multipartMediaType)
                            // Part names are the question id plus a 1-based counter, so question
                            // 42 with two files gives parts "42_1" and "42_2", each holding the
                            // file's own name.
                            parts.add(
                                MultipartBody.Part.createFormData(
                                    "" + listModel.questionId + "_" + i,
                                    f.name,
                                    requestFile
                                )
                            )
                            i++
                        }
                    }
                }
            }
            // ApiClient posts the response into this LiveData. ResultObserver(2, this) receives it
            // while the activity is at least started.
            val response = MutableLiveData<Any?>()
            val call: Call<List<MainModel>>? = RetrofitProvider.instance?.api?.setContact(
                userInfoId,
                lgActivityId,
                contactFormId,
                groupId,
                contactMasterId,
                contactDetailModels,
                parts
            )
            call?.enqueue(ApiClient(response))
            response.observe(this, ResultObserver(2, this))
        }
    }

    /**
     * Writes one OfflineContact row in its own transaction and returns the new row id. The result
     * is 0 when there is no database, and SQLiteDatabase.insert returns -1 if the insert fails.
     */
    private fun insertOffLineContact(model: OfflineContactModel): Long {
        val db = TalvaTecApp.database
        db?.beginTransaction()
        val values = ContentValues()
        values.put("ContactFromId", model.contactFromId)
        values.put("GroupId", model.groupId)
        values.put("isOffline", model.isOffline)
        values.put("IsGroup", model.isGroup)
        values.put("ExistingOffline", model.existingOffline)
        values.put("ExistingOnLine", model.existingOnLine)
        values.put("IsSubContact", model.isSubContact)
        values.put("lgActivityId", model.lgActivityId)
        val insertedId = db?.insert("OfflineContact", null, values) ?: 0L
        db?.setTransactionSuccessful()
        db?.endTransaction()
        return insertedId
    }

    /**
     * Writes all detail rows in a single transaction. Each row keeps the question id, the raw
     * detail text (JSON array text for option answers) and the isOption flag set by
     * parseQuestionAnswers.
     */
    private fun insertOfflineDetails(details: ArrayList<QuestionModel>) {
        val db = TalvaTecApp.database
        db?.beginTransaction()
        for (detailModel in details) {
            val values = ContentValues()
            values.put("ContactMasterId", detailModel.contactMasterId)
            values.put("Question", detailModel.questionId)
            values.put("Answer", detailModel.detail)
            values.put("SubContactId", detailModel.subContactId)
            values.put("IsOption", detailModel.isOption)
            db?.insert("OfflineContactDetail", null, values)
        }
        db?.setTransactionSuccessful()
        db?.endTransaction()
    }

    /**
     * Writes one ContactDetails row per call, each in its own transaction, copying display flags
     * and metadata from the question.
     */
    private fun insertContactDetail(contactMasterId: Int, model: QuestionModel) {
        val db = TalvaTecApp.database
        db?.beginTransaction()
        val values = ContentValues()
        values.put("ContactMasterId", contactMasterId)
        values.put("IsGroup", 0)
        values.put("IsOffline", AppConstants.defaultStatusCode)
        values.put("SubContactId", model.subContactId)
        if (model.questionTypeId == AppConstants.kindCode5 || model.questionTypeId == AppConstants.kindCode7
            || model.questionTypeId == AppConstants.kindCode14 || model.questionTypeId == AppConstants.kindCode15
            || model.questionTypeId == AppConstants.kindCode18
        ) {
            // Multi-value answers are stored as a comma separated list
            var detail = ""
            try {
                // For example, a detail of ["Red"," ","Blue "] gives "Red,Blue," because blank
                // entries are skipped. Text that is not a JSON array leaves detail empty.
                val arr = JSONArray(model.detail)
                for (i in 0 until arr.length()) {
                    if (arr.getString(i).trim { it <= ' ' }.isNotEmpty()) {
                        detail = detail + arr.getString(i).trim { it <= ' ' } + ","
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The joined text, still ending with a comma, is passed to AppUtils.formatDetail
            // before it is stored.
            values.put("Detail", AppUtils.formatDetail(detail.trim { it <= ' ' }))
        } else {
            values.put("Detail", model.detail)
        }
        values.put("IsDisplayInDetail", model.isDisplayInDetail)
        values.put("QuestionId", model.questionId)
        values.put("QuestionTitle", model.questionTitle)
        if (model.shortName != null) {
            values.put("ShortName", model.shortName)
        }
        values.put("QuestionTypeId", model.questionTypeId)
        values.put("Url", model.url)
        values.put("CaptureDate", model.captureDate)
        values.put("IsDisplayInList", model.isDisplayInList)
        values.put("IsDefault", model.blIsForDefaultContact)
        db?.insert("ContactDetails", null, values)
        db?.setTransactionSuccessful()
        db?.endTransaction()
    }

    /**
     * Copies the answer from mainModel onto the question with the same id and refreshes that
     * adapter row. Any exception, such as an uninitialized adapter, is caught and printed.
     */
    fun updateQuestionAnswer(mainModel: QuestionModel) {
        try {
            for ((key, questionModel) in mListQuestions.withIndex()) {
                // A questionId of 0 marks a group row. Only the questions of its first group are
                // searched, and the whole group row is refreshed.
                if (questionModel.questionId == 0) {
                    for (groupQuestion in (questionModel.groupQuestions[0].questions.iterator())) {
                        if (groupQuestion.questionId == mainModel.questionId) {
                            groupQuestion.answer = mainModel.answer
                            mAdapter.notifyItemChanged(key)
                            // This break leaves only the inner loop, so the search goes on through
                            // the later rows.
                            break
                        }
                    }
                } else {
                    if (mainModel.questionId == questionModel.questionId) {
                        questionModel.answer = mainModel.answer
                        mAdapter.notifyItemChanged(key)
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one JSON entry per question, keyed by the question id as a string. A later question
     * with the same id overwrites an earlier one.
     */
    fun buildAnswersJson(): JSONObject {
        val answersJson = JSONObject()
        for (i in mListQuestions.indices) {

            when (mListQuestions[i].questionTypeId) {

                // Answers of kindCode15 and kindCode7 are split on "~" and trimmed, so "Red ~
                // Blue" becomes ["Red","Blue"]. A null or empty answer gives an empty array.
                AppConstants.kindCode15 -> {

                    val raw = mListQuestions[i].answer

                    val values: List<String> =
                        if (raw.isNullOrEmpty()) emptyList<String>()
                        else raw.split("~").map { it.trim() }

                    val jsonArray = JSONArray(values)
                    answersJson.put(mListQuestions[i].questionId.toString(), jsonArray)
                }

                AppConstants.kindCode7 -> {

                    val raw = mListQuestions[i].answer

                    val values: List<String> =
                        if (raw.isNullOrEmpty()) emptyList<String>()
                        else raw.split("~").map { it.trim() }

                    val jsonArray = JSONArray(values)
                    answersJson.put(mListQuestions[i].questionId.toString(), jsonArray)
                }

                AppConstants.kindCode17 -> {

                    // The key must match the one used by saveContact so that this count equals the
                    // number of files uploaded.
                    val qkey = buildString {
                        append(mListQuestions[i].isRepetitiveGroupId)
                        append('-')
                        append(mListQuestions[i].boxId)
                        append('-')
                        append(mListQuestions[i].questionId)
                    }
                    val count: Int? = AppUtils.mediaByQuestion[qkey]?.size
                    // When no media is recorded, count is null, and JSONObject.put with a null
                    // value removes the key, so the question is left out of the JSON.
                    answersJson.put(mListQuestions[i].questionId.toString(), count)
                }

                // Answers of these types are split on commas, so "a, b" becomes ["a","b"].
                AppConstants.kindCode18,
                AppConstants.kindCode26 -> {
                    val raw = mListQuestions[i].answer
                    val values: List<String> =
                        if (raw?.isNotEmpty() == true)
                            raw.split(",").map { it.trim() }
                        else
                            emptyList()
                    val jsonArray = JSONArray(values)
                    answersJson.put(mListQuestions[i].questionId.toString(), jsonArray)
                }

                // The answer text is ignored for this type. The array is built from the trimmed
                // names of the checked options, in option order.
                AppConstants.kindCode5 -> {

                    val checkedValues = mutableListOf<String>()

                    val size = mListQuestions[i].questionOptions.size

                    for (k in 0 until size) {

                        val option = mListQuestions[i].questionOptions[k]

                        if (option.isChecked) {

                            val trimmed = option.optionName.trim()

                            checkedValues.add(trimmed)
                        }
                    }

                    val jsonArray = JSONArray(checkedValues)

                    answersJson.put(
                        mListQuestions[i].questionId.toString(),
                        jsonArray
                    )
                }

                else -> {
                    // All other types send the raw answer text. A null answer removes the key, in
                    // the same way as a missing media count.
                    answersJson.put(
                        mListQuestions[i].questionId.toString(),
                        mListQuestions[i].answer
                    )
                }
            }
        }
        // The complete answers JSON, including what the user typed, is written to the info log.
        Log.i("AddContact Json", answersJson.toString())
        return answersJson
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parseQuestionAnswers(
            contactMasterId: Long,
            answers: JSONObject
        ): ArrayList<QuestionModel> {

            val result = ArrayList<QuestionModel>()

            val keys = answers.keys()

            while (keys.hasNext()) {

                val key = keys.next()

                val mainModel = QuestionModel()

                // Numbers are turned into text and strings are used as they are. Any other value,
                // such as a JSONArray, fails the cast and ends up in the catch block.
                val answer = try {
                    (answers.get(key) as? Number)?.toString() ?: answers.get(key) as String
                } catch (e: Exception) {
                    // An array value is stored as its JSON text and the model is flagged as an
                    // option answer. For example, {"13":["a","b"]} gives detail ["a","b"] with
                    // isOption set.
                    val arrayText = "" + answers.getJSONArray(key).toString()
                    mainModel.isOption = AppConstants.defaultStatusCode
                    e.printStackTrace()
                    arrayText
                }

                // Keys must be numeric question ids, as buildAnswersJson produces. A non-numeric
                // key throws NumberFormatException, which is not a JSONException.
                mainModel.questionId = key.toInt()
                mainModel.detail = answer
                mainModel.contactMasterId = contactMasterId.toInt()

                result.add(mainModel)
            }
            return result
        }
        /**
         * Sentinel used for a new contact and for unset ids.
         */
        const val DEFAULT_INT = 0

        @JvmStatic
        fun openFilePicker(host: AddContactActivity, dialog: Dialog, activity: Activity) {
            host.isPickingFile = false
            dialog.dismiss()

            val pm = activity.packageManager
            val picker = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                type = "*/*"
            }

            // API 33 and later need the ResolveInfoFlags overload. Older versions use the
            // deprecated int-flag overload.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.queryIntentActivities(picker, PackageManager.ResolveInfoFlags.of(0L))
            } else {
                @Suppress("DEPRECATION")
                pm.queryIntentActivities(picker, PackageManager.GET_ACTIVITIES)
            }

            // When no app can handle the request, an alert is shown instead of launching.
            if (list.size > 0) {
                host.filePickerLauncher.launch(picker)
            } else {
                AppUtils.showAlert(
                    AppConstants.alertType,
                    activity,
                    null,
                    activity.resources.getString(R.string.app_name),
                    activity.resources.getString(R.string.msg_noappinstalltoselectattachment),
                    false
                )
            }
        }

        @JvmStatic
        fun openImagePicker(host: AddContactActivity, dialog: Dialog, activity: Activity) {
            host.isPickingFile = false
            dialog.dismiss()

            val packageManager = activity.packageManager
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
            } else {
                @Suppress("DEPRECATION")
                packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            }

            if (list.size > 0) {
                host.imagePickerLauncher.launch(intent)
            } else {
                AppUtils.showAlert(
                    AppConstants.alertType,
                    activity,
                    null,
                    activity.resources.getString(R.string.app_name),
                    activity.resources.getString(R.string.msg_noappinstalltoselectattachment),
                    false
                )
            }
        }
    }

    /**
     * Every launcher is registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is started. Each result type
     * has two launchers, which differ only in the 0 or 1 passed to their callback.
     */
    val cameraLauncher = registerForActivityResult(
        StartActivityForResultContract(),
        ContactSelectResultCallback(
            this,
            0
        )
    )

    val galleryLauncher = registerForActivityResult(
        StartActivityForResultContract(), AttachmentResultCallback(
            this,
            0
        )
    )

    val documentLauncher = registerForActivityResult(
        StartActivityForResultContract(), FileUriResultCallback(
            this,
            0
        )
    )

    val cameraRetryLauncher = registerForActivityResult(
        StartActivityForResultContract(),
        ContactSelectResultCallback(this, 1)
    )

    /**
     * Exposed as a plain field so that Java callers can reach it directly.
     */
    @JvmField
    val imagePickerLauncher = registerForActivityResult(
        StartActivityForResultContract(),
        AttachmentResultCallback(this, 1)
    )

    val filePickerLauncher = registerForActivityResult(
        StartActivityForResultContract(),
        FileUriResultCallback(this, 1)
    )

    /**
     * The order matters here. The layout and mActivity are set first, then the intent extras,
     * because the toolbar title and the question request both depend on contactMasterId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_add_contact)
        mActivity = this
        activityId = AppUtils.getPreference(
            this,
            AppConstants.activityIdKey,
            0
        ) as Int
        // Without extras the screen opens as a new contact, with no client name and no refresh on
        // return.
        if (intent.extras != null) {
            contactMasterId =
                intent.getIntExtra(AppConstants.intentContactId, 0)
            clientName =
                intent.getStringExtra(AppConstants.intentEstablishId) ?: ""
            refreshOnReturn =
                intent.getBooleanExtra(AppConstants.intentCapturePageNumber, false)
        }
        if (contactMasterId != 0) {
            setupToolbar(
                binding.commonToolBar.toolbar,
                "Edit " + o.U(this, binding.commonToolBar.txtHeader, AppConstants.PageType.Add_Contact.value)
            )
        } else {
            setupToolbar(
                binding.commonToolBar.toolbar,
                o.U(this, binding.commonToolBar.txtHeader, AppConstants.PageType.Add_Contact.value)
            )
        }

        // Shows the offline banner when there is no network at creation time. The network is
        // checked again when saving.
        if (!AppUtils.isNetworkAvailable(mActivity)) binding.commonToolBar.offlineView.visibility = View.VISIBLE

        val model = OfflineStore.getUserInfo(AppUtils.getUserId())
        contactFormId = model.contactFormId
        groupId = model.groupId

        // Clears attachments left from an earlier screen, so file counts and uploads include only
        // files picked here.
        AppUtils.mediaByQuestion.clear()

        // Installs handlers on static BinaryUtils slots, replacing whatever was set before. They
        // hold a reference to this activity.
        BinaryUtils.primaryHandler = ContactFormPrimaryHandler(this)
        BinaryUtils.secondaryHandler = ContactFormSecondaryHandler(this)
        BinaryUtils.fallbackHandler = ContactFormFallbackHandler(this)

        // With no network the questions are built locally and bound at once. With a network the
        // questions are requested from the server, and ResponseObserver(0, this) handles the
        // reply.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            mListQuestions = h_2.l0(
                AppConstants.choiceOne,
                h_2.B(
                    activityId
                ),
                mActivity
            )
            setupQuestionList()
        } else {
            var progressDialogManager = ProgressDialogManager.instance
            if (progressDialogManager == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
                progressDialogManager =
                    ProgressDialogManager.instance
            }
            progressDialogManager?.showProgress(
                mActivity
            )
            val contactQuestion: MutableLiveData<Any?> =
                MutableLiveData<Any?>()
            val call: Call<List<MainModel>>? = RetrofitProvider.instance?.api?.getContactQuestionsByContactFormId(
                contactFormId, false, activityId, contactMasterId
            )
            call?.enqueue(ApiClient(contactQuestion))
            contactQuestion.observe(
                this,
                ResponseObserver(
                    0,
                    this
                )
            )
        }
        AppUtils.logItemEvent(this, "AddContact Screen")
        // The submit listener is attached last, after the questions have been loaded or requested.
        binding.submitButton.setOnClickListener(this)
    }

}
