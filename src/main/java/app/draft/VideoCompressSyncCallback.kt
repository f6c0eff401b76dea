/*
 * Turns a finished video compression into an upload part. On success, the file at the reported
 * path becomes a multipart part and is appended to the list before observeDraftSave runs, so it
 * sees the new part. A failure hides the fragment's progress, and other events are only logged.
 */
package app.draft

import android.util.Log
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sync variant of VideoCompressCallback, with a shorter part name that continues to
 * observeDraftSave.
 */
class VideoCompressSyncCallback(
    private val fragment: DraftFragment, private val report: ArrayList<String>,
    private val index: Int, private val compressedImageFiles: ArrayList<MultipartBody.Part>?,
    private val folderName: String) : CompressionListener {
    override fun onStart(videoIndex: Int) {
        Log.d("VideoCompressing", "onStart: Sync")
    }

    override fun onSuccess(videoIndex: Int, size: Long, path: String?) {
        Log.d("VideoCompressing", "onSuccess: Sync")
        val file = path?.let { File(it) }
        val imageReq = file?.asRequestBody(fragment.multipartMediaType)
        // Example: report[2] of c with index 0 names the part c_1; report[0] and report[1] are not
        // used here.
        val ts = report[2] + '_' + (index + 1)
        val multipartFile =
            MultipartBody.Part.createFormData(ts, file?.name, imageReq!!)
        compressedImageFiles?.add(multipartFile)
        fragment.observeDraftSave(compressedImageFiles!!, folderName, index)
    }

    override fun onFailure(videoIndex: Int, reason: String) {
        Log.d("VideoCompressing", "Fail: Sync")
        fragment.hideProgress()
    }

    override fun onProgress(index: Int, percent: Float) {
        // The index parameter shadows the field, so this log prints the library's video index
        // rather than the draft's.
        Log.d("VideoCompressing", "onProgress Index = $index, Percent = $percent")
    }

    override fun onCancelled(videoIndex: Int) {
        Log.d("VideoCompressing", "Cancel")
    }
}
