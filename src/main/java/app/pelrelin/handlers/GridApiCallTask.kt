/*
 * Uploads a captured image together with an existing image part to a grid-comparison endpoint. On
 * success it records the returned output image URL as the answer of the fragment's attached
 * question. execute() loads the image file on the caller's dispatcher, then switches to Main to
 * build the multipart part and enqueue the Retrofit call. The callbacks work on shared state:
 * AppUtils.mediaByQuestion, the fragment's question and the dialog passed in. The dialog is
 * dismissed on success, on an HTTP error, and on a failure that carries a message.
 */
package app.pelrelin.handlers

import android.app.Dialog
import android.util.Log
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.network.TrustAllApiClient
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.ResponseModelMissingObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * resultHolder receives the built base_image part so the caller can reuse it. imagePart must be
 * non-null, or the call throws before it is sent. position is compared with the attached
 * question's questionId.
 */
class GridApiCallTask(
    private val fragment: PelreLinFragment,
    private val imagePath: String,
    private val resultHolder: ObjectRef<MultipartBody.Part?>,
    private val imagePart: MultipartBody.Part?,
    private val dialog: Dialog,
    private val position: Int
) {

    /**
     * Must be called from a coroutine. Any exception before the request is enqueued is only
     * printed, and the dialog stays open.
     */
    suspend fun execute() {
        try {
            val captureImage = PelreLinFragment.imageFileFromPath(fragment, imagePath)
            withContext(Dispatchers.Main) {
                val imagebody = captureImage.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // The captured file is sent as image/jpeg under the form field "base_image", using
                // its file name.
                resultHolder.element = MultipartBody.Part.createFormData("base_image", captureImage.name, imagebody)

                // The two text fields are sent as plain request bodies using the fragment's text
                // media type.
                TrustAllApiClient.api.compareGridImage(
                    resultHolder.element!!,
                    imagePart!!,
                    "3".toRequestBody(fragment.textMediaType),
                    "5".toRequestBody(fragment.textMediaType)
                ).enqueue(object : Callback<ResponseModelMissingObject> {

                    // The progress indicator is dismissed whenever an activity exists. The alert
                    // and the dialog dismissal happen only when the throwable has a message, so a
                    // message-less failure leaves the dialog showing.
                    override fun onFailure(call: Call<ResponseModelMissingObject>, t: Throwable) {

                        if (fragment.mActivity != null) {
                            ProgressDialogManager.instance?.dismissProgress(fragment.mActivity!!)
                        }
                        if (t.message != null) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                fragment.mActivity!!,
                                null,
                                fragment.mActivity!!.resources.getString(R.string.app_name),
                                t.message!!,
                                false
                            )
                            dialog.dismiss()
                        }
                    }

                    override fun onResponse(
                        call: Call<ResponseModelMissingObject>,
                        responseAPI: Response<ResponseModelMissingObject>
                    ) {
                        if (responseAPI.isSuccessful) {
                            // A successful response with an empty body does nothing, and the
                            // dialog is not dismissed.
                            responseAPI.body()?.let {
                                // The result path is relative and is joined to the base URL.
                                val urlText = AppConstants.baseUrl + it.compareImageGridResult.output_image_path

                                Log.d("OkHttpClient: -->:", urlText)
                                val question = fragment.mAttachQuestionModel
                                // Media for the question is updated only when position matches its
                                // questionId.
                                if (position == question.questionId) {
                                    val questionKey = AppUtils.buildQuestionKey(question)
                                    val temp = ArrayList<MediaModel>()
                                    // An existing media list for this key is emptied so that it
                                    // holds exactly one entry, the new result.
                                    if (AppUtils.mediaByQuestion.containsKey(questionKey)) {
                                        val model = MediaModel()
                                        model.id = questionKey
                                        model.url = urlText

                                        // uploadedUrl is the last path segment; for example,
                                        // ".../grid/out.jpg" gives "out.jpg".
                                        val spiltUrl = model.url.split("/") as ArrayList
                                        model.uploadedUrl = spiltUrl[spiltUrl.size - 1]
                                        model.isUploaded = false

                                        AppUtils.mediaByQuestion.getValue(questionKey).clear()
                                        AppUtils.mediaByQuestion.getValue(questionKey).add(model)
                                    } else {
                                        val model = MediaModel()
                                        model.id = questionKey
                                        model.url = urlText
                                        val spiltUrl = model.url.split("/") as ArrayList
                                        model.uploadedUrl = spiltUrl[spiltUrl.size - 1]
                                        model.isUploaded = false
                                        temp!!.add(model)

                                        AppUtils.mediaByQuestion.put(questionKey, temp)
                                    }
                                }
                                // The answer is set and the question refreshed even when position
                                // did not match and media was left unchanged.
                                question!!.answer = urlText!!
                                fragment.updateQuestion(question)
                                dialog.dismiss()
                            }
                        } else {
                            if (fragment.mActivity != null) {
                                ProgressDialogManager.instance?.dismissProgress(fragment.mActivity!!)
                                AppUtils.showAlert(
                                    AppConstants.digitThree,
                                    fragment.mActivity!!,
                                    null,
                                    fragment.mActivity!!.resources.getString(R.string.app_name),
                                    responseAPI.message(),
                                    false
                                )
                            }
                            dialog.dismiss()
                        }
                    }
                })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
