/*
 * Wraps two Retrofit calls, a contact search and a default-contact save. Each returns a new
 * LiveData right away, and the ApiClient callback fills it when the response arrives.
 */
package app.contact2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.ContactDbHelper
import app.network.RetrofitProvider
import com.talvatec.data.DefaultContactReqModel
import com.talvatec.data.MainModel
import retrofit2.Call

class ContactViewModel : ViewModel() {
    private val repository: ContactDbHelper = ContactDbHelper()
    fun searchContacts(
        userId: Int, isGroup: Boolean, searchText: String,
        pageIndex: Int, pageSize: Int, isPagination: Boolean
    ): MutableLiveData<MainModel?> {
        val responseData: MutableLiveData<MainModel?> = MutableLiveData<MainModel?>()
        // If RetrofitProvider.instance or its api is null, no call is queued. The returned
        // LiveData is then never given a value, so observers simply receive nothing.
        val call: Call<List<MainModel>>? = RetrofitProvider.instance?.api
            ?.searchContactList(userId, isGroup, searchText, pageIndex, pageSize, isPagination)
        if (call != null) {
            call.enqueue(ApiClient(responseData))
        }
        return responseData
    }

    /**
     * Returns a non-null MainModel LiveData type, unlike searchContacts, but it is fed through the
     * same ApiClient callback.
     */
    fun saveDefaultContact(model: DefaultContactReqModel): MutableLiveData<MainModel> {
        val responseData: MutableLiveData<MainModel> = MutableLiveData<MainModel>()
        val call: Call<List<MainModel>>? = RetrofitProvider.instance?.api?.setDefaultContact(model)
        if (call != null) {
            call.enqueue(ApiClient(responseData))
        }
        return responseData
    }
}
