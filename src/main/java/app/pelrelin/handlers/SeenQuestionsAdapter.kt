/*
 * Shows already-seen questions in a RecyclerView, choosing a layout and binding class for each
 * question from its questionTypeId. getItemViewType turns the type id into a view type,
 * onCreateViewHolder inflates the matching layout into one of the nested holder classes, and
 * onBindViewHolder passes that holder's binding and the QuestionModel to a QuestionRenderer method
 * before setting row visibility through AppUtils. In repetitive mode each bound item first takes
 * the group id and name of the parent questionModel. Numeric questions that allow arithmetic also
 * record their adapter position in QuestionRenderer.arithmeticGroups before they are rendered.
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
import com.talvatec.data.QuestionModel

/**
 * context is used only to obtain the LayoutInflater. questionModel supplies the group id and name
 * copied into items when isRepetitive is true. mSeenListQuestions is read by position, and its
 * QuestionModel objects are changed in place during binding. isRepetitive is handed to every
 * holder when the holder is created.
 */
class SeenQuestionsAdapter(
    private val context: Context,
    private val questionModel: QuestionModel,
    private val mSeenListQuestions: ArrayList<QuestionModel>,
    private var isRepetitive: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per question in the list; an empty list gives no rows and no bind calls.
     */
    override fun getItemCount(): Int {
        return mSeenListQuestions.size
    }

    /**
     * The returned id must equal one of the AppConstants kind codes handled in onCreateViewHolder,
     * otherwise creation fails there with "Invalid view type". Any id outside 1..26, such as 0 or
     * 27, throws here at once, and the message carries the position rather than the bad id.
     */
    override fun getItemViewType(position: Int): Int {
        val questionTypeId = mSeenListQuestions[position].questionTypeId
        // Question type ids 1..26 are used directly as view types
        return when (questionTypeId) {
            in 1..26 -> questionTypeId
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Each bind runs in the same order: the repetitive group fields are copied, the type-specific
     * QuestionRenderer method fills the views, and visibility is set last. The branch is chosen by
     * the holder's class, which onCreateViewHolder fixed from the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up at bind time, so any change made to it below changes the same
        // object that mSeenListQuestions holds.
        val item = mSeenListQuestions[position]
        // The copy is repeated on every bind, so a recycled row always receives the parent's
        // current group id and name. When isRepetitive is false, the item keeps its own values.
        if (isRepetitive) {
            item.isRepetitiveGroupId = questionModel.isRepetitiveGroupId
            item.isRepetitiveGroupName = questionModel.isRepetitiveGroupName
        }
        // The match is on holder class, so the message-less else branch is reached only by a
        // holder type this adapter never creates.
        when (holder) {
            is Ct1ViewHolder -> {
                // Every branch follows this shape: take the typed binding and the row's own
                // context, render, then call AppUtils.setVisibilityWithPadding. That call gets the
                // branch's root layout, the item's isDefaultDisplay, the holder's isRepetitive and
                // the item's isQuestionHide.
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindRatingOptions(itemholder, item, mContext)

                // holder.isRepetitive is the adapter flag captured when the holder was created; it
                // is not read from the adapter again at bind time.
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct1ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct2ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindRadioListQuestion(itemholder, item, mContext)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct2ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct3ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context

                QuestionRenderer.answerClickHandler(mContext, itemholder, item)

                // For type 3 the view shown or hidden is the binding's layout field, not a
                // ctNConstLay field as in most branches.
                AppUtils.setVisibilityWithPadding(
                    itemholder.layout,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct4ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindQrEditQuestion(mContext, itemholder, item)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct4ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct5ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindCheckboxGroupQuestion(itemholder, item, mContext)
                // For the checkbox group the visibility target is rootLayout.
                AppUtils.setVisibilityWithPadding(
                    itemholder.rootLayout,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct6ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindRadioGroupQuestion(itemholder, item, mContext)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct6ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )

            }

            is Ct7ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context

                QuestionRenderer.bindTextAndRadioQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct7ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct8ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindDateQuestion(mContext, itemholder, item)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct8ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct9ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindTimeQuestion(itemholder, mContext, item)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct9ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct10ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context

                // Types 10, 11, 12, 13, 20 and 24 each have a separate bindTextQuestion method,
                // and each of these takes the context as its first argument.
                QuestionRenderer.bindTextQuestionCt10(mContext, itemholder, item)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct10ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct11ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt11(mContext, itemholder, item)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct11ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct12ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt12(mContext, itemholder, item)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct12ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct13ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt13(mContext, itemholder, item)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct13ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct14ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindRadioPairQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct14ConstLay,
                    item.isDefaultDisplay, holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct15ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindRadioPairWithText(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct15ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct16ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                // Type-16 rows are rendered by answerChangeListener. Type-25 rows use the same
                // binding class and layout but are rendered by bindPlaceholderQuestion.
                QuestionRenderer.answerChangeListener(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct16ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct17ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindAttachmentQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct17ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct18ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindAdvanceOrTextQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct18ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct19ViewHolder -> {
                // Arithmetic-enabled numeric questions are grouped by group id and box id. This
                // adapter position is added to its group before rendering, so the group already
                // contains this row when bindNumericQuestion runs.
                if (mSeenListQuestions[position].isAllowArithmeticOperation) {
                    // The group id is read after the repetitive copy above, so in repetitive mode
                    // it is the parent questionModel's id. Example: group id 3 and box id 7 give
                    // the key "3_7".
                    val key = "${mSeenListQuestions[position].isRepetitiveGroupId}_${mSeenListQuestions[position].boxId}"
                    // A fresh list is built on each bind and then stored, which replaces any
                    // earlier list for the key instead of mutating it.
                    val list = ArrayList<Int>()

                    // At most one entry can match, because map keys are unique. Its positions are
                    // copied, and this position is appended only when it is missing. Example:
                    // "3_7" holds [2, 5]; binding position 6 stores [2, 5, 6], and binding
                    // position 5 again stores [2, 5] unchanged.
                    if (!QuestionRenderer.arithmeticGroups.isNullOrEmpty()) {
                        for (data in QuestionRenderer.arithmeticGroups) {
                            if (data.key == key) {
                                list.addAll(data.value)
                                if (!data.value.contains(position)) {
                                    list.add(position)
                                }
                            }
                        }
                    }

                    // The list is still empty only when no entry has this key, which includes an
                    // empty map. The group then starts with this position alone, for example [6]
                    // for position 6.
                    if (list.isEmpty()) {
                        list.add(position)
                    }

                    // Positions are adapter positions, and rebinding the same row adds no
                    // duplicate. Nothing in this adapter removes positions from the map, so
                    // entries outlive the bind that added them.
                    QuestionRenderer.arithmeticGroups[key] = list
                }

                val itemholder = holder.binding
                val mContext = holder.itemView.context
                // The item passed here is the same object as mSeenListQuestions[position], which
                // the block above read.
                QuestionRenderer.bindNumericQuestion(mContext, itemholder, item)

                // Numeric questions with a default value use isActive as the display flag instead
                // of isDefaultDisplay. For example, isDefaultValueForNumeric true and isActive
                // false pass false even when isDefaultDisplay is true.
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct19ConstLay,
                    if (item.isDefaultValueForNumeric) item.isActive else item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct20ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt20(mContext, itemholder, item)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct20ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct21ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindQrQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct21ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct22ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindTenderDateQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct22ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct23ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindImageQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct23ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct24ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt24(mContext, itemholder, item)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct24ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct16AltViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context

                // Same layout and binding class as the type-16 branch but a different renderer, so
                // a change to the ct_16 layout affects both question types.
                QuestionRenderer.bindPlaceholderQuestion(itemholder, item, mContext)

                AppUtils.setVisibilityWithPadding(
                    itemholder.ct16ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            is Ct26ViewHolder -> {
                val itemholder = holder.binding
                val mContext = holder.itemView.context
                QuestionRenderer.bindOptionalTextQuestion(itemholder, item, mContext)
                AppUtils.setVisibilityWithPadding(
                    itemholder.ct26ConstLay,
                    item.isDefaultDisplay,
                    holder.isRepetitive,
                    item.isQuestionHide
                )
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Layouts are inflated with the adapter's constructor context rather than parent.context.
     * attachToParent is false because RecyclerView adds the row view itself. Each
     * DataBindingUtil.inflate call infers its binding class from the holder's constructor
     * parameter, so the layout named there must generate that binding class, or the cast fails at
     * runtime.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            // Every holder receives the adapter's isRepetitive value at this moment and keeps it
            // for every later bind of that holder.
            AppConstants.kindCode1 -> {
                Ct1ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_1, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode2 -> {
                Ct2ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_2, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode3 -> {
                Ct3ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_3, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode4 -> {
                Ct4ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_4, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode5 -> {
                Ct5ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_5, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode6 -> {
                Ct6ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_6, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode7 -> {
                Ct7ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_7, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode8 -> {
                Ct8ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_8, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode9 -> {
                Ct9ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_9, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode10 -> {
                Ct10ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_10, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode11 -> {
                Ct11ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_11, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode12 -> {
                Ct12ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_12, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode13 -> {
                Ct13ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_13, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode14 -> {
                Ct14ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_14, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode15 -> {
                Ct15ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_15, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode16 -> {
                Ct16ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_16, parent, false),
                    isRepetitive
                )
            }

            AppConstants.kindCode17 -> {
                Ct17ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_17, parent, false),
                    isRepetitive
                )

            }

            AppConstants.kindCode18 -> {
                Ct18ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_18, parent, false), isRepetitive
                )
            }

            // Only rows created here can take part in the arithmetic grouping done while binding.
            AppConstants.kindCode19 -> {
                Ct19ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_19, parent, false), isRepetitive
                )
            }

            AppConstants.kindCode20 -> {
                Ct20ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_20, parent, false), isRepetitive
                )
            }

            AppConstants.kindCode21 -> {
                Ct21ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_21, parent, false), isRepetitive
                )
            }

            AppConstants.kindCode22 -> {
                Ct22ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_22, parent, false), isRepetitive
                )
            }

            AppConstants.kindCode23 -> {
                Ct23ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_23, parent, false), isRepetitive
                )
            }

            AppConstants.kindCode24 -> {
                Ct24ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_24, parent, false), isRepetitive
                )
            }

            // kindCode25 inflates ct_16 again but wraps it in Ct16AltViewHolder. Because the
            // holder class differs, onBindViewHolder routes these rows to a different branch than
            // type 16, even though the views are identical.
            AppConstants.kindCode25 -> {
                Ct16AltViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_16, parent, false), isRepetitive
                )
            }

            // Type 26 maps to QuestionDetailBinding. Type 25 has no binding of its own.
            AppConstants.kindCode26 -> {
                Ct26ViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.ct_26, parent, false), isRepetitive
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }

    }

    /**
     * Ids equal the position, so an id names a slot in the list, not a particular question. After
     * an item is inserted at 0, the question formerly at 0 reports id 1.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    /**
     * Each holder keeps its typed binding for onBindViewHolder and the isRepetitive flag given at
     * creation; the row view is the binding's root.
     */
    class Ct1ViewHolder(
        val binding: QuestionBinding5,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct2ViewHolder(
        val binding: QuestionTagsBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct3ViewHolder(
        val binding: QuestionInputBinding2,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct4ViewHolder(
        val binding: QuestionFormBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct5ViewHolder(
        val binding: QuestionDetailBaseBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct6ViewHolder(
        val binding: QuestionFlowBinding2,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct7ViewHolder(
        val binding: QuestionFormBinding2,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct8ViewHolder(
        val binding: QuestionItemBinding4,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct9ViewHolder(
        val binding: QuestionTextBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct10ViewHolder(
        val binding: QuestionEditBinding4,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct11ViewHolder(
        val binding: QuestionInputBinding3,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct12ViewHolder(
        val binding: Ct12Binding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct13ViewHolder(
        val binding: QuestionAnswerBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct14ViewHolder(
        val binding: QuestionInputBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct15ViewHolder(
        val binding: QuestionBinding2,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Created for kindCode16 and bound through answerChangeListener.
     */
    class Ct16ViewHolder(
        val binding: QuestionItemBinding2,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct17ViewHolder(
        val binding: QuestionCardBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct18ViewHolder(
        val binding: CtRowRemoveBaseBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The only holder whose bind also updates QuestionRenderer.arithmeticGroups, and whose
     * visibility can depend on isActive.
     */
    class Ct19ViewHolder(
        val binding: QuestionEditBinding3,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct20ViewHolder(
        val binding: QuestionBinding6,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct21ViewHolder(
        val binding: QrCodeItemBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct22ViewHolder(
        val binding: Ct22Binding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)


    class Ct23ViewHolder(
        val binding: QuestionItemBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    class Ct24ViewHolder(
        val binding: QuestionHeaderBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shares QuestionItemBinding2 with Ct16ViewHolder; having a separate class is what lets
     * onBindViewHolder send kindCode25 rows to bindPlaceholderQuestion.
     */
    class Ct16AltViewHolder(
        val binding: QuestionItemBinding2,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Created for kindCode26 from the ct_26 layout and bound through bindOptionalTextQuestion.
     */
    class Ct26ViewHolder(
        val binding: QuestionDetailBinding,
        val isRepetitive: Boolean
    ) : RecyclerView.ViewHolder(binding.root)
}
