/*
 * Retrofit callback for the first RON upload. On a 2xx response with network still present, it
 * builds an "inference_image" part from imagePath. It then launches GridApiCallTask on IO with the
 * fragment's original image path, a fresh empty Ref, that part, the dialog and kind. On failure,
 * or on a non-2xx response, it dismisses both the shared progress manager and the dialog and shows
 * an alert.
 */
package app.pelrelin.handlers

import android.app.Dialog
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import com.talvatec.data.ResponseModelRONLensAPI
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager

class RonApiCallback(
    private val kind: Int,
    private val dialog: Dialog,
    private val fragment: PelreLinFragment,
    private val imagePath: String,
    labels: ArrayList<String>,
) : Callback<ResponseModelRONLensAPI> {
    override fun onFailure(call: Call<ResponseModelRONLensAPI>, t: Throwable) {
        // The manager is created if absent so that dismissProgress always has an instance to call.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        val progressManager = ProgressDialogManager.instance
        progressManager!!.dismissProgress(fragment.mActivity!!)
        // When the throwable has no message, only the shared progress is dismissed; the dialog and
        // alert are skipped.
        if (t.message != null) {
            dialog.dismiss()
            AppUtils.showAlert(
                AppConstants.digitThree,
                fragment.mActivity!!,
                null,
                fragment.mActivity!!.resources.getString(R.string.app_name),
                t.message!!,
                false,
            )
        }
    }

    override fun onResponse(call: Call<ResponseModelRONLensAPI>, response: Response<ResponseModelRONLensAPI>) {
        if (response.isSuccessful) {
            val body = response.body()
            // Network is checked again before the second upload. When offline, only the alert is
            // shown and GridApiCallTask does not start.
            if (AppUtils.isNetworkAvailable(fragment.mActivity)) {
                val imageFile = File(imagePath)
                val resDrawableRawImage: RequestBody =
                    imageFile.asRequestBody(fragment.mediaType)
                val rawImageFile =
                    MultipartBody.Part.createFormData(
                        "inference_image",
                        imageFile.name,
                        resDrawableRawImage,
                    )
                val fileAttachment1: Ref.ObjectRef<MultipartBody.Part?> = Ref.ObjectRef()
                // The original path is taken from the fragment's attach model, while imagePath
                // from the constructor supplies the inference image.
                val originalImagePath = fragment.mAttachQuestionModel.originalImagePath

                CoroutineScope(Dispatchers.IO).launch {
                    // The task runs in a new IO scope that nothing keeps, so it is not tied to the
                    // fragment's lifecycle.
                    GridApiCallTask(fragment, originalImagePath, fileAttachment1, rawImageFile, dialog, kind).execute()
                }
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    fragment.mActivity!!,
                    null,
                    fragment.getResources().getString(R.string.app_name),
                    fragment.getResources().getString(R.string.msg_internet_unavailable_msg),
                    false,
                )
            }
        } else {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.dismissProgress(fragment.mActivity!!)
            dialog.dismiss()
            AppUtils.showAlert(
                AppConstants.digitThree,
                fragment.mActivity!!,
                null,
                fragment.mActivity!!.resources.getString(R.string.app_name),
                response.message().ifBlank { response.code().toString() },
                false,
            )
        }
    }
}
