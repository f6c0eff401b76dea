package com.app.magnitudegoldkotlin.ui.pelrelin

import app.activitylist.MainViewModel
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import app.question.callbacks.OptionViewBinder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.material.snackbar.Snackbar
import com.google.ical.values.DateValueImpl
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.talvatec.R
import com.talvatec.data.DraftModel
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.databinding.FilterPanelBinding
import app.draft.DeleteDraftViewModel
import app.pelrelin.handlers.CsvDownloadTask
import app.pelrelin.handlers.DateSetListener
import app.pelrelin.handlers.QuestionRenderer
import app.pelrelin.handlers.PelreLinObserver
import handlers.SeenClientViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref

class PelreLinFragment :
    BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder,
    PermissionRequester.PermissionCallback {

    var defaultDisplayOnly = false
    var isCopyDone = false
    var captureId: Int = 0

    var locationClient: FusedLocationProviderClient? = null
    var locationRequest: LocationRequest? = null
    var locationCallback: LocationUpdateCallback? = null
    lateinit var progressBar: ProgressBar
    lateinit var progressTxt: TextView
    lateinit var snackbar: Snackbar


    var loadingCount = 0
    var endOffset = 0

    var autoSaveCaptureID: Long = 0

    lateinit var mViewModel: SeenClientViewModel
    var adapter: MainViewModel? = null


    var mActivity: Activity? = null

    var pelrelinId: Int = 0
    var contactRepository: DeleteDraftViewModel? = null
    var endDate: String? = null



    /**
     * Holds the rule without the "RRULE:" prefix. It stays empty until setRecurrence matches a
     * label.
     */
    var RruleString: String = ""

    val mediaType: sf.t_2


    var q3Answer: String? = null
    var groupFieldJsonValue: String? = null
    var address: String? = null

    val intentLauncher: ActivityResultLauncher<Intent>
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>



    fun setRecurrence(
        Rrule: String?,
        startDate: String?
    ) {

          if (!Rrule.isNullOrEmpty()) {
      // Throws if startDate is null or doesn't match dateFormatDisplay. This only runs when a rule
      // label was given.
      val date = AppUtils.parseDate(startDate, AppConstants.DATE_FORMAT_DISPLAY)!!
      val cal = Calendar.getInstance()
      cal.time = date
      val year = cal[Calendar.YEAR]
      val month = cal[Calendar.MONTH]
      val day = cal[Calendar.DAY_OF_MONTH]
      // Calendar.MONTH counts from zero, but DateValueImpl takes months from 1 to 12, so a month
      // index of 2 becomes 3. The parsed start date is used as the rule's UNTIL bound.
      val dateValue = DateValueImpl(year, month + 1, day)
      // Labels are compared to localized resource strings, ignoring case, so they must come from
      // those same strings.
      if (Rrule.equals(
              this.resources.getString(R.string.rrule_everyday),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.DAILY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_everyWeek),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.WEEKLY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_everymonth),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.MONTHLY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_every3month),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.MONTHLY
          // "Every 3 months" has no frequency of its own, so it is MONTHLY with INTERVAL=3. The
          // 6-month case below works the same way.
          rRule.interval = 3
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_every6month),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.MONTHLY
          rRule.interval = 6
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_everyyear),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.YEARLY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      }
      // The library's iCal text starts with "RRULE:", so this strips it and keeps only the rule
      // parts, such as "FREQ=DAILY;UNTIL=...". A label that matched none of the branches leaves
      // the earlier value in place.
      RruleString = RruleString.replace("RRULE:", "")
  }
        // Runs even when Rrule is null or empty. In that case RruleString keeps whatever it held
        // before.
        resetState()
        Log.i("RRuleString", RruleString)
    }


    fun updateUploadStatus(
        questionId: String?,
        serverPath: String?,
        position: Int,
        isSuccess: Boolean
    ) {
        val mediaList =
            AppUtils.mediaByQuestion[questionId]
        // An unknown question id, an empty list or a position past the end is ignored and nothing
        // is marked.
        if (!mediaList.isNullOrEmpty() && position < mediaList.size) {
            mediaList[position].isUploaded = isSuccess
            mediaList[position].uploadedUrl = serverPath
        }
    }


    fun showProgressSnackbar() {
        val rootView = binding.container
        snackbar =
            Snackbar.make(rootView, "", -2)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout as ViewGroup
        progressTxt =
            snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        val params = progressTxt.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 10, 0, -15)
        progressTxt.layoutParams = params
        progressTxt.text = "0%"
        // -1 is MATCH_PARENT in both directions.
        val progressParams = LinearLayout.LayoutParams(-1, -1)
        progressParams.setMargins(0, 0, 0, 50)
        if (Build.VERSION.SDK_INT >= 23) {
            progressTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            // Below API 23, the bar is centred with gravity 1, which is Gravity.CENTER_HORIZONTAL,
            // instead of with text alignment.
            progressParams.gravity = 1
        }
        progressBar = ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.layoutParams = progressParams
        val color = Color.parseColor("#FFFFFF")
        DrawableCompat.setTint(
            progressBar.progressDrawable,
            color
        )
        // A freshly built ProgressBar has no parent, so it is always added. Index 0 puts it above
        // the percentage text.
        if (progressBar.parent != null) {
            snackbarLayout.removeView(progressBar)
        } else {
            snackbarLayout.addView(progressBar, 0)
        }
        snackbar.show()
    }

    fun dismissSnackbar() {
        // The snackbar is lateinit. Dismissing before showProgressSnackbar() has run would throw,
        // so the call is skipped.
        if (::snackbar.isInitialized) {
            snackbar.dismiss()
        }
    }

    // Validates a single question based on its type and answer
    fun validateQuestion(
        question: QuestionModel,
        bindingAdapterPosition: Int,
        pagePosition: Int,
        pageSize: Int,
        questionPosition: Int,
        FormItemType: AppConstants.FormItemType?
    ): Boolean {
        if (question.required && question.isQuestionHide != 1) {
            // When only default-display questions are checked, any other question passes at once
            // and skips the e-mail and date checks below too.
            if (defaultDisplayOnly && !question.isDefaultDisplay) {
                return true
            }
            if (question.answer.isNullOrBlank()) {
                // These type ids get a "please select" alert and the ids below get "please enter".
                // A type in neither list still fails, just with no alert.
                if (question.questionTypeId == 1 || question.questionTypeId == 2 || question.questionTypeId == 5 || question.questionTypeId == 6 || question.questionTypeId == 7 || question.questionTypeId == 8 || question.questionTypeId == 9 || question.questionTypeId == 17 || question.questionTypeId == 18 || question.questionTypeId == 26 || question.questionTypeId == 21 || question.questionTypeId == 22) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_Please_select) + " " + question.questionTitle + ".",
                        false
                    )
                } else if (question.questionTypeId == 3 || question.questionTypeId == 4 || question.questionTypeId == 10 || question.questionTypeId == 11 || question.questionTypeId == 12 || question.questionTypeId == 13 || question.questionTypeId == 19 || question.questionTypeId == 20 || question.questionTypeId == 24
                ) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_Please_enter) + " " + question.questionTitle + ".",
                        false
                    )
                }
                postQuestionUpdate(
                    bindingAdapterPosition,
                    pagePosition,
                    pageSize,
                    questionPosition,
                    FormItemType
                )
                return false
            }
            getRenderer()
            // getRenderer() is called before QuestionRenderer.formMode is read. Outside advanced
            // mode, a kindCode21 answer equal to the "select one" text counts as unanswered.
            if (QuestionRenderer.formMode != AppConstants.Advance && question.questionTypeId == AppConstants.kindCode21 && question.answer.equals(mActivity!!.resources.getString(
                    R.string.selectone
                ))
            ) {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    mActivity!!,
                    null,
                    mActivity!!.resources.getString(R.string.app_name),
                    mActivity!!.resources.getString(R.string.msg_Please_select) + " " + question.questionTitle + ".",
                    false
                )
                postQuestionUpdate(
                    bindingAdapterPosition,
                    pagePosition,
                    pageSize,
                    questionPosition,
                    FormItemType
                )
                return false
            }
            if (question.questionTypeId == AppConstants.kindCode7) {
                var options: List<String> = ArrayList()
                if (!question.answer.isNullOrEmpty()) {
                    options = question.answer.split(",").map { selectedValue -> selectedValue.trim() }
                }
                // With a compulsory comment, exactly one comma-separated entry fails. For example,
                // "Yes" fails and "Yes, note" passes.
                if (options.size == 1 && question.isCommentCompulsory) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_please_enter_commnet_for) + " " + question.questionTitle + " .",
                        false
                    )
                    postQuestionUpdate(
                        bindingAdapterPosition,
                        pagePosition,
                        pageSize,
                        questionPosition,
                        FormItemType
                    )
                    return false
                }
            }
        }
        if (question.questionTypeId == AppConstants.kindCode10 || question.questionTypeId == AppConstants.kindCode20) {
            if (!question.answer.isNullOrEmpty() && question.isQuestionHide != 1) {
                val emails = question.answer.split(",").map { selectedValue -> selectedValue.trim() }
                // Any entry that is not a valid e-mail address blocks the form
                val hasInvalidEmail = emails.any { email -> !AppUtils.isValidEmail(email) }
                if (hasInvalidEmail) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_enter_valid_email),
                        false
                    )
                    postQuestionUpdate(
                        bindingAdapterPosition,
                        pagePosition,
                        pageSize,
                        questionPosition,
                        FormItemType
                    )
                    return false
                }
            }
        }
        if (question.questionTypeId == 22) {
            // When both placeholder texts are set, validateDates alone decides the result and the
            // per-question fields below are not touched.
            if (!AppConstants.placeHolderText1.isNullOrEmpty() && !AppConstants.placeHolderText2.isNullOrEmpty()) {
                if (!validateDates(
                        AppConstants.placeHolderText1,
                        AppConstants.placeHolderText2,
                        AppConstants.placeHolderText3,
                        false
                    )
                ) {
                    return false
                }
                return true
            }
            // Type-22 answers are gathered across calls into fields chosen by question title. Any
            // other title, or an empty answer, replaces q3Answer. The three values are only
            // checked once all of them are non-empty, and they keep their values between calls.
            if (!question.answer.isNullOrEmpty() && question.questionTitle.equals("Mobi expiry Date")) {
                groupFieldJsonValue = question.answer.toString()
            } else if (!question.answer.isNullOrEmpty() && question.questionTitle.equals("Grey out")) {
                address = question.answer
            } else {
                q3Answer = question.answer
            }
            if (!q3Answer.isNullOrEmpty() && !groupFieldJsonValue.isNullOrEmpty() && !address.isNullOrEmpty() &&
                !validateDates(
                    q3Answer,
                    groupFieldJsonValue,
                    address,
                    true
                )
            ) {
                return false
            }
        }
        return true
    }

    // Resets upload tracking counters, cancels any ongoing uploads and shows the progress snackbar
    fun resetState() {
        // Order matters here. Counters are zeroed and running upload calls cancelled before
        // pending uploads are recounted and the form is submitted again. The snackbar is shown
        // last, once the new submission is set up.
        loadingCount = 0
        endOffset = 0
        mViewModel.repository.uploadCall?.cancel()
        mViewModel.repository.attachmentUploadCall?.cancel()
        clearObservers()
        countPendingUploads()
        submitPelreLinForm(false)
        showProgressSnackbar()
    }

    fun showDatePicker(
        fromDateTV: AppCompatTextView,
        toDateTV: AppCompatTextView,
        isToDateSelected: Boolean
    ) {
        val selectedDateText = if (isToDateSelected) {
            toDateTV.text.toString()
        } else {
            fromDateTV.text.toString()
        }
        // An empty field falls back to today, formatted and then parsed with the display format so
        // the time of day is dropped.
        val selectedDate = when {
            !(selectedDateText == null || selectedDateText.length == 0) -> {
                parseDate(selectedDateText)
            }
            else -> {
                parseDate(
                    AppUtils.formatTimestamp(
                        System.currentTimeMillis(),
                        AppConstants.DATE_FORMAT_DISPLAY
                    )
                )
            }
        }

        val cal = Calendar.getInstance()
        cal.time = selectedDate
        val yy = cal[Calendar.YEAR]
        // Calendar's zero-based month is what DatePickerDialog expects, so it is passed on
        // unchanged.
        val mm = cal[Calendar.MONTH]
        val dd = cal[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialog,
            DateSetListener(isToDateSelected, toDateTV, this, fromDateTV),
            yy, mm, dd
        )
        if (isToDateSelected) {
            // When picking the end date, days before the start date are disabled. fromDateTV must
            // hold a parsable date, or this throws.
            datePickerDialog.datePicker.minDate = parseDate(fromDateTV.text.toString())!!.time
        }
        datePickerDialog.show()
    }

    fun deleteAutoSavedCapture() {
        Log.d("autoSaveCaptureID", "autoSaveCaptureID =" + autoSaveCaptureID)
        val savedCaptureId = autoSaveCaptureID
        // An id of 0 or less means no auto-saved capture exists.
        if (savedCaptureId > 0L) {
            OfflineStore.deleteOfflineCapture(savedCaptureId.toInt())
        }
    }

    fun discardStaleDraft(localRowId: Long) {
        Log.d("captureID", "captureID=$localRowId")
        Log.d("autoSaveCaptureID", "autoSaveCaptureID =" + autoSaveCaptureID)
        val savedCaptureId = autoSaveCaptureID
        // Keeps the auto-save when it is the same row as localRowId. Only a different, older row
        // is deleted.
        if (savedCaptureId > 0L && savedCaptureId != localRowId) {
            OfflineStore.deleteOfflineCapture(savedCaptureId.toInt())
        }
    }

    fun saveDraft() {
        // Any auto-saved capture is deleted before the draft request is sent.
        deleteAutoSavedCapture()
        // The progress manager is a lazily created shared instance, reused by later calls.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        val progressManager = ProgressDialogManager.instance
        if (progressManager != null) {
            progressManager.showProgress(mActivity!!)
        }
        // The stored preference must be an Int, or this cast throws.
        val activityId = AppUtils.getPreference(
            mActivity,
            AppConstants.ACTIVITYID,
            0
        ) as Int
        OfflineStore.getUserInfo(AppUtils.getUserId())
        val draftModel = DraftModel()
        draftModel.activityId = activityId
        draftModel.appUserId = AppUtils.getUserId()
        draftModel.isMobile = true
        // currentPageIndex is sent as the draft's reportId.
        draftModel.reportId =
            AppConstants.currentPageIndex
        val repository = contactRepository
        if (repository != null) {
            repository.deleteDraft(draftModel).observe(
                viewLifecycleOwner,
                PelreLinObserver(
                    this,
                    1
                )
            )
        }
    }

    fun uploadFile(
        attachmentUploadLimit: Int,
        imagePath: String?,
        imageList: ArrayList<MediaModel>
    ) {
        // The ObjectRef gives CsvDownloadTask a holder to put the output file into. The task runs
        // on the IO dispatcher, not the main thread.
        val outputFile = Ref.ObjectRef<File>()
        CoroutineScope(Dispatchers.IO).launch {
            CsvDownloadTask(
                imagePath,
                outputFile,
                this@PelreLinFragment,
                imageList,
                attachmentUploadLimit
            ).execute()
        }
    }


}
