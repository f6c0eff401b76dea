/*
 * Builds the rows of a RecyclerView over a list of QuestionModel items, drawing each one as a
 * section, a repeating group or a single question. getItemViewType picks the kind from the item's
 * flags, onCreateViewHolder inflates the matching binding into one of three holders, and
 * onBindViewHolder fills it. Sections and groups get a nested FeedbackDetailSectionAdapter or
 * GroupQuestionAdapter over their child questions, while a question row shows its title and answer
 * styled by question type. Attachment questions render one tile per comma-separated file name,
 * loading images through Glide and showing a drawable icon for other file types. The blurred flag
 * is fixed at construction, handed on to the nested adapters, and switches on blurring and text
 * shadow while turning off attachment clicks.
 */
package app.ui.listeners

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.o
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.AppUtils.applyBlurShadow
import app.constants.AppUtils.clearTextShadow
import app.constants.AppUtils.getStatusColor
import app.constants.AppUtils.isImageSizeFits
import app.constants.AppUtils.scaleImageOnLayout
import app.constants.BlurTransformation
import app.constants.RoundedBackgroundSpan
import app.databinding.FeedbackContactInfoBinding
import app.databinding.FeedbackListBinding
import app.databinding.RowAttachmentImageBinding2
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatec.R
import com.talvatec.data.QuestionModel
import java.util.Locale

/**
 * The same activity and blurred flag go to every nested adapter and click listener built here, so
 * a whole nested tree renders with one blur setting.
 */
class ChatQuestionAdapter(
    var activity: ActionChatListActivity,
    var questions: ArrayList<QuestionModel>,
    val blurred: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values: sections use the literal 0, groups 1 and plain questions 2, and
     * onCreateViewHolder must map exactly these three values.
     */
    val viewTypeGroup = 1
    val viewTypeQuestion = 2

    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * Sections are tested before groups, so an item with questionTypeId 0 that is both isSection
     * and isRepetitive renders as a section; any item with a nonzero questionTypeId becomes a
     * question row whatever its flags are.
     */
    override fun getItemViewType(position: Int): Int {
        // Check if the item is a section based on your data model
        return if (questions[position].isSection && questions[position].questionTypeId == 0)
            0
        // Check if the item is a group
        else if (questions[position].isRepetitive && questions[position].questionTypeId == 0)
            viewTypeGroup
        // Check if the item is a question
        else
            viewTypeQuestion

    }

    /**
     * Dispatches on the holder's class rather than the view type, relying on onCreateViewHolder
     * having built the holder that matches getItemViewType for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionViewHolder -> {
                holder.binding.listView.visibility = View.VISIBLE
                // Clearing the adapter first matters because holders are recycled: when this item
                // has no section questions, the list must not keep showing the previous item's
                // nested rows.
                holder.binding.listView.adapter = null
                if (!questions[position].sectionQuestions.isNullOrEmpty()) {
                    val sectionQuestionsAdapter =
                        FeedbackDetailSectionAdapter(
                            activity,
                            questions[position].sectionQuestions,
                            blurred
                        )
                    holder.binding.listView.adapter = sectionQuestionsAdapter
                    // Nested scrolling is turned off for the inner list so scrolling is left to
                    // the outer list that contains this row.
                    holder.binding.listView.setNestedScrollingEnabled(false)
                    ViewCompat.setNestedScrollingEnabled(holder.binding.listView, false)
                }
            }

            is GroupViewHolder -> {
                holder.binding.listView.visibility = View.VISIBLE
                // Same recycling reset as for sections, here applied to the group's child
                // questions.
                holder.binding.listView.adapter = null
                if (!questions[position].groupQuestions.isNullOrEmpty()) {
                    val groupQuestionAdapter = GroupQuestionAdapter(
                        activity,
                        questions[position].groupQuestions,
                        blurred
                    )
                    holder.binding.listView.adapter = groupQuestionAdapter
                    holder.binding.listView.setNestedScrollingEnabled(false)
                    ViewCompat.setNestedScrollingEnabled(holder.binding.listView, false)
                }
            }

            is QuestionViewHolder -> {
                // Computed from isQuestionPassed for every question row, but only the generic
                // answer branch below uses it to colour the answer.
                val statusColor: Int = getStatusColor(questions[position].isQuestionPassed)
                // Default title text, which a type-specific branch below may replace.
                holder.binding.rowFeedbackdetailContactinfoTxttitle.text = questions[position].questionTitle + ": "
                // Removing old tiles first keeps a recycled holder from showing another question's
                // attachments.
                holder.binding.attachmentContainer.removeAllViews()

                // For these two question types, detail holds file names and each name becomes one
                // tile in attachmentContainer.
                if (questions[position].questionTypeId == AppConstants.kindCode17 || questions[position].questionTypeId == AppConstants.kindCode23) {
                    holder.binding.rowFeedbackdetailContactinfoTxttitle.text =
                        HtmlCompat.fromHtml("<b>" + questions[position].questionTitle + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)

                    val question = questions[position]
                    // An empty detail adds no tiles, and the container was already cleared above.
                    if (question.detail.length > 0) {

                        holder.binding.attachmentContainer.setVisibility(View.VISIBLE)
                        holder.binding.attachmentContainer.removeAllViews()

                        val imageDetailNames: ArrayList<String> = ArrayList()
                        val imageUrlString = question.detail

                        // Check if the string contains a comma
                        if (imageUrlString.contains(",")) {
                            // Split the string into an array of individual image URls
                            val array: Array<String> =
                                imageUrlString.split(",")
                                    .toTypedArray()
                            // For example, detail "a.jpg,b.pdf" yields the two names "a.jpg" and
                            // "b.pdf"; split keeps spaces, so in "a.jpg, b.pdf" the second name
                            // starts with a space.
                            imageDetailNames.addAll(
                                listOf(*array)
                            )
                        } else {
                            // Handle the case where there's only one image URl
                            imageDetailNames.add(imageUrlString)
                        }

                        for (i in imageDetailNames.indices) {
                            // Each tile inflates its own binding with no parent and is only
                            // attached when addView runs at the end of this loop body.
                            val itemViewBinding: RowAttachmentImageBinding2 =
                                RowAttachmentImageBinding2.inflate(
                                    LayoutInflater.from(
                                        activity
                                    )
                                )
                            // The caption gets the same shadow treatment as the question title at
                            // the end of binding, shadowed when blurred and plain otherwise.
                            if (blurred)
                                applyBlurShadow(itemViewBinding.captionText)
                            else
                                clearTextShadow(itemViewBinding.captionText)

                            // Caption placement only changes for kindCode23 questions with a
                            // non-empty imageAlign: the caption is constrained below the image and
                            // pinned to the parent's end for "Right", to both edges for "Center",
                            // and to the start for any other value.
                            if (question.imageAlign != null && question.imageAlign!!.isNotEmpty()) {
                                if (question.questionTypeId == AppConstants.kindCode23) {
                                    val layoutParams = ConstraintLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )

                                    if (question.imageAlign == "Right") {
                                        layoutParams.topToBottom = itemViewBinding.rowFeedbackDetailAttachmentImage.id
                                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    } else if (question.imageAlign == "Center") {
                                        layoutParams.topToBottom = itemViewBinding.rowFeedbackDetailAttachmentImage.id
                                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    } else {
                                        layoutParams.topToBottom = itemViewBinding.rowFeedbackDetailAttachmentImage.id
                                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    }

                                    itemViewBinding.captionText.layoutParams = layoutParams
                                }
                            }


                            // The caption shows the file name exactly as split from detail,
                            // including any leading space.
                            itemViewBinding.captionText.text = imageDetailNames[i]
                            // Each image source is url with the file name appended, so url "base/"
                            // and name "a.jpg" load "base/a.jpg".
                            val urlName: String = question.url
                            // Load the image using Glide
                            val imageView = itemViewBinding.rowFeedbackDetailAttachmentImage
                            // Sets a fixed square of the _40sdp dimension; for image files the
                            // MATCH_PARENT params set below replace it, so the square remains only
                            // for file-type icons.
                            imageView.layoutParams.width =
                                activity.resources.getDimension(R.dimen._40sdp)
                                    .toInt()
                            imageView.layoutParams.height =
                                activity.resources.getDimension(R.dimen._40sdp)
                                    .toInt()
                            val fileName = imageDetailNames[i]
                            // The extension is the text after the last dot, lowercased:
                            // "Photo.JPG" gives "jpg", while a name with no dot gives lastIndexOf
                            // -1, so the whole name becomes the extension.
                            val extension = fileName.substring(
                                fileName.lastIndexOf(".") + 1,
                                fileName.length
                            ).lowercase(Locale.ROOT)

                            // Image extensions load the file itself, and every other branch shows
                            // a drawable icon chosen by extension group.
                            if (extension == AppConstants.JPEG_EXTENSION || extension == AppConstants.JPG_EXTENSION ||  // Handle image files
                                extension == AppConstants.PNG_EXTENSION || extension == AppConstants.PNG_EXTENSION_UPPER ||  // Handle image files
                                extension == AppConstants.HEIC_EXTENSION
                            ) {
                                val layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                // For kindCode23 the image view is placed in the tile by
                                // imageAlign: end edge for "Right", all four parent edges for
                                // "Center", start edge for any other non-empty value.
                                if (question.imageAlign != null && question.imageAlign!!.isNotEmpty()) {
                                    if (question.questionTypeId == AppConstants.kindCode23) {
                                        if (question.imageAlign == "Right") {
                                            layoutParams.endToEnd =
                                                ConstraintLayout.LayoutParams.PARENT_ID
                                        } else if (question.imageAlign == "Center") {
                                            layoutParams.bottomToBottom =
                                                ConstraintLayout.LayoutParams.PARENT_ID
                                            layoutParams.endToEnd =
                                                ConstraintLayout.LayoutParams.PARENT_ID
                                            layoutParams.startToStart =
                                                ConstraintLayout.LayoutParams.PARENT_ID
                                            layoutParams.topToTop =
                                                ConstraintLayout.LayoutParams.PARENT_ID
                                        } else {
                                            layoutParams.startToStart =
                                                ConstraintLayout.LayoutParams.PARENT_ID
                                        }

                                    }
                                }
                                imageView.layoutParams = layoutParams
                                // Apply blur only for image attachments
                                if (blurred)
                                    // The blurred load adds BlurTransformation and sets no disk
                                    // cache strategy, while the plain load caches with
                                    // DiskCacheStrategy.ALL.
                                    Glide.with(activity)
                                        .load(urlName + imageDetailNames[i])
                                        .placeholder(R.drawable.image)
                                        .transform(BlurTransformation(activity))
                                        .into(imageView)
                                else
                                    Glide.with(activity).load(urlName + imageDetailNames[i])
                                        .placeholder(R.drawable.image).diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imageView)

                                // Custom sizing needs imageWidth and imageHeight both non-null,
                                // non-empty and not "0", and isImageSizeFits must accept them;
                                // otherwise the MATCH_PARENT params stay in effect.
                                if (question.questionTypeId == AppConstants.kindCode23) {
                                    if (question.imageHeight != null && question.imageHeight!!.isNotEmpty() && question.imageWidth != null && question.imageWidth!!.isNotEmpty() && (question.imageHeight != "0") && (question.imageWidth != "0") && isImageSizeFits(
                                            activity, question.imageWidth, question.imageHeight
                                        )
                                    ) {
                                        // FIT_XY stretches the image to whatever bounds
                                        // scaleImageOnLayout then sets; height is passed before
                                        // width.
                                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                                        scaleImageOnLayout(
                                            question.imageHeight!!.toDouble(),
                                            question.imageWidth!!.toDouble(),
                                            activity,
                                            imageView
                                        )
                                    }

                                }

                            } else if (extension == AppConstants.PDF_EXTENSION) {
                                // When blurred, the icon is decoded to a bitmap so it can go
                                // through o.blur, and the returned bitmap is shown instead of the
                                // resource; each icon branch below repeats this pattern.
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources, R.drawable.pdf
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.pdf)
                            } else if (extension == AppConstants.DOC_EXTENSION || extension == AppConstants.ODT_EXTENSION || extension == AppConstants.OTT_EXTENSION || extension == AppConstants.DOCX_EXTENSION || extension == AppConstants.DOCS_EXTENSION) {
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.word
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.word)
                            } else if (extension == AppConstants.XLS_EXTENSION || extension == AppConstants.XLSX_EXTENSION || extension == AppConstants.CSV_EXTENSION || extension == AppConstants.ODS_EXTENSION || extension == AppConstants.OTS_EXTENSION) {
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.excel
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.excel)
                            } else if (extension == AppConstants.PPT_EXTENSION || extension == AppConstants.PPTX_EXTENSION || extension == AppConstants.PPS_EXTENSION || extension == AppConstants.ODP_EXTENSION) {
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.powerpoint
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.powerpoint)
                            } else if (extension == AppConstants.TXT_EXTENSION || extension == AppConstants.XML_EXTENSION) {
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.textdoc
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.textdoc)
                            } else if (extension == AppConstants.ZIP_EXTENSION || extension == AppConstants.RAR_EXTENSION) {
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.archive
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.archive)
                            } else if (extension == AppConstants.MKV_EXTENSION || extension == AppConstants.FLV_EXTENSION || extension == AppConstants.VOB_EXTENSION || extension == AppConstants.AVI_EXTENSION || extension == AppConstants.WMV_EXTENSION || extension == AppConstants.MP4_EXTENSION || extension == AppConstants.THREE_GPP_EXTENSION || extension == AppConstants.MOV_EXTENSION) {
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.video
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.video)
                            } else if (extension == AppConstants.VCF_EXTENSION) {
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.vcf
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.vcf)
                            } else {
                                // Any extension not matched above, including a name with no dot,
                                // falls back to the generic other icon.
                                if (blurred) {
                                    val originalBitmap = BitmapFactory.decodeResource(
                                        activity.resources,
                                        R.drawable.other
                                    )
                                    val blurredBitmap =
                                        o.blur(activity, originalBitmap)
                                    imageView.setImageBitmap(blurredBitmap)
                                } else
                                    imageView.setImageResource(R.drawable.other)
                            }


                            // Add the view to the container
                            holder.binding.attachmentContainer.addView(itemViewBinding.root)
                            // The listener gets the file name, the question and this adapter, with
                            // 0 as its last argument.
                            itemViewBinding.root.setOnClickListener(
                                ViewClickListener(
                                    imageDetailNames[i], question, this, 0
                                )
                            )
                            // Must come after setOnClickListener, which makes the view clickable;
                            // assigning false here is what stops taps on tiles when blurred.
                            itemViewBinding.root.isClickable = blurred.not()
                        }
                    }
                } else if (questions[position].questionTypeId == AppConstants.kindCode10) {
                    // setViewDetailListener receives the text as it is at this point, the "title:
                    // " set above, before the HTML text below replaces it.
                    AppUtils.setViewDetailListener(
                        activity,
                        holder.binding.rowFeedbackdetailContactinfoTxttitle,
                        holder.binding.rowFeedbackdetailContactinfoTxttitle.text.toString()
                    )
                    // Builds an HTML string with the title in bold, then ": ", then the detail
                    // underlined, which HtmlCompat parses when the text is set.
                    val spannableStringBuilder = StringBuilder(
                        "<b>" + questions[position].questionTitle + "</b>" + ": "
                                + "<u>" + questions[position].detail + "</u>"
                    )

                    holder.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(spannableStringBuilder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else if (questions[position].questionTypeId == AppConstants.kindCode11) {
                    holder.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                        "<b>" + questions[position].questionTitle + "</b>" + ": " + "<u>" + questions[position].detail + "</u>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    // Unlike the kindCode10 branch, the listener here gets the raw detail value
                    // rather than the displayed text, and it is attached after the text is set.
                    AppUtils.setEditDetailListener(
                        activity,
                        holder.binding.rowFeedbackdetailContactinfoTxttitle,
                        questions[position].detail
                    )
                } else if (questions[position].questionTypeId != 0) {
                    // Generic answer: bold title, ": ", then the detail, with a rounded coloured
                    // background unless the status colour is white.
                    val spannableStringBuilder: SpannableStringBuilder
                    spannableStringBuilder = SpannableStringBuilder()
                    // Arguments are evaluated left to right, so the start is the length before the
                    // title is appended (0 for a new builder) and the end is the length after it;
                    // a title "Status" is bold over 0 to 6.
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD), spannableStringBuilder.length,
                        spannableStringBuilder.append(questions[position].questionTitle).length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    spannableStringBuilder.append(": ")

                    spannableStringBuilder.append(questions[position].detail)
                    // Calculate the start and end indices of the value for the background color
                    val valueStart = questions[position].questionTitle.length + 2
                    val valueEnd: Int = spannableStringBuilder.toString().length

                    // Apply the RoundedBackgroundSpan with the status color
                    if (statusColor != Color.WHITE) {
                        var backgroundColor = statusColor
                        var textColor = Color.WHITE
                        if (statusColor == Color.WHITE) {
                            textColor = Color.DKGRAY
                        }

                        // Any other status colour becomes the rounded background behind the
                        // answer, with white text.
                        val backgroundSpan = RoundedBackgroundSpan(
                            backgroundColor,
                            textColor,
                        )
                        spannableStringBuilder.setSpan(
                            backgroundSpan,
                            valueStart,
                            valueEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.binding.rowFeedbackdetailContactinfoTxttitle.text = spannableStringBuilder
                }

                // Runs for every question row after the type-specific text is set, so the shadow
                // covers whatever text is finally shown.
                if (blurred)
                    applyBlurShadow(holder.binding.rowFeedbackdetailContactinfoTxttitle)
                else
                    clearTextShadow(holder.binding.rowFeedbackdetailContactinfoTxttitle)
            }
        }
    }

    /**
     * Sections and groups share FeedbackListBinding but get separate holder classes so
     * onBindViewHolder can tell them apart; questions use FeedbackContactInfoBinding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        return when (viewType) {
            0 -> {
                val binding = FeedbackListBinding.inflate(layoutInflater, parent)
                SectionViewHolder(binding)
            }

            this.viewTypeGroup -> {
                val binding = FeedbackListBinding.inflate(layoutInflater, parent)
                GroupViewHolder(binding)
            }

            this.viewTypeQuestion -> {
                val binding = FeedbackContactInfoBinding.inflate(layoutInflater, parent)
                QuestionViewHolder(binding)
            }

            else -> {
                // getItemViewType returns only 0, 1 or 2, so this is reached only if the two
                // methods fall out of step.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * The holders only keep their binding; all per-item content is applied in onBindViewHolder.
     */
    inner class SectionViewHolder(val binding: FeedbackListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class GroupViewHolder(val binding: FeedbackListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class QuestionViewHolder(val binding: FeedbackContactInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
