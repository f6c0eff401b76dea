/*
 * Compresses one image and appends it to compressedFiles as a multipart part named paths[2] plus
 * the one-based index, so paths[2] of c with index 2 gives c_3.
 */
package app.draft

import app.constants.AppUtils
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun DraftFragment.SingleImageUploadJob(
    paths: ArrayList<String>,
    index: Int,
    compressedFiles: ArrayList<MultipartBody.Part>?,
    imageFile: File
) {
    val compressedImage = captureActivity?.let { AppUtils.compressImageFile(it, imageFile) }
    val imageReq = compressedImage?.asRequestBody(multipartMediaType)
    val ts = paths[2] + '_' + (index + 1)
    val multipartFile = MultipartBody.Part.createFormData(ts, compressedImage?.name, imageReq!!)
    compressedFiles?.add(multipartFile)

}
