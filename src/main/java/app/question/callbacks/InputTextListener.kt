package app.question.callbacks

import androidx.appcompat.widget.AppCompatEditText
import com.talvatec.data.QuestionModel

/**
 * Interface to listen for changes in the input for a QuestionModel.
 */
interface InputTextListener {
    /**
     * The input view is non-null; only the model may be null.
     */
    fun onInputChanged(questionModel: QuestionModel?, input: AppCompatEditText)
}
