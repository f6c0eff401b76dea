/*
 * Routes a click to one of thirteen handlers chosen by actionType: cases 0 to 11 and a fallback
 * for every other value. Each handler casts primary, secondary and tertiary to the types it
 * expects, then opens a screen, opens or downloads a file, updates a list model, or applies a
 * server response to a fragment. The listener keeps no state between clicks beyond its four
 * constructor values. The caller must pass the values in the order the chosen case reads them,
 * because a mismatch only fails when the view is clicked.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.QuestionOptionsModel
import com.talvatec.data.RepetitiveDetailModel
import com.talvatec.data.PelreLinResponseModel
import com.talvatec.data.StatusListModel
import com.talvatec.data.ModelReqStatus
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.contact2.ActivityListAdapter
import app.status.StatusAdapter
import app.data.OfflineStore
import app.databinding.ImageActionBinding
import app.databinding.QuestionTagsBinding
import app.question.callbacks.OptionViewBinder
import app.pelrelin.handlers.QuestionRenderer
import app.pelrelin.handlers.PelreLinTimerTask
import feedbackdetail.adapter.FeedbackDetailAdapter
import feedbackdetail.adapter.FeedbackDetailAdapter2
import java.io.File
import java.io.UnsupportedEncodingException
import retrofit2.Response

// Shared click listener; actionType selects which handler runs and how the three captured values are read.
class ClickDispatcher3(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val actionType: Int
) : View.OnClickListener {

    /**
     * Each branch reads its values with plain as-casts, so a wrong type, or a null where a
     * non-nullable type is expected, throws during the click rather than when the listener is
     * built.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val dialog = primary as BottomSheetDialog
                val activity = secondary as ActionChatListActivity
                val model = tertiary as OutDataModel
                // The sheet is dismissed before the history screen starts, so it is not left open
                // over the chat list.
                dialog.dismiss()
                val intent = Intent(activity.thisActivity, StatusHistoryActivity::class.java)
                intent.putExtra(AppConstants.intentReportId, model.reportId)
                activity.startActivity(intent)
            }
            1 -> {
                val fileUrl = primary as String
                val listener = secondary as ActionDetailAdapter
                val filePath = tertiary as String
                // An empty fileUrl means the file is local, so filePath is opened directly.
                // Otherwise the file is fetched from fileUrl joined with the encoded path.
                if (TextUtils.isEmpty(fileUrl)) {
                    AppUtils.openFile(listener.activity, File(filePath))
                } else {
                    try {
                        // Only spaces are encoded. For example, " my doc.pdf " becomes
                        // "my%20doc.pdf" in the download address, while the trimmed, unencoded "my
                        // doc.pdf" is passed as the file name.
                        val encodedPath = filePath.trim().replace(" ", "%20")
                        Log.i("iscancel", encodedPath)
                        AppUtils.downloadFileDialog(
                            listener.activity, (
                                    fileUrl + encodedPath), filePath.trim()
                        )
                    } catch (e: Exception) {
                        // A failure is only printed, and the click then does nothing more.
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                val activity = primary as AddContactActivity
                val dialog = secondary as Dialog
                val file = tertiary as Activity
                // The three values are handed to the static picker helper unchanged, in the order
                // received. Case 3 does the same for groups.
                AddContactActivity.openImagePicker(activity, dialog, file)
            }
            3 -> {
                val activity = primary as AddGroupActivity
                val dialog = secondary as Dialog
                val file = tertiary as Activity
                AddGroupActivity.openMediaPicker(activity, dialog, file)
            }
            4 -> {
                val parentHolder = primary as RecyclerView.ViewHolder
                val model = secondary as ActivityModel
                val adapter = tertiary as ActivityListAdapter

                // The holder is cast a second time to the adapter's own holder type, so a holder
                // from any other adapter throws here.
                val holder = parentHolder as ActivityListAdapter.ActivityViewHolder

                // The tag is read back below as Int, so defaultContactId must hold a non-null Int
                // at this point.
                holder.binding.contactLayout.tag = model.defaultContactId
                val offlineUserInfo = OfflineStore.getUserInfo(AppUtils.getUserId())
                // The contact selection screen opens only when the stored user info has
                // isDefaultContact set. Otherwise the click only updates the tag.
                if (offlineUserInfo.isDefaultContact) {
                    val intent = Intent(adapter.mActivity, DefaultContactSelectActivity::class.java)
                    intent.putExtra(
                        AppConstants.INTENT_CONTACT_ID, holder.binding.contactLayout.tag as Int
                    )
                    // The activity id comes from the list entry at the row's current layout
                    // position, not from the model that was captured when the listener was built.
                    intent.putExtra(AppConstants.intentSelectedActivityId, adapter.activityList[holder.layoutPosition].activityId)
                    // The screen is launched through the hosting activity's result launcher, so
                    // the chosen contact is returned to that activity. The transition animation is
                    // overridden right after the launch.
                    adapter.mActivity.resultLauncher.launch(intent)
                    adapter.mActivity.overridePendingTransition(
                        R.anim.push_in_from_left, R.anim.push_out_to_right
                    )
                }
            }
            5 -> {
                val checkBox = primary as AppCompatCheckBox
                val model = secondary as StatusListModel
                val adapter = tertiary as StatusAdapter
                // Checking the box sets only isChecked. Unchecking also clears isEnable, and
                // checking the box again does not set isEnable back.
                if (checkBox.isChecked) {
                    model.isChecked = true
                } else {
                    model.isChecked = false
                    model.isEnable = false
                }
                // The adapter recomputes its select-all state after every toggle.
                adapter.updateSelectAll()
            }
            6 -> {
                val fragment = primary as FeedbackFragment
                val updates = secondary as ArrayList<ModelReqStatus>?
                val resolves = tertiary as ArrayList<*>?
                if (AppUtils.isNetworkAvailable(fragment.activity)) {
                    // The two lists are handled independently. Either one, or both, can trigger a
                    // sync and hide the empty text, and if both are null nothing happens.
                    if (updates != null) {
                        fragment.syncStatusUpdates(updates)
                        fragment.binding.emptyText.visibility = View.GONE
                    }

                    if (resolves != null) {
                        fragment.binding.emptyText.visibility = View.GONE
                        fragment.updateResolveSyncState()
                    }
                } else {
                    // Without a network connection, an alert is shown instead, titled with the app
                    // name and carrying the no-internet message.
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        fragment.requireActivity(),
                        null,
                        fragment.requireActivity().resources.getString(R.string.app_name),
                        fragment.requireActivity().resources
                            .getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                }
            }
            7 -> {
                val fileUrl = primary as String
                val question = secondary as QuestionModel
                val adapter = tertiary as FeedbackDetailAdapter
                try {
                    val encodedPath = fileUrl.trim().replace(" ", "%20")
                    Log.i("iscancel", encodedPath)
                    // Signature questions never start a download. Other questions download from
                    // question.url joined with the encoded path. Case 8 repeats this for the
                    // second adapter type.
                    if (!question.isSignature) {
                        AppUtils.downloadFileDialog(
                            adapter.mActivity,
                            (question.url + encodedPath),
                            fileUrl.trim()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> {
                val fileUrl = primary as String
                val question = secondary as QuestionModel
                val adapter = tertiary as FeedbackDetailAdapter2
                try {
                    val encodedPath = fileUrl.trim().replace(" ", "%20")
                    Log.i("iscancel", encodedPath)
                    if (!question.isSignature) {
                        AppUtils.downloadFileDialog(
                            adapter.activity,
                            (question.url + encodedPath),
                            fileUrl.trim()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                val includeCautionView = primary as BottomSheetDialog?
                @Suppress("UNCHECKED_CAST")
                val response = secondary as Response<List<PelreLinResponseModel>>
                val fragment = tertiary as PelreLinFragment
                // The caution sheet is optional and is dismissed only when one was passed in.
                if (includeCautionView != null) includeCautionView.dismiss()
                // Posting to the main looper runs the timer task after this click handler returns,
                // not inline.
                Handler(Looper.getMainLooper()).post(PelreLinTimerTask(fragment, 0))
                // Only the first element of the response body is used. A null body throws, and so
                // does an empty list. Existing outData is replaced only when the response carries
                // a non-empty list.
                if (!response.body()!![0].outData.isNullOrEmpty()) {
                    if (response.body()!![0].outData.size > 0) {
                        fragment.outData = response.body()!![0].outData
                    }
                }
                // Questions are taken from the response only while the fragment has none, so a
                // list that is already loaded is kept.
                if (fragment.questions.isNullOrEmpty()) {
                    fragment.questions = response.body()!![0].questions
                }

                val copiedCaptureData: ArrayList<QuestionModel>? =
                    response.body()!![0].copiedCaptureData
                val copiedRepetitiveDetails: ArrayList<RepetitiveDetailModel>? =
                    response.body()!![0].copiedRepetitiveDetails
                // Contact details are applied on every response, before either loading path is
                // chosen.
                fragment.applyContactDetails(response.body()!![0].groupContactDetails)

                // Copied data is used only when the current page is not the first one, the copied
                // capture list is non-empty, and selection mode is off. Groups are duplicated
                // before the data is applied, and null repetitive details become an empty list.
                if (AppConstants.currentPageIndex != 0 && copiedCaptureData != null && copiedCaptureData.isNotEmpty() && !AppConstants.isSelectionMode) {
                    fragment.duplicateRepetitiveGroups(copiedRepetitiveDetails ?: ArrayList())
                    fragment.applyRepetitiveData(copiedCaptureData, copiedRepetitiveDetails ?: ArrayList())
                } else {
                    // Otherwise the adapter is filled from the fragment's current data and the
                    // progress dialog is dismissed.
                    fragment.setPelreLinAdapterData()
                    // The shared progress manager is created on demand if no instance exists yet.
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance!!.dismissProgress(fragment.hostActivity!!)
                }
                // The previous-form text is shown only when outData is non-empty after the update
                // above.
                if (fragment.outData.isNullOrEmpty()) {
                    fragment.binding.pelrelinTxtPreviousform.visibility = View.GONE
                } else {
                    fragment.binding.pelrelinTxtPreviousform.visibility = View.VISIBLE
                }
                // This runs after both branches, so the copied-data path also ends with progress
                // dismissed. hostActivity must be non-null here.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance!!.dismissProgress(fragment.hostActivity!!)
            }
            10 -> {
                val question = primary as QuestionModel
                val tagsBinding = secondary as QuestionTagsBinding
                val statusItem = tertiary as QuestionOptionsModel
                val container = tagsBinding.ct2FlowLayout
                // The clicked view is passed along with the option so that the helper can pick the
                // matching radio choice in the flow layout. Whatever it returns becomes the
                // answer.
                question.answer = AppUtils.selectRadioOption(container, view, statusItem)
                // The check listener is notified only if one is set, and the answer is then marked
                // as edited in the container.
                QuestionRenderer.questionCheckListener?.onCheck(question)
                QuestionRenderer.markAnswerEdited(container, question)
            }
            11 -> {
                val imageViewHolder = primary as ImageActionBinding
                val model = secondary as QuestionModel
                val imagePath = tertiary as String
                try {
                    // Signature questions keep their image path. For any other question, the path
                    // is stored and the save listener, if set, receives the model.
                    if (!model.isSignature) {
                        model.imagePath = imagePath
                        QuestionRenderer.saveListener?.onSave(model)
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Every actionType outside 0 to 11 lands here. The dialog is dismissed first, then
                // the options are bound to the text view, but only when a callback was given.
                val dialog = primary as Dialog
                val dialogCallback = secondary as OptionViewBinder?
                val textView = tertiary as AppCompatTextView
                dialog.dismiss()
                dialogCallback?.bindOptions(view, null, textView)
            }
        }
    }
}
