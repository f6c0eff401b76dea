/*
 * Feeds a RecyclerView with a list of QuestionModel rows, choosing one of 27 holder kinds from
 * each model's questionTypeId. getItemViewType passes the type id through unchanged,
 * onCreateViewHolder inflates the matching layout into a typed holder, and onBindViewHolder
 * dispatches on the holder's class. Most kinds hand the model to a QuestionRenderer routine and
 * then set the row's visibility. Type 0 instead fills a container with nested section lists or
 * repeatable group boxes. The child adapters behind those are stored in
 * QuestionRenderer.questionsById and groupsById under string keys; that shared state decides
 * whether a bind builds new rows or only refreshes existing ones.
 */
package app.pelrelin.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.Ct12Binding
import app.databinding.Ct22Binding
import app.databinding.CtRowRemoveBaseBinding
import app.databinding.LinearContainerBinding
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
import app.databinding.QrCodeItemBinding
import app.databinding.QuestionTagsBinding
import app.databinding.QuestionTextBinding
import app.databinding.GroupQuestionBinding
import app.databinding.SectionQuestionBinding
import app.databinding.SectionQuestionBinding3
import app.notification.RowClickListener
import com.talvatec.R
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.QuestionModel
import com.talvatec.data.SectionQuestion
import feedbackdetail.adapter.ItemClickListener

/**
 * The activity supplies the LayoutInflater for every holder. questions is read by position on each
 * type lookup, id lookup and bind, so changing it needs a matching notify call. editable is copied
 * into each holder when the holder is created, so changing it later only affects holders made
 * afterwards.
 */
class QuestionAdapter(
    val fragment: FragmentActivity,
    var questions: ArrayList<QuestionModel>,
    var editable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the adapter positions of numeric rows whose model allows arithmetic, gathered as those
     * rows are bound. A position is added only once and this adapter never removes one, so the
     * list covers only rows bound so far.
     */
    var arithmeticPositions = ArrayList<Int>()


    /**
     * Holder for type 0. Its rootLayout starts empty and onBindViewHolder appends one inflated
     * section row or group box per entry, so a later bind can read the child count to tell which
     * boxes already exist.
     */
    class RepetitiveMainViewHolder(val binding: LinearContainerBinding, val editable: Boolean) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Ct1ViewHolder through Ct24ViewHolder each pair one generated binding with the editable flag
     * captured at creation. The binding's root becomes itemView, and onBindViewHolder picks the
     * bind routine from the holder's class.
     */
    class Ct1ViewHolder(val binding: QuestionBinding5, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct2ViewHolder(val binding: QuestionTagsBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct3ViewHolder(val binding: QuestionInputBinding2, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct4ViewHolder(val binding: QuestionFormBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct5ViewHolder(val binding: QuestionDetailBaseBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct6ViewHolder(val binding: QuestionFlowBinding2, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct7ViewHolder(val binding: QuestionFormBinding2, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct8ViewHolder(val binding: QuestionItemBinding4, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct9ViewHolder(val binding: QuestionTextBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct10ViewHolder(val binding: QuestionEditBinding4, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct11ViewHolder(val binding: QuestionInputBinding3, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct12ViewHolder(val binding: Ct12Binding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct13ViewHolder(val binding: QuestionAnswerBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct14ViewHolder(val binding: QuestionInputBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct15ViewHolder(val binding: QuestionBinding2, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct16ViewHolder(val binding: QuestionItemBinding2, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct17ViewHolder(val binding: QuestionCardBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct18ViewHolder(val binding: CtRowRemoveBaseBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct19ViewHolder(val binding: QuestionEditBinding3, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct20ViewHolder(val binding: QuestionBinding6, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct21ViewHolder(val binding: QrCodeItemBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct22ViewHolder(val binding: Ct22Binding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct23ViewHolder(val binding: QuestionItemBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct24ViewHolder(val binding: QuestionHeaderBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    /**
     * Uses the same binding type as Ct16ViewHolder and is inflated from the same ct_16 layout.
     * Because it is a separate class, onBindViewHolder can send it to bindPlaceholderQuestion
     * instead of answerChangeListener.
     */
    class Ct16AltViewHolder(val binding: QuestionItemBinding2, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)
    class Ct26ViewHolder(val binding: QuestionDetailBinding, val editable: Boolean) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the model's questionTypeId unchanged, so the type id doubles as the view type that
     * onCreateViewHolder switches on. Any id outside 0..26 throws here, naming the position,
     * before any holder is made. For example, a model with questionTypeId 27 at position 4 throws
     * "Invalid type of data 4".
     */
    override fun getItemViewType(position: Int): Int {
        return when (val questionTypeId = questions[position].questionTypeId) {
            in 0..26 -> questionTypeId
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Uses the position itself as the stable id, so ids follow positions rather than models. After
     * a row is inserted at position 2, the row that used to sit there moves to position 3 and is
     * reported with id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Counts the list as it is now. Since questions is a var, reassigning it needs a notify call
     * before the view catches up.
     */
    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * Alias for questions. The getter reads the property on each access, so after questions is
     * reassigned it returns the new list.
     */
    val items get() = questions

    /** Prepares the adapter before it is attached: its ids are stable. */
    fun setUp() {
        // Must run before the adapter is set on a RecyclerView, because setHasStableIds throws
        // once the adapter has registered observers.
        setHasStableIds(true)
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the item view itself. A type id
     * in 1..26 that equals none of the AppConstants kind codes still passes getItemViewType, but
     * it falls through to "Invalid view type" here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Built from the activity rather than parent.context, so the activity's theme drives every
        // inflated layout.
        val inflater = LayoutInflater.from(fragment)
        return when (viewType) {
            // Type 0 is the only kind matched by its literal value. Every other kind is matched
            // through an AppConstants kind code.
            0 -> RepetitiveMainViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.row_repetative_main, parent, false),
                editable
            )

            AppConstants.kindCode1 -> Ct1ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_1, parent, false), editable
            )

            AppConstants.kindCode2 -> Ct2ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_2, parent, false), editable
            )

            AppConstants.kindCode3 -> Ct3ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_3, parent, false), editable
            )

            AppConstants.kindCode4 -> Ct4ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_4, parent, false), editable
            )

            AppConstants.kindCode5 -> Ct5ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_5, parent, false), editable
            )

            AppConstants.kindCode6 -> Ct6ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_6, parent, false), editable
            )

            AppConstants.kindCode7 -> Ct7ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_7, parent, false), editable
            )

            AppConstants.kindCode8 -> Ct8ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_8, parent, false), editable
            )

            AppConstants.kindCode9 -> Ct9ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_9, parent, false), editable
            )

            AppConstants.kindCode10 -> Ct10ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_10, parent, false), editable
            )

            AppConstants.kindCode11 -> Ct11ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_11, parent, false), editable
            )

            AppConstants.kindCode12 -> Ct12ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_12, parent, false), editable
            )

            AppConstants.kindCode13 -> Ct13ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_13, parent, false), editable
            )

            AppConstants.kindCode14 -> Ct14ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_14, parent, false), editable
            )

            AppConstants.kindCode15 -> Ct15ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_15, parent, false), editable
            )

            AppConstants.kindCode16 -> Ct16ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_16, parent, false), editable
            )

            AppConstants.kindCode17 -> Ct17ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_17, parent, false), editable
            )

            AppConstants.kindCode18 -> Ct18ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_18, parent, false), editable
            )

            AppConstants.kindCode19 -> Ct19ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_19, parent, false), editable
            )

            AppConstants.kindCode20 -> Ct20ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_20, parent, false), editable
            )

            AppConstants.kindCode21 -> Ct21ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_21, parent, false), editable
            )

            AppConstants.kindCode22 -> Ct22ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_22, parent, false), editable
            )

            AppConstants.kindCode23 -> Ct23ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_23, parent, false), editable
            )

            AppConstants.kindCode24 -> Ct24ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_24, parent, false), editable
            )

            // kindCode25 reuses the ct_16 layout but wraps it in Ct16AltViewHolder, so the two
            // kinds share views yet bind through different routines.
            AppConstants.kindCode25 -> Ct16AltViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_16, parent, false), editable
            )

            AppConstants.kindCode26 -> Ct26ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.ct_26, parent, false), editable
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Looks up the model by position, then dispatches on the holder's class rather than on the
     * view type. Each holder class comes from exactly one branch of onCreateViewHolder, so the
     * class carries the kind chosen there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionModel = questions[position]
        // Marking the holder non-recyclable keeps its views from being handed to another position.
        // The container branch depends on this, because the rows it appends belong to one model.
        // The same call is repeated at the end of that branch.
        holder.setIsRecyclable(false)
        when (holder) {
            is RepetitiveMainViewHolder -> {
                val binding = holder.binding
                val context = holder.itemView.context
                // The adapter position at bind time, passed to every nested adapter and click
                // listener built below.
                val pos = holder.bindingAdapterPosition

                // Only the first non-empty source is used: sectionQuestions takes precedence over
                // mobiSectionQuestion, which takes precedence over groupQuestions. A model with
                // none of the three leaves rootLayout unchanged.
                when {
                    !questionModel.sectionQuestions.isNullOrEmpty() && questionModel.sectionQuestions.size > 0 -> {
                        var title = ""
                        // Read once, before the loop. If the holder started empty, every section
                        // is built even when its key is already registered, and each new adapter
                        // replaces the stored one.
                        val isEmptyHolder = binding.rootLayout.childCount == 0
                        for (sectionPos in 0 until questionModel.sectionQuestions.size) {
                            val sc: SectionQuestion = questionModel.sectionQuestions[sectionPos]
                            // The key joins section number and position; for example, section 3 at
                            // position 1 gives "3_1". Two sections with the same pair share one
                            // map entry, and the later one overwrites it.
                            val sectionKey = "${sc.sectionNo}_${sc.position}"
                            // Example: the first bind into an empty holder with sections "1_0" and
                            // "2_1" inflates both rows and registers both adapters. A rebind into
                            // the same holder, now with two children, finds both keys and only
                            // calls notifyDataSetChanged on each.
                            if (QuestionRenderer.questionsById.isNullOrEmpty()
                                || !QuestionRenderer.questionsById.containsKey(sectionKey)
                                || isEmptyHolder
                            ) {
                                // A section whose lstQuestions is null or empty gets no row and no
                                // map entry, so later binds test it again.
                                if (!sc.lstQuestions.isNullOrEmpty()) {
                                    if (title == "") {
                                        title = sc.sectionName
                                    }

                                    // Inflated with rootLayout as parent but not attached, so the
                                    // row takes its layout params from rootLayout and joins it
                                    // only at addView.
                                    val rowBind: SectionQuestionBinding3 =
                                        DataBindingUtil.inflate(
                                            LayoutInflater.from(context),
                                            R.layout.row_sections_normal_questions,
                                            binding.rootLayout,
                                            false
                                        )

                                    rowBind.sectionQuestion = sc
                                    // Each section gets its own list adapter over that section's
                                    // questions, built with the shared read-only flag and this
                                    // row's position.
                                    val adapter = QuestionListAdapter(context,
                                        questionModel,
                                        sc.lstQuestions,
                                        QuestionRenderer.isReadOnly,
                                        pos)
                                    // Stable ids are set before the adapter is attached, as
                                    // RecyclerView requires.
                                    adapter.setHasStableIds(true)

                                    rowBind.recyclerView.adapter = adapter
                                    // The change duration is cleared and then the animator is
                                    // removed altogether. As a result, a later
                                    // notifyDataSetChanged on this list redraws without change
                                    // animations.
                                    rowBind.recyclerView.itemAnimator!!.changeDuration =
                                        0L
                                    rowBind.recyclerView.itemAnimator = null
                                    // Attaching the row grows rootLayout's child count by one for
                                    // each section built.
                                    binding.rootLayout.addView(rowBind.root)
                                    // Registering the adapter under its key means a later bind
                                    // with the same sectionNo_position key into a holder that
                                    // already has rows takes the else branch and only refreshes
                                    // this adapter. A new, empty holder builds its rows again.
                                    QuestionRenderer.questionsById[sectionKey] = adapter
                                }
                            } else {
                                // Refresh path: the adapter registered under this key is told its
                                // whole data set changed. Nothing is inflated, so the holder's
                                // children stay as they are.
                                if (!QuestionRenderer.questionsById.isNullOrEmpty()) {
                                    val adapter = QuestionRenderer.questionsById[sectionKey]
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    // Follows the same build-or-refresh flow as the section branch above. It uses
                    // mobiSectionQuestion, the row_section_mobi_question layout and an
                    // answersRecycler, and adds a display filter for each section.
                    !questionModel.mobiSectionQuestion.isNullOrEmpty() && questionModel.mobiSectionQuestion.size > 0 -> {
                        var title = ""
                        val isEmptyHolder = binding.rootLayout.childCount == 0
                        for (sectionPos in 0 until questionModel.mobiSectionQuestion.size) {
                            val sc: MobiSectionQuestion = questionModel.mobiSectionQuestion[sectionPos]
                            val sectionKey = "${sc.sectionNo}_${sc.position}"
                            if (QuestionRenderer.questionsById.isNullOrEmpty()
                                || !QuestionRenderer.questionsById.containsKey(sectionKey)
                                || isEmptyHolder
                            ) {
                                // A section is added only when at least one of its questions is shown by default
                                if (!sc.questions.isNullOrEmpty() && (sc.questions.any {

                                        // For a question with group boxes, only the first box's
                                        // questions are checked for isDefaultDisplay, and the
                                        // question's own flag counts as well. Example: a section
                                        // whose only question has isDefaultDisplay false, but
                                        // whose first group holds one default-displayed question,
                                        // is still added.
                                        !it.groupQuestions.isNullOrEmpty() && it.groupQuestions[0].questions.any { it1 -> it1.isDefaultDisplay }
                                                || it.isDefaultDisplay

                                    })) {

                                    if (title == "") {
                                        title = sc.sectionName
                                    }

                                    val rowBind: SectionQuestionBinding =
                                        DataBindingUtil.inflate(
                                            LayoutInflater.from(context), R.layout.row_section_mobi_question, binding.rootLayout, false
                                        )

                                    rowBind.sectionQuestion = sc
                                    val adapter = QuestionListAdapter(context,
                                        questionModel,
                                        sc.questions,
                                        QuestionRenderer.isReadOnly,
                                        pos)
                                    // As in the section branch, stable ids are set before the
                                    // adapter is attached to answersRecycler.
                                    adapter.setHasStableIds(true)
                                    rowBind.answersRecycler.adapter = adapter
                                    rowBind.answersRecycler.itemAnimator!!.changeDuration =
                                        0L
                                    rowBind.answersRecycler.itemAnimator = null
                                    binding.rootLayout.addView(rowBind.root)
                                    // Sections rejected by the display filter are never
                                    // registered, so each later bind evaluates them again.
                                    QuestionRenderer.questionsById[sectionKey] = adapter

                                }
                            } else {
                                // An entry already present under this key means refresh only; no
                                // row is added.
                                if (!QuestionRenderer.questionsById.isNullOrEmpty()) {
                                    val adapter = QuestionRenderer.questionsById[sectionKey]
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    // Builds one repeatable box per group entry, keyed by groupId and groupBoxId
                    // in QuestionRenderer.groupsById.
                    !questionModel.groupQuestions.isNullOrEmpty() -> {
                        for (repetPos in 0 until questionModel.groupQuestions.size) {
                            val key = "${questionModel.groupQuestions[repetPos].groupId}_${questionModel.groupQuestions[repetPos].groupBoxId}"

                            // A holder made anew for this row (holders are never recycled, so a
                            // refresh can bring a fresh one) lacks the box even when an earlier
                            // holder registered its key: it builds the box again.
                            if (!QuestionRenderer.groupsById.containsKey(key) || binding.rootLayout.childCount <= repetPos) {
                                val rowBind: GroupQuestionBinding = DataBindingUtil.inflate(
                                    LayoutInflater.from(context), R.layout.row_repetative, binding.rootLayout, false
                                )
                                rowBind.groupQuestion = questionModel.groupQuestions[0]
                                // The group's questions are sorted in place by
                                // QuestionChildPositionComparator, so the model's own list keeps
                                // the new order. A list of zero or one question skips the sort.
                                val repentive = questionModel.groupQuestions[repetPos].questions
                                if (repentive.size > 1) {
                                    repentive.sortWith(QuestionChildPositionComparator())
                                }
                                // Group boxes use SeenQuestionsAdapter rather than
                                // QuestionListAdapter, and it is given no row position.
                                val adapter = SeenQuestionsAdapter(context, questionModel, questionModel.groupQuestions[repetPos].questions, QuestionRenderer.isReadOnly)
                                // The first box hides its action text with INVISIBLE, which keeps
                                // the space it takes up. Later boxes show it.
                                rowBind.actionText.visibility = if (repetPos == 0) View.INVISIBLE else View.VISIBLE
                                adapter.setHasStableIds(true)
                                rowBind.recyclerView.adapter = adapter
                                rowBind.recyclerView.itemAnimator!!.changeDuration = 0L
                                rowBind.recyclerView.itemAnimator = null

                                // Both the add-more text and the action text get listeners built
                                // from the same arguments: the container binding, this box's
                                // binding, the row position, the model and the same constant.
                                rowBind.rowTxtAddMore.setOnClickListener(ItemClickListener(binding, rowBind, pos, questionModel, 2))
                                rowBind.actionText.setOnClickListener(RowClickListener(binding, rowBind, pos, questionModel, 2))

                                // When QuestionRenderer.isLocked is set, a box whose first
                                // question lacks allowEditRepetitive has both texts disabled. Only
                                // questions[0] is read, so the group must have at least one
                                // question.
                                if (QuestionRenderer.isLocked && !questionModel.groupQuestions[repetPos].questions[0].allowEditRepetitive) {
                                    rowBind.rowTxtAddMore.isEnabled = false
                                    rowBind.actionText.isEnabled = false
                                }

                                // In read-only mode, a single disabled question hides both texts
                                // with GONE. This overrides the visibility set for actionText
                                // above.
                                if (QuestionRenderer.isReadOnly && questionModel.groupQuestions[repetPos].questions.any { it.isDisable }) {
                                    rowBind.rowTxtAddMore.visibility = View.GONE
                                    rowBind.actionText.visibility = View.GONE
                                }

                                binding.rootLayout.addView(rowBind.root)
                                // The key now maps to this box's adapter. A later bind that finds
                                // the key and enough children only refreshes the box.
                                QuestionRenderer.groupsById[key] = adapter
                            } else {
                                if (!QuestionRenderer.groupsById.isNullOrEmpty()) {
                                    val adapter = QuestionRenderer.groupsById[key]
                                    if (adapter != null) {
                                        // Existing groups are refreshed by redrawing the
                                        // adapter's whole current content.
                                        val groupSize = adapter.itemCount
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the direct children of rootLayout, meaning the section rows or group boxes,
                // are disabled. View.setEnabled does not pass the flag down to their descendants.
                if (questionModel.isDisable) {
                    for (i in 0 until binding.rootLayout.childCount) {
                        val view = binding.rootLayout.getChildAt(i)
                        view.isEnabled = false
                    }
                }

                // Set visibility based on section or repetitive data
                val isSection = questionModel.isSection && !questionModel.mobiSectionQuestion.isNullOrEmpty()
                // The container's display flag comes from the first mobi section when the model is
                // a section with mobi data. Otherwise it comes from the first group, and failing
                // that it is true. Example: a model with only sectionQuestions and no groups gets
                // true.
                val isDefaultDisplay = if (isSection) questionModel.mobiSectionQuestion[0].isDefaultRepetitiveBoxDisplay else if (!questionModel.groupQuestions.isNullOrEmpty()) questionModel.groupQuestions[0].isDefaultRepetitiveBoxDisplay else true
                // Applied to rootLayout after its boxes are built, along with the holder's
                // editable flag and the model's isQuestionHide.
                AppUtils.setVisibilityWithPadding(binding.rootLayout, isDefaultDisplay, holder.editable, shouldHideQuestion = questionModel.isQuestionHide)
                holder.setIsRecyclable(false)
            }

            is Ct1ViewHolder -> {
                // Each typed branch below follows the same two steps. A QuestionRenderer routine
                // fills the binding from the model, then AppUtils.setVisibilityWithPadding applies
                // isDefaultDisplay, the holder's editable flag and isQuestionHide to the layout's
                // outer container.
                val context = holder.itemView.context
                // bindRatingOptions takes the binding, then the model, then the context, which is
                // the order most routines below use.
                QuestionRenderer.bindRatingOptions(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct1ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct2ViewHolder -> {
                val context = holder.itemView.context
                QuestionRenderer.bindRadioListQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct2ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct3ViewHolder -> {
                val context = holder.itemView.context
                // answerClickHandler takes the context first, and visibility is set on
                // binding.layout rather than on a container named after the kind.
                QuestionRenderer.answerClickHandler(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.layout,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct4ViewHolder -> {
                val context = holder.itemView.context
                // bindQrEditQuestion takes the context before the binding, the reverse of the
                // rating and radio routines.
                QuestionRenderer.bindQrEditQuestion(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct4ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct5ViewHolder -> {
                val context = holder.itemView.context
                QuestionRenderer.bindCheckboxGroupQuestion(holder.binding, questionModel, context)
                // Visibility goes to the layout's rootLayout, the container this binding exposes
                // in place of a kind-named one.
                AppUtils.setVisibilityWithPadding(
                    holder.binding.rootLayout,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct6ViewHolder -> {
                val context = holder.itemView.context
                // bindRadioGroupQuestion takes the binding, the model and the context, in the same
                // order as bindRadioListQuestion.
                QuestionRenderer.bindRadioGroupQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct6ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct7ViewHolder -> {
                val context = holder.itemView.context
                // bindTextAndRadioQuestion also uses the binding-first order.
                QuestionRenderer.bindTextAndRadioQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct7ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct8ViewHolder -> {
                val context = holder.itemView.context
                // bindDateQuestion takes the context, the binding and the model, in that order.
                QuestionRenderer.bindDateQuestion(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct8ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct9ViewHolder -> {
                val context = holder.itemView.context
                // bindTimeQuestion is the only routine here that takes the context between the
                // binding and the model.
                QuestionRenderer.bindTimeQuestion(holder.binding, context, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct9ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct10ViewHolder -> {
                val context = holder.itemView.context
                // Ct10 through Ct13 each have their own numbered text routine, and all four take
                // the context first.
                QuestionRenderer.bindTextQuestionCt10(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct10ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct11ViewHolder -> {
                val context = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt11(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct11ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct12ViewHolder -> {
                val context = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt12(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct12ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct13ViewHolder -> {
                val context = holder.itemView.context
                QuestionRenderer.bindTextQuestionCt13(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct13ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct14ViewHolder -> {
                val context = holder.itemView.context
                // Ct14 and Ct15 use two different routines, bindRadioPairQuestion and
                // bindRadioPairWithText, each with the binding first.
                QuestionRenderer.bindRadioPairQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct14ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct15ViewHolder -> {
                val context = holder.itemView.context
                QuestionRenderer.bindRadioPairWithText(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct15ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct16ViewHolder -> {
                val context = holder.itemView.context
                // answerChangeListener serves only Ct16ViewHolder. The other kind inflated from
                // ct_16 is routed to bindPlaceholderQuestion further down.
                QuestionRenderer.answerChangeListener(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct16ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct17ViewHolder -> {
                val context = holder.itemView.context
                // bindAttachmentQuestion uses the binding-first order and sets visibility on
                // ct17ConstLay.
                QuestionRenderer.bindAttachmentQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct17ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct18ViewHolder -> {
                val context = holder.itemView.context
                // bindAdvanceOrTextQuestion takes the remove-row base binding that Ct18ViewHolder
                // wraps.
                QuestionRenderer.bindAdvanceOrTextQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct18ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct19ViewHolder -> {
                // Numeric rows flagged for arithmetic record their position only once, so binding
                // position 5 twice leaves a single 5 in arithmeticPositions. questions[position]
                // is the same model as questionModel.
                if (questions[position].isAllowArithmeticOperation) {
                    if (!arithmeticPositions.contains(position)) arithmeticPositions.add(position)
                }
                val context = holder.itemView.context
                QuestionRenderer.bindNumericQuestion(context, holder.binding, questionModel)
                // When the numeric question uses a default value, isActive decides its visibility
                // instead of isDefaultDisplay. Example: isDefaultValueForNumeric true, isActive
                // false and isDefaultDisplay true give false.
                val defaultValueAllowed = if (questionModel.isDefaultValueForNumeric) questionModel.isActive else questionModel.isDefaultDisplay
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct19ConstLay,
                    defaultValueAllowed, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct20ViewHolder -> {
                val context = holder.itemView.context
                // bindTextQuestionCt20 follows the context-first order of the other numbered text
                // routines.
                QuestionRenderer.bindTextQuestionCt20(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct20ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct21ViewHolder -> {
                val context = holder.itemView.context
                // bindQrQuestion serves Ct21ViewHolder, while the other QR routine,
                // bindQrEditQuestion, serves Ct4ViewHolder.
                QuestionRenderer.bindQrQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct21ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct22ViewHolder -> {
                val context = holder.itemView.context
                // bindTenderDateQuestion takes the binding first, unlike bindDateQuestion, which
                // takes the context first.
                QuestionRenderer.bindTenderDateQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct22ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct23ViewHolder -> {
                val context = holder.itemView.context
                // bindImageQuestion fills the ct_23 layout using the binding-first order.
                QuestionRenderer.bindImageQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct23ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct24ViewHolder -> {
                val context = holder.itemView.context
                // bindTextQuestionCt24 takes the context first, like the Ct10 to Ct13 and Ct20
                // routines.
                QuestionRenderer.bindTextQuestionCt24(context, holder.binding, questionModel)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct24ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct16AltViewHolder -> {
                val context = holder.itemView.context
                // Visibility is set on ct16ConstLay because this holder's layout is ct_16, which
                // it shares with Ct16ViewHolder.
                QuestionRenderer.bindPlaceholderQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct16ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            is Ct26ViewHolder -> {
                val context = holder.itemView.context
                // bindOptionalTextQuestion, the last routine, takes the binding, the model and the
                // context.
                QuestionRenderer.bindOptionalTextQuestion(holder.binding, questionModel, context)
                AppUtils.setVisibilityWithPadding(
                    holder.binding.ct26ConstLay,
                    questionModel.isDefaultDisplay, holder.editable, questionModel.isQuestionHide
                )
            }

            else -> throw IllegalArgumentException()
        }
    }
}
