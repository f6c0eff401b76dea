/*
 * Each call creates a new LiveData, enqueues an asynchronous Retrofit request with an ApiClient
 * built around that LiveData as the callback, and returns the LiveData at once. If
 * RetrofitProvider.instance or its api is null, nothing is sent and the returned LiveData gets
 * nothing from this call.
 */
package groups

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contact2.ApiClient
import app.network.RetrofitProvider
import com.talvatec.data.MainModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Server calls of the group screens (AddGroupActivity, TransparentAddGroupActivity); each returns
 * a LiveData that receives the reply.
 */
class AddGroupViewModel : ViewModel() {

    /** The group form's questions, and for an existing group its details and members. */
    fun fetchGroupDetails(contactFormId: Int, activityId: Int, contactMasterId: Int): MutableLiveData<MainModel?> {
        val data = MutableLiveData<MainModel?>()
        // The second argument of getContactQuestionsByContactFormId is always true here; the other
        // three are passed through as given.
        RetrofitProvider.instance?.api
            ?.getContactQuestionsByContactFormId(contactFormId, true, activityId, contactMasterId)
            ?.enqueue(ApiClient(data))
        return data
    }

    /** Creates or updates a group with the setGroup multipart request. */
    fun uploadGroup(
        appUserId: RequestBody, activityId: RequestBody, contactFormId: RequestBody, groupId: RequestBody,
        formData: RequestBody, contactGroupId: RequestBody, formDetailsData: RequestBody,
        existingContactId: RequestBody, existingGroupId: RequestBody, isCreatedByCapture: RequestBody,
        deletedData: RequestBody, isForceUpdate: RequestBody, files: List<MultipartBody.Part>
    ): MutableLiveData<MainModel?> {
        val data = MutableLiveData<MainModel?>()
        // files is copied into a new ArrayList before it is handed over, so the request gets its
        // own list whatever List the caller passed; the twelve RequestBody parts go through
        // unchanged.
        RetrofitProvider.instance?.api
            ?.setGroup(
                appUserId, activityId, contactFormId, groupId, formData, contactGroupId, formDetailsData,
                existingContactId, existingGroupId, isCreatedByCapture, deletedData, isForceUpdate, ArrayList(files)
            )
            ?.enqueue(ApiClient(data))
        return data
    }
}
