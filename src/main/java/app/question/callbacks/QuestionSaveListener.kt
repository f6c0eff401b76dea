/*
 * Callback for saving a QuestionModel; @Throws lets Java callers see that
 * UnsupportedEncodingException may escape.
 */
package app.question.callbacks

import com.talvatec.data.QuestionModel
import java.io.UnsupportedEncodingException

interface QuestionSaveListener {

    @Throws(UnsupportedEncodingException::class)
    fun onSave(questionModel: QuestionModel?)
}
