/*
 * Binds email history models to RecyclerView rows, with a loading footer row at the end while more
 * data is fetched. getItemViewType sends a model whose tempPagerId is -99 to type 0, and
 * onCreateViewHolder inflates that type as the footer; every other model gets the content layout.
 * Only content rows are bound, with the model and a subject taken from its event. The models list
 * is public and mutable, so any code that adds or removes entries must also notify the adapter.
 */
package app.emailhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmailHistoryBinding
import app.databinding.RowRecyclerviewFooterBinding
import com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity
import com.talvatec.R
import com.talvatec.data.EmailHistoryModel
import java.util.Locale

class EmailHistoryAdapter(var activity: EmailHistoryActivity, var models: ArrayList<EmailHistoryModel?>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val contentViewType = 1
    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (models[position]!!.tempPagerId == -99) 0 else contentViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmailHistoryViewHolder) {
            val model = models[position]
            holder.getBinding().email = model
            var subject = model!!.event.toString()
            if (subject.isNotEmpty()) {
                // Upper-cases only the first character, using Locale.ROOT so the result does not
                // depend on the device language: "opened" becomes "Opened".
                subject = subject.substring(0, 1).uppercase(Locale.ROOT) + subject.substring(1)
            }
            holder.getBinding().subjectText.text = subject
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == contentViewType) {
            val emailHistoryBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, R.layout.row_email_history, parent, false
            ) as EmailHistoryBinding
            holder = EmailHistoryViewHolder(emailHistoryBinding)
        } else if (viewType == 0) {
            val rowRecyclerviewFooterBinding = RowRecyclerviewFooterBinding.inflate(inflater, parent)
            holder = LoadingViewHolder(rowRecyclerviewFooterBinding)
        }
        // A view type other than 0 or contentViewType leaves holder null, so the !! throws.
        return holder!!
    }

    inner class EmailHistoryViewHolder(private val binding: EmailHistoryBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): EmailHistoryBinding {
            return binding
        }

    }

    inner class LoadingViewHolder(binding: RowRecyclerviewFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
