/*
 * Sends the given ModelRequestStatusSettings through setActivityStatusSettings and returns the
 * LiveData handed to LoginCallback; if there is no RetrofitProvider instance or api, nothing is
 * sent.
 */
package statustimesetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.MainModel
import com.talvatec.data.ModelRequestStatusSettings

class StatusTimeSettingViewModel : ViewModel() {

    fun setActivityStatusSettings(model: ModelRequestStatusSettings): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.setActivityStatusSettings(model)?.enqueue(LoginCallback(liveData))
        return liveData
    }
}
