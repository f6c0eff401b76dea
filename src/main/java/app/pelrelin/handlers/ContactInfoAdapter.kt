/*
 * Binds each QuestionModel in questions to a contact-info row by setting the model on the binding
 * and writing the title text. Three flags decide how each title looks: isReadOnly, showContactInfo
 * and isContactLocked. Together they control whether the title is underlined and whether the
 * signed-in user's name or email follows the detail. onCreateViewHolder inflates
 * row_pelrelin_contactinfo as a QuestionRowBinding2 holder. Every bound title gets a click
 * listener built from the adapter, the position and the code 3.
 */
package app.pelrelin.handlers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.QuestionRowBinding2
import app.activitylist.RecyclerClickListener
import com.talvatec.R
import com.talvatec.data.QuestionModel

/*
 * Adapter for the contact-info rows of the seen-client form.
 */
class ContactInfoAdapter(
    context: FragmentActivity,
    readOnly: Boolean,
    questions: ArrayList<QuestionModel>,
    showContactInfo: Boolean,
    isContactLocked: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ── Click handling ────────────────────────────────────────────────────────

    interface ContactClickListener {
        fun onItemClick(question: QuestionModel)
    }

    @JvmField
    var listener: ContactClickListener? = null

    // ── Data ──────────────────────────────────────────────────────────────────

    val fragment      : FragmentActivity      = context
    /**
     * These flags and the list are only read during binding, so changing one affects only rows
     * bound after the change.
     */
    var isReadOnly             : Boolean= readOnly
    @JvmField
    var questions              : ArrayList<QuestionModel> = questions
    var showContactInfo        : Boolean        = showContactInfo
    var isContactLocked        : Boolean        = isContactLocked

    inner class ContactViewHolder(val binding : QuestionRowBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount()= questions.size


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns a ContactViewHolder for every view
        // type.
        val holder = holder as ContactViewHolder
        holder.binding.question = questions[position]

        // Underline contactable rows in editable mode
        when {
            // Both branches set the same flag and differ only in type code. Assigning paintFlags
            // replaces every existing paint flag on titleText with the underline flag alone.
            questions[position].questionTypeId == AppConstants.kindCode10 && !isReadOnly ->
                holder.binding.titleText.paintFlags = android.graphics.Paint.UNDERLINE_TEXT_FLAG
            questions[position].questionTypeId == AppConstants.kindCode11 && !isReadOnly ->
                holder.binding.titleText.paintFlags = android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }

        // Tap listener
        holder.binding.titleText.setOnClickListener(RecyclerClickListener(this, position, 3))

        // Display text — append name/email for contact rows when showContactInfo is on
        if (!isContactLocked && showContactInfo && questions[position].contactMasterId != 0) {
            when {
                // Example: a kindCode4 row whose detail is Office shows Office, then a comma, then
                // the login user name, with no space after the comma.
                questions[position].questionTypeId == AppConstants.kindCode4 ->
                    holder.binding.titleText.text =
                        questions[position].detail + "," + AppUtils.getLoginUserName()
                // kindCode10 rows get the user email instead. kindCode11 rows are underlined above
                // but reach the else branch here, so they show only their detail.
                questions[position].questionTypeId == AppConstants.kindCode10 ->
                    holder.binding.titleText.text =
                        questions[position].detail + "," + AppUtils.getUserEmail()
                else ->
                    holder.binding.titleText.text = questions[position].detail
            }
        } else {
            holder.binding.titleText.text = questions[position].detail
        }
    }


    /**
     * Every view type gets the same layout, and the cast in onBindViewHolder relies on that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(fragment),
            R.layout.row_pelrelin_contactinfo,
            parent,
            false,
            null
        )
        // This cast holds only while row_pelrelin_contactinfo is the layout behind
        // QuestionRowBinding2.
        return ContactViewHolder(binding as QuestionRowBinding2)
    }

}
