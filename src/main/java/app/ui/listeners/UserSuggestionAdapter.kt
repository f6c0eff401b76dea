/*
 * Feeds an AutoCompleteTextView dropdown of users for "@" mentions, drawing each row from
 * popup_layout. items is the live list the ArrayAdapter shows, which AlertUserFilter clears and
 * refills. allUsers is a separate list of copy() results taken once at construction, so filtering
 * searches that original set every time.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.databinding.ActionChatListBinding
import com.talvatec.R
import com.talvatec.data.ModelAlertAppUser

class UserSuggestionAdapter(context: Context?, val items: ArrayList<ModelAlertAppUser>, autoComplete: ActionChatListBinding) :
    ArrayAdapter<ModelAlertAppUser>(context!!, android.R.layout.simple_dropdown_item_1line, items) {
    private val filter: AlertUserFilter
    val filteredUsers: ArrayList<ModelAlertAppUser>
    val allUsers: ArrayList<ModelAlertAppUser>

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.popup_layout, null)
        }
        val dataObject: ModelAlertAppUser = items[position]
        // convertView is reused when given. The inflated layout must contain txtViewPopup, or this
        // line throws.
        val data: TextView = view!!.findViewById<TextView>(R.id.txtViewPopup)!!
        data.text = dataObject.name
        return view
    }

    override fun getFilter() = filter

    // create a filter for AutoCompleteTextView
    init {
        // allUsers is filled before the filter is created, since the filter reads it on every
        // query.
        allUsers = ArrayList(items.size)
        for (user in items) this.allUsers.add(user.copy())
        filteredUsers = ArrayList()
        filter = AlertUserFilter(this, autoComplete)
    }
}
