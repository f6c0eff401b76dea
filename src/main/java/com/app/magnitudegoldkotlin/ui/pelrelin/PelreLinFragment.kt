package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.material.snackbar.Snackbar
import com.talvatec.data.ActivityModel
import com.talvatec.data.MediaModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel

import app.draft.DeleteDraftViewModel

import app.constants.AppUtils
import app.constants.AppConstants
import app.constants.BaseBindingFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Timer
import lf.x0_2

import org.json.JSONArray
import org.json.JSONObject

import app.databinding.FilterPanelBinding

import app.pelrelin.handlers.ContactInfoAdapter
import app.pelrelin.handlers.DebouncedClickListener
import app.pelrelin.handlers.QuestionAdapter
import app.pelrelin.handlers.QuestionRenderer
import app.pelrelin.handlers.PelreLinActivityResultCallback
import app.pelrelin.handlers.AttachResultHandler
import app.pelrelin.handlers.PelreLinResultCallback
import app.pelrelin.handlers.PelreLinViewModel

import sf.MediaType
import sf.MediaType.Companion.toMediaTypeOrNull

import app.question.callbacks.OptionViewBinder

import app.activitylist.MainViewModel

import tg.b_2

/**
 * Fragment holding one form's answer state and result launchers. The companion functions use no
 * instance state, so they can be called without the fragment.
 */
class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(),OptionViewBinder,
    b_2.a {
    private var defaultDisplayOnly = false
    private var autoSaveEnabled = false
    private var isCancelled = false
    var isFlagD = false
    var isCopyDone = false
    private var captureId = 0
    var currentIndex = 0
    private var isOfflineContact = 0
    var isCompleted = false
    private var locationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationListener? = null
    var progressBar: ProgressBar? = null
    var statusText: TextView? = null
    var snackbar: Snackbar? = null
    var loadingCount = 0
    var endOffset = 0
    private var formAdapter: QuestionRenderer? = null

    private var hasReportId = false
    private var selectedPosition = 0
    private var hasClientIdFilter = false
    private var timestamp:Long = 0
    private var presenter: PelreLinViewModel? = null
    private var adapter: MainViewModel? = null
    private var adapterPelreLin: QuestionAdapter? = null
    private var activityModel: ActivityModel? = null
    private var adapter2: ContactInfoAdapter? = null
    var questions:ArrayList<QuestionModel>? = null
    lateinit var copiedQuestions:ArrayList<QuestionModel>
    private var activity: Activity? = null
    var contactId = 0
    private lateinit var contactQuestions:ArrayList<QuestionModel>
    var clearSignatures = false
    private var attachmentsEnabled = false
    private var allowAttachments = false
    private var isDirty = false
    private lateinit var currentQuestion: QuestionModel
    private var activityId = 0
    private var captureStore: x0_2? = null
    var pelreLinId = 0
    private var inputFile: x0_2? = null
    var copyReferenceId = 0
    private var pendingCaptureContactId = 0
    var contactMode = false
    var contactRepository: DeleteDraftViewModel? = null
    var isCapturing: Boolean = false
    var outData:ArrayList<OutDataModel> = java.util.ArrayList<OutDataModel>()
    var selectedIds:ArrayList<Int> = java.util.ArrayList<Int>()
    var searchText:String = ""
    var establishmentId:String = "0"
    private val refreshTimer = Timer()
    private var dateFormatText = ""
    var fileName: String = ""
    var startDate: String = ""
    var endDate: String = ""
    var currentDetail: String = ""
    var answerChildId:String=""
    var baseUrl:String=""
    var endDate2:String=""
    /**
     * Media type for multipart request bodies. toMediaTypeOrNull returns null only if the literal
     * fails to parse.
     */
    val coroutineScope: MediaType? = "multipart/form-data".toMediaTypeOrNull()
    var answerByQuestionId: HashMap<Int,String> = HashMap()
    var answerByBoxKey: HashMap<String,String> = HashMap()
    private var answer: String = ""
    private var groupFieldJsonValue:String=""
    var address: String = ""
    private var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>> = LinkedHashMap()

    /**
     * registerForActivityResult must run before the fragment is created, which is why every
     * launcher is a property initializer. The number passed to each callback is reused across
     * callback classes, so the class and the number together identify the launcher.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,0)
    )

    private val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinResultCallback(this,1)
    )

    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,2)
    )
    private val audioLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 2)
    )

    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinResultCallback(this,2)
    )
    private val contactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,3)
    )
    private val contactLauncher2 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 3)
    )
    private val mapLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinResultCallback(this,3)
    )
    private val attachmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,4)
    )
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 4)
    )
    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 0)
    )
    /**
     * PickMultipleVisualMedia requires a maximum above 1, so maxMediaPickCount must stay at 2 or
     * more or construction throws.
     */
    private val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(AppConstants.maxMediaPickCount),
        PelreLinResultCallback(this,0)
    )

    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(AppConstants.maxImagePickCount),
        PelreLinActivityResultCallback(this,1))

    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 1)
    )

    // Operators that may appear in a question's display condition
    private var fileNames= arrayOf("==","!=","*",">=","<=",">","<")

    companion object {
         const val PICK_REQUEST_CODE = 0
        // Appends an entry only for a kindCode21 question used as DR, assigned (isAssign == 1) and
        // with a selected contact. Otherwise outArray is left unchanged. Id and question id are
        // written as strings and the group flag as a boolean.
        fun addDrFilterToArray(info: QuestionModel, outArray: JSONArray) {
            if (info.questionTypeId == AppConstants.kindCode21 && info.isUsingasDR && info.isAssign == 1 && info.selectedContactModel != null) {
                val drConfigObject = JSONObject()
                drConfigObject.put(
                    AppConstants.directRespondentId,
                    info.selectedContactModel?.id.toString()
                )
                drConfigObject.put(AppConstants.lgQuestionId, info.questionId.toString())
                drConfigObject.put(
                    AppConstants.directRespondenName,
                    info.selectedContactModel?.name.toString()
                )
                // Throws if isGroup is null, because the contact itself was checked but this field
                // was not.
                if (info.selectedContactModel?.isGroup!!) {
                    drConfigObject.put(AppConstants.directRespondenIsGroup, true)
                } else {
                    drConfigObject.put(AppConstants.directRespondenIsGroup, false)
                }
                outArray.put(drConfigObject)
            }
        }
        // Shifts a display-format date by val_ months. For example, with val_ = 1 the 31st of
        // January becomes the last day of February, because Calendar clamps the day. An unparsable
        // date leaves the text unchanged.
        fun setFormattedDate(textView: AppCompatTextView, date: String, val_: Int) {
            try {
                // Locale.US keeps month names and AM/PM markers the same whatever the device
                // locale is.
                val date1 =
                    SimpleDateFormat(AppConstants.DATE_FORMAT_DISPLAY, Locale.US).parse(date)
                val ts = Calendar.getInstance()
                ts.clear()
                ts.time = date1!!
                ts.add(Calendar.MONTH, val_)
                textView.text = SimpleDateFormat(AppConstants.DATE_FORMAT_DISPLAY, Locale.US).format(
                    ts.time
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        fun View.setOnClickAction(c: (View) -> Unit) {
            setOnClickListener(DebouncedClickListener { c(it) })
        }
        // Returns the question's own answer first and the compared value second. Type 8 uses the
        // date format, 9 a 12-hour time and 22 a date-time with AM/PM. Any value that fails to
        // parse is left out, so the list holds 0 to 2 dates, and other question types always give
        // an empty list.
        fun getDateAnswers(question: QuestionModel, dateAnswer: String): ArrayList<Date>{
            val arrayList: ArrayList<Date> = ArrayList()
            if (question.questionTypeId==8) {
                val inputAnswer = question.answer
                val dateAnswer2 = dateAnswer
                val aString = AppUtils.parseDate(inputAnswer,
                    AppConstants.DATE_FORMAT_DISPLAY)
                val dString = AppUtils.parseDate(dateAnswer2,
                    AppConstants.DATE_FORMAT_DISPLAY)
                if (aString != null) {
                    arrayList.add(aString)
                }
                if (dString != null) {
                    arrayList.add(dString)
                }

            } else if (question.questionTypeId == 9) {


                val inputAnswer = question.answer
                val dateAnswer2 = dateAnswer
                val aString = AppUtils.parseDate(inputAnswer,"hh:mm a")
                val dString = AppUtils.parseDate(dateAnswer2,"hh:mm a")

                if (aString != null) {
                    arrayList.add(aString!!)
                }
                if (dString!=null)
                {
                    arrayList.add(dString!!)
                }


            }else if(question.questionTypeId==22){
                val inputAnswer =  question.answer
                val dateAnswer2 = dateAnswer
                val aString = AppUtils.parseDate(inputAnswer,
                    AppConstants.DATE_TIME_FORMAT_AMPM)
                val dString = AppUtils.parseDate(dateAnswer2,
                    AppConstants.DATE_TIME_FORMAT_AMPM)
                if (aString != null) {
                    arrayList.add(aString)
                }
                if (dString != null) {
                    arrayList.add(dString)
                }
            }

            return arrayList
        }
        // Copies only the contact reference, so both questions then point at the same object. If
        // the response has no contact, the target's contact becomes null.
        fun copySelectedContact(questionToCopy: QuestionModel, responseReceived: QuestionModel) {
            if ((questionToCopy.questionTypeId == AppConstants.kindCode21) && questionToCopy.isUsingasDR && questionToCopy.isAssign == 1) {
                questionToCopy.selectedContactModel = responseReceived.selectedContactModel
            }
        }

        // Returns null when the text does not match dateFormatDisplay.
        fun parseDate(d: String?): Date? {
            val sdf =
                SimpleDateFormat(AppConstants.DATE_FORMAT_DISPLAY,
                    Locale.US)
            var date: Date? = null
            try {
                date = sdf.parse(d)
                System.out.println(date)
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            return date
        }

        // Evaluates "<questionId> <operator> <value>" against the first displayed question with that id
        fun evaluateCondition(
            operator: String,
            tokens: List<*>,
            questions: ArrayList<*>
        ): Boolean {
            // Conditions have the form "<questionId> <operator> <value>". Only questions with
            // isDefaultDisplay can match, so a condition on a hidden question is false.
            for (questionModelTemp in questions as ArrayList<QuestionModel?>) {
                // The id is compared as text after trimming, so " 42" matches question 42.
                if ((tokens[0] as String).trim() == questionModelTemp!!.questionId
                        .toString() && questionModelTemp.isDefaultDisplay
                ) {
                    // Operators without a branch here, including ">=" and "*" from the operator
                    // list, evaluate to false.
                    when (operator) {
                        "==" -> if (questionModelTemp.questionTypeId == 18) {
                            // Type 18 answers are comma-separated lists, and one element equal to
                            // the value, ignoring case and quotes, is enough.
                            val arr = questionModelTemp.answer
                                .lowercase(Locale.ROOT)
                                .split(",")
                            for (j in arr.indices) {
                                val ans =
                                    arr[j].toString()
                                        .replace("'", "")
                                        .replace("\"", "")
                                // Locale.ROOT keeps case folding free of locale rules such as the
                                // Turkish dotted i.
                                val a = ans.lowercase(Locale.ROOT)
                                val b = (tokens[1] as String).trim()
                                    .lowercase(Locale.ROOT)
                                if (a == b) {
                                    return true
                                }
                            }
                        } else {
                            // An empty answer moves on to the next question with the same id
                            // instead of stopping the search.
                            if (TextUtils.isEmpty(questionModelTemp.answer)) {
                                continue
                            }
                            val formattedAnswer =
                                questionModelTemp.answer
                                    .replace("'", "")
                                    .replace("\"", "")
                            // A comma in the answer switches to substring matching. For example,
                            // the answer "Red,Blue" matches the value "blue" and also "lue".
                            if (questionModelTemp.answer.lowercase(Locale.ROOT)
                                    .contains(",")
                            ) {

                                val ans = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                val final = ans.contains(b, false)
                                if (final) {
                                    return true
                                }
                            } else {
                                // Without a comma it is an exact match after quotes are stripped
                                // and case is folded. For example, 'Yes' matches "yes ".
                                val a = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                val final = a == b
                                if (final) {
                                    return true
                                }
                            }
                        }
                        "!=" -> if (questionModelTemp.questionTypeId == 18) {
                            val arr = questionModelTemp.answer
                                .lowercase(Locale.ROOT)
                                .split(",")
                            for (j in arr.indices) {
                                val ans = ((arr[j].toString() + "").replace("'", "") + "").replace("\"", "")
                                val a = ans.lowercase(Locale.ROOT)
                                val b = ((tokens[1] as String) + "").trim()
                                    .lowercase(Locale.ROOT)
                                if (a == b) {
                                    return true
                                }
                            }
                        } else {
                            // An empty answer is skipped, so it never satisfies "!=".
                            if (TextUtils.isEmpty(questionModelTemp.answer)) {
                                continue
                            }
                            val formattedAnswer =
                                questionModelTemp.answer
                                    .replace("'", "")
                                    .replace("\"", "")
                            if (questionModelTemp.answer.lowercase(Locale.ROOT)
                                    .contains(",")
                            ) {
                                val ans = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                // With a comma, "!=" is true only when the value is not a
                                // substring of the answer.
                                val final = ans.contains(b, false)
                                if (!final) {
                                    return true
                                }
                            } else {
                                val a = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                val final = a == b
                                if (!final) {
                                    return true
                                }
                            }
                        }
                        "<" -> if (questionModelTemp.questionTypeId ==8||questionModelTemp.questionTypeId==9||questionModelTemp.questionTypeId==22) {

                            // An empty answer or an empty value makes the date comparison false.
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                run {
                                    if (!TextUtils.isEmpty(
                                            (tokens[1] as String).trim()
                                        )
                                    ) {
                                        val ansSt =
                                            getDateAnswers(questionModelTemp, (tokens[1] as String).trim())
                                        // Index 1 exists only when both the answer and the value
                                        // parse. If either one fails, this lookup throws.
                                        if (ansSt[0].compareTo(ansSt[1]) < 0) {
                                            return true
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                // Numeric comparison on floats. For example, "12.5" < "20" is
                                // true. A non-numeric answer or value throws
                                // NumberFormatException.
                                if (questionModelTemp.answer
                                        .toFloat() < (tokens[1] as String).trim().toFloat()
                                ) {
                                    return true
                                }
                            }
                        }
                        ">" -> if (questionModelTemp.questionTypeId ==8||questionModelTemp.questionTypeId==9||questionModelTemp.questionTypeId==22) {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                run {
                                    if (!TextUtils.isEmpty(
                                            (tokens[1] as String).trim()
                                        )
                                    ) {
                                        val ansSt =
                                            getDateAnswers(questionModelTemp, (tokens[1] as String).trim())
                                        if (ansSt[0].compareTo(ansSt[1]) > 0) {
                                            return true
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                if (questionModelTemp.answer
                                        .toFloat() > (tokens[1] as String).trim().toFloat()
                                ) {
                                    return true
                                }
                            }
                        }
                        "<=" -> if (questionModelTemp.questionTypeId ==8||questionModelTemp.questionTypeId==9||questionModelTemp.questionTypeId==22) {

                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                run {
                                    if (!TextUtils.isEmpty(
                                            (tokens[1] as String).trim()
                                        )
                                    ) {
                                        val ansSt =
                                            getDateAnswers(questionModelTemp, (tokens[1] as String).trim())
                                        if (ansSt[0].compareTo(ansSt[1]) <= 0) {
                                            return true
                                        }
                                    }
                                }
                            }
                        } else {

                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                if (questionModelTemp.answer
                                        .toFloat() <= (tokens[1] as String).trim().toFloat()
                                ) {
                                    return true
                                }
                            }
                        }
                        else -> return false
                    }
                    // Only the first displayed question with a non-empty answer is evaluated. If
                    // that check fails, the result is false without looking at further questions.
                    break
                }
            }
            return false
        }

    }
}
