/*
 * Wraps the contact and establishment endpoints of the shared Retrofit API. The two contact calls
 * each create a fresh MutableLiveData, enqueue the request with an ApiClient that fills it, and
 * return it at once. The establishment search instead returns the raw Call to its caller. No state
 * is kept between calls, so every request gets its own LiveData.
 */
package app.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contact2.ApiClient
import app.network.RetrofitProvider
import com.talvatec.data.EstablishmentByActivitySearchRequestModel
import com.talvatec.data.MainModel
import retrofit2.Call

/**
 * Server calls of the contact and establishment pickers. A LiveData returned here receives the
 * reply once it arrives; nothing is posted when no Retrofit client exists yet.
 */
class ContactRepository {

    fun searchContactList(
        groupId: Int, withGroup: Boolean, searchText: String,
        page: Int, userId: Int, isDefaultContact: Boolean
    ): LiveData<MainModel?> {
        val data = MutableLiveData<MainModel?>()
        // Safe calls stop at a null instance or api, so enqueue is skipped and the returned
        // LiveData is still handed back.
        RetrofitProvider.instance?.api
            ?.searchContactList(groupId, withGroup, searchText, page, userId, isDefaultContact)
            ?.enqueue(ApiClient(data))
        return data
    }

    /**
     * The answer arrives asynchronously in the returned LiveData, the same way as for
     * searchContactList.
     */
    fun getContactInformationProper(pelreLinId: Int, contactMasterId: Int, isGroup: Boolean): LiveData<MainModel?> {
        val data = MutableLiveData<MainModel?>()
        RetrofitProvider.instance?.api
            ?.isContactInformationProper(pelreLinId, contactMasterId, isGroup)
            ?.enqueue(ApiClient(data))
        return data
    }

    /**
     * Returns null when no client exists. Otherwise the caller must enqueue or execute the Call
     * itself, since nothing here starts it.
     */
    fun getEstablishmentByActivitySearch(request: EstablishmentByActivitySearchRequestModel): Call<List<MainModel>>? =
        RetrofitProvider.instance?.api?.getEstablishmentByActivitySearch(request)
}
