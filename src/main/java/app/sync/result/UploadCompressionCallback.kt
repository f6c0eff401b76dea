/*
 * Handles video compression callbacks like SyncCompressionCallback, but builds a longer key from
 * names[2], names[0], names[1] and the one-based index, and sends results through
 * SyncActivity.uploadRepetitiveFile. Failure shows the not-supported message without uploading,
 * while start, progress and cancel only log under the VideoCompressing tag.
 */
package app.sync.result

import android.util.Log

import com.app.magnitudegoldkotlin.ui.sync.SyncActivity

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import com.abedelazizshe.lightcompressorlibrary.CompressionListener

import java.io.File

class UploadCompressionCallback(
    val activity: SyncActivity,
    val names: ArrayList<String>,
    val index: Int,
    val results: ArrayList<MultipartBody.Part>?,
    val key: String
) : CompressionListener {
    override fun onStart(videoIndex: Int) {
        Log.d("VideoCompressing", "onStart")
    }

    override fun onSuccess(videoIndex: Int, size: Long, path: String?) {
        Log.d("VideoCompressing", "onSuccess")
        val file: File? = if(path != null) File(path) else null
        val body = if(file != null) file.asRequestBody(activity.multipartType) else null
        // For names [a, b, c] and index 1, the key is c_a_b_2.
        val attachmentKey =
            names[2] + "_" + names[0] + "_" + names[1] + "_" + (index + 1)
        val fileAttachment = MultipartBody.Part.createFormData(
            attachmentKey,
            file?.name,
            body!!
        )
        results?.add(fileAttachment)
        SyncActivity.uploadRepetitiveFile(activity, results, key, index)
    }

    override fun onFailure(videoIndex: Int, error: String) {
        Log.d("VideoCompressing", "Fail")
        activity.showFileNotSupported()
    }

    override fun onProgress(position: Int, percent: Float) {
        Log.d("VideoCompressing", "onProgress Index = $position, Percent = $percent")
    }

    override fun onCancelled(videoIndex: Int) {
        Log.d("VideoCompressing", "Cancel")
    }
}
