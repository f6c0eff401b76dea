/*
 * Receives video compression callbacks for one attachment. On success, the compressed file at path
 * becomes a multipart part keyed names[2]_(index+1), which is appended to results and sent through
 * SyncActivity.uploadFile. On failure, the user is told the file is not supported and nothing is
 * uploaded. The start, progress and cancel callbacks only log.
 */
package app.sync.result

import android.util.Log

import com.app.magnitudegoldkotlin.ui.sync.SyncActivity

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import com.abedelazizshe.lightcompressorlibrary.CompressionListener

import java.io.File

/**
 * The constructor values fix the part key and the upload target that onSuccess uses.
 */
class SyncCompressionCallback(
    val activity: SyncActivity,
    val names: ArrayList<String>,
    val index: Int,
    val results: ArrayList<MultipartBody.Part>?,
    val key: String
) : CompressionListener {
    override fun onStart(videoIndex: Int) {
        Log.d("VideoCompressing", "onStart: Sync")
    }

    override fun onSuccess(videoIndex: Int, size: Long, path: String?) {
        Log.d("VideoCompressing", "onSuccess: Sync")
        val file: File? = if(path != null) File(path) else null
        val body = if(file != null) file.asRequestBody(activity.multipartType) else null
        // With names[2] "video" and index 0, the key is video_1.
        val attachmentKey = names[2] + "_" + (index + 1)
        val fileAttachment = MultipartBody.Part.createFormData(
            attachmentKey,
            file?.name,
            body!!
        )
        results?.add(fileAttachment)
        SyncActivity.uploadFile(activity, results, key, index)
    }

    override fun onFailure(videoIndex: Int, error: String) {
        Log.d("VideoCompressing", "Fail: Sync")
        activity.showFileNotSupported()
    }

    override fun onProgress(position: Int, percent: Float) {
        Log.d("VideoCompressing", "onProgress Index = $position, Percent = $percent")
    }

    override fun onCancelled(videoIndex: Int) {
        Log.d("VideoCompressing", "Cancel")
    }
}
