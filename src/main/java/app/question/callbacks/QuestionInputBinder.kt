package app.question.callbacks

import androidx.appcompat.widget.AppCompatEditText
import com.talvatec.data.QuestionModel

/**
 * Interface to bind input view to its QuestionModel.
 */
interface QuestionInputBinder {
    /**
     * The edit text is non-null; only the model may be null.
     */
    fun bindInput(
        questionModel: QuestionModel?,
        s: AppCompatEditText
    )
}
