/*
 * Fetches status history over the network, returning LiveData at once that LoginCallback fills
 * when the enqueued call finishes.
 */
package app.statushistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.ContactDbHelper
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.MainModel

class StatusHistoryViewModel : ViewModel() {
  val repository = ContactDbHelper()

  /** Status changes of report [reportId]. */
  fun getStatusHistory(reportId: Int): MutableLiveData<MainModel> {
    val liveData = MutableLiveData<MainModel>()
    // If the instance or api is null, no call is made and the LiveData never receives a value.
    RetrofitProvider.instance?.api?.getStatusHistory(reportId)?.enqueue(LoginCallback(liveData))
    return liveData
  }
}
