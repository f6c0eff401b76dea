/*
 * Shows one row per activity with its default contact name and attaches click handlers to the
 * contact area and the clear button. onBindViewHolder fills each row from activityList. When a
 * contact is set, the row stores its id as a tag and shows the clear button.
 * DefaultContactClearListener resets the bound row's model fields and calls notifyItemChanged.
 * activityList is therefore shared state that both the adapter and the listener change in place.
 */
package app.contact2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.data.OfflineStore
import app.databinding.ImageTextBinding2
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.ViewClickHandler2
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivitiesActivity
import com.talvatec.R
import com.talvatec.data.ActivityModel

/**
 * activityList is read by position on every bind and edited in place by
 * DefaultContactClearListener, so its contents are what the rows show after any notify.
 */
class ActivityListAdapter(var mActivity: DefaultContactSelectActivitiesActivity, @JvmField var activityList: ArrayList<ActivityModel>):
        RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        return activityList.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityViewHolder) {

            val model = activityList[position]
            holder.binding.activityNameText.text = model.activityName
            // Only a positive id counts as a default contact. An id of 0 or below shows an empty
            // name, tags the name with 0 and the layout with an empty string, and hides the clear
            // button. INVISIBLE keeps the button's space in the row.
            if (model.defaultContactId > 0)
            {
                holder.binding.defaultContactNameText.text = model.defaultContactName
                holder.binding.defaultContactNameText.setTag(model.defaultContactId)
                holder.binding.contactLayout.tag= model.defaultContactId
                holder.binding.clearButton.visibility = View.VISIBLE
            }else
            {
                holder.binding.defaultContactNameText.text = ""
                holder.binding.defaultContactNameText.setTag(0)
                holder.binding.contactLayout.tag= ""
                holder.binding.clearButton.visibility = View.INVISIBLE
            }

            // New listener objects are created on every bind, so each one captures the current
            // holder and model and replaces the listeners from earlier binds.
            val clickDispatcher = ClickDispatcher3(holder, model, this, 4)
            holder.binding.contactLayout.setOnClickListener(clickDispatcher)
            val allProductClickHandler = ViewClickHandler2(2, this, holder)
            holder.binding.clearButton.setOnClickListener(allProductClickHandler)
        }
    }


    class DefaultContactClearListener( private val holder: RecyclerView.ViewHolder,private val adapter: ActivityListAdapter): OptionViewBinder {

        override fun bindOptions(anchorView: View, nameText: AppCompatTextView?, codeText: AppCompatTextView?) {
            // Acts only when a name view is passed without a code view, and then only if the
            // stored user info for the current user id has isDefaultContact set.
            if (nameText!= null && codeText == null)
            {
                val user  = OfflineStore.getUserInfo(AppUtils.getUserId())
                if (user.isDefaultContact)
                {
                    (holder as ActivityViewHolder).binding.clearButton.visibility = View.INVISIBLE
                    // layoutPosition is read when the callback runs, so the edit targets the model
                    // the holder shows at that moment. Setting defaultContactId to 0 makes the
                    // next bind take the no-contact branch.
                    adapter.activityList[holder.layoutPosition].isGroup = false
                    adapter.activityList[holder.layoutPosition].defaultContactId = 0
                    adapter.activityList[holder.layoutPosition].contactDetail = ""
                    adapter.activityList[holder.layoutPosition].defaultContactName = ""

                    // Rebinding the row re-applies the empty name, the 0 and empty-string tags and
                    // the hidden clear button.
                    adapter.notifyItemChanged(holder.layoutPosition)
                }

            }

        }

    }

    class ActivityViewHolder( var binding: ImageTextBinding2): RecyclerView.ViewHolder(binding.root)

    /**
     * Every row uses the same layout; viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mActivity)
        val binding =  DataBindingUtil.inflate<ImageTextBinding2>(layoutInflater, R.layout.row_default_contact_activity,
                parent, false)
        return ActivityViewHolder(binding)
    }
}
