/*
 * Receives LightCompressor events for a video upload. On success it wraps the compressed file as
 * one more multipart part in results and passes the list to fragment.sendMedia. On failure it
 * hides the fragment's progress unless AppConstants.isSelectionMode is set. Start, progress and
 * cancel events are only logged.
 */
package app.pelrelin.handlers

import android.util.Log
import app.constants.AppConstants
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class VideoCompressCallback(
    val fragment: PelreLinFragment,
    val names: ArrayList<String>,
    val request: Ref.IntRef,
    val results: ArrayList<MultipartBody.Part>?,
    val folderName: String,
    val notify: Boolean,
) : CompressionListener {
    override fun onStart(index: Int) {
        Log.d("VideoCompressing", "onStart")
    }

    override fun onSuccess(index: Int, size: Long, path: String?) {
        Log.d("VideoCompressing", "onSuccess")
        val fileOut = path?.let { File(it) }
        val source = fileOut?.let { it.asRequestBody(fragment.mediaType) }
        // The part name joins names[2], names[0] and names[1] with the 1-based request count. For
        // example, names ["a", "b", "c"] with request.element 0 gives "c_a_b_1", so names needs at
        // least three entries.
        val fileName: String =
            names[2] + "_" + names[0] + "_" + names[1] + "_" + (request.element + 1)
        // A null path leaves source null, and the !! then throws before anything is added or sent.
        val part = MultipartBody.Part.createFormData(fileName, fileOut?.name, source!!)
        results?.add(part)
        // sendMedia gets the zero-based request.element, not the 1-based number used in the part
        // name.
        fragment.sendMedia(results, folderName, request.element, notify)
    }

    override fun onFailure(index: Int, failureMessage: String) {
        Log.d(
            "VideoCompressing",
            "Fail"
        )
        if (!AppConstants.isSelectionMode) {
            fragment.hideProgress()
        }
    }

    override fun onProgress(index: Int, progress: Float) {
        Log.d(
            "VideoCompressing",
            "onProgress Index = " + index + ", Percent = " + progress
        )
    }

    override fun onCancelled(index: Int) {
        Log.d(
            "VideoCompressing",
            "Cancel"
        )
    }
}
