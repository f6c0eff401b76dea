/*
 * Compresses one image and appends it to compressedFiles as a multipart part. The part name joins
 * paths[2], paths[0], paths[1] and the one-based index, so paths a, b, c with index 0 give
 * c_a_b_1.
 */
package app.draft

import app.constants.AppUtils
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun DraftFragment.RepetitiveImageUploadJob(
    paths: ArrayList<String>,
    index: Int,
    compressedFiles: ArrayList<MultipartBody.Part>?,
    imageFile: File
) {
    val compressedImage = captureActivity?.let { AppUtils.compressImageFile(it, imageFile) }
    val imageReq = compressedImage?.asRequestBody(multipartMediaType)
    val ts = paths[2] + '_' + paths[0] + '_' + paths[1] + '_' + (index + 1)
    val multipartFile = MultipartBody.Part.createFormData(ts, compressedImage?.name, imageReq!!)
    compressedFiles?.add(multipartFile)
}
