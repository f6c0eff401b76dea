/*
 * Routes a click to one of several screens: the integer code fixed at construction picks a branch
 * in onClick, and that branch casts mTarget to the type it expects and acts on that target's
 * bindings, adapters or lists. The caller must pair each code with a matching target, because a
 * target of the wrong type makes the cast throw ClassCastException only when the click happens.
 * Codes 0 to 7 have their own branches, and any other code finishes mTarget as an Activity with a
 * cancelled result.
 */
package app.draft

import android.app.Activity
import android.text.InputType
import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import app.feedback.FeedbackStatusAdapter
import app.databinding.CameraBinding
import app.databinding.FeedbackDetailBinding
import com.app.magnitudegoldkotlin.ui.establishstatus.EstablishmentStatusFilterActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityActivitiesSelection
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.StatusListModel
import com.otaliastudios.cameraview.controls.Mode
import feedbackdetail.adapter.FeedbackDetailFragment
import feedbackdetail.adapter.OutFormAdapter

/**
 * mCode selects the branch on every click and never changes; mTarget is untyped, so its real type
 * is checked only by the cast in the chosen branch.
 */
class ClickDispatcher(val mCode: Int, val mTarget: Any) : View.OnClickListener {

    /**
     * When clicked it executes provided instructions
     *
     * Instructions stores a code which specifies certain action to be performed.
     *
     * @param view View
     */
    override fun onClick(view: View) {
        when (mCode) {
            0 -> {//Select all drafts
                val fragment = mTarget as DraftFragment
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state that is applied to every draft.
                val selectAll = fragment.binding.cbSelectAll.isChecked
                fragment.selectAllDrafts(selectAll)
            }
            1 -> {//Select all statuses
                val activity = mTarget as EstablishmentStatusFilterActivity
                val adapter = activity.expandableListAdapter
                // While the filter activity has no adapter yet, the click does nothing.
                if (null != adapter) {
                    val isSelected = activity.binding.selectAllCheck.isChecked
                    // Only the groups in filteredGroups are set, each one to the same checked
                    // value.
                    val it: Iterator<Map.Entry<String, List<StatusListModel>>> = adapter.filteredGroups.entries.iterator()
                    while (it.hasNext()) {
                        val entry = it.next()
                        for (group in entry.value) {
                            group.isChecked = isSelected
                        }
                    }
                    // The group objects are changed in place, so the list redraws only after this
                    // notify.
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {//Status confirmation dialog
                val holder = mTarget as FeedbackStatusAdapter
                // view.tag must be an Int index into holder.statuses; with tag 2, the message ends
                // with the name of statuses[2] followed by " ?".
                AppUtils.showAlert(AppConstants.digitEight,
                    holder.fragment.requireActivity(),
                    FeedbackStatusAdapter.StatusClickListener(holder, view),
                    holder.fragment.requireActivity().resources.getString(R.string.str_confirmation),
                    holder.fragment.requireActivity().resources.getString(R.string.status_change_confirmation) + " " + holder.statuses[view.tag as Int].statusName + " ?",
                    false)
            }
            3 -> {//Close search bar
                val fragment = mTarget as FeedbackFragment
                val searchMenuItem = fragment.searchView
                val query = searchMenuItem.query
                // A click on an empty search field collapses it to its icon; otherwise the first
                // click only clears the text and reloads, and a second click collapses it.
                if (query.isEmpty()) {
                    searchMenuItem.isIconified = true
                } else {
                    // Passing false does not submit, so the cleared text is pushed to
                    // modelAdvanceFilter by hand before refreshData.
                    searchMenuItem.setQuery("", false)
                    fragment.searchText = ""
                    fragment.modelAdvanceFilter.searchText = fragment.searchText
                    fragment.refreshData()
                    searchMenuItem.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            4 -> {//Forward the click to the detail text
                val viewHolder = mTarget as OutFormAdapter.OutFormViewHolder
                // performClick runs whatever listener statusIcon has, so this row click behaves
                // like a tap on the icon.
                viewHolder.outDataBinding.statusIcon.performClick()
            }
            5 -> {//Show/hide form container
                val activity = mTarget as FeedbackDetailFragment
                val binding: FeedbackDetailBinding =
                    (activity.binding as FeedbackDetailBinding)
                // The arrow is the reverse of the container state: the up arrow goes with a hidden
                // form and the down arrow with a visible one.
                if (binding.formContainer.visibility == View.VISIBLE) {
                    binding.contactInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.sel_btn_upwhite, 0)
                    binding.formContainer.visibility = View.GONE
                } else {
                    binding.contactInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.sel_btn_downwhite, 0)
                    binding.formContainer.visibility = View.VISIBLE
                }
            }
            6 -> {//Select all activities
                val activity = mTarget as ActivityActivitiesSelection
                val activityArrayList: ArrayList<ActivityModel> = activity.mListActivities
                for (model in activityArrayList) {
                    // Every activity gets the same value, the state the checkbox has after this
                    // click.
                    model.isChecked = activity.mBinding.checkBox.isChecked
                }
                activity.mActivityAdapter.notifyDataSetChanged()
            }
            7 -> {//Toggle between picture and video mode
                val activity = mTarget as CameraActivity
                // isCapturing true means video mode is active, so this branch switches to picture
                // mode; the flag, camera mode, label and button icon must change together to stay
                // in step.
                if (activity.isCapturing) {
                    activity.isCapturing = false
                    (activity.binding as CameraBinding).cameraView.setMode(Mode.PICTURE)
                    (activity.binding as CameraBinding).modeText.text = activity.getString(R.string.image_mode)
                    (activity.binding as CameraBinding).captureButton.setImageResource(R.drawable.ic_photo)
                } else {
                    (activity.binding as CameraBinding).cameraView.setMode(Mode.VIDEO)
                    activity.isCapturing = true
                    (activity.binding as CameraBinding).modeText.text = activity.getString(R.string.video_mode)
                    (activity.binding as CameraBinding).captureButton.setImageResource(R.drawable.record)
                }
            }
            else -> {//Click handler on cancel
                // Any code other than 0 to 7 lands here, so mTarget must then be an Activity.
                val activity = mTarget as Activity
                // Set a result before the activity is finished.
                activity.setResult(Activity.RESULT_CANCELED)
                // finish runs after setResult, so the caller receives RESULT_CANCELED.
                activity.finish()
            }
        }
    }
}
