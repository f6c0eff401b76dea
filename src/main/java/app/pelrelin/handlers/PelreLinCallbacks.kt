/*
 * Forwards list clicks and question selections to PelreLinFragment. A click redraws the whole
 * list, and a selection records the action and, in auto-save mode, saves that question at once.
 */
package app.pelrelin.handlers

import app.question.callbacks.OnClickHandler
import app.question.callbacks.QuestionSelectListener
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.data.QuestionModel

/**
 * Seen-client screen callbacks for question selection and list refresh.
 */
class PelreLinCallbacks(
    val fragment: PelreLinFragment
) : QuestionSelectListener,
    OnClickHandler {

    override fun onClick() {
        fragment.adapterPelreLin.notifyDataSetChanged()
    }

    override fun onSelect(queModel: QuestionModel?) {
        queModel!!
        fragment.onQuestionAction()
        if (fragment.isAutoSave) {
            fragment.updateQuestion(queModel)
        }
    }
}
