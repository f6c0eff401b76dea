package app.pelrelin.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.RetrofitProvider
import com.talvatec.data.DataWrapper
import com.talvatec.data.MainModel
import com.talvatec.data.SetFormRequestModel
import com.talvatec.data.UploadFileResponseModel

class PelreLinViewModel : ViewModel() {
    val repository: UploadCalls
    fun savePelreLin(model: SetFormRequestModel): MutableLiveData<MainModel?> {
        val data = MutableLiveData<MainModel?>()
        repository.mainCall =
            RetrofitProvider.instance?.api?.setPelreLin1(model)
        repository.mainCall?.enqueue(SavePelreLinCallback(data))
        return data
    }

    fun uploadFile(
        parts: ArrayList<sf.u_2.c_2>?,
        body: sf.b0_2
    ): MutableLiveData<DataWrapper<UploadFileResponseModel?>?> {
        val singleTon = DataWrapper<UploadFileResponseModel?>()
        val data =
            MutableLiveData<DataWrapper<UploadFileResponseModel?>?>()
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

    fun uploadRepeatedFile(
        parts: ArrayList<sf.u_2.c_2?>?,
        body: sf.b0_2
    ): MutableLiveData<DataWrapper<UploadFileResponseModel?>?> {
        val singleTon = DataWrapper<UploadFileResponseModel?>()
        val data =
            MutableLiveData<DataWrapper<UploadFileResponseModel?>?>()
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

    init {
        repository = UploadCalls()
    }
}
