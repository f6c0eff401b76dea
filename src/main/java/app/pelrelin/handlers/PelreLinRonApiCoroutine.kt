/*
 * Uploads the original image to the RON endpoint. It resolves the image file in the caller's
 * context, then switches to Main to build the multipart request. The built part goes into the
 * shared Ref so the caller can read it back. The request carries fixed filename and project id
 * fields next to the attachments. The call is enqueued with a RonApiCallback that continues the
 * chain with count as its kind.
 */
package app.pelrelin.handlers

import android.app.Dialog
import android.util.Log
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.data.ResponseModelRONLensAPI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import app.network.TrustAllApiClient

suspend fun PelreLinRonApiCoroutine(
    fragment: PelreLinFragment,
    filePathName: String?,
    fileAttachment1: Ref.ObjectRef<MultipartBody.Part?>,
    attachList: ArrayList<MultipartBody.Part>,
    mProgressDialog: Dialog,
    count: Int,
    originalImagePath: String,
    labels: ArrayList<String>,
) {
        try {
            // getImageFile runs before the dispatcher switch, on whatever context the caller used.
            val originalImageFile = PelreLinFragment.getImageFile(fragment, filePathName)
            withContext(Dispatchers.Main) {
                val resDrawableAnnotateImage: RequestBody =
                    originalImageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // The part is written into the Ref rather than returned, so the caller sees the
                // same object that is sent.
                fileAttachment1.element =
                    MultipartBody.Part.createFormData(
                        "original_image",
                        originalImageFile.name,
                        resDrawableAnnotateImage,
                    )
                val filename =
                    "test".toRequestBody(fragment.mediaType)
                val ProjectIDPart =
                    "0".toRequestBody(fragment.mediaType)
                val apiResponse: Call<ResponseModelRONLensAPI> =
                    TrustAllApiClient.api.ronAPICall(
                        fileAttachment1.element!!,
                        attachList,
                        filename,
                        ProjectIDPart,
                    )
                // enqueue returns at once; the outcome reaches RonApiCallback later. The labels
                // list goes to the callback unchanged.
                apiResponse.enqueue(RonApiCallback(count, mProgressDialog, fragment, originalImagePath, labels))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Log.d("OkHttpClient: -->", "Issue in the downloading graphic image")
            }
        }
    }
