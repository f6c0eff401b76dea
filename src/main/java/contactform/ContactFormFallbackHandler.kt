/*
 * Question save listener that shows the download dialog for a question's imagePath; a null
 * question is ignored.
 */
package contactform

import app.constants.AppUtils
import app.question.callbacks.QuestionSaveListener
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.talvatec.data.QuestionModel

/**
 * Offers the picture of a contact-form question for download.
 */
class ContactFormFallbackHandler(private val activity: AddContactActivity) : QuestionSaveListener {
    override fun onSave(questionModel: QuestionModel?) {
        val model = questionModel ?: return
        // The activity's mActivity is the dialog's context.
        AppUtils.showDownloadDialog(activity.mActivity, model.imagePath)
    }
}
