/*
 * Lists users in a RecyclerView with one data-bound row per user. Each bind sets the row's user
 * and attaches a new ItemClickListener that gets the position, the user, the holder and this
 * adapter, so the click handling can reach the users list and the optional listener. The users
 * list is shared by reference, and selection listeners read its checked flags back from it.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractUserBinding
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityUserSelection
import com.talvatec.R
import com.talvatec.data.UserModel
import feedbackdetail.adapter.ItemClickListener

class UserSelectionAdapter(var context: ActivityUserSelection, var users: ArrayList<UserModel>) : RecyclerView.Adapter<UserSelectionAdapter.UserViewHolder>() {
    /**
     * Stays null until a caller assigns it.
     */
    var listener: OnUserCheckedListener? = null

    interface OnUserCheckedListener {
        fun onUserChecked(item: UserModel?, position: Int)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        holder.binding.user = user
        val clickListenerHolder= ItemClickListener(position,1,user,holder,this)
        holder.binding.rootLayout.setOnClickListener(clickListenerHolder)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // row_multi_selection_user must produce AbstractUserBinding, or this cast throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.row_multi_selection_user, parent, false
        ) as AbstractUserBinding
        return UserViewHolder(binding)
    }

    class UserViewHolder(val binding: AbstractUserBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
