/*
 * Removes one attachment from the shared AppUtils.mediaByQuestion map when its confirm view fires,
 * then tells the fragment.
 */
package app.pelrelin.handlers

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppUtils
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel

internal class QuestionMediaRemover(
    private val fragment: PelreLinFragment,
    private val question: QuestionModel,
    private val index: Int
) : OptionViewBinder {

    override fun bindOptions(
        model: View?,
        text: AppCompatTextView?,
        view: AppCompatTextView?
    ) {
        // The list under the question's key must be an ArrayList and index must be in range, or
        // removeAt throws. Removing index 0 from a one-item list leaves it empty, so the key is
        // dropped too. onMediaRemoved runs even when the key was absent.
        if (model === text && view == null) {
            if (AppUtils.mediaByQuestion
                    .containsKey(AppUtils.buildQuestionKey(question))
            ) {
                (AppUtils.mediaByQuestion.getValue(
                    AppUtils.buildQuestionKey(question)
                ) as ArrayList<MediaModel?>).removeAt(index)
                val remaining = AppUtils.mediaByQuestion[AppUtils.buildQuestionKey(question)]
                if (remaining == null || remaining.isEmpty()) {
                    AppUtils.mediaByQuestion.keys
                        .remove(AppUtils.buildQuestionKey(question))
                }
            }
            fragment.onMediaRemoved(question)
        }
    }
}
