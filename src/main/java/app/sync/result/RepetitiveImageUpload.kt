/*
 * Compresses one image on the IO dispatcher, wraps it as a multipart part, appends it to results
 * and then hands the list to SyncActivity.uploadRepetitiveFile.
 */
package app.sync.result

import app.constants.AppUtils

import com.app.magnitudegoldkotlin.ui.sync.SyncActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

suspend fun repetitiveImageUpload(
    activity: SyncActivity,
    results: ArrayList<MultipartBody.Part>?,
    key: String,
    index: Int,
    file: File,
    names: ArrayList<String>
) {
    // Compress and attach the image off the main thread, then upload
    val compressed = CoroutineScope(Dispatchers.IO).async {
        val compressedFile = AppUtils.compressImageFile(
            activity,
            file
        )
        // If compression returns null, the original file is attached instead.
        val uploadFile = compressedFile ?: file
        val body = uploadFile.asRequestBody(activity.multipartType)
        // Needs at least three names; for names [a, b, c] and index 0, the key is c_a_b_1.
        val attachmentKey =
            names[2] + "_" + names[0] + "_" + names[1] + "_" + (index + 1)
        val fileAttachment = MultipartBody.Part.createFormData(
            attachmentKey,
            uploadFile.name,
            body
        )
        results?.add(fileAttachment)
    }
    // Waiting here puts the part into results before the upload starts; a null results list drops
    // the part, but the upload is still called.
    compressed.await()
    SyncActivity.uploadRepetitiveFile(activity, results, key, index)
}
