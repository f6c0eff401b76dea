/*
 * Routes a view click to one of several screen-specific actions, chosen by the integer kind given
 * at construction, and casts the untyped target to the class that kind expects. Each branch acts
 * only on its own target: closing an attachment sheet, confirming a feedback status change,
 * finishing an activity, opening group creation, cancelling a contact download, confirming draft
 * deletion, forwarding a checkbox click, driving camera capture or hiding a search view. Any kind
 * outside 0 to 9 falls through to a ClickHandlerView. The caller must pair each kind with the
 * matching target type, because a mismatch throws ClassCastException only when the click happens.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.analytics.AnalyticsDetailActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.android.material.search.SearchView
import com.talvatec.R
import com.otaliastudios.cameraview.controls.Mode
import components.ClickHandlerView
import app.contact.ContactListFragment
import app.ui.contacts.DownloadContactDialog
import app.draft.DraftDeleteListener
import app.draft.DraftFragment
import feedbackdetail.adapter.StatusDialogListener
import app.constants.AppConstants
import app.constants.AppUtils
import java.io.File

/**
 * kind and target are fixed for the listener's lifetime, so each view and purpose needs its own
 * instance. The target is held by a plain reference, which keeps that activity, fragment or view
 * reachable for as long as the listener stays attached.
 */
class DispatchClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is read only by kinds 1 and 7, which take a row index from its tag, and by
     * the fallback branch, which passes it on.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The bare cast smart-casts target for the rest of the branch. Every branch opens
                // this way, and a wrong type throws here before any side effect.
                target as ActionChatListActivity
                // The "plus" entry is removed from attachmentPaths before the sheet is toggled.
                target.attachmentPaths.remove("plus")
                AppUtils.toggleBottomSheet(
                    target.binding.rowActionlistAttachment.rowActionlistAttachmentlnr,
                    target.binding.cordinatelayoutAttachmentSheet
                )
                // The coordinator layout is set to GONE after the toggle, so the sheet ends up
                // hidden whatever state the toggle left it in.
                target.binding.cordinatelayoutAttachmentSheet.visibility = View.GONE
            }
            1 -> {
                target as FeedbackStatusAdapter
                // view.tag must hold the row's Int position in feedbackList. That row's statusName
                // is appended to the confirmation text, so tag 2 produces a question ending with
                // the third row's statusName followed by " ?". The listener gets both the adapter
                // and the clicked view.
                AppUtils.showAlertDialog(
                    AppConstants.digitEight,
                    target.activity,
                    FeedbackStatusAdapter.StatusDialogListener(target, view),
                    target.activity.resources.getString(R.string.str_confirmation),
                    "${target.activity.resources.getString(R.string.status_change_confirmation)} ${
                        target.feedbackList.get(
                            view.tag as Int
                        ).statusName
                    } ?",
                    false
                )


            }
            2 -> {
                target as AnalyticsDetailActivity
                target.finish()
            }
            3 -> {
                target as ContactListFragment
                target.binding.actionsMenu.collapse()
                // The floating actions menu is collapsed in either case. Group creation opens only
                // when a network is available; otherwise an alert is shown.
                if (AppUtils.isNetworkAvailable(target.mContext)) {
                    val intent = Intent(target.mContext, AddGroupActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_CONTACT_IDS, target.selectedContactIds)
                    intent.putExtra(AppConstants.EXTRA_FROM_CONTACTS, true)
                    intent.putExtra(AppConstants.EXTRA_GROUP_NAME, target.groupName)
                    intent.putExtra(AppConstants.EXTRA_IS_NEW_GROUP, true)
                    // The extras pass the selected contact ids and the group name, and they flag
                    // the group as new and as coming from contacts. The result comes back through
                    // the fragment's launcher.
                    target.addGroupLauncher.launch(intent)
                } else {
                    AppUtils.showAlertDialog(
                        AppConstants.digitThree, target.mContext as Activity,
                        null, target.resources.getString(R.string.app_name),
                        target.resources.getString(R.string.msg_valid_crate_group), false
                    )
                }
            }
            4 -> {
                target as DownloadContactDialog

                // Any running contact job is cancelled before the dialog closes. When there is no
                // job, the safe call skips the cancel.
                target.contactJob?.cancel(null)
                target.dismiss()
            }
            5 -> {
                target as DraftFragment
                // The checks run in a fixed order: no network first, then no drafts selected, then
                // the delete confirmation. Each dialog needs captureActivity and is skipped
                // without notice when it is null.
                if (!AppUtils.isNetworkAvailable(target.captureActivity)) {
                    target.captureActivity?.let {
                        AppUtils.showAlertDialog(
                            AppConstants.digitThree, it, null, it.resources.getString(R.string.app_name),
                            it.resources.getString(R.string.msg_internet_unavailable_msg), false
                        )
                    }
                } else if (target.selectedCount == 0) {
                    target.captureActivity?.let {
                        AppUtils.showAlertDialog(
                            AppConstants.digitThree, it, null,
                            it.resources.getString(R.string.app_name),
                            it.resources.getString(R.string.select_atleast_one_draft),
                            false
                        )
                    }
                } else {
                    target.captureActivity?.let {
                        // The message is formatted with selectedCount, so selecting 3 drafts fills
                        // the string's placeholder with 3. DraftDeleteListener receives the
                        // dialog's answer.
                        AppUtils.showAlertDialog(
                            AppConstants.digitTwo, it,
                            DraftDeleteListener(target),
                            "", String.format(
                                target.resources.getString(R.string.delete_selected_draft),
                                target.selectedCount
                            ), false
                        )
                    }
                }
            }
            6 -> {
                target as AppCompatCheckBox
                // The click is forwarded to the checkbox, which toggles it the same way a direct
                // tap would.
                target.performClick()
            }
            7 -> {

                // Same flow as kind 1, but the tag indexes mListFeedBack and the dialog uses
                // DIALOG_CONFIRM_STATUS.
                target as feedbackdetail.adapter.FeedbackStatusAdapter


                AppUtils.showAlertDialog(
                    AppConstants.digitEight,
                    target.activity,
                    StatusDialogListener(target, view),
                    target.activity.resources.getString(R.string.str_confirmation),
                    "${target.activity.resources.getString(R.string.status_change_confirmation)} ${
                        target.mListFeedBack.get(
                            view.tag as Int
                        ).statusName
                    } ?",
            false
                )


            }
            8 -> {
                target as CameraActivity
                // In video mode the button toggles: stop when recording, start otherwise. A new
                // video, and the recording state with it, starts only when no picture or video
                // capture is already running.
                if (target.isCapturing) {
                    if (target.isRecording) {
                        target.isRecording = false
                        target.binding.captureButton.setImageResource(R.drawable.stop)
                        target.binding.recordingIndicator.visibility = View.INVISIBLE
                        target.binding.cameraView.stopVideo()
                    } else {
                        if (target.binding.cameraView.getMode() != Mode.VIDEO) {
                            // Outside video mode, a toast explains that recording is not possible
                            // and no state flags change.
                            Toast.makeText(target, target.getString(R.string.cant_record_video), Toast.LENGTH_SHORT).show()
                        } else if (!target.isTakingPicture && !target.isTakingVideo) {
                            target.isRecording = true
                            target.binding.recordingIndicator.visibility = View.VISIBLE
                            // isTakingVideo is set before the snapshot begins, so the guard above
                            // stops a second tap from starting another capture.
                            target.isTakingVideo = true
                            // The file is created in the app-specific external files directory and
                            // named from the current time in milliseconds, in the form
                            // video_<millis>.mp4.
                            target.binding.cameraView.takeVideoSnapshot(
                                File(
                                    target.getExternalFilesDir(null).toString(),
                                    "video_" + System.currentTimeMillis() + ".mp4"
                                )
                            )
                        }
                    }
                } else if (!target.isTakingPicture) {
                    // When no capture is running, a tap takes a picture snapshot. isTakingPicture
                    // is set first, so repeated taps start only one snapshot.
                    target.isTakingPicture = true
                    System.currentTimeMillis()
                    target.binding.cameraView.getPictureSize()
                    target.binding.cameraView.takePictureSnapshot()
                }
            }
            9->{

                (target as SearchView).hide()
            }
            else -> {
                // Every kind without its own branch, including negative numbers and numbers above
                // 9, is handed to the target's own onViewClicked.
                target as ClickHandlerView
                target.onViewClicked(view)
            }
        }
    }
}
