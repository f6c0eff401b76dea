package app.draft

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.MultipartBody

suspend fun DraftFragment.RepetitiveImageUploadSuspend(
    compressedFiles: ArrayList<MultipartBody.Part>?, folderName: String, index: Int, paths: ArrayList<String>, imageFile: File) {
    // compress and attach the image on the IO dispatcher, then continue once it is done
    val asyncJob = CoroutineScope(Dispatchers.IO).async {
        RepetitiveImageUploadJob(paths, index, compressedFiles, imageFile)
    }
    // Waits so the new part is already in compressedFiles when observeDraft reads the list.
    asyncJob.await()

    observeDraft(compressedFiles!!, folderName, index)
}
