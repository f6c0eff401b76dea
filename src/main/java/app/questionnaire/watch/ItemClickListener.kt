/*
 * Sends a row click, by kind, to one of two handlers held on BinaryUtils; a handler that is null
 * makes the click do nothing.
 */
package app.questionnaire.watch

import android.view.View
import app.storage.auth.BinaryUtils
import com.talvatec.data.QuestionModel

/**
 * Click on a group-field row of the add-group dialog. Kind 0 (a picture) goes to the preview
 * handler; kinds 1 and 2 (a database value or a contact field) go to the option picker handler.
 */
class ItemClickListener(private val question: QuestionModel, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind other than 0, not just 1 and 2, takes the else branch.
        if (kind == 0) {
            BinaryUtils.fallbackHandler?.onSave(question)
        } else {
            BinaryUtils.primaryHandler?.onDelete(question)
        }
    }
}
