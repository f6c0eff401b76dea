/*
 * Wraps server calls for the activity list. Each method creates a new MutableLiveData and enqueues
 * a Retrofit call with a LoginCallback built on it. It then returns at once, so the value arrives
 * later. Observers must watch the returned instance, because each call makes a fresh one. If
 * RetrofitProvider.instance or its api is null, nothing is enqueued and the returned LiveData
 * never gets a value.
 */
package app.activitylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import com.talvatec.data.MainModel
import com.talvatec.data.MobiFormRequestModel
import com.talvatec.data.ModelRequestLogout
import app.ui.listeners.ActionChatViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import retrofit2.Call

class MainViewModel : ViewModel() {
    /**
     * Created once with the view model and exposed to Java as a plain field.
     */
    @JvmField
    val helper = ActionChatViewModel()

    /**
     * Forwards all six arguments unchanged to the API method of the same name.
     */
    fun webCallGetActivitiesUpdate(
        appUserId: Int,
        groupId: Int,
        lastUpdateDate: String,
        contactMasterId: Int,
        resetBadge: String,
        appVersion: String
    ): MutableLiveData<MainModel> {
        val mutableLiveData = MutableLiveData<MainModel>()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        webServiceAPI?.webCallGetActivitiesUpdate(appUserId, groupId, lastUpdateDate, contactMasterId, resetBadge, appVersion)
            ?.enqueue(LoginCallback(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Requests the action template for a single activity id.
     */
    fun getActionTemplateId(activityId: Int): MutableLiveData<MainModel> {
        val mutableLiveData = MutableLiveData<MainModel>()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        val actionTemplate: Call<List<MainModel>>? =
            webServiceAPI?.getActionTemplateByActivity(activityId)
        actionTemplate?.enqueue(LoginCallback(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Forwards the activity, header, screen, date and filter arguments in the order the API
     * expects.
     */
    fun getgetCaptureContactQuestions(
        activityId: Int,
        headerId: Int,
        screenid: Int,
        lastUpdateDate: String,
        filterId: Int
    ): MutableLiveData<MainModel> {
        val mutableLiveData = MutableLiveData<MainModel>()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        webServiceAPI?.getgetCaptureContactQuestions(activityId, headerId, screenid, lastUpdateDate, filterId)
            ?.enqueue(LoginCallback(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Despite its name, searchText is an Int and is passed to getEstablishmentByActivity together
     * with the search flags.
     */
    fun getEstablishmentById(
        activityId: Int,
        searchText: Int,
        strResolution: String,
        strActivityLastUpdateDate: String,
        isSearchActivity: Boolean,
        isSearchPressed: Boolean
    ): MutableLiveData<MainModel> {
        val mutableLiveData = MutableLiveData<MainModel>()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        webServiceAPI?.getEstablishmentByActivity(
            activityId,
            searchText,
            strResolution,
            strActivityLastUpdateDate,
            isSearchActivity,
            isSearchPressed
        )?.enqueue(LoginCallback(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Sends the logout request body and publishes the reply through the same LoginCallback
     * pattern.
     */
    fun logout(modelRequestLogout: ModelRequestLogout): MutableLiveData<MainModel> {
        val mutableLiveData = MutableLiveData<MainModel>()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        val actionTemplate: Call<List<MainModel>>? = webServiceAPI?.logout(modelRequestLogout)
        actionTemplate?.enqueue(LoginCallback(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Sends the request model as is and publishes the reply on the returned LiveData.
     */
    fun getMobiFormQuestion(mobiFormRequestModel: MobiFormRequestModel): MutableLiveData<MainModel> {
        val mutableLiveData = MutableLiveData<MainModel>()
        val webServiceAPI: WebServiceAPI? = RetrofitProvider.instance?.api
        val mobiFormQuestion: Call<List<MainModel>>? =
            webServiceAPI?.getMobiFormQuestion(mobiFormRequestModel)
        mobiFormQuestion?.enqueue(LoginCallback(mutableLiveData))
        return mutableLiveData
    }
}
