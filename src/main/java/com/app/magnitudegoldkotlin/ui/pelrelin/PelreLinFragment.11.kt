package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.result.b_2
import androidx.activity.result.h_2
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel

import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.activitylist.MainViewModel
import app.data.OfflineCaptureStore
import app.data.OfflineStore
import app.databinding.FilterPanelBinding
import app.feedback.DialogDismissClickListener
import app.login.DialogButtonListener
import app.question.callbacks.OptionViewBinder
import app.pelrelin.handlers.QuestionActionHandler2
import app.pelrelin.handlers.RecurrenceChangeListener
import app.pelrelin.handlers.PelreLinViewModel
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ViewClickListener

import app.widget.NoKeyboardTouchListener

import app.permission.PermissionRequester

import java.util.LinkedHashMap

// Seen-client screen: shows the recurrence dialog, the save-offline
// path and the save-draft dialog with its answer handling.
class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder,
    PermissionRequester.PermissionCallback {

    private var isCopyDone: Boolean = false
    private var mActivity: Activity? = null
    private var autoSaveEnabled: Boolean = false
    var isOfflineContact: Int = 0
    private var progressBar: ProgressBar? = null
    private var statusText: TextView? = null
    private var endOffset = 0
    private var snackbar: Snackbar? = null
    private var loadingCount:Int = 0
    private var currentQuestion: QuestionModel? = null
    private var currentDetail: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var isCancelled: Boolean = false
    private var captureId: Int = 0
    private var establishmentId: String = "0"
    private var activityId:Int = 0
    private var currentIndex:Int = 0
    private var contactMode = false
    private lateinit var adapter: MainViewModel
    private lateinit var presenter: PelreLinViewModel
    private var defaultDisplayOnly: Boolean = false
    private lateinit var mListQuestions: ArrayList<QuestionModel>
    private lateinit var copiedQuestions: ArrayList<QuestionModel>
    private var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>> = LinkedHashMap()
    private var answer: String? = null
    private var noKeyboardTouchListener: NoKeyboardTouchListener? = null
    private lateinit var mediaPickerLauncher: b_2<h_2>



  fun showRruleDialog() {
        // The lookup result is force-unwrapped, so a missing activity for activityId throws here.
        // When recurrence is not allowed, state is reset and no dialog is shown.
        val activityModel: ActivityModel = com.microsoft.identity.common.java.util.h_2.i0(activityId)!!
        if (!activityModel.isAllowedRecurring) {
            resetState()
        } else {
            val dialog = Dialog(mActivity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setGravity(Gravity.CENTER)
            // A zero color is fully transparent, so only the layout's own background is drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            // The dialog can't be dismissed by back or an outside tap; only the close icon or
            // submit can close it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_rrule)
            // This second setLayout comes after setContentView and overrides the earlier
            // WRAP_CONTENT size, so the dialog fills the screen width.
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.setCanceledOnTouchOutside(false)

            // Views
            val imgClose = dialog.findViewById<ImageView>(R.id.dialog_header_imgclose)
            val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.dialogRruleBtnSubmit)
            val rg = dialog.findViewById<RadioGroup>(R.id.dialogRruleRadiogroup)
            val layStartDate = dialog.findViewById<ConstraintLayout>(R.id.dialogRruleLayStartdate)
            val layEndDate = dialog.findViewById<ConstraintLayout>(R.id.dialogRruleLayEnddate)
            val layTime = dialog.findViewById<ConstraintLayout>(R.id.dialogRruleLayTime)
            val txtHeader = dialog.findViewById<AppCompatTextView>(R.id.dialog_header_txtHeader)
            txtHeader.text = resources.getString(R.string.rrule_header)

            val startDateText = dialog.findViewById<AppCompatTextView>(R.id.dialogRruleValuestartdate)
            val endDateText = dialog.findViewById<AppCompatTextView>(R.id.dialogRruleValueEnddate)
            val txtTime = dialog.findViewById<AppCompatTextView>(R.id.dialogRruleValueTime)

            txtTime.text = AppUtils.formatTimestamp(System.currentTimeMillis(), "hh:mm a")
            // currentDetail is parsed back from the displayed 12-hour text, so the stored time
            // always matches what the user sees.
            currentDetail = AppUtils.convertDateFormat(
                "hh:mm a",
                AppConstants.TIME_FORMAT_24,
                txtTime.text.toString()
            )

            val currentTimeMillis = System.currentTimeMillis()
            startDateText.text = AppUtils.formatTimestamp(currentTimeMillis, AppConstants.DATE_FORMAT_DISPLAY)
            // Start and end both default to today, and each stored value is derived from its
            // displayed text in the same way.
            startDate = AppUtils.convertDateFormat(
                AppConstants.DATE_FORMAT_DISPLAY,
                AppConstants.DATE_FORMAT_YY,
                startDateText.text.toString()
            )
            endDateText.text = AppUtils.formatTimestamp(System.currentTimeMillis(), AppConstants.DATE_FORMAT_DISPLAY)
            endDate = AppUtils.convertDateFormat(
                AppConstants.DATE_FORMAT_DISPLAY,
                AppConstants.DATE_FORMAT_YY,
                endDateText.text.toString()
            )

            // Radio Group Logic
            rg.setOnCheckedChangeListener(RecurrenceChangeListener(this, endDateText, startDateText))

            // Date/Time Pickers
            layStartDate.setOnClickListener(ClickDispatcher2(this, startDateText, endDateText, 7))
            layEndDate.setOnClickListener(ViewClickListener(this, startDateText, endDateText, 8))
            layTime.setOnClickListener(ClickDispatcher(9, this, txtTime))

           val dialogDismissClickListener=DialogDismissClickListener(dialog,3)
            imgClose.setOnClickListener(dialogDismissClickListener)

            val dialogButtonListener=DialogButtonListener(this, endDateText, rg, dialog )
            btnSubmit.setOnClickListener(dialogButtonListener)
            dialog.show()
        }
    }



    fun saveOffline() {
        // The capture is saved first because its returned id keys the question save and the
        // stale-draft cleanup below.
        val offlineId = OfflineStore.saveOfflineCapture(buildOfflineCapture(0), captureId)
        var tempQuestions = java.util.ArrayList<QuestionModel>()
        // Matches are collected first and removed afterwards, because removing from mListQuestions
        // while iterating over it would throw. Questions with type id 0 are always kept.
        for (item in mListQuestions) {
            if (defaultDisplayOnly && !item.isDefaultDisplay && item.getQuestionTypeId() != 0) {
                tempQuestions.add(item)
            }
        }
        if (defaultDisplayOnly) {
            // This permanently shrinks mListQuestions for the rest of the fragment's life, not
            // just for this save.
            mListQuestions.removeAll(tempQuestions)
        }
        OfflineCaptureStore.saveQuestions(mListQuestions, offlineId.toInt(), defaultDisplayOnly)
        AppConstants.isOnlineSync = true
        // Answers are stored only on the full-form path. In default-display mode, only the
        // question list is saved.
        if (!defaultDisplayOnly) {
            saveQuestionAnswers()
        }
        val str: String = resources.getString(R.string.msg_offlineseenclient)

        AppUtils.showAlert(
            AppConstants.offlineAlertType,
            mActivity!!,
            QuestionActionHandler2(this),
            "",
            str,
            true
        )
        discardStaleDraft(offlineId)

    }


  fun showSaveDraftDialog() {
      AppUtils.showToastDialog(
          AppConstants.draftDialogType,
          mActivity!!,
          object : OptionViewBinder {
              override fun bindOptions(
                  view: View, tvSubmit: AppCompatTextView?, tvSave: AppCompatTextView?
              ) {
                  // The Elvis operator means the save branch runs only when tvSubmit is null. The
                  // submit block always ends in Unit, so it never falls through to the save
                  // branch.
                  tvSubmit?.let {
                      AppConstants.hasPendingUpload = false
                      AppConstants.isSelectionMode = false

                      if (AppUtils.isNetworkAvailable(mActivity) && !defaultDisplayOnly) {
                          // The counters are reset before counting pending uploads, so progress
                          // for this submission starts from zero.
                          loadingCount = 0
                          endOffset = 0
                        countPendingUploads()
                          submitPelreLinForm(true)
                          showProgressSnackbar()
                      } else {
                          // This is taken when there is no network or the form is in
                          // default-display mode.
                          saveDraftOffline(this@PelreLinFragment, AppConstants.initialPage)
                      }
                  } ?:
                  tvSave?.let {
                      AppConstants.hasPendingUpload = false
                      AppConstants.isSelectionMode = false
                      if ( AppUtils.isNetworkAvailable(mActivity) && !defaultDisplayOnly ) {
                          // An online draft is saved only after the copy step, away from page
                          // index 0, with autosave off and not cancelled. Otherwise nothing is
                          // saved online.
                          if (isCopyDone && AppConstants.currentPageIndex !=0 ) {
                              if (!autoSaveEnabled && !isCancelled )
                                  saveDraft()
                          }
                      } else {

                          storeDraftLocally()
                      }
                      // The screen closes on every save path, including when no draft was written.
                      AppUtils.finishWithTransition(mActivity!!)
                  }
              }

          },
          AppUtils.getGroupName(),
          mActivity!!.resources.getString(R.string.msg_save_draft) )
  }

}
