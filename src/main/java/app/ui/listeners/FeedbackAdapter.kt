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

/**
 * Binds each QuestionModel in mList to one of two layouts: a text row that may carry attachment
 * thumbnails, or a nested list filled by FeedbackSectionAdapter. The preview flag sets the look of
 * every row. When true, text gets a blur shadow, images load through BlurTransformation, icons
 * pass through o.t and attachment taps are turned off. When false, taps open the file through
 * AppUtils.fileOpen. Items are read by position on every call, so list changes need a matching
 * notify call.
 */
class FeedbackAdapter(private var mActivity: ActionChatListActivity, private var mList: ArrayList<QuestionModel>, private var preview: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type code for text rows. onCreateViewHolder accepts only this code and the literal 0
     * used for section rows; any other code throws.
     */
    private val rowViewType = 1

    override fun getItemCount(): Int = mList.size

    /**
     * Returns 0 only when a question is both repetitive and has questionTypeId 0. Everything else,
     * including repetitive questions of other types, becomes a text row. Example: isRepetitive
     * true with type 0 gives 0 and a SectionViewHolder, while isRepetitive false with type 0 gives
     * rowViewType.
     */
    override fun getItemViewType(position: Int): Int {
        // repetitive questions of type 0 are shown as a nested section list
        if(mList[position].isRepetitive && mList[position].questionTypeId.equals(0)) return 0
        return rowViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders are recycled, so every field of the row is set again here rather than relying on
        // earlier state.
        if (holder is RowViewHolder) {
            // Computed once per bind, but only the plain-answer branch below uses it; there the
            // value -1 skips the coloured highlight.
            val statusColor = AppUtils.getStatusColor(mList[position].isQuestionPassed)
            // Default text that the type branches below overwrite. A text row of type 0 matches
            // none of them and keeps this "title: " form.
            holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = mList[position].questionTitle+": "
            // A recycled holder may still hold thumbnails from another item, so clearing here
            // keeps them off rows that have no attachments.
            holder.mBinding.attachmentContainer.removeAllViews()

             // Attachment question types. Both list files from detail; kindCode23 also applies
             // imageAlign, imageWidth and imageHeight.
             if(mList[position].questionTypeId.equals(AppConstants.kindCode17)||mList[position].questionTypeId.equals(
                     AppConstants.kindCode23)) {

                 // The title is set in bold with no trailing colon, and the thumbnails follow in
                 // the container.
                 holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml("<b>${mList[position].questionTitle}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)

                 // An empty detail adds no thumbnails, so the container stays empty after the
                 // clear above.
                 if (mList[position].detail.isNotEmpty()) {

                     val questionModel = mList[position]
                     holder.mBinding.attachmentContainer.visibility = View.VISIBLE
                     holder.mBinding.attachmentContainer.removeAllViews()

                     // the detail holds one or more comma separated attachment names
                     val list:ArrayList<String>
                    // Example: detail "a.jpg,b.pdf" yields "a.jpg" and "b.pdf", and detail "a.jpg"
                    // yields a one-item list. Names are not trimmed, so "a.jpg, b.pdf" keeps a
                    // leading space on the second name, although its extension still reads as pdf.
                    if(questionModel.detail.contains(",")) {
                        list = questionModel.detail.split(",") as ArrayList
                    }else{
                        list= arrayListOf(questionModel.detail)
                    }

                    // Each name gets its own inflated thumbnail, added to the container in list
                    // order.
                    for (attachment in list) {
                        // Inflated without a parent. The view is attached by the addView call at
                        // the end of this loop body.
                        val attachmentBinding = RowAttachmentImageBinding2.inflate(LayoutInflater.from(mActivity))
                        // Both states are set explicitly, because the inflated caption carries no
                        // guarantee about its shadow.
                        if (preview) AppUtils.applyBlurShadow(attachmentBinding.captionText)
                        else AppUtils.clearTextShadow(attachmentBinding.captionText)

                        // Caption placement for kindCode23 with a non-empty imageAlign. Any value
                        // other than "Right" or "Center", including a different case such as
                        // "right", takes the start-aligned branch.
                        if(!questionModel.imageAlign.isNullOrEmpty()&& questionModel.questionTypeId.equals(AppConstants.kindCode23)){
                            val params = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            )

                            // the caption sits below the image, aligned like the image
                            when {
                                // "Right" places the caption below the image and pins it to the
                                // parent's end edge.
                                questionModel.imageAlign=="Right" -> {params.topToBottom=attachmentBinding.rowFeedbackDetailAttachmentImage.id
                                    params.endToEnd= ConstraintLayout.LayoutParams.PARENT_ID}
                                // "Center" sets both start and end constraints so the caption is
                                // centred horizontally below the image.
                                questionModel.imageAlign=="Center" -> {
                                    params.topToBottom=attachmentBinding.rowFeedbackDetailAttachmentImage.id
                                    params.endToEnd= ConstraintLayout.LayoutParams.PARENT_ID
                                    params.startToStart= ConstraintLayout.LayoutParams.PARENT_ID}
                                else -> {
                                    params.topToBottom=attachmentBinding.rowFeedbackDetailAttachmentImage.id
                                    params.startToStart= ConstraintLayout.LayoutParams.PARENT_ID}
                            }
                            // This replaces the caption's inflated layout params, so only the
                            // constraints built above apply.
                            attachmentBinding.captionText.layoutParams = params
                        }

                        // The caption shows the raw attachment name, extension included.
                        attachmentBinding.captionText.text=attachment
                        // The load path below is the plain join url + attachment, with no
                        // separator inserted between the two.
                        var url=questionModel.url
                        // Both sides are set to the _40sdp dimension. Image attachments later
                        // replace these params entirely, so the fixed size holds only for the icon
                        // types.
                        val width = mActivity.resources.getDimension(R.dimen._40sdp).toInt()
                        val height = mActivity.resources.getDimension(R.dimen._40sdp).toInt()
                        attachmentBinding.rowFeedbackDetailAttachmentImage.layoutParams.width=width
                        attachmentBinding.rowFeedbackDetailAttachmentImage.layoutParams.height=height

                        // file extension after the dot, used to pick the preview icon
                        val ext: String = attachment.substring(
                            attachment.lastIndexOf(".") + 1, attachment.length
                        ).lowercase()
                        // The extension is the text after the last dot, lowercased, so "Photo.JPG"
                        // gives "jpg". A name with no dot makes lastIndexOf return -1, so the
                        // whole name becomes the extension and usually falls to the final else.
                        if (ext == AppConstants.jpegExtension || ext == AppConstants.jpgExtension || ext == AppConstants.pngExtension || ext == AppConstants.pngCapsExtension ||ext == AppConstants.heicExtension) {

                            // Image attachments fill their container instead of using the fixed
                            // size set above.
                            val layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            )

                            // The same alignment rules as the caption, applied to the image
                            // itself. kindCode17 images, or an empty imageAlign, get no
                            // constraints here.
                            if(!questionModel.imageAlign.isNullOrEmpty()&& questionModel.questionTypeId.equals(AppConstants.kindCode23)) {

                                when {
                                    // "Right" pins only the end edge, so the image hugs the right
                                    // side.
                                    questionModel.imageAlign=="Right" -> {

                                        layoutParams.endToEnd= ConstraintLayout.LayoutParams.PARENT_ID
                                    }
                                    questionModel.imageAlign=="Center" -> {

                                        // "Center" pins all four sides to the parent, centring the
                                        // image on both axes.
                                        layoutParams.bottomToBottom= ConstraintLayout.LayoutParams.PARENT_ID
                                        layoutParams.endToEnd= ConstraintLayout.LayoutParams.PARENT_ID
                                        layoutParams.startToStart= ConstraintLayout.LayoutParams.PARENT_ID
                                        layoutParams.topToTop= ConstraintLayout.LayoutParams.PARENT_ID
                                    }
                                    else -> {

                                        layoutParams.startToStart= ConstraintLayout.LayoutParams.PARENT_ID
                                    }
                                }
                            }
                            // Assigning new params drops the width and height set from _40sdp
                            // above.
                            attachmentBinding.rowFeedbackDetailAttachmentImage.layoutParams = layoutParams

                            // Both loads show R.drawable.image while loading. Preview applies
                            // BlurTransformation. The normal load uses DiskCacheStrategy.ALL,
                            // which caches both the source and the transformed result.
                            if (preview) {
                                Glide.with(mActivity).load(url+attachment).placeholder(R.drawable.image)
                                    .transform( BlurTransformation(mActivity)).into(attachmentBinding.rowFeedbackDetailAttachmentImage)
                            }
                            else Glide.with(mActivity).load(url+attachment).placeholder(R.drawable.image).diskCacheStrategy(DiskCacheStrategy.ALL).into(attachmentBinding.rowFeedbackDetailAttachmentImage)

                            if(questionModel.questionTypeId==AppConstants.kindCode23 && !questionModel.imageHeight.isNullOrEmpty() && !questionModel.imageWidth.isNullOrEmpty() && questionModel.imageHeight!="0" && questionModel.imageWidth!="0") {

                                // Only when AppUtils.isImageSizeFits accepts the pair is the image
                                // stretched with FIT_XY and scaled. Otherwise it keeps its
                                // inflated scale type under MATCH_PARENT.
                                if (AppUtils.isImageSizeFits(mActivity, questionModel.imageWidth, questionModel.imageHeight)) {
                                    attachmentBinding.rowFeedbackDetailAttachmentImage.scaleType=ImageView.ScaleType.FIT_XY
                                    AppUtils.scaleImageOnLayout(questionModel.imageHeight.toDouble(),questionModel.imageWidth.toDouble(),mActivity,attachmentBinding.rowFeedbackDetailAttachmentImage)
                                }
                            }

                        } else if(ext== AppConstants.pdfExtension) {

                            // Non-image attachments show a fixed icon chosen by extension group.
                            // In preview, the icon resource is decoded to a bitmap and passed
                            // through o.t, whose result is shown. Otherwise the resource is set
                            // directly. The same pattern repeats for every group below.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.pdf)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.pdf)

                        } else if(ext== AppConstants.docExtension || ext== AppConstants.odtExtension || ext== AppConstants.ottExtension || ext== AppConstants.docxExtension || ext== AppConstants.docsExtension) {

                            // The doc, odt, ott, docx and docs constants all map to the word icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.word)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.word)

                        } else if(ext== AppConstants.xlsExtension || ext== AppConstants.xlsxExtension || ext== AppConstants.csvExtension || ext== AppConstants.odsExtension || ext==AppConstants.otsExtension) {

                            // Spreadsheet extensions and csv map to the excel icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.excel)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.excel)

                        } else if(ext== AppConstants.pptExtension || ext== AppConstants.pptxExtension || ext== AppConstants.ppsExtension || ext== AppConstants.odpExtension) {

                            // The ppt, pptx, pps and odp constants map to the powerpoint icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.powerpoint)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.powerpoint)

                        } else if(ext== AppConstants.txtExtension || ext== AppConstants.xmlExtension) {

                            // Plain text and xml map to the textdoc icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.textdoc)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.textdoc)

                        } else if(ext== AppConstants.zipExtension || ext== AppConstants.rarExtension) {

                            // zip and rar map to the archive icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.archive)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.archive)

                        } else if(ext== AppConstants.mkvExtension || ext== AppConstants.flvExtension || ext== AppConstants.vobExtension || ext== AppConstants.aviExtension || ext== AppConstants.wmvExtension || ext== AppConstants.mp4Extension || ext== AppConstants.threeGpExtension || ext== AppConstants.movExtension) {

                            // The listed video container extensions share the video icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.video)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.video)

                        } else if(ext== AppConstants.vcfExtension) {

                            // vcf gets its own icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.vcf)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.vcf)

                        } else {
                            // Any unmatched extension, including a name with no dot, gets the
                            // generic other icon.
                            if (preview) {
                                val bitmap = BitmapFactory.decodeResource(mActivity.resources,R.drawable.other)
                                val blurredBitmap = o.t(mActivity,bitmap)
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageBitmap(blurredBitmap)
                            } else
                                attachmentBinding.rowFeedbackDetailAttachmentImage.setImageResource(R.drawable.other)
                        }

                        // Because the container was cleared at the start of this bind, added views
                        // do not build up across recycles.
                        holder.mBinding.attachmentContainer.addView(attachmentBinding.root)
                        // The listener is always attached, and the next line then turns clicks off
                        // in preview. This order is required because setOnClickListener makes a
                        // view clickable, so setting isClickable first would be overridden.
                        attachmentBinding.root.setOnClickListener { AppUtils.fileOpen(mActivity, attachment, questionModel.url) }
                        attachmentBinding.root.isClickable = !preview
                    }
                }
            }else if(mList[position].questionTypeId.equals(AppConstants.kindCode10)) {

                 // The third argument is read before the next line replaces the text, so it
                 // receives the plain "title: " string set above, not the underlined detail.
                 AppUtils.setViewDetailListener(mActivity,holder.mBinding.rowFeedbackdetailContactinfoTxttitle,holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text.toString())
                 // The title is shown in bold, followed by the detail underlined, built through
                 // legacy-mode HTML.
                 holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml("<b>${mList[position].questionTitle}</b>: <u>" + mList[position].detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
             }else if(mList[position].questionTypeId.equals(AppConstants.kindCode11)) {

                 // Uses the same markup as kindCode10, but the edit listener is attached
                 // afterwards and receives the raw detail.
                 holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml("<b>${mList[position].questionTitle}</b>: <u>" + mList[position].detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                 AppUtils.setEditDetailListener(mActivity,holder.mBinding.rowFeedbackdetailContactinfoTxttitle,mList[position].detail)
            }else if(!mList[position].questionTypeId.equals(0)) {

                 // Every remaining non-zero type shows a bold title, then ": ", then the detail.
                 // Spans are used instead of HTML, so the detail is shown literally.
                 val spannableStringBuilder = SpannableStringBuilder()
                 val startSpan = spannableStringBuilder.length
                 val boldStyleSpan = StyleSpan(Typeface.BOLD)
                 spannableStringBuilder.append(mList[position].questionTitle)
                 // With SPAN_INCLUSIVE_EXCLUSIVE, text appended after the span end is not bold, so
                 // ": " and the detail keep normal weight.
                 spannableStringBuilder.setSpan(boldStyleSpan, startSpan, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                 spannableStringBuilder.append(": ")
                 spannableStringBuilder.append(mList[position].detail)

                 // -1 means the answer gets no status highlight
                 if (statusColor != -1)
                     // The highlight runs from the first detail character to the end, starting at
                     // title length + 2 to skip ": ". Example: title "Score" (5) and detail "Pass"
                     // give "Score: Pass", and the span covers 7..11, "Pass". Within this branch
                     // statusColor is never -1, so the text colour is white.
                     spannableStringBuilder.setSpan(
                         RoundedBackgroundSpan(
                             statusColor,
                             if (statusColor == -1) Color.DKGRAY else Color.WHITE
                         ),
                         mList[position].questionTitle.length + 2,
                         spannableStringBuilder.toString().length,
                         Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                     )
                 // Assigned after all spans are set, so the view receives the finished styled
                 // text.
                 holder.mBinding.rowFeedbackdetailContactinfoTxttitle.text = spannableStringBuilder
             }

            // Applied after every branch, so the row title matches the preview state whatever its
            // type.
            if (preview) AppUtils.applyBlurShadow(holder.mBinding.rowFeedbackdetailContactinfoTxttitle)
            else AppUtils.clearTextShadow(holder.mBinding.rowFeedbackdetailContactinfoTxttitle)

        } else if (holder is SectionViewHolder) {


            // Each bind creates a new FeedbackSectionAdapter for the item's sectionGroupQuestions,
            // passing down the same preview flag.
            val sectionAdapter = FeedbackSectionAdapter(mActivity, mList[position].sectionGroupQuestions, preview)
            holder.binding.listView.adapter = sectionAdapter
            // Turning off nested scrolling, both through the property and through ViewCompat,
            // leaves scroll gestures to the outer list.
            holder.binding.listView.isNestedScrollingEnabled = false
            ViewCompat.setNestedScrollingEnabled(holder.binding.listView, false)
        }
    }

    /**
     * Maps the codes from getItemViewType to layouts. Each layout is inflated against parent for
     * its layout params but not attached, because RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(mActivity)

        when (viewType) {

            0 -> {
                val binding = FeedbackListBinding.inflate(inflater, parent, false)
                return SectionViewHolder(binding)
            }
            rowViewType -> {
                val binding = FeedbackContactInfoBinding.inflate(inflater, parent, false)
                return RowViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Holds the text-row binding that onBindViewHolder fills, including the title text and the
     * attachment container.
     */
    inner class RowViewHolder(binding: FeedbackContactInfoBinding): RecyclerView.ViewHolder(binding.root){
        val mBinding = binding
    }

    /**
     * Holds the section binding whose listView receives the nested adapter on each bind.
     */
    inner class SectionViewHolder(binding: FeedbackListBinding): RecyclerView.ViewHolder(binding.root){
        val binding = binding
    }
}
