package app.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.RetrofitProvider
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import com.talvatec.data.DataWrapper
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqResolveStatus
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ModelResolveStatusResponse
import com.microsoft.identity.common.java.util.h_2

class FeedbackViewModel : ViewModel() {

    //-----------------------------------------------------------------------------------------
    //  Initialize data members
    //-----------------------------------------------------------------------------------------
    private val helper = h_2()

    //-----------------------------------------------------------------------------------------
    //  Get data from server and return
    //-----------------------------------------------------------------------------------------
    fun resolveStatus(resolveStatus: ModelReqResolveStatus): MutableLiveData<DataWrapper<ModelResolveStatusResponse>> {
        val result = DataWrapper<ModelResolveStatusResponse>()
        val liveData: MutableLiveData<DataWrapper<ModelResolveStatusResponse>> = MutableLiveData()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        webServiceAPI?.updateResolveStatus(resolveStatus)?.enqueue(ResolveStatusCallback(result, liveData))
        return liveData
    }

    /**
     * Same pattern as resolveStatus. StatusUpdateCallback posts the result, whose type allows
     * null, into the returned LiveData.
     */
    fun updateStatus(status: ModelReqStatus): MutableLiveData<MainModel?> {
        val liveData: MutableLiveData<MainModel?> = MutableLiveData()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        webServiceAPI?.statusUpdate(status)?.enqueue(StatusUpdateCallback(liveData))
        return liveData
    }
}
