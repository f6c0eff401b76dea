/*
 * Renders a questionnaire in a RecyclerView, one row per QuestionModel. getItemViewType reports
 * the question's questionTypeId. onCreateViewHolder turns that type into an inflated data binding
 * wrapped in a holder. onBindViewHolder picks a branch by holder class to fill the row, restore
 * any saved answer and disable inputs when isDisable is set. Rows that list options or attachments
 * clear their container and inflate child rows anew on each bind. Listeners get the same
 * QuestionModel objects held in questions, and the adapter itself writes question.answer only when
 * a dropdown falls back to its default option.
 */
package app.questionnaire.watch

import android.content.Context
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.QuestionOptionsModel

import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.Ct12Binding
import app.databinding.Ct22Binding
import app.databinding.CheckOptionDataBinding
import app.databinding.QuestionAnswerBinding
import app.databinding.QuestionItemBinding
import app.databinding.QuestionOptionBinding
import app.databinding.QuestionInputBinding
import app.databinding.QuestionHeaderBinding
import app.databinding.QuestionBinding2
import app.databinding.QuestionDetailBinding
import app.databinding.QuestionItemBinding2
import app.databinding.QuestionTagsBinding
import app.databinding.QuestionCardBinding
import app.databinding.QuestionInputBinding2
import app.databinding.QuestionFormBinding
import app.databinding.CtRowRemoveBaseBinding
import app.databinding.QuestionDetailBaseBinding
import app.databinding.QuestionEditBinding3
import app.databinding.QuestionFlowBinding2
import app.databinding.QuestionBinding5
import app.databinding.QuestionFormBinding2
import app.databinding.QuestionBinding6
import app.databinding.QuestionItemBinding4
import app.databinding.QuestionEditBinding4
import app.databinding.QuestionTextBinding
import app.databinding.QuestionInputBinding3
import app.databinding.QrCodeItemBinding
import app.databinding.ImageActionBinding
import app.ui.listeners.ViewClickListener
import app.ui.listeners.ClickDispatcher2
import app.draft.CheckChangeListener
import app.pelrelin.handlers.CheckboxClickListener
import app.pelrelin.handlers.RadioAnswerListener
import app.ui.listeners.ViewClickHandler2
import app.ui.listeners.OnClickHandler
import app.feedback.QuestionClickListener

import java.io.File
import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * Adapter over a mutable list that callers can replace. The activity is used only as the Context
 * for the LayoutInflater in onCreateViewHolder; binds take their Context from each holder's
 * itemView.
 */
class QuestionAdapter(
    val fragment: FragmentActivity,
    var questions: ArrayList<QuestionModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The view type is the questionTypeId itself, passed through unchanged when it lies in 1 to
     * 26; every listed case returns the same value, so their order does not matter. Any other id,
     * such as 0 or 27, throws IllegalArgumentException naming the adapter position, so an unknown
     * type surfaces as an exception while the list is laid out.
     */
    override fun getItemViewType(position: Int): Int {
        val question: QuestionModel = questions[position]
        when (question.questionTypeId) {
            1 -> return question.questionTypeId
            2 -> return question.questionTypeId
            3 -> return question.questionTypeId
            4 -> return question.questionTypeId
            5 -> return question.questionTypeId
            6 -> return question.questionTypeId
            7 -> return question.questionTypeId
            8 -> return question.questionTypeId
            9 -> return question.questionTypeId
            10 -> return question.questionTypeId
            11 -> return question.questionTypeId
            12 -> return question.questionTypeId
            13 -> return question.questionTypeId
            14 -> return question.questionTypeId
            15 -> return question.questionTypeId
            16 -> return question.questionTypeId
            17 -> return question.questionTypeId
            18 -> return question.questionTypeId
            19 -> return question.questionTypeId
            20 -> return question.questionTypeId
            21 -> return question.questionTypeId
            22 -> return question.questionTypeId
            23 -> return question.questionTypeId
            24 -> return question.questionTypeId
            26 -> return question.questionTypeId
            25 -> return question.questionTypeId
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Counts the live list, so a change to questions, or a newly assigned list, shows up only
     * after the RecyclerView is notified and asks again.
     */
    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * Each branch inflates one layout with attachToParent set to false, as RecyclerView attaches
     * item views itself, and wraps the binding in the holder class that onBindViewHolder later
     * tests for. The !! turns a null result from DataBindingUtil.inflate into a
     * NullPointerException at creation. View types are matched against the AppConstants kind
     * codes, not against literal numbers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(fragment)
        return if (viewType == AppConstants.kindCode1) {             //Radio buttons
            val binding: QuestionBinding5 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_1,
                parent,
                false
            )!!
            RadioGroupHolder(binding)
        } else if (viewType == AppConstants.kindCode2) {             //Multiple choice
            val binding: QuestionTagsBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_2,
                parent,
                false
            )!!
            RadioListHolder(binding)
        } else if (viewType == AppConstants.kindCode3) {             //Short Text
            val binding: QuestionInputBinding2 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_3,
                parent,
                false
            )!!
            ShortTextHolder(binding)
        } else if (viewType == AppConstants.kindCode4) {             //Long Text
            val binding: QuestionFormBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_4,
                parent,
                false
            )!!
            LongTextHolder(binding)
        } else if (viewType == AppConstants.kindCode5) {             //Checkboxes
            val binding: QuestionDetailBaseBinding = DataBindingUtil.inflate(
                inflater, R.layout.ct_5,
                parent, false
            )!!
            CheckboxGroupHolder(binding)
        } else if (viewType == AppConstants.kindCode6) {             //Dropdown
            val binding: QuestionFlowBinding2 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_6,
                parent,
                false
            )!!
            DropdownHolder(binding)
        } else if (viewType == AppConstants.kindCode7) {             //True/false with Explaination
            val binding: QuestionFormBinding2 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_7,
                parent,
                false
            )!!
            CheckboxTextHolder(binding)
        } else if (viewType == AppConstants.kindCode8) {             //Date
            val binding: QuestionItemBinding4 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_8,
                parent,
                false
            )!!
            DateHolder(binding)
        } else if (viewType == AppConstants.kindCode9) {             //Time- 12 hrs format
            val binding: QuestionTextBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_9,
                parent, false
            )!!
            TimeHolder(binding)
        } else if (viewType == AppConstants.kindCode10) {
            val binding: QuestionEditBinding4 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_10, parent, false
            )!!
            DetailTextHolder(binding)
        } else if (viewType == AppConstants.kindCode11) {             //Detail Text
            val binding: QuestionInputBinding3 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_11, parent, false
            )!!
            ExtraDetailHolder(binding)
        } else if (viewType == AppConstants.kindCode12) {             //Input Text
            val binding: Ct12Binding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_12, parent, false
            )!!
            EditTextHolder(binding)
        } else if (viewType == AppConstants.kindCode13) {
            val binding: QuestionAnswerBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_13,
                parent,
                false
            )!!
            EditTextHolder2(binding)
        } else if (viewType == AppConstants.kindCode14) {             //Yes No
            val binding: QuestionInputBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_14, parent, false
            )!!
            CheckableHolder(binding)
        } else if (viewType == AppConstants.kindCode15) {             //Yes No with one box text
            val binding: QuestionBinding2 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_15, parent, false
            )!!
            ToggleHolder(binding)
        } else if (viewType == AppConstants.kindCode16) {
            val binding: QuestionItemBinding2 = DataBindingUtil.inflate(
                inflater, R.layout.ct_16,
                parent, false
            )!!
            ImageRowHolder(binding)
        } else if (viewType == AppConstants.kindCode17) {             //Attachment
            val binding: QuestionCardBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_17,
                parent,
                false
            )!!
            AttachmentHolder(binding)
        } else if (viewType == AppConstants.kindCode18) {
            val binding: CtRowRemoveBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_18,
                parent,
                false
            )!!
            ImageHolder(binding)
        } else if (viewType == AppConstants.kindCode19) {             //Number
            val binding: QuestionEditBinding3 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_19, parent, false
            )!!
            NumberHolder(binding)
        } else if (viewType == AppConstants.kindCode20) {
            val binding: QuestionBinding6 = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_20, parent, false
            )!!
            EditTextHolder3(binding)
        } else if (viewType == AppConstants.kindCode21) {             //Scan QR Code
            val binding: QrCodeItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_21, parent, false
            )!!
            QrCodeHolder(binding)
        } else if (viewType == AppConstants.kindCode22) {
            val binding: Ct22Binding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_22, parent, false
            )!!
            DatePickerHolder(binding)
        } else if (viewType == AppConstants.kindCode23) {             //Image
            val binding: QuestionItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_23, parent, false
            )!!
            ImageGraphicHolder(binding)
        } else if (viewType == AppConstants.kindCode24) {
            val binding: QuestionHeaderBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ct_24, parent, false
            )!!
            EditTextHolder4(binding)
        } else if (viewType == AppConstants.kindCode25) {
            // Kind code 25 reuses the ct_16 layout and QuestionItemBinding2 of kind code 16 but
            // wraps them in PlainHolder; in onBindViewHolder both holders end up only setting the
            // question on the binding.
            val binding: QuestionItemBinding2 = DataBindingUtil.inflate(
                inflater, R.layout.ct_16,
                parent, false
            )!!
            PlainHolder(binding)
        } else if (viewType == AppConstants.kindCode26) {
            val binding: QuestionDetailBinding = DataBindingUtil.inflate(
                inflater, R.layout.ct_26,
                parent, false
            )!!
            LabelHolder(binding)
        } else {
            // Reached when a view type from getItemViewType equals none of the kind codes above.
            throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Every holder class extends RecyclerView.ViewHolder directly and is final, so exactly one
     * is-branch matches and the branch order is free. Holders are recycled between positions, so a
     * branch starts with whatever views, text, enabled flags and listeners an earlier bind left
     * behind; the branches that clear containers, reset text or swap tracked watchers do so for
     * that reason.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question: QuestionModel = questions[position]
        // Radio rows: each option gets its own ct_row_radio row. ct1ConstLay is passed only as the
        // parent for building layout parameters, since attachToParent is false, and the row is
        // then added to flowLayout.
        if (holder is RadioGroupHolder) {                        //Radio buttons
            val binding: QuestionBinding5 = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            // Removing old rows first keeps a recycled holder from showing the previous question's
            // options next to this one's.
            binding.flowLayout.removeAllViews()
            for (option: QuestionOptionsModel in question.questionOptions) {
                val insertBinding: QuestionOptionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.ct_row_radio, binding.ct1ConstLay, false
                )!!
                insertBinding.setOption(option)
                insertBinding.setQuestion(question)
                insertBinding.setAnswer("")
                binding.flowLayout.addView(insertBinding.getRoot())
                insertBinding.radioButton.setOnClickListener(
                    OptionClickListener(
                        question,
                        binding,
                        option,
                        0
                    )
                )
                // This listener is attached before the saved answer is applied, so the
                // setChecked(true) below also calls CheckChangeListener during bind.
                insertBinding.radioButton.setOnCheckedChangeListener(
                    CheckChangeListener(
                        2,
                        option,
                        insertBinding
                    )
                )
                // A saved answer is restored by exact, case-sensitive comparison with optionName:
                // answer "Yes" checks the option named "Yes" but not one named "yes". For a
                // disabled question, flowLayout is disabled from every option's pass, and only
                // when an answer exists.
                if (!question.answer.isNullOrEmpty()) {
                    if ((question.answer == option.optionName)) {
                        insertBinding.radioButton.setChecked(true)
                    }
                    if (question.isDisable) {
                        binding.flowLayout.setEnabled(false)
                    }
                } else {
                    // With no saved answer each freshly inflated row is set unchecked.
                    insertBinding.radioButton.setChecked(false)
                }
            }
        } else if (holder is RadioListHolder) {                        //Radio buttons in flow layout
            val binding: QuestionTagsBinding = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            binding.ct2FlowLayout.removeAllViews()
            for (option: QuestionOptionsModel in question.questionOptions) {
                val insertBinding: QuestionOptionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.ct_row_radio, binding.ct2ConstLay, false
                )!!
                insertBinding.setOption(option)
                insertBinding.setQuestion(question)
                insertBinding.setAnswer("")
                binding.ct2FlowLayout.addView(insertBinding.getRoot())
                insertBinding.radioButton.setOnClickListener(
                    ViewClickListener(
                        question,
                        binding,
                        option,
                        5,
                        0
                    )
                )
                // Restores by exact optionName match, the same rule as the first radio branch;
                // e.g. answer "Maybe" checks only the row whose optionName is "Maybe".
                if (!question.answer.isNullOrEmpty()) {
                    if ((question.answer == option.optionName)) {
                        insertBinding.radioButton.setChecked(true)
                    }
                    if (question.isDisable) {
                        binding.ct2FlowLayout.setEnabled(false)
                    }
                } else {
                    insertBinding.radioButton.setChecked(false)
                }
            }
        } else if (holder is ShortTextHolder) {                        //Short Text
            val binding: QuestionInputBinding2 = holder.binding
            binding.setQuestion(question)
            (binding.editText.tag as? LengthValidationWatcher)?.let { binding.editText.removeTextChangedListener(it) }
            // Re-enabled first because a recycled holder may still be disabled from a disabled
            // question bound earlier.
            binding.editText.setEnabled(true)
            if (!question.answer.isNullOrEmpty()) {
                (binding.editText).setText(question.answer)
                if (question.isDisable) {
                    binding.editText.setEnabled(false)
                }
            } else {
                // Clearing the text drops the previous question's input so the hint can show.
                binding.editText.setText("")
                binding.editText.setHint(question.hint)
            }
            // The new watcher is added after the text is restored, so setting the saved answer
            // does not trigger it; it gets the container layout and the question.
            val watcher = LengthValidationWatcher(
                binding.layoutContainer,
                question
            )
            binding.editText.addTextChangedListener(watcher)
            // Stored so the next bind of this holder can remove it.
            binding.editText.tag = watcher
        } else if (holder is LongTextHolder) {                        //Long text
            val binding: QuestionFormBinding = holder.binding
            binding.setQuestion(question)
            (binding.answerInput.tag as? LengthValidationWatcher)?.let { binding.answerInput.removeTextChangedListener(it) }
            binding.answerInput.setEnabled(true)
            if (!question.answer.isNullOrEmpty()) {
                (binding.answerInput).setText(question.answer)
                if (question.isDisable) {
                    binding.answerInput.setEnabled(false)
                }
            } else {
                binding.answerInput.setText("")
                binding.answerInput.setHint(question.hint)
            }
            val watcher = LengthValidationWatcher(
                binding.questionLayout,
                question
            )
            binding.answerInput.addTextChangedListener(watcher)
            binding.answerInput.tag = watcher
        } else if (holder is CheckboxGroupHolder) {                        //Check box
            val binding: QuestionDetailBaseBinding = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            binding.flowLayout.removeAllViews()
            // Example of the parse below: an answer "Red, Green " gives ["Red", "Green"]. A null
            // or empty answer leaves the list empty, and no box is checked.
            val itemsLinkedList: ArrayList<String> = ArrayList<String>()
            if (!question.answer.isNullOrEmpty()) {
                // the stored answer is a comma separated list of option values
                val items: List<String> = question.answer.split(",").map { it.trim() }
                itemsLinkedList.clear()
                itemsLinkedList.addAll(items)
            }
            // The question's own option list is iterated, one ct_row_chkbox row per option, in
            // list order.
            val itemsLinked: ArrayList<QuestionOptionsModel> = question.questionOptions
            for (option: QuestionOptionsModel in itemsLinked) {
                val insertBinding: CheckOptionDataBinding? = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    R.layout.ct_row_chkbox,
                    binding.rootLayout,
                    false
                )

                // The !! makes a null inflate result fail here with a NullPointerException.
                insertBinding!!.setOption(option)
                insertBinding.setQuestion(question)
                binding.flowLayout.addView(insertBinding.root)
                // CheckboxClickListener receives both the outer binding and this row's binding
                // together with the question and option.
                insertBinding.checkBox.setOnClickListener(
                    CheckboxClickListener(
                        binding,
                        insertBinding,
                        question,
                        option
                    )
                )
                if (!question.answer.isNullOrEmpty()) {
                    // Every answer item is compared with this option, so a box is checked when any
                    // item matches; a repeated item just checks the same box again.
                    for (index: Int in 0 until itemsLinkedList.size) {
                        val currentAnswer: String = itemsLinkedList.get(index)
                        // The match ignores case and compares whole values against optionValue, not
                        // optionName as the radio rows use. A stored item "Blue Sky" therefore
                        // checks only an option whose value is "blue sky".
                        if (currentAnswer.trim().equals(
                                option.optionValue.trim(), true
                            )
                        ) {
                            insertBinding.checkBox.setChecked(true)
                        } else {
                            // With isDisable set, the container is disabled whenever an answer
                            // item does not match the current option, and in the branch below
                            // whenever there is no answer.
                            if (question.isDisable) {
                                binding.flowLayout.setEnabled(false)
                            }
                        }
                    }
                } else {
                    if (question.isDisable) {
                        binding.flowLayout.setEnabled(false)
                    }
                }
            }
        } else if (holder is DropdownHolder) {                        //Drop down
            // Dropdown: option rows in optionsLayout like the radio branches, each with a
            // ClickDispatcher2 taking 5 as its last value.
            val binding: QuestionFlowBinding2 = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            binding.optionsLayout.removeAllViews()
            for (option: QuestionOptionsModel in question.questionOptions) {
                val insertBinding: QuestionOptionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.ct_row_radio, binding.ct6ConstLay, false
                )!!
                insertBinding.setOption(option)
                insertBinding.setQuestion(question)
                insertBinding.setAnswer("")
                binding.optionsLayout.addView(insertBinding.getRoot())

                insertBinding.radioButton.setOnClickListener(
                    ClickDispatcher2(
                        binding,
                        question,
                        option,
                        5
                    )
                )
                // Dropdown rows get no checked listener, so restoring or defaulting the check
                // below triggers nothing. Selection is handled by the click listener.
                insertBinding.radioButton.setOnCheckedChangeListener(null)
                if (!question.answer.isNullOrEmpty()) {
                    if ((question.answer == option.optionName)) {
                        insertBinding.radioButton.setChecked(true)
                    }
                    if (question.isDisable) {
                        binding.optionsLayout.setEnabled(false)
                    }
                } else {
                    // With no saved answer, every option flagged isDefaultvalue is checked and its
                    // optionName written into question.answer; with two default options both rows
                    // show checked and the answer ends as the later option's name.
                    if (option.isDefaultvalue) {
                        insertBinding.radioButton.setChecked(true)
                        // Writing the default back means the next bind of this question takes the
                        // restore path above and matches by optionName.
                        question.answer = option.optionName
                    } else {
                        insertBinding.radioButton.setChecked(false)
                    }
                }
            }
        } else if (holder is CheckboxTextHolder) {                        //T/F with Description
            // True/false with explanation: choiceGroup is disabled up front for a disabled
            // question. Both listeners are attached before the saved answer is restored, so
            // checking a radio and setting answerEdit's text below both reach them.
            val binding: QuestionFormBinding2 = holder.binding
            binding.setQuestion(question)
            if (question.isDisable) {
                binding.choiceGroup.setEnabled(false)
            }
            // checked and mergedAns are mutable boxes shared by RadioAnswerListener and
            // CombinedAnswerTextWatcher, so a value set through one listener is visible to the
            // other; mergedAns starts empty on each bind.
            val checked: Ref.ObjectRef<View> = Ref.ObjectRef()
            val mergedAns: Ref.ObjectRef<String> = Ref.ObjectRef()
            mergedAns.element = ""
            binding.choiceGroup.setOnCheckedChangeListener(
                RadioAnswerListener(
                    checked,
                    binding,
                    question,
                    holder.itemView.context,
                    mergedAns,
                    0
                )
            )
            binding.answerEdit.addTextChangedListener(
                CombinedAnswerTextWatcher(
                    binding,
                    question,
                    mergedAns
                )
            )
            if (!question.answer.isNullOrBlank()) {
                // first item is the selected choice, second the explanation text
                val items: List<String> = question.answer.split(",", limit = 2).map { it.trim() }
                // The split keeps at most two parts, so further commas stay in the explanation:
                // "No, too late, sorry" gives ["No", "too late, sorry"]. The choice is matched to
                // the radio labels ignoring case.
                if ((items[0]).equals(
                        binding.yesRadio.getText().toString(), true
                    )
                ) {
                    binding.yesRadio.setChecked(true)
                } else if ((items[0]).equals(
                        binding.noRadio.getText().toString(), true
                    )
                ) {
                    binding.noRadio.setChecked(true)
                }
                // An answer without a comma, such as "Yes", yields one item and leaves
                // answerEdit's text as it is.
                if (items.isNotEmpty() && items.size > 1) {
                    binding.answerEdit.setText(items.get(1))
                }
            } else {
                // A blank answer clears the explanation field; the radio check is not changed
                // here.
                binding.answerEdit.setText("")
            }
        } else if (holder is DateHolder) {                        //Date
            val binding: QuestionItemBinding4 = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.ct8TxtDate.setText(
                    AppUtils.convertDateFormat(
                        AppConstants.dateTimeFormatIso,
                        AppConstants.dateFormatDisplay,
                        question.answer!!
                    )
                )
                if (question.isDisable) {
                    binding.ct8TxtDate.setEnabled(false)
                }
            } else {
                binding.ct8TxtDate.setHint(AppConstants.dateFormatDisplay)
            }
            // This ViewClickListener is built from the Context, binding and question, a different
            // set of values from the radio list branch.
            binding.ct8TxtDate.setOnClickListener(
                ViewClickListener(
                    context,
                    binding,
                    question
                )
            )
            // Here the watcher is given the date field itself rather than a container layout.
            binding.ct8TxtDate.addTextChangedListener(
                LengthValidationWatcher(
                    binding.ct8TxtDate,
                    question
                )
            )
        } else if (holder is TimeHolder) {                        //Time 12 hrs
            val binding: QuestionTextBinding = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.ct9TxtTime.setText(
                    AppUtils.convertDateFormat(
                        AppConstants.timeFormat24,
                        "hh:mm a", question.answer!!
                    )
                )
                if (question.isDisable) {
                    binding.ct9TxtTime.setEnabled(false)
                }
            } else {
                binding.ct9TxtTime.setHint("hh:mm a")
            }
            // Tapping opens AppUtils.showTimePicker with this field and the question.
            binding.ct9TxtTime.setOnClickListener(
                {
                    AppUtils.showTimePicker(context, binding.ct9TxtTime, question)
                }
            )
            binding.ct9TxtTime.addTextChangedListener(
                LengthValidationWatcher(
                    binding.ct9TxtTime,
                    question
                )
            )
        } else if (holder is DetailTextHolder) {                        //Description text
            val binding: QuestionEditBinding4 = holder.binding
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.ct10EditText.setText(question.answer)
                if (question.isDisable) {
                    binding.ct10EditText.setEnabled(false)
                }
            } else {
                binding.ct10EditText.setHint(question.hint)
            }
            binding.ct10EditText.addTextChangedListener(
                LengthValidationWatcher(
                    binding.ct10ConstDetailView,
                    question
                )
            )
        } else if (holder is ExtraDetailHolder) {                        //Detail text
            val binding: QuestionInputBinding3 = holder.binding
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.answerInput.setText(question.answer)
                if (question.isDisable) {
                    binding.answerInput.setEnabled(false)
                }
            } else {
                binding.answerInput.setHint(question.hint)
            }
            binding.answerInput.addTextChangedListener(
                LengthValidationWatcher(
                    binding.ct11ConstDetailView,
                    question
                )
            )
        } else if (holder is EditTextHolder) {                        //Edit Text
            val binding: Ct12Binding = holder.binding
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.editText.setText(question.answer)
                if (question.isDisable) {
                    binding.editText.setEnabled(false)
                }
            } else {
                binding.editText.setHint(question.hint)
            }
            binding.editText.addTextChangedListener(
                LengthValidationWatcher(
                    binding.ct12ConstEditText,
                    question
                )
            )
        } else if (holder is EditTextHolder2) {                        //Edit Text
            val binding: QuestionAnswerBinding = holder.binding
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.answerInput.setText(question.answer)
                if (question.isDisable) {
                    binding.answerInput.setEnabled(false)
                }
            } else {
                binding.answerInput.setHint(question.hint)
            }
            binding.answerInput.addTextChangedListener(
                LengthValidationWatcher(
                    binding.ct13ConstEditText,
                    question
                )
            )
        } else if (holder is CheckableHolder) {                        //Yes No
            val binding: QuestionInputBinding = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()
            ) {
                if (question.answer.equals(
                        binding.radioYes.getText().toString(), true
                    )
                ) {
                    binding.radioYes.setChecked(true)
                    binding.layoutOne.setVisibility(View.VISIBLE)
                    binding.layoutOne.setEnabled(false)
                } else if (question.answer.equals(
                        binding.radioNo.getText().toString(), true
                    )
                ) {
                    binding.radioNo.setChecked(true)
                }
                if (question.isDisable) {
                    binding.radioGroup.setEnabled(false)
                }
            } else {
                // With no answer the old listener is detached before clearCheck, so clearing a
                // recycled holder's check does not report to the listener from an earlier bind;
                // layoutOne is then hidden.
                binding.radioGroup.setOnCheckedChangeListener(null)
                binding.radioGroup.clearCheck()
                binding.layoutOne.setVisibility(View.GONE)
            }
            // The new listener is attached after the saved state is applied, so the checks
            // restored above do not reach it.
            val mergedAns: Ref.ObjectRef<View> = Ref.ObjectRef()
            binding.radioGroup.setOnCheckedChangeListener(
                RadioCheckListener(mergedAns, binding, question, context)
            )
            // The text field gets an EmptyTextWatcher on every bind.
            binding.editText.addTextChangedListener(EmptyTextWatcher())
        } else if (holder is ToggleHolder) {                        //Yes No with text box
            val binding: QuestionBinding2 = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()
            ) {
                if (question.answer.equals(
                        binding.radioYes.getText().toString(), true
                    )
                ) {
                    binding.radioYes.setChecked(true)
                    binding.layoutOne.setVisibility(View.VISIBLE)
                    binding.layoutOne.setEnabled(false)
                } else if (question.answer.equals(
                        binding.radioNo.getText().toString(), true
                    )
                ) {
                    binding.radioNo.setChecked(true)
                    binding.layoutOne.setVisibility(View.GONE)
                }
                if (question.isDisable) {
                    binding.radioGroup.setEnabled(false)
                }
            }
            // checked and mergedAns are boxes shared with SelectedRadioListener; mergedAns starts
            // empty, and the listener is attached after restoring, so the restored check does not
            // reach it.
            val checked: Ref.ObjectRef<View> = Ref.ObjectRef()
            val mergedAns: Ref.ObjectRef<String> = Ref.ObjectRef()
            mergedAns.element = ""
            binding.radioGroup.setOnCheckedChangeListener(
                SelectedRadioListener(
                    checked,
                    binding,
                    context,
                    mergedAns,
                    question
                )
            )
        } else if (holder is ImageRowHolder) {
            // The kind code 16 row only receives the question through its binding.
            val binding: QuestionItemBinding2 = holder.binding
            binding.setQuestion(question)
        } else if (holder is AttachmentHolder) {                        //Attachment
            val binding: QuestionCardBinding = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            binding.innerLayout.setOnTouchListener(
                TouchListener(
                    question,
                    binding
                )
            )
            binding.actionButton.setOnClickListener(
                ViewClickHandler2(11, question, binding)
            )
            if (question.isSignature) {
                binding.actionButton.setText(R.string.btnname_signature)
            }
            // Cleared first, so a recycled holder does not keep the previous question's attachment
            // rows; a null or empty media list leaves the container empty.
            binding.flowLayout.removeAllViews()
            val mediaList: ArrayList<MediaModel>? =
                AppUtils.mediaByQuestion.get(AppUtils.buildQuestionKey(question))
            if (mediaList != null && !mediaList.isEmpty()) {
                val itemsLinked: Iterator<MediaModel> = mediaList.iterator()
                // index tracks each row's position in mediaList and is handed to the row's
                // OnClickHandler together with 3 and the question, so the first attachment gets 0
                // and the second 1.
                var index: Int = 0
                while (itemsLinked.hasNext()) {
                    val media: MediaModel = itemsLinked.next()
                    val insertBinding: ImageActionBinding? = DataBindingUtil.inflate(
                        LayoutInflater.from(
                            context
                        ),
                        R.layout.ct_row_attachment,
                        binding.flowLayout,
                        false
                    )

                    // Only the last path segment is shown, e.g. a url "/files/a/photo.jpg" shows
                    // "photo.jpg".
                    insertBinding!!.rowAttachTxtFileName
                        .setText(File(media.url).name)
                    // The thumbnail loader also gets the disabled flag, the question, the filename
                    // view and whether the media is uploaded.
                    AppUtils.loadFileThumbnail(
                        context, media.url, insertBinding.rowAttachImgView,
                        question.isDisable, question, insertBinding.rowAttachTxtFileName, false, media.isUploaded
                    )
                    binding.flowLayout.addView(insertBinding.root)
                    insertBinding.leftIcon
                        .setOnClickListener(OnClickHandler(index, 3, question))
                    index += 1
                }
            }
        } else if (holder is ImageHolder) {
            // Kind code 18: a fresh ct_26 row, the layout LabelHolder uses, is inflated into
            // ct18ConstLay after clearing it and filled like LabelHolder. Its value click goes to
            // QuestionClickListener with 1, and the reload icon is left as the layout defines it.
            val binding: CtRowRemoveBaseBinding = holder.binding
            val context: Context = holder.itemView.context
            binding.ct18ConstLay.removeAllViews()
            val insertBinding: QuestionDetailBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.ct_26,
                binding.ct18ConstLay,
                false
            )!!
            insertBinding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                insertBinding.ct26TxtValue.setText(question.answer)
                if (question.isDisable) {
                    insertBinding.ct26TxtValue.setEnabled(false)
                }
            } else {
                insertBinding.ct26TxtValue.setHint(question.hint)
            }
            insertBinding.ct26TxtValue.setOnClickListener(
                QuestionClickListener(question, 1)
            )
            binding.ct18ConstLay.addView(insertBinding.root)
        } else if (holder is NumberHolder) {                        //Number holder
            val binding: QuestionEditBinding3 = holder.binding
            binding.setQuestion(question)
            if (!question.isDecimal) {
                binding.ct19EdtText.setKeyListener(
                    DigitsKeyListener.getInstance(Locale.US)
                )
            } else {
                binding.ct19EdtText.setKeyListener(
                    DigitsKeyListener.getInstance(Locale.US, false, true)
                )
            }
            // Blank answers show the hint; a disabled question locks the field only when it has an
            // answer.
            if (!question.answer.isNullOrBlank()) {
                binding.ct19EdtText.setText(question.answer)
                if (question.isDisable) {
                    binding.ct19EdtText.setEnabled(false)
                }
            } else {
                binding.ct19EdtText.setHint(question.hint)
            }
            binding.ct19EdtText.addTextChangedListener(
                LengthValidationWatcher(binding.ct19ConstEditText, question)
            )
        } else if (holder is EditTextHolder3) {
            // Kind code 20 text row; ct20ConstEditText goes to the watcher.
            val binding: QuestionBinding6 = holder.binding
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.editText.setText(question.answer)
                if (question.isDisable) {
                    binding.editText.setEnabled(false)
                }
            } else {
                binding.editText.setHint(question.hint)
            }
            binding.editText.addTextChangedListener(
                LengthValidationWatcher(
                    binding.ct20ConstEditText,

                    question
                )
            )
        } else if (holder is QrCodeHolder) {                        //QR Code
            val binding: QrCodeItemBinding = holder.binding
            val context: Context = holder.itemView.context
            binding.setQuestion(question)
            (binding.ct21ConstLay.getTag() as? View)?.let { binding.ct21ConstLay.removeView(it) }
            val insertBinding: QuestionDetailBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.ct_26,
                binding.ct21ConstLay, false
            )!!
            insertBinding.setQuestion(question)
            // With an answer, the title offers a rescan and the value is kept on one line, cut
            // with an ellipsis at the end.
            if (!question.answer.isNullOrBlank()) {
                binding.titleText
                    .setText(context.resources.getString(R.string.rescan_qr_code))
                insertBinding.divider.setVisibility(View.VISIBLE)
                insertBinding.ct26IvReload.setVisibility(View.VISIBLE)
                insertBinding.ct26TxtValue.setText(question.answer)
                insertBinding.ct26TxtValue.setSingleLine()
                insertBinding.ct26TxtValue.setEllipsize(TextUtils.TruncateAt.END)
            } else {
                binding.titleText
                    .setText(context.resources.getString(R.string.scan_qr_code))
                insertBinding.ct26TxtValue.setHint(question.hint)
            }
            // Disabled or QR-type questions make the value field inert. Only isDisable also
            // disables ct21LnrQrCode and each of its direct children, since disabling a ViewGroup
            // does not disable its children.
            if (question.isDisable || question.isQRType) {
                insertBinding.ct26TxtValue.setEnabled(false)
                insertBinding.ct26TxtValue.isClickable = false
                insertBinding.ct26TxtValue.isEnabled = false
                if (question.isDisable) {
                    binding.ct21LnrQrCode.setEnabled(false)
                    val childCount: Int = binding.ct21LnrQrCode.getChildCount()
                    for (i: Int in 0 until childCount) {
                        val child: View = binding.ct21LnrQrCode.getChildAt(i)
                        child.setEnabled(false)
                    }
                }
            }
            // Visibility by type: a QR-type question always shows the scan area, with divider and
            // reload icon hidden until an answer exists; other types hide the scan area and always
            // show divider and reload.
            if (question.isQRType) {
                if (question.answer.isNullOrEmpty()
                ) {
                    binding.ct21LnrQrCode.setVisibility(View.VISIBLE)
                    insertBinding.divider.setVisibility(View.GONE)
                    insertBinding.ct26IvReload.setVisibility(View.GONE)
                } else {
                    binding.titleText.setText(
                        context.resources.getString
                            (R.string.rescan_qr_code)
                    )
                    binding.ct21LnrQrCode.setVisibility(View.VISIBLE)
                    // With an answer, the scan area gets a 150 pixel top margin, as setMargins
                    // takes pixels. The cast requires ct21LnrQrCode's layout params to be
                    // ConstraintLayout.LayoutParams, and null params fail at the !!.
                    val params: ViewGroup.LayoutParams? = binding.ct21LnrQrCode.getLayoutParams()
                    val layoutParams: ConstraintLayout.LayoutParams =
                        (params as ConstraintLayout.LayoutParams?)!!
                    layoutParams.setMargins(
                        0,
                        150,
                        0,
                        0
                    )
                    binding.ct21LnrQrCode.setLayoutParams(layoutParams)
                    insertBinding.divider.setVisibility(View.VISIBLE)
                    insertBinding.ct26IvReload.setVisibility(View.VISIBLE)
                }
            } else {
                binding.ct21LnrQrCode.setVisibility(View.GONE)
                insertBinding.divider.setVisibility(View.VISIBLE)
                insertBinding.ct26IvReload.setVisibility(View.VISIBLE)
            }
            // The value row's click goes to ItemClickListener with 2.
            insertBinding.ct26TxtValue.setOnClickListener(
                ItemClickListener(question, 2)
            )
            binding.ct21ConstLay.addView(insertBinding.root)
            // Remembered for removal on the next bind of this holder.
            binding.ct21ConstLay.setTag(insertBinding.root)
        } else if (holder is DatePickerHolder) {
            holder.bind(question)
        } else if (holder is ImageGraphicHolder) {
            holder.bind(question)
        } else if (holder is EditTextHolder4) {                       //Edit Text
            val binding: QuestionHeaderBinding = holder.binding
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.editText.setText(question.answer)
                if (question.isDisable) {
                    binding.editText.setEnabled(false)
                }
            } else {
                binding.editText.setHint(question.hint)
            }
            binding.editText.addTextChangedListener(
                LengthValidationWatcher(binding.ct24ConstEditText, question)
            )
        } else if (holder is PlainHolder) {
            holder.bind(question)
        } else if (holder is LabelHolder) {
            holder.bind(question)
        } else {
            // Reached only by a holder class that onCreateViewHolder creates but no branch above
            // tests for.
            throw IllegalArgumentException()
        }
    }

    /**
     * The holders below keep their binding; except where they define bind, all filling happens in
     * onBindViewHolder's branch for their class.
     */
    class RadioGroupHolder(val binding: QuestionBinding5) : RecyclerView.ViewHolder(binding.root)

    class RadioListHolder(val binding: QuestionTagsBinding) : RecyclerView.ViewHolder(binding.root)


    class ShortTextHolder(
        val binding: QuestionInputBinding2
    ) : RecyclerView.ViewHolder(binding.root)


    class LongTextHolder(
        val binding: QuestionFormBinding
    ) : RecyclerView.ViewHolder(binding.root)


    class CheckboxGroupHolder(
        val binding: QuestionDetailBaseBinding
    ) : RecyclerView.ViewHolder(binding.root)


    class DropdownHolder(val binding: QuestionFlowBinding2) : RecyclerView.ViewHolder(binding.root)

    class CheckboxTextHolder(
        val binding: QuestionFormBinding2
    ) : RecyclerView.ViewHolder(binding.root)

    class DateHolder(val binding: QuestionItemBinding4) : RecyclerView.ViewHolder(binding.root)

    class TimeHolder(val binding: QuestionTextBinding) : RecyclerView.ViewHolder(binding.root)

    class DetailTextHolder(val binding: QuestionEditBinding4) : RecyclerView.ViewHolder(binding.root)

    class ExtraDetailHolder(val binding: QuestionInputBinding3) : RecyclerView.ViewHolder(binding.root)

    class EditTextHolder(
        val binding: Ct12Binding
    ) : RecyclerView.ViewHolder(binding.root)


    class EditTextHolder2(
        val binding: QuestionAnswerBinding
    ) : RecyclerView.ViewHolder(binding.root)


    class CheckableHolder(val binding: QuestionInputBinding) : RecyclerView.ViewHolder(binding.root)

    class ToggleHolder(val binding: QuestionBinding2) : RecyclerView.ViewHolder(binding.root)

    class ImageRowHolder(val binding: QuestionItemBinding2) : RecyclerView.ViewHolder(binding.root)

    class AttachmentHolder(val binding: QuestionCardBinding) : RecyclerView.ViewHolder(binding.root)
    class ImageHolder(val binding: CtRowRemoveBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class NumberHolder(
        val binding: QuestionEditBinding3
    ) : RecyclerView.ViewHolder(binding.root)


    class EditTextHolder3(
        val binding: QuestionBinding6
    ) : RecyclerView.ViewHolder(binding.root)


    class QrCodeHolder(
        val binding: QrCodeItemBinding
    ) : RecyclerView.ViewHolder(binding.root)


    class DatePickerHolder(
        val binding: Ct22Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Shows the answer converted from AppConstants.dateTimeFormatAmPm to
        // AppConstants.dateTimeFormatSeconds12, or that target pattern as the hint when blank; the
        // field is disabled only when an answer exists and isDisable is set. Taps go to
        // ViewClickHandler2 with 10, the Context and the binding, a different set of values from
        // the attachment button's.
        fun bind(question: QuestionModel) {
            val binding: Ct22Binding = binding
            val context: Context = itemView.context
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                val date: String? = AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatAmPm,
                    AppConstants.dateTimeFormatSeconds12,
                    question.answer!!
                )
                binding.ct22TxtDate.setText(date)
                if (question.isDisable) {
                    binding.ct22TxtDate.setEnabled(false)
                }
            } else {
                binding.ct22TxtDate.setHint(AppConstants.dateTimeFormatSeconds12)
            }
            binding.ct22TxtDate.setOnClickListener(
                ViewClickHandler2(10, context, binding)
            )
            // As in the date row, the watcher gets the field itself.
            binding.ct22TxtDate.addTextChangedListener(
                LengthValidationWatcher(binding.ct22TxtDate, question)
            )
        }
    }

    class ImageGraphicHolder(
        val binding: QuestionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads question.imagePath with Glide into the image view, showing R.drawable.image while
         * it loads and caching both the source and the resized image on disk, then sizes the view.
         */
        fun bind(question: QuestionModel) {
            val binding: QuestionItemBinding = binding
            val context: Context = itemView.context
            binding.setQuestion(question)
            Glide.with(context).load(question.imagePath)
                .placeholder(R.drawable.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ct23ImgGraphicImage)
            // fall back to a 200x200 box when no usable size is given
            if (question.imageWidth == null || question.imageWidth.isNullOrEmpty() || question.imageHeight == null || question.imageHeight.isNullOrEmpty() || question.imageWidth == "0" || question.imageHeight == "0"
            ) {
                AppUtils.scaleImageOnLayout(
                    200.0, 200.0, context,
                    binding.ct23ImgGraphicImage
                )
            } else {
                AppUtils.scaleImageOnLayout(
                    question.imageHeight!!.toDouble(), question.imageWidth!!.toDouble(), context,
                    binding.ct23ImgGraphicImage
                )
            }

            // Tapping the image goes to ItemClickListener with 0.
            binding.ct23ImgGraphicImage.setOnClickListener(ItemClickListener(question, 0))
        }
    }

    class EditTextHolder4(
        val binding: QuestionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)


    class PlainHolder(
        val binding: QuestionItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only hands the question to the binding.
         */
        fun bind(question: QuestionModel) {
            val binding: QuestionItemBinding2 = binding
            binding.setQuestion(question)
        }
    }


    class LabelHolder(
        val binding: QuestionDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the value from the answer or the hint and disables it for an answered disabled
         * question. Taps go to ItemClickListener with 1. The reload icon is always hidden here,
         * unlike the QR row, which shows it once answered.
         */
        fun bind(question: QuestionModel) {
            val binding: QuestionDetailBinding = binding
            binding.setQuestion(question)
            if (!question.answer.isNullOrBlank()) {
                binding.ct26TxtValue.setText(question.answer)
                if (question.isDisable) {
                    binding.ct26TxtValue.setEnabled(false)
                }
            } else {
                binding.ct26TxtValue.setHint(question.hint)
            }
            binding.ct26TxtValue.setOnClickListener(
                ItemClickListener(question, 1)
            )
            binding.ct26IvReload.setVisibility(View.GONE)
        }
    }

}
