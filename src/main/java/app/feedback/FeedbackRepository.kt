/*
 * Each method creates a fresh MutableLiveData, enqueues the matching WebServiceAPI call with a
 * LoginCallback bound to it, and returns the LiveData at once, before the reply arrives. Later, on
 * the main thread, the callback sets the reply's first MainModel. On an error or an empty reply
 * list, it sets a model with the fail status and the error text instead. If
 * RetrofitProvider.instance is null, the call is skipped and the LiveData never receives a value.
 */
package app.feedback

import androidx.lifecycle.MutableLiveData
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqRemoveFromStatistics
import com.talvatec.data.ResolveUnresolvedRequestModel

/**
 * Feedback requests of the list and detail screens. Each call gets its own LiveData, which receives
 * the first model of the reply; a failed call posts nothing.
 */
class FeedbackRepository {

    /**
     * Callers must observe the returned LiveData. Each call to this method gives it one value at
     * most.
     */
    fun getReportDetails(appUserId: Int, reportId: Int, isOut: Boolean): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.getReportDetails(appUserId, reportId, isOut)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    fun readFormData(appUserId: Int, reportId: Int, isOut: Boolean): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.readFormData(appUserId, reportId, isOut)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    fun removeRecursion(reportId: Int): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.removeRecursion(reportId)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    fun captureResend(reportId: Int): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.captureResend(reportId)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    /**
     * The argument order here (reportId, isOut, appUserId) differs from getReportDetails and is
     * passed to feedbackDelete in that same order.
     */
    fun feedbackDelete(reportId: Int, isOut: Boolean, appUserId: Int): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.feedbackDelete(reportId, isOut, appUserId)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    fun resoveUnresolve(model: ResolveUnresolvedRequestModel): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.resoveUnresolve(model)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    fun removeStatistics(model: ModelReqRemoveFromStatistics): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.removeStatistics(model)?.enqueue(LoginCallback(liveData))
        return liveData
    }
}
