/*
 * Starts the feedback network calls and returns a fresh MutableLiveData that the Retrofit callback
 * fills in later. Each method creates its LiveData, enqueues the request on RetrofitProvider's api
 * and returns at once. If the provider or its api is null, the request is skipped and the LiveData
 * never gets a value. resolveStatus wraps its reply in a DataWrapper through
 * ResolveStatusCallback, and the other calls go through LoginCallback.
 */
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
import app.db.ContactDbHelper
import app.login.LoginCallback
import com.talvatec.data.SetSyncFormRequestModel

class FeedbackViewModel : ViewModel() {

    //-----------------------------------------------------------------------------------------
    //  Initialize data members
    //-----------------------------------------------------------------------------------------
    private val helper = ContactDbHelper()
    val repository = FeedbackRepository()

    //-----------------------------------------------------------------------------------------
    //  Get data from server and return
    //-----------------------------------------------------------------------------------------
    fun resolveStatus(resolveStatus: ModelReqResolveStatus): MutableLiveData<DataWrapper<ModelResolveStatusResponse>> {
        // result is made fresh for each call and shared with the callback, which fills in data or
        // message before posting it.
        val result = DataWrapper<ModelResolveStatusResponse>()
        val liveData: MutableLiveData<DataWrapper<ModelResolveStatusResponse>> = MutableLiveData()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        webServiceAPI?.updateResolveStatus(resolveStatus)?.enqueue(ResolveStatusCallback(result, liveData))
        return liveData
    }

    /**
     * The posted MainModel may be null, so observers must handle a missing reply.
     */
    fun updateStatus(status: ModelReqStatus): MutableLiveData<MainModel?> {
        val liveData: MutableLiveData<MainModel?> = MutableLiveData()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        webServiceAPI?.statusUpdate(status)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    fun resentFeedbackLiveData(reportId: Int): MutableLiveData<Any> {
        val liveData: MutableLiveData<Any> = MutableLiveData()
        RetrofitProvider.instance?.api?.captureResend(reportId)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    fun removeResponseLiveData(reportId: Int): MutableLiveData<Any> {
        val liveData: MutableLiveData<Any> = MutableLiveData()
        RetrofitProvider.instance?.api?.removeRecursion(reportId)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    /**
     * The arguments reach feedbackDelete in the order reportId, isOut, appUserId, which differs
     * from this method's own parameter order.
     */
    fun deleteFeedbackResponse(appUserId: Int, isOut: Boolean, reportId: Int): MutableLiveData<Any> {
        val liveData: MutableLiveData<Any> = MutableLiveData()
        RetrofitProvider.instance?.api?.feedbackDelete(reportId, isOut, appUserId)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    /** Sends the offline captures, contacts and status changes held in [model]. */
    fun syncForm(model: SetSyncFormRequestModel): MutableLiveData<MainModel> {
        val liveData: MutableLiveData<MainModel> = MutableLiveData()
        RetrofitProvider.instance?.api?.syncOfflineCapture(model)?.enqueue(LoginCallback(liveData))
        return liveData
    }
}
