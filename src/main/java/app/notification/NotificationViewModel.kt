/*
 * ViewModel holding one NotificationRepository, created along with it.
 */
package app.notification

import androidx.lifecycle.ViewModel

class NotificationViewModel : ViewModel() {
    val bindingObservable: NotificationRepository = NotificationRepository()
}
