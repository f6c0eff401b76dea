/*
 * Shows a list of attachment tiles from imgUrls. The entry "plus", in any case, renders an add
 * tile, and every other entry is treated as a file path or URL whose extension picks the picture.
 * The owner fills imgUrls and notifies the adapter itself. Taps come back through
 * AttachmentActionListener: onRemove with the row's position, and onCancel for the add tile.
 */
package app.ui.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.databinding.ToggleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talvatec.R

class AttachmentAdapter(private val context: Context, val cancelClick: AttachmentActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows, mixing file paths or URLs with the "plus" marker entry.
     */
    val imgUrls = ArrayList<String>()

    override fun getItemCount() = imgUrls.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attachmentViewHolder = holder as AttachmentViewHolder

        attachmentViewHolder.binding.iconOff.setOnClickListener { cancelClick.onRemove(position) }
        // Sets the binding's selected variable to true only for the add tile; the layout decides
        // what that changes.
        attachmentViewHolder.binding.setSelected(imgUrls[position].equals("plus", ignoreCase = true))

        if (imgUrls[position].equals("plus", ignoreCase = true)) {
            attachmentViewHolder.binding.iconOn.setImageResource(R.drawable.plus_black)
            attachmentViewHolder.binding.attachmentLayout.setOnClickListener {
                if (imgUrls[position] == "plus")
                    cancelClick.onCancel()
            }
        } else {
            val imageUrl = imgUrls[position]
            val imageAttach = attachmentViewHolder.binding.iconOn
            // The extension is the text after the last dot, lowercased, so "docs/Report.PDF" gives
            // "pdf". With no dot, lastIndexOf returns -1, so the whole string is taken, and it
            // only matches a branch if it equals one of the constants.
            val extension = imageUrl.substring(imageUrl.lastIndexOf(".") + 1, imageUrl.length).lowercase()
            when (extension) {
                AppConstants.jpegExtension, AppConstants.jpgExtension, AppConstants.pngExtension, AppConstants.pngUpperExtension, AppConstants.heicExtension -> {
                    // Image files load a real thumbnail through Glide, with a placeholder while
                    // loading, all disk caching and a 100 by 200 pixel size override. Every other
                    // type just shows a fixed icon.
                    val thumbnailRequest = Glide.with(context).load(imageUrl).placeholder(R.drawable.image)
                    thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions().override(100, 200)).into(imageAttach)
                }
                AppConstants.pdfExtension -> imageAttach.setImageResource(R.drawable.pdf)
                AppConstants.docExtension, AppConstants.odtExtension, AppConstants.ottExtension, AppConstants.docxExtension, AppConstants.docsExtension ->
                    imageAttach.setImageResource(R.drawable.word)
                AppConstants.xlsExtension, AppConstants.xlsxExtension, AppConstants.csvExtension, AppConstants.odsExtension, AppConstants.otsExtension -> {
                    imageAttach.setImageResource(R.drawable.excel)
                }
                AppConstants.pptExtension, AppConstants.pptxExtension, AppConstants.ppsExtension, AppConstants.odpExtension -> {
                    imageAttach.setImageResource(R.drawable.powerpoint)
                }
                AppConstants.txtExtension, AppConstants.xmlExtension -> imageAttach.setImageResource(R.drawable.textdoc)
                AppConstants.zipExtension, AppConstants.rarExtension -> imageAttach.setImageResource(R.drawable.archive)
                AppConstants.mkvExtension, AppConstants.flvExtension, AppConstants.vobExtension, AppConstants.aviExtension, AppConstants.wmvExtension,
                AppConstants.mp4Extension, AppConstants.threeGpExtension, AppConstants.movExtension -> {
                    imageAttach.setImageResource(R.drawable.video)
                }
                AppConstants.vcfExtension -> imageAttach.setImageResource(R.drawable.vcf)
                else -> imageAttach.setImageResource(R.drawable.other)
            }
        }
    }

    /**
     * viewType is ignored: every row, the add tile included, uses the same row_attachment_img
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val toggleBinding = DataBindingUtil.inflate<ToggleBinding>(layoutInflater, R.layout.row_attachment_img, parent, false)
        return AttachmentViewHolder(toggleBinding)
    }

    class AttachmentViewHolder(val binding: ToggleBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Callbacks for the adapter's owner: onRemove receives the bound position of the tile whose
     * remove icon was tapped, and onCancel fires from the add tile.
     */
    interface AttachmentActionListener {
        fun onRemove(position: Int)
        fun onCancel()
    }
}
