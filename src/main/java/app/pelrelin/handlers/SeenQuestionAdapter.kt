/*
 * Adapts a list of QuestionModel items into RecyclerView rows, with one layout for each question
 * type id from 1 to 26. getItemViewType turns each item's type id into a view type.
 * onCreateViewHolder inflates the matching data-binding layout and wraps it in a holder that also
 * records the adapter's repetitive flag at that moment. onBindViewHolder hands the holder's
 * binding and the item to a QuestionRenderer method and then sets the row's visibility through
 * AppUtils. When repetitive is set, binding first writes questionModel's group id and name into
 * the item, and numeric rows with arithmetic enabled record their positions in
 * QuestionRenderer.arithmeticGroups, a map held outside this adapter.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.QuestionEditBinding4
import app.databinding.QuestionInputBinding3
import app.databinding.Ct12Binding
import app.databinding.QuestionAnswerBinding
import app.databinding.QuestionInputBinding
import app.databinding.QuestionBinding2
import app.databinding.QuestionItemBinding2
import app.databinding.QuestionCardBinding
import app.databinding.CtRowRemoveBaseBinding
import app.databinding.QuestionEditBinding3
import app.databinding.QuestionBinding5
import app.databinding.QuestionBinding6
import app.databinding.QrCodeItemBinding
import app.databinding.Ct22Binding
import app.databinding.QuestionItemBinding
import app.databinding.QuestionHeaderBinding
import app.databinding.QuestionDetailBinding
import app.databinding.QuestionTagsBinding
import app.databinding.QuestionInputBinding2
import app.databinding.QuestionFormBinding
import app.databinding.QuestionDetailBaseBinding
import app.databinding.QuestionFlowBinding2
import app.databinding.QuestionFormBinding2
import app.databinding.QuestionItemBinding4
import app.databinding.QuestionTextBinding
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel

// Renders each seen question with the layout that matches its question type.
class SeenQuestionAdapter(
    val context: Context?,
    val questionModel: QuestionModel?,
    val seenQuestions: ArrayList<QuestionModel>,
    var repetitive: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The adapter position is used as the id, so an id follows the slot and not the question:
     * after an insert or removal, the same question gets a different id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The row count is read from the same list that onBindViewHolder indexes, so items must be
     * added to or removed from seenQuestions itself, followed by the matching notify call, for
     * positions to stay in step.
     */
    override fun getItemCount(): Int = seenQuestions.size

    /**
     * The view type is the question's own type id, passed through unchanged when it lies in 1 to
     * 26; for example, type 19 yields view type 19. Any id outside that range, including 0 or a
     * negative value, throws at once, and the message carries the position rather than the type
     * id.
     */
    override fun getItemViewType(position: Int): Int {
        return when(seenQuestions[position].questionTypeId){
            in 1..26 -> {
                val outDataModel: ArrayList<OutDataModel> = AppConstants.outDataModels
                // This last expression is the branch's value. The id returned here must equal one
                // of the AppConstants kind codes matched in onCreateViewHolder, or creation throws
                // there instead.
                seenQuestions[position].questionTypeId
            }
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Binding runs in three steps: optional copying of group data from questionModel,
     * arithmetic-group bookkeeping for type 19, and then a renderer call followed by the
     * visibility call. The renderer is chosen by the holder's class, not by reading the type id
     * again, so the holder built in onCreateViewHolder fixes which branch runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ArrayList.get returns the stored element itself, so the group fields written below
        // change the shared QuestionModel in seenQuestions and remain on it after the row scrolls
        // away.
        val seenQuestion = seenQuestions[position]

        // When the adapter's current repetitive flag is true, questionModel must be non-null
        // because of the !! below. The copied group id then feeds the arithmetic-group key built
        // for type 19 further down, so this step has to come first.
        if (repetitive){
            seenQuestion.isRepetitiveGroupId = questionModel!!.isRepetitiveGroupId
            seenQuestion.isRepetitiveGroupName = questionModel.isRepetitiveGroupName
        }

        // Every branch passes the item's isDefaultDisplay and isQuestionHide, plus the holder's
        // flag, to the visibility call; only the type 19 branch derives its visible value another
        // way. A holder class not listed here reaches the final else and throws.
        when(holder){
            is Ct1ViewHolder -> {
                QuestionRenderer.bindRatingOptions(
                    holder.binding, seenQuestion, holder.itemView.context
                )
                // Visibility is applied after the binder runs. It uses the `repetitive` flag
                // captured in the holder, not the adapter's current value, together with
                // `isQuestionHide`.
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct1ConstLay, seenQuestion.isDefaultDisplay,
                    holder.repetitive, seenQuestion.isQuestionHide
                )
            }
            is Ct2ViewHolder -> {
                // The renderer calls do not share one argument order: some take the binding first
                // and the context last, others take the context first, and type 9 puts the context
                // between the binding and the item. Check each call separately when changing it.
                QuestionRenderer.bindRadioListQuestion(
                    holder.binding, seenQuestion, holder.itemView.context
                )
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct2ConstLay, seenQuestion.isDefaultDisplay,
                    holder.repetitive, seenQuestion.isQuestionHide
                )
            }
            is Ct3ViewHolder -> {
                QuestionRenderer.answerClickHandler(
                    holder.itemView.context, holder.binding, seenQuestion
                )
                // Here the view passed for showing or hiding is the binding's layout field, and in
                // the type 5 branch it is rootLayout; the other types use their ctNConstLay field.
                AppUtils.setVisibilityWithPadding(
                    holder.binding.layout, seenQuestion.isDefaultDisplay,
                    holder.repetitive, seenQuestion.isQuestionHide
                )
            }
            is Ct4ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindQrEditQuestion(holder.itemView.context, holder.binding, seenQuestion)
                    // Inside apply, the binding's views are in scope without a prefix, which is
                    // how later branches name their ctNConstLay directly; this branch still spells
                    // out holder.binding.
                    AppUtils.setVisibilityWithPadding(
                        (holder).binding.ct4ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct5ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindCheckboxGroupQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        rootLayout, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct6ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindRadioGroupQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct6ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct7ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTextAndRadioQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct7ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct8ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindDateQuestion(holder.itemView.context, holder.binding, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct8ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct9ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTimeQuestion(holder.binding, holder.itemView.context, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct9ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct10ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTextQuestionCt10(holder.itemView.context, holder.binding, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct10ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct11ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTextQuestionCt11(holder.itemView.context, holder.binding, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct11ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct12ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTextQuestionCt12(holder.itemView.context, holder.binding, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct12ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct13ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTextQuestionCt13(holder.itemView.context, holder.binding, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct13ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct14ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindRadioPairQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct14ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct15ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindRadioPairWithText(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct15ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct16ViewHolder -> {
                (holder).binding.apply {
                    // Type 16 binds through answerChangeListener. The Ct16AltViewHolder branch
                    // below uses the same binding type and the same ct16ConstLay root, but a
                    // different renderer.
                    QuestionRenderer.answerChangeListener(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct16ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct17ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindAttachmentQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct17ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct18ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindAdvanceOrTextQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct18ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct19ViewHolder -> {
                (holder).binding.apply {
                    // Registers this position in the group of numeric questions sharing the same group/box key
                    if(seenQuestion.isAllowArithmeticOperation) {
                        // The key joins the group id and box id with an underscore; for example,
                        // group 5 and box 12 give 5_12, so the same box in two repetitive groups
                        // stays apart. After the copy at the top of this method, repetitive rows
                        // use questionModel's group id here.
                        val mapKey = "${seenQuestion.isRepetitiveGroupId}_${seenQuestion.boxId}"
                        // A new list is built on every bind and then stored, replacing whatever
                        // list the map held under this key.
                        val ctGroup = arrayListOf<Int>()
                        // Only an existing list under this exact key is copied, and it is extended
                        // only when it does not yet contain this position.
                        if (QuestionRenderer.arithmeticGroups.isNotEmpty()) {
                            // The loop visits every entry, but only the entry equal to mapKey
                            // contributes, which gives the same result as a direct lookup of
                            // mapKey.
                            for ((key, value) in QuestionRenderer.arithmeticGroups) {
                                if (key == mapKey) {
                                    ctGroup.addAll(value)
                                    // Worked case: with 5_12 mapped to [3, 7], binding position 9
                                    // yields [3, 7, 9], while rebinding position 7 yields [3, 7]
                                    // again. Repeated binds add no duplicates, and positions stay
                                    // in first-bound order.
                                    if (!value.contains(position)) ctGroup.add(position)
                                }
                            }
                        }
                        // ctGroup is empty here only when no entry matched mapKey, because a
                        // matching entry always leaves at least this position in it. The position
                        // then starts a new group, for example [9].
                        if (ctGroup.isEmpty()) ctGroup.add(position)
                        // This method only adds positions and never removes any, so a group keeps
                        // positions from earlier binds even after items move.
                        QuestionRenderer.arithmeticGroups[mapKey] = ctGroup
                    }
                    // The group is stored before bindNumericQuestion runs, so the map already
                    // includes this position when the renderer is called.
                    QuestionRenderer.bindNumericQuestion(holder.itemView.context, holder.binding, seenQuestion)
                    // Numeric items that use a default value follow isActive instead of
                    // isDefaultDisplay. For example, with isDefaultValueForNumeric true, isActive
                    // false and isDefaultDisplay true, false is passed as the visible value.
                    val isVisible = if(seenQuestion.isDefaultValueForNumeric) seenQuestion.isActive else seenQuestion.isDefaultDisplay
                    AppUtils.setVisibilityWithPadding(
                        ct19ConstLay, isVisible,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct20ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTextQuestionCt20(holder.itemView.context, holder.binding, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct20ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct21ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindQrQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct21ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct22ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTenderDateQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct22ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct23ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindImageQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct23ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct24ViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindTextQuestionCt24(holder.itemView.context, holder.binding, seenQuestion)
                    AppUtils.setVisibilityWithPadding(
                        ct24ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct16AltViewHolder -> {
                (holder).binding.apply {
                    QuestionRenderer.bindPlaceholderQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct16ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            is Ct26ViewHolder -> {
                (holder).binding.apply {
                    // Type 26 is the last valid type; a holder of any other class falls to the
                    // else below, which throws without a message.
                    QuestionRenderer.bindOptionalTextQuestion(holder.binding, seenQuestion, holder.itemView.context)
                    AppUtils.setVisibilityWithPadding(
                        ct26ConstLay, seenQuestion.isDefaultDisplay,
                        holder.repetitive, seenQuestion.isQuestionHide
                    )
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * viewType is the value from getItemViewType, compared against the AppConstants kind codes in
     * turn; a value matching none of them throws. Each holder receives the adapter's repetitive
     * value at this moment. If repetitive later changes, holders that RecyclerView already created
     * or recycles keep the old value, while onBindViewHolder reads the new one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the adapter's context rather than parent.context, so the layouts
        // take the theme of the context passed to the constructor.
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            // attachToParent is false because RecyclerView adds the row view to the parent itself.
            // DataBindingUtil.inflate returns the generated binding whose type each holder
            // constructor expects.
            AppConstants.kindCode1 -> Ct1ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_1, parent, false), repetitive)
            AppConstants.kindCode2 -> Ct2ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_2, parent, false), repetitive)
            AppConstants.kindCode3 -> Ct3ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_3, parent, false), repetitive)
            AppConstants.kindCode4 -> Ct4ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_4, parent, false), repetitive)
            AppConstants.kindCode5 -> Ct5ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_5, parent, false), repetitive)
            AppConstants.kindCode6 -> Ct6ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_6, parent, false), repetitive)
            AppConstants.kindCode7 -> Ct7ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_7, parent, false), repetitive)
            AppConstants.kindCode8 -> Ct8ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_8, parent, false), repetitive)
            AppConstants.kindCode9 -> Ct9ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_9, parent, false), repetitive)
            AppConstants.kindCode10 -> Ct10ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_10, parent, false), repetitive)
            AppConstants.kindCode11 -> Ct11ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_11, parent, false), repetitive)
            AppConstants.kindCode12 -> Ct12ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_12, parent, false), repetitive)
            AppConstants.kindCode13 -> Ct13ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_13, parent, false), repetitive)
            AppConstants.kindCode14 -> Ct14ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_14, parent, false), repetitive)
            AppConstants.kindCode15 -> Ct15ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_15, parent, false), repetitive)
            AppConstants.kindCode16 -> Ct16ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_16, parent, false), repetitive)
            AppConstants.kindCode17 -> Ct17ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_17, parent, false), repetitive)
            AppConstants.kindCode18 -> Ct18ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_18, parent, false), repetitive)
            AppConstants.kindCode19 -> Ct19ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_19, parent, false), repetitive)
            AppConstants.kindCode20 -> Ct20ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_20, parent, false), repetitive)
            AppConstants.kindCode21 -> Ct21ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_21, parent, false), repetitive)
            AppConstants.kindCode22 -> Ct22ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_22, parent, false), repetitive)
            AppConstants.kindCode23 -> Ct23ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_23, parent, false), repetitive)
            AppConstants.kindCode24 -> Ct24ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_24, parent, false), repetitive)
            // Type 25 inflates the same `ct_16` layout as type 16. It gets its own holder class so
            // that `onBindViewHolder` can route it to `bindPlaceholderQuestion` instead of
            // `answerChangeListener`, even though both hold a `QuestionItemBinding2`.
            AppConstants.kindCode25 -> Ct16AltViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_16, parent, false), repetitive)
            AppConstants.kindCode26 -> Ct26ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ct_26, parent, false), repetitive)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Every holder pairs one generated binding with the repetitive flag captured at creation. The
     * holder class, not the layout, decides which branch runs in onBindViewHolder.
     */
    class Ct1ViewHolder(val binding: QuestionBinding5, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct2ViewHolder(val binding: QuestionTagsBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct3ViewHolder(val binding: QuestionInputBinding2, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct4ViewHolder(val binding: QuestionFormBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct5ViewHolder(val binding: QuestionDetailBaseBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct6ViewHolder(val binding: QuestionFlowBinding2, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct7ViewHolder(val binding: QuestionFormBinding2, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct8ViewHolder(val binding: QuestionItemBinding4, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct9ViewHolder(val binding: QuestionTextBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct10ViewHolder(val binding: QuestionEditBinding4, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct11ViewHolder(val binding: QuestionInputBinding3, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct12ViewHolder(val binding: Ct12Binding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct13ViewHolder(val binding: QuestionAnswerBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct14ViewHolder(val binding: QuestionInputBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct15ViewHolder(val binding: QuestionBinding2, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    /**
     * Ct16ViewHolder and Ct16AltViewHolder have identical constructors, so swapping them in
     * onCreateViewHolder still compiles but sends types 16 and 25 to each other's renderer.
     */
    class Ct16ViewHolder(val binding: QuestionItemBinding2, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct17ViewHolder(val binding: QuestionCardBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct18ViewHolder(val binding: CtRowRemoveBaseBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct19ViewHolder(val binding: QuestionEditBinding3, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct20ViewHolder(val binding: QuestionBinding6, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct21ViewHolder(val binding: QrCodeItemBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct22ViewHolder(val binding: Ct22Binding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct23ViewHolder(val binding: QuestionItemBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct24ViewHolder(val binding: QuestionHeaderBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    class Ct16AltViewHolder(val binding: QuestionItemBinding2, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
    /**
     * Ct26ViewHolder wraps the binding inflated from ct_26; that binding exposes ct26ConstLay,
     * which the type 26 branch shows or hides.
     */
    class Ct26ViewHolder(val binding: QuestionDetailBinding, val repetitive: Boolean): RecyclerView.ViewHolder(binding.root)
}
