package app.notification

import androidx.databinding.a
import androidx.lifecycle.ViewModel

class NotificationViewModel : ViewModel() {
    /**
     * Created once with the ViewModel and kept across configuration changes.
     */
    val bindingObservable: a = a()
}
