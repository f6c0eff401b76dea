/*
 * Binds each question type to its row layout. Every bind function sets the question on the binding
 * and fills the views from question.answer. It then attaches listeners that either write the
 * answer back or pass the click on to one of the listener slots. Text fields share bindText, which
 * removes the field's previous watcher from answerWatchers before adding a new one, so a reused
 * field never writes into the question it showed before. All state here is process-wide and
 * outlives any screen: the mode flags, the adapter caches keyed by section and group, and the
 * listener slots, several of which can also be reached under other property names.
 */
package app.pelrelin.handlers

import android.content.Context
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.CheckOptionDataBinding
import app.databinding.Ct12Binding
import app.databinding.Ct22Binding
import app.databinding.CtRowRemoveBaseBinding
import app.databinding.ImageActionBinding
import app.databinding.QrCodeItemBinding
import app.databinding.QuestionAnswerBinding
import app.databinding.QuestionBinding2
import app.databinding.QuestionBinding5
import app.databinding.QuestionBinding6
import app.databinding.QuestionCardBinding
import app.databinding.QuestionDetailBaseBinding
import app.databinding.QuestionDetailBinding
import app.databinding.QuestionEditBinding3
import app.databinding.QuestionEditBinding4
import app.databinding.QuestionFlowBinding2
import app.databinding.QuestionFormBinding
import app.databinding.QuestionFormBinding2
import app.databinding.QuestionHeaderBinding
import app.databinding.QuestionInputBinding
import app.databinding.QuestionInputBinding2
import app.databinding.QuestionInputBinding3
import app.databinding.QuestionItemBinding
import app.databinding.QuestionItemBinding2
import app.databinding.QuestionItemBinding4
import app.databinding.QuestionOptionBinding
import app.databinding.QuestionTagsBinding
import app.databinding.QuestionTextBinding
import app.draft.CheckChangeListener
import app.question.callbacks.AnswerListener
import app.question.callbacks.FlowLayoutListener
import app.question.callbacks.InputTextListener
import app.question.callbacks.OnClickHandler
import app.question.callbacks.QuestionAnswerListener
import app.question.callbacks.QuestionCheckListener
import app.question.callbacks.QuestionDeleteListener
import app.question.callbacks.QuestionEditListener
import app.question.callbacks.QuestionInputBinder
import app.question.callbacks.QuestionSaveListener
import app.question.callbacks.QuestionSelectListener
import app.questionnaire.watch.AnswerTextWatcher
import app.questionnaire.watch.CombinedAnswerTextWatcher
import app.questionnaire.watch.RadioCheckListener
import app.ui.listeners.ActionItemClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.MultiClickListener
import app.ui.listeners.ViewClickHandler2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Shared state of the capture form (PelreLinFragment): the rows of QuestionAdapter and of its
 * section and group adapters are filled here, one binder per question type, and their clicks
 * reach the fragment through the listener slots, which the fragment fills when its view is
 * created and clears when it is destroyed.
 */
object QuestionRenderer {

    /** An existing capture is being edited: every changed answer is flagged and its field restyled. */
    @JvmField
    var isEditMode: Boolean = false

    /**
     * This flag, not the isReadOnly of the section adapter, decides whether the group box adapters
     * that QuestionListAdapter creates are read-only.
     */
    @JvmField
    var isReadOnly: Boolean = false

    /** Repetitive boxes whose first question does not allow editing get no add/remove actions. */
    @JvmField
    var isLocked: Boolean = false

    /** The form is a mobi form; a checked option then records isMobiform. */
    @JvmField
    var isMobiForm: Boolean = false

    /** The form's control style (questions[0].controlStyleName), e.g. AppConstants.Advance or IMAGE_MODE. */
    @JvmField
    var controlStyleName: String = ""

    /** The value picked last on the form; a new capture starts with none. */
    @JvmField
    var selectedValue: String = ""

    /** Adapters of the section rows, keyed "sectionNo_position". */
    @JvmField
    val questionsById = HashMap<String, QuestionListAdapter>()

    /** Adapters of the repetitive group boxes of the main list, keyed "groupId_groupBoxId". */
    @JvmField
    val groupsById = HashMap<String, SeenQuestionsAdapter>()

    /** Adapters of the group boxes inside sections, keyed "groupId_groupBoxId". */
    @JvmField
    val sectionRepetitiveAdapters = HashMap<String, SeenQuestionsAdapter>()

    /*
     * Other names the fragment uses for the caches and slots declared here.
     */
    val bindTextQuestionCT11 get() = groupsById
    /**
     * These getters return the same map instances as the fields they name, so an entry added
     * through any name is seen through all of them.
     */
    val bindTextQuestionCt11 get() = groupsById
    val bindTextQuestionCT12 get() = sectionRepetitiveAdapters
    val bindTextQuestionCt12 get() = sectionRepetitiveAdapters
    val questionsMap get() = questionsById
    val bindPlaceholderQuestion get() = arithmeticGroups
    val bindOptionalTextQuestion get() = arithmeticGroups
    /**
     * Each of these properties reads and writes the field it names, so setting the alias sets the
     * slot or flag itself.
     */
    var bindRadioPairWithText
        get() = questionCheckListener
        set(value) { questionCheckListener = value }
    var answerChangeListener
        get() = questionSelectListener
        set(value) { questionSelectListener = value }
    var bindNumericQuestion
        get() = flowLayoutListener
        set(value) { flowLayoutListener = value }
    var bindRatingOptions
        get() = saveListener
        set(value) { saveListener = value }
    var bindRadioOption
        get() = questionInputBinder
        set(value) { questionInputBinder = value }
    /**
     * bindTenderDateQuestion and formMode both store into controlStyleName, so they always hold
     * the same value.
     */
    var bindTenderDateQuestion
        get() = controlStyleName
        set(value) { controlStyleName = value }
    /**
     * bindImageQuestion and defaultDisplayOnly both store into isMobiForm.
     */
    var bindImageQuestion
        get() = isMobiForm
        set(value) { isMobiForm = value }
    /**
     * bindTextQuestionCt24 and attachmentsEnabled both store into isEditMode.
     */
    var bindTextQuestionCt24
        get() = isEditMode
        set(value) { isEditMode = value }
    var formMode
        get() = controlStyleName
        set(value) { controlStyleName = value }
    var attachmentsEnabled
        get() = isEditMode
        set(value) { isEditMode = value }
    var defaultDisplayOnly
        get() = isMobiForm
        set(value) { isMobiForm = value }

    /** Positions of the arithmetic questions of each section adapter, under its questionsById key. */
    @JvmField
    val bindRadioListQuestion = HashMap<String, ArrayList<Int>>()

    /** Positions of the arithmetic questions of each group box, keyed "groupId_boxId". */
    @JvmField
    val arithmeticGroups = HashMap<String, ArrayList<Int>>()

    /** Adds or removes a repetitive group box (PelreLinActionListener). */
    @JvmField
    var bindRadioPairQuestion: AnswerListener? = null

    /** A single-choice answer was picked (PelreLinCallbacks2). */
    @JvmField
    var questionCheckListener: QuestionCheckListener? = null

    /** A checkbox answer changed (PelreLinCallbacks). */
    @JvmField
    var questionSelectListener: QuestionSelectListener? = null

    /** Refreshes the whole list after an answer was cut to its limit (PelreLinCallbacks). */
    @JvmField
    var answerClickHandler: OnClickHandler? = null

    /** Opens the QR scanner for a question (PelreLinCallbacks2). */
    @JvmField
    var bindAdvanceOrTextQuestion: QuestionAnswerListener? = null

    /** Opens the option or contact picker of a selection question (QuestionActionHandler2). */
    @JvmField
    var bindAttachmentQuestion: QuestionDeleteListener? = null

    /** Adds an attachment or signature, or removes one (PelreLinActions). */
    @JvmField
    var flowLayoutListener: FlowLayoutListener? = null

    /** Shows an attached picture (PelreLinActions). */
    @JvmField
    var saveListener: QuestionSaveListener? = null

    /** A typed answer was committed (WarrantyActions: arithmetic, auto-save). */
    @JvmField
    var questionInputBinder: QuestionInputBinder? = null

    /** Looks up the warranty of a serial number (WarrantyActions). */
    @JvmField
    var bindQrQuestion: InputTextListener? = null

    /** A date answer is about to be picked. */
    @JvmField
    var bindTextQuestionCt20: QuestionEditListener? = null

    /** Flags [question] as edited and restyles [radioGroup], the view that shows its answer, while [isEditMode]. */
    @JvmStatic
    fun markAnswerEdited(radioGroup: View, question: QuestionModel) {
        // This method only ever sets isAnswerEdited to true and never resets it.
        if (isEditMode) {
            question.isAnswerEdited = true
            // The drawable is loaded through the view's own context, so callers need not pass a
            // Context.
            radioGroup.background = ContextCompat.getDrawable(radioGroup.context, R.drawable.drawable_edittext_advancesearch)
        }
    }

    /** Radio buttons (type 1). */
    fun bindRatingOptions(binding: QuestionBinding5, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        // Removes the options of an earlier bind, which would otherwise pile up in a reused row.
        binding.flowLayout.removeAllViews()
        for (option in question.questionOptions) {
            val optionBinding: QuestionOptionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.ct_row_radio, binding.ct1ConstLay, false
            )
            optionBinding.setOption(option)
            optionBinding.setQuestion(question)
            // The answer variable is bound empty; the checked state comes from question.answer
            // further down.
            optionBinding.setAnswer("")
            binding.flowLayout.addView(optionBinding.root)
            optionBinding.radioButton.setOnClickListener(ClickDispatcher2(binding, question, option, 10))
            // The change listener is set before isChecked, so restoring the checked state also
            // runs CheckChangeListener.
            optionBinding.radioButton.setOnCheckedChangeListener(CheckChangeListener(2, option, optionBinding))
            // The whole answer is matched against optionName. An answer "Good" checks only the
            // option named "Good", and an empty answer checks none.
            optionBinding.radioButton.isChecked = question.answer.isNotEmpty() && question.answer == option.optionName
        }
        if (question.isDisable) binding.flowLayout.isEnabled = false
    }

    /** Radio buttons in a flow (type 2). */
    fun bindRadioListQuestion(binding: QuestionTagsBinding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        // Removes the options of an earlier bind from the reused flow layout.
        binding.ct2FlowLayout.removeAllViews()
        for (option in question.questionOptions) {
            val optionBinding: QuestionOptionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.ct_row_radio, binding.ct2ConstLay, false
            )
            optionBinding.setOption(option)
            optionBinding.setQuestion(question)
            optionBinding.setAnswer("")
            binding.ct2FlowLayout.addView(optionBinding.root)
            // ClickDispatcher3 takes the question first and the binding second, the reverse of
            // ClickDispatcher2.
            optionBinding.radioButton.setOnClickListener(ClickDispatcher3(question, binding, option, 10))
            optionBinding.radioButton.setOnCheckedChangeListener(CheckChangeListener(2, option, optionBinding))
            // The option name is matched against the whole answer, as in type 1.
            optionBinding.radioButton.isChecked = question.answer.isNotEmpty() && question.answer == option.optionName
        }
        if (question.isDisable) binding.ct2FlowLayout.isEnabled = false
    }

    /** Short text (type 3); a QR question scans its answer. */
    fun answerClickHandler(context: Context, binding: QuestionInputBinding2, question: QuestionModel) {
        binding.setQuestion(question)
        // bindText shows the stored answer and keeps question.answer in step with typing.
        bindText(binding.editText, question)
        binding.editText.onFocusChangeListener = BindingFocusListener(context, binding, question)
        // An editor action such as Done on the keyboard goes to this listener.
        binding.editText.setOnEditorActionListener(Question3EditorActionListener(question, binding))
        // The scan area is visible only for QR questions, but its click listener is attached in
        // every case.
        binding.linearLayout.visibility = if (question.isQRType) View.VISIBLE else View.GONE
        binding.linearLayout.setOnClickListener(ClickDispatcher(11, binding, question))
    }

    /** Long text (type 4); a QR question scans its answer, a serial number looks up its warranty. */
    fun bindQrEditQuestion(context: Context, binding: QuestionFormBinding, question: QuestionModel) {
        binding.setQuestion(question)
        bindText(binding.answerInput, question)
        binding.answerInput.onFocusChangeListener = QuestionFocusChangeListener(context, binding, question)
        binding.answerInput.setOnEditorActionListener(Question4EditorActionListener(question, binding))
        // A QR question shows attachIcon as its scan button. Any other question keeps the layout's
        // visibility for the icon and gets MultiClickListener code 10 instead.
        if (question.isQRType) {
            binding.attachIcon.visibility = View.VISIBLE
            binding.attachIcon.setOnClickListener(ViewClickHandler2(17, binding, question))
        } else {
            binding.attachIcon.setOnClickListener(MultiClickListener(10, question, binding))
        }
    }

    /** Check boxes (type 5); the answer lists the checked option values. */
    fun bindCheckboxGroupQuestion(binding: QuestionDetailBaseBinding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        binding.flowLayout.removeAllViews()
        // For example, "Red, Blue " splits into "Red" and "Blue". The emptiness check is needed
        // because splitting an empty string yields one empty item, not an empty list.
        val answers = if (question.answer.isNotEmpty()) question.answer.split(",").map { it.trim() } else emptyList()
        for (option in question.questionOptions) {
            val optionBinding: CheckOptionDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.ct_row_chkbox, binding.rootLayout, false
            )
            optionBinding.setOption(option)
            optionBinding.setQuestion(question)
            optionBinding.setImageName(controlStyleName)
            binding.flowLayout.addView(optionBinding.root)
            // The match is on optionValue, ignoring case and surrounding spaces; the radio types
            // match on optionName instead.
            optionBinding.checkBox.isChecked = answers.any { it.equals(option.optionValue.trim(), true) }
            // The click listener is added after the checked state is restored, so restoring does
            // not fire it.
            optionBinding.checkBox.setOnClickListener(CheckboxClickListener(binding, optionBinding, question, option))
        }
        if (question.isDisable) binding.flowLayout.isEnabled = false
    }

    /** Drop-down (type 6); the first default option answers an unanswered question. */
    fun bindRadioGroupQuestion(binding: QuestionFlowBinding2, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        binding.optionsLayout.removeAllViews()
        for (option in question.questionOptions) {
            val optionBinding: QuestionOptionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.ct_row_radio, binding.ct6ConstLay, false
            )
            optionBinding.setOption(option)
            optionBinding.setQuestion(question)
            optionBinding.setAnswer("")
            binding.optionsLayout.addView(optionBinding.root)
            optionBinding.radioButton.setOnClickListener(ClickDispatcher2(binding, question, option, 5))
            // An existing answer always wins, and only an unanswered question takes default
            // options.
            if (question.answer.isNotEmpty()) {
                optionBinding.radioButton.isChecked = question.answer == option.optionName
            } else if (option.isDefaultvalue) {
                optionBinding.radioButton.isChecked = true
                // The default becomes the answer, so later options take the first branch. With
                // defaults A then B, A stays checked and B is checked only if its name equals A's.
                question.answer = option.optionName
            }
        }
        // Only the options container is disabled here.
        if (question.isDisable) binding.optionsLayout.isEnabled = false
    }

    /** Yes/No with a description (type 7); the answer is "choice,text". */
    fun bindTextAndRadioQuestion(binding: QuestionFormBinding2, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        if (question.isDisable) binding.choiceGroup.isEnabled = false
        // The radio listener and the text watcher receive the same mergedAns ref, so a value one
        // of them stores in it is visible to the other.
        val buttonView = Ref.ObjectRef<View>()
        val mergedAns = Ref.ObjectRef<String>()
        mergedAns.element = ""
        // The listener is attached before the stored choice is restored below, so checking
        // yesRadio or noRadio there also fires it.
        binding.choiceGroup.setOnCheckedChangeListener(RadioAnswerListener(buttonView, binding, question, context, mergedAns, 0))
        // Removes the watcher added on an earlier bind. Without this, a reused field would update
        // both the old and the new question.
        answerWatchers.remove(binding.answerEdit)?.let { binding.answerEdit.removeTextChangedListener(it) }
        val answerWatcher = CombinedAnswerTextWatcher(binding, question, mergedAns)
        binding.answerEdit.addTextChangedListener(answerWatcher)
        answerWatchers[binding.answerEdit] = answerWatcher
        if (question.answer.isNotBlank()) {
            // For example, "Yes, needs repair" gives the choice "Yes" and the text "needs repair".
            // Only the second item is used, so any text after a second comma is dropped.
            val items = question.answer.split(",").map { it.trim() }
            // The choice is compared with the radio labels ignoring case, so the stored choice
            // must match the displayed label text.
            if (items[0].equals(binding.yesRadio.text.toString(), true)) {
                binding.yesRadio.isChecked = true
            } else if (items[0].equals(binding.noRadio.text.toString(), true)) {
                binding.noRadio.isChecked = true
            }
            // These setText calls run after the new watcher is attached, so they fire it.
            if (items.size > 1) binding.answerEdit.setText(items[1])
        } else {
            binding.answerEdit.setText("")
        }
    }

    /** Date (type 8): stored as DATE_TIME_FORMAT_ISO, shown as DATE_FORMAT_DISPLAY. */
    fun bindDateQuestion(context: Context, binding: QuestionItemBinding4, question: QuestionModel) {
        binding.setQuestion(question)
        if (question.answer.isNotBlank()) {
            // The stored answer is converted from DATE_TIME_FORMAT_ISO to DATE_FORMAT_DISPLAY for
            // display only. question.answer is not changed here.
            binding.ct8TxtDate.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_FORMAT_DISPLAY, question.answer))
            // Only a field that shows an answer is disabled; an unanswered field stays enabled.
            if (question.isDisable) binding.ct8TxtDate.isEnabled = false
        } else {
            // With no answer, the hint shows the display pattern itself.
            binding.ct8TxtDate.hint = AppConstants.DATE_FORMAT_DISPLAY
        }
        binding.ct8TxtDate.setOnClickListener(ClickDispatcher2(binding, question, context, 9))
    }

    /** Time (type 9): stored as TIME_FORMAT_24, shown as "hh:mm a". */
    fun bindTimeQuestion(binding: QuestionTextBinding, context: Context, question: QuestionModel) {
        binding.setQuestion(question)
        if (question.answer.isNotBlank()) {
            // The stored 24-hour value is shown in 12-hour form, for example 14:30 becomes 02:30
            // PM.
            binding.ct9TxtTime.setText(AppUtils.convertDateFormat(AppConstants.TIME_FORMAT_24, "hh:mm a", question.answer))
            if (question.isDisable) binding.ct9TxtTime.isEnabled = false
        } else {
            binding.ct9TxtTime.hint = "hh:mm a"
        }
        // On each tap the bindTextQuestionCt20 slot is notified first, then the picker opens, then
        // the field is marked as edited. A null slot skips only the notification.
        binding.ct9TxtTime.setOnClickListener {
            bindTextQuestionCt20?.onEdit(question)
            AppUtils.showTimePicker(context, binding.ct9TxtTime, question)
            markAnswerEdited(binding.ct9TxtTime, question)
        }
    }

    /** Description text (type 10). */
    fun bindTextQuestionCt10(context: Context, binding: QuestionEditBinding4, question: QuestionModel) {
        binding.setQuestion(question)
        bindText(binding.ct10EditText, question)
        // Types 10 and 11 each get their own focus and editor-action listeners, both built from
        // the binding and the question.
        binding.ct10EditText.onFocusChangeListener = EditTextFocusListener(context, binding, question)
        binding.ct10EditText.setOnEditorActionListener(Ct10EditorActionListener(question, binding))
    }

    /** Detail text (type 11). */
    fun bindTextQuestionCt11(context: Context, binding: QuestionInputBinding3, question: QuestionModel) {
        binding.setQuestion(question)
        bindText(binding.answerInput, question)
        binding.answerInput.onFocusChangeListener = EditTextFocusListener2(context, binding, question)
        binding.answerInput.setOnEditorActionListener(Ct11EditorActionListener(question, binding))
    }

    /** Text (type 12). */
    fun bindTextQuestionCt12(context: Context, binding: Ct12Binding, question: QuestionModel) {
        binding.setQuestion(question)
        bindText(binding.editText, question)
        // Type 12 gets a focus listener but no editor-action listener, unlike types 3, 4, 10, 11
        // and 19.
        binding.editText.onFocusChangeListener = AnswerEditFocusListener(context, binding, question)
    }

    /** Text (type 13). */
    fun bindTextQuestionCt13(context: Context, binding: QuestionAnswerBinding, question: QuestionModel) {
        binding.setQuestion(question)
        bindText(binding.answerInput, question)
        // Type 13 also gets only a focus listener.
        binding.answerInput.onFocusChangeListener = SecondaryAnswerFocusListener(context, binding, question)
    }

    /** Yes/No (type 14). */
    fun bindRadioPairQuestion(binding: QuestionInputBinding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        // A blank answer leaves both buttons unchecked and the group enabled.
        if (question.answer.isNotBlank()) {
            if (question.answer.equals(binding.radioYes.text.toString(), true)) {
                binding.radioYes.isChecked = true
            } else if (question.answer.equals(binding.radioNo.text.toString(), true)) {
                binding.radioNo.isChecked = true
            }
            if (question.isDisable) binding.radioGroup.isEnabled = false
        }
        // This listener is attached after the stored choice is restored, so the restore does not
        // fire it; in type 7 the order is the reverse. It gets fresh empty refs and mode 1, while
        // type 7 uses mode 0.
        binding.radioGroup.setOnCheckedChangeListener(
            RadioAnswerListener(Ref.ObjectRef(), binding, question, context, Ref.ObjectRef(), 1)
        )
    }

    /** Yes/No with a text box for Yes (type 15); the answer is "choice,text". */
    fun bindRadioPairWithText(binding: QuestionBinding2, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        // Removes the watcher added on an earlier bind, so restoring the text below cannot write
        // into another question.
        answerWatchers.remove(binding.editText)?.let { binding.editText.removeTextChangedListener(it) }
        // prefix holds the label of the chosen button for AnswerTextWatcher. It is set only when
        // the stored answer starts with the Yes label.
        val prefix = Ref.ObjectRef<String>()
        prefix.element = ""
        if (question.answer.isNotBlank()) {
            val items = question.answer.split(",").map { it.trim() }
            if (items[0].equals(binding.radioYes.text.toString(), true)) {
                binding.radioYes.isChecked = true
                binding.layoutOne.visibility = View.VISIBLE
                prefix.element = items[0]
                // This setText runs before the new watcher is added, so restoring the text does
                // not fire it.
                if (items.size > 1) binding.editText.setText(items[1])
            } else if (items[0].equals(binding.radioNo.text.toString(), true)) {
                binding.radioNo.isChecked = true
                // Choosing No hides the text box, and any text after a comma is not shown.
                binding.layoutOne.visibility = View.GONE
            }
            if (question.isDisable) binding.radioGroup.isEnabled = false
        }
        // The check listener is set after the stored choice is restored, so the restore does not
        // fire it.
        binding.radioGroup.setOnCheckedChangeListener(RadioCheckListener(Ref.ObjectRef(), binding, context, question))
        val answerWatcher = AnswerTextWatcher(question, prefix, binding)
        binding.editText.addTextChangedListener(answerWatcher)
        answerWatchers[binding.editText] = answerWatcher
    }

    /** Title only (type 16). */
    fun answerChangeListener(binding: QuestionItemBinding2, question: QuestionModel, context: Context) {
        // Only binds the question, which is all the layout needs to show its title.
        binding.setQuestion(question)
    }

    /** Attachments or a signature (type 17): one row per file of the question in AppUtils.mediaByQuestion. */
    fun bindAttachmentQuestion(binding: QuestionCardBinding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        // A signature question relabels the button; every other question keeps the layout's label.
        if (question.isSignature) binding.actionButton.setText(R.string.btnname_signature)
        binding.actionButton.setOnClickListener(ClickDispatcher(12, binding, question))
        binding.innerLayout.setOnTouchListener(RowTouchListener(question, binding))
        binding.flowLayout.removeAllViews()
        // Files are looked up under buildQuestionKey(question), so only files registered under
        // that key get a row.
        val mediaList: ArrayList<MediaModel>? = AppUtils.mediaByQuestion[AppUtils.buildQuestionKey(question)]
        if (!mediaList.isNullOrEmpty()) {
            // index is the file's position in mediaList. It is passed to ActionItemClickListener
            // so the left icon acts on that file.
            for ((index, media) in mediaList.withIndex()) {
                val rowBinding: ImageActionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.ct_row_attachment, binding.flowLayout, false
                )
                // Only the last path segment is shown: a url ending in "/pic.jpg" shows "pic.jpg".
                rowBinding.rowAttachTxtFileName.text = File(media.url).name
                AppUtils.loadFileThumbnail(
                    context, media.url, rowBinding.rowAttachImgView, question.isDisable, question,
                    rowBinding.rowAttachTxtFileName, false, media.isUploaded
                )
                rowBinding.rowAttachImgView.setOnClickListener(ClickDispatcher3(rowBinding, question, media.url, 11))
                rowBinding.leftIcon.setOnClickListener(ActionItemClickListener(index, 6, null, question))
                // A disabled question hides the per-file left icon, but its thumbnail can still be
                // opened.
                if (question.isDisable) rowBinding.leftIcon.visibility = View.GONE
                binding.flowLayout.addView(rowBinding.root)
            }
        }
        // Disabling stops new files from being added; existing rows stay clickable.
        if (question.isDisable) binding.actionButton.isEnabled = false
    }

    /** Multiple selection (type 18): the picked values are shown in a ct_26 row. */
    fun bindAdvanceOrTextQuestion(binding: CtRowRemoveBaseBinding, question: QuestionModel, context: Context) {
        // Clears earlier value rows, so every bind leaves exactly one ct_26 row.
        binding.ct18ConstLay.removeAllViews()
        val valueBinding: QuestionDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.ct_26, binding.ct18ConstLay, false
        )
        valueBinding.setQuestion(question)
        bindValue(valueBinding, question)
        // The ct_26 reload icon is hidden here; only type 26 shows it.
        valueBinding.ct26IvReload.visibility = View.GONE
        valueBinding.ct26TxtValue.setOnClickListener(MultiClickListener(8, question, valueBinding))
        binding.ct18ConstLay.addView(valueBinding.root)
    }

    /** Number (type 19); decimals only when the question allows them. */
    fun bindNumericQuestion(context: Context, binding: QuestionEditBinding3, question: QuestionModel) {
        binding.setQuestion(question)
        // Locale.US keeps '.' as the decimal separator. The three-argument form means no sign and
        // decimals allowed, and the one-argument form accepts digits only, so a minus sign cannot
        // be typed in either case.
        binding.ct19EdtText.keyListener = if (question.isDecimal) {
            DigitsKeyListener.getInstance(Locale.US, false, true)
        } else {
            DigitsKeyListener.getInstance(Locale.US)
        }
        bindText(binding.ct19EdtText, question)
        binding.ct19EdtText.onFocusChangeListener = AnswerFocusListener(context, binding, question)
        // The editor action is handled by its own listener, apart from the focus listener above.
        binding.ct19EdtText.setOnEditorActionListener(QuestionEditorActionListener(question, binding))
    }

    /** Text (type 20). */
    fun bindTextQuestionCt20(context: Context, binding: QuestionBinding6, question: QuestionModel) {
        binding.setQuestion(question)
        bindText(binding.editText, question)
        // Type 20 gets a focus listener but no editor-action listener.
        binding.editText.onFocusChangeListener = DraftFocusListener(context, binding, question)
    }

    /**
     * Drop-down (type 21): the picked value shows in a ct_26 row; tapping it opens the picker (the
     * contact picker for a question that assigns the capture to a contact, the option list otherwise,
     * through bindAttachmentQuestion). A question that takes a QR code also shows the scan button, whose
     * scan must match one of its options.
     */
    fun bindQrQuestion(binding: QrCodeItemBinding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        // Finds the ct_26 row of an earlier bind by its layout-id tag and removes it. The tag set
        // below lets the next bind find this row.
        binding.ct21ConstLay.removeView(binding.ct21ConstLay.findViewWithTag<View>(R.layout.ct_26))
        val valueBinding: QuestionDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.ct_26, binding.ct21ConstLay, false
        )
        valueBinding.root.tag = R.layout.ct_26
        valueBinding.setQuestion(question)
        bindValue(valueBinding, question)
        // The label reads rescan once an answer exists and scan otherwise.
        binding.titleText.text = context.resources.getString(
            if (question.answer.isNotBlank()) R.string.rescan_qr_code else R.string.scan_qr_code
        )
        // A single line with an ellipsis keeps a long value from growing the row.
        valueBinding.ct26TxtValue.setSingleLine()
        valueBinding.ct26TxtValue.ellipsize = TextUtils.TruncateAt.END
        valueBinding.ct26IvReload.visibility = View.GONE
        valueBinding.ct26TxtValue.setOnClickListener(MultiClickListener(8, question, valueBinding))
        binding.ct21LnrQrCode.visibility = if (question.isQRType) View.VISIBLE else View.GONE
        // The title always follows the scan button's visibility.
        binding.titleText.visibility = binding.ct21LnrQrCode.visibility
        // The button and the title start the same scan action, code 15.
        binding.ct21LnrQrCode.setOnClickListener(ViewClickHandler2(15, binding, question))
        binding.titleText.setOnClickListener(ViewClickHandler2(15, binding, question))
        if (question.isDisable) {
            valueBinding.ct26TxtValue.isEnabled = false
            binding.titleText.isEnabled = false
            binding.ct21LnrQrCode.isEnabled = false
            // Each child is disabled one by one, because disabling a ViewGroup does not disable
            // its children.
            for (i in 0 until binding.ct21LnrQrCode.childCount) binding.ct21LnrQrCode.getChildAt(i).isEnabled = false
        }
        binding.ct21ConstLay.addView(valueBinding.root)
    }

    /** Date and time (type 22): stored as DATE_TIME_FORMAT_AMPM, shown as DATE_TIME_FORMAT_SECONDS_12. */
    fun bindTenderDateQuestion(binding: Ct22Binding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        if (question.answer.isNotBlank()) {
            // The value is converted from DATE_TIME_FORMAT_AMPM to DATE_TIME_FORMAT_SECONDS_12 for
            // display only; the stored answer keeps its format.
            binding.ct22TxtDate.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_AMPM, AppConstants.DATE_TIME_FORMAT_SECONDS_12, question.answer))
            // As for dates, only a field that shows an answer is disabled.
            if (question.isDisable) binding.ct22TxtDate.isEnabled = false
        } else {
            binding.ct22TxtDate.hint = AppConstants.DATE_TIME_FORMAT_SECONDS_12
        }
        // Uses ClickDispatcher2 like the date type, but with code 8 instead of 9.
        binding.ct22TxtDate.setOnClickListener(ClickDispatcher2(binding, question, context, 8))
    }

    /** Picture (type 23), sized as the question asks or 200x200. */
    fun bindImageQuestion(binding: QuestionItemBinding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        // Glide shows the placeholder while loading, and DiskCacheStrategy.ALL caches both the
        // source and the transformed image on disk.
        Glide.with(context).load(question.imagePath)
            .placeholder(R.drawable.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ct23ImgGraphicImage)
        if (question.imageWidth.isEmpty() || question.imageHeight.isEmpty() || question.imageWidth == "0" || question.imageHeight == "0") {
            AppUtils.scaleImageOnLayout(200.0, 200.0, context, binding.ct23ImgGraphicImage)
        } else {
            // Height is passed first and width second.
            AppUtils.scaleImageOnLayout(question.imageHeight.toDouble(), question.imageWidth.toDouble(), context, binding.ct23ImgGraphicImage)
        }
        // A tap goes to the saveListener slot, and nothing happens while the slot is null.
        binding.ct23ImgGraphicImage.setOnClickListener { saveListener?.onSave(question) }
    }

    /** Text (type 24). */
    fun bindTextQuestionCt24(context: Context, binding: QuestionHeaderBinding, question: QuestionModel) {
        binding.setQuestion(question)
        bindText(binding.editText, question)
        // Type 24 gets a focus listener but no editor-action listener.
        binding.editText.onFocusChangeListener = ExtraFocusListener(context, binding, question)
    }

    /** Title only (type 25, on the ct_16 layout). */
    fun bindPlaceholderQuestion(binding: QuestionItemBinding2, question: QuestionModel, context: Context) {
        // Uses the same binding class as type 16 and, like it, only sets the question.
        binding.setQuestion(question)
    }

    /** Selection shown as a value (type 26); the reload icon picks again. */
    fun bindOptionalTextQuestion(binding: QuestionDetailBinding, question: QuestionModel, context: Context) {
        binding.setQuestion(question)
        bindValue(binding, question)
        // Tapping the value uses ClickDispatcher code 13, and the reload icon uses
        // ViewClickHandler2 code 16.
        binding.ct26TxtValue.setOnClickListener(ClickDispatcher(13, binding, question))
        binding.ct26IvReload.setOnClickListener(ViewClickHandler2(16, binding, question))
        // A disabled question hides reload in every case, while its value is disabled only when an
        // answer is shown.
        binding.ct26IvReload.visibility = if (question.isDisable) View.GONE else View.VISIBLE
    }

    /** The answer watcher each text field holds for the question it shows now. */
    private val answerWatchers = java.util.WeakHashMap<android.widget.EditText, android.text.TextWatcher>()

    /** Shows the question's text answer; what the user types becomes the answer. */
    private fun bindText(editText: androidx.appcompat.widget.AppCompatEditText, question: QuestionModel) {
        // The previous watcher is removed before setText, so restoring this answer cannot write
        // into the question this field showed before.
        answerWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        if (question.answer.isNotBlank()) {
            editText.setText(question.answer)
            // Only a field that shows an answer is disabled.
            if (question.isDisable) editText.isEnabled = false
        } else {
            // Cleared so a reused field does not keep the text of another question.
            editText.setText("")
            editText.hint = question.hint
        }
        // doAfterTextChanged returns the watcher it adds, which is stored so the next bind can
        // remove it. A null Editable becomes "".
        answerWatchers[editText] = editText.doAfterTextChanged { question.answer = it?.toString() ?: "" }
    }

    /**
     * Shows the answer as the value text of a ct_26 row, or the question's hint when the answer is
     * blank. Types 18, 21 and 26 use it.
     */
    private fun bindValue(binding: QuestionDetailBinding, question: QuestionModel) {
        if (question.answer.isNotBlank()) {
            binding.ct26TxtValue.text = question.answer
            // Only a value that is shown gets disabled.
            if (question.isDisable) binding.ct26TxtValue.isEnabled = false
        } else {
            // Cleared so a reused row shows the hint instead of an old value.
            binding.ct26TxtValue.text = ""
            binding.ct26TxtValue.hint = question.hint
        }
    }
}
