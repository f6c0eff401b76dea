/*
 * Builds the rows of the advanced search filter form. Each QuestionModel in questions is routed by
 * its questionTypeId to one of nineteen row holders, and each holder shows the saved filter value
 * kept in model.detail. getItemViewType passes the type id to onCreateViewHolder, which inflates a
 * binding and wraps it in the matching holder. onBindViewHolder then calls that holder's bind and
 * wires the row's remove icon through bindRemoveButton. The compare-style rows share one layout
 * and the QuestionDialogs.piValues list: they read model.detail as a JSON array, match its first
 * element against piValues ids and fill one or two value fields. The text rows swap a
 * LengthValidationWatcher on every bind.
 */
package app.feedback

import android.annotation.SuppressLint
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.databinding.Ct12Binding
import app.databinding.CtRowRemoveBaseBinding
import app.databinding.OptionCheckBinding
import app.databinding.QuestionAnswerBinding
import app.databinding.QuestionBinding
import app.databinding.QuestionBinding6
import app.databinding.QuestionDetailBaseBinding
import app.databinding.QuestionDetailBinding
import app.databinding.QuestionEditBinding4
import app.databinding.QuestionFlowBinding2
import app.databinding.QuestionFormBinding
import app.databinding.QuestionFormBinding2
import app.databinding.QuestionHeaderBinding
import app.databinding.QuestionInputBinding2
import app.databinding.QuestionInputBinding3
import app.databinding.QuestionSpinnerBinding
import app.databinding.RadioOptionDataBinding
import app.questionnaire.watch.LengthValidationWatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.RowClickListener
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity
import com.talvatec.R
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.QuestionModel
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException

/**
 * The adapter keeps its rows in questions. The activity is used only as the context for
 * LayoutInflater, and filterModel is passed on to the two holders whose checkbox depends on the
 * form type.
 */
class AdvanceFilterAdapter(val activity: AdvanceSearchFormFilterActivity, val removeClick: FilterFormListener, val filterModel : Model_AdvanceFilter): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as an empty list, so the adapter reports zero rows until items are added. Every
     * access below uses !!, so assigning null makes the next count, bind or type lookup throw a
     * NullPointerException.
     */
    var questions: ArrayList<QuestionModel>? = ArrayList()

    override fun getItemCount(): Int {
        return questions!!.size
    }

    /**
     * Picks the branch from the runtime class of the holder that onCreateViewHolder built. Each
     * holder class extends RecyclerView.ViewHolder directly, so at most one branch can match and
     * the order of the checks does not matter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model: QuestionModel = questions!!.get(position)
        if (holder is CompareQuestionViewHolder) {
            holder.bind(model)
            // Each layout keeps the remove icon inside a differently named included binding
            // (includedHeader, include, header, includedRow, includedBinding, rowRemoveInclude).
            // The field used here must match the holder's layout.
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is TextInputViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.include.advanceCtRowImgRemove)
        } else if (holder is NumberInputViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.header.advanceCtRowImgRemove)
        } else if (holder is CheckboxViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedRow.advanceCtRowImgRemove)
        } else if (holder is RadioViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is ChoiceWithTextViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedBinding.advanceCtRowImgRemove)
        } else if (holder is DateViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is TimeViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is TextAreaViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.header.advanceCtRowImgRemove)
        } else if (holder is RemarksViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is MultiLineTextViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is EditTextViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is DropdownViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.rowRemoveInclude.advanceCtRowImgRemove)
        } else if (holder is ItemPickerViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is TextFieldViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is AdvancedViewHolder) {
            // AdvancedViewHolder's bind only delegates to QuestionDialogs.bindSingleSelect, so the
            // remove icon for this row is wired only here.
            holder.bind(model)
            bindRemoveButton(position, holder.binding.header.advanceCtRowImgRemove)
        } else if (holder is DateTimeViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.includedHeader.advanceCtRowImgRemove)
        } else if (holder is ShortEditViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.header.advanceCtRowImgRemove)
        } else if (holder is ExtraAdvancedViewHolder) {
            holder.bind(model)
            bindRemoveButton(position, holder.binding.header.advanceCtRowImgRemove)
        } else {
            // Reached only if a holder type is created in onCreateViewHolder without a matching
            // branch here.
            throw IllegalArgumentException()
        }
    }

    /**
     * Compares viewType against AppConstants constants one by one. Any id that getItemViewType
     * accepts but that equals none of these constants ends in the IllegalArgumentException at the
     * bottom.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates from the activity, not from parent's context, so rows take the activity's
        // theme.
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val holder: RecyclerView.ViewHolder

        if (viewType == AppConstants.kindCode1) {
            // The false attachToRoot argument is required for RecyclerView rows: the view gets
            // parent's layout params but the RecyclerView attaches it itself. The same pattern
            // holds for every branch.
            val binding: QuestionBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_advancefilter_form_comparequestion, parent, false)
            holder = CompareQuestionViewHolder(binding)
        } else if (viewType == AppConstants.kindCode3) {
            val binding: QuestionInputBinding2 =
                DataBindingUtil.inflate(inflater, R.layout.ct_3, parent, false)
            holder = TextInputViewHolder(binding)
        } else if (viewType == AppConstants.kindCode4) {
            val binding: QuestionFormBinding =
                DataBindingUtil.inflate(inflater, R.layout.ct_4, parent, false)
            holder = NumberInputViewHolder(binding)
        } else if (viewType == AppConstants.kindCode5) {
            val binding: QuestionDetailBaseBinding =
                DataBindingUtil.inflate(inflater, R.layout.ct_5, parent, false)
            holder = CheckboxViewHolder(binding)
        } else if (viewType == AppConstants.kindCode6) {
            val binding: QuestionFlowBinding2 =
                DataBindingUtil.inflate(inflater, R.layout.ct_6, parent, false)
            holder = RadioViewHolder(binding)
        } else if (viewType == AppConstants.kindCode7) {
            val binding: QuestionFormBinding2 =
                DataBindingUtil.inflate(inflater, R.layout.ct_7, parent, false)
            holder = ChoiceWithTextViewHolder(binding)
        } else if (viewType == AppConstants.kindCode8) {
            // Reuses the compare-question layout and QuestionBinding. Only the holder class
            // differs, and it decides which fields are hints, touch targets or click targets.
            val binding: QuestionBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_advancefilter_form_comparequestion, parent, false)
            holder = DateViewHolder(binding)
        }  else if (viewType == AppConstants.kindCode9) {
            val binding: QuestionBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_advancefilter_form_comparequestion, parent, false)
            holder = TimeViewHolder(binding)
        } else if (viewType == AppConstants.kindCode10) {
            val binding: QuestionEditBinding4 =
                DataBindingUtil.inflate(inflater, R.layout.ct_10, parent, false)
            // TextAreaViewHolder and RemarksViewHolder are the only holders given the adapter's
            // filterModel, because their bind reads formType from it.
            holder = TextAreaViewHolder(binding,filterModel)
        } else if (viewType == AppConstants.kindCode11) {
            val binding: QuestionInputBinding3 =
                DataBindingUtil.inflate(inflater, R.layout.ct_11, parent, false)
            holder = RemarksViewHolder(binding,filterModel)
        } else if (viewType == AppConstants.kindCode12) {
            val binding: Ct12Binding =
                DataBindingUtil.inflate(inflater, R.layout.ct_12, parent, false)
            holder = MultiLineTextViewHolder(binding)
        } else if (viewType == AppConstants.kindCode13) {
            val binding: QuestionAnswerBinding =
                DataBindingUtil.inflate(inflater, R.layout.ct_13, parent, false)
            holder = EditTextViewHolder(binding)
        } else if (viewType == AppConstants.kindCode18) {
            val binding: CtRowRemoveBaseBinding =
                DataBindingUtil.inflate(inflater, R.layout.ct_18, parent, false)
            holder = DropdownViewHolder(binding)
        } else if (viewType == AppConstants.kindCode19) {
            val binding: QuestionBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_advancefilter_form_comparequestion, parent, false)
            holder = ItemPickerViewHolder(binding)
        } else if (viewType == AppConstants.kindCode20) {
            val binding: QuestionBinding6 =
                DataBindingUtil.inflate(inflater, R.layout.ct_20, parent, false)
            holder = TextFieldViewHolder(binding)
        } else if (viewType == AppConstants.kindCode21) {
            val binding: QuestionSpinnerBinding =
                DataBindingUtil.inflate(inflater, R.layout.ct_21_advance, parent, false)
            // Type 21 and type 26 below inflate the same ct_21_advance layout, and both holders
            // delegate to QuestionDialogs.bindSingleSelect.
            holder = AdvancedViewHolder(binding)
        } else if (viewType == AppConstants.kindCode22) {
            val binding: QuestionBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_advancefilter_form_comparequestion, parent, false)
            holder = DateTimeViewHolder(binding)
        } else if (viewType == AppConstants.kindCode24) {
            val binding: QuestionHeaderBinding =
                DataBindingUtil.inflate(inflater, R.layout.ct_24, parent, false)
            holder = ShortEditViewHolder(binding)
        } else if(viewType==AppConstants.kindCode26) {
            val binding: QuestionSpinnerBinding =
                DataBindingUtil.inflate(inflater, R.layout.ct_21_advance, parent, false)
            holder = ExtraAdvancedViewHolder(binding)

        } else {
            throw IllegalArgumentException("Invalid view type")
        }

        return holder
    }

    // the view type is the question type id itself
    override fun getItemViewType(position: Int): Int {
        // Evaluated for each position. An id outside the listed values throws during layout
        // instead of producing a row.
        val questionTypeId = questions!!.get(position).questionTypeId
        // Each accepted branch returns the id unchanged. The when acts only as a whitelist, so
        // adding a new row type means adding its id here, a branch in onCreateViewHolder and a
        // branch in onBindViewHolder.
        return when (questionTypeId) {
            1 -> questionTypeId
            3 -> questionTypeId
            4 -> questionTypeId
            5 -> questionTypeId
            6 -> questionTypeId
            7 -> questionTypeId
            8 -> questionTypeId
            9 -> questionTypeId
            10 -> questionTypeId
            11 -> questionTypeId
            12 -> questionTypeId
            13 -> questionTypeId
            18 -> questionTypeId
            19 -> questionTypeId
            20 -> questionTypeId
            21 -> questionTypeId
            22 -> questionTypeId
            24 -> questionTypeId
            26 -> questionTypeId
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Callback for removing a row by its position. The adapter receives an implementation as
     * removeClick.
     */
    interface FilterFormListener {
        fun onItemRemoved(position: Int)
    }

    /**
     * Generic compare row. hintText shows the chosen comparison from QuestionDialogs.piValues, and
     * rowEdtCompareValue2 and rowEdtCompareValue1 hold the one or two values.
     */
    class CompareQuestionViewHolder(val binding: QuestionBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(model: QuestionModel) {
            // Fills QuestionDialogs.piValues before any index is read. The default below reads
            // piValues[0], so the list must not be empty.
            QuestionDialogs.initPiValues()
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            // Default comparison, used when detail is blank or cannot be parsed. The tag carries
            // the id, while the visible text carries pI_Value.
            binding.hintText.text = QuestionDialogs.piValues[0].pI_Value
            binding.hintText.tag = QuestionDialogs.piValues[0].id
            binding.rowEdtCompareValue2.hint = "Value"
            // The int arguments (3 here, 1 for the two field listeners) are passed through
            // unchanged to the listener classes, which are not shown in this file.
            binding.hintText.setOnClickListener(CompareTypeClickListener(3, itemView.context, binding, model))
            binding.rowEdtCompareValue2.setOnClickListener(AnswerSyncClickListener(model, binding, 1))
            binding.rowEdtCompareValue1.setOnClickListener(DetailAppendClickListener(model, binding, 1))
            try {
                // detail is expected to be a JSON array text. If it is not, the JSONArray
                // constructor throws JSONException, the catch logs it, and the defaults set above
                // stay.
                if (!model.detail.isBlank()) {
                    val jsonArr = JSONArray(model.detail)
                    // Linear search for the piValues entry whose id equals the first array element
                    // (Kotlin == calls equals). If nothing matches, the text keeps the default,
                    // but the tag below is still overwritten.
                    for (i in 0 until QuestionDialogs.piValues.size) {
                        if (jsonArr[0] == QuestionDialogs.piValues[i].id) {
                            binding.hintText.text = QuestionDialogs.piValues[i].pI_Value
                            break
                        }
                    }
                    // The tag takes the raw first element even when no id matched, so the tag and
                    // the visible comparison text can disagree.
                    binding.hintText.tag = jsonArr[0]
                    // Cleans the element's string form for display. A nested array ["x","y"]
                    // prints as ["x","y"], loses its quotes to give [x,y], then its brackets to
                    // give x,y. Backslashes become File.separator, which is "/" on Android, and
                    // every "/" is then removed, so a\b and a/b both show as ab.
                    binding.rowEdtCompareValue2.setText(jsonArr[0].toString()
                        .replace("\"", "")
                        .replace("[", "")
                        .replace("]", "")
                        .replace(
                            "\\", File.separator
                        )
                        .replace(
                            "/", ""
                        ))
                    // When piValue is stepSeven, a second value is shown from element 1. A
                    // one-element array makes jsonArr[1] throw JSONException, which is caught
                    // after element 0 is already displayed.
                    if (model.piValue == AppConstants.stepSeven) {
                        binding.rowEdtCompareValue1.visibility = View.VISIBLE
                        binding.rowEdtCompareValue1.setText(jsonArr[1].toString()
                            .replace("\"", "")
                            .replace("[", "")
                            .replace("]", "")
                            .replace("\\", File.separator)
                            .replace(
                                "/",
                                ""
                            ))
                    }
                    return
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //kindCode 3
    class TextInputViewHolder(val binding: QuestionInputBinding2) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Watcher from the previous bind. It is kept so it can be detached when the recycled
         * holder is bound to another question.
         */
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            // Detaching first means the setText below does not reach a watcher built for the
            // previously bound model. Without this step every rebind would stack one more watcher
            // on the same EditText.
            lengthWatcher?.let { binding.editText.removeTextChangedListener(it) }
            binding.flag=true
            binding.question = model
            // The field named errorText shows the question's shortName.
            binding.errorText.text = model.shortName
            binding.editText.hint = model.hint
            // Clears the field for an empty detail, because a recycled EditText would otherwise
            // keep the text of the row it showed before.
            if (model.detail.isNotEmpty()) {
                binding.editText.setText(model.detail)
            } else {
                binding.editText.setText("")
            }
            binding.include.advanceCtRowImgRemove.visibility = View.VISIBLE
            // Attached only after the text is set, so the programmatic setText is not reported to
            // the new watcher. The watcher is given the container layout and the model.
            val watcher = LengthValidationWatcher(
                    binding.layoutContainer,model
                )
            lengthWatcher = watcher
            binding.editText.addTextChangedListener(watcher)
        }

    }

    //kindCode 4
    class NumberInputViewHolder(val binding: QuestionFormBinding) : RecyclerView.ViewHolder(binding.root) {
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            // Same detach-before-setText pattern as TextInputViewHolder, so a reused holder never
            // carries two watchers.
            lengthWatcher?.let { binding.answerInput.removeTextChangedListener(it) }
            binding.editable=true
            binding.question = model
            binding.hintText.text = model.shortName
            binding.header.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.answerInput.hint = model.hint
            // Number class plus the decimal flag lets the keyboard enter digits and a decimal
            // point. The signed flag is not set, so a minus sign is not offered.
            binding.answerInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            if (model.detail.isNotEmpty()) {
                binding.answerInput.setText(model.detail)
            } else {
                binding.answerInput.setText("")
            }
            // Added after setText so restoring the saved detail is not reported to the watcher.
            val watcher = LengthValidationWatcher(
                    binding.questionLayout,model
                )
            lengthWatcher = watcher
            binding.answerInput.addTextChangedListener(watcher)
        }
    }


    //kindCode 5
    class CheckboxViewHolder(val binding: QuestionDetailBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds one checkbox per option, each time bind runs, and marks options found in detail
         * (by name) or in answer (by value).
         */
        fun bind(model: QuestionModel) {
            binding.selected=true
            binding.question = model
            binding.includedRow.advanceCtRowImgRemove.visibility = View.VISIBLE
            // Removes the option views from the previous bind. Otherwise a recycled row would keep
            // old options and append new ones.
            binding.flowLayout.removeAllViews()
            for (option in model.questionOptions) {
                // Inflated with rootLayout as the parent for layout params but not attached. The
                // view is added to flowLayout at the end of each loop pass.
                val optionBinding: OptionCheckBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            itemView.context
                        ), R.layout.advance_ct_row_chkbox, binding.rootLayout, false
                    )
                // detail is read as a JSON array of option names and compared ignoring case: for
                // ["Red","blue"], the options Red and BLUE are checked. The array is parsed again
                // for every option, and a parse failure only logs and leaves that box unchecked.
                if (model.detail.isNotEmpty()) {
                    try {
                        val jsonArr = JSONArray(model.detail)
                        for (i in 0 until jsonArr.length()) {
                            if (option.optionName.equals(jsonArr[i].toString(), true)) {
                                optionBinding.checkBox.isChecked = true
                                break
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                optionBinding.option = option
                // The listener is attached before the answer-based check below, so a box checked
                // there is reported to OptionCheckChangeListener.
                optionBinding.checkBox.setOnCheckedChangeListener(OptionCheckChangeListener(binding,model,option))
                if (model.answer != null && (model.answer!!.isNotEmpty())) {
                    // answer holds option values joined by "~". For "1 ~ 3", splitting and
                    // trimming gives ["1","3"], and the options whose optionValue is exactly "1"
                    // or "3" (case-sensitive) are checked.
                    val answerArray =
                        model.answer!!.split("~").map { it.trim() }
                    if (answerArray.contains(option.optionValue)) {
                        optionBinding.checkBox.setChecked(true)
                    }
                    // Applied to the container only when an answer is present, so the disabled
                    // state depends on both isDisable and a non-empty answer.
                    if (model.isDisable) {
                        binding.flowLayout.setEnabled(false)
                    }
                }
                binding.flowLayout.addView(optionBinding.root)
            }
        }
    }

    //kindCode 6
    class RadioViewHolder(val binding: QuestionFlowBinding2) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds one radio button per option on every bind and checks the option whose name equals
         * detail exactly.
         */
        fun bind(model: QuestionModel) {
            binding.flag = true
            binding.flag = true
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            // Cleared first, because optionsLayout belongs to a recycled holder and would
            // otherwise keep the previous row's buttons.
            binding.optionsLayout.removeAllViews()
            for (option in model.questionOptions) {
                val optionBinding: RadioOptionDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            itemView.context
                        ), R.layout.advance_ct_row_radio, binding.optionsLayout, false
                    )
                // Case-sensitive name match. Unlike the checkbox row, detail here is a plain
                // option name, not a JSON array.
                if (model.detail.isNotEmpty() && option.optionName.equals(model.detail)) {
                    optionBinding.radioButton.isChecked = true
                }
                optionBinding.question = model
                optionBinding.option = option
                binding.optionsLayout.addView(optionBinding.root)
                // The click listener is attached after the checked state is restored. A click
                // listener is not triggered by setChecked, so restoring does not dispatch. The
                // numeric arguments are passed through unchanged.
                optionBinding.radioButton.setOnClickListener(ClickDispatcher2(model, binding, option, 5, 0))

                // Repeats the match and, for an empty detail, unchecks every button, so a recycled
                // button never shows a stale selection. isDisable disables only the group view.
                if (model.detail != null&& model.detail.isNotEmpty()) {
                    if (model.detail == option.optionName) {
                        optionBinding.radioButton.setChecked(true)
                    }
                    if (model.isDisable) {
                        binding.optionsLayout.setEnabled(false)
                    }
                } else {
                    optionBinding.radioButton.setChecked(false)
                }
            }
        }
    }


    //kindCode 7
    class ChoiceWithTextViewHolder(val binding: QuestionFormBinding2) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Watcher from the previous bind, detached before the fields are refilled.
         */
        private var answerWatcher: AnswerTextWatcher? = null

        /**
         * Yes/no choice with a free-text answer. detail is either a plain label ("No"), a JSON
         * array of label and text (["No","late"]), or only the text.
         */
        fun bind(model: QuestionModel) {
            answerWatcher?.let { binding.answerEdit.removeTextChangedListener(it) }
            binding.answerValue = true
            binding.question = model
            binding.includedBinding.advanceCtRowImgRemove.visibility = View.VISIBLE
            if (model.detail.isNotEmpty()) {
                try {
                    // A comma marks the array form. ["No","late"] checks noRadio and writes late
                    // into answerEdit. The labels are compared with the radios' displayed text,
                    // trimmed and ignoring case.
                    if (model.detail.contains( ",",false)) {
                        val jsonArr = JSONArray(model.detail)
                        if (jsonArr[0].toString().trim().equals(
                                binding.noRadio.text.toString(), true
                            )
                        ) {
                            binding.noRadio.isChecked = true
                            binding.yesRadio.isChecked = false
                        } else if (jsonArr[0].toString().trim().equals(
                                binding.yesRadio.text.toString(), true
                            )
                        ) {
                            binding.noRadio.isChecked = false
                            binding.yesRadio.isChecked = true
                        }
                        binding.answerEdit.setText(jsonArr[1].toString())
                    } else if (!model.detail.contains(","
                            ,false) && model.detail.equals(
                            binding.noRadio.text.toString(), true
                        )
                    ) {
                        binding.noRadio.isChecked = true
                        binding.yesRadio.isChecked = false
                    } else if (!model.detail.contains(","
                            ,false) && model.detail.equals(
                            binding.yesRadio.text.toString(), true
                        )
                    ) {
                        binding.yesRadio.isChecked = true
                        binding.noRadio.isChecked = false
                    } else {
                        // Any other comma-free detail is treated as the free text.
                        binding.answerEdit.setText(model.detail)
                    }
                } catch (e: JSONException) {
                }
            }

            // Re-applies the plain-label match after the block above. For the JSON form the whole
            // detail never equals a label, so only the isDisable check has an effect there.
            if (model.detail != null && model.detail.isNotBlank()) {
                if (model.detail.equals(binding.noRadio.text.toString(), true)) {
                    binding.noRadio.setChecked(true)
                } else if (model.detail.equals(binding.yesRadio.text.toString(), true)) {
                    binding.yesRadio.setChecked(true)
                }

                if (model.isDisable) {
                    binding.choiceGroup.setEnabled(false)
                }
            }

            // Two mutable holders. answerValue starts as an empty string and noAssociatedValue
            // starts as null. The same answerValue instance goes to both the group listener and
            // the text watcher, so a value one stores is visible to the other.
            val noAssociatedValue: Ref.ObjectRef<Any?> = Ref.ObjectRef()
            val answerValue: Ref.ObjectRef<String> = Ref.ObjectRef()
            answerValue.element = ""
            // Registered after the saved state is restored, so the checks made above are not
            // reported to this new listener.
            binding.choiceGroup.setOnCheckedChangeListener(
                CheckedChangeListener(
                    noAssociatedValue,
                    binding, answerValue
                )
            )
            // Added after setText for the same reason: restoring the text does not reach the new
            // watcher.
            val watcher = AnswerTextWatcher(
                    binding,
                    model, answerValue
                )
            answerWatcher = watcher
            binding.answerEdit.addTextChangedListener(watcher)

        }
    }

    //kindCode 8
    class DateViewHolder(val binding: QuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Date compare row. The value fields act as touch targets instead of text inputs, and
         * piValue chooses the comparison shown in hintText.
         */
        @SuppressLint("SetTextI18n")
        fun bind(model: QuestionModel) {
            QuestionDialogs.initPiValues()
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.rowEdtCompareValue2.hint = "Date"
            // Taking focus away keeps the soft keyboard from opening, so touches reach
            // CompareValueTouchListener and it can supply the value.
            binding.rowEdtCompareValue2.isFocusableInTouchMode = false
            binding.rowEdtCompareValue2.isFocusable = false
            binding.rowEdtCompareValue2.isClickable = false
            binding.rowEdtCompareValue2.setOnTouchListener(
                CompareValueTouchListener(
                    0,
                    itemView.context, binding, model
                )
            )
            binding.rowEdtCompareValue1.isFocusableInTouchMode = false
            binding.rowEdtCompareValue1.isFocusable = false
            binding.rowEdtCompareValue1.isClickable = false
            binding.rowEdtCompareValue1.setOnTouchListener(
                CompareValue2TouchListener(itemView.context, binding, model)
            )
            // Overwrites the "Date" hint set above, so the field shows "Value".
            binding.rowEdtCompareValue2.hint = "Value"
            binding.hintText.setOnClickListener(ClickDispatcher2(itemView.context, binding, model))
            // piValue 1 to 7 selects piValues[piValue - 1], and any other value falls back to
            // index 0: piValue 3 shows piValues[2]. piValues must therefore hold at least seven
            // entries.
            if (model.piValue == 1) {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            } else if (model.piValue == 2) {
                binding.hintText.setText(QuestionDialogs.piValues[1].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[1].id
            } else if (model.piValue == 3) {
                binding.hintText.setText(QuestionDialogs.piValues[2].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[2].id
            } else if (model.piValue == 4) {
                binding.hintText.setText(QuestionDialogs.piValues[3].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[3].id
            } else if (model.piValue == 5) {
                binding.hintText.setText(QuestionDialogs.piValues[4].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[4].id
            } else if (model.piValue == 6) {
                binding.hintText.setText(QuestionDialogs.piValues[5].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[5].id
            } else if (model.piValue == 7) {
                binding.hintText.setText(QuestionDialogs.piValues[6].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[6].id
                // piValue 7 shows both value fields, so it is the only branch that displays two
                // values.
                binding.rowEdtCompareValue1.visibility = View.VISIBLE
                binding.rowEdtCompareValue2.visibility = View.VISIBLE
            } else {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            }
            try {
                if (!model.detail.isBlank()) {
                    // answer is derived from detail before the JSON parse, so it is set even when
                    // parsing fails. With the same cleaning as below, ["5","9"] becomes 5,9.
                    model.answer = model.detail
                        .replace("\"", "")
                        .replace("[", "")
                        .replace("]", "")
                        .replace("\\", File.separator)
                        .replace("/", "")
                    // The parsed first element overrides the piValue-based comparison text
                    // whenever it matches an id.
                    val jsonArr = JSONArray(model.detail)
                    for (i in 0 until QuestionDialogs.piValues.size) {
                        if (jsonArr[0] == QuestionDialogs.piValues[i].id) {
                            binding.hintText.text = QuestionDialogs.piValues[i].pI_Value
                            break
                        }
                    }

                    binding.hintText.tag = jsonArr[0]
                    binding.rowEdtCompareValue2.setText(jsonArr[0].toString()
                        .replace("\"", "")
                        .replace("[", "")
                        .replace("]", "")
                        .replace(
                            "\\", File.separator
                        )
                        .replace(
                            "/", ""
                        ))
                    // The second field is filled only for stepSeven. A single-element detail
                    // throws on jsonArr[1] and is caught after the first field is set.
                    if (model.piValue == AppConstants.stepSeven) {
                        binding.rowEdtCompareValue1.visibility = View.VISIBLE
                        binding.rowEdtCompareValue1.setText(jsonArr[1].toString()
                            .replace("\"", "")
                            .replace("[", "")
                            .replace("]", "")
                            .replace("\\", File.separator)
                            .replace(
                                "/",
                                ""
                            ))
                    }
                    return
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //kindCode 9
    class TimeViewHolder(val binding: QuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Time compare row. It has the same structure as the date row, but the touch and click
         * listeners receive different arguments.
         */
        @SuppressLint("SetTextI18n")
        fun bind(model: QuestionModel) {
            // This bind does not call QuestionDialogs.initPiValues, so the piValues reads below
            // rely on the list already holding at least seven entries.
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.rowEdtCompareValue2.hint = "Time"
            binding.rowEdtCompareValue2.isFocusableInTouchMode = false
            binding.rowEdtCompareValue2.isFocusable = false
            binding.rowEdtCompareValue2.isClickable = false
            // Focus is removed from both fields so touches reach the listeners instead of opening
            // the keyboard.
            binding.rowEdtCompareValue2.setOnTouchListener(
                CompareValueTouchListener2(
                    binding, itemView.context, model
                )
            )
            binding.rowEdtCompareValue1.isFocusableInTouchMode = false
            binding.rowEdtCompareValue1.isFocusable = false
            binding.rowEdtCompareValue1.isClickable = false
            binding.rowEdtCompareValue1.setOnTouchListener(
                CompareValueTouchListener(
                    1,
                    itemView.context, binding, model
                )
            )
            binding.hintText.setOnClickListener(
                CompareTypeClickListener(
                    0,
                    itemView.context, binding, model
                )
            )
            // Same mapping as the date row: piValue 1 to 7 reads piValues[piValue - 1], anything
            // else reads index 0, and 7 also shows both value fields.
            if (model.piValue == 1) {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            } else if (model.piValue == 2) {
                binding.hintText.setText(QuestionDialogs.piValues[1].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[1].id
            } else if (model.piValue == 3) {
                binding.hintText.setText(QuestionDialogs.piValues[2].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[2].id
            } else if (model.piValue == 4) {
                binding.hintText.setText(QuestionDialogs.piValues[3].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[3].id
            } else if (model.piValue == 5) {
                binding.hintText.setText(QuestionDialogs.piValues[4].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[4].id
            } else if (model.piValue == 6) {
                binding.hintText.setText(QuestionDialogs.piValues[5].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[5].id
            } else if (model.piValue == 7) {
                binding.hintText.setText(QuestionDialogs.piValues[6].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[6].id
                binding.rowEdtCompareValue1.visibility = View.VISIBLE
                binding.rowEdtCompareValue2.visibility = View.VISIBLE
            } else {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            }

            try {
                // Unlike the date row, answer is not derived from detail here, and there is no
                // early return. Parse failures are logged and leave the piValue-based display in
                // place.
                if (!model.detail.isBlank()) {
                    val jsonArr = JSONArray(model.detail)
                    for (i in 0 until QuestionDialogs.piValues.size) {
                        if (jsonArr[0] == QuestionDialogs.piValues[i].id) {
                            binding.hintText.text = QuestionDialogs.piValues[i].pI_Value
                            break
                        }
                    }
                    binding.hintText.tag = jsonArr[0]
                    binding.rowEdtCompareValue2.setText(
                        jsonArr[0].toString()
                            .replace("\"", "")
                            .replace("[", "")
                            .replace("]", "")
                            .replace(
                                "\\", File.separator
                            )
                            .replace("/", ""))
                    // A second element is read only for stepSeven. A missing one throws
                    // JSONException, which is caught below.
                    if (model.piValue == AppConstants.stepSeven) {
                        binding.rowEdtCompareValue1.visibility = View.VISIBLE
                        binding.rowEdtCompareValue1.setText(
                            jsonArr[1].toString()
                                .replace("\"", "")
                                .replace("[", "")
                                .replace("]", "")
                                .replace(
                                    "\\",
                                    File.separator
                                )
                                .replace(
                                    "/",
                                    ""
                                ))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //kindCode 10
    class TextAreaViewHolder(val binding: QuestionEditBinding4, model: Model_AdvanceFilter) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Adapter-wide filter settings. Only formType is read, to decide whether the checkbox is
         * shown.
         */
        val filterModel: Model_AdvanceFilter = model
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            // Detaches the watcher added by the previous bind before the text is replaced.
            lengthWatcher?.let { binding.ct10EditText.removeTextChangedListener(it) }
            binding.required=true
            binding.question = model
            binding.header.advanceCtRowImgRemove.visibility = View.VISIBLE
            // The checkbox is only ever made visible here. A holder that showed it once keeps it
            // visible when rebound for a form whose type differs.
            if (filterModel.formType.equals(AppConstants.inLabel)) {
                binding.checkBox.visibility = View.VISIBLE
            }
            binding.ct10EditText.hint = model.hint
            if (model.detail.isNotEmpty()) {
                binding.ct10EditText.setText(model.detail)
            } else {
                binding.ct10EditText.setText("")
            }
            // A saved value marks the checkbox as checked. For an empty detail the checkbox keeps
            // whatever state it had before.
            if (!model.detail.isNullOrEmpty()) {
                binding.checkBox.isChecked=true
            }
            // Attached after the text is set, so restoring detail is not reported to the watcher.
            val watcher = LengthValidationWatcher(binding.ct10ConstDetailView,model)
            lengthWatcher = watcher
            binding.ct10EditText.addTextChangedListener(watcher)
        }
    }

    //kindCode 11
    class RemarksViewHolder(val binding: QuestionInputBinding3, model: Model_AdvanceFilter) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Same role as in TextAreaViewHolder: formType decides whether the checkbox is shown.
         */
        val filterModel: Model_AdvanceFilter = model
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            lengthWatcher?.let { binding.answerInput.removeTextChangedListener(it) }
            binding.checked=true
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            // Visibility is set only to VISIBLE, so it carries over to later binds of the same
            // holder.
            if (filterModel.formType.equals(AppConstants.inLabel)) {
                binding.checkBox.visibility = View.VISIBLE
            }
            binding.answerInput.hint = model.hint
            if (model.detail.isNotEmpty()) {
                binding.answerInput.setText(model.detail)
            } else {
                binding.answerInput.setText("")
            }
            // Checked when a value is saved. For an empty detail the earlier checked state is left
            // as it was.
            if (!model.detail.isNullOrEmpty()) {
                binding.checkBox.isChecked=true
            }
            // Added after setText, so restoring detail is not reported to the new watcher.
            val watcher = LengthValidationWatcher(binding.ct11ConstDetailView,model)
            lengthWatcher = watcher
            binding.answerInput.addTextChangedListener(watcher)
        }
    }

    //kindCode 12
    class MultiLineTextViewHolder(val binding: Ct12Binding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Watcher from the previous bind. It is removed before the field is refilled.
         */
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            lengthWatcher?.let { binding.editText.removeTextChangedListener(it) }
            binding.flag = true
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.editText.hint = model.hint
            if (model.detail.isNotEmpty()) {
                binding.editText.setText(model.detail)
            } else {
                binding.editText.setText("")
            }
            // Registered after the text is restored, following the same order as the other text
            // rows.
            val watcher = LengthValidationWatcher(binding.ct12ConstEditText,model)
            lengthWatcher = watcher
            binding.editText.addTextChangedListener(watcher)
        }
    }

    //kindCode 13
    class EditTextViewHolder(val binding: QuestionAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Same detach, refill, attach cycle as the other LengthValidationWatcher rows.
         */
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            lengthWatcher?.let { binding.answerInput.removeTextChangedListener(it) }
            binding.flagged=true
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.answerInput.hint = model.hint
            if (model.detail.isNotEmpty()) {
                binding.answerInput.setText(model.detail)
            } else {
                binding.answerInput.setText("")
            }
            // Built for the model bound now. The old one was removed at the start of bind.
            val watcher = LengthValidationWatcher(binding.ct13ConstEditText,model)
            lengthWatcher = watcher
            binding.answerInput.addTextChangedListener(watcher)
        }
    }

    //kindCode 18
    class DropdownViewHolder(val binding: CtRowRemoveBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds a child row from ct_26 on each bind to show the saved value or the hint, and lets
         * QuestionClickListener handle taps on it.
         */
        fun bind(model: QuestionModel) {
            binding.selected=true
            binding.question2=model
            binding.rowRemoveInclude.advanceCtRowImgRemove.visibility = View.VISIBLE
            // Removes the child added by the previous bind, so a recycled row holds exactly one
            // ct_26 child.
            binding.ct18ConstLay.removeAllViews()
            val descBinding: QuestionDetailBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        itemView.context
                    ), R.layout.ct_26, binding.ct18ConstLay, false
                )

            descBinding.required=true
            descBinding.question = model
            // A saved value is shown as text, and the field is disabled only when isDisable is
            // set. With no value, only the hint is set, so the text from a previous bind is not
            // cleared by this branch.
            if (model.detail != null&& model.detail.isNotBlank()) {
                descBinding.ct26TxtValue.setText(model.detail)
                if (model.isDisable) {
                    descBinding.ct26TxtValue.setEnabled(false)
                }
            } else {
                descBinding.ct26TxtValue.hint = model.hint
            }
            // The 0 argument is passed through to QuestionClickListener unchanged.
            descBinding.ct26TxtValue.setOnClickListener(QuestionClickListener(model, 0))

            binding.ct18ConstLay.addView(descBinding.root)
        }
    }

    //kindCode 19
    class ItemPickerViewHolder(val binding: QuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Item compare row on the shared compare layout. It initialises piValues, maps piValue to
         * a comparison and restores values from detail.
         */
        @SuppressLint("SetTextI18n")
        fun bind(model: QuestionModel) {
            // Runs before any piValues index is read, including the default at index 0 below.
            QuestionDialogs.initPiValues()
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.hintText.text = QuestionDialogs.piValues[0].pI_Value
            binding.hintText.tag = QuestionDialogs.piValues[0].id
            binding.rowEdtCompareValue2.hint = "Value"
            // Argument 2 distinguishes this row from the other compare rows that use
            // CompareTypeClickListener (3, 1 and 0 above).
            binding.hintText.setOnClickListener(
                CompareTypeClickListener(
                    2,
                    itemView.context, binding, model
                )
            )
            binding.rowEdtCompareValue2.setOnClickListener(AnswerSyncClickListener(model, binding, 0))
            binding.rowEdtCompareValue1.setOnClickListener(DetailAppendClickListener(model, binding, 0))
            // piValue 1 to 7 picks piValues[piValue - 1], otherwise index 0. This overrides the
            // default set a few lines earlier, and piValue 7 also shows both value fields.
            if (model.piValue == 1) {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            } else if (model.piValue == 2) {
                binding.hintText.setText(QuestionDialogs.piValues[1].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[1].id
            } else if (model.piValue == 3) {
                binding.hintText.setText(QuestionDialogs.piValues[2].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[2].id
            } else if (model.piValue == 4) {
                binding.hintText.setText(QuestionDialogs.piValues[3].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[3].id
            } else if (model.piValue == 5) {
                binding.hintText.setText(QuestionDialogs.piValues[4].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[4].id
            } else if (model.piValue == 6) {
                binding.hintText.setText(QuestionDialogs.piValues[5].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[5].id
            } else if (model.piValue == 7) {
                binding.hintText.setText(QuestionDialogs.piValues[6].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[6].id
                binding.rowEdtCompareValue1.visibility = View.VISIBLE
                binding.rowEdtCompareValue2.visibility = View.VISIBLE
            } else {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            }
            try {
                // A blank detail keeps the piValue-based display. Otherwise the first JSON
                // element's match replaces the comparison text, and its cleaned text fills the
                // value field.
                if (!model.detail.isBlank()) {
                    val jsonArr = JSONArray(model.detail)
                    for (i in 0 until QuestionDialogs.piValues.size) {
                        if (jsonArr[0] == QuestionDialogs.piValues[i].id) {
                            binding.hintText.text = QuestionDialogs.piValues[i].pI_Value
                            break
                        }
                    }
                    binding.hintText.tag = jsonArr[0]
                    binding.rowEdtCompareValue2.setText(jsonArr[0].toString()
                        .replace("\"", "")
                        .replace("[", "")
                        .replace("]", "")
                        .replace("\\", File.separator)
                        .replace(
                            "/",
                            ""
                        ))
                    // Only stepSeven reads the second element. A missing element throws
                    // JSONException after the first field is already filled.
                    if (model.piValue == AppConstants.stepSeven) {
                        binding.rowEdtCompareValue1.visibility = View.VISIBLE
                        binding.rowEdtCompareValue1.setText(
                            jsonArr[1].toString()
                                .replace("\"", "")
                                .replace("[", "")
                                .replace("]", "")
                                .replace(
                                    "\\",
                                    File.separator
                                )
                                .replace(
                                    "/",
                                    ""
                                ))
                    }
                    return
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //kindCode 20
    class TextFieldViewHolder(val binding: QuestionBinding6) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Previous watcher, detached at the start of the next bind.
         */
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            lengthWatcher?.let { binding.editText.removeTextChangedListener(it) }
            binding.flag = true
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.editText.hint = model.hint
            if (model.detail.isNotEmpty()) {
                binding.editText.setText(model.detail)
            } else {
                binding.editText.setText("")
            }
            // Created after setText, so restoring the saved text is not reported to it.
            val watcher = LengthValidationWatcher(binding.ct20ConstEditText,model)
            lengthWatcher = watcher
            binding.editText.addTextChangedListener(watcher)
        }
    }

    //kindCode 21
    class AdvancedViewHolder(val binding: QuestionSpinnerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * All row setup is delegated to QuestionDialogs.bindSingleSelect. Only the remove icon is
         * wired by the adapter.
         */
        fun bind(model: QuestionModel) {
            QuestionDialogs.bindSingleSelect(binding, model, itemView.context)
        }
    }

    //kindCode 22
    class DateTimeViewHolder(val binding: QuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Date-and-time compare row. Its two value fields are touch targets with the hint "Date &
         * Time".
         */
        @SuppressLint("SetTextI18n")
        fun bind(model: QuestionModel) {
            // Must run before piValues is indexed below.
            QuestionDialogs.initPiValues()
            binding.question = model
            binding.includedHeader.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.rowEdtCompareValue2.hint = "Date & Time"
            // Focus is removed from both fields so touches reach the listeners instead of opening
            // the keyboard.
            binding.rowEdtCompareValue2.isFocusableInTouchMode = false
            binding.rowEdtCompareValue2.isFocusable = false
            binding.rowEdtCompareValue2.isClickable = false
            binding.rowEdtCompareValue2.setOnTouchListener(
                CompareValueTouchListener2(
                    itemView.context, binding, model
                )
            )
            binding.rowEdtCompareValue1.isFocusableInTouchMode = false
            binding.rowEdtCompareValue1.isFocusable = false
            binding.rowEdtCompareValue1.isClickable = false
            binding.rowEdtCompareValue1.hint = "Date & Time"
            binding.rowEdtCompareValue1.setOnTouchListener(
                CompareValueTouchListener(itemView.context, binding, model)
            )
            // piValue 1 to 7 reads piValues[piValue - 1], anything else reads index 0, and 7 also
            // shows both value fields.
            if (model.piValue == 1) {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            } else if (model.piValue == 2) {
                binding.hintText.setText(QuestionDialogs.piValues[1].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[1].id
            } else if (model.piValue == 3) {
                binding.hintText.setText(QuestionDialogs.piValues[2].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[2].id
            } else if (model.piValue == 4) {
                binding.hintText.setText(QuestionDialogs.piValues[3].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[3].id
            } else if (model.piValue == 5) {
                binding.hintText.setText(QuestionDialogs.piValues[4].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[4].id
            } else if (model.piValue == 6) {
                binding.hintText.setText(QuestionDialogs.piValues[5].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[5].id
            } else if (model.piValue == 7) {
                binding.hintText.setText(QuestionDialogs.piValues[6].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[6].id
                binding.rowEdtCompareValue1.visibility = View.VISIBLE
                binding.rowEdtCompareValue2.visibility = View.VISIBLE
            } else {
                binding.hintText.setText(QuestionDialogs.piValues[0].pI_Value)
                binding.hintText.tag = QuestionDialogs.piValues[0].id
            }
            // Argument 1 is passed to the listener unchanged and marks this as the date-and-time
            // variant among the compare rows.
            binding.hintText.setOnClickListener(
                CompareTypeClickListener(
                    1,
                    itemView.context, binding, model
                )
            )

            try {
                // Blank detail keeps the piValue mapping. A non-array detail throws in the
                // JSONArray constructor and is logged.
                if (!model.detail.isBlank()) {
                    val jsonArr = JSONArray(model.detail)
                    for (i in 0 until QuestionDialogs.piValues.size) {
                        if (jsonArr[0] == QuestionDialogs.piValues[i].id) {
                            binding.hintText.text = QuestionDialogs.piValues[i].pI_Value
                            break
                        }
                    }
                    binding.hintText.tag = jsonArr[0]
                    binding.rowEdtCompareValue2.setText(
                        jsonArr[0].toString()
                            .replace("\"", "")
                            .replace("[", "")
                            .replace("]", "")
                            .replace(
                                "\\", File.separator
                            )
                            .replace("/", ""))
                    // For stepSeven the second element fills rowEdtCompareValue1. A one-element
                    // array throws, and the exception is caught below.
                    if (model.piValue == AppConstants.stepSeven) {
                        binding.rowEdtCompareValue1.visibility = View.VISIBLE
                        binding.rowEdtCompareValue1.setText(jsonArr[1].toString()
                            .replace("\"", "")
                            .replace("[", "")
                            .replace("]", "")
                            .replace(
                                "\\",
                                File.separator
                            )
                            .replace("/", ""))
                    }
                    return
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //kindCode 24
    class ShortEditViewHolder(val binding: QuestionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Previous watcher, detached before the text is refilled.
         */
        private var lengthWatcher: LengthValidationWatcher? = null

        fun bind(model: QuestionModel) {
            lengthWatcher?.let { binding.editText.removeTextChangedListener(it) }
            // useShortName is a layout variable, set before the model is bound.
            binding.useShortName=true
            binding.question = model
            binding.header.advanceCtRowImgRemove.visibility = View.VISIBLE
            binding.editText.hint = model.hint
            if (model.detail.isNotEmpty()) {
                binding.editText.setText(model.detail)
            } else {
                binding.editText.setText("")
            }
            // Attached after setText, so restoring detail is not reported to the watcher.
            val watcher = LengthValidationWatcher(
                    binding.ct24ConstEditText,model
                )
            lengthWatcher = watcher
            binding.editText.addTextChangedListener(watcher)
        }
    }

    //kindCode 26
    class ExtraAdvancedViewHolder(val binding: QuestionSpinnerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Identical to AdvancedViewHolder. The two view types differ only in the constant that
         * creates them.
         */
        fun bind(model: QuestionModel) {
            QuestionDialogs.bindSingleSelect(binding, model, itemView.context)
        }
    }

    /**
     * Wires the remove icon to RowClickListener with this adapter, the position and 1. The
     * position is fixed when the row is bound, so rows must be rebound after removals for the
     * value to match the current list.
     */
    fun bindRemoveButton(position: Int, include: AppCompatImageView) {
        include.setOnClickListener(RowClickListener(this, position, 1))
    }
}
