/*
 * Listens to a video compression job. On success it wraps the compressed file in a multipart part,
 * adds the part to compressedFiles and continues with the fragment's observeDraft. A failure hides
 * the fragment's progress, while start, progress and cancel are only logged.
 */
package app.draft

import android.util.Log
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class VideoCompressCallback(
 private val fragment: DraftFragment, private val paths: ArrayList<String>, private val index: Int,
    private val compressedFiles: ArrayList<MultipartBody.Part>?, private val folderName: String) : CompressionListener {
    override fun onStart(videoIndex: Int) {
        Log.d("VideoCompressing", "onStart")
    }

    override fun onSuccess(videoIndex: Int, size: Long, path: String?) {
        Log.d("VideoCompressing", "onSuccess")
        val file = path?.let { File(it) }
        val imageReq = file?.asRequestBody(fragment.multipartMediaType)
        // With paths a, b, c and index 1 the part is named c_a_b_2; the name uses the
        // constructor's index rather than the library's videoIndex.
        val ts = paths[2] + '_' + paths[0] + '_' + paths[1] + '_' + (index + 1)
        val multipartFile =
            MultipartBody.Part.createFormData(ts, file?.name, imageReq!!)
        compressedFiles?.add(multipartFile)
        fragment.observeDraft(compressedFiles!!, folderName, index)

    }

    override fun onFailure(videoIndex: Int, reason: String) {
        Log.d("VideoCompressing", "Fail")
        fragment.hideProgress()
    }

    override fun onProgress(index: Int, percent: Float) {
        // This index parameter shadows the field, so the log prints the library's index.
        Log.d("VideoCompressing", "onProgress Index = $index, Percent = $percent")
    }

    override fun onCancelled(videoIndex: Int) {
        Log.d("VideoCompressing", "Cancel")
    }
}
