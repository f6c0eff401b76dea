/*
 * Lists question groups, each row binding a GroupQuestionModel and nesting its own
 * ChatQuestionAdapter for that group's questions. showHeader is passed on to every nested adapter,
 * and it also decides whether the row titles get the blur shadow.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.databinding.GroupQuestionBinding3
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.R
import com.talvatec.data.GroupQuestionModel

class GroupQuestionAdapter(
        private val activity: ActionChatListActivity, private val mList: ArrayList<GroupQuestionModel>,
        private val showHeader: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var rowBinding: GroupQuestionBinding3

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        rowBinding = GroupQuestionBinding3.inflate(layoutInflater, parent, false)
        return GroupQuestionViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupQuestionViewHolder) {
            holder.binding.groupQuestion = mList[position]
            // Both branches are needed because a recycled row keeps the shadow state of the group
            // it showed before.
            if (showHeader) AppUtils.applyBlurShadow(holder.binding.titleText)
            else AppUtils.clearTextShadow(holder.binding.titleText)

            if (!mList[position].lstQuestions.isNullOrEmpty()) {
                val adapter = ChatQuestionAdapter(activity, mList[position].lstQuestions, showHeader)
                holder.binding.questionList.adapter = adapter
                holder.binding.questionList.isNestedScrollingEnabled = false
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the outer one. A fresh inner adapter is built on each bind.
                ViewCompat.setNestedScrollingEnabled(holder.binding.questionList, false)
            } else {
                // Clearing the adapter stops a recycled row from showing the previous group's
                // questions.
                holder.binding.questionList.adapter = null
            }
        }
    }

    inner class GroupQuestionViewHolder(val binding: GroupQuestionBinding3) : RecyclerView.ViewHolder(binding.root)
}
