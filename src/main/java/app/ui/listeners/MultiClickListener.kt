/*
 * Dispatches a click to one of many unrelated actions, chosen by the integer value. The dialog and
 * activity slots are typed Any?, and each branch casts them to the types that value implies. A
 * wrong pairing of value and arguments therefore throws ClassCastException on click, not at
 * construction. The branches launch an image picker, toggle checkbox selections in establishment
 * and user lists, apply sort or answer options, delete or forward question answers, reopen a
 * synced form, close screens and log out. The secondary constructor fixes value at 14, which no
 * numbered branch matches, so it always reaches the logout branch.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact2.DefaultContactEstablishmentAdapter
import app.contact2.DefaultContactUnlinkListener
import app.data.OfflineStore
import app.databinding.QuestionChipBinding
import app.databinding.QuestionDetailBinding
import app.databinding.QuestionFormBinding
import app.establishment.EstablishmentAdapter
import app.feedback.SortByAdapter
import app.pelrelin.handlers.OptionsAdapter
import app.pelrelin.handlers.QuestionRenderer
import app.sync.result.SyncAdapter
import ui.establishment.user.EstablishmentUserAdapter
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel

/**
 * value selects the branch. dialog and activity are only slots, not necessarily a dialog and an
 * activity: for value 1 they hold an adapter and a view holder, and for value 13 dialog holds the
 * Activity.
 */
class MultiClickListener(
    val value: Int,
    val dialog: Any?,
    val activity: Any?
) : View.OnClickListener {

    /**
     * Builds the default-branch listener, which receives the activity to leave and the dialog to
     * dismiss.
     */
    constructor(activity: Activity, dialog: Dialog) : this(14, dialog, activity)

    /**
     * The clicked view is used only by branches 2 and 3, where it is the CheckBox whose tag
     * carries a numeric id.
     */
    override fun onClick(view: View) {
        when (value) {
            0 -> {
                val pickerDialog = dialog as Dialog
                val chatActivity = activity as ActionChatListActivity
                // The picker dialog is dismissed and blImageCaptured is set to true before either
                // launcher runs, so both paths leave the same state on the chat activity.
                pickerDialog.dismiss()
                chatActivity.blImageCaptured = true

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(chatActivity)) {
                    val pickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    chatActivity.galleryLauncher.launch(pickVisualMediaRequest)
                } else {
                    val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    i.type = "image/*"
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    chatActivity.imagePickerLauncher.launch(i)
                }
            }

            1 -> {
                val adapter = dialog as DefaultContactEstablishmentAdapter
                val holder = activity as RecyclerView.ViewHolder
                val context = adapter.activity
                val mobileNumber = context.resources.getString(R.string.msg_default_contact_remove)
                // Shows a confirmation alert with an empty title and the remove message.
                // DefaultContactUnlinkListener receives the row holder and the adapter, so
                // whatever it does applies to the clicked row.
                AppUtils.showAlert(
                    AppConstants.digitTwo, context,
                    DefaultContactUnlinkListener(
                        holder,
                        adapter
                    ), "", mobileNumber, false
                )
            }

            2 -> {
                val adapter = dialog as EstablishmentAdapter
                val holder = activity as RecyclerView.ViewHolder

                // When the fragment's isMultiSelect is true, the entry at index 0 of selectedIds
                // is unchecked and removed before the clicked box is applied. Example: selectedIds
                // [5], then checking id 8 leaves [8]. Unchecking 8 from [8] leaves [].
                if (adapter.fragment.isMultiSelect) {
                    // Uncheck the previously selected item and drop it from the selection
                    if (!adapter.selectedIds.isNullOrEmpty()) {
                        // The search stops at the first establishment whose id matches. If that id
                        // is not in the filtered list, nothing is removed, but the list is still
                        // refreshed.
                        for (x in adapter.filteredEstablishments.indices) {
                            if (adapter.selectedIds!![0] == adapter.filteredEstablishments[x].establishmentId) {
                                adapter.filteredEstablishments[x].isChecked = false
                                adapter.selectedIds!!.removeAt(0)
                                break
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }

                    val checkbox = view as CheckBox
                    if (checkbox.isChecked) {
                        // The checkbox tag holds the establishment id, and the holder's
                        // layoutPosition gives the row to mark checked.
                        adapter.selectedIds!!.add(checkbox.tag as Int)
                        adapter.filteredEstablishments[(holder as EstablishmentAdapter.EstablishmentViewHolder).layoutPosition].isChecked = true
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.filteredEstablishments[(holder as EstablishmentAdapter.EstablishmentViewHolder).layoutPosition].isChecked = false
                        // The tag is typed Any, so remove resolves to the element overload and
                        // drops the matching id, not an index.
                        adapter.selectedIds!!.remove(checkbox.tag)
                        adapter.notifyDataSetChanged()
                    }
                } else if (view.tag == 0) {
                    // Master item toggled
                    val isChecked = (view as CheckBox).isChecked

                    // The selection is rebuilt from scratch. When checked, it becomes 0 followed
                    // by every non-zero id in the filtered list; when unchecked, it stays empty.
                    // Example: ids 0, 4, 9 checked give [0, 4, 9].
                    adapter.selectedIds = ArrayList()

                    if (isChecked) {
                        adapter.selectedIds!!.add(0)
                    }

                    adapter.filteredEstablishments[0].isChecked = isChecked
                    for (i in adapter.filteredEstablishments.indices) {
                        adapter.filteredEstablishments[i].isChecked = isChecked
                        if (isChecked && adapter.filteredEstablishments[i].establishmentId != 0) adapter.selectedIds!!.add(adapter.filteredEstablishments[i].establishmentId)
                    }

                    adapter.notifyDataSetChanged()
                } else {
                    // Individual child item toggled
                    if (adapter.selectedIds!!.contains(0)) {
                        // The master branch puts 0 first, so removeAt(0) drops it and unticks the
                        // all row while keeping the individual ids.
                        adapter.selectedIds!!.removeAt(0)
                        adapter.filteredEstablishments[0].isChecked = false
                    }

                    val checkbox = view as CheckBox
                    if (checkbox.isChecked) {
                        adapter.selectedIds!!.add(checkbox.tag as Int)
                        adapter.filteredEstablishments[(holder as EstablishmentAdapter.EstablishmentViewHolder).layoutPosition].isChecked = true
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.filteredEstablishments[(holder as EstablishmentAdapter.EstablishmentViewHolder).layoutPosition].isChecked = false
                        adapter.selectedIds!!.remove(checkbox.tag)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Same selection rules as branch 2, applied to checkedIds and filteredUsers keyed by
            // userId. Here the multi-select flag is read from the adapter's activity.
            3 -> {
                val adapter = dialog as EstablishmentUserAdapter
                val holder = activity as RecyclerView.ViewHolder

                if (adapter.activity.isMultiSelect) {
                    // Uncheck the previously selected user and drop it from the selection
                    if (adapter.checkedIds?.isNotEmpty() == true) {
                        // As in branch 2, only the first checked id is looked up, and the loop
                        // ends at the first matching user.
                        for (x in adapter.filteredUsers.indices) {
                            if (adapter.checkedIds!![0] == adapter.filteredUsers[x].userId) {
                                adapter.filteredUsers[x].isChecked = false
                                adapter.checkedIds!!.removeAt(0)
                                break
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }

                    val checkbox = view as CheckBox

                    if (checkbox.isChecked) {
                        adapter.checkedIds!!.add(checkbox.tag as Int)
                        adapter.filteredUsers[(holder as EstablishmentUserAdapter.UserViewHolder).layoutPosition].isChecked = true

                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.filteredUsers[(holder as EstablishmentUserAdapter.UserViewHolder).layoutPosition].isChecked = false
                        // Removes by value, because the tag is passed as Any rather than as an Int
                        // index.
                        adapter.checkedIds!!.remove(checkbox.tag)
                        adapter.notifyDataSetChanged()
                    }

                } else {
                    if (view.tag == 0) {
                        // Master item toggled
                        val isChecked = (view as CheckBox).isChecked

                        // Rebuilt from empty. Checking the master row gives 0 plus every non-zero
                        // userId, and unchecking leaves the list empty.
                        adapter.checkedIds = ArrayList()

                        if (isChecked) {
                            adapter.checkedIds!!.add(0)
                        }

                        adapter.filteredUsers[0].isChecked = isChecked

                        for (i in adapter.filteredUsers.indices) {
                            adapter.filteredUsers[i].isChecked = isChecked
                            if (isChecked && adapter.filteredUsers[i].userId != 0) {
                                adapter.checkedIds!!.add(adapter.filteredUsers[i].userId)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        // Individual child item toggled

                        if (adapter.checkedIds!!.contains(0)) {
                            // Drops the leading 0 placed by the master branch and unticks the all
                            // row.
                            adapter.checkedIds!!.removeAt(0)
                            adapter.filteredUsers[0].isChecked = false
                        }

                        val checkbox = view as CheckBox

                        if (checkbox.isChecked) {
                            adapter.checkedIds!!.add(checkbox.tag as Int)
                            adapter.filteredUsers[(holder as EstablishmentUserAdapter.UserViewHolder).layoutPosition].isChecked = true

                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.filteredUsers[(holder as EstablishmentUserAdapter.UserViewHolder).layoutPosition].isChecked = false
                            adapter.checkedIds!!.remove(checkbox.tag)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            4 -> {
                val adapter = dialog as SortByAdapter
                val holder = activity as RecyclerView.ViewHolder
                // The listener gets the clicked row's question and the sort sheet.
                adapter.listener.let { listener ->
                    val sortHolder = holder as SortByAdapter.SortByViewHolder
                    // layoutPosition indexes sortOptions, so the adapter's list order must match
                    // the rows on screen. adapter.dialog is passed along with the chosen id and
                    // name.
                    listener.onSortSelected(
                        adapter.sortOptions[sortHolder.layoutPosition].questionId,
                        adapter.sortOptions[sortHolder.layoutPosition].questionName,
                        adapter.dialog
                    )
                }
            }

            5 -> {
                val sortDialog = activity as BottomSheetDialog
                (dialog as FormReadHistoryActivity).let {
                    it.sortKey = AppConstants.aecDateKey
                    it.sortBy = "ReadOn"
                    // Each click flips the order between ASC and DESC, and any other stored value
                    // becomes ASC. The sort field is reset to ReadOn every time.
                    it.sortOrder = if (it.sortOrder == "ASC") "DESC" else "ASC"
                    // Reloads with an empty argument and then dismisses the sheet passed in the
                    // activity slot.
                    it.loadReadHistory("")
                    sortDialog.dismiss()
                }
            }

            6 -> {
                val adapter = dialog as OptionsAdapter
                val currentHolder = activity as OptionsAdapter.CheckableViewHolder
                // Single choice: only the clicked option may stay checked
                if (
                    adapter.selectionLimit == AppConstants.kindCode21
                    || (adapter.multiSelectActive && adapter.selectionLimit == AppConstants.kindCode26)
                ) {
                    val position = currentHolder.layoutPosition

                    // selectedOptions is emptied first, then every row is written. The clicked row
                    // flips and all others are cleared, and each is reported through
                    // setOptionSelected with its trimmed optionValue. Example: A checked and B
                    // unchecked, clicking B gives A false and B true; clicking B again clears
                    // both.
                    adapter.selectedOptions.clear()
                    for (index in adapter.displayedOptions.indices) {
                        if (index == position) {
                            adapter.displayedOptions[index].isChecked =
                                !adapter.displayedOptions[position].isChecked
                            currentHolder.binding.checkBox.isChecked =
                                adapter.displayedOptions[position].isChecked
                            adapter.setOptionSelected(
                                adapter.displayedOptions[index].optionValue.trim(), adapter.displayedOptions[position].isChecked
                            )
                            adapter.notifyItemChanged(index)
                        } else {
                            adapter.displayedOptions[index].isChecked = false
                            currentHolder.binding.checkBox.isChecked = false
                            adapter.setOptionSelected(
                                adapter.displayedOptions[index].optionValue.trim(), false
                            )
                            adapter.notifyItemChanged(index)
                        }
                    }
                    adapter.notifyItemChanged(currentHolder.layoutPosition)
                } else {
                    // Outside single choice, the click flips only this row and reports it, leaving
                    // other selections as they are.
                    adapter.displayedOptions[currentHolder.layoutPosition].isChecked = !adapter.displayedOptions[currentHolder.layoutPosition].isChecked
                    currentHolder.binding.checkBox.isChecked = adapter.displayedOptions[currentHolder.layoutPosition].isChecked
                    adapter.setOptionSelected(
                        adapter.displayedOptions[currentHolder.layoutPosition].optionValue.trim(),
                        adapter.displayedOptions[currentHolder.layoutPosition].isChecked
                    )
                }

                // The optional listener is called after the checked state is updated, with the
                // clicked option and its position.
                adapter.onOptionClickListener?.let {
                    it.onOptionClick(
                        adapter.displayedOptions[currentHolder.layoutPosition],
                        currentHolder.layoutPosition
                    )
                }
            }

            7 -> {
                // The sheet may be null and is then skipped. mActivity must be non-null, or the !!
                // throws before the transition.
                val sheetDialog = dialog as BottomSheetDialog?
                val fragment = activity as PelreLinFragment
                sheetDialog?.dismiss()
                AppUtils.finishWithTransition(fragment.mActivity!!)
            }

            8 -> {
                val questionModel: QuestionModel = dialog as QuestionModel
                val binding = activity as QuestionDetailBinding

                // If an attachment handler is registered, it gets onDelete for this question
                // first. The ct26TxtValue view is then marked edited either way.
                if (QuestionRenderer.bindAttachmentQuestion != null) {
                    QuestionRenderer.bindAttachmentQuestion?.onDelete(questionModel)
                }

                QuestionRenderer.markAnswerEdited(
                    binding.ct26TxtValue,
                    questionModel
                )
            }

            9 -> {
                // The slots are swapped compared with branch 8: dialog holds the chip binding and
                // activity holds the QuestionModel.
                val binding = dialog as QuestionChipBinding
                val questionModel: QuestionModel = activity as QuestionModel

                if (QuestionRenderer.bindAttachmentQuestion != null) {
                    QuestionRenderer.bindAttachmentQuestion?.onDelete(
                        questionModel
                    )
                }

                QuestionRenderer.markAnswerEdited(
                    binding.ct18AdvDropdown,
                    questionModel
                )
            }

            10 -> {
                val questionModel: QuestionModel = dialog as QuestionModel
                val binding = activity as QuestionFormBinding

                // Forwards the question and its answerInput view to the registered QR handler.
                // Nothing happens when none is set.
                QuestionRenderer.bindQrQuestion?.onInputChanged(
                    questionModel,
                    binding.answerInput
                )
            }

            11 -> {
                val groupDialog = dialog as Dialog
                val groupActivity = activity as TransparentAddGroupActivity
                // Dismisses the dialog before finishing the transparent activity.
                groupDialog.dismiss()
                groupActivity.finish()
            }

            12 -> {
                val dataModel: OutDataModel = dialog as OutDataModel
                val adapter: SyncAdapter = activity as SyncAdapter

                // Forms captured as "in" that are already synced cannot be reopened
                if (dataModel.isFormIn == 1 && OfflineStore.isFeedbackSynced(
                        dataModel.captureID
                    )
                ) {
                    val title: String = adapter.context.resources.getString(R.string.app_name)
                    val message: String =
                        adapter.context.resources.getString(R.string.can_not_open_mobi_form)
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        adapter.context,
                        null,
                        title,
                        message,
                        false
                    )
                } else if (adapter.context.syncRunning) {
                    AppUtils.showAlert(
                        AppConstants.digitThree, adapter.context,
                        null, "",
                        (adapter.context).getString(
                            R.string.sync_edit_delete_restriction
                        ), false
                    )
                } else {
                    // Otherwise the row reopens in PelreLinActivity as a draft from sync.
                    // isMobiFormKey is the inverse of isOut, and mobiAnswerMasterId is converted
                    // to Int for both keys that carry it.
                    val notifyList = Intent(adapter.context, PelreLinActivity::class.java)

                    if (dataModel.isOut) {
                        notifyList.putExtra(AppConstants.isMobiFormKey, false)
                    } else {
                        notifyList.putExtra(AppConstants.isMobiFormKey, true)
                    }
                    notifyList.putExtra(AppConstants.intentCaptureId, dataModel.captureID)
                    notifyList.putExtra(
                        AppConstants.lgPelreLinAnswerMasterIdKey, dataModel
                            .mobiAnswerMasterId.toInt()
                    )
                    notifyList.putExtra(
                        AppConstants.lgPelreLinAnswerChildIdKey,
                        dataModel.childId
                    )
                    // The report id is always 0 on this path.
                    notifyList.putExtra(AppConstants.intentReportId, 0)
                    notifyList.putExtra(
                        AppConstants.intentMaster, dataModel.mobiAnswerMasterId.toInt()
                    )
                    notifyList.putExtra(AppConstants.intentContactId, dataModel.contactMasterId)
                    notifyList.putExtra(
                        AppConstants.intentIsFromGroup,
                        dataModel.isGroup > 0
                    )
                    // The establishment id is sent as a String, unlike the other ids.
                    notifyList.putExtra(AppConstants.intentEstablishId, dataModel.establishmentId.toString())
                    notifyList.putExtra(AppConstants.isFromSyncKey, true)
                    notifyList.putExtra(AppConstants.isFromDraft, true)
                    notifyList.putExtra(AppConstants.isFromInKey, dataModel.isFormIn)
                    // The activity id is saved as a preference before the activity starts, not
                    // passed as an extra.
                    AppUtils.putPreference(adapter.context, AppConstants.activityIdKey, dataModel.activityId)
                    adapter.context.startActivity(notifyList)
                }
            }

            13 -> {
                // Here dialog is the Activity and activity is the String passed to
                // showMobilePopup.
                AppUtils.showMobilePopup(dialog as Activity, activity as String)
            }

            else -> {
                // Any value outside 0 to 13, including the constructor's 14, logs out.
                // AppUtils.clearAllData runs first, then the dialog is dismissed, LoginActivity
                // starts with an animation, and the current activity finishes.
                val currentActivity = activity as Activity
                val logoutDialog = dialog as Dialog
                AppUtils.clearAllData(currentActivity)
                logoutDialog.dismiss()
                AppUtils.startActivityWithAnim(currentActivity, Intent(currentActivity, LoginActivity::class.java))
                currentActivity.finish()
            }
        }
    }
}
