package com.app.magnitudegoldkotlin.ui.action

import app.constants.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun  ActionChatListActivity.cameraPhotoSaveCoroutine(mOutputFileName: Ref.ObjectRef<String>){

    val fileImage= AppUtils.compressImageFile(
        thisActivity,
        File(mOutputFileName.element)
    )

    // A null result from compression adds no path, but the adapter below is still refreshed.
    // Adapter notifications must run on the main thread, whatever dispatcher this coroutine is on.
    withContext(Dispatchers.Main) {
        fileImage?.absolutePath?.let { absPath-> addAttachmentPath(absPath) }
        cameraRefreshAdapterCoroutine()
    }
}
