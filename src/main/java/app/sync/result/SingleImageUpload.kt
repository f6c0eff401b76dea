/*
 * Follows the same flow as repetitiveImageUpload, but with a shorter part key, and finishes
 * through SyncActivity.uploadFile.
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

suspend fun singleImageUpload(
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
        // Only names[2] and the one-based index are used: names[2] "photo" with index 2 gives
        // photo_3.
        val attachmentKey = names[2] + "_" + (index + 1)
        val fileAttachment = MultipartBody.Part.createFormData(
            attachmentKey,
            uploadFile.name,
            body
        )
        results?.add(fileAttachment)
    }
    // The await keeps uploadFile from running before the part has been added to results.
    compressed.await()
    SyncActivity.uploadFile(activity, results, key, index)
}
