package com.app.magnitudegoldkotlin.ui.pelrelin

import app.db.ContactDbHelper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.PelreLinResponseModel
import com.microsoft.identity.common.java.util.h_2

import constants.CM
import app.constants.BaseBindingFragment
import app.constants.AppConstants
import app.constants.ProgressDialogManager
import java.util.Timer

import app.network.RetrofitProvider

import databinding.BottomSheetHeavyFormDialogBinding
import databinding.BottomSheetSettingSheetBinding
import databinding.FormdetailslistBottomSheetDialogBinding

import handlers.SeenClientViewModel

import app.question.callbacks.OptionViewBinder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import permissions.PermissionRequester

import app.activitylist.MainViewModel

/**
 * Loads the questions for a seen client, choosing contact or group contact questions, and handles
 * heavy-form, copied-data and location prompts.
 */
class PelreLinFragment : BaseBindingFragment<FormdetailslistBottomSheetDialogBinding>(),
    OptionViewBinder, PermissionRequester.PermissionCallbacks {

    private var activityId = 0
    private var pelreLinId = 0
    private var isSeen = false
    private var isOpen = false
    private var isFlagD = false
    private var contactMode: Boolean = false
    private var contactMasterId = 0
    private var establishmentId = "0"
    private var selectedId = 0
    private var outData: ArrayList<OutDataModel> = ArrayList()
    private var selectedIds: ArrayList<Int> = ArrayList()
    private var questions: ArrayList<QuestionModel>? = ArrayList()
    private var currentQuestion: QuestionModel? = null
    /**
     * A Timer starts its own background thread as soon as it is created, which here is when the
     * fragment is constructed.
     */
    private var timestamp: Long = 0
    private var contactQuestions: ArrayList<QuestionModel>? = ArrayList()
    private lateinit var presenter: SeenClientViewModel
    private var answerChildId: String? = ""
    private var isEditAnswer: Boolean = false
    private var answerByQuestionId = HashMap<Int, String>()
    private var address: String? = ""
    private var mActivity: Activity? = null
    private var progressBar: ProgressBar? = null
    private var mainViewModel: MainViewModel? = null
    private val timer = Timer()

    private var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>>? = LinkedHashMap()


    private var isTraverseBack: Boolean = false

    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var attachmentLauncher: ActivityResultLauncher<Intent>
    private lateinit var documentLauncher: ActivityResultLauncher<Intent>
    private lateinit var audioLauncher: ActivityResultLauncher<Intent>


    /**
     * Fetch questions with respect to client id
     */
    private fun fetchQuestions() {
        // The fetch runs only with a network and when neither isSeen nor isOpen is set. Otherwise
        // pending attachments are discarded and a snackbar is shown.
        if (CM.isNetworkAvailable(mActivity) && !isSeen && !isOpen) {
            mActivity?.let {
                // The shared ProgressDialogManager is created lazily on first use. Every show and
                // dismiss below repeats this check.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.showProgress(it)
            }
            val apiService = RetrofitProvider.instance?.api
            val call = apiService?.getQuestionsByPelreLinId(
                CM.getUserId(),
                activityId,
                pelreLinId,
                AppConstants.currentPageIndex,
                contactMasterId,
                contactMode,
                if (establishmentId.isNotEmpty()) establishmentId.toInt() else 0
            )
            call?.enqueue(object : Callback<List<PelreLinResponseModel>> {
                override fun onResponse(
                    call: Call<List<PelreLinResponseModel>>,
                    response: Response<List<PelreLinResponseModel>>
                ) {
                    if (response.isSuccessful) {
                        val contactList =
                            ContactDbHelper.getContactDetailsListInDetail(contactMasterId)
                        isFlagD = h_2.D(establishmentId)


                        // contactMode always takes the group contact info as it arrives from the
                        // server, even when it is null or empty.
                        if (contactMode) {
                            // Every response branch relies on a non-null body with at least one
                            // element; otherwise the !! or the [0] index throws inside the
                            // callback.
                            contactQuestions = response.body()!![0].contactGroupInfo

                            setupViewPages()

                        } else {
                            // The first entry of the locally stored contact details is compared
                            // with the signed-in user's email. Group info is preferred, when
                            // present, only if the contact is someone other than the user.
                            if (isFlagD && contactList.isNotEmpty()) {
                                if (contactList[0] != CM.getUserEmail()) {
                                    if (response.body()!![0].contactGroupInfo != null && response.body()!![0].contactGroupInfo.isNotEmpty()) {
                                        contactQuestions = response.body()!![0].contactGroupInfo
                                        setupViewPages()
                                    } else {
                                        contactQuestions = response.body()!![0].contactInfo
                                        setupViewPages()
                                    }
                                } else {
                                    contactQuestions = response.body()!![0].contactInfo

                                    setupViewPages()
                                }

                            } else {
                                // Within this else, contactMode is already false, so this reduces
                                // to isFlagD. It is reached when isFlagD holds but no local
                                // contact details exist.
                                if (isFlagD && !contactMode) {
                                    if (response.body()!![0].contactGroupInfo != null && response.body()!![0].contactGroupInfo.isNotEmpty()) {
                                        contactQuestions = response.body()!![0].contactGroupInfo

                                        setupViewPages()
                                    } else {
                                        contactQuestions = response.body()!![0].contactInfo

                                        setupViewPages()
                                    }

                                } else {
                                    contactQuestions = response.body()!![0].contactInfo

                                    setupViewPages()
                                }
                            }
                        }


                        // A heavy form stops here. The progress is dismissed and a sheet is shown
                        // instead of loading questions, outData or contact details.
                        val isHeavyForm = response.body()!![0].isHeavyForm
                        if (isHeavyForm) {
                            mActivity?.let {
                                if (ProgressDialogManager.instance == null) {
                                    ProgressDialogManager.instance = ProgressDialogManager()
                                }
                                ProgressDialogManager.instance?.dismissProgress(
                                    it
                                )
                            }
                            val bottomSheetDialog: BottomSheetDialog? = mActivity?.let {
                                BottomSheetDialog(
                                    it
                                )
                            }
                            val layoutViewBottomSheetDialogBinding: BottomSheetHeavyFormDialogBinding =
                                DataBindingUtil.inflate(
                                    LayoutInflater.from(mActivity),
                                    R.layout.bottom_sheet_heavy_form_dialog,
                                    null,
                                    false
                                )

                            bottomSheetDialog?.setContentView(layoutViewBottomSheetDialogBinding.root)
                            // Touching outside cannot dismiss the sheet, so one of its buttons
                            // must be used.
                            bottomSheetDialog?.setCanceledOnTouchOutside(false)

                            layoutViewBottomSheetDialogBinding.tvTryAgain.setOnClickListener {
                                // Dismiss the current Bottom Sheet Dialog
                                bottomSheetDialog?.dismiss()


                            }
                            layoutViewBottomSheetDialogBinding.tvCancel.setOnClickListener {
                                // Dismiss the current Bottom Sheet Dialog
                                bottomSheetDialog?.dismiss()


                                val settingDialog: BottomSheetDialog? = mActivity?.let {
                                    BottomSheetDialog(
                                        it
                                    )
                                }
                                val layoutViewBottomSheetSettingDialogBinding: BottomSheetSettingSheetBinding =
                                    DataBindingUtil.inflate(
                                        LayoutInflater.from(mActivity),
                                        R.layout.bottom_sheet_setting_sheet,
                                        null,
                                        false
                                    )

                                settingDialog?.setContentView(layoutViewBottomSheetSettingDialogBinding.root)
                                settingDialog?.setCanceledOnTouchOutside(false)

                                layoutViewBottomSheetSettingDialogBinding.clTryAgain.setOnClickListener {
                                    settingDialog?.dismiss()
                                }
                                layoutViewBottomSheetSettingDialogBinding.tvSettings.setOnClickListener {
                                    val intent =
                                        Intent().apply {
                                            action =
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            data = Uri.parse(
                                                "package:${mActivity?.packageName}"
                                            )
                                        }
                                    settingDialog?.dismiss()
                                    // The app-details settings screen is launched through
                                    // attachmentLauncher, so its result arrives in that launcher's
                                    // callback.
                                    attachmentLauncher.launch(intent)
                                }

                                settingDialog?.show()

                            }
                            layoutViewBottomSheetDialogBinding.tvClose.setOnClickListener {
                                // Dismiss the current Bottom Sheet Dialog
                                bottomSheetDialog?.dismiss()
                            }



                            bottomSheetDialog?.show()
                        } else {
                            // outData is replaced only by a non-empty list, so an empty response
                            // keeps the previous entries.
                            if (response.body()!![0].outData != null && response.body()!![0].outData.isNotEmpty() && response.body()!![0].outData.size > 0) {
                                outData = response.body()!![0].outData
                            }


                            // Questions already held are kept on a refetch. Only an empty or null
                            // list is replaced from the response.
                            if (questions == null || questions!!.isEmpty()) {
                                questions = response.body()!![0].questions
                            }
                            val copiedCaptureData = response.body()!![0].copiedCaptureData
                            val copiedRepetitiveData = response.body()!![0].copiedRepetitiveDetails


                            // Group contact details are applied before either adapter path runs.
                            applyContactDetails(getGroupList = response.body()!![0].groupContactDetails)

                            // Copied capture data is applied only past the first page, outside
                            // selection mode, and when there is something to copy. Otherwise the
                            // adapter is filled straight from the fetched questions.
                            if (AppConstants.currentPageIndex == 0 || copiedCaptureData == null || copiedCaptureData.isEmpty() || AppConstants.isSelectionMode) {
                                setPelreLinAdapterData()
                                mActivity?.let {
                                    if (ProgressDialogManager.instance == null) {
                                        ProgressDialogManager.instance = ProgressDialogManager()
                                    }
                                    ProgressDialogManager.instance?.dismissProgress(
                                        it
                                    )
                                }
                            } else {
                                // Repetitive groups are duplicated before the copied data is
                                // applied, so that the copied values have group instances to land
                                // in.
                                duplicateRepetitiveGroups(copiedRepetitiveData)
                                applyRepetitiveData(copiedCaptureData, copiedRepetitiveData)
                            }

                            // The label is shown only when outData holds entries, including ones
                            // kept from an earlier fetch.
                            if (outData.isEmpty()) {
                                binding.labelView.visibility = View.GONE
                            } else {
                                binding.labelView.visibility = View.VISIBLE

                            }
                        }
                    } else {
                        // A non-successful response is only logged. Nothing in this branch
                        // dismisses the progress shown above.
                        Log.e("API CALL", response.message())
                    }
                }

                override fun onFailure(call: Call<List<PelreLinResponseModel>>, t: Throwable) {
                    mActivity?.let {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.dismissProgress(it)
                    }
                }
            })
        } else {
            CM.attachmentMap.clear()
            showSnackBar(AppConstants.CHOICE_TWO)
        }

    }

    /**
     *   Get total uploads left
     **/
    private var loadingCount: Int = 0
    /**
     * Adds the number of attachments not yet uploaded to loadingCount without resetting it. For
     * example, lists holding 3 and 1 pending items add 4, and a second call adds 4 again.
     */
    private fun countPendingUploads() {
        // If media is there with any of questions then proceed
        for (i in 0 until CM.attachmentMap.size) {
            if (!CM.attachmentMap.isEmpty() && i < CM.attachmentMap.size) {
                // The map's values are indexed in its own iteration order, and the array is
                // rebuilt on each pass.
                val mediaList = CM.attachmentMap.values.toTypedArray()[i]
                // If list not empty then count the media not uploaded yet
                if (mediaList.isNotEmpty()) {
                    loadingCount += mediaList.filter { !it.isUploaded }.size
                }
            }
        }
    }

    /**
     * Check location is on or off
     */

    private fun checkLocationAndProceed() {
        // mActivity must be set. When it is null, the !! throws before any location check.
        if (CM.isLocationEnabled(mActivity!!)) {
            getLocation()
        } else {
            CM.showAlert(
                AppConstants.digitOne,
                mActivity!!,
                object : OptionViewBinder {
                    override fun bindOptions(
                        bottomSheetView: View,
                        tvCancel: AppCompatTextView?,
                        tvTryAgain: AppCompatTextView?
                    ) {
                        // Only a non-null cancel view triggers opening the location source
                        // settings. The result returns through attachmentLauncher.
                        if (tvCancel != null) {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            attachmentLauncher.launch(intent)
                        }
                    }
                },
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_turn_on_gps),
                false
            )
        }
    }

}
