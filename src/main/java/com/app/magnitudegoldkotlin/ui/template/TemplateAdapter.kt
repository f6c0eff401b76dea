/*
 * Shows action templates in a RecyclerView, binding each row through ActionTemplateBinding. A
 * tapped row's template is reported to the listener given at construction. The list is swapped
 * whole through setTemplateList, which redraws every row.
 */
package com.app.magnitudegoldkotlin.ui.template

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionTemplateBinding
import com.talvatec.R
import com.talvatec.data.ModelActionTemplate

/** Template texts; a tap hands the template to [listener]. */
class TemplateAdapter(val listener: TemplateSelectListener) :
    RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    interface TemplateSelectListener {
        fun onTemplateSelected(template: ModelActionTemplate)
    }

    private var templates: ArrayList<ModelActionTemplate> = ArrayList()

    fun setTemplateList(list: ArrayList<ModelActionTemplate>) {
        // The caller's list is kept, not copied. If the caller changes it later without calling
        // this again, the rows fall out of step with the data.
        templates = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding: ActionTemplateBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_template_list, parent, false)
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = templates[position]
        holder.binding.setTemplate(template)
        // Bindings run at once, so a recycled row shows its new template before it is drawn.
        holder.binding.executePendingBindings()
        // The click handler captures this position's template. It is replaced on every bind, so a
        // recycled holder never reports its old item.
        holder.binding.root.setOnClickListener { listener.onTemplateSelected(template) }
    }

    override fun getItemCount(): Int = templates.size

    class TemplateViewHolder(val binding: ActionTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}
