/*
 * Wraps the action chat screen's network calls. Each request method creates a new MutableLiveData
 * and enqueues the matching call on RetrofitProvider's api, with a LoginCallback holding that
 * LiveData. It returns the LiveData before any response arrives. When RetrofitProvider.instance or
 * its api is null, the safe-call chain skips the request and the returned LiveData never gets a
 * value. outData is the only state kept between calls, and it changes only through setOutData.
 */
package app.ui.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import app.storage.auth.BinaryUtils
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ModelRequestActionList
import com.talvatec.data.ModelRequestFlagSelect
import com.talvatec.data.OutDataModel
import com.talvatec.data.ResolveUnresolvedRequestModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ActionChatViewModel : ViewModel() {
    val repository = BinaryUtils()

    init {
        MutableLiveData<MainModel>()
    }

    /**
     * Returns at once. The LiveData receives a value only when LoginCallback handles the
     * response.
     */
    fun setActionChat(
        fileCount: RequestBody, reportId: RequestBody, blIsOut: RequestBody,
        appUserId: RequestBody, actionType: RequestBody, strConversation: RequestBody,
        strReminderDate: RequestBody, strSetActionDate: RequestBody,
        AlertUser: RequestBody, AlertCustomer: RequestBody,
        attachments: ArrayList<MultipartBody.Part>
    ): MutableLiveData<MainModel> {
        // A new LiveData for each call, so an observer of one request never sees another request's
        // result.
        val result = MutableLiveData<MainModel>()
        val service = RetrofitProvider.instance?.api

        // The ten RequestBody parts and the attachment parts are handed to the api in this order.
        // Nothing is checked or changed here.
        service?.setActionChatData(fileCount, reportId, blIsOut, appUserId,
            actionType, strConversation, strReminderDate, strSetActionDate,
            AlertUser, AlertCustomer, attachments
        )?.enqueue(LoginCallback(result))

        return result
    }

    /**
     * Same contract as setActionChat: the result arrives through LoginCallback, or never if no api is
     * available.
     */
    fun updateStatus(objStatusUpdate: ModelReqStatus): MutableLiveData<MainModel> {
        val result = MutableLiveData<MainModel>()
        val service = RetrofitProvider.instance?.api

        service?.statusUpdate(objStatusUpdate)?.enqueue(LoginCallback(result))

        return result
    }

    /**
     * One shared instance that keeps the latest OutDataModel from setOutData. Unlike the
     * per-request results, observers can keep watching it across calls.
     */
    val outData = MutableLiveData<OutDataModel>()

    fun setOutData(model: OutDataModel) {
        // LiveData's setValue must run on the main thread, so callers on a background thread
        // cannot use this setter.
        outData.value = model
    }

    fun getActionListByReportId(model: ModelRequestActionList): MutableLiveData<MainModel> {
        val result = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.getActionListByReportId(model)?.enqueue(LoginCallback(result))
        return result
    }

    /**
     * The four arguments go to the api exactly as given. The LiveData is filled only if
     * LoginCallback receives a response.
     */
    fun getActionUserByReportId(appUserId: Int, activityId: Int, reportId: Int, isOut: Boolean): MutableLiveData<MainModel> {
        val result = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.getActionUserByReportId(appUserId, activityId, reportId, isOut)
            ?.enqueue(LoginCallback(result))
        return result
    }

    fun selectFlagUnFlag(model: ModelRequestFlagSelect): MutableLiveData<MainModel> {
        val result = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.selectFlagUnFlag(model)?.enqueue(LoginCallback(result))
        return result
    }

    fun resoveUnresolve(model: ResolveUnresolvedRequestModel): MutableLiveData<MainModel> {
        val result = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.resoveUnresolve(model)?.enqueue(LoginCallback(result))
        return result
    }
}
