/*
 * Shows a list of feedback questions, one row per question, with either a title and its answer or,
 * for attachment questions, a strip of file thumbnails under the title. onCreateViewHolder
 * inflates a row binding by view type. onBindViewHolder sorts the questions by childPosition and
 * fills the row at that sorted position. Attachment rows split the detail into file names, choose
 * a thumbnail by extension, load images with Glide from the question url plus the name, and set a
 * tap that opens the file. The readOnly flag, fixed at construction, blurs titles, captions and
 * thumbnails and makes attachment rows ignore taps.
 */
package feedbackdetail.adapter

import androidx.core.text.HtmlCompat
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BlurTransformation
import app.constants.RoundedBackgroundSpan
import app.databinding.FeedbackContactInfoBinding
import app.databinding.FeedbackListBinding
import app.databinding.RowAttachmentImageBinding2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.talvatec.R
import com.talvatec.data.QuestionModel

/**
 * The activity is used for every inflation, resource lookup, Glide request and AppUtils call, so
 * rows are always built against this one activity.
 */
class FeedbackDetailAdapter2(var activity: FeedbackDetailActivity, mList: ArrayList<QuestionModel>, readOnly: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binding reads a sorted copy of this list, so the order of this list does not decide the
     * order on screen.
     */
    var questions:ArrayList<QuestionModel> = mList
    /**
     * Starts false and is overwritten in init from the constructor argument, so the value seen by
     * onBindViewHolder is always the one passed in.
     */
    var readOnly: Boolean = false
    init {
        this.readOnly = readOnly
    }

    override fun getItemCount(): Int {
        // One row per question; the sorted copy built in onBindViewHolder has the same size, so
        // every position is a valid index into it.
        return questions!!.size
    }

    private val headerViewType = 0
    private val attachmentViewType = 1
    /**
     * Every position returns attachmentViewType, so onCreateViewHolder only ever builds a
     * DetailRowHolder and the header branch is not reached.
     */
    override fun getItemViewType(position: Int): Int {
        return attachmentViewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is DetailRowHolder) {
            val detailRowHolder: DetailRowHolder? = holder as DetailRowHolder
            // A fresh sorted copy is built on each bind, and position indexes this copy, not
            // questions: with childPositions [3, 1, 2], position 0 shows the question whose
            // childPosition is 1. sortedWith is stable, so questions with equal childPosition keep
            // their list order.
            val list: List<QuestionModel?> =
                questions.sortedWith(ChildPositionComparator<QuestionModel?>())
            // get icon and background color according status
            val statusColorCode = AppUtils.getStatusColor(list[position]!!.isQuestionPassed)
            // A recycled holder still has the attachment views, visibility and click listener of
            // the question it last showed, so all three are reset before this question sets its
            // own.
            detailRowHolder!!.binding.attachmentContainer.removeAllViews()
            detailRowHolder!!.binding.attachmentContainer.visibility = View.GONE
            detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.setOnClickListener(null)

            /**
             * Display attachments questions
             */
            if (list[position]!!.questionTypeId == AppConstants.kindCode17 || list[position]!!.questionTypeId == AppConstants.kindCode23) {
                // kindCode17 and kindCode23 are the attachment question kinds; their title is
                // shown bold on its own, and the files are listed in the container below it.
                detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml("<b>" + list[position]!!.questionTitle
                    + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Display attachments
                if (list[position]!!.detail.length > 0) {
                    // The container is only shown when detail is non-empty; an empty detail leaves
                    // it hidden by the reset above.
                    val questionModel: QuestionModel = list[position]!!
                    detailRowHolder!!.binding.attachmentContainer.visibility = View.VISIBLE
                    detailRowHolder!!.binding.attachmentContainer.removeAllViews()
                    // split list of attachments
                    var arrAttachment: ArrayList<String?> = arrayListOf()
                    // The detail holds the file names separated by commas: "a.jpg,b.pdf" gives two
                    // entries, while a detail with no comma becomes a single entry.
                    if (questionModel.detail.contains(",", false)) {
                        arrAttachment = questionModel.detail.split(",") as ArrayList<String?>
                    } else {
                        arrAttachment.add(questionModel.detail)
                    }


                    for (h in arrAttachment.indices) {
                        // Blank entries are skipped, so a trailing comma such as "a.jpg," adds
                        // only one thumbnail.
                        if(arrAttachment[h] != null && !arrAttachment[h]!!.isBlank()) {
                            // Inflate attachments layout for individual attachment
                            val binding = RowAttachmentImageBinding2.inflate(LayoutInflater.from(activity))
                            // The caption shows the file name exactly as stored in detail.
                            binding.captionText.setText(arrAttachment[h])

                            // Blur file name
                            if (readOnly) {
                                // Captions follow the same rule as the title: shadow blur when
                                // readOnly, cleared otherwise, since a recycled binding is not
                                // reused here but the style must match the mode.
                                AppUtils.applyBlurShadow(binding.captionText)
                            } else {
                                AppUtils.clearTextShadow(binding.captionText)
                            }

                            // Get url for image
                            val imgURL: String? = questionModel.url
                            // Every thumbnail starts as a 40sdp square; only the image branch
                            // replaces these layout params.
                            val thumbnail = binding.rowFeedbackDetailAttachmentImage

                            // set height and width to attachment image view
                            thumbnail.layoutParams.width =
                                activity.resources.getDimension(R.dimen._40sdp).toInt()
                            thumbnail.layoutParams.height =
                                activity.resources.getDimension(R.dimen._40sdp).toInt()

                            // The extension is the text after the last dot, lowercased: "Scan.PDF"
                            // gives "pdf". A name with no dot gives lastIndexOf -1, so the whole
                            // name is used, and "readme" falls through to the generic icon unless
                            // it equals one of the constants.
                            val str: String =
                                arrAttachment[h]!!.substring(arrAttachment[h]!!.lastIndexOf(".") + 1, arrAttachment[h]!!.length).lowercase()


                            // Check extension wise icon and set to view for attachments

                            //If extension is Jpg, Jpeg, Png, heic
                            if (str == AppConstants.jpegExtension || str == AppConstants.jpgExtension
                                || str == AppConstants.pngExtension || str == AppConstants.pngUpperExtension
                                || str == AppConstants.heicExtension
                            ) {
                                // Image attachments drop the 40sdp square and fill the parent in
                                // both directions.
                                val layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                // Align image in case of image question with alignment
                                if (questionModel.imageAlign != null && !questionModel.imageAlign!!.isEmpty()) {
                                    // Alignment is applied only to kindCode23; for kindCode17
                                    // these params get no constraints.
                                    if (questionModel.questionTypeId == AppConstants.kindCode23) {
                                        // "Right" pins the end edge, "Center" pins all four sides,
                                        // and any other non-empty value pins the start edge.
                                        if (questionModel.imageAlign == "Right") {
                                            layoutParams.endToEnd = ConstraintSet.PARENT_ID
                                        } else if (questionModel.imageAlign == "Center") {
                                            layoutParams.topToTop = ConstraintSet.PARENT_ID
                                            layoutParams.endToEnd = ConstraintSet.PARENT_ID
                                            layoutParams.startToStart = ConstraintSet.PARENT_ID
                                            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
                                        } else {
                                            layoutParams.startToStart = ConstraintSet.PARENT_ID
                                        }
                                    }
                                }
                                // The params are assigned only after all constraints are set on
                                // them, so the thumbnail gets the chosen alignment.
                                thumbnail.layoutParams = layoutParams

                                if (readOnly) {
                                    // The url is the question url followed directly by the file
                                    // name, so the url must already end in whatever separator the
                                    // name needs. In readOnly mode the image is blurred by
                                    // BlurTransformation; the placeholder shows while loading.
                                    Glide.with(activity).load(imgURL + arrAttachment[h]).placeholder(R.drawable.image).dontAnimate()
                                        .transform(
                                            BlurTransformation(
                                                activity /* context */
                                            ))
                                        .into(thumbnail)
                                } else {
                                    // In editable mode the image is loaded unblurred with
                                    // DiskCacheStrategy.ALL, so Glide caches both the source and
                                    // the resized result on disk.
                                    Glide.with(activity).load(imgURL + arrAttachment[h]).placeholder(R.drawable.image).dontAnimate().diskCacheStrategy(
                                        DiskCacheStrategy.ALL).into(thumbnail)
                                }

                                // An explicit size is used only for kindCode23 when both width and
                                // height are non-empty and neither is "0".
                                if (questionModel.questionTypeId == AppConstants.kindCode23 &&
                                    questionModel.imageHeight != null && !questionModel.imageHeight!!.isEmpty() && questionModel.imageWidth != null && !questionModel.imageWidth!!.isEmpty() &&
                                    questionModel.imageHeight != "0" && questionModel.imageWidth != "0"
                                ) {
                                    if (AppUtils.isImageSizeFits(activity, questionModel.imageWidth, questionModel.imageHeight)) {
                                        thumbnail.scaleType = ImageView.ScaleType.FIT_XY
                                        AppUtils.scaleImageOnLayout(
                                            (questionModel.imageHeight)?.toDouble()!!,
                                            (questionModel.imageWidth)?.toDouble()!!,
                                            activity, thumbnail
                                        )
                                    }

                                }

                            } else if (str == AppConstants.pdfExtension) {
                                // Non-image files show a bundled icon for their type. In readOnly
                                // mode the drawable is decoded to a bitmap and blurred by
                                // AppUtils.blur; otherwise the resource is set directly. The
                                // branches below follow this same pattern.
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity,
                                            BitmapFactory.decodeResource(
                                                activity.resources,
                                                R.drawable.pdf
                                            )
                                        )
                                    )
                                } else {
                                    thumbnail.setImageResource(R.drawable.pdf)
                                }
                            } else if (str == AppConstants.docExtension || str == AppConstants.odtExtension ||
                                str == AppConstants.ottExtension || str == AppConstants.docxExtension ||
                                str == AppConstants.docsExtension
                            ) {
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity, BitmapFactory.decodeResource(activity.resources
                                            , R.drawable.word)))
                                } else {
                                    thumbnail.setImageResource(R.drawable.word)
                                }
                            } else if (str == AppConstants.xlsExtension || str == AppConstants.xlsxExtension ||
                                str == AppConstants.csvExtension || str == AppConstants.odsExtension ||
                                str == AppConstants.otsExtension
                            ) {
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity, BitmapFactory.decodeResource(activity.resources
                                            , R.drawable.excel)))
                                } else {
                                    thumbnail.setImageResource(R.drawable.excel)
                                }
                            } else if (str == AppConstants.pptExtension || str == AppConstants.pptxExtension ||
                                str == AppConstants.ppsExtension || str == AppConstants.odpExtension
                            ) {
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity,
                                            BitmapFactory.decodeResource(activity.resources
                                            , R.drawable.powerpoint)
                                        )
                                    )
                                } else {
                                    thumbnail.setImageResource(R.drawable.powerpoint)
                                }
                            } else if (str == AppConstants.txtExtension || str == AppConstants.xmlExtension) {
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity,
                                            BitmapFactory.decodeResource(activity.resources
                                            , R.drawable.textdoc)
                                        )
                                    )
                                } else {
                                    thumbnail.setImageResource(R.drawable.textdoc)
                                }
                            } else if (str == AppConstants.zipExtension || str == AppConstants.rarExtension) {
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity,
                                            BitmapFactory.decodeResource(activity.resources
                                            , R.drawable.archive)
                                        )
                                    )
                                } else {
                                    thumbnail.setImageResource(R.drawable.archive)
                                }
                            } else if (str == AppConstants.mkvExtension || str == AppConstants.flvExtension ||
                                str == AppConstants.vobExtension || str == AppConstants.aviExtension ||
                                str == AppConstants.wmvExtension || str == AppConstants.mp4Extension ||
                                str == AppConstants.threeGpExtension || str == AppConstants.movExtension
                            ) {
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity,
                                            BitmapFactory.decodeResource(activity.resources
                                            , R.drawable.video)
                                        )
                                    )
                                } else {
                                    thumbnail.setImageResource(R.drawable.video)
                                }
                            } else if (str == AppConstants.vcfExtension) {
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity,
                                            BitmapFactory.decodeResource(activity.resources, R.drawable.vcf)
                                        )
                                    )
                                } else {
                                    thumbnail.setImageResource(R.drawable.vcf)
                                }
                            } else {
                                // Any extension that matches none of the lists, including names
                                // without a dot, gets the generic icon.
                                if (readOnly) {
                                    thumbnail.setImageBitmap(
                                        AppUtils.blur(
                                            activity,
                                            BitmapFactory.decodeResource(activity.resources, R.drawable.other)
                                        )
                                    )
                                } else {
                                    thumbnail.setImageResource(R.drawable.other)
                                }
                            }

                            // For kindCode23 with an alignment, the caption is placed below the
                            // thumbnail, and its horizontal pins follow the image: Right pins the
                            // end, Center pins both sides, anything else pins the start.
                            if (questionModel.imageAlign != null && !questionModel.imageAlign!!.isEmpty()
                                && questionModel.questionTypeId == AppConstants.kindCode23) {
                                // The caption width wraps its text so that its horizontal
                                // constraints can move it; full width would make alignment have no
                                // visible effect.
                                val layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                if (questionModel.imageAlign == "Right") {
                                    layoutParams.topToBottom = binding.rowFeedbackDetailAttachmentImage.id
                                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                                } else if (questionModel.imageAlign == "Center") {
                                    layoutParams.topToBottom = binding.rowFeedbackDetailAttachmentImage.id
                                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                                    layoutParams.startToStart = ConstraintSet.PARENT_ID
                                } else {
                                    layoutParams.topToBottom = binding.rowFeedbackDetailAttachmentImage.id
                                    layoutParams.startToStart = ConstraintSet.PARENT_ID
                                }
                                binding.captionText.layoutParams = layoutParams
                            }

                            // Attachments are added in the order they appear in detail.
                            detailRowHolder!!.binding.attachmentContainer.addView(binding.root)

                            // handle click listener for that attached files
                            binding.root.setOnClickListener {
                                // The lambda captures this bind's h and questionModel, so a tap
                                // opens the file under that thumbnail with the question's url.
                                AppUtils.fileOpen(activity, arrAttachment[h]!!, questionModel.url)
                            }

                            // setOnClickListener makes a view clickable, so this must come after
                            // it for readOnly rows to ignore taps.
                            binding.root.setClickable(!readOnly);

                        }
                    }
                }
            }else {

                // kindCode10 rows show the detail underlined and get a listener from AppUtils that
                // is passed the title followed by ":".
                if (list[position]!!.questionTypeId == AppConstants.kindCode10) {
                    AppUtils.setViewDetailListener(activity, detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle, list[position]!!.questionTitle + ":")

                    detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                        "<b>" +
                            list[position]!!.questionTitle
                         + "</b>: <u>" + list[position]!!.detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )


                }else if(list[position]!!.questionTypeId == AppConstants.kindCode11){

                    detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                        "<b>" +
                            list[position]!!.questionTitle
                         + "</b>: <u>" + list[position]!!.detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                    // kindCode11 rows pass the detail itself to the listener; the !! throws if
                    // detail is null.
                    AppUtils.setEditDetailListener(activity, detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle, list[position]!!.detail!!)


                }
                else {
                    // Other questions are built as a span: a bold title, then ": ", then the
                    // detail.
                    val span = SpannableStringBuilder()

                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val start = span.length
                    span.append(list[position]!!.questionTitle)
                    // The bold span covers exactly the title characters, from the empty start to
                    // the length after appending the title.
                    span.setSpan(boldSpan, start, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    span.append(": ")

                    span.append(list[position]!!.detail)
                    // add color to status of question
                    if (statusColorCode != -1) {
                        val TextColor = if (statusColorCode == -1) Color.DKGRAY else Color.WHITE
                        val bgColorSpan = RoundedBackgroundSpan(
                            statusColorCode,
                            TextColor
                        )
                        // The coloured background starts after the title and ": ", so it covers
                        // only the detail: "Status" + ": " + "Passed" gives a span from 8 to 14.
                        span.setSpan(
                            bgColorSpan,
                            list[position]!!.questionTitle.length + 2,
                            span.toString().length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The span replaces any text left over from the previous question bound to
                    // this holder.
                    detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.text = span
                }
            }

            //blur title of questions
            if (readOnly) {
                // This runs after every branch, so all titles, including attachment titles, are
                // blurred in readOnly mode and cleared otherwise.
                AppUtils.applyBlurShadow(detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle)
            } else {
                AppUtils.clearTextShadow(detailRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle)
            }

        }else if (holder is HeaderRowHolder) {
            // The header holder binds nothing.
            val headerRowHolder: HeaderRowHolder = holder as HeaderRowHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The inflater comes from the activity, not from parent.context, so rows take the
        // activity's theme.
        val layoutInflater = LayoutInflater.from(activity)
        var vh: RecyclerView.ViewHolder? = null
        val binding: FeedbackListBinding
        return if (viewType == headerViewType) {
            binding = FeedbackListBinding.inflate(layoutInflater, parent)
            HeaderRowHolder(binding)
        } else if (viewType == attachmentViewType) {
            val b: FeedbackContactInfoBinding = FeedbackContactInfoBinding.inflate(layoutInflater, parent)
            DetailRowHolder(b)
        } else {
            vh!!
        }

    }

    inner class HeaderRowHolder(b: FeedbackListBinding) : RecyclerView.ViewHolder(b.root) {

    }

    /**
     * The binding is kept on the holder so onBindViewHolder can reach the title and the attachment
     * container of this row.
     */
    inner class DetailRowHolder(val binding: FeedbackContactInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    }

   // Orders questions by their child position
   class ChildPositionComparator<T> : Comparator<T> {
        /**
         * Questions are ordered by childPosition using compareValues; both arguments are cast to
         * QuestionModel, so this comparator only fits lists of QuestionModel.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as QuestionModel).childPosition,
                (o2 as QuestionModel).childPosition)
        }
    }

}
