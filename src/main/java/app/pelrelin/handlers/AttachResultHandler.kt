/*
 * Handles the results of the activities that PelreLinFragment launches. The constructor's type
 * code picks a branch: 0 for a captured picture or video, 1 for picked files, 2 for a returned
 * QuestionModel, 3 for a group or contact choice, and any other code for a form master/child
 * choice. Each branch reads the returned Intent and writes state back into the fragment, such as
 * currentFilePath, isMobiForm, masterId and contactId. It then calls the fragment's next step:
 * attachFile, addUploadedFile with onAnswerReady, or reloadData. resolveAttachmentPath builds the
 * copy target for picked files.
 */
package app.pelrelin.handlers

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.constants.AppConstants
import app.constants.AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.QuestionModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Every branch casts the callback value to ActivityResult, so this handler must only be registered
 * with a contract that produces ActivityResult; any other type fails the cast.
 */
class AttachResultHandler<T>(private val fragment: PelreLinFragment, private val type: Int) :
    ActivityResultCallback<T> {
    override fun onActivityResult(data_: T) {
        when (type) {
            0 -> {
                val fragment: PelreLinFragment = fragment
                // This branch checks only that data is non-null and does not look at resultCode.
                val result_: ActivityResult = data_ as ActivityResult
                val data: Intent? = result_.data
                lateinit var associatedQuestionIds: ArrayList<String>
                lateinit var questionId: String
                if (data != null) {
                    associatedQuestionIds = ArrayList()
                    if (!fragment.mAttachQuestionModel.associatedQuestionId.isNullOrEmpty()) {
                        // The comma-separated ids are split and trimmed, so "12, 15" becomes
                        // ["12", "15"]; an empty or null field leaves the list empty.
                        associatedQuestionIds = fragment.mAttachQuestionModel.associatedQuestionId
                            ?.split(",")?.map { it.trim() } as ArrayList<String>
                    }
                    // CameraActivity answers a picture with a file: URI and a video with its bare
                    // path; either way the file's path is what is attached and uploaded.
                    fragment.currentFilePath =
                        data.data?.path ?: data.data.toString()
                    // CameraActivity echoes the question id only with a video: a picture belongs to
                    // the question whose attachment dialog opened the camera.
                    questionId = fragment.mAttachQuestionModel.questionId.toString()
                    if (data.hasExtra(AppConstants.questionIdKey)) {
                        questionId = data.getIntExtra(AppConstants.questionIdKey, 0).toString()
                    }
                    var width = 0
                    var height = 0
                    // A missing Width or Height extra leaves that dimension at 0, and both are
                    // passed to createScaledBitmap below.
                    if (data.hasExtra("Width")) {
                        width = data.getIntExtra("Width", 0)
                    }
                    if (data.hasExtra("Height")) {
                        height = data.getIntExtra("Height", 0)
                    }
                    // Only a mobile form question flagged isRonAI goes through rescaling and the
                    // Ron upload; every other capture goes straight to attachFile at the end of
                    // this branch.
                    if (fragment.isMobiForm && fragment.mAttachQuestionModel.isRonAI) {
                        val dialog = Dialog(
                            fragment.mActivity!!, R.style.feedback_detail_dialog
                        )
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setGravity(Gravity.CENTER)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialog_feedback_detail)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)!!
                        val constraintLayout = dialog.findViewById<ConstraintLayout>(R.id.constraintLayout)!!
                        val tvQuestionText = dialog.findViewById<AppCompatTextView>(R.id.tv1)!!
                        val tv_Catagory = dialog.findViewById<AppCompatTextView>(R.id.tv2)!!
                        val tv_SubCatagory = dialog.findViewById<AppCompatTextView>(R.id.tv3)!!
                        val tv_Description = dialog.findViewById<AppCompatTextView>(R.id.tv4)!!
                        // The feedback layout is reused as a blocking screen: the close button,
                        // background and all text are hidden and only the animation shows. It
                        // cannot be cancelled, and it is handed to PelreLinRonApiCoroutine
                        // below.
                        btnClose.visibility = View.GONE
                        constraintLayout.background = null
                        tvQuestionText.visibility = View.GONE
                        tv_Catagory.visibility = View.GONE
                        tv_SubCatagory.visibility = View.GONE
                        tv_Description.visibility = View.GONE
                        val animationView = dialog.findViewById<LottieAnimationView>(
                            R.id.animation)!!
                        animationView.setAnimation(R.raw.ron_robot)
                        dialog.show()
                        // The file is decoded and scaled to the Width and Height extras with
                        // bilinear filtering.
                        val preparedBitmap: Bitmap? = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeFile(fragment.currentFilePath),
                            width,
                            height,
                            true
                        )
                        if (preparedBitmap != null) {
                            // The scaled image overwrites the captured file at the same path as
                            // JPEG at quality 100, so the file uploaded below holds the rescaled
                            // pixels.
                            val out = FileOutputStream(File(fragment.currentFilePath))
                            preparedBitmap.compress(Bitmap.CompressFormat.JPEG,
                                100,
                                out)
                            out.flush()
                            out.close()
                        }
                        if (AppUtils.isNetworkAvailable(fragment.mActivity)) {
                            val filePath = fragment.currentFilePath
                            // An empty reference that is handed to PelreLinRonApiCoroutine
                            // together with the parts; this handler never reads it.
                            val threadRon = Ref.ObjectRef<MultipartBody.Part?>()
                            // One multipart part carries the file under the form field
                            // "uploaded_image", using the file's own name and the fragment's
                            // mediaType.
                            val photoBodies = ArrayList<MultipartBody.Part>().apply {
                                val file = File(filePath)
                                add(
                                    MultipartBody.Part.createFormData(
                                        "uploaded_image",
                                        file.name,
                                        file.asRequestBody(fragment.mediaType)
                                    )
                                )
                            }
                            val originalImagePath = fragment.mAttachQuestionModel.originalImagePath
                            // Without an original image path nothing is uploaded or attached; the
                            // dialog is only dismissed.
                            if (!originalImagePath.isNullOrEmpty()) {
                                // The call runs on the IO dispatcher in a new scope that is not
                                // tied to the fragment. On this path the handler does not dismiss
                                // the dialog itself; the dialog is passed along with the question
                                // id and the associated ids.
                                CoroutineScope(Dispatchers.IO).launch {
                                    PelreLinRonApiCoroutine(fragment,
                                        originalImagePath,
                                        threadRon,
                                        photoBodies,
                                        dialog,
                                        questionId.toInt(),
                                        filePath,
                                        associatedQuestionIds)
                                }
                            } else {
                                dialog.dismiss()
                            }
                        } else {
                            // With no network, the blocking dialog is dismissed before the alert
                            // is shown, and the capture is neither uploaded nor attached.
                            dialog.dismiss()
                            AppUtils.showAlert(AppConstants.digitThree,
                                fragment.mActivity!!,
                                null,
                                fragment.resources.getString(R.string.app_name),
                                fragment.resources.getString(R.string.msg_internet_unavailable_msg),
                                false)
                        }
                    } else {
                        fragment.attachFile(questionId.toInt(), fragment.currentFilePath)
                    }
                }
            }
            1 -> {
                val fragment: PelreLinFragment = fragment
                val resultData: ActivityResult = data_ as ActivityResult
                val data: Intent? = resultData.data
                val activity = fragment.mActivity
                // Every file-picker path needs a live activity, RESULT_OK and a non-null Intent;
                // otherwise the result is ignored.
                if (activity != null && resultData.resultCode == RESULT_OK && data != null) {
                    // A non-empty clipData means a multi-selection. Otherwise the single URI in
                    // data.data is used.
                    if (data.clipData != null && data.clipData!!.itemCount > 0) {
                        // The size limit is stored as a string preference and parsed with toLong
                        // where sizes are compared.
                        val mFileSizePref = AppUtils.getPreference(
                            fragment.mActivity!!,
                            AppConstants.prefFileSize,
                            ""
                        ) as String
                        data.clipData?.let { clipData ->
                            if (fragment.hasMultipleAttachments && clipData.itemCount > AppConstants.maxListLimit || !fragment.hasMultipleAttachments && clipData.itemCount > AppConstants.defaultListLimit) {
                                AppUtils.showAlert(AppConstants.digitThree,
                                    activity,
                                    null,
                                    activity.resources.getString(R.string.app_name),
                                    activity.resources.getString(R.string.msg_validatenoofAttachment,
                                        if (fragment.hasMultipleAttachments) AppConstants.maxListLimit else AppConstants.defaultListLimit),
                                    false)
                                // This returns from onActivityResult, so no file of an oversized
                                // selection is copied.
                                return
                            }
                            for (i in 0 until clipData.itemCount) {
                                val currentUri = clipData.getItemAt(i).uri
                                // Each picked URI is queried for its display name and size. If the
                                // cursor is null or empty, the name stays "" and the size stays 0.
                                val cursor = activity.contentResolver.query(currentUri,
                                    null,
                                    null,
                                    null,
                                    null)
                                var mFileName = ""
                                var mFileSizeOne = 0L
                                try {
                                    if (cursor != null && cursor.moveToFirst()) {
                                        mFileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                                        // The size column is read as a string and parsed; a null
                                        // value counts as 0 bytes.
                                        mFileSizeOne = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))?.toLong() ?: 0L
                                    }
                                } finally {
                                    cursor?.close()
                                }
                                var mFile: File? = null
                                var mFullPath = ""
                                var isFileSizeAllowed = false
                                try {
                                    // The copy target is <external files
                                    // dir>/<app_folder>/<display name>. A name that resolves
                                    // outside that folder throws IOException, which the catch
                                    // below turns into a rejected file.
                                    mFullPath = resolveAttachmentPath(fragment.mActivity!!.getExternalFilesDir(null)
                                        .toString() + File.separator + fragment.mActivity!!.getString(R.string.app_folder), mFileName)
                                    mFile = File(mFullPath)
                                    // The comparison is strict: with a limit of "1048576", a file
                                    // of exactly 1048576 bytes is rejected.
                                    isFileSizeAllowed = mFileSizeOne < mFileSizePref.toLong()
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                    isFileSizeAllowed = false
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    isFileSizeAllowed = false
                                }
                                // currentFilePath is updated before the size check, so it also
                                // holds the target path of a rejected file.
                                fragment.currentFilePath = mFullPath
                                if (isFileSizeAllowed && mFile != null) {
                                    val moInputStream = fragment.mActivity!!.contentResolver.openInputStream(currentUri)
                                    val outputStream = FileOutputStream(mFile)
                                    AppUtils.copyStream(moInputStream!!, outputStream)
                                    // Accepted files are copied and then registered one by one;
                                    // onAnswerReady runs once, after the loop.
                                    fragment.addUploadedFile(fragment.mAttachQuestionModel.questionId, fragment.currentFilePath)
                                } else {
                                    AppUtils.showAlert(AppConstants.digitThree,
                                        fragment.mActivity!!,
                                        null,
                                        fragment.mActivity!!.resources.getString(R.string.app_name),
                                        fragment.mActivity!!.resources.getString(R.string.msg_filesizeisbiggerthanserverallows),
                                        false)
                                    // The first rejected file stops the loop. Files already added
                                    // stay added, onAnswerReady is still called, and the later
                                    // items are skipped.
                                    fragment.onAnswerReady(fragment.mAttachQuestionModel)
                                    return
                                }
                            }
                            fragment.onAnswerReady(fragment.mAttachQuestionModel)
                        }
                    } else {
                        val mFileSizePref = AppUtils.getPreference(
                            fragment.mActivity!!,
                            AppConstants.prefFileSize,
                            ""
                        ) as String
                        var mFileSizeOne = 0L
                        var mFileName = ""
                        // Only content URIs are queried. For any other scheme the name and size
                        // keep their defaults.
                        if (data.scheme == "content") {
                            val mCursor = fragment.mActivity!!.contentResolver.query(data.data!!,
                                null,
                                null,
                                null,
                                null)
                            try {
                                if (mCursor != null && mCursor.moveToFirst()) {
                                    mFileName = mCursor.getString(mCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                                    mFileSizeOne = mCursor.getString(mCursor.getColumnIndexOrThrow(OpenableColumns.SIZE))?.toLong() ?: 0L
                                }
                            } finally {
                                mCursor?.close()
                            }
                        }
                        var mFile: File? = null
                        var mFullPath = ""
                        var isFileSizeAllowed = false
                        try {
                            mFullPath = resolveAttachmentPath(
                                fragment.mActivity!!.getExternalFilesDir(null)
                                    .toString() + File.separator + fragment.mActivity!!.getString(R.string.app_folder), mFileName)
                            mFile = File(mFullPath)
                            isFileSizeAllowed = mFileSizeOne < mFileSizePref.toLong()
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            isFileSizeAllowed = false
                        } catch (e: IOException) {
                            e.printStackTrace()
                            isFileSizeAllowed = false
                        }
                        fragment.currentFilePath = mFullPath
                        if (isFileSizeAllowed && mFile != null) {
                            val moInputStream = fragment.mActivity!!.contentResolver.openInputStream(data.data!!)
                            val outputStream = FileOutputStream(mFile)
                            AppUtils.copyStream(moInputStream!!, outputStream)
                            // A single pick goes through attachFile, unlike the multi-pick path,
                            // which uses addUploadedFile followed by onAnswerReady.
                            fragment.attachFile(fragment.mAttachQuestionModel.questionId,
                                fragment.currentFilePath)
                        } else {
                            AppUtils.showAlert(AppConstants.digitThree,
                                fragment.mActivity!!,
                                null,
                                fragment.mActivity!!.resources.getString(R.string.app_name),
                                fragment.mActivity!!.resources.getString(R.string.msg_filesizeisbiggerthanserverallows),
                                false)
                        }
                    }
                }
            }
            2 -> {
                val fragment: PelreLinFragment = fragment
                val result_: ActivityResult = data_ as ActivityResult
                val data: Intent? = result_.data
                if (result_.resultCode == RESULT_OK && data != null) {
                    // The returned question arrives as JSON in the questionModelKey extra and is
                    // parsed with Gson.
                    val mModel: QuestionModel =
                        Gson().fromJson(data.getStringExtra(AppConstants.questionModelKey),
                            QuestionModel::class.java)
                    // A QR question that has options is accepted only if its trimmed answer equals
                    // some trimmed optionValue. For example, " A1 " matches an option "A1", while
                    // an unmatched scan shows a toast and drops the answer. A QR question without
                    // options, or a non-QR question, is always accepted.
                    if (mModel.isQRType) {
                        if (mModel.questionOptions.isNotEmpty()) {
                            val mCustomerList = mModel.questionOptions.filter {
                                (it.optionValue.trim() == mModel.answer.trim())
                            }
                            if (mCustomerList.isNotEmpty()) {
                                fragment.onAnswerReady(mModel)
                            } else {
                                Toast.makeText(fragment.mActivity,
                                    fragment.resources.getString(R.string.scan_qr_code_error),
                                    Toast.LENGTH_LONG).show()
                            }
                        } else {
                            fragment.onAnswerReady(mModel)
                        }
                    } else {
                        fragment.onAnswerReady(mModel)
                    }
                }
            }
            3 -> {
                val fragment: PelreLinFragment = fragment
                val result_: ActivityResult = data_ as ActivityResult
                val data: Intent? = result_.data
                if (result_.resultCode == RESULT_OK) {
                    if (data != null) {
                        // The group flag, contact id and group fields JSON are stored before
                        // reloadData, so the reload works from the new selection.
                        fragment.isFromGroup = data.getBooleanExtra(AppConstants.intentIsFromGroup, false)
                        fragment.contactId = data.getIntExtra(AppConstants.intentContactId, 0)
                        fragment.groupFieldsJson = data.getStringExtra(AppConstants.groupFieldsJsonKey)!!

                        fragment.reloadData()

                    }
                }
            }
            else -> {
                val fragment: PelreLinFragment = fragment
                val result_: ActivityResult = data_ as ActivityResult
                val data: Intent? = result_.data
                if (result_.resultCode == RESULT_OK && data != null) {
                    // The form type, master id and child id are set first, then reloadData runs
                    // with them.
                    fragment.isMobiForm = data.getBooleanExtra(AppConstants.isMobiFormKey, false)
                    fragment.masterId = data.getIntExtra(AppConstants.lgPelreLinAnswerMasterIdKey, 0)
                    fragment.childId = data.getStringExtra(AppConstants.lgPelreLinAnswerChildIdKey)!!

                    fragment.reloadData()

                }
            }
        }
    }

    /**
     * Checks that fileName stays inside folder. Both paths are canonicalized, and the target must
     * begin with the folder's canonical path plus a separator. For example, folder "/x/app" with
     * name "../other.pdf" resolves to "/x/other.pdf" and throws IOException. A passing name is
     * returned as the plain concatenation folder/fileName, not the canonical form.
     */
    @Throws(IOException::class)
    private fun resolveAttachmentPath(folder: String, fileName: String): String {
        val target = File(folder, fileName)
        if (!target.canonicalPath.startsWith(File(folder).canonicalPath + File.separator)) {
            throw IOException("Invalid attachment name: $fileName")
        }
        return folder + File.separator + fileName
    }
}
