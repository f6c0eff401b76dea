/*
 * Turns a view click into one of several behaviours picked by the integer action, casting target
 * and payload to the types that action expects. Action 0 handles a contact row: offline it hands
 * the row to ContactListAdapter.selectContact, online it shows the shared progress dialog and
 * observes a repository lookup. Action 1 toggles a feedback statistic, actions 2 and 4 open
 * CameraActivity for a question id, action 3 forwards to ActivityListAdapter and any other value
 * goes to TemplateAdapter's listener. A mismatched target or payload fails with ClassCastException
 * at click time.
 */
package app.contact

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import com.app.magnitudegoldkotlin.ui.template.TemplateAdapter
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.ContactModel
import com.talvatec.data.ModelActionTemplate
import com.talvatec.data.ModelReqRemoveFromStatistics

// One listener shared by several screens; action selects the behaviour.
class ClickHandler(
    val position: Int,
    private val action: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {

    /**
     * Lets adapters pass arguments in their own order; the adapter becomes target, so action must
     * be one whose branch casts target to that adapter's type.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, payload: Any, action: Int) :
            this(position, action, adapter, payload)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = target as ContactListAdapter
                val model = payload as ContactModel
                val pos = position
                // Recent-tab rows are keyed by contactMasterId and others by id, and that key goes
                // both to the lookup and to the observer.
                val assemblyId =
                    if (adapter.fragment.isRecentTabSelected()) model.contactMasterId else model.id

                // Offline, the server lookup is skipped and the adapter handles the selection
                // locally.
                if (!AppUtils.isNetworkAvailable(adapter.activity)) {
                    adapter.selectContact(pos)
                    return
                }

                val host = adapter.fragment
                if (!AppUtils.isNetworkAvailable(host.mContext)) {
                    AppUtils.showAlertDialog(
                        AppConstants.alertDialogType,
                        host.mContext as Activity,
                        null,
                        host.getString(R.string.app_name),
                        host.getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }

                (ProgressDialogManager.instance ?: ProgressDialogManager().also {
                    // The shared progress manager is created on first use and stored, so later
                    // calls reuse it.
                    ProgressDialogManager.instance = it
                }).showProgress(host.mContext as Activity)

                // The stored id defaults to 0 when the preference is absent; the cast assumes the
                // stored value is an Int.
                val credentialId = AppUtils.getPreference(
                    host.mContext,
                    AppConstants.activityIdKey,
                    0
                ) as Int

                // The query passed to the repository is derived from that id by H.
                val query =
                    com.microsoft.identity.common.java.util.h_2.H(credentialId)

                // Without a view model the branch ends here, after the progress dialog has already
                // been shown.
                val contactViewModel = host.viewModel ?: return

                // The result is observed with the view lifecycle owner, so delivery to
                // ContactSaveObserver stops once the fragment's view is destroyed.
                contactViewModel.repository.getContactInformationProper(
                    query,
                    assemblyId,
                    model.isGroup
                ).observe(host.viewLifecycleOwner, ContactSaveObserver(host, model, assemblyId, pos))
            }

            1 -> {
                val sheet = target as BottomSheetDialog
                val fragment = payload as FeedbackFragment
                val item = position
                // The sheet closes before any check, so an offline tap leaves only the alert on
                // screen.
                sheet.dismiss()

                if (!AppUtils.isNetworkAvailable(fragment.activity)) {
                    AppUtils.showAlertDialog(
                        AppConstants.alertDialogType,
                        fragment.requireActivity(),
                        null,
                        fragment.getString(R.string.app_name),
                        fragment.getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }

                // Throws NullPointerException if no feedback item is selected.
                val selected = fragment.selectedFeedback!!
                if (!AppUtils.isNetworkAvailable(fragment.activity)) {
                    AppUtils.showAlertDialog(
                        AppConstants.alertDialogType,
                        fragment.requireActivity(),
                        null,
                        fragment.getString(R.string.app_name),
                        fragment.getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                    return
                }
                (ProgressDialogManager.instance ?: ProgressDialogManager().also {
                    ProgressDialogManager.instance = it
                }).showProgress(fragment.activity as Activity)
                // The request flips isDisable, so each tap toggles the item, and maps isOut to the
                // outgoing or incoming direction constant; position goes to the observer as the
                // item index.
                val body = ModelReqRemoveFromStatistics().apply {
                    reportId = selected.reportId
                    appUserId = selected.appUserId
                    isOut = if (selected.isOut) AppConstants.OutDirection else AppConstants.InDirection
                    isDisable = selected.isDisable.not()
                }

                fragment.mViewModel.repository.removeStatistics(body)
                    .observe(fragment, RemoveStatisticsObserver(item, fragment, selected))
            }

            2 -> {
                val activity = target as TransparentAddGroupActivity
                val dialog = payload as Dialog
                val questionId = position
                // The flag is raised before the dialog closes and the camera screen is launched;
                // position carries the question id, sent under questionIdKey.
                activity.mAwaitingPicker = true
                dialog.dismiss()

                Intent(
                    activity.mActivity,
                    CameraActivity::class.java
                ).apply {
                    putExtra(AppConstants.questionIdKey, questionId)
                }.also {
                    activity.mGalleryPermissionLauncher.launch(it)
                }
            }

            3 -> {
                val holder = target as ActivityListAdapter

                // Only position is used here; payload is ignored.
                holder.activity.onItemClick(position)
            }

            4 -> {
                val activity = target as TellUsQuestionActivity
                val dialog = payload as Dialog
                val questionId = position
                // Same flow as action 2, using isPickerOpen, getHostActivity and mediaLauncher.
                activity.isPickerOpen = true
                dialog.dismiss()

                Intent(
                    activity.getHostActivity(),
                    CameraActivity::class.java
                ).apply {
                    putExtra(AppConstants.questionIdKey, questionId)
                }.also {
                    activity.mediaLauncher.launch(it)
                }
            }

            else -> {
                // Any action outside 0 to 4 lands here; payload must be a ModelActionTemplate and
                // is passed unchanged to the adapter's listener.
                val adapter = target as TemplateAdapter
                val model = payload as ModelActionTemplate

                adapter.listener.onTemplateSelected(model)
            }
        }
    }
}
