/*
 * Shows a chat thread as RecyclerView rows, lets the rows be narrowed by a text query, and draws
 * each row's message, read or note styling, links and attachment thumbnails. The rows always come
 * from filteredList. It starts as the full activityList and is replaced either by the items setter
 * or by the filter's published results. getItemCount and onBindViewHolder both read filteredList,
 * so a row count and its bound rows always match. searchQuery is kept apart from the filter and
 * only drives the green highlight. bindAttachment adds one view per attachment name and picks
 * either an image preview or an icon from the file extension.
 */
package app.ui.listeners

import android.graphics.Color
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.ActionDetailListBinding
import app.databinding.ImageTextBinding
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talvatec.R
import com.talvatec.data.ModelActionDetailList
import java.util.Locale

class ActionDetailAdapter(
    val activity: ActionChatListActivity,
    private var activityList: ArrayList<ModelActionDetailList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Nothing in this class sets this. While it is empty, onBindViewHolder draws no highlight,
     * whatever query the filter last ran.
     */
    var searchQuery = ""
    /**
     * Starts as the same list object as activityList, not a copy.
     */
    var filteredList = activityList

    /**
     * The whole thread. Setting it (a reload) shows every row again, so a search then runs over the
     * reloaded rows.
     */
    var items: ArrayList<ModelActionDetailList>
        get() = activityList
        set(value) {
            activityList = value
            // Drops any active filter by pointing at the new list. The setter does not call
            // notifyDataSetChanged itself.
            filteredList = value
        }


    /**
     * After a filter this is the number of matches, or the full size when nothing matched.
     */
    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * A new filter is built on each call. Its results are written straight into this adapter's
     * filteredList.
     */
    override fun getFilter(): Filter {
        return ActionDetailFilter(this)
    }


    class ActionDetailFilter(private val adapter: ActionDetailAdapter) : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults? {
            val charString = charSequence.toString()
            val result: ArrayList<ModelActionDetailList>
            // An empty query, such as a cleared search box, restores the whole thread.
            if (TextUtils.isEmpty(charString)) {
                result = adapter.activityList
            } else {
                // Shadows the adapter field. Matches go into a new list, so adapter.activityList
                // is never changed by filtering.
                val filteredList = ArrayList<ModelActionDetailList>()
                // Each non-empty query filters the whole thread, so a wider second query finds
                // rows the first one left out. Rows with a null conversation or userName throw
                // here.
                for (row in adapter.activityList) {

                    // keeps rows whose conversation and user name both contain the query
                    if ((row.conversation!!.lowercase(Locale.ROOT).contains(charString.lowercase(
                            Locale.ROOT))) && (row.userName!!.lowercase(Locale.ROOT).contains(
                            charString.lowercase(
                                Locale.ROOT
                            )
                        ))
                    ) {
                        filteredList.add(row)
                    }
                }

                // no match falls back to the full list
                if (filteredList.isEmpty()) {
                    result = adapter.activityList
                } else {
                    result = filteredList
                }
            }

            // Only values is filled in; count is left unset because publishResults reads values
            // alone.
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        /**
         * Filter delivers this on the UI thread. The cast holds because performFiltering only ever
         * stores an ArrayList of rows. A full redraw is used because any number of rows may have
         * changed.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            adapter.filteredList = filterResults.values as ArrayList<ModelActionDetailList>
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * onCreateViewHolder only returns ViewHolder, so this check passes for every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val obj: ModelActionDetailList = filteredList.get(position)
            // Computed on each bind with a case-sensitive match. It is stored on the model, and
            // the read-row styling below relies on it.
            obj.isNote = obj.conversation!!.contains("@Me", false)
            if (searchQuery.isNotEmpty()) {
                // highlights the first match of the search query
                if (obj.conversation!!.lowercase().contains(searchQuery.lowercase())) {
                    // The index is found in the lowercased text and applied to the original. For
                    // example, "Call Bob" with query "bob" gives start 5 and end 8, which spans
                    // "Bob".
                    val startPos =filteredList[position].conversation!!.lowercase()
                        .indexOf(searchQuery.lowercase(), ignoreCase = false)
                    val endPos = startPos + searchQuery.length

                    val spanText: Spannable = Spannable.Factory.getInstance()
                        .newSpannable(filteredList[position].conversation!!)
                    spanText.setSpan(
                        BackgroundColorSpan(Color.GREEN),
                        startPos,
                        endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    holder.binding.txtConversation.setText(spanText)
                }else{
                    holder.binding.txtConversation.setText(obj.conversation)
                }
            }else{
                holder.binding.txtConversation.setText(obj.conversation)
            }
            // Unread rows get a red border: white background for the current user's own messages,
            // green for others. Read rows get a grey border: yellow for notes, then white for own
            // messages and green for others. The user name is compared ignoring case.
            if(!filteredList[position].isRead!!){
                if(filteredList[position].userName.equals(AppUtils.getUserNameQuietly(),true)) {
                    setItemStyle(holder,R.drawable.edttext_red_border_white_bg,R.color.color_black_new,R.color.feedbacklist_txtColor)
                }else{
                    setItemStyle(holder,R.drawable.edttext_red_border_green_bg,R.color.color_text_white,R.color.color_text_white)
                }
            }else{
                if(filteredList[position].isNote!!){
                    setItemStyle(holder,R.drawable.edttext_grey_border_yellow_bg,R.color.color_black_new,R.color.feedbacklist_txtColor)
                }else{
                    if(filteredList[position].userName.equals(AppUtils.getUserNameQuietly(),true)) {
                        setItemStyle(holder,R.drawable.edttext_grey_border_white_bg,R.color.color_black_new,R.color.feedbacklist_txtColor)
                    }else{
                        setItemStyle(holder,R.drawable.edttext_grey_border_green_bg,R.color.color_text_white,R.color.color_text_white)
                    }
                }
            }

            // Runs after the text is set because addLinks scans whatever the view currently holds.
            // It must run again on each bind since the text is replaced. LinkMovementMethod is
            // what makes the found links respond to taps.
            Linkify.addLinks(holder.binding.txtConversation, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
            holder.binding.txtConversation.movementMethod = LinkMovementMethod.getInstance()


            holder.binding.txtConversation.linksClickable = true

            holder.binding.txtConversation.linksClickable = true
            // A recycled holder still has the previous row's attachment views, so every branch
            // clears the container before adding views. A comma-separated attachment string such
            // as "a.pdf,b.jpg" gets one view per name.
            if (filteredList[position].isOffline!!) {
                if (filteredList[position].attachment!!.contains(",", false)) {
                    holder.binding.layoutAttachments.removeAllViews()
                    holder.binding.layoutAttachments.visibility = View.VISIBLE
                    val attachment: List<*> =

                        filteredList[position].attachment!!.split(",")

                    for (i in attachment.indices) {
                        bindAttachment(
                            filteredList[position].filePath!!,
                            holder.binding,
                            attachment[i] as kotlin.String
                        )
                    }
                } else {
                    holder.binding.layoutAttachments.removeAllViews()
                    holder.binding.layoutAttachments.visibility = View.VISIBLE
                    // With a single name, an empty attachment string makes bindAttachment hide the
                    // container instead of adding a view.
                    bindAttachment(
                        filteredList[position].filePath!!, holder.binding,
                        filteredList[position].attachment!!
                    )
                }
            } else {
                if (filteredList[position].attachment!!.contains(",", false)) {
                    holder.binding.layoutAttachments.removeAllViews()
                    holder.binding.layoutAttachments.visibility = View.VISIBLE
                    val attachment: List<String> =
                        filteredList[position].attachment!!.split(",")

                    for (i in attachment.indices) {
                        bindAttachment(
                            filteredList[position].filePath!!,
                            holder.binding,
                            attachment[i]
                        )
                    }
                } else {
                    holder.binding.layoutAttachments.removeAllViews()
                    holder.binding.layoutAttachments.visibility = View.VISIBLE
                    bindAttachment(
                        filteredList[position].filePath!!, holder.binding,
                        filteredList[position].attachment!!
                    )
                }
            }
            // Hands the row model to the layout's binding variable after the manual text and style
            // changes above.
            holder.binding.detailList = obj
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        val view : ActionDetailListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.row_actiondetail_list,
            parent, false
        )
        return ViewHolder(view,activity)
    }


    class ViewHolder(val binding: ActionDetailListBinding,context: ActionChatListActivity) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Reassigned on every bindAttachment call, so it only refers to the most recently inflated
     * attachment view.
     */
    lateinit var  attachmentBinding : ImageTextBinding
    /**
     * Adds one attachment view into the row's container, sized and drawn by extension. An empty
     * name hides the container instead, which also hides any views added earlier for the same row.
     */
    fun bindAttachment(filePath: String,binding: ActionDetailListBinding, attachmentExtenction: String) {
        if (attachmentExtenction.isNotEmpty()) {
                // Inflated without a parent and then added to layoutAttachments by hand, one per
                // call.
                attachmentBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.row_attachment_image,
                null,
                false
            )
            attachmentBinding.setText(attachmentExtenction)
            binding.layoutAttachments.addView(attachmentBinding.root)

            val image: AppCompatImageView = attachmentBinding.imageView
            // Icons use a 40sdp square. The image branch below enlarges the view to 180 by 160.
            image.layoutParams.width = activity.resources.getDimension(R.dimen._40sdp).toInt()
            image.layoutParams.height = activity.resources.getDimension(R.dimen._40sdp).toInt()
            // picks a preview or a file type icon from the extension
            val extenction: String =
                attachmentExtenction.substring(attachmentExtenction.lastIndexOf(".") + 1, attachmentExtenction.length)
                    .lowercase()
            // The extension is the text after the last dot, lowercased. "report.final.PDF" gives
            // "pdf". A name with no dot gives index -1 + 1 = 0, so the whole name is used and
            // falls through to the generic icon.
            if (extenction == AppConstants.jpegExtension ||
                extenction == AppConstants.jpgExtension ||
                extenction == AppConstants.pngExtension ||
                extenction == AppConstants.pngUpperExtension ||
                extenction == AppConstants.heicExtension
            ) {
                image.layoutParams.width = activity.resources.getDimension(R.dimen._180sdp).toInt()
                image.layoutParams.height = activity.resources.getDimension(R.dimen._160sdp).toInt()
                // With no filePath the attachment name itself is loaded. Otherwise the two are
                // joined, so "/files/" and "a.jpg" load "/files/a.jpg". Glide decodes at a 500 by
                // 500 target, caches on disk, and shows R.drawable.image if loading fails.
                if (TextUtils.isEmpty(filePath)) {
                    Glide.with(activity).load(attachmentExtenction)
                        .error(R.drawable.image)

                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions().override(500, 500))
                        .into(image)
                } else {
                    Glide.with(activity).load(filePath + attachmentExtenction)
                        .error(R.drawable.image)

                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions().override(500, 500))
                        .into(image)
                }
            } else if (extenction == AppConstants.pdfExtension) {
                image.setImageResource(R.drawable.pdf)
            } else if (extenction == AppConstants.docExtension ||
                extenction == AppConstants.odtExtension ||
                extenction == AppConstants.ottExtension ||
                extenction == AppConstants.docxExtension ||
                extenction == AppConstants.docsExtension
            ) {
                image.setImageResource(R.drawable.word)
            } else if (
                extenction == AppConstants.xlsExtension ||
                extenction == AppConstants.xlsxExtension ||
                extenction == AppConstants.csvExtension ||
                extenction == AppConstants.odsExtension ||
                extenction == AppConstants.otsExtension
            ) {
                image.setImageResource(R.drawable.excel)
            } else if (
                extenction == AppConstants.pptExtension ||
                extenction == AppConstants.pptxExtension ||
                extenction == AppConstants.ppsExtension ||
                extenction == AppConstants.odpExtension
            ) {
                image.setImageResource(R.drawable.powerpoint)
            } else if (
                extenction == AppConstants.txtExtension ||
                extenction == AppConstants.xmlExtension
            ) {
                image.setImageResource(R.drawable.textdoc)
            } else if (
                extenction == AppConstants.zipExtension ||
                extenction == AppConstants.rarExtension
            ) {
                image.setImageResource(R.drawable.archive)
            } else if (
                extenction == AppConstants.mkvExtension ||
                extenction == AppConstants.flvExtension ||
                extenction == AppConstants.vobExtension ||
                extenction == AppConstants.aviExtension ||
                extenction == AppConstants.wmvExtension ||
                extenction == AppConstants.mp4Extension ||
                extenction == AppConstants.threeGpExtension ||
                extenction == AppConstants.movExtension
            ) {
                image.setImageResource(R.drawable.video)
            } else if (extenction == AppConstants.vcfExtension) {
                image.setImageResource(R.drawable.vcf)
            } else {
                image.setImageResource(R.drawable.other)
            }
            // A tap on the thumbnail passes filePath, this adapter, the attachment name and 1 to
            // ClickDispatcher3.
            attachmentBinding.imageView.setOnClickListener(ClickDispatcher3(filePath, this@ActionDetailAdapter, attachmentExtenction, 1))
        } else {
            binding.layoutAttachments.visibility = View.GONE
        }
    }
    /**
     * text1Color is applied to the user name and text2Color to the conversation. Both are colour
     * resource ids resolved against the activity.
     */
    fun setItemStyle(holder: ViewHolder,resId : Int,text1Color:Int,text2Color:Int){
        holder.binding.layoutContainer.setBackgroundResource(resId)
        holder.binding.txtUserName.setTextColor(ContextCompat.getColor(activity, text1Color))
        holder.binding.txtConversation.setTextColor(ContextCompat.getColor(activity,text2Color))
    }
}
