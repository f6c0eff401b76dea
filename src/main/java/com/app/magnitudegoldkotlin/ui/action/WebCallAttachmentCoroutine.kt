package com.app.magnitudegoldkotlin.ui.action

import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

fun webCallAttachmentCoroutine(aFile: File?, mProgressBody: ActionChatListActivity,
                               mCompressRequest: Ref.IntRef,  files: ArrayList<MultipartBody.Part>?):Int{

    // create RequestBody instance from file
    val requestFile: RequestBody? = aFile?.let { it.asRequestBody(mProgressBody.multipartMediaType) }

    // MultipartBody.Part is used to send also the actual file name
    val itemFile = MultipartBody.Part.createFormData("Action_"+mCompressRequest.element, aFile?.name, requestFile!!)

    // With a null list the part is dropped, but the counter still advances.
    files?.add(itemFile)

    // Post-increment: with counter 3 the part is "Action_3", 3 is returned, and the counter
    // becomes 4.
    return mCompressRequest.element++
}
