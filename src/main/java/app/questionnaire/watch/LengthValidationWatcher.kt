/*
 * Runs after each edit to a question's text field. It copies the text into the answer and compares
 * it with the question's detail. For free-text question types it then enforces a length limit:
 * when the answer is longer than the limit, it builds and shows a non-cancellable message dialog.
 * The dialog's buttons are wired through DialogButtonListener to an AnswerTrimCallback.
 */
package app.questionnaire.watch

import android.app.Dialog
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AnswerTrimCallback
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DialogButtonListener
import com.talvatec.R
import com.talvatec.data.QuestionModel

class LengthValidationWatcher(private val view: View, private val question: QuestionModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* do nothing */
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* do nothing */
    }

    override fun afterTextChanged(s: Editable) {
        val value = s.toString()
        // Assigns only when the value differs, so an edit that leaves the text unchanged does not
        // rewrite the answer.
        if (value != question.answer) {
            question.answer = value
        }
        // When a non-blank detail exists and the typed text no longer equals it, the field
        // background is reset through AppUtils with false.
        if (question.detail != null && !question.detail.isBlank()) {
            if (question.detail != value) {
                AppUtils.setEditTextBackground(view, false)
            }
        }
        var maxLength = 250
        // Any question type outside the free-text group stops here, after its answer has been
        // stored and before any length check.
        if (question.questionTypeId != AppConstants.QUESTION_TYPE_LONG_TEXT && question.questionTypeId != AppConstants.QUESTION_TYPE_SHORT_TEXT &&
            question.questionTypeId != AppConstants.QUESTION_TYPE_EDIT_TEXT && question.questionTypeId != AppConstants.QUESTION_TYPE_INPUT_TEXT &&
            question.questionTypeId != AppConstants.QUESTION_TYPE_PLAIN_TEXT && question.questionTypeId != AppConstants.QUESTION_TYPE_EDIT_TEXT
        ) {
            return
        }
        // A limit of 0 means a default is used: 250 for long text and 50 for the other text types.
        // Any other value is used as it is. For example, maxLength 0 on a short-text question
        // gives 50, and maxLength 120 gives 120.
        if (question.maxLength == 0 && question.questionTypeId == AppConstants.QUESTION_TYPE_LONG_TEXT) {
            maxLength = 250
        } else if (question.maxLength == 0) {
            maxLength = 50
        } else if (question.maxLength != 0) {
            maxLength = question.maxLength
        }
        var msg = view.context.getString(
            R.string.msg_text_length_validation,
            maxLength.toString()
        )
        // QR-type questions get a differently worded message that uses the same limit.
        if (question.isQRType) {
            msg = view.context.getString(
                R.string.msg_character_should_be_lessthan_count,
                maxLength.toString()
            )
        }
        // Checked on every change, so each edit that leaves the answer over the limit shows the
        // dialog again. For example, with a limit of 50, typing the 51st character triggers it.
        if (question.answer != null && question.answer.isNotEmpty()) {
            if (question.answer.length > maxLength) {
                val context = view.context
                val title = view.context.resources.getString(R.string.app_name)
                val isQrType = question.isQRType
                // Receives the question and the limit that was just worked out, for the buttons to
                // act on.
                val trimCallback = AnswerTrimCallback(question, maxLength)
                val dialog = Dialog(context, R.style.Theme_Dialog)
                // The dialog can be closed only through its buttons, neither by the back key nor
                // by a touch outside it.
                dialog.setCancelable(false)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_commonmsg)
                dialog.setCanceledOnTouchOutside(false)
                val header = dialog.findViewById<View>(R.id.dialog_commonmsg_txtHeader) as AppCompatTextView
                header.text = msg
                header.textSize = 15.0f
                header.setTypeface(Typeface.createFromAsset(context.assets, "SEGOEUI_1.TTF"), Typeface.NORMAL)
                val titleView = dialog.findViewById<View>(R.id.dialog_commonmsg_txtTitle) as AppCompatTextView
                titleView.visibility = View.GONE
                // The title is only shown when it differs from the app name
                if (title.isNotEmpty()) {
                    if (title != context.resources.getString(R.string.app_name)) {
                        titleView.text = title
                        titleView.visibility = View.VISIBLE
                    }
                } else {
                    titleView.visibility = View.GONE
                }
                val okButton = dialog.findViewById<View>(R.id.dialog_commonmsg_txtOkBtn) as AppCompatTextView
                val cancelButton = dialog.findViewById<View>(R.id.dialog_commonmsg_txtCancelBtn) as AppCompatTextView
                // Only QR types get a Yes/No pair. Other types get a single Ok button, with Cancel
                // hidden.
                if (isQrType) {
                    okButton.text = context.resources.getString(R.string.common_yes)
                    cancelButton.text = context.resources.getString(R.string.common_no)
                    cancelButton.visibility = View.VISIBLE
                } else {
                    okButton.text = context.resources.getString(R.string.common_ok)
                    cancelButton.visibility = View.GONE
                }
                val typeface = Typeface.createFromAsset(context.assets, "segoeuisl.ttf")
                cancelButton.setTypeface(typeface, Typeface.NORMAL)
                okButton.setTypeface(typeface, Typeface.NORMAL)
                // Both buttons share the dialog and the callback and differ only in the integer
                // code passed: 0 for Ok and 12 for Cancel.
                okButton.setOnClickListener(DialogButtonListener(dialog, trimCallback, okButton, 0))
                cancelButton.setOnClickListener(DialogButtonListener(dialog, trimCallback, cancelButton, 12))
                dialog.show()
            }
        }
    }
}
