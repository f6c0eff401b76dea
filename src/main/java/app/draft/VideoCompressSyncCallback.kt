package app.draft

import android.util.Log
import app.compressor.CompressCallback
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sync variant of VideoCompressCallback, with a shorter part name that continues to
 * observeDraftSync.
 */
class VideoCompressSyncCallback(
    private val fragment: DraftFragment, private val report: ArrayList<String>,
    private val index: Int, private val compressedImageFiles: ArrayList<MultipartBody.Part>?,
    private val folderName: String) : CompressCallback {
    override fun onStart() {
        Log.d("VideoCompressing", "onStart: Sync")
    }

    override fun onSuccess(path: String?, size: Long) {
        Log.d("VideoCompressing", "onSuccess: Sync")
        val file = path?.let { File(it) }
        val imageReq = file?.asRequestBody(fragment.multipartMediaType)
        // Only report[2] is used. For example, "c" with index 1 gives "c_2".
        val ts = report[2] + '_' + (index + 1)
        val multipartFile =
            MultipartBody.Part.createFormData(ts, file?.name, imageReq!!)
        compressedImageFiles?.add(multipartFile)
        fragment.observeDraftSync(compressedImageFiles, folderName, index)
    }

    /**
     * On failure only the progress is hidden, and sync does not continue.
     */
    override fun onFail(reason: String?) {
        Log.d("VideoCompressing", "Fail: Sync")
        fragment.hideProgress()
    }

    override fun onProgress(percent: Float, index: Int) {
        Log.d("VideoCompressing", "onProgress Index = $index, Percent = $percent")
    }

    override fun onCancel() {
        Log.d("VideoCompressing", "Cancel")
    }
}
