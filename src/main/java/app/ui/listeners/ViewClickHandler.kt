/*
 * Runs one click action, chosen by actionId, against target, which each branch casts to the type
 * it expects: row holders, activities, a fragment, a bottom sheet, a search view or text input
 * layouts. The pair given at construction decides everything, and a target of the wrong type
 * throws ClassCastException only when the view is clicked. Ids 0 to 15 have their own branches,
 * and any other id is treated as a YubiKeyPromptActivity that opens NFC settings. Branches that
 * need the network check AppUtils.isNetworkAvailable first and otherwise show the
 * internet-unavailable alert.
 */
package app.ui.listeners

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.MutableLiveData
import app.addcontact.result.ResponseObserver
import app.capture.host.CaptureHostFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.CameraBinding
import app.databinding.SearchFabBinding
import app.databinding.ToolbarFormBinding
import app.draft.DraftFragment
import app.feedback.FeedbackListAdapter
import app.feedback.FeedbackAdapter
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.app.magnitudegoldkotlin.ui.login.ContactUsActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.app.magnitudegoldkotlin.ui.tellus.StartTellUsActivity
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout
import com.talvatec.R
import com.talvatec.data.ContactUsRequestModel
import com.otaliastudios.cameraview.controls.Facing
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity

/**
 * actionId and target are fixed at construction; target is typed Any so one listener class can
 * serve every screen handled below.
 */
class ViewClickHandler(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {

            // Collapses the section's nested question list when it is shown and expands it when
            // hidden; the arrow shows the up image while collapsed and the down image while
            // expanded.
            0 -> {
                val holder = target as FeedbackDetailSectionAdapter.SectionViewHolder
                if (holder.binding.itemList.visibility == View.VISIBLE) {
                    holder.binding.arrowIcon.setImageResource(R.drawable.sel_btn_upwhite)
                    holder.binding.itemList.visibility = View.GONE
                } else {
                    holder.binding.arrowIcon.setImageResource(R.drawable.sel_btn_downwhite)
                    holder.binding.itemList.visibility = View.VISIBLE
                }
            }

            1 -> {
                val holder = target as OutFormAdapter.OutFormViewHolder
                // Forwards the click to the row's status image so both run the same handling.
                holder.binding.statusImage.performClick()
            }

            2 -> {
                val screen = target as CaptureMainActivity
                // The reload flag is stored before the branch below, so it is set whether the
                // screen refreshes in place or finishes.
                AppUtils.putPreference(screen, AppConstants.reloadActivityKey, true)
                // Only on the PelreLin screen, with a CaptureHostFragment that is not editing,
                // does the click refresh in place and return; an editing host or any other case
                // finishes the screen with a transition.
                if (AppConstants.isPelreLinScreen) {
                    val host = screen.currentFragment
                    if (host is CaptureHostFragment) {
                        if (!host.isEdit) {
                            (screen.currentFragment as CaptureHostFragment).refreshPelreLin()
                            return
                        }
                    }
                }
                AppUtils.finishWithTransition(screen)
            }

            3 -> {
                val screen = target as AssignToContactSelectActivity
                val search = screen.searchView
                val existing = search.query
                // An empty query just collapses the search view to its icon; otherwise the query
                // is cleared without submitting and the contact list is reloaded.
                if (existing.isEmpty()) {
                    search.isIconified = true
                } else {
                    search.setQuery("", false)
                    // Query text, page number and end flag are reset before loadContacts runs, so
                    // the screen's paging state is back at page 1 with no query when it does.
                    screen.searchQuery = ""
                    screen.pageNumber = 1
                    screen.reachedEnd = false
                    screen.loadContacts(true, true)
                    search.clearFocus()
                }
            }

            4 -> {
                val fragment = target as DraftFragment
                // Returns early when the adapter or its filtered list is null; with an empty list
                // the click does nothing.
                val draftList = fragment.draftAdapter?.filteredDrafts ?: return
                if (draftList.isNotEmpty()) {
                    if (!AppUtils.isNetworkAvailable(fragment.captureActivity)) {
                        fragment.captureActivity?.let { scope ->
                            val title =
                                scope.resources.getString(R.string.app_name)
                            val msg = scope.resources.getString(R.string.msg_internet_unavailable_msg)
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                scope,
                                null,
                                title,
                                msg,
                                false
                            )
                        }
                    } else {
                        // The flag is flipped first, so it already holds the new state when
                        // toggleSearchMode runs.
                        fragment.isSearchActive = !fragment.isSearchActive
                        fragment.toggleSearchMode()
                    }
                }
            }

            5 -> {
                val holder = target as FeedbackAdapter.ItemViewHolder
                // Expands the row: textThree is hidden and textFive may show up to 50 lines.
                holder.binding.textThree.visibility = View.GONE
                holder.binding.textFive.setMaxLines(50)
            }

            6 -> {
                val holder = target as FeedbackListAdapter.FeedbackViewHolder
                // Same expansion for feedback list rows: titleText is hidden and textTwo may show
                // up to 50 lines.
                holder.binding.titleText.visibility = View.GONE
                holder.binding.textTwo.setMaxLines(50)
            }

            7 -> {
                val sheet = target as BottomSheetDialog
                sheet.dismiss()
            }

            // Checks the fields in this order: name, phone, phone format, email, email format,
            // query. The else-if chain alerts only on the first failure, so a form with neither
            // name nor phone reports just the name.
            8 -> { // CONTACT US SUBMISSION
                val screen = target as ContactUsActivity
                val binding = screen.binding as ToolbarFormBinding
                var isValid = true

                if (binding.secondEdit.text.toString().trim().isEmpty()) {
                    val title = screen.resources.getString(R.string.app_name)
                    val msg = screen.resources
                        .getString(R.string.msg_Please_enter) + " " +
                            screen.resources
                                .getString(R.string.contactus_pleaseEnterName)
                    AppUtils.showAlert(AppConstants.digitThree, screen.mActivity, null, title, msg, false)
                    isValid = false
                } else if (binding.thirdEdit.text.toString().trim().isEmpty()) {
                    val title = screen.resources.getString(R.string.app_name)
                    val msg = screen.resources
                        .getString(R.string.msg_Please_enter) + " " +
                            screen.resources
                                .getString(R.string.contactus_pleaseEnterPhone)
                    AppUtils.showAlert(AppConstants.digitThree, screen.mActivity, null, title, msg, false)
                    isValid = false
                } else if (!AppUtils.isValidPhone(binding.thirdEdit.text.toString().trim())) {
                    // The message is the phone prompt with the literal word " valid " inserted,
                    // not a separate resource.
                    val title = screen.resources.getString(R.string.app_name)
                    val msg = screen.resources
                        .getString(R.string.msg_Please_enter) +
                            " valid " +
                            screen.resources
                                .getString(R.string.contactus_pleaseEnterPhone)
                    AppUtils.showAlert(AppConstants.digitThree, screen.mActivity, null, title, msg, false)
                    isValid = false
                } else if (binding.firstEdit.text.toString().trim().isEmpty()) {
                    val title = screen.resources.getString(R.string.app_name)
                    val msg = screen.resources
                        .getString(R.string.msg_Please_enter) + " " +
                            screen.resources
                                .getString(R.string.contactus_pleaseEnterEmail)
                    AppUtils.showAlert(AppConstants.digitThree, screen.mActivity, null, title, msg, false)
                    isValid = false
                } else if (!AppUtils.isValidEmail(binding.firstEdit.text.toString().trim())) {
                    val title = screen.resources.getString(R.string.app_name)
                    val msg = screen.resources
                        .getString(R.string.msg_Please_enter) + " " +
                            screen.resources
                                .getString(R.string.contactus_pleaseEnterValidEmail)
                    AppUtils.showAlert(AppConstants.digitThree, screen.mActivity, null, title, msg, false)
                    isValid = false
                } else if (binding.fourthEdit.text.toString().trim().isEmpty()) {
                    val title = screen.resources.getString(R.string.app_name)
                    val msg = screen.resources
                        .getString(R.string.msg_Please_enter) + " " +
                            screen.resources
                                .getString(R.string.contactus_pleaseEnterQuery)
                    AppUtils.showAlert(AppConstants.digitThree, screen.mActivity, null, title, msg, false)
                    isValid = false
                }

                // A valid form still needs the network; offline, the internet-unavailable alert is
                // shown and nothing is sent.
                if (isValid) {
                    val activity = screen.mActivity
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Creates the shared ProgressDialogManager on first use, as
                        // getFileNameCoroutine does, then shows progress on the activity.
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(screen.mActivity)
                        val request = ContactUsRequestModel()
                        // Fields are sent as typed, untrimmed, while the checks above ran on
                        // trimmed text. secondEdit is the name, thirdEdit the mobile, firstEdit
                        // the email and fourthEdit the comment.
                        request.customerName = binding.secondEdit.text.toString()
                        request.mobile = binding.thirdEdit.text.toString()
                        request.email = binding.firstEdit.text.toString()
                        request.comment = binding.fourthEdit.text.toString()

                        // Without a viewModel no request is made; if the provider or its api is
                        // null, call is null and nothing is enqueued.
                        if (screen.viewModel != null) {
                            val liveData = MutableLiveData<Any>()

                            val call = RetrofitProvider.instance
                                ?.api?.addContactUs(request)
                            // LoginCallback is given liveData, which ResponseObserver with code 3
                            // observes for this screen; with the screen as lifecycle owner,
                            // delivery stops once it is destroyed.
                            call?.enqueue(LoginCallback(liveData))

                            liveData.observe(
                                screen,
                                ResponseObserver(3, screen)
                            )
                        }
                    } else {
                        val title = screen.resources.getString(R.string.app_name)
                        val msg = screen.resources.getString(R.string.msg_internet_unavailable_msg)
                        AppUtils.showAlert(AppConstants.digitThree, screen.mActivity, null, title, msg, false)
                    }
                }
            }

            9 -> {
                val screen = target as MultiSelectionActivity
                val search = (screen.binding as SearchFabBinding).searchView
                val existing = search.query
                // Same pattern as action 3: an empty query collapses the view; otherwise the query
                // is cleared without submitting and performSearch runs with an empty string.
                if (existing.isEmpty()) {
                    search.isIconified = true
                } else {
                    search.setQuery("", false)
                    screen.performSearch("")
                }
            }

            10 -> {
                val screen = target as StartTellUsActivity
                // The question screen opens only when the network is available; the alert here
                // passes the screen both as context and as the third argument.
                if (AppUtils.isNetworkAvailable(screen)) {
                    val intent = Intent(screen.getActivity(), TellUsQuestionActivity::class.java)
                    AppUtils.startActivityWithAnim(screen.getActivity(), intent)
                } else {
                    val title = screen.resources.getString(R.string.app_name)
                    val msg = screen.resources.getString(R.string.msg_internet_unavailable_msg)
                    AppUtils.showAlert(AppConstants.digitThree, screen, screen, title, msg, false)
                }
            }

            11 -> { // Flip camera
                val screen = target as CameraActivity
                val binding = screen.binding as CameraBinding
                val cameraView = binding.cameraView
                // Toggles between back and front; any other facing value leaves the camera
                // unchanged. For example, BACK becomes FRONT, and a second click returns it to
                // BACK.
                when (cameraView.facing) {
                    Facing.BACK -> {
                        cameraView.setFacing(Facing.FRONT)
                    }

                    Facing.FRONT -> {
                        cameraView.setFacing(Facing.BACK)
                    }

                    else -> { /* no-op */ }
                }
            }

            12 -> {
                (target as SearchView).show()
            }

            13 -> {
                val v = target as TextInputLayout
                val inp = v.editText
                if (inp != null) {
                    // Clears the text in place, then refreshes the end icon's state; a layout
                    // without an edit text is ignored.
                    inp.text?.clear()
                    v.refreshEndIconDrawableState()
                }
            }

            14 -> {
                val v = target as TextInputLayout
                // The cast throws if the edit text is missing or is not an AutoCompleteTextView.
                // Each click opens the dropdown if it is closed and closes it if it is open.
                val dropdown = v.editText as AutoCompleteTextView
                if (dropdown.isPopupShowing) dropdown.dismissDropDown() else dropdown.showDropDown()
            }

            15 -> {
                val v = target as TextInputLayout
                val edit = v.editText
                if (edit != null) {
                    // The cursor position is saved before the transformation changes and restored
                    // afterwards, since changing it can move the cursor. selectionEnd is -1 with
                    // no selection, which skips the restore. For example, a cursor at 4 in a
                    // six-character password stays at 4 after the text is shown.
                    val cursor = edit.selectionEnd
                    // A password transformation means the text is hidden, so removing it shows the
                    // text; otherwise the password transformation is applied to hide it.
                    if (edit.transformationMethod is PasswordTransformationMethod) {
                        edit.setTransformationMethod(null)
                    } else {
                        edit.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (cursor >= 0) {
                        edit.setSelection(cursor)
                    }
                    v.refreshEndIconDrawableState()
                }
            }

            else -> {
                val screen = target as YubiKeyPromptActivity
                // Any id outside 0 to 15 lands here and opens the system NFC settings screen from
                // the YubiKey prompt.
                screen.startActivity(Intent("android.settings.NFC_SETTINGS"))
            }
        }
    }
}
