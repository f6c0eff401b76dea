/*
 * Keeps a ContactDbHelper in shouldLogout and sends change-password requests through the Retrofit
 * api.
 */
package app.auth.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.ContactDbHelper
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.MainModel

class SessionViewModel : ViewModel() {

    @JvmField
    val shouldLogout = ContactDbHelper()

    init {
        MutableLiveData<Any?>()
    }

    /**
     * Each call returns a new LiveData that LoginCallback fills asynchronously; if instance or api
     * is null, no request is sent and nothing here posts to it.
     */
    fun changePassword(appUserId: Int, password: String, newPassword: String): MutableLiveData<MainModel> {
        val data = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.changePassword(appUserId, password, newPassword)?.enqueue(LoginCallback(data))
        return data
    }

}
