package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.h_2
import androidx.lifecycle.ViewModelProvider
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.data.ActivityModel
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MediaModel
import com.talvatec.data.MobiFormRequestModel
import com.talvatec.data.ModelOfflineCapture
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils
import common.BaseFragment
import common.ProgressLoader
import contact.ContactViewModel
import database.OutDataDao
import database.UserSettingsDao
import databinding.FragmentSeenClientBinding
import app.pelrelin.handlers.QuestionRenderer
import form.SeenClientViewModel
import lf.x0_2
import listener.SeenClientListener
import mobiform.MobiFormViewModel
import app.pelrelin.handlers.e0_2
import app.pelrelin.handlers.j0_2
import app.pelrelin.handlers.k0_2
import app.pelrelin.handlers.n0_2
import app.pelrelin.handlers.w_2
import sf.t_2
import tg.b_2
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.Timer

class PelreLinFragment : BaseFragment<FragmentSeenClientBinding>(), SeenClientListener, b_2.a {

    var defaultDisplayOnly: Boolean = false
    var autoSaveEnabled: Boolean = false
    var submitWithoutNotify: Boolean = false
    var captureId: Int = 0
    var currentIndex: Int = 0
    var isOfflineContact: Int = 0
    var formAdapter: QuestionRenderer? = null

    var hasReportId: Boolean = false
    var presenter: SeenClientViewModel? = null

    var adapter: MobiFormViewModel? = null

    var activityModel: ActivityModel? = null

    lateinit var mListQuestions: ArrayList<QuestionModel>

    var mActivity: Activity? = null

    var contactId: Int = 0
    var clearSignatures: Boolean = false
    var attachmentsEnabled: Boolean = false
    var allowAttachments: Boolean = false
    var activityId: Int = 0

    var captureStore: x0_2? = null

    var pelreLinId: Int = 0
    var copyReferenceId: Int = 0

    var contactMasterId: Int = 0
    var contactMode: Boolean = false
    var contactRepository: ContactViewModel? = null
    var isCancelled: Boolean = false
    var establishmentId: String = "0"
    val refreshTimer: Timer = Timer()

    var dateFormatText: String? = null
    var fileName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var currentDetail: String? = null
    var answerChildId: String? = null
    var baseUrl: String? = null

    var endDate2: String? = null
    val coroutineScope: t_2
    var answerByQuestionId: HashMap<Int, String>? = null

    var groupFieldJsonValue: String? = null
    var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>>? = null

    val captureLauncher: ActivityResultLauncher<Intent>
    val imageLauncher: ActivityResultLauncher<h_2>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Cached items from a previous form are cleared before this form's arguments are read.
        AppUtils.cachedItems.clear()

        arguments?.let { args ->
            AppConstants.INTENT_REPORTID = args.getInt(AppConstants.INTENT_REPORTID, 0)
            captureId = args.getInt(AppConstants.INTENT_CAPTURE_ID, 0)
            contactMasterId = args.getInt(AppConstants.contactMasterID, 0)
            establishmentId = args.getString(AppConstants.INTENT_ESTABILISH_ID, "")
            contactMode = args.getBoolean(AppConstants.INTENT_IS_GROUP, false)
            // This value comes from the host activity's intent, not the fragment arguments.
            isOfflineContact = requireActivity().intent.getIntExtra(AppConstants.INTENT_IS_OFFLINE_CONTACT, 0)
            isCancelled = args.getBoolean(AppConstants.INTENT_IS_CANCELLED, false)
            defaultDisplayOnly = args.getBoolean(AppConstants.IS_FROM_IN, false)
            currentIndex = args.getInt(AppConstants.INTENT_ANSWER_MASTERID, 0)
            answerChildId = args.getString(AppConstants.INTENT_ANSWER_CHILDID, "")
            hasReportId = args.getBoolean(AppConstants.INTENT_HAS_REPORT_ID, false)
            args.getInt(AppConstants.INTENT_LIST_POSITION, 0)
            args.getInt(AppConstants.INTENT_LIST_POSITION, 0)
            contactId = args.getInt(AppConstants.INTENT_CONTACT_ID, 0)
            clearSignatures = args.getBoolean(AppConstants.INTENT_CLEAR_SIGNATURES, false)
            attachmentsEnabled = args.getBoolean(AppConstants.INTENT_ATTACHMENTS_ENABLED, false)
            allowAttachments = args.getBoolean(AppConstants.INTENT_ALLOW_ATTACHMENTS, false)
        }

        mActivity?.let { AppUtils.logScreen(it, "PelreLinForm Screen") }
        // Global flag, set for the lifetime of this screen.
        AppConstants.isPelreLinScreen = true
        adapter = ViewModelProvider(this).get(MobiFormViewModel::class.java)
        // activityId comes from preferences and defaults to 0, so it does not depend on the
        // arguments.
        activityId = AppUtils.getPreference(mActivity, AppConstants.PREF_ACTIVITY_ID, 0) as Int
        dateFormatText = com.microsoft.identity.common.java.util.h_2.B(activityId)
        pelreLinId = com.microsoft.identity.common.java.util.h_2.H(activityId)
        presenter = ViewModelProvider(this).get(SeenClientViewModel::class.java)
        formAdapter = QuestionRenderer
        contactRepository = ViewModelProvider(this).get(ContactViewModel::class.java)

        questionRenderer().attachmentsEnabled = attachmentsEnabled
        questionRenderer().onQuestionsUpdated = r3.c0_2(this)
        // A cancelled capture reuses the draft button as a plain Save.
        if (isCancelled) {
            binding.pelrelinBtndraft.text = "Save"
        }
        questionRenderer().onMediaRequest = e0_2(this)
        questionRenderer().onAttachmentRequest = r3.f0_2(this)
        questionRenderer().mediaHandler = com.microsoft.identity.common.java.util.h_2()
        questionRenderer().onGroupAdd = r3.b0_2(this)
        questionRenderer().onAnswerChanged = r3.c0_2(this)
        questionRenderer().onDetailRequest = w_2(this)
        questionRenderer().onAttachmentRemove = r3.f0_2(this)
        questionRenderer().onLookupRequest = r3.a0(this)
        questionRenderer().onLookupResult = r3.a0(this)
        questionRenderer().onGroupRemove = r3.b0_2(this)

        // In display-only mode the form can only be loaded over the network; offline, the
        // contact-info prompt is shown instead.
        if (defaultDisplayOnly) {
            questionRenderer().defaultDisplayOnly = true
            androidx.activity.o.U(mActivity, binding.pelrelinTxtPreviousform, AppConstants.LabelKey.OUT.value)
            androidx.activity.o.U(mActivity, binding.capturenewHeader, AppConstants.LabelKey.IN.value)

            if (AppUtils.isNetworkAvailable(mActivity!!)) {
                activityModel = com.microsoft.identity.common.java.util.h_2.i0(activityId)
                val request = MobiFormRequestModel().apply {
                    appUserId = AppUtils.getUserId()
                    this.activityId = this@PelreLinFragment.activityId
                    groupId = AppUtils.getGroupId()
                    establishmentId = this@PelreLinFragment.establishmentId
                    isTellUsSubmitted = activityModel?.isTellUsSubmitted ?: false
                    // The last-update date is stored per activity, so activity 12 reads the key
                    // PREF_LAST_UPDATE_DATE + "_12".
                    lastUpdateDate = AppUtils.getPreference(
                        mActivity,
                        AppConstants.PREF_LAST_UPDATE_DATE + "_" + this@PelreLinFragment.activityId,
                        AppConstants.DEFAULT_UPDATE_DATE
                    ) as String
                }
                // The shared loader is created lazily and reused across screens.
                if (ProgressLoader.instance == null) ProgressLoader.instance = ProgressLoader()
                ProgressLoader.instance!!.show(mActivity!!)
                // Observing with viewLifecycleOwner stops the result from reaching a destroyed
                // view.
                adapter?.getMobiForm(request)?.observe(viewLifecycleOwner, v2.x_2(this, request, 6))
            } else {
                showContactInfoPrompt()
            }
        } else {
            androidx.activity.o.U(mActivity, binding.capturenewHeader, AppConstants.LabelKey.Capture_New.value)
            questionRenderer().defaultDisplayOnly = false
            questionRenderer().selectedValue = ""
            androidx.activity.o.U(mActivity, binding.pelrelinTxtPreviousform, AppConstants.LabelKey.Previous_Forms.value)

            // Falls back to the string resource when no Contact_Info label text is stored.
            if (androidx.activity.o.G(mActivity!!, AppConstants.LabelKey.Contact_Info.value).isEmpty()) {
                binding.pelrelinTxtContactInfo.text = resources.getString(com.talvatec.R.string.contactdetail_header)
            } else {
                androidx.activity.o.U(mActivity, binding.pelrelinTxtContactInfo, AppConstants.LabelKey.Contact_Info.value)
            }
            fetchQuestions()
        }

        // allowChangeContact gates both contact buttons. Add-more also needs a network connection.
        if (!UserSettingsDao.getUserSettings(AppUtils.getUserId()).allowChangeContact) {
            binding.run { pelrelinImgAddMoreContact.visibility = View.GONE; pelrelinImgAddContact.visibility = View.GONE }
        } else {
            binding.pelrelinImgAddMoreContact.visibility = if (AppUtils.isNetworkAvailable(mActivity)) View.VISIBLE else View.GONE
            binding.pelrelinImgAddContact.visibility = View.VISIBLE
        }
        // Display-only mode hides add-contact even when the settings allow it.
        if (defaultDisplayOnly) binding.pelrelinImgAddContact.visibility = View.GONE

        // Attachment mode locks the contact and establishment controls and removes the draft
        // button.
        if (attachmentsEnabled) {
            binding.pelrelinImgAddMoreContact.isEnabled = false
            binding.pelrelinImgAddContact.isEnabled = false
            binding.pelrelinImgChangeEstablishment.isEnabled = false
            binding.pelrelinBtndraft.visibility = View.GONE
        }

        checkLocationPermission()
        prepareDisplay()

        setOnClickAction(binding.pelrelinImgChangeEstablishment, r3.h0_2(this))
        setOnClickAction(binding.pelrelinImgAddMoreContact, r3.i0_2(this))
        setOnClickAction(binding.pelrelinImgAddContact, j0_2(this))
        setOnClickAction(binding.pelrelinBtndraft, k0_2(this))
        setOnClickAction(binding.pelrelinBtnSubmitNotify, r3.l0_2(this))
        setOnClickAction(binding.pelrelinBtnSubmitnotNotify, r3.m0_2(this))
        setOnClickAction(binding.pelrelinTxtPreviousform, n0_2(this))

        var showResendMail = false
        // The query is parameterised with the establishment id. Resend stays false when no row is
        // found or the query fails.
        if (establishmentId.isNotEmpty()) {
            val db = TalvaTecApp.database
            val query = "Select * from Establishment where EstablishmentId=?"
            Log.i("Query", query)
            val cursor = db?.rawQuery(query, arrayOf(establishmentId))
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // Either channel being allowed (a value above 0) is enough to show the
                    // submit-without-notify button.
                    showResendMail = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendEmail")) > 0
                    if (cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendSMS")) > 0) {
                        showResendMail = true
                    }
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                // The cursor is closed on every path, including after an SQLiteException.
                cursor?.close()
            }
        }

        // Submit-notify starts visible; the branches below hide it where it does not apply.
        binding.pelrelinBtnSubmitNotify.visibility = View.VISIBLE
        if (defaultDisplayOnly) {
            binding.pelrelinImgChangeEstablishment.visibility = View.GONE
            binding.pelrelinBtnSubmitnotNotify.visibility = View.GONE
            binding.run {
                pelrelinImgAddMoreContact.visibility = View.GONE
                pelrelinTxtContactInfo.text = "#$currentIndex"
            }
            // The "#<id>" header becomes "#OFFLINE" when any out record with the same answer
            // master id is still marked isOut.
            for (data in OutDataDao.getAllOutData()) {
                if (data.isOut && data.pelreLinAnswerMasterId == currentIndex) {
                    binding.pelrelinTxtContactInfo.text = "#OFFLINE"
                    binding.pelrelinTxtContactInfo.setTextColor(
                        e0.f_2.a(mActivity!!.resources, com.talvatec.R.color.color_text_black)
                    )
                }
            }
            binding.scrollView.setPadding(0, 0, 0, 0)
            binding.recyclerView.visibility = View.GONE
        } else {
            if (showResendMail) binding.pelrelinBtnSubmitnotNotify.visibility = View.VISIBLE
            else binding.pelrelinBtnSubmitnotNotify.visibility = View.GONE
            // Without a contact master id or an offline contact there is nobody to notify, so both
            // submit buttons and add-more are hidden.
            if (contactMasterId == 0 && isOfflineContact == 0) {
                binding.run {
                    pelrelinBtnSubmitNotify.visibility = View.GONE
                    pelrelinBtnSubmitnotNotify.visibility = View.GONE
                    pelrelinImgAddMoreContact.visibility = View.GONE
                }
            } else binding.pelrelinBtnSubmitNotify.visibility = View.VISIBLE
        }

        // Previous forms need the network, so the link is hidden offline.
        if (!AppUtils.isNetworkAvailable(mActivity)) binding.pelrelinTxtPreviousform.visibility = View.GONE

        binding.container.viewTreeObserver.addOnGlobalLayoutListener(r3.r_2(this))
    }

    /**
     * Only answers for repeat-group items inside repetitive groups are cached, and that happens
     * before the fill, default and refresh passes run.
     */
    fun prepareRepetitiveQuestions() {
        for (model in mListQuestions) {
            if (!model.groupQuestions.isNullOrEmpty() && model.isRepetitive) {
                for (j in model.groupQuestions!!.indices) {
                    val groupModel: GroupQuestionModel = model.groupQuestions!![j]
                    if (groupModel.questions != null && groupModel.questions!!.isNotEmpty()) {
                        for (item in model.groupQuestions!![j].questions!!) {
                            if (item.questionTypeId == AppConstants.REPEAT_GROUP_QUESTION_TYPE &&
                                (item.isRepetitiveGroupId > 0 || item.isRepetitive)
                            ) {
                                updateAnswerCache(item)
                            }
                        }
                    }
                }
            }
        }
        fillAnswers()
        applyDefaultDisplay()
        postGroupUpdatesFromR()
        postGroupUpdatesFromS()
        refreshAdapterItems()
    }

    /**
     * draftMode is stored as given; the other flags are derived from the screen state.
     */
    fun buildOfflineCapture(draftMode: Int): ModelOfflineCapture {
        val formattedDate = AppUtils.getCurrentDateTime()
        val capture = ModelOfflineCapture().apply {
            userId = AppUtils.getUserId()
            activityId = this@PelreLinFragment.activityId
            // A cancelled capture is never a draft; otherwise it is a draft only when neither
            // auto-save nor submit-without-notify is set.
            isDraft = if (isCancelled) 0 else if (!autoSaveEnabled && !submitWithoutNotify) AppConstants.FLAG_YES else 0
            isofflineContact = this@PelreLinFragment.isOfflineContact
            pelreLinId = this@PelreLinFragment.pelreLinId
            // establishmentId must hold digits here, because toInt throws on anything else.
            establishmentId = this@PelreLinFragment.establishmentId.toInt()
            isGroup = if (contactMode) AppConstants.FLAG_YES else 0
            isSubmitNotify = if (autoSaveEnabled) AppConstants.FLAG_YES else 0
            isAfterAddMore = 0
            isFromIn = if (defaultDisplayOnly) AppConstants.FLAG_YES else 0
            establishmentInId = this@PelreLinFragment.establishmentId.toInt()

            // nextInt(999999) yields 0..999998, zero-padded to six digits, so 42 becomes "000042";
            // a value that starts with "0" is drawn once more.
            var randomId = String.format("%06d", Random().nextInt(999999))
            if (randomId.startsWith("0")) randomId = String.format("%06d", Random().nextInt(999999))

            // The shared report id is carried only when this screen was opened with one or report
            // mode is on; otherwise it is 0.
            this.reportId = if (hasReportId || AppConstants.reportMode) AppConstants.INTENT_REPORTID else 0
            rRules = baseUrl
            // Both dates share the same detail suffix, separated by a space.
            startDate = "${this@PelreLinFragment.startDate} $currentDetail"
            endDate = "${this@PelreLinFragment.endDate} $currentDetail"
            removedOnlineId = fileName
            removedOfflineId = fileName
            mobileDate = formattedDate
            groupFieldJson = groupFieldJsonValue
            mobiAnswerMasterId = currentIndex.toString()
            mobiAnswerChildId = answerChildId
            mobCaptureDate = formattedDate
            // Without a stored location, the coordinates fall back to "0.0".
            latitude = AppUtils.getPreference(mActivity!!, AppConstants.PREF_LATITUDE, "0.0") as String
            longitude = AppUtils.getPreference(mActivity!!, AppConstants.PREF_LONGITUDE, "0.0") as String
            contactMasterId = this@PelreLinFragment.contactMasterId.toString()

            val statusTime = statusTimeInital
            // Normalises the flag to "0" or "1": null, empty and "0" give "0", and any other value
            // gives "1".
            if (statusTime.isNullOrEmpty() || statusTimeInital == "0") statusTimeInital = "0"
            else statusTimeInital = "1"

            // The random id is used only for a new capture, where currentIndex was 0 and the
            // master id came out as "0".
            if (mobiAnswerMasterId == "0") mobiAnswerMasterId = randomId
            this.draftMode = draftMode
        }
        return capture
    }

}
