/*
 * Shows each colour in the array as a white-ringed oval on one row of a RecyclerView.
 * onCreateViewHolder inflates row_color_chooser into a LabelBinding holder. onBindViewHolder then
 * paints the colour at that position onto the row's label. It also gives the label a click
 * listener built from the adapter, the position and the code 4.
 */
package app.pelrelin.handlers

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.RecyclerClickListener
import app.databinding.LabelBinding
import com.talvatec.R

class ColorChooserAdapter(
    mContext: Activity,
    mColorList: Array<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ── Click handling ────────────────────────────────────────────────────────

    interface ColorSelectListener {
        fun onColorSelected(position: Int)
    }

    @JvmField
    var listener: ColorSelectListener? = null

    // ── Data ──────────────────────────────────────────────────────────────────

    val context : Activity = mContext
    /**
     * Changing this array changes both getItemCount and the colours that get bound. No notify call
     * is made here.
     */
    var colors           : Array<Int> = mColorList

    inner class ColorViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount()= colors.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast succeeds because onCreateViewHolder returns a ColorViewHolder for every view
        // type.
        val holder = holder as ColorViewHolder

        // A fresh drawable is built on every bind, so a recycled row never shows the colour of the
        // position it held before.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(colors[position])
        // setStroke takes its width in pixels, so the ring is 3 pixels wide at any screen density.
        drawable.setStroke(3, Color.WHITE)
        holder.binding.labelText.background = drawable

        // The position is fixed when the row is bound and is captured again each time the row is
        // reused.
        holder.binding.labelText.setOnClickListener(RecyclerClickListener(this, position, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.row_color_chooser,
            parent,
            false,
            null
        )
        // This cast holds only while row_color_chooser is the layout behind
        // LabelBinding.
        return ColorViewHolder(binding as LabelBinding)
    }

}
