/*
 * One stored file in an upload reply, read by Gson from FileName.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class UploadFileResultModel(
    @SerializedName("FileName") var fileName: String = ""
)
