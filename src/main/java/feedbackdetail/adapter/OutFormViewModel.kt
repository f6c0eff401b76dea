/*
 * View model that holds the FeedbackRepository used for resolve requests.
 */
package feedbackdetail.adapter

import androidx.lifecycle.ViewModel
import app.feedback.FeedbackRepository

class OutFormViewModel : ViewModel() {
    val repository = FeedbackRepository()
}
