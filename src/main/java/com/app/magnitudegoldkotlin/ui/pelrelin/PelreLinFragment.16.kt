package com.app.magnitudegoldkotlin.ui.pelrelin

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.talvatec.R
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import contacts.PositionUpdateRunnable
import app.databinding.FilterPanelBinding
import app.pelrelin.handlers.DelayedPositionUpdate
import app.pelrelin.handlers.QuestionAdapter
import app.pelrelin.handlers.QuestionRenderer
import listeners.OnDataChangeListener
import java.util.Timer
import permissions.PermissionRequester

class PelreLinFragment() : BaseBindingFragment<FilterPanelBinding>(), OnDataChangeListener,
    PermissionRequester.PermissionCallback {
    lateinit var adapterPelreLin: QuestionAdapter
    lateinit var mListQuestions: ArrayList<QuestionModel>
    var contactMasterId = 0
    var answerHashMapIds = HashMap<Int, String>()
    var answerHashMapFields = HashMap<String, String>()

    // Keeps the per-question answer caches in step with the given question.
    fun updateAnswerHashMaps(queModel: QuestionModel) {
        // An empty or null answer sets the id cache entry to "0". A non-empty answer leaves that
        // entry as it was.
        if (null == queModel.answer || queModel.answer.isEmpty()) answerHashMapIds[queModel.questionId] =
            "0"
        // Field keys are "boxId_questionId", so box 3 and question 17 give "3_17".
        if (answerHashMapFields.containsKey(queModel.boxId.toString() + "_" + queModel.questionId)) {
            try {
                answerHashMapFields.put(
                    queModel.boxId.toString() + "_" + queModel.questionId,
                    queModel.answer
                )
            } catch (e: Exception) {
                answerHashMapFields.put(
                    queModel.boxId.toString() + "_" + queModel.questionId,
                    queModel.answer
                )
            }
        } else {
            answerHashMapFields[queModel.boxId.toString() + "_" + queModel.questionId] =
                queModel.answer
        }
        // `values.remove` drops one entry whose value is "". If two keys hold "", one of them
        // stays.
        if (answerHashMapFields.values.contains("")) answerHashMapFields.values.remove("")
    }

    /**
     * Does nothing when the fragment is not attached.
     */
    fun showFileNotSupportedDialog() {
        val currentActivity = activity
        if (currentActivity != null) {
            // The dialog manager is created on demand so the dismiss below always has an instance.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgressDialog(currentActivity)
            dismissSnackbar()
            val title = resources.getString(R.string.app_name)
            val message = resources.getString(R.string.msg_fileNotSupported)
            AppUtils.showAlertDialog(AppConstants.alertCaller, currentActivity, null, title, message, false)
        }
    }

    fun postAdapterItemUpdates() {
        if (adapterPelreLin.items.size != 0) {
            val size = adapterPelreLin.items.size
            for (i in 0 until size) {
                // One post per item index, in index order. Each runs on the UI thread after the
                // current frame's work.
                binding.recyclerView.post(PositionUpdateRunnable(i, 1, this))
            }
        }
    }

    fun postRadioListUpdates() {
        questionRenderer()
        for (entry in QuestionRenderer.bindRadioListQuestion.entries) {
            for (position in entry.value) {
                // One post per position listed under each entry. An entry with an empty list posts
                // nothing.
                binding.recyclerView.post(DelayedPositionUpdate(this, entry, position, 0))
            }
        }
    }

    fun postPlaceholderUpdates() {
        questionRenderer()
        for (entry in QuestionRenderer.bindPlaceholderQuestion.entries) {
            for (position in entry.value) {
                binding.recyclerView.post(androidx.emoji2.text.g_2(this, entry, position, 1))
            }
        }
    }

    fun postOptionalTextUpdates() {
        questionRenderer()
        for (entry in QuestionRenderer.bindOptionalTextQuestion.entries) {
            for (position in entry.value) {
                binding.recyclerView.post(DelayedPositionUpdate(this, entry, position, 1))
            }
        }
    }

    // Writes the given answer into the matching (possibly nested) question and refreshes its row.
    fun checkNotifyListForCopy(model: QuestionModel) {
        try {
            for (i in mListQuestions.indices) {
                val queModel = mListQuestions[i]
                if (queModel.sectionQuestions.isNotEmpty()) {
                    for (j in queModel.sectionQuestions.indices) {
                        val sectionQuestion =
                            queModel.sectionQuestions[j]
                        if (sectionQuestion.lstQuestions.size > 0) {
                            for (k in sectionQuestion.lstQuestions.indices) {
                                val question = sectionQuestion.lstQuestions[k]
                                if (question.sectionGroupQuestions.isNotEmpty() && question.sectionGroupQuestions.size > 0) {
                                    for (l in question.sectionGroupQuestions.indices) {
                                        val sectionGroupQuestion =
                                            question.sectionGroupQuestions[l]
                                        if (sectionGroupQuestion.questions.size > 0) {
                                            for (m in sectionGroupQuestion.questions.indices) {
                                                // Nested matches need both boxId and questionId. The
                                                // `break` leaves only the innermost loop, so outer
                                                // loops keep scanning and later matches are also
                                                // written.
                                                if (sectionGroupQuestion.questions[m].boxId == model.boxId && sectionGroupQuestion.questions[m].questionId == model.questionId) {
                                                    sectionGroupQuestion.questions[m].answer =
                                                        model.answer
                                                    adapterPelreLin.notifyItemChanged(i)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (question.boxId == model.boxId && question.questionId == model.questionId) {
                                        question.answer = model.answer
                                        adapterPelreLin.notifyItemChanged(i)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (queModel.mobiSectionQuestion.isNotEmpty()) {
                        for (j in queModel.mobiSectionQuestion.indices) {
                            val sectionQuestion =
                                queModel.mobiSectionQuestion[j]
                            if (sectionQuestion.questions.size > 0) {
                                for (k in sectionQuestion.questions.indices) {
                                    val question = sectionQuestion.questions[k]
                                    if (question.groupQuestions.isNotEmpty() && question.groupQuestions.size > 0) {
                                        for (l in question.groupQuestions.indices) {
                                            val sectionGroupQuestion =
                                                question.groupQuestions[l]
                                            if (sectionGroupQuestion.questions.size > 0) {
                                                for (m in sectionGroupQuestion.questions.indices) {
                                                    if (sectionGroupQuestion.questions[m].boxId == model.boxId && sectionGroupQuestion.questions[m].questionId == model.questionId) {
                                                        sectionGroupQuestion.questions[m].answer =
                                                            model.answer
                                                        copySelectedContact(sectionGroupQuestion.questions[m], model)
                                                        adapterPelreLin.notifyItemChanged(i)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (question.boxId == model.boxId && question.questionId == model.questionId) {
                                            question.answer = model.answer
                                            copySelectedContact(question, model)
                                            adapterPelreLin.notifyItemChanged(i)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (queModel.questionId == 0) {
                            if (queModel.groupQuestions.isNotEmpty()) {
                                for (k in queModel.groupQuestions.indices) {
                                    val groupQuestion = queModel.groupQuestions[k]
                                    // In this path the group's `groupBoxId` stands in for the box,
                                    // and only the questionId is compared inside it.
                                    if (groupQuestion.groupBoxId == model.boxId) {
                                        for (l in groupQuestion.questions.indices) {
                                            if (groupQuestion.questions[l].questionId == model.questionId) {
                                                groupQuestion.questions[l].answer =
                                                    model.answer
                                                copySelectedContact(groupQuestion.questions[l], model)
                                                adapterPelreLin.notifyItemChanged(i)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (model.questionId == queModel.questionId) {
                            queModel.answer = model.answer
                            copySelectedContact(queModel, model)
                            adapterPelreLin.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
            // This runs after the scan. An exception anywhere above skips it, since the catch only
            // prints the trace.
            if (defaultDisplayOnly) checkNotifyAdapter(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveQuestionAnswers() {
        // Copy the answers of contact-linked questions into the linked question's detail
        if (contactQuestions != null && contactQuestions!!.isNotEmpty()) {
            for (i in mListQuestions.indices) {
                val queModel = mListQuestions[i]
                // A linked question's detail is filled only when the source is required, has
                // isQuestionHide == 2 and a non-empty answer. A contactQuestionId of 0 means no
                // link.
                if (queModel.contactQuestionId != 0 && queModel.required && queModel.isQuestionHide == 2 && queModel.answer.isNotEmpty()) {
                    var question: QuestionModel?
                    if (contactMode) {
                        val id = queModel.contactQuestionId
                        question = null
                        for (p in mListQuestions) {
                            if (id == p.questionId) {
                                question = p
                                break
                            }
                        }
                    } else {
                        question = findQuestionById(queModel.contactQuestionId)
                    }
                    question?.detail = queModel.answer
                }
            }
        }
        // Not in contact mode, each row is an upsert keyed by the model's own ContactMasterId and
        // QuestionId.
        if (contactQuestions != null && contactQuestions!!.isNotEmpty() && !contactMode) {
            val db: SQLiteDatabase? = TalvaTecApp.database
            // With no database every call is skipped and nothing is written. All writes share one
            // transaction.
            db?.beginTransaction()
            for (i in contactQuestions!!.indices) {
                val model: QuestionModel = contactQuestions!![i]
                val initialValues = ContentValues()
                initialValues.put("ContactMasterId", model.contactMasterId)
                initialValues.put("IsGroup", model.isGroup)
                initialValues.put("IsOffline", model.isOffline)
                initialValues.put("SubContactId", model.subContactId)
                initialValues.put("Detail", model.detail)
                initialValues.put("IsDisplayInDetail", model.isDisplayInDetail)
                initialValues.put("QuestionId", model.questionId)
                initialValues.put("QuestionTitle", model.questionTitle)
                // When ShortName is null the key is left out. An update then keeps the stored
                // value, and an insert gets the column default.
                if (model.shortName != null) initialValues.put(
                    "ShortName",
                    model.shortName
                )
                initialValues.put("QuestionTypeId", model.questionTypeId)
                initialValues.put("Url", model.url)
                initialValues.put("CaptureDate", model.captureDate)
                initialValues.put("IsDisplayInList", model.isDisplayInList)
                // Every row written here is marked as not default.
                initialValues.put("IsDefault", 0)
                if (AppUtils.isRecordExistsWhere(
                        "ContactDetails",
                        "ContactMasterId",
                        "" + model.contactMasterId,
                        "QuestionId",
                        "" + model.questionId
                    )
                ) db?.update(
                    "ContactDetails",
                    initialValues,
                    "ContactMasterId=" + model.contactMasterId + " and QuestionId=" + model.questionId,
                    null
                ) else db?.insert(
                    "ContactDetails",
                    null,
                    initialValues
                )
            }
            // `endTransaction` commits only because `setTransactionSuccessful` was called first.
            db?.setTransactionSuccessful()
            db?.endTransaction()
        } else if (contactQuestions != null && contactQuestions!!.isNotEmpty()) {
            val contactDetailCt1 = AppConstants.DEFAULT_STATUS_CODE
            val contactDetailCt1a = contactMasterId
            val db: SQLiteDatabase? = TalvaTecApp.database
            db?.beginTransaction()
            for (i in contactQuestions!!.indices) {
                val model: QuestionModel = contactQuestions!![i]
                val initialValues = ContentValues()
                initialValues.put("ContactMasterId", contactDetailCt1a)
                initialValues.put("IsGroup", contactDetailCt1)
                initialValues.put("IsOffline", model.isOffline)
                initialValues.put("SubContactId", model.subContactId)
                initialValues.put("Detail", model.detail)
                initialValues.put("IsDisplayInDetail", model.isDisplayInDetail)
                initialValues.put("QuestionId", model.questionId)
                initialValues.put("QuestionTitle", model.questionTitle)
                if (model.shortName != null) initialValues.put(
                    "ShortName",
                    model.shortName
                )
                initialValues.put("QuestionTypeId", model.questionTypeId)
                initialValues.put("Url", model.url)
                initialValues.put("CaptureDate", model.captureDate)
                initialValues.put("IsDisplayInList", model.isDisplayInList)
                initialValues.put("IsDefault", 0)
                // Only new rows are inserted; existing ones are left untouched
                if (!AppUtils.isRecordExistsWhere(
                        "ContactDetails",
                        "ContactMasterId",
                        "" + contactDetailCt1a,
                        "QuestionId",
                        "" + model.questionId
                    )
                ) db?.insert(
                    "ContactDetails",
                    null,
                    initialValues
                )
            }
            db?.setTransactionSuccessful()
            db?.endTransaction()
        }
    }

    override fun onDataChanged(caller: Int, data: ArrayList<*>?) {
        // Only the dialog request code reacts. Questions are reloaded before the location check
        // runs.
        if (caller == AppConstants.REQUEST_CODE_DIALOG) {
            reloadQuestions()
            checkLocationAndProceed()
        }
    }

    /**
     * This private field shadows Fragment's `activity` property. It is set in `onAttach`, cleared
     * in `onDetach`, and is null while detached.
     */
    private var activity: Activity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = context as Activity
    }

    @JvmField
    var contactQuestions: ArrayList<QuestionModel>? = null

    var contactMode = false
    val refreshTimer = Timer()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        return result
    }

    var locationClient: FusedLocationProviderClient? = null
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationCallback
    var defaultDisplayOnly = false

    /**
     * These bindings live on `QuestionRenderer` rather than on this fragment, so they are reset
     * here. Otherwise the next fragment would start with this one's state.
     */
    override fun onDestroy() {
        super.onDestroy()
        questionRenderer()
        QuestionRenderer.bindTextQuestionCt11.clear()
        QuestionRenderer.bindTextQuestionCt12.clear()
        QuestionRenderer.questionsById.clear()
        QuestionRenderer.bindRadioPairQuestion = null
        QuestionRenderer.bindRadioPairWithText = null
        QuestionRenderer.answerChangeListener = null
        QuestionRenderer.bindAttachmentQuestion = null
        QuestionRenderer.bindAdvanceOrTextQuestion = null
        QuestionRenderer.bindNumericQuestion = null
        QuestionRenderer.bindRatingOptions = null
        QuestionRenderer.bindRadioOption = null
        QuestionRenderer.bindTextQuestionCt20 = null
        QuestionRenderer.bindQrQuestion = null
        QuestionRenderer.bindTenderDateQuestion = ""
        QuestionRenderer.bindImageQuestion = false
        QuestionRenderer.bindTextQuestionCt24 = false
        QuestionRenderer.bindPlaceholderQuestion.clear()
        QuestionRenderer.bindOptionalTextQuestion.clear()
        QuestionRenderer.bindRadioListQuestion.clear()

        AppConstants.isSelectionMode = false

        // `refreshTimer` is a val, and a cancelled java.util.Timer throws IllegalStateException on
        // any later schedule. Once the view is destroyed, this instance cannot use the timer
        // again. A second `cancel` has no effect.
        refreshTimer.cancel()
        Runtime.getRuntime().gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The placeholder texts are shared through AppConstants and are cleared with the view so a
        // new view does not show them.
        AppConstants.placeHolderText1 = ""
        AppConstants.placeHolderText2 = ""
        AppConstants.placeHolderText3 = ""
        AppConstants.placeHolderText4 = ""
        refreshTimer.cancel()
        clearViewCache()
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onPause() {
        // Pairs with `onResume`, which restarts updates. When `locationClient` is set,
        // `locationCallback` must already be initialised or this throws.
        if (locationClient != null) locationClient!!.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    //==============  LOCATION STARTS ========================================
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed to `PermissionRequester`, with this fragment as the callback.
        PermissionRequester.handlePermissionResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        if (locationClient != null) {
            // `&&` binds tighter than `||`, so either fine or coarse permission is enough, and
            // each side requires an attached activity.
            if (activity != null && ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED || activity != null && ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.ACCESS_COARSE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                // A null Looper makes the fused client deliver callbacks on the calling thread's
                // looper, which here is the main thread.
                if (locationClient != null) locationClient!!.requestLocationUpdates(
                    locationRequest,
                    locationCallback, null /* Looper */
                )
            }
        }
    }
}
