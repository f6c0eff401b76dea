/*
 * Binds feedback questions to RecyclerView rows as plain styled answers, tappable detail links,
 * attachment thumbnails, or a nested list of section groups. getItemViewType sorts each question
 * into view type 0 (repetitive type-0 question) or 1 (everything else). onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it from mList by position. The
 * blurImages flag runs through every path: it blurs thumbnails, icons and text shadows, turns off
 * attachment taps, and is handed to the nested SectionGroupAdapter. Attachment names come from a
 * question's comma-separated detail string and are joined to the question's url, both for loading
 * images and for opening files.
 */
package feedbackdetail.adapter

import android.annotation.SuppressLint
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BlurTransformation
import app.constants.RoundedBackgroundSpan
import app.databinding.FeedbackContactInfoBinding
import app.databinding.FeedbackListBinding
import app.databinding.RowAttachmentImageBinding2
import androidx.core.view.ViewCompat
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatec.R
import com.talvatec.data.QuestionModel
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * mActivity is the context for inflation, resources, Glide loads and file opening. Bind reads
 * mList by position on every call, so the list must not change without the matching notify call.
 */
class FeedbackDetailAdapter(var mActivity: FeedbackDetailActivity, var mList: ArrayList<QuestionModel>, var blurImages: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Question rows use view type 1, and group rows use the literal 0 in getItemViewType and
     * onCreateViewHolder, so the two values must stay different.
     */
    private val questionViewType = 1
    override fun getItemCount(): Int {
        return mList.size
    }

    // Repetitive questions of type 0 are shown as a nested list of section groups
    override fun getItemViewType(position: Int): Int {
        return if (mList[position].isRepetitive) {
            if (mList[position].questionTypeId == 0) {
                return 0
            }
            else{
                questionViewType
            }
        }
        else {
            questionViewType
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionViewHolder) {
            // The status color depends only on isQuestionPassed and is used only by the plain
            // "title: answer" branch below.
            val color = AppUtils.getStatusColor(mList[position].isQuestionPassed)
            // Holders are recycled, so attachments, visibility and the click listener left by an
            // earlier row are cleared before this row is drawn.
            holder.mBinding.attachmentContainer.removeAllViews()
            holder.mBinding.attachmentContainer.visibility = View.GONE
            holder.mBinding.rowFeedbackdetailContactinfoTxttitle.setOnClickListener(null)
            // Attachment questions show only a bold title line, and their files are drawn as
            // thumbnails in attachmentContainer below it.
            if (mList[position].questionTypeId == AppConstants.kindCode17 || mList[position].questionTypeId == AppConstants.kindCode23) {
                holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                    "<b>" + mList[position].questionTitle + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // With an empty detail the container stays GONE from the reset above, so only the
                // title shows.
                if (mList[position].detail.isNotEmpty()) {
                    val question = mList[position]
                    holder.mBinding.attachmentContainer.visibility = View.VISIBLE
                    holder.mBinding.attachmentContainer.removeAllViews()
                    // detail holds one or more file names separated by commas, for example
                    // "a.jpg,b.pdf" becomes ["a.jpg", "b.pdf"], and a value with no comma becomes
                    // a one-element list.
                    val attachments =
                        if (question.detail.contains(",")) question.detail.split(
                            ","
                        ) as ArrayList<String> else {
                            val attachments: ArrayList<String> = ArrayList()
                            attachments.add(question.detail)
                            attachments
                        }
                    for (path in attachments) {
                        // Blank entries from doubled or trailing commas are skipped, so
                        // "a.jpg,,b.pdf" yields two thumbnails, not three.
                        if (!path.isNullOrBlank()) {
                            var isImageSet = false
                            // Each attachment is inflated without a parent and attached to the
                            // container only after its image, caption and layout params are set.
                            val attachmentBinding: RowAttachmentImageBinding2 =
                                RowAttachmentImageBinding2.inflate(
                                    LayoutInflater.from(mActivity)
                                )
                            // The caption shows the raw file name, and its shadow follows the blur
                            // flag.
                            attachmentBinding.captionText.text = path
                            if(blurImages) {
                                AppUtils.applyBlurShadow(attachmentBinding.captionText)
                            }
                            else{
                                AppUtils.clearTextShadow(attachmentBinding.captionText)
                            }
                            val url = question.url
                            val imageView = attachmentBinding.rowFeedbackDetailAttachmentImage
                            // The existing layout params are resized to 40sdp square. Image files
                            // later swap these for MATCH_PARENT params, so the 40sdp size holds
                            // only for the icon branches.
                            val params = imageView.layoutParams
                            params.width = mActivity.getResources()
                                .getDimension(R.dimen._40sdp)
                                .toInt()
                            params.height = mActivity.getResources()
                                .getDimension(R.dimen._40sdp)
                                .toInt()
                            val attachmentName = path
                            // The extension is everything after the last dot, so "scan.final.JPG"
                            // gives "JPG", which is lowercased before comparing. A name with no
                            // dot gives lastIndexOf -1, so the whole name becomes the "extension"
                            // and normally drops to the fallback icon.
                            val extension =
                                attachmentName.substring(attachmentName.lastIndexOf(".") + 1)
                            // Image files are loaded from the server with Glide, and every other
                            // branch below shows a fixed icon drawable for its file type.
                            if (extension.lowercase(Locale.ROOT) == AppConstants.jpegExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.jpgExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.pngExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.pngUpperExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.heicExtension
                            ) {
                                // New MATCH_PARENT params replace the 40sdp ones, so the image
                                // fills the attachment row unless alignment constraints are added.
                                val params2 = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.MATCH_PARENT
                                )
                                // Alignment applies only to kindCode23 questions with a non-empty
                                // imageAlign. A constraint target of 0 is the parent id: "Right"
                                // pins the end, "Center" pins all four sides, and any other value
                                // pins the start.
                                if (!question.imageAlign.isNullOrEmpty()) {
                                    if(question.questionTypeId == AppConstants.kindCode23) {
                                        if (question.imageAlign == "Right") {
                                            params2.endToEnd = 0
                                        } else if (question.imageAlign == "Center") {
                                            params2.startToStart = 0
                                            params2.topToTop = 0
                                            params2.bottomToBottom = 0
                                            params2.endToEnd = 0
                                        } else {
                                            params2.startToStart = 0
                                        }
                                    }
                                }
                                attachmentBinding.rowFeedbackDetailAttachmentImage.layoutParams =
                                    params2
                                // The full address is question.url followed by the file name.
                                // Blurred loads add BlurTransformation and keep Glide's default
                                // caching, while clear loads cache both source and transformed
                                // images on disk.
                                if(blurImages) {
                                    Glide.with(mActivity)
                                        .load(url + path)
                                        .placeholder(R.drawable.image)
                                        .centerCrop()
                                        .transform(BlurTransformation(mActivity))
                                        .into(imageView)
                                }

                                else {
                                    Glide.with(mActivity)
                                        .load(url + path)
                                        .centerCrop()
                                        .placeholder(R.drawable.image)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imageView)
                                }

                                // isImageSet marks that a branch drew something, so the fallback
                                // icon after the chain is skipped.
                                isImageSet = true
                                // Only kindCode23 questions with both dimensions present and
                                // neither equal to "0" are resized. When AppUtils.isImageSizeFits
                                // accepts them, the view stretches with FIT_XY and
                                // AppUtils.scaleImageOnLayout sets its size. Note that height is
                                // passed before width.
                                if (question.questionTypeId == AppConstants.kindCode23) {
                                    if (!question.imageHeight.isNullOrEmpty() && !question.imageWidth
                                            .isNullOrEmpty()
                                    ) {
                                        if (question.imageHeight != "0" && question.imageWidth != "0") {
                                            if (AppUtils.isImageSizeFits(
                                                    mActivity,
                                                    question.imageWidth,
                                                    question.imageHeight
                                                )
                                            ) {
                                                imageView.scaleType = ImageView.ScaleType.FIT_XY
                                                AppUtils.scaleImageOnLayout(
                                                    question.imageHeight.toDouble(),
                                                    question.imageWidth.toDouble(),
                                                    mActivity,
                                                    imageView
                                                )
                                            }
                                        }
                                    }


                                }
                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.pdfExtension) {
                                // This and the following file-type branches share one pattern.
                                // With blur on, the icon drawable is decoded to a bitmap and
                                // passed through AppUtils.blur. Otherwise the drawable is set
                                // directly.
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.pdf
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.pdf)
                                }


                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.docExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.odtExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.ottExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.docxExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.docsExtension
                            ) {
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.word
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.word)
                                }
                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.xlsExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.xlsxExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.csvExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.odsExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.otsExtension
                            ) {
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.excel
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.excel)
                                }
                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.pptExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.pptxExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.ppsExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.odpExtension
                            ) {
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.powerpoint
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.powerpoint)
                                }
                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.txtExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.xmlExtension
                            ) {
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.textdoc
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.textdoc)
                                }
                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.zipExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.rarExtension
                            ) {
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.archive
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.archive)
                                }
                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.mkvExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.flvExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.vobExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.aviExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.wmvExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.mp4Extension
                                || extension.lowercase(Locale.ROOT) == AppConstants.threeGpExtension
                                || extension.lowercase(Locale.ROOT) == AppConstants.movExtension
                            ) {
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.video
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.video)
                                }
                            } else if (extension.lowercase(Locale.ROOT) == AppConstants.vcfExtension) {
                                isImageSet = true
                                if(blurImages){
                                    imageView.setImageBitmap(
                                        AppUtils.blur(
                                            mActivity,
                                            BitmapFactory.decodeResource(
                                                mActivity.resources,
                                                R.drawable.vcf
                                            )
                                        )
                                    )
                                }
                                else {
                                    imageView.setImageResource(R.drawable.vcf)
                                }
                            }
                            // Any extension not matched above, including names with no dot, gets
                            // the generic "other" icon, blurred or plain like the rest.
                            if (!isImageSet) if(blurImages){
                                imageView.setImageBitmap(
                                    AppUtils.blur(
                                        mActivity,
                                        BitmapFactory.decodeResource(
                                            mActivity.resources,
                                            R.drawable.other
                                        )
                                    )
                                )
                            }
                            else {
                                imageView.setImageResource(R.drawable.other)
                            }
                            // For aligned kindCode23 questions the caption is placed below the
                            // image, with the same side constraint as the image. "Right" pins the
                            // end, "Center" pins both sides, and any other value pins the start.
                            if (!question.imageAlign.isNullOrEmpty()) {
                                if(question.questionTypeId == AppConstants.kindCode23) {
                                    val params2 = ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                        ConstraintLayout.LayoutParams.MATCH_PARENT
                                    )
                                    if (question.imageAlign == "Right") {
                                        params2.topToBottom =
                                            attachmentBinding.rowFeedbackDetailAttachmentImage.id
                                        params2.endToEnd = 0
                                    } else if (question.imageAlign == "Center") {
                                        params2.topToBottom =
                                            attachmentBinding.rowFeedbackDetailAttachmentImage.id
                                        params2.endToEnd = 0
                                        params2.startToStart = 0
                                    } else {
                                        params2.topToBottom =
                                            attachmentBinding.rowFeedbackDetailAttachmentImage.id
                                        params2.startToStart = 0
                                    }
                                    attachmentBinding.captionText.layoutParams =
                                        params2
                                }
                            }
                            holder.mBinding.attachmentContainer.addView(attachmentBinding.root)
                            // A tap opens the file only when both the name and the question's url
                            // are non-empty.
                            attachmentBinding.root.setOnClickListener {
                                if (path.isNotEmpty() && question.url.isNotEmpty()) {
                                    AppUtils.fileOpen(mActivity, path, question.url)
                                }
                            }
                            // This must run after setOnClickListener, which makes the view
                            // clickable again. Blurred attachments therefore cannot be opened.
                            attachmentBinding.root.isClickable = !blurImages
                        }
                    }
                }
            } else if (mList[position].questionTypeId == AppConstants.kindCode10) {
                AppUtils.setViewDetailListener(
                    mActivity,
                    holder.mBinding.rowFeedbackdetailContactinfoTxttitle,
                    mList[position].questionTitle + ":"
                )
                holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                    "<b>" + mList[position].questionTitle + "</b>: <u>" + mList[position].detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else if (mList[position].questionTypeId == AppConstants.kindCode11) {
                holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                    "<b>" + mList[position].questionTitle + "</b>: <u>" + mList[position].detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                AppUtils.setEditDetailListener(
                    mActivity,
                    holder.mBinding.rowFeedbackdetailContactinfoTxttitle,
                    mList[position].detail
                )
            } else {
                // A question type of 0 sets no text in this branch. For others, the bold span runs
                // from 0 to the title length, because the first argument is read before append
                // runs. For title "Status" and detail "Pass" the text becomes "Status: Pass".
                if (mList[position].questionTypeId != 0) {
                    val ssb = SpannableStringBuilder()
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        ssb.length,
                        ssb.append(mList[position].questionTitle).length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(": ").append(mList[position].detail)
                    // A color of -1 means no highlight. Otherwise the rounded background covers
                    // only the answer, starting after the title and ": ". In the example it runs
                    // from 6 + 2 = 8 to 12, covering "Pass".
                    if (color != -1) {
                        ssb.setSpan(
                            RoundedBackgroundSpan(
                                color, if (color == Color.WHITE) Color.DKGRAY else Color.WHITE
                            ),
                            mList[position].questionTitle.length + 2,
                            ssb.toString().length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = ssb
                }
            }
            // Every question row ends by setting the title's shadow from the blur flag, so a
            // recycled row never keeps the previous state.
            if(blurImages){
                AppUtils.applyBlurShadow(holder.mBinding.rowFeedbackdetailContactinfoTxttitle)
            }
            else{
                AppUtils.clearTextShadow(holder.mBinding.rowFeedbackdetailContactinfoTxttitle)
            }
        } else if (holder is GroupViewHolder) {
            // Group rows get a new SectionGroupAdapter on every bind, built from this question's
            // sectionGroupQuestions and sharing the blur flag.
            val adapter = SectionGroupAdapter(
                mActivity,
                mList[position].sectionGroupQuestions, blurImages
            )
            holder.binding.listView.adapter = adapter
            // Nested scrolling is turned off so the inner list scrolls with the outer one. It is
            // set both directly and through ViewCompat.
            holder.binding.listView.isNestedScrollingEnabled = false
            ViewCompat.setNestedScrollingEnabled(holder.binding.listView, false)
        }
    }

    /**
     * viewType 0 inflates the group list layout, and questionViewType inflates the question row.
     * Both are inflated against the parent without attaching, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mActivity)
        if (viewType == 0) {
            val binding: FeedbackListBinding = FeedbackListBinding.inflate(layoutInflater, parent, false)
            return GroupViewHolder(binding)
        } else if (viewType == questionViewType) {
            val binding: FeedbackContactInfoBinding = FeedbackContactInfoBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return QuestionViewHolder(binding)
        }
        return null!!
    }

    /**
     * Question rows hold the contact-info binding that bind fills with title text and attachments.
     */
    inner class QuestionViewHolder(val mBinding: FeedbackContactInfoBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    /**
     * Group rows hold the list binding whose inner RecyclerView receives a SectionGroupAdapter.
     */
    inner class GroupViewHolder(val binding: FeedbackListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
