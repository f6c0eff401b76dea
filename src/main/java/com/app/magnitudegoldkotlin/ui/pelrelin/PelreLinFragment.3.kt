package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.question.callbacks.OptionViewBinder
import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.FilterPanelBinding
import db.DatabaseHandler
import app.pelrelin.handlers.ContactInfoAdapter
import app.pelrelin.handlers.QuestionActionHandler2
import listeners.NoKeyboardTouchListener
import permissions.PermissionRequester
import app.activitylist.MainViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer

class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(),
    OptionViewBinder, PermissionRequester.PermissionCallback {
    var isCompleted: Boolean = false
    var isChanged: Boolean = false
    var progressBar: ProgressBar? = null
    private var timestamp: Long = 0
    var hasClientIdFilter: Boolean = false
    var viewModel: MainViewModel? = null
    lateinit var adapterSeenContactInfo: ContactInfoAdapter
    var mActivity: Activity? = null
    var contactQuestions: ArrayList<QuestionModel>? = null
    private var clearSignatures: Boolean = false
    lateinit var mAttachQuestionModel: QuestionModel
    var inputFile: NoKeyboardTouchListener? = null
    var copyReferenceId: Int = 0
    var contactMasterId: Int = 0
    var contactMode: Boolean = false
    var valueMap: LinkedHashMap<*, *>? = null
    var outDataList: ArrayList<OutDataModel> = ArrayList()
    private var establishmentId: String = "0"
    val timer: Timer
    var fileName: String? = null
    var address: String? = null
    var filePath: String? = null
    var title: String? = null
    var idNameMap: HashMap<Int, String>? = null
    var mediaMap: LinkedHashMap<String, ArrayList<MediaModel>>? = null
    val resultLauncher: ActivityResultLauncher<Intent>
    var fileNames: Array<String>? = null

    // Drops "null" entries from the comma separated answer of multi-value questions.
    private fun removeNullAnswer(model: QuestionModel) {
        if (model.questionTypeId == AppConstants.kindCodeMultiSelect || model.questionTypeId == AppConstants.kindCodeCheckbox
            || model.questionTypeId == AppConstants.kindCodeMultiDropdown || model.questionTypeId == AppConstants.kindCodeMultiPicklist
        ) {
            var answers = ArrayList<String>()
            if (!model.answer.isNullOrEmpty()) {
                val parts = model.answer.split(",")
                answers = ArrayList(parts.size)
                for (part in parts) {
                    answers.add(part.trim())
                }
            }
            if (answers.contains("null")) {
                answers.remove("null")
            }
            if (!model.answer.isNullOrEmpty()) {
                model.answer = answers.joinToString(",")
            } else {
                model.answer = ""
            }
        }
    }

    // Registers the files of attachment questions; with clearSignatures set they are also downloaded.
    private fun copyCapturedFiles(
        list: ArrayList<QuestionModel>?
    ) {
        if (!list.isNullOrEmpty()) {
            val size = list.size
            for (i2 in 0 until size) {
                if ((list[i2].questionTypeId != AppConstants.kindCode17 || !list[i2].isSignature || !clearSignatures) && list[i2].questionTypeId == AppConstants.kindCode17) {
                    if (!list[i2].detail.isNullOrEmpty()) {
                        if (list[i2].detail.contains(",", false)) {
                            for (str in list[i2].detail.split(",")) {
                                val str2 =
                                    mActivity?.getExternalFilesDir(null)
                                        ?.toString() + File.separator + AppConstants.downloadFolderName + File.separator + str.trim { it <= ' ' }
                                val str3 = (list[i2].url.trim()
                                        + str.trim { it <= ' ' })
                                val key = AppUtils.buildQuestionKey(list[i2])
                                if (clearSignatures) {
                                    AppUtils.addCapturedMedia(key, str2)
                                    downloadFile(str3, str2)
                                } else {
                                    AppUtils.addUploadedMedia(key, str3)
                                }
                            }
                        } else {
                            val str4 =
                                mActivity?.getExternalFilesDir(null)
                                    ?.toString() + File.separator + AppConstants.downloadFolderName + File.separator + list[i2].detail.trim()
                            val str5 = (list[i2].url.trim()
                                    + list[i2].detail.trim())
                            val key2 = AppUtils.buildQuestionKey(list[i2])
                            if (clearSignatures) {
                                AppUtils.addCapturedMedia(key2, str4)
                                downloadFile(str5, str4)
                            } else {
                                AppUtils.addUploadedMedia(key2, str5)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun downloadToTempFile(strUrl: String): File {
        val file = File.createTempFile("downloaded", ".jpg")
        val httpURLConnection = URL(strUrl).openConnection() as HttpURLConnection
        val input = httpURLConnection.inputStream
        input.use {
            FileOutputStream(file).use { outputStream ->
                input.copyTo(outputStream, 8192)
            }
        }
        return file
    }

    // Copies picked files into the app folder and attaches them; files over the size limit raise an alert.
    private fun copyPickedFiles(resultUriList: List<Uri>) {
        val sizeCheck = AppUtils.getPreference(
            mActivity!!, AppConstants.PREF_FILESIZE,
            ""
        ) as String
        var showAlert = false
        for (item in resultUriList) {
            var size = 0L
            val uriName: String = if (item.scheme == "content") {
                val cursor = mActivity?.contentResolver?.query(item, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val name: String = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                        size = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)).toLong()
                        name
                    } else {
                        ""
                    }
                } finally {
                    cursor?.close()
                }
            } else {
                ""
            }
            var file: File? = null
            var filePath = ""
            var isWithinLimit = false

            try {
                filePath = (mActivity!!.getExternalFilesDir(null)?.toString()
                        + File.separator + mActivity!!.getString(R.string.app_folder) + File.separator + uriName)
                val baseDir = File(
                    mActivity!!.getExternalFilesDir(null)?.toString()
                            + File.separator + mActivity!!.getString(R.string.app_folder)
                ).canonicalFile
                file = File(filePath)
                if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
                    continue
                }
                if (size < sizeCheck.toLong()) {
                    isWithinLimit = true
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (isWithinLimit && file != null) {
                val inputStream =
                    mActivity?.contentResolver?.openInputStream(item)
                val out = FileOutputStream(file)
                AppUtils.copyStream(inputStream!!, out)
                setQuestionAnswer(
                    mAttachQuestionModel.questionId,
                    filePath
                )
            } else {
                showAlert = true
            }
        }
        // At least one file is larger than the server allows.
        if (showAlert) {
            AppUtils.showAlert(
                AppConstants.fileSizeAlertType,
                mActivity!!,
                null,
                mActivity!!.resources.getString(R.string.app_name),
                mActivity!!.resources.getString(R.string.msg_filesizeisbiggerthanserverallows),
                false
            )
        }
    }

    private fun setUpRecyclerView() {
        try {
            binding.recyclerView.visibility = View.VISIBLE
            if (contactQuestions.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                val establishmentListQuestion = QuestionModel()
                val pageType = AppConstants.PageType.Select_Establishment
                establishmentListQuestion.questionTitle =
                    androidx.activity.o.G(mActivity!!, pageType.value)
                // Falls back to the establishment label when no title was found.
                if (pageType.value == 8) {
                    if (establishmentListQuestion.questionTitle.isNullOrBlank()) {
                        establishmentListQuestion.questionTitle = resources.getString(R.string.label_establishment)
                    }
                }
                establishmentListQuestion.detail =
                    com.microsoft.identity.common.java.util.h_2.m(establishmentId)
                establishmentListQuestion.isDisplayInList = true
                contactQuestions!!.add(0, establishmentListQuestion)
                val displayList = ArrayList<QuestionModel>()
                val list =
                    DatabaseHandler.getContactDetailsListInDetail(contactMasterId)

                if (hasClientIdFilter && !contactMode) {
                    contactQuestions!!.forEach { question -> displayList.add(question) }
                } else if (!contactMode) {
                    if (hasClientIdFilter && (list[0] != AppUtils.getUserEmail())) {
                        displayList.addAll(contactQuestions!!)
                    } else {
                        contactQuestions!!.forEach { question -> if (question.isDisplayInList) displayList.add(question) }
                    }
                } else {
                    displayList.addAll(contactQuestions!!)
                }

                val currentActivity = mActivity
                adapterSeenContactInfo = ContactInfoAdapter(
                    currentActivity as FragmentActivity?, contactMode, displayList, hasClientIdFilter,
                    AppUtils.isNetworkAvailable(currentActivity)
                )
                binding.recyclerView.adapter = adapterSeenContactInfo

                adapterSeenContactInfo.listener = QuestionActionHandler2(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
