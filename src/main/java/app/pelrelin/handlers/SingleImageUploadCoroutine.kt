package app.pelrelin.handlers

import android.net.Uri
import android.util.Log
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.data.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Resolves the media at index to a local file, then either counts it as already uploaded or
 * compresses and uploads it. The file and position go through the shared refs so the caller sees
 * them.
 */
class SingleImageUploadCoroutine(
    private val index: Int,
    private val fragment: PelreLinFragment,
    private val key: String,
    private val mediaList: ArrayList<MediaModel>,
    private val names: ArrayList<String>,
    private val uploadedFiles: ArrayList<MultipartBody.Part>?,
    private val progress: Ref.IntRef,
    private val isVideo:Boolean,
    private val fileRef: Ref.ObjectRef<File>
) {
    suspend fun invoke() {
        try {
            val url = mediaList[index].url
            fileRef.element =
                if (url.startsWith("http://", false)) {
                    PelreLinFragment.downloadFile(
                        fragment,
                        mediaList[index]
                            .url
                    )
                } else {
                    File(url)
                }

            withContext(Dispatchers.Main) {
                UploadDispatchCoroutine(
                    index,
                    fragment,
                    key, mediaList,
                    names, uploadedFiles,
                    progress, isVideo, fileRef
                ).invoke()
            }
        } catch (e: Exception) {
            // A failure in download or dispatch is only printed and not rethrown.
            e.printStackTrace()
        }
    }

    class UploadDispatchCoroutine(
        private val index: Int,
        private val fragment: PelreLinFragment,
        private val key: String,
        private val mediaList: ArrayList<MediaModel>,
        private val names: ArrayList<String>,
        private val uploadedFiles: ArrayList<MultipartBody.Part>?,
        private val progress: Ref.IntRef,
        private val isVideo: Boolean,
        private val fileRef: Ref.ObjectRef<File>
    ) {
        /**
         * In repetitive mode, a file whose name matches an entry already stored under key is not
         * uploaded again. Only the file name is compared, so equal names in different directories
         * count as a match.
         */
        suspend fun invoke() {
            var isUploaded = false
            val map = fragment.repetitiveMedia
            if (fragment.isRepetitive &&
                map?.isNotEmpty() == true &&
                map.containsKey(key)
            ) {
                val items = map[key]
                if (items?.isNotEmpty() == true) {
                    for (i in 0 until items.size) {
                        if (fileRef.element.name == File(items[i].url)
                                .name
                        ) {
                            isUploaded = true
                            mediaList[index].isUploaded = true

                            fragment.markPhotoUploaded(
                                key,
                                fileRef.element.name,
                                progress.element, true
                            )
                            break
                        }
                    }
                }
            }
            // Already-uploaded items advance progress here directly. E.g. with 3 items, progress
            // going from 2 to 3 triggers onRepetitiveImagesDone.
            if (isUploaded) {
                progress.element += 1
                if (progress.element >= mediaList.size) {
                    fragment.onRepetitiveImagesDone(isVideo)
                }
            } else {
                val filename = fileRef.element.name
                // Text after the last dot; with no dot, lastIndexOf gives -1 and the whole name is
                // used. The match against the video constants is exact, with no case folding.
                val extension = fileRef.element.name.substring(
                    fileRef.element.name.lastIndexOf(
                        "."
                    ) + 1,
                    fileRef.element.name.length
                )
                // Video files are compressed as video, everything else as an image
                if (extension == AppConstants.mkvExtension ||
                    extension == AppConstants.flvExtension ||
                    extension == AppConstants.vobExtension ||
                    extension == AppConstants.aviExtension ||
                    extension == AppConstants.wmvExtension ||
                    extension == AppConstants.mp4Extension ||
                    extension == AppConstants.threeGpExtension ||
                    extension == AppConstants.movExtension
                ) {
                    val uri = Uri.fromFile(fileRef.element)
                    val videoList: ArrayList<Uri> = ArrayList()
                    videoList.add(uri)
                    VideoCompressor.start(
                        fragment.hostActivity!!,
                        videoList,
                        false,
                        AppSpecificStorageConfiguration(filename),

                        Configuration(
                            VideoQuality.LOW,
                            false,
                            null,
                            false,
                            false,
                            null,
                            null
                        ),
                        VideoCompressCallback(
                            fragment,
                            names,
                            progress,
                            uploadedFiles,
                            key, isVideo
                        )
                    )
                } else {
                    // The launched job is kept in fragment.uploadJob, replacing any earlier
                    // reference there.
                    fragment.uploadJob =
                        CoroutineScope(Dispatchers.IO).launch {
                            FileUploadCoroutine(
                                fragment,
                                fileRef,
                                names,
                                progress,
                                uploadedFiles,
                                key, isVideo
                            ).invoke()
                        }
                }
            }
        }

        /**
         * Success adds the compressed output as a part and finishes the single upload. Failure
         * adds nothing and never calls finishSingleUpload.
         */
        class VideoCompressCallback(
            private val fragment: PelreLinFragment,
            private val names: ArrayList<String>,
            private val progress: Ref.IntRef,
            private val uploadedFiles: ArrayList<MultipartBody.Part>?,
            private val key: String,
            private val isVideo: Boolean
        ) :
            CompressionListener {
            override fun onSuccess(index: Int, sizeInKb: Long, outputPath: String?) {
                Log.d("VideoCompressing", "onSuccess")
                // A null outputPath leaves body null, and body!! then throws.
                val compressedFile = if (outputPath != null) File(outputPath) else null
                val body = compressedFile?.let {
                    it.asRequestBody(
                        fragment.mediaType
                    )
                }
                // Part name is names[2] and the 1-based position only, e.g. "c_1", shorter than
                // the repetitive task's name.
                val attachment: MultipartBody.Part = MultipartBody.Part.createFormData(
                    names[2] + "_" +
                            (progress.element + 1),
                    compressedFile?.name,
                    body!!
                )
                uploadedFiles?.add(attachment)
                PelreLinFragment.finishSingleUpload(
                    fragment,
                    uploadedFiles,
                    key,
                    progress.element,
                    isVideo
                )
            }

            override fun onFailure(index: Int, error: String) {
                Log.d("VideoCompressing", "Fail")
                // In selection mode the progress display is left as it is.
                if (!AppConstants.isSelectionMode) {
                    fragment.hideProgress()
                }
            }

            override fun onProgress(index: Int, progress: Float) {
                Log.d(
                    "VideoCompressing", "onProgress Index = " + index +
                            ", Percent = " + progress
                )
            }

            override fun onCancelled(index: Int) {
                Log.d("VideoCompressing", "Cancel")
            }

            override fun onStart(index: Int) {
                Log.d("VideoCompressing", "onStart")
            }
        }

        class FileUploadCoroutine(
            private val fragment: PelreLinFragment,
            private val fileRef: Ref.ObjectRef<File>,
            private val names: ArrayList<String>,
            private val progress: Ref.IntRef,
            private val uploadedFiles: ArrayList<MultipartBody.Part>?,
            private val key: String,
            private val isVideo:Boolean
        ) {
            /**
             * Needs a non-null hostActivity; if compression returns null, body!! throws before
             * anything is added.
             */
            suspend fun invoke() {

                val context = fragment.hostActivity!!
                val compressedFile = AppUtils.compressImageFile(context, fileRef.element)
                val body = compressedFile?.let {
                    it.asRequestBody(
                        fragment.mediaType
                    )
                }
                val attachment: MultipartBody.Part = MultipartBody.Part.createFormData(
                    names[2] + "_" +
                            (progress.element + 1),
                    compressedFile?.name,
                    body!!
                )

                uploadedFiles?.add(attachment)

                // Finishing runs on Main even though compression ran on the IO job.
                withContext(Dispatchers.Main) {
                    UploadCompleteCoroutine(
                        fragment,
                        uploadedFiles,
                        key,
                        progress, isVideo
                    ).invoke()
                }
            }

            class UploadCompleteCoroutine(
                private val fragment: PelreLinFragment,
                private val uploadedFiles: ArrayList<MultipartBody.Part>?,
                private val key: String, private val progress: Ref.IntRef,
                private val isVideo: Boolean
            ) {
                suspend fun invoke() {
                    PelreLinFragment.finishSingleUpload(
                        fragment,
                        uploadedFiles,
                        key,
                        progress.element, isVideo
                    )
                }
            }
        }
    }
}
