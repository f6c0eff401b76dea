package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.data.OfflineCaptureStore
import app.databinding.FilterPanelBinding
import app.db.ContactDbHelper
import app.draft.DeleteDraftViewModel
import app.network.RetrofitProvider
import app.question.callbacks.OptionViewBinder
import app.pelrelin.handlers.QuestionRenderer
import app.pelrelin.handlers.PelreLinViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.talvatec.data.MediaModel
import com.talvatec.data.ModelRequest_GetMobiQuestions
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.PelreLinResponseModel
import com.microsoft.identity.common.java.util.FormQuestionLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sf.MediaType
import java.util.Locale

/**
 * Fragment that loads form questions either from the server or from local storage, fills linked
 * contact answers, and keeps the device location in preferences.
 */
class PelreLinFragment(activity1: Activity, selectedFormName: String, isCheck: Boolean, isContactMode: Boolean, activityType: Int, idContactMaster: Int = 0,idAnswerMaster: Int,endDate:String="") : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder,EasyPermissions.PermissionCallbacks {

    private var isFlagD = false
    private var currentIndex = 0
    private var isOfflineContact = 0
    private var locationClient: FusedLocationProviderClient? =null
    private var locationRequest: LocationRequest? =null
    private var locationCallback: LocationCallback? =null
    private lateinit var formAdapter: QuestionRenderer
    private var hasReportId = false
    private var selectedPosition = 0
    private var timestamp: Long = 0
    private var hasClientIdFilter= false
    private lateinit var presenter: PelreLinViewModel
    private lateinit var questions: ArrayList<QuestionModel>
    private var copiedQuestions:ArrayList<QuestionModel>? =null
    var activity: Activity? = null
    private var contactQuestions: ArrayList<QuestionModel>? = null
    private var allowAttachments = false
    private var activityId = 0;
    lateinit var inputFile: Job
    private var copyReferenceId = 0;
    private var contactMasterId = 0;
    private var contactMode = false;
    private var contactRepository: DeleteDraftViewModel? = null
    private var outData = ArrayList<OutDataModel>()
    private var selectedIds=ArrayList<Int>()
    private var establishmentId = "0"
    private var currentDetail: String? = null
    private var answerChildId: String? = null
    lateinit var endDate2: String
    private lateinit var coroutineScope:MediaType
    private var answerByQuestionId: HashMap<Int, String>? = null
    private var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>>? = null
    private lateinit var captureLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var fileNames: Array<String>
    private var isCapturing: Boolean=false

    /**
     * Normalizes every top-level answer, plus the nested answers of type-0 questions' groups; does
     * nothing if questions has not been assigned yet.
     */
    private fun normalizeQuestions() {
        if (::questions.isInitialized) {
            questions.forEach { question ->
                normalizeAnswer(question)
                if (question.questionTypeId == 0) {
                    question.groupQuestions?.forEach { group ->
                        group.questions.forEach { normalizeAnswer(it) }
                    }
                }
            }
        }
    }



    /**
     * Returns the first contact question with this id, or null; throws if contactQuestions is
     * null, so it is only reached after the non-empty check below.
     */
    private fun findContactQuestion(questionId: Int): QuestionModel? =
        contactQuestions!!.find { questionId == it.questionId }

    /**
     * Shows progress on the calling thread, builds the question list on the IO dispatcher, then
     * hands off to OfflineQuestionListCoroutine on Main.
     */
    private fun loadOfflineQuestions(mode: Int) {
        activity?.let {
            // The progress dialog is a shared instance created on first use.
            if (ProgressDialogManager.getInstance() == null) {
                ProgressDialogManager.setInstance(ProgressDialogManager())
            }
            ProgressDialogManager.getInstance()?.showProgress(it)
        }

        CoroutineScope(Dispatchers.IO).launch {
            questions = FormQuestionLoader.loadFormQuestions(mode, activityId, establishmentId)


            // The style name is read from the first question, so an empty list leaves the previous
            // controlStyleName in place.
            if (questions.isNotEmpty()) {
                formHelper()
                QuestionRenderer.controlStyleName = questions[0].controlStyleName.toString()

            }

            hasClientIdFilter = FormQuestionLoader.isInitiatorAsRespondent(establishmentId)

            // The last flag is true when in contact mode or when the initiator is also the
            // respondent.
            contactQuestions = if (!contactMode && !hasClientIdFilter) {
                ContactDbHelper.getContactQuestionDetails(contactMasterId, isOfflineContact, endDate2, false)
            } else {
                ContactDbHelper.getContactQuestionDetails(contactMasterId, isOfflineContact, endDate2, true)
            }

            // With no contact details, questions keep their own answers and visibility.
            if (!contactQuestions.isNullOrEmpty()) {
                questions.forEach { q ->
                    if ((q.contactQuestionId ?: 0) != 0) {
                        q.questionHide = 1
                        val matched = if (contactMode) {
                            contactQuestions!!.firstOrNull { it.questionId == q.contactQuestionId }
                        } else {
                            findContactQuestion(q.contactQuestionId!!)
                        }
                        matched?.also {
                            q.answer = it.detail
                            // A required question whose contact detail is blank gets state 2
                            // rather than 1, so it stays distinguishable from a prefilled one.
                            if (q.required && TextUtils.isEmpty(it.detail)) {
                                q.questionHide = 2
                            }
                        }
                    }
                }
            }

            // View updates must run on the main thread.
            withContext(Dispatchers.Main, OfflineQuestionListCoroutine(this@PelreLinFragment))
        }
    }

    fun formHelper(): QuestionRenderer {

        return formAdapter
    }


    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Once a permission is permanently denied, only the system settings screen can grant it;
        // otherwise the request is made again.
        if (PermissionHelper.newInstance(this).somePermissionPermanentlyDenied(perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else checkLocationPermission()
    }

    private fun setupLocationClient() {
        locationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        // High accuracy, updates at most every 50,000 ms (50 s), and only after moving at least
        // 170 m.
        locationRequest = com.google.android.gms.location.LocationRequest.Builder(
            com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY, 50_000L
        )
            .setMinUpdateIntervalMillis(50_000)
            .setMinUpdateDistanceMeters(170f)
            .build()

        locationCallback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // lastLocation is the newest fix in the batch; coordinates are stored as strings.
                if (locationResult.locations.isNotEmpty()) {
                    locationResult.lastLocation?.let {
                        Log.e("------Location-----", it.toString())
                        AppUtils.putPreference(
                            activity!!,
                            AppConstants.LATITUDE,
                            it.latitude.toString()
                        )
                        AppUtils.putPreference(
                            activity!!,
                            AppConstants.LONGITUDE,
                            it.longitude.toString()
                        )
                    }
                }
            }
        }
    }


    /**
     * Uses local questions when offline, while capturing, or when unsent captures exist for this
     * answer master; otherwise fetches from the server.
     */
    private fun loadMobiQuestions() {

        try {
            if (!AppUtils.isNetworkAvailable(activity) || isCapturing) {
                loadOfflineQuestions(AppConstants.CHOICE_FOUR)
                return
            }


            // Any capture marked out for this pelreLinAnswerMasterId means local data must be
            // shown instead of the server's.
            val capturesForThisClient = OfflineCaptureStore.getAllCaptureSummaries()
                .any { it.isOut && it.pelreLinAnswerMasterId== currentIndex }

            if (capturesForThisClient) {
                // We have local captures for this service client, so go offline
                loadOfflineQuestions(AppConstants.CHOICE_FOUR)
                return
            }

            if (ProgressDialogManager.getInstance() == null) {
                ProgressDialogManager.setInstance(ProgressDialogManager())
            }

            ProgressDialogManager.getInstance()!!.showProgress(activity!!)
            val request = ModelRequest_GetMobiQuestions().apply {
                appUserId = AppUtils.getUserId()
                // The string id, "0" by default, is sent as an Int.
                establishmentId = this@PelreLinFragment.establishmentId.toInt()
                pelreLinAnswerMasterId = currentIndex
                // A null or empty child id is sent as 0.
                contactMasterId = if (answerChildId.isNullOrEmpty()) 0 else answerChildId!!.toInt()
                isWebCall = false
            }
            val call = RetrofitProvider.getInstance()?.api?.getMobiQuestions(request)
            call?.enqueue(object : Callback<List<PelreLinResponseModel>?> {
                override fun onFailure(call: Call<List<PelreLinResponseModel>?>, t: Throwable) {
                    if (ProgressDialogManager.getInstance() == null) {
                        ProgressDialogManager.setInstance(ProgressDialogManager())
                    }
                    ProgressDialogManager.getInstance()!!.dismissProgress(activity!!)
                    t.message?.let {

                    }
                }

                override fun onResponse(
                    call: Call<List<PelreLinResponseModel>?>,
                    response: Response<List<PelreLinResponseModel>?>
                ) {
                    if (response.isSuccessful) {
                        // Only the first element of the response body is used; a blank
                        // introductory message hides the web view.
                        if (TextUtils.isEmpty(response.body()!![0].introductoryMessage) == true) {
                            binding.webView.visibility = View.GONE
                        } else {
                            binding.webView.visibility = View.VISIBLE
                            // Overview mode with a wide viewport scales the inline HTML to the
                            // view width.
                            binding.webView.getSettings().setLoadWithOverviewMode(true)
                            binding.webView.getSettings().setUseWideViewPort(true)
                            binding.webView.settings.javaScriptEnabled = true
                            binding.webView.settings.builtInZoomControls = true
                            binding.webView.settings.displayZoomControls = false
                            binding.webView.loadDataWithBaseURL(
                                "",
                                response.body()!![0].introductoryMessage,
                                "text/html",
                                "UTF-8",
                                ""
                            )

                        }
                        // outData is replaced only when the response carries entries; otherwise
                        // the earlier list is kept.
                        if (!response.body()!![0].outData.isNullOrEmpty()) {
                            if (response.body()!![0].outData.isNotEmpty()) {
                                outData = response.body()!![0].outData
                            }
                        }
                        questions = response.body()!![0].questions
                        formHelper()
                        QuestionRenderer.controlStyleName = response.body()!![0].controlStyleName


                        var count = 0

                        // File-upload and multi-image questions shown by default that already have
                        // an answer each trigger an adapter refresh.
                        while (count < questions.size) {

                            val isFileUploadOrMultiImage =
                                questions[count].questionTypeId == AppConstants.kindCode21 ||
                                        questions[count].questionTypeId == AppConstants.kindCode18

                            if (isFileUploadOrMultiImage && questions[count].isDefaultDisplay) {
                                if (questions[count].answer.isNotEmpty()) {

                                    checkNotifyAdapter(questions[count])
                                }
                            }

                            count++
                        }


                        // One answered type-17 question is enough to route loading through
                        // MobiQuestionCoroutine on IO; otherwise the adapter is bound directly and
                        // offline captures are loaded.
                        var hasAnsweredCaptureQuestion = false

                        for (question in questions) {
                            if (question.questionTypeId == AppConstants.kindCode17) {
                                if(question.answer!="") {
                                    hasAnsweredCaptureQuestion = true
                                    break // Exit early if we find one
                                }
                            }
                        }

                        if(hasAnsweredCaptureQuestion) {
                            CoroutineScope(Dispatchers.IO).launch(block = MobiQuestionCoroutine(this@PelreLinFragment))
                        }
                        else {
                            setPelreLinAdapterData()
                            loadOfflineCaptures(this@PelreLinFragment)
                        }

                        // The label is shown only after a successful response.
                        binding.labelView.visibility = View.VISIBLE
                    } else {
                        Log.e("API CALL", response.message())
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first fileNames entry found inside str, ignoring case with Locale.ROOT so
     * results do not depend on the device language; e.g. "Report_INVOICE.pdf" with ["invoice"]
     * gives "invoice". Array order decides between several matches; no match gives "".
     */
    private fun findFileName(str: String): String {
        for (s in fileNames) if (str.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) return s
        return ""
    }

}
