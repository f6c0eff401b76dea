/*
 * Handles a click on one option of a question and stores the chosen answer in the QuestionModel.
 * When type is 0, AppUtils.selectRadioOption picks the answer from the flow layout. For any other
 * type, the clicked view is a rating radio button. Every rating row in binding.flowLayout is reset
 * first, then the clicked button is marked and its text becomes the answer. Finally
 * QuestionRenderer.questionCheckListener is told, if it is set. Whether a button counts as marked
 * because it is checked or because it is drawn faded and enlarged depends on whether optionModel
 * has an image path.
 */
package app.questionnaire.watch

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatec.R
import com.talvatec.data.QuestionModel
import com.talvatec.data.QuestionOptionsModel
import app.constants.AppUtils
import app.question.callbacks.QuestionCheckListener
import app.pelrelin.handlers.QuestionRenderer
import app.databinding.QuestionBinding5

class OptionClickListener : View.OnClickListener {
    private val model: QuestionModel
    private val binding: QuestionBinding5
    /**
     * The image path of this one option model decides the marking style for every row in the loop,
     * not only for the clicked button.
     */
    private val optionModel: QuestionOptionsModel
    /**
     * This is 0 for the AppUtils.selectRadioOption path. Any other value treats the clicked view as a rating
     * radio button.
     */
    private val type: Int

    constructor(
        model: QuestionModel,
        binding: QuestionBinding5,
        optionModel: QuestionOptionsModel,
        type: Int
    ) {
        this.type = type
        this.model = model
        this.binding = binding
        this.optionModel = optionModel
    }


    override fun onClick(view: View) {
        when (type) {
            0 -> {
                model.answer =
                    AppUtils.selectRadioOption(binding.flowLayout, view, optionModel)
            }
            else -> {
                val radioB = view as AppCompatRadioButton
                // set radio-selection as false
                for (j in 0 until binding.flowLayout.childCount) {
                    // Every child of flowLayout must be a FrameLayout, because the cast throws
                    // otherwise.
                    val frameLayout = binding.flowLayout.getChildAt(j) as FrameLayout
                    // Only rows whose first child is a ConstraintLayout hold a rating radio
                    // button; other rows are left untouched.
                    if (frameLayout.getChildAt(0) is ConstraintLayout) {
                        val radioButton: AppCompatRadioButton =
                            frameLayout.findViewById(R.id.ct_row_rating_radioBtn)!!
                        if (radioButton.isChecked) {
                            val optionImagePath = optionModel.optionImagePath
                            // Without an image the button is unchecked. With an image, the
                            // enlarged style set below is undone (scale 1.0, 16 text size, zero
                            // padding) and the checked state is left as it is.
                            if (optionImagePath == null || optionImagePath.length == 0) {
                                radioButton.isChecked = false
                            } else {
                                radioButton.alpha =
                                    1.0f
                                radioButton.scaleX =
                                    1.0f
                                radioButton.scaleY =
                                    1.0f
                                radioButton.textSize = 16f
                                radioButton.setPadding(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }
                        } else {
                            radioButton.isChecked = false
                        }
                    }
                }
                // The clicked button is itself a child of flowLayout, so it is marked only after
                // the reset loop; otherwise the loop would undo the mark.
                val optionImagePath = optionModel.optionImagePath
                if (optionImagePath == null || optionImagePath.length == 0) {
                    radioB.isChecked = true
                } else {
                    // The image-mode marking is alpha 0.5, scale 1.2, text size 12 and padding
                    // 15/0/25/30, which the loop above reverses on the next click.
                    radioB.alpha =
                        0.5f
                    radioB.scaleX =
                        1.2f
                    radioB.scaleY =
                        1.2f
                    radioB.textSize =
                        12f
                    radioB.setPadding(15, 0, 25, 30)
                }
                model.answer = radioB.getText() as String
                // The listener is read from QuestionRenderer at click time; when it is null the
                // answer is still stored but nobody is notified.
                val questionCheckListener: QuestionCheckListener? =
                    QuestionRenderer.questionCheckListener
                if (questionCheckListener != null) {
                    questionCheckListener.onCheck(model)
                }
            }
        }
    }
}
