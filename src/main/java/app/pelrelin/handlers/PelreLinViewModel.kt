/*
 * Exposes the form-submission, file-upload and warranty-lookup requests as LiveData. Each method
 * creates a fresh MutableLiveData, enqueues a Retrofit call whose callback fills it, and returns
 * it at once, so observers receive the value asynchronously. The form and upload calls are also
 * kept in an UploadCalls instance owned by this ViewModel.
 */
package app.pelrelin.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.DataWrapper
import com.talvatec.data.MainModel
import com.talvatec.data.SetFormRequestModel
import com.talvatec.data.UploadFileResponseModel
import com.talvatec.data.UtilityApiResponseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PelreLinViewModel : ViewModel() {
    /**
     * Holds the most recent call of each kind, and each new request overwrites the one before.
     */
    val repository: UploadCalls
    /**
     * If RetrofitProvider.instance or its api is null, nothing is enqueued and the returned
     * LiveData is never set.
     */
    fun savePelreLin(model: SetFormRequestModel): MutableLiveData<MainModel?> {
        val data = MutableLiveData<MainModel?>()
        repository.mainCall =
            RetrofitProvider.instance?.api?.setPelreLin1(model)
        repository.mainCall?.enqueue(LoginCallback(data))
        return data
    }

    fun setForm(model: SetFormRequestModel) = savePelreLin(model)

    fun uploadFile(
        parts: ArrayList<MultipartBody.Part>,
        body: RequestBody
    ): MutableLiveData<DataWrapper<UploadFileResponseModel>> {
        // A new wrapper is made for every call, so results of separate uploads do not share state.
        val singleTon = DataWrapper<UploadFileResponseModel>()
        val data =
            MutableLiveData<DataWrapper<UploadFileResponseModel>>()
        repository.singleUploadCall =
            RetrofitProvider.instance?.api?.UploadFileMethod(parts, body)
        repository.singleUploadCall?.enqueue(
            UploadFileCallback(
                singleTon,
                data
            )
        )
        return data
    }

    /**
     * Works like uploadFile but uses the repetitive upload endpoint and the retry callback.
     */
    fun uploadRepeatedFile(
        parts: ArrayList<MultipartBody.Part>,
        body: RequestBody
    ): MutableLiveData<DataWrapper<UploadFileResponseModel>> {
        val singleTon = DataWrapper<UploadFileResponseModel>()
        val data =
            MutableLiveData<DataWrapper<UploadFileResponseModel>>()
        repository.retryUploadCall =
            RetrofitProvider.instance?.api?.UploadFileRepetitiveMethod(parts, body)
        repository.retryUploadCall?.enqueue(
            UploadRetryCallback(
                singleTon,
                data
            )
        )
        return data
    }

    /**
     * Unlike the other requests, this call is not stored in repository.
     */
    fun getWarrantyInfo(serialNumber: String): MutableLiveData<UtilityApiResponseModel?> {
        val data = MutableLiveData<UtilityApiResponseModel?>()
        RetrofitProvider.instance?.api?.getWarrantyInfo(serialNumber)?.enqueue(UtilityResponseCallback(data))
        return data
    }

    init {
        repository = UploadCalls()
    }
}
