/*
 * Routes one View click to one of nineteen behaviours chosen by actionId, casting target and
 * payload to the types that branch expects, so a listener built with a mismatched pair throws
 * ClassCastException on its first click. Many branches first check AppUtils.isNetworkAvailable and
 * show an AppUtils alert when offline, then hand the work to the owning adapter, fragment or
 * activity. Some branches launch an activity through a result launcher owned by a fragment. Others
 * call handlers held in static fields, which do nothing when unset. Branches pass state to other
 * screens by writing AppConstants.outDataModels, host sort fields or a preference before they
 * launch or reload.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact2.ActivityListAdapter
import app.databinding.Ct22Binding
import app.databinding.FeedbackDetailBinding
import app.databinding.QuestionCardBinding
import app.databinding.QuestionDetailBinding
import app.databinding.QuestionFormBinding
import app.databinding.QrCodeItemBinding
import app.draft.DraftAdapter
import app.feedback.FeedbackAdapter
import app.pelrelin.handlers.QuestionRenderer
import app.storage.auth.BinaryUtils
import app.contact.ContactListAdapter
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.ModelReqResolveStatus
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import feedbackdetail.adapter.FeedbackDetailAdapter3

// Click listener shared by several screens; actionId selects the behaviour.
class ViewClickHandler2(
    val actionId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    /**
     * The when matches actionId exactly; any value outside 0 to 17 falls to the else branch, which
     * still requires an Activity target and a String payload.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Offline, this shows the standard no-internet alert with code digitThree and no
            // listener; online, it opens the activity's more-options sheet for this model.
            0 -> { val adapter = target as OutFormAdapter; val model = payload as OutDataModel
                if (!AppUtils.isNetworkAvailable(adapter.activity))
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        adapter.activity,
                        null,
                        adapter.activity.resources.getString(R.string.app_name),
                        adapter.activity.resources.getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                else adapter.activity.showMoreOptionsSheet(model) }
            // The holder's absoluteAdapterPosition indexes the filtered list, so the contact
            // selected is the one shown after filtering.
            1 -> { val adapter = target as ContactListAdapter; val holder = payload as ContactListAdapter.ContactViewHolder
                adapter.selectContact(holder.absoluteAdapterPosition) }
            // Nothing is cleared here; this only shows a digitTwo alert with an empty title, and
            // the removal runs in DefaultContactClearListener, which is bound to this holder and
            // adapter.
            2 -> { val adapter = target as ActivityListAdapter; val holder = payload as RecyclerView.ViewHolder
                val string: String =
                    adapter.mActivity.resources.getString(R.string.msg_default_contact_remove)
                AppUtils.showAlert(
                    AppConstants.digitTwo,
                    adapter.mActivity,
                    ActivityListAdapter.DefaultContactClearListener(holder, adapter),
                    "",
                    string,
                    false
                ) }
            // The draft model is forwarded to the adapter's callback with no network or state
            // checks.
            3 -> { val adapter = target as DraftAdapter; val model = payload as OutDataModel
                adapter.callback.onOutData(model) }
            4 -> { val adapter = target as FeedbackAdapter; val holder = payload as RecyclerView.ViewHolder
                // layoutPosition indexes adapter.items, so the row read is the one currently laid
                // out; items already in sync only show the sync message and open nothing.
                if (adapter.items[(holder as FeedbackAdapter.ItemViewHolder).layoutPosition].isInSync) {
                    AppUtils.showSyncMessage(
                        adapter.activity
                    )
                } else {
                    if (!AppUtils.isNetworkAvailable(adapter.activity)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree, adapter.activity!!, null,
                            adapter.activity!!.resources
                                .getString(R.string.app_name), adapter.activity!!
                                .resources
                                .getString(R.string.msg_internet_unavailable_msg), false
                        )
                    } else {
                        // The list is cleared before copying so no earlier screen's rows remain.
                        // For example, with three items and row 1 tapped, outDataModels holds
                        // those three and both extras carry 1, letting the detail screen find the
                        // row by index.
                        AppConstants.outDataModels.clear()
                        for (obj in adapter.items) {
                            AppConstants.outDataModels.add(obj)
                        }

                        val intent = Intent(
                            adapter.activity,
                            FeedbackDetailActivity::class.java
                        )
                        // The same position is written under two keys, so a reader of either key
                        // gets the tapped row.
                        intent.putExtra(AppConstants.intentPosition, holder.layoutPosition)
                        intent.putExtra(AppConstants.outFormPosition, holder.layoutPosition)
                        // The outstanding flag is cleared before launch, and notifyDataSetChanged
                        // redraws the list so the row no longer shows as outstanding.
                        if (adapter.items[holder.layoutPosition].isOutStanding) {
                            adapter.items[holder.layoutPosition].isOutStanding = false
                            adapter.notifyDataSetChanged()
                        }
                        // The fragment's refreshResultLauncher starts the detail screen, so the
                        // fragment receives the result when it closes.
                        adapter.fragment.refreshResultLauncher.launch(intent)
                    }
                } }
            5 -> { val adapter = target as FeedbackAdapter; val holder = payload as FeedbackAdapter.ItemViewHolder
                // showOfflineLimitAlert returning true ends the click; a null activity makes the
                // let yield null, which is not true, so the click goes on.
                if (adapter.activity?.let { it1 -> AppUtils.showOfflineLimitAlert(it1) } == true) {
                    return
                }
                // The online and offline paths both stop in-sync items with the capture_is_offline
                // alert; they differ in how a form is opened.
                if (AppUtils.isNetworkAvailable(adapter.activity)) {
                    if (AppUtils.isNetworkAvailable(adapter.activity) && adapter.items[holder.layoutPosition].isInSync) {
                        AppUtils.showAlert(
                            AppConstants.digitThree, adapter.activity!!, null,
                            adapter.activity!!.resources
                                .getString(R.string.app_name), adapter.activity!!
                                .resources
                                .getString(R.string.capture_is_offline), false
                        )
                    } else {
                        // IsReleased and IsMobiExpired must be non-null here, since the !! throws
                        // otherwise. Unreleased items load messages with false, released but
                        // expired items with true, and only the rest open PelreLinActivity.
                        if (!adapter.items[holder.layoutPosition].isReleased!!) {
                            adapter.fragment.loadDynamicMessages(
                                adapter.items[holder.layoutPosition], false
                            )
                        } else if (adapter.items[holder.layoutPosition].isMobiExpired!!) {
                            adapter.fragment.loadDynamicMessages(
                                adapter.items[holder.layoutPosition], true
                            )
                        } else {
                            // The launch carries the mobi flag, the item's reportId and childId,
                            // and its establishmentId as a String.
                            val intent = Intent(adapter.activity, PelreLinActivity::class.java)
                            intent.putExtra(AppConstants.isMobiFormKey, true)
                            intent.putExtra(
                                AppConstants.lgPelreLinAnswerMasterIdKey,
                                adapter.items[holder.layoutPosition].reportId
                            )
                            intent.putExtra(
                                AppConstants.lgPelreLinAnswerChildIdKey,
                                adapter.items[holder.layoutPosition].childId
                            )
                            intent.putExtra(
                                AppConstants.intentEstablishId,
                                adapter.items[holder.layoutPosition].establishmentId.toString()
                            )
                            // statusResultLauncher belongs to the fragment, so the fragment
                            // handles the result of the form screen.
                            adapter.fragment.statusResultLauncher.launch(intent)
                        }
                    }
                } else {
                    if (AppUtils.isNetworkAvailable(adapter.activity) && adapter.items[holder.layoutPosition].isInSync) {
                        AppUtils.showAlert(
                            AppConstants.digitThree, adapter.activity!!, null,
                            adapter.activity!!
                                .resources
                                .getString(R.string.app_name), adapter.activity!!
                                .resources
                                .getString(R.string.capture_is_offline), false
                        )
                    } else {
                        // Offline, a form opens only if local FormQuestion rows exist for
                        // adapter.mode with IsMobi = 1. formCount stays 0 when the database or
                        // cursor is null or count throws, and the finally block closes any cursor
                        // that was opened.
                        var formCount = 0
                        val query =
                            "select * from FormQuestion where ActivityID= " + adapter.mode + " AND  IsMobi = 1"
                        val cursor: Cursor? = TalvaTecApp.database?.rawQuery(query, null)
                        if (cursor != null) {
                            try {
                                formCount = cursor.count
                            } catch (ex: SQLiteException) {
                                ex.printStackTrace()
                            } finally {
                                cursor.close()
                            }
                        }
                        // For example, with no matching rows the user gets the
                        // msg_notopenhomescreen2 alert, and with one or more rows the form opens.
                        if (formCount == 0) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                adapter.activity!!,
                                null,
                                adapter.activity!!.resources
                                    .getString(R.string.app_name),
                                adapter.activity!!.getString(R.string.msg_notopenhomescreen2),
                                false
                            )
                        } else {
                            // These extras match the online path, so PelreLinActivity receives the
                            // same keys whichever path opens it.
                            val intent = Intent(adapter.activity, PelreLinActivity::class.java)
                            intent.putExtra(AppConstants.isMobiFormKey, true)
                            intent.putExtra(
                                AppConstants.lgPelreLinAnswerMasterIdKey,
                                adapter.items[holder.layoutPosition].reportId
                            )
                            intent.putExtra(
                                AppConstants.lgPelreLinAnswerChildIdKey,
                                adapter.items[holder.layoutPosition].childId
                            )
                            intent.putExtra(
                                AppConstants.intentEstablishId,
                                adapter.items[holder.layoutPosition].establishmentId.toString()
                            )

                            adapter.fragment.statusResultLauncher.launch(intent)
                        }
                    }
                } }
            // Offline, this shows the no-internet alert; online, the fragment syncs the resolve
            // status in the model.
            6 -> { val fragment = target as FeedbackFragment; val model = payload as ModelReqResolveStatus
                if (!AppUtils.isNetworkAvailable(fragment.requireActivity())) AppUtils.showAlert(
                    AppConstants.digitThree, fragment.requireActivity(), null, fragment
                        .requireActivity().resources
                        .getString(R.string.app_name), fragment.requireActivity()
                        .resources
                        .getString(R.string.msg_internet_unavailable_msg), false
                ) else fragment.syncResolveStatus(model) }
            7 -> { val adapter = target as FeedbackDetailAdapter3; val model = payload as OutDataModel
                // The clicked view's tag must hold an Int, or the cast throws before the sheet
                // opens.
                adapter.feedbackDetailFragment.showMoreBottomSheet(model, v.tag as Int, true) }
            8 -> { val adapter = target as feedbackdetail.adapter.OutFormAdapter; val holder = payload as feedbackdetail.adapter.OutFormAdapter.OutFormViewHolder
                Log.d("Press", "dsv")
                // This toggles on the form container's current visibility: if visible, it
                // collapses the list and shows the right arrow; otherwise it expands the list and
                // shows the down arrow.
                if ((adapter.feedbackDetailFragment.binding as FeedbackDetailBinding).formContainer.visibility == View.VISIBLE) {
                    holder.outDataBinding.expandButton.setImageResource(R.drawable.rightarw_double)
                    //Close your view here
                    adapter.feedbackDetailFragment.setFormListVisibility(false)
                } else {
                    holder.outDataBinding.expandButton.setImageResource(R.drawable.downarw_double)
                    //Open your view here
                    adapter.feedbackDetailFragment.setFormListVisibility(true)
                } }
            9 -> { val activity = target as FormReadHistoryActivity; val dialog = payload as BottomSheetDialog
                // The sort is by ReadBy, and each tap flips the order. "ASC" becomes "DESC", and
                // any other value, including one never set, becomes "ASC"; the history then
                // reloads with an empty argument.
                activity.sortKey = AppConstants.aecNameKey
                activity.sortBy = "ReadBy"
                activity.sortOrder = if (activity.sortOrder == "ASC") "DESC" else "ASC"
                activity.loadReadHistory("")
                dialog.dismiss() }
            // The date picker opens on the given context and writes into the binding's ct22TxtDate
            // field.
            10 -> { val context = target as Context; val binding = payload as Ct22Binding
                AppUtils.showDatePickerDialog(
                    context,
                    binding.ct22TxtDate
                ) }
            11 -> { val queModel = target as QuestionModel; val db = payload as QuestionCardBinding
                // The question id, flow layout and model go to secondaryHandler; the safe call
                // makes the click do nothing while no handler is registered.
                BinaryUtils.secondaryHandler?.onFlowItemBind(queModel.questionId, db.flowLayout, queModel) }
            12 -> { val activity = target as NotificationListActivity; val dialog = payload as BottomSheetDialog
                activity.sortBy = AppConstants.everyoneLabel
                // sortBy is stored in preferences before the reload, so the chosen sort persists
                // past this screen.
                AppUtils.putPreference(
                    activity,
                    AppConstants.notificationSortKey,
                    activity.sortBy
                )
                activity.resetSortAndReload()
                dialog.dismiss() }
            // An external VIEW intent opens the web address, then the dialog closes if present and
            // the host activity finishes; a null hostActivity throws at the !!.
            13 -> { val fragment = target as PelreLinFragment; val dialog = payload as BottomSheetDialog?
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://web.formsportal.example/")
                    )
                )
                dialog?.dismiss()
                AppUtils.finishWithTransition(fragment.hostActivity!!) }
            14 -> { val dialog = target as Dialog; val seenFragment = payload as PelreLinFragment
                dialog.dismiss()
                // The fragment's flag is reset after the dismiss, so the fragment sees its dialog
                // as closed.
                seenFragment.isDialogShowing = false
                var hasPermission = false
                // The photo picker is only checked on API 30 and above; on API 29, for example,
                // hasPermission stays false and the document picker path runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val context = seenFragment.requireContext()
                    hasPermission = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
                }
                if (hasPermission) {
                    // The request asks the system picker for videos only.
                    val permisisonInput = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    seenFragment.pickMediaLauncher.launch(permisisonInput)

                } else {
                    // The fallback asks for any video MIME type and allows several files, with
                    // results going to openDocumentLauncher.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    seenFragment.openDocumentLauncher.launch(intent)
                } }
            15 -> { val binding = target as QrCodeItemBinding; val dmodel = payload as QuestionModel
                // The model goes to bindAdvanceOrTextQuestion when it is set; otherwise nothing
                // happens.
                QuestionRenderer.bindAdvanceOrTextQuestion?.onAnswer(dmodel) }
            16 -> { val binding = target as QuestionDetailBinding; val questionModel = payload as QuestionModel
                // The attachment handler's delete runs first, then the value field is marked as
                // edited for this question.
                QuestionRenderer.bindAttachmentQuestion?.onDelete(questionModel)
                QuestionRenderer.markAnswerEdited(binding.ct26TxtValue, questionModel) }
            17 -> { val binding = target as QuestionFormBinding; val dmodal = payload as QuestionModel
                // Like branch 15, this forwards the model to bindAdvanceOrTextQuestion when set.
                QuestionRenderer.bindAdvanceOrTextQuestion?.onAnswer(dmodal) }
            else -> { val activity = target as Activity; val s = payload as String
                // The payload string and the activity are handed to AppUtils.sendEmail.
                AppUtils.sendEmail(activity, s) }
        }
    }
}
