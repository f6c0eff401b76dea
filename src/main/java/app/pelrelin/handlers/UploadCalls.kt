/*
 * Holds Retrofit Call references for a single upload, a retry upload and the main list request.
 * uploadCall reads singleUploadCall, while repeatedUploadCall and attachmentUploadCall both read
 * retryUploadCall.
 */
package app.pelrelin.handlers

import com.talvatec.data.MainModel
import com.talvatec.data.UploadFileResponseModel
import retrofit2.Call

class UploadCalls {
    var singleUploadCall: Call<UploadFileResponseModel>? = null
    var retryUploadCall: Call<UploadFileResponseModel>? = null
    var mainCall: Call<List<MainModel>>? = null

    val uploadCall get() = singleUploadCall
    val repeatedUploadCall get() = retryUploadCall
    val attachmentUploadCall get() = retryUploadCall
}
