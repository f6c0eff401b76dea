/*
 * Handles a yes/no radio group change by showing the detail edit text only for the yes option. It
 * records the trimmed text of the chosen button in the shared selectedItem holder and attaches an
 * AnswerTextWatcher that uses it. The background update is left to
 * BinaryUtils.updateEditedQuestionBackground.
 */
package app.questionnaire.watch

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talvatec.R
import com.talvatec.data.QuestionModel
import kotlin.jvm.internal.Ref
import app.constants.AppUtils
import app.storage.auth.BinaryUtils
import app.databinding.QuestionBinding2

class SelectedRadioListener(
    private val buttonView: Ref.ObjectRef<View>,
    private val binding: QuestionBinding2,
    private val context: Context,
    private val selectedItem: Ref.ObjectRef<String>,
    private val queModel: QuestionModel
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        buttonView.element = group.findViewById(binding.radioGroup.checkedRadioButtonId)
        val radioButton = group.findViewById<View>(group.checkedRadioButtonId) as RadioButton

        if(radioButton.text.toString()==context.resources.getString(R.string.common_yes)) {
            binding.editText.visibility = View.VISIBLE
        } else {
            binding.editText.visibility = View.GONE
            binding.editText.setText("")
        }

        // This is set before the watcher is attached, and every watcher shares this holder, so
        // they all read the latest selection.
        selectedItem.element = (buttonView.element as RadioButton).text.toString().trim()
        // Each check change adds one more watcher to the same edit text.
        binding.editText.addTextChangedListener(AnswerTextWatcher(queModel, selectedItem, binding ))

        BinaryUtils.updateEditedQuestionBackground(queModel,context,this.buttonView.element as RadioButton,this.binding.editText,this.binding.layoutOne)
    }
}
