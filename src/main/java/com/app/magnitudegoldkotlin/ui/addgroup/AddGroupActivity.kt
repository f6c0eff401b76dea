/*
 * An activity that creates or edits a group, made of form answers plus a list of member contacts,
 * and uploads it as one multipart request. onCreate reads ids from the intent, the stored user
 * info and preferences, clears the shared captured-media map, and asks AddGroupViewModel for group
 * details when online. The lateinit lists questions, contactDetails and groupContacts must be
 * assigned before setupQuestionList, setupContactList or submitGroup run. The done button
 * validates the answers and calls submitGroup, which turns them into JSON and file parts. Captured
 * attachments live in AppUtils.mediaByQuestion under "repetitiveGroupId-boxId-questionId" keys.
 */
package com.app.magnitudegoldkotlin.ui.addgroup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.talvatec.R
import com.talvatec.data.ContactModel
import com.talvatec.data.MainModel
import com.talvatec.data.QuestionModel
import app.observers.BaseActivity
import app.observers.ResultObserver
import app.storage.auth.BinaryUtils
import app.question.callbacks.OptionViewBinder
import app.activityresult.StartActivityForResultContract
import app.databinding.ActivityUsersBaseBinding
import groups.AddGroupViewModel
import groups.AudioResultCallback
import groups.ContactListAdapter
import groups.FallbackInputHandler
import groups.ImageResultCallback
import groups.PrimaryInputHandler
import groups.SecondaryInputHandler
import groups.VideoResultCallback
import app.addcontact.result.ResponseObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.questionnaire.watch.QuestionAdapter
import app.data.OfflineStore
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

class AddGroupActivity : BaseActivity<ActivityUsersBaseBinding>(), View.OnClickListener, OptionViewBinder, SearchView.OnQueryTextListener {
    /**
     * Read in onCreate from the activityIdKey preference (default 0) and passed to
     * fetchGroupDetails.
     */
    var sessionId = 0
    /**
     * Zero means add mode. A non-zero value picks the edit title, copies contactDetails answers in
     * setupQuestionList and is sent as the contactId part; MasterIdListener overwrites it before
     * resubmitting.
     */
    var editGroupId: Int=0
    var contactFormId: Int=0
    /**
     * Forwarded as intentContactId to PelreLinActivity in bindOptions.
     */
    var clientId: Int=0
    /**
     * Taken from the stored user info; submitGroup has a local of the same name, so it reads this
     * value through this.groupId.
     */
    var groupId: Int=0
    /**
     * Self reference set in onCreate and used as the Context for alerts, including from
     * MasterIdListener.
     */
    lateinit var mActivity: AddGroupActivity
    lateinit var viewModel: AddGroupViewModel
    /**
     * Existing answers for edit mode, matched to questions by questionId.
     */
    lateinit var contactDetails: ArrayList<QuestionModel>
    lateinit var questions: ArrayList<QuestionModel>
    lateinit var questionAdapter: QuestionAdapter
    lateinit var contactAdapter: ContactListAdapter
    lateinit var groupContacts: ArrayList<ContactModel>
    /**
     * Question whose attachment is being captured; onAttachmentSaved compares saved ids against
     * it.
     */
    lateinit var attachQuestion: QuestionModel
    @JvmField
    var isPickerOpen = false
    var isAddGroup = false
    var isFromPelreLin = false
    var selectedClientName = ""
    var filterText = ""
    /**
     * Comma-terminated id list built by the remove callback: removing ids 4 then 9 gives "4,9,".
     * It is sent as is in removedContactIdList.
     */
    var removedContactIds = ""
    /**
     * Media type used for every text part and every file part of the upload.
     */
    val multipartMediaType = "multipart/form-data".toMediaType()

    companion object {
        @JvmStatic
        fun openMediaPicker(addGroupActivity: AddGroupActivity, dialog: Dialog, activity: Activity) {
            addGroupActivity.isPickerOpen = false
            dialog.dismiss()

            val packageManager = activity.packageManager
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val appList: List<ResolveInfo> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.queryIntentActivities(
                        intent,
                        PackageManager.ResolveInfoFlags.of(0)
                    )
                } else {
                    packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
                }
            if (appList.size > 0) {
                addGroupActivity.mediaPickLauncher.launch(intent)
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree, activity, null,
                    activity.resources.getString(R.string.app_name),
                    activity.resources.getString(R.string.msg_noappinstalltoselectattachment), false
                )
            }
        }

        @JvmStatic
        fun openDocumentPicker(addGroupActivity: AddGroupActivity, dialog: Dialog, activity: Activity) {
            addGroupActivity.isPickerOpen = false
            dialog.dismiss()

            val packageManager = activity.packageManager
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            intent.setType("*/*")

            val appList: List<ResolveInfo> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.queryIntentActivities(
                        intent,
                        PackageManager.ResolveInfoFlags.of(0)
                    )
                } else {
                    packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
                }
            if (appList.size > 0) {
                addGroupActivity.documentLauncher.launch(intent)
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree, activity, null,
                    activity.resources.getString(R.string.app_name),
                    activity.resources.getString(R.string.msg_noappinstalltoselectattachment), false
                )
            }
        }
    }

    /**
     * Copies the answer of the given question onto the matching entry and refreshes that row.
     * Entries with questionId 0 are searched through the questions of their first groupQuestions
     * entry. A match there ends only the inner loop, so the outer scan goes on. A direct match
     * ends the whole scan. Any exception, such as an empty groupQuestions list, is printed and
     * ends the update.
     */
    fun updateQuestionAnswer(questionModel: QuestionModel) {
        try {
            val questionModelIterator = questions.withIndex()
            for (indexedValue in questionModelIterator) {
                if (indexedValue.value.questionId == 0) {
                    for (repetitiveChild in indexedValue.value.groupQuestions[0].questions) {
                        if (repetitiveChild.questionId == questionModel.questionId) {
                            repetitiveChild.answer = questionModel.answer
                            questionAdapter.notifyItemChanged(indexedValue.index)
                            break
                        }
                    }
                } else
                    if (questionModel.questionId == indexedValue.value.questionId) {
                        indexedValue.value.answer = questionModel.answer
                        questionAdapter.notifyItemChanged(indexedValue.index)
                        break
                    }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * In edit mode, each question takes the detail of its last matching contactDetails entry, with
     * null or empty turned into "". An empty list shows emptyText and returns before any adapter
     * is built.
     */
    fun setupQuestionList() {
        if (editGroupId != 0) {
            for (qModel in questions) {
                for (contactDetail in contactDetails) {
                    if (qModel.questionId == contactDetail.questionId) {
                        qModel.answer = if (contactDetail.detail.isNullOrEmpty()) "" else contactDetail.detail
                    }
                }
            }
        }

        binding.selectedList.visibility = View.VISIBLE
        binding.emptyText.visibility = View.GONE
        if (questions.size <= 0) {
            binding.selectedList.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
            return
        }
        // sortBy is stable, so questions with equal position keep their incoming order.
        if (questions.size > 1) {
            questions.sortBy { it.position }
        }
        questionAdapter = QuestionAdapter(this, questions)
        binding.selectedList.setAdapter(questionAdapter)
        // A cache as large as the list keeps every row's view alive, so views are not recycled
        // while scrolling.
        binding.selectedList.setItemViewCacheSize(questions.size)
    }

    /**
     * Builds a new list of isGroupField questions rather than filtering in place.
     * setupQuestionList must run afterwards for the adapter to be built from the filtered list.
     */
    fun filterGroupQuestions(allQuestions: ArrayList<QuestionModel>) {
        questions = ArrayList()
        for (item in allQuestions) {
            if (item.isGroupField) {
                questions.add(item)
            }
        }
    }

    /**
     * Launchers are registered as property initializers, so registration happens during
     * construction, before the activity starts, as registerForActivityResult requires.
     */
    val cameraPhotoLauncher = registerForActivityResult(StartActivityForResultContract(), ImageResultCallback(this, 0))

    /**
     * Adds the file path to the captured media under the key from buildQuestionKey only when the
     * ids match. The answer refresh runs either way.
     */
    fun onAttachmentSaved(questionId: Int, filePath: String?) {
        if (questionId == attachQuestion.questionId) {
            AppUtils.addCapturedMedia(AppUtils.buildQuestionKey(attachQuestion), filePath)
        }
        updateQuestionAnswer(attachQuestion)
    }

    val cameraVideoLauncher = registerForActivityResult(StartActivityForResultContract(), VideoResultCallback(this, 0))

    val cameraAudioLauncher = registerForActivityResult(StartActivityForResultContract(), AudioResultCallback(this, 0))

    val selectContactResultLauncher = registerForActivityResult(StartActivityForResultContract(), ImageResultCallback(this, 1))

    @JvmField
    val mediaPickLauncher = registerForActivityResult(StartActivityForResultContract(), VideoResultCallback(this, 1))

    val documentLauncher = registerForActivityResult(StartActivityForResultContract(), AudioResultCallback(this, 1))

    /**
     * The contacts layout is only made visible here, when the list is non-empty. The remove
     * callback hides it again once the adapter holds no items.
     */
    fun setupContactList() {
        if (groupContacts.isNotEmpty()) {
            binding.layout.visibility = View.VISIBLE
        }
        contactAdapter = ContactListAdapter(this, groupContacts)
        binding.usersList.setAdapter(contactAdapter)
        binding.usersList.setClipToPadding(false)
        contactAdapter.notifyDataSetChanged()
        contactAdapter.itemListener = object: ContactListAdapter.ContactItemListener {
            override fun onContactRemoved(contact: ContactModel, position: Int) {
                // Recorded before removal so submitGroup can report the removed id; the same id
                // appended twice would appear twice.
                removedContactIds += "${contact.id},"
                contactAdapter.contacts.removeAt(position)
                contactAdapter.notifyItemRemoved(position)
                if (contactAdapter.itemCount == 0) {
                    binding.layout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing but show an alert when offline. Otherwise it shows the shared progress dialog
     * and builds the answers as a JSONObject keyed by questionId text. It then wraps each value in
     * a multipart text body, adds one file part per captured file and observes the upload with
     * this activity's lifecycle.
     */
    fun submitGroup() {
        var inputData = ""
        var processedJson = ""
        val jsonArray = JsonArray()
        if (AppUtils.isNetworkAvailable(mActivity)) {
            // The progress dialog manager is a lazily created shared instance, so it is created
            // here if no earlier screen made one.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(mActivity)
            val answerArray = JSONObject()
            for (model in questions) {
                // kindCode15 answers split on "~" and are trimmed: "Red ~ Blue" gives
                // ["Red","Blue"], and a null answer gives an empty array.
                if (model.questionTypeId == AppConstants.kindCode15) {
                    val answer: String? = model.answer
                    val selectedOptionsList = answer?.split("~").orEmpty().map { it.trim() }
                    answerArray.put(model.questionId.toString(), JSONArray(selectedOptionsList))
                } else if (model.questionTypeId == AppConstants.kindCode17) {
                    // kindCode17 sends the number of captured files, for example 3. With no map
                    // entry the value is null, and JSONObject.put with null removes the key.
                    val mediaList = AppUtils.mediaByQuestion["${model.isRepetitiveGroupId}-${model.boxId}-${model.questionId}"]
                    answerArray.put(model.questionId.toString(), mediaList?.size)
                } else if (model.questionTypeId == AppConstants.kindCode18 ||
                    model.questionTypeId == AppConstants.kindCode26) {
                    // kindCode18 and kindCode26 split on commas instead: "a, b" gives ["a","b"],
                    // and an empty answer gives [].
                    var selectedOptionsList: List<String> = ArrayList()
                    if (!model.answer.isNullOrEmpty()) {
                        selectedOptionsList = model.answer?.split(",")!!.map { it.trim() }
                    }
                    answerArray.put(model.questionId.toString(), JSONArray(selectedOptionsList))
                } else {
                    // Any other type becomes an array only when it contains "~". Otherwise the raw
                    // string is stored, and a null answer drops the key.
                    if (!model.answer.isNullOrEmpty() && model.answer!!.contains("~")) {
                        val selectedOptionsList = model.answer?.split("~")!!.map { it.trim() }
                        answerArray.put(model.questionId.toString(), JSONArray(selectedOptionsList))
                    } else {
                        answerArray.put(model.questionId.toString(), model.answer)
                    }
                }
            }
            inputData = AppUtils.getUserId().toString()
            val userId: RequestBody = inputData.toRequestBody(multipartMediaType)
            // The project id comes from the ACTIVITYID preference, default 0.
            val projectId: RequestBody =
                (AppUtils.getIntPreference(mActivity, AppConstants.ACTIVITYID, 0) as Int).toString()
                    .toRequestBody(multipartMediaType)
            val formId: RequestBody = contactFormId.toString().toRequestBody(multipartMediaType)
            val groupId: RequestBody = this.groupId.toString().toRequestBody(multipartMediaType)
            inputData = answerArray.toString()
            val fieldData: RequestBody = inputData.toRequestBody(multipartMediaType)
            val contactId: RequestBody = editGroupId.toString().toRequestBody(multipartMediaType)
            // jsonArray gets no elements in this method, so groupData is always the text [].
            val groupData: RequestBody = jsonArray.toString().toRequestBody(multipartMediaType)
            // Joins member ids and drops the trailing comma: ids 4 and 9 give "4,9". With no
            // contacts the substring is skipped and an empty string is sent.
            val strBuilder = StringBuilder()
            for (contact in groupContacts) {
                strBuilder.append("${contact.id},")
            }
            if (strBuilder.toString().isNotEmpty()) {
                processedJson = strBuilder.toString().substring(0, strBuilder.toString().length - 1)
            }
            val selectedContactIds: RequestBody =
                processedJson.toRequestBody(multipartMediaType)
            val contactAnswer: RequestBody = "".toRequestBody(multipartMediaType)
            val isShared: RequestBody = "false".toRequestBody(multipartMediaType)
            val removedContactIdList: RequestBody = removedContactIds.toRequestBody(multipartMediaType)
            val isGroupRefresh: RequestBody = "false".toRequestBody(multipartMediaType)

            // One part per captured file, named questionId_index with the index counting from 1
            // for each question: two files for question 12 give 12_1 and 12_2. The file name comes
            // from the stored path.
            val mediaParts = ArrayList<MultipartBody.Part>()
            for (model: QuestionModel in questions) {
                if (model.questionTypeId == AppConstants.kindCode17) {
                    val mediaList = AppUtils.mediaByQuestion["${model.isRepetitiveGroupId}-${model.boxId}-${model.questionId}"] ?: emptyList()
                    if (mediaList.isNotEmpty()) {
                        var index = 1
                        for (i in 0 until mediaList.size) {
                            val file = File(mediaList.get(i).url)
                            val requestFile: RequestBody = file.asRequestBody(multipartMediaType)
                            mediaParts.add(
                                MultipartBody.Part.createFormData(
                                    "${model.questionId}_$index", file.name, requestFile
                                )
                            )
                            index += 1
                        }
                    }
                }
            }
            // The arguments are passed in the order uploadGroup declares them, so a reordering
            // there must be matched here.
            viewModel.uploadGroup(
                userId,
                projectId,
                formId,
                groupId,
                fieldData,
                contactId,
                groupData,
                selectedContactIds,
                contactAnswer,
                isShared,
                removedContactIdList,
                isGroupRefresh,
                mediaParts
            ).observe(this, ResponseObserver(1, this))
        } else {
            AppUtils.showAlert(
                AppConstants.digitThree, mActivity, null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_internet_unavailable_msg), false
            )
        }
    }

    /**
     * Only the done button is handled, and nothing happens until questions is initialized. The
     * first failing question stops the loop, shows an alert and scrolls to its index. That index
     * matches the adapter position because the adapter was built from this same sorted list.
     */
    override fun onClick(v: View) {
        if (v == binding.doneButton) {
            if (!::questions.isInitialized) return
            var allValid = true
            var selectedIndex = 0
            for (question in questions) {
                // Required questions fail on null or empty answers; whitespace-only answers pass
                // this check.
                if (question.required && (question.answer.isNullOrEmpty())) {
                    AppUtils.showAlert(
                        AppConstants.digitThree, mActivity, null,
                        mActivity.resources.getString(R.string.app_name),
                        mActivity.resources.getString(R.string.msg_Please_select) + " " +
                                question.questionTitle + ".", false
                    )
                    binding.selectedList.smoothScrollToPosition(selectedIndex)
                    allValid = false
                    break
                }

                // For kindCode10 and kindCode20, a non-blank answer must pass isValidEmail; blank
                // answers are skipped here.
                if (question.questionTypeId == AppConstants.kindCode10 || question.questionTypeId == AppConstants.kindCode20) {
                    val answer = question.answer
                    if (!answer.isNullOrBlank() && !AppUtils.isValidEmail(answer)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree, mActivity, null,
                            mActivity.resources.getString(R.string.app_name),
                            mActivity.resources.getString(R.string.msg_enter_valid_email), false
                        )
                        binding.selectedList.smoothScrollToPosition(selectedIndex)
                        allValid = false
                        break
                    }
                }
                selectedIndex++
            }

            if (allValid) {
                // A group with no member contacts is rejected after the answers pass, even if
                // every answer is valid.
                if (::groupContacts.isInitialized && groupContacts.isNotEmpty()) {
                    submitGroup()
                    // Logged right after submitGroup starts the upload, not after it succeeds.
                    AppUtils.logItemEvent(this, "Add Group")
                } else {
                    AppUtils.showAlert(
                        AppConstants.digitThree, mActivity, null,
                        mActivity.resources.getString(R.string.app_name),
                        mActivity.resources.getString(R.string.msg_valid_empty_group),
                        false
                    )
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before any binding access below.
        setLayout(R.layout.activity_add_group)
        mActivity = this
        sessionId = AppUtils.getIntPreference(this@AddGroupActivity, AppConstants.activityIdKey, 0) as Int
        // Without extras every intent-derived field keeps its default, which means add mode.
        if (intent.extras != null) {
            editGroupId = intent.getIntExtra(AppConstants.intentContactId, 0)
            isAddGroup = intent.getBooleanExtra(AppConstants.EXTRA_IS_NEW_GROUP, false)
            selectedClientName = intent.getStringExtra(AppConstants.intentEstablishId) ?: ""
            isFromPelreLin = intent.getBooleanExtra(AppConstants.intentCapturePageNumber, false)
        }
        if (editGroupId != 0) {
            setupToolbar(binding.commonToolBar.toolbar, getString(R.string.editgroup_header))
        } else {
            setupToolbar(binding.commonToolBar.toolbar, getString(R.string.addgroup_header))
        }
        binding.toolbarBinding.container.text = getString(R.string.addgroup_exitsing_contact)
        binding.toolbarBinding.toolbar.visibility = View.GONE
        viewModel = ViewModelProvider(this)[AddGroupViewModel::class.java]
        val user = OfflineStore.getUserInfo(AppUtils.getUserId())
        contactFormId = user.contactFormId
        groupId = user.groupId
        // The media map is shared, so it is cleared to keep files from an earlier screen out of
        // submitGroup's counts and parts.
        AppUtils.mediaByQuestion.clear()

        // The three handlers are stored in static BinaryUtils fields and hold a reference to this
        // activity.
        BinaryUtils.primaryHandler = PrimaryInputHandler(this)
        BinaryUtils.secondaryHandler = SecondaryInputHandler(this)
        BinaryUtils.fallbackHandler = FallbackInputHandler(this)

        if (!AppUtils.isNetworkAvailable(mActivity)) {
            AppUtils.showAlert(
                AppConstants.digitThree, mActivity, null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_internet_unavailable_msg), false
            )
        } else {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(mActivity)
            // Details are fetched only when online; offline, the screen stays empty apart from the
            // alert.
            viewModel.fetchGroupDetails(contactFormId, sessionId, editGroupId)
                .observe(this, ResultObserver(3, this))
        }
        AppUtils.logItemEvent(this, "AddGroup Screen")
        binding.doneButton.setOnClickListener(this)
        binding.searchView.setOnQueryTextListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group, menu)
        return true
    }

    /**
     * Opens the contact picker, passing the current members as JSON when there are any and
     * flagging an empty selection otherwise. The super result is returned either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_contact){
            val intent = Intent(mActivity, DefaultContactSelectActivity::class.java)
            if(::groupContacts.isInitialized && groupContacts.isNotEmpty()){
                intent.putExtra(AppConstants.intentJsonContactData, Gson().toJson(groupContacts))
                intent.putExtra(AppConstants.isContactEmptyKey, false)
            } else {
                intent.putExtra(AppConstants.isContactEmptyKey, true)
            }
            intent.putExtra(AppConstants.withGroupKey, false)
            intent.putExtra(AppConstants.addGroupKey, true)
            selectContactResultLauncher.launch(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun bindOptions(view: View, positiveLabel: AppCompatTextView?, negativeLabel: AppCompatTextView?) {
        // Reacts only to a single-button dialog. In add mode it opens PelreLinActivity before
        // finishing; in edit mode it only finishes.
        if (view == positiveLabel && negativeLabel == null) {
            if (editGroupId == 0) {
                val intent = Intent(mActivity, PelreLinActivity::class.java)
                intent.putExtra(AppConstants.intentContactId, clientId)
                intent.putExtra(AppConstants.intentIsFromGroup, true)
                intent.putExtra(AppConstants.intentEstablishId, selectedClientName)
                AppUtils.startActivityWithAnim(mActivity, intent)
                // The global refresh flag is set only when this screen was opened from PelreLin,
                // and only in add mode.
                if (isFromPelreLin) {
                    AppConstants.isRefreshing = (true)
                }
            }
            // Runs in both modes, so the screen closes after any single-button confirmation.
            AppUtils.finishWithTransition(mActivity)
        }
    }

    /**
     * Dialog callback that resubmits under a master id. It acts on any click while a positive
     * label exists. It parses the text form of model.masterIdList as an Int into editGroupId and
     * calls submitGroup; a parse failure throws NumberFormatException, whose message is shown in
     * an alert.
     */
    class MasterIdListener(private val activity: AddGroupActivity, private val model: MainModel) : OptionViewBinder {
        override fun bindOptions(view: View, positiveLabel: AppCompatTextView?, negativeLabel: AppCompatTextView?) {
            if (positiveLabel != null) {
                try {
                    activity.editGroupId = model.masterIdList.toString().toInt()
                    activity.submitGroup()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    AppUtils.showAlert(AppConstants.digitThree, activity.mActivity,
                        null, activity.resources.getString(R.string.app_name), exception.message.toString(), false)
                }
            }
        }
    }

    /**
     * Before the contact adapter exists, typing does nothing. Otherwise each change builds a new
     * ContactFilter over the adapter. Returning false leaves the SearchView's default handling in
     * place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (!::contactAdapter.isInitialized) return false
        val contactFilter = ContactListAdapter.ContactFilter(contactAdapter)
        contactFilter.filter(newText)
        return false
    }

    /**
     * Submitting a query does nothing extra; filtering happens as the text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
