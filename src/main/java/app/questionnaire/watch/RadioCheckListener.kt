/*
 * Reacts to a change in a yes/no radio group for one question. It shows the extra edit text only
 * when the yes option is chosen and updates the question's border background. The constructor that
 * is used fixes type: the QuestionInputBinding constructor sets it to 0 and the QuestionBinding2
 * constructor sets it to 1. Type 0 leaves the background to
 * BinaryUtils.updateEditedQuestionBackground. Type 1 writes the answer itself, compares it with
 * the expected values in queModel.detail and then calls QuestionRenderer.markAnswerEdited.
 */
package app.questionnaire.watch

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.talvatec.R
import com.talvatec.data.QuestionModel
import kotlin.jvm.internal.Ref
import app.databinding.QuestionInputBinding
import app.databinding.QuestionBinding2
import app.pelrelin.handlers.QuestionRenderer
import app.constants.AppUtils
import app.storage.auth.BinaryUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONTokener

class RadioCheckListener : RadioGroup.OnCheckedChangeListener {

    /**
     * A holder shared with the creator; each change stores the newly checked button in element so
     * the caller can read it later.
     */
    private val buttonView: Ref.ObjectRef<View>
    /**
     * Kept as the common binding type and cast back to the concrete binding that matches type
     * inside onCheckedChanged.
     */
    private val binding: ViewDataBinding
    private val queModel: QuestionModel
    private val context: Context
    private val type: Int


    constructor(
        buttonView: Ref.ObjectRef<View>,
        binding: QuestionInputBinding,
        queModel: QuestionModel,
        context: Context
    ) {
        type = 0
        this.buttonView = buttonView
        this.binding = binding
        this.queModel = queModel
        this.context = context
    }

    constructor(
        buttonView: Ref.ObjectRef<View>,
        binding: QuestionBinding2,
        context: Context,
        queModel: QuestionModel
    ) {
        type = 1
        this.buttonView = buttonView
        this.binding = binding
        this.context = context
        this.queModel = queModel
    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (type) {
            0 -> {
                val binding = this.binding as QuestionInputBinding
                buttonView.element = group.findViewById(binding.radioGroup.checkedRadioButtonId)

                // Type 0 recognises the yes option by its view id, while type 1 below compares the
                // button text with the common_yes string.
                if (checkedId == R.id.ct_14_radioBtn_Yes) {
                    binding.editText.visibility = View.VISIBLE
                } else {
                    binding.editText.visibility = View.GONE
                    // Hidden detail text is cleared so that an earlier entry does not remain once
                    // yes is no longer chosen.
                    binding.editText.setText("")
                }

                BinaryUtils.updateEditedQuestionBackground(
                    queModel,
                    context,
                    buttonView.element as RadioButton,
                    binding.editText,
                    binding.layoutOne
                )
            }
            else -> {
                val binding = this.binding as QuestionBinding2
                buttonView.element = group.findViewById(binding.radioGroup.checkedRadioButtonId)
                // This button is found through the group's own checked id and is used only for the
                // yes test.
                val radioButton = group.findViewById<View>(group.checkedRadioButtonId) as RadioButton

                if(radioButton.text.toString()==context.resources.getString(R.string.common_yes)) {
                    binding.editText.visibility = View.VISIBLE
                } else {
                    binding.editText.visibility = View.GONE
                    binding.editText.setText("")
                }
                // The answer is the trimmed option text, a comma and the current edit text. For
                // example, Yes with "12" gives "Yes,12", and No gives "No," because the text was
                // just cleared.
                queModel.answer =
                    (buttonView.element as RadioButton).text.toString().trim() + "," + binding.editText.text
                // The detail holds the expected option and text, as a JSON array or comma separated
                var expectedOption = ""
                var expectedText = ""
                try {
                    // A null detail is tokenized as an empty string, and nextValue then throws
                    // JSONException, so both expected values stay empty. A JSON detail such as
                    // ["Yes","abc"] yields option Yes and text abc.
                    if (JSONTokener(queModel.detail ?: "").nextValue() is JSONArray) {
                        val jsonArray = JSONArray(queModel.detail)
                        expectedOption = jsonArray.getString(0).trim { it <= ' ' }
                        // A one-element array throws here, after expectedOption is already set, so
                        // the expected text stays empty.
                        expectedText = jsonArray.getString(1).trim { it <= ' ' }
                    } else {
                        // The comma form is not trimmed. A detail without a comma leaves the
                        // expected text empty.
                        val parts = queModel.detail!!.split(",").toTypedArray()
                        expectedOption = parts[0]
                        expectedText = parts.getOrElse(1) { "" }
                    }
                } catch (e: JSONException) {
                    // Values assigned before the exception are kept and used in the comparison
                    // below.
                    e.printStackTrace()
                }
                // The plain grey border is used only when the chosen option matches the expected
                // one, ignoring case, and either the button hint also matches it or the edit text
                // equals the expected text exactly. For example, with expected Yes and abc,
                // choosing Yes and typing abc gives grey, while typing ab gives the edited
                // background.
                if(expectedOption.equals((buttonView.element as RadioButton).text.toString(), ignoreCase = true)){
                   if(expectedOption.equals((buttonView.element as RadioButton).hint.toString(), ignoreCase = true) ||(binding.editText.text).toString()==expectedText){
                        binding.layoutOne.background = ContextCompat.getDrawable(context, R.drawable.edttext_grey_border_white_bg)
                    }else{
                        binding.layoutOne.background = ContextCompat.getDrawable(context, R.drawable.bg_edited_question_bg_white_border)
                    }
                }else{
                    binding.layoutOne.background = ContextCompat.getDrawable(context, R.drawable.bg_edited_question_bg_white_border)
                }
                // Runs after the background is chosen, once for every check change.
                QuestionRenderer.markAnswerEdited(radioGroup = binding.radioGroup, queModel)
            }
        }
    }
}
