/*
 * Exposes the login-screen network calls as LiveData. Each method creates a fresh MutableLiveData,
 * enqueues an asynchronous Retrofit call and returns at once; the callback fills the value later.
 * If the provider instance or its api is null, no request is made and the LiveData never receives
 * a value.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.RetrofitProvider
import com.talvatec.data.LoginRequestModel
import com.talvatec.data.MainModel
import com.talvatec.data.MicroSoftLogin
import com.talvatec.data.ResponseModelData
import com.talvatec.data.UserDataModel
import app.db.ContactDbHelper

class LoginViewModel : ViewModel() {
    val sessionHelper = ContactDbHelper()

    fun login(loginRequestModel: LoginRequestModel): MutableLiveData<MainModel> {
        val data = MutableLiveData<MainModel>()

        // login, forgotPassword and getSettings share LoginCallback, so all three deliver a
        // MainModel.
        RetrofitProvider.getInstance()?.api?.loginAppUser(loginRequestModel)?.enqueue(LoginCallback(data))
        return data
    }

    fun forgotPassword(
        EmailID: String, GuestToken: String,
        WithVerificationCode: Boolean
    ): MutableLiveData<MainModel> {
        val data = MutableLiveData<MainModel>()

        // The api takes the verification flag before the guest token, which is the reverse of this
        // method's parameter order.
        RetrofitProvider.getInstance()?.api?.forgotPassword(EmailID, WithVerificationCode, GuestToken)
            ?.enqueue(LoginCallback(data))
        return data
    }

    fun addContact(userDataModel: UserDataModel): MutableLiveData<ResponseModelData> {
        val data = MutableLiveData<ResponseModelData>()
        RetrofitProvider.getInstance()?.api?.addDynamicContact(userDataModel)?.enqueue(
            ResponseDataCallback(data)
        )
        return data
    }

    fun getSettings(): MutableLiveData<MainModel> {
        val data = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.getSettings()?.enqueue(LoginCallback(data))
        return data
    }

    fun getMicroSoftAuth(headers: HashMap<String, String>): MutableLiveData<MicroSoftLogin> {
        val data = MutableLiveData<MicroSoftLogin>()
        RetrofitProvider.instance?.api?.getMicroSoftAuth(headers)?.enqueue(MicrosoftLoginCallback(data))
        return data
    }
}
