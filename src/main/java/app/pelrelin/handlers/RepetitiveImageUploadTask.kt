/*
 * Compresses one image, wraps it as a multipart form part, appends it to a caller-supplied list
 * and then hands control to the fragment on the main thread. The file work runs on the caller's
 * dispatcher; PostUploadCoroutine then passes the list, key, current progress count and repeat
 * flag to PelreLinFragment.finishRepetitiveUpload. The list and the progress counter come from the
 * caller and can be shared across several tasks.
 */
package app.pelrelin.handlers

import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.jvm.internal.Ref

class RepetitiveImageUploadTask(
    private val fragment: PelreLinFragment,
    private val file: File,
    private val names: ArrayList<String>,
    private val progress: Ref.IntRef,
    private val uploadedFiles: ArrayList<MultipartBody.Part>?,
    private val key: String,
    private val isRepeat: Boolean
) {
    suspend fun invoke() {
        val context = fragment.hostActivity!!
        val compressedFile = AppUtils.compressImageFile(context, file)
        val body = compressedFile?.let {
            it.asRequestBody(fragment.mediaType)
        }

        // The part name joins names[2], names[0] and names[1] with underscores and appends the
        // one-based upload number, so progress 0 gives the suffix _1; names needs at least three
        // entries.
        val attachment = MultipartBody.Part.createFormData(
            names[2] + "_" + names[0] + "_" + names[1] + "_" +
                    (progress.element + 1),
            compressedFile?.name,
            body!!
        )

        uploadedFiles?.add(attachment)

        withContext(Dispatchers.Main) {
            PostUploadCoroutine(
                fragment,
                uploadedFiles,
                key,
                progress,
                isRepeat
            ).invoke()
        }
    }

    class PostUploadCoroutine(
        private val fragment: PelreLinFragment,
        private val uploadedFiles: ArrayList<MultipartBody.Part>?,
        private val key: String,
        private val progress: Ref.IntRef,
        private val isRepeat: Boolean
    ) {
        suspend fun invoke() {
            PelreLinFragment.finishRepetitiveUpload(
                fragment,
                uploadedFiles,
                key,
                progress.element,
                isRepeat
            )
        }
    }
}
