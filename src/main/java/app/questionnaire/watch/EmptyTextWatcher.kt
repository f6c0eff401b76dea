package app.questionnaire.watch

import android.text.Editable
import android.text.TextWatcher

/**
 * Implements every TextWatcher callback with an empty body, so attaching it has no effect on text
 * changes.
 */
class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* do nothing */
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* do nothing */
    }

    override fun afterTextChanged(s: Editable) { /* do nothing */
    }
}
