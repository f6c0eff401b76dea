/*
 * Holds the list of comparison operators and builds two pieces of question UI: a radio-list dialog
 * for choosing an operator and a spinner binding for single-choice answers. initPiValues has to
 * run before showPiDialog, since the dialog builds one radio per entry in the shared piValues
 * list, and an empty list gives an empty dialog. A click on a radio is handled by
 * CompareValueDialogClickListener, which gets the two value fields, the label, the question and
 * the dialog itself.
 */
package app.feedback

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.question.callbacks.QuestionDeleteListener
import com.talvatec.R
import com.talvatec.data.ModelPiValue
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.databinding.QuestionSpinnerBinding
import app.databinding.RadioBaseBinding

object QuestionDialogs {

    /**
     * This is shared, mutable state on the singleton, so any caller that reassigns it affects
     * every later dialog.
     */
    @JvmField
    var piValues = arrayListOf<ModelPiValue>()
    @JvmField
    var piListener: QuestionDeleteListener? = null

    fun initPiValues() {
        // A fresh list is built, so repeated calls do not duplicate entries.
        piValues = arrayListOf()
        piValues.add(ModelPiValue(AppConstants.stepOne, AppConstants.operatorEqualTo))
        piValues.add(ModelPiValue(AppConstants.stepTwo, AppConstants.operatorNotEqualTo))
        piValues.add(ModelPiValue(AppConstants.stepThree, AppConstants.operatorGreaterThan))
        piValues.add(ModelPiValue(AppConstants.stepFour, AppConstants.operatorGreaterThanOrEqual))
        piValues.add(ModelPiValue(AppConstants.stepFive, AppConstants.operatorLessThan))
        piValues.add(ModelPiValue(AppConstants.stepSix, AppConstants.operatorLessThanOrEqual))
        piValues.add(ModelPiValue(AppConstants.stepSeven, AppConstants.operatorBetween))
    }

    @JvmStatic
    fun showPiDialog(
        context: Context, view: AppCompatTextView,
        firstValueEdit: AppCompatEditText,
        secondValueEdit: AppCompatEditText, questionTypeId: String,
        question: QuestionModel
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_pi)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val group = dialog.findViewById<View>(R.id.dialog_pi_rGroup) as RadioGroup
        for (i in piValues.indices) {
            // Each row is inflated without being attached, and only its radio is added to the
            // group.
            val binding = DataBindingUtil.inflate<RadioBaseBinding>(
                LayoutInflater.from(context),
                R.layout.row_dialog_pi,
                dialog.findViewById<RadioGroup>(R.id.dialog_pi_rGroup), false, null
            )
            binding.radio.text = piValues[i].pI_Value
            // The radio's tag carries the operator id and its view id is the list index, so after
            // initPiValues the ids run from 0 to 6.
            binding.radio.tag = piValues[i].id
            binding.radio.id = i

            // The label's tag holds the previously chosen operator id; a matching radio is
            // pre-checked, so reopening the dialog shows the last choice.
            if (view.tag != null &&
                view.tag.toString().isNotEmpty() &&
                (view.tag == piValues[i].id)
            ) {
                binding.radio.isChecked = true
            }

            binding.radio.setOnClickListener(
                CompareValueDialogClickListener(
                    secondValueEdit, questionTypeId,
                    firstValueEdit, view, question, dialog
                )
            )

            group.addView(binding.radio)
        }
        dialog.show()
    }

    fun bindSingleSelect(
        mBinding: QuestionSpinnerBinding,
        question: QuestionModel,
        context: Context
    ) {
        mBinding.required = true
        mBinding.question = question
        mBinding.header.root.visibility = android.view.View.VISIBLE
        mBinding.questionText.text = question.shortName

        // Options named "-- select --" in any letter case are dropped, and the selectone string is
        // put at index 0. With options "-- Select --", "A", "B", the spinner shows that prompt,
        // then A, then B.
        val optionsList = ArrayList<String>()
        for (it in question.questionOptions) {
            if (!it.optionName.equals("-- select --", true)) {
                optionsList.add(it.optionName)
            }
        }
        val list = optionsList
        list.add(0, context.resources.getString(R.string.selectone))
        var spinnerPosition: Int
        mBinding.optionSpinner.visibility = android.view.View.VISIBLE

        var arrayAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, list)

        arrayAdapter.setDropDownViewResource(R.layout.row_singleselectdropdown_item)

        mBinding.optionSpinner.adapter = arrayAdapter
        // The adapter is also stored as the spinner's tag, which leaves it reachable from the
        // view.
        mBinding.optionSpinner.tag = arrayAdapter
        // A saved detail selects its matching entry; otherwise the prompt at position 0 is shown.
        if (!question.detail.isNullOrEmpty()) {
            spinnerPosition = arrayAdapter.getPosition(question.detail)
            mBinding.optionSpinner.setSelection(spinnerPosition)
        } else {
            mBinding.optionSpinner.setSelection(0)
        }

        mBinding.optionSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    ;
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: android.view.View?,
                    position: Int, id: Long
                ) {
                    // Any pick, including the prompt at position 0, is written straight to the
                    // question's answer, and detail is not changed here.
                    val model: String = list[position]
                    question.answer = model
                }
            }

    }
}
