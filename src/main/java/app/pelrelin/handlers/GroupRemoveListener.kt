/*
 * Handles removal of one media entry for a question. When bindOptions is called with titleText
 * being the very headerText object and no discardTxt, it deletes the item at index from the
 * question's list in AppUtils.mediaByQuestion, if that key exists, and then asks the activity to
 * update the answer.
 */
package app.pelrelin.handlers

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppUtils
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.talvatec.data.QuestionModel

class GroupRemoveListener(
    private val activity: TransparentAddGroupActivity,
    private val model: QuestionModel,
    private val index: Int

) : OptionViewBinder {
    override fun bindOptions(
        titleText: View,
        headerText: AppCompatTextView?,
        discardTxt: AppCompatTextView?
    ) {
        if (titleText === headerText && discardTxt == null) {
            // Drop the media entry at this index for the question
            if (AppUtils.mediaByQuestion.containsKey(AppUtils.buildQuestionKey(model))) {
                (AppUtils.mediaByQuestion.getValue(AppUtils.buildQuestionKey(model)) as ArrayList<*>).removeAt(
                    index
                )
            }
            // The answer update runs even when no media list was stored for the key.
            activity.updateQuestionAnswer(model)
        }
    }
}
