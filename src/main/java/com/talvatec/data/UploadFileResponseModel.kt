package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to a file upload: Status is "Success" or "Fail", and Result names the stored file.
 */
data class UploadFileResponseModel(
    @SerializedName("Status") var status: String? = null,
    @SerializedName("Result") var result: ArrayList<UploadFileResultModel> = ArrayList()
)
