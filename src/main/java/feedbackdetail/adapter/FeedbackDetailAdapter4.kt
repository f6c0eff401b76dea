/*
 * Binds a list of QuestionModel items to RecyclerView rows, and each row is either a single
 * question or a host for a nested list. getItemViewType maps each item to a view type,
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder fills the row
 * according to questionTypeId. A question row can show attachment thumbnails with captions, an
 * underlined detail wired to AppUtils listeners, or a bold title followed by a status-coloured
 * answer. Group rows pass groupQuestions or sectionQuestions to a nested GroupQuestionAdapter or
 * SectionAdapter. The shared readOnly flag, also passed to the nested adapters, turns on blurred
 * images, text shadows and non-clickable attachments.
 */
package feedbackdetail.adapter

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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatec.R
import com.talvatec.data.QuestionModel
import app.databinding.FeedbackContactInfoBinding
import app.databinding.FeedbackListBinding
import app.databinding.RowAttachmentImageBinding2
import app.ui.listeners.ViewClickListener
import androidx.core.text.HtmlCompat
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BlurTransformation
import app.constants.RoundedBackgroundSpan

/**
 * mList is read by position on every bind and never copied, so changes to it must be followed by
 * the usual adapter notify calls. readOnly applies to every row and to every nested adapter
 * created here.
 */
class FeedbackDetailAdapter4(
    var mActivity: FeedbackDetailActivity, var mList: ArrayList<QuestionModel>, var readOnly: Boolean
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type values returned by getItemViewType. Repetitive items use the literal 0, which has
     * no named constant.
     */
    val VIEW_TYPE_QUESTION = 1
    val VIEW_TYPE_SECTION = 2

    /**
     * Types 0 and VIEW_TYPE_SECTION both inflate FeedbackListBinding into a GroupViewHolder, so
     * the two kinds of group row differ only at bind time.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mActivity)
        var layoutInflater: RecyclerView.ViewHolder? = null
        if (viewType == 0) {
            val newBinding = FeedbackListBinding.inflate(inflater, parent)
            layoutInflater = GroupViewHolder(newBinding)
        } else if (viewType == VIEW_TYPE_QUESTION) {
            val newBinding = FeedbackContactInfoBinding.inflate(inflater, parent)
            layoutInflater = QuestionViewHolder(newBinding)
        } else if (viewType == VIEW_TYPE_SECTION) {
            val newBinding = FeedbackListBinding.inflate(inflater, parent)
            layoutInflater = GroupViewHolder(newBinding)
        }
        // getItemViewType only returns 0, 1 or 2, and each of those values matches one branch
        // above, so the holder is always assigned before this line.
        return layoutInflater!!
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * isRepetitive is checked before isSection, so an item with both flags set becomes type 0. Its
     * bind still goes through the GroupViewHolder path, which prefers groupQuestions.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList[position].isRepetitive) {
            0
        } else if (mList[position].isSection) {
            VIEW_TYPE_SECTION
        } else {
            VIEW_TYPE_QUESTION
        }
    }

    /**
     * Suppresses the lint warning about text built by concatenation in setText calls.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        if (holder is QuestionViewHolder) {
            val strContent: String?
            val color = AppUtils.getStatusColor(mList[position].isQuestionPassed)
            // Holders are recycled, so the attachment container is hidden and cleared, and the
            // title click listener is removed, before each bind. Without this, thumbnails or
            // listeners from an earlier item would stay on a row that doesn't set them again.
            holder.binding.attachmentContainer.visibility = View.GONE
            holder.binding.attachmentContainer.removeAllViews()
            holder.binding.rowFeedbackdetailContactinfoTxttitle.setOnClickListener(null)
            if (mList[position].questionTypeId == AppConstants.kindCode17 || mList[position].questionTypeId == AppConstants.kindCode23) {
                strContent = "<b>" + mList[position].questionTitle + "</b>"
                holder.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(strContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Attachment rows are built only when detail is non-empty. Otherwise the container
                // stays hidden and empty.
                if (mList[position].detail.isNotEmpty()) {
                    // The container is cleared again right before thumbnails are added, so the
                    // loop always starts from an empty container.
                    mList[position].apply {
                        holder.binding.attachmentContainer.visibility = View.VISIBLE
                        holder.binding.attachmentContainer.removeAllViews()
                        var attachmentList = ArrayList<String>()
                        // Splits a comma-separated list of file names. For example, "a.jpg,b.pdf"
                        // gives two entries. "a.jpg," gives "a.jpg" and an empty string, and the
                        // blank check below skips the empty one. A value with no comma becomes a
                        // one-element list.
                        if (detail.contains(",", false)) {
                            attachmentList = detail.split(",") as ArrayList<String>
                        } else {
                            attachmentList.add(detail)
                        }
                        for (attachment in attachmentList) {
                            if (attachment != null && !attachment.isBlank()) {
                                // Each attachment gets its own row binding, which is added to
                                // attachmentContainer once it is filled.
                                val binding = RowAttachmentImageBinding2.inflate(LayoutInflater.from(mActivity))
                                // Caption placement is changed only for kindCode23 items with a
                                // non-empty imageAlign; otherwise the caption keeps the layout
                                // from its XML. The caption is always placed below the image.
                                // "Right" anchors it to the parent end, "Center" to both sides,
                                // and any other value to the parent start.
                                if (imageAlign != null && imageAlign!!.isNotEmpty() && questionTypeId == AppConstants.kindCode23) {
                                    val params = ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
                                    if (imageAlign == "Right") {
                                        params.topToBottom = binding.rowFeedbackDetailAttachmentImage.id
                                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    } else if (imageAlign == "Center") {
                                        params.topToBottom = binding.rowFeedbackDetailAttachmentImage.id
                                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    } else {
                                        params.topToBottom = binding.rowFeedbackDetailAttachmentImage.id
                                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    }
                                    binding.captionText.layoutParams = params
                                }
                                // The caption shows the raw attachment string exactly as it
                                // appears in detail.
                                binding.captionText.text = attachment
                                // A blur shadow is applied in read-only mode and cleared
                                // otherwise. Clearing it matters because a recycled row may still
                                // carry the shadow from an earlier bind.
                                if (readOnly) {
                                    AppUtils.applyBlurShadow(binding.captionText)
                                } else {
                                    AppUtils.clearTextShadow(binding.captionText)
                                }
                                // Image Url
                                val imageUrl = url
                                val imageView = binding.rowFeedbackDetailAttachmentImage
                                // Sets a fixed square size for the thumbnail. For image
                                // extensions, the params assigned further down replace this size,
                                // so the fixed size only remains for file-type icons.
                                imageView.layoutParams.width = mActivity.resources.getDimension(R.dimen._40sdp).toInt()
                                imageView.layoutParams.height = mActivity.resources.getDimension(R.dimen._40sdp).toInt()
                                // Takes the text after the last dot as the extension, in lower
                                // case. For example, "Report.PDF" has its last dot at index 6, so
                                // substring(7) gives "PDF", which becomes "pdf". A name without a
                                // dot gives lastIndexOf -1, so the whole name becomes the
                                // extension and ends up in the final else branch unless it matches
                                // a constant.
                                val indexOfFrom = attachment.lastIndexOf(".")
                                val ext = attachment.substring(indexOfFrom+1, attachment.length).lowercase()
                                if (ext == AppConstants.imageExtension1 || ext == AppConstants.imageExtension2 || ext == AppConstants.imageExtension3 || ext == AppConstants.imageExtension4 || ext == AppConstants.imageExtension5) {
                                    // Image thumbnails fill the parent. With kindCode23 and a
                                    // non-empty imageAlign, "Center" constrains all four sides,
                                    // "Right" constrains the end, and any other value constrains
                                    // the start.
                                    val params = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                                    if (imageAlign != null && imageAlign!!.isNotEmpty() && questionTypeId == AppConstants.kindCode23) {
                                        if (imageAlign == "Right") {
                                            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                        } else if (imageAlign == "Center") {
                                            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                        } else {
                                            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                        }
                                    }
                                    imageView.layoutParams = params
                                    // The full image address is the item's url prefix joined
                                    // directly to the attachment name. Read-only loads add a
                                    // BlurTransformation and use Glide's default disk caching,
                                    // while editable loads set DiskCacheStrategy.ALL.
                                    if (readOnly){
                                        Glide.with(mActivity)
                                            .load(imageUrl + attachment).placeholder(R.drawable.image)
                                            .dontAnimate()
                                            .transform(BlurTransformation(mActivity))
                                            .into(imageView)
                                    }else{
                                        Glide.with(mActivity).load(imageUrl + attachment)
                                            .placeholder(R.drawable.image)
                                            .dontAnimate()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(imageView)
                                    }

                                    // Explicit sizing applies only to kindCode23 items whose
                                    // imageHeight and imageWidth are both present and not "0". The
                                    // view is switched to FIT_XY and rescaled only when
                                    // AppUtils.isImageSizeFits returns true. Note that
                                    // scaleImageOnLayout takes the height first and the width
                                    // second.
                                    if (questionTypeId == AppConstants.kindCode23 && !imageHeight.isNullOrEmpty() && !imageWidth.isNullOrEmpty() && imageHeight != "0" && imageWidth != "0") {
                                        val isImageSameSize = AppUtils.isImageSizeFits(mActivity, imageWidth, imageHeight)
                                        if (isImageSameSize) {
                                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                                            AppUtils.scaleImageOnLayout(
                                                imageHeight.toDouble(), imageWidth.toDouble(), mActivity, imageView
                                            )
                                        }
                                    }
                                } else if (ext == AppConstants.pdfExtension) {
                                    // Non-image files show a bundled icon chosen by extension. In
                                    // read-only mode the drawable is decoded to a bitmap and
                                    // passed through AppUtils.blur. Otherwise the resource is set
                                    // directly. The branches below follow the same pattern.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.pdf)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.pdf)
                                    }
                                } else if (ext == AppConstants.wordExtension1 || ext == AppConstants.wordExtension2 || ext == AppConstants.wordExtension3 || ext == AppConstants.wordExtension4 || ext == AppConstants.wordExtension5) {
                                    // Word extensions are compared against five AppConstants
                                    // values.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.word)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.word)
                                    }
                                } else if (ext == AppConstants.excelExtension1 || ext == AppConstants.excelExtension2 || ext == AppConstants.excelExtension3 || ext == AppConstants.excelExtension4 || ext == AppConstants.excelExtension5) {
                                    // Spreadsheet extensions are compared against five
                                    // AppConstants values.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.excel)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.excel)
                                    }
                                } else if (ext == AppConstants.powerPointExtension1 || ext == AppConstants.powerPointExtension2 || ext == AppConstants.powerPointExtension3 || ext == AppConstants.powerPointExtension4) {
                                    // Presentation extensions are compared against four
                                    // AppConstants values.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.powerpoint)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.powerpoint)
                                    }
                                } else if (ext == AppConstants.textExtension1 || ext == AppConstants.textExtension2) {
                                    // Text-document extensions are compared against two
                                    // AppConstants values.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.textdoc)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.textdoc)
                                    }
                                } else if (ext == AppConstants.archiveExtension1 || ext == AppConstants.archiveExtension2) {
                                    // Archive extensions are compared against two AppConstants
                                    // values.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.archive)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.archive)
                                    }
                                } else if (ext == AppConstants.videoExtension1 || ext == AppConstants.videoExtension2 || ext == AppConstants.videoExtension3 || ext == AppConstants.videoExtension4 || ext == AppConstants.videoExtension5 || ext == AppConstants.videoExtension6 || ext == AppConstants.videoExtension7 || ext == AppConstants.videoExtension8) {
                                    // Video extensions are compared against eight AppConstants
                                    // values.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.video)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.video)
                                    }
                                } else if (ext == AppConstants.vcfExtension) {
                                    // Only one AppConstants value is checked for this icon.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.vcf)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.vcf)
                                    }
                                } else {
                                    // Fallback icon for any extension not matched above, including
                                    // names that have no dot.
                                    if (readOnly) {
                                        imageView.setImageBitmap(
                                            AppUtils.blur(
                                                mActivity,
                                                BitmapFactory.decodeResource(mActivity.resources, R.drawable.other)
                                            )
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.other)
                                    }
                                }
                                // The attachment row is added before its listener is set. The
                                // listener receives the attachment name, the bound item, this
                                // adapter and the literal 3.
                                holder.binding.attachmentContainer.addView(binding.root)
                                binding.root.setOnClickListener(
                                    ViewClickListener(
                                        attachment,
                                        mList[position],
                                        this@FeedbackDetailAdapter4,
                                        3,
                                        )
                                )
                                // This must stay after setOnClickListener, because setting a
                                // listener makes the view clickable again. In read-only mode this
                                // line turns clicks back off.
                                binding.root.isClickable = !readOnly
                            }
                        }
                    }
                }
            } else if (mList[position].questionTypeId == AppConstants.kindCode10) {
                // kindCode10 shows a bold title followed by an underlined detail.
                // AppUtils.setViewDetailListener is given the title plus ":" as its label.
                strContent = "<b>" + mList[position].questionTitle + "</b>" + ": " + "<u>" + mList[position].detail + "</u>"
                holder.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(strContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
                AppUtils.setViewDetailListener(
                    mActivity, holder.binding.rowFeedbackdetailContactinfoTxttitle, mList[position].questionTitle + ":"
                )
            } else if (mList[position].questionTypeId == AppConstants.kindCode11) {
                // kindCode11 uses the same markup, but AppUtils.setEditDetailListener is given the
                // detail value instead of the title.
                strContent = "<b>" + mList[position].questionTitle + "</b>" + ": " + "<u>" + mList[position].detail + "</u>"
                holder.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(strContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
                AppUtils.setEditDetailListener(
                    mActivity, holder.binding.rowFeedbackdetailContactinfoTxttitle, mList[position].detail
                )
            } else {
                // For all other question types, the text is built as bold title, then ": ", then
                // detail. For example, title "Name" and detail "Bob" give "Name: Bob", with the
                // bold span covering 0..4.
                val completeTitle = SpannableStringBuilder()
                val start: Int
                var bss = StyleSpan(Typeface.BOLD)
                start = completeTitle.length
                completeTitle.append(mList[position].questionTitle)
                completeTitle.setSpan(bss, start, completeTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                completeTitle.append(": ")
                completeTitle.append(mList[position].detail)
                // A rounded background is drawn behind the answer only when getStatusColor did not
                // return -1. The span starts at the title length plus 2, which skips the ": "
                // separator. In the "Name: Bob" example it runs from 6 to 9 and covers "Bob".
                if (color != -1) {
                    completeTitle.setSpan(
                        RoundedBackgroundSpan(
                            color, if (color == -1) Color.DKGRAY else Color.WHITE
                        ), mList[position].questionTitle.length + 2, completeTitle.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                holder.binding.rowFeedbackdetailContactinfoTxttitle.text = completeTitle
            }
            // Like the attachment captions, the title gets a blur shadow in read-only mode and has
            // it cleared otherwise, so recycled rows don't keep a stale shadow.
            if (readOnly) {
                AppUtils.applyBlurShadow(holder.binding.rowFeedbackdetailContactinfoTxttitle)
            } else {
                AppUtils.clearTextShadow(holder.binding.rowFeedbackdetailContactinfoTxttitle)
            }
        } else if (holder is GroupViewHolder) {
            // A new nested adapter is created on every bind and not reused between binds.
            holder.binding.listView.visibility = View.VISIBLE
            // groupQuestions take precedence. The section adapter is used only when the item is a
            // section with non-empty sectionQuestions. When neither list has entries, the adapter
            // is cleared here.
            if (!mList[position].groupQuestions.isNullOrEmpty()) {
                val adapter = GroupQuestionAdapter(mActivity, mList[position].groupQuestions!!, readOnly)
                holder.binding.listView.adapter = adapter
                // Nested scrolling is turned off through both the property and ViewCompat, so the
                // inner list does not scroll on its own inside the outer list.
                holder.binding.listView.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.listView, false)
            } else if (mList[position].isSection && !mList[position].sectionQuestions.isNullOrEmpty()) {
                val adapter = SectionAdapter(mActivity, mList[position].sectionQuestions!!, readOnly)
                holder.binding.listView.adapter = adapter
                holder.binding.listView.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.listView, false)
            } else {
                // Clearing the adapter stops a recycled row from showing nested items left over
                // from an earlier item.
                holder.binding.listView.adapter = null
            }
        }
    }

    /**
     * Holds the single-question row binding. Because it is an inner class, every holder keeps a
     * reference to this adapter.
     */
    inner class QuestionViewHolder(val binding: FeedbackContactInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the nested-list row binding used for both view type 0 and VIEW_TYPE_SECTION.
     */
    inner class GroupViewHolder(val binding: FeedbackListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
