/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores three
 * untyped values and an integer kind, and onClick casts those values back to the types the
 * selected branch expects. It then calls into activities, adapters, dialogs or utilities. Callers
 * must pass values in the exact order and types each kind assumes, because a mismatch only
 * surfaces as a ClassCastException when the view is clicked, not at construction. Several branches
 * also read shared static state, such as the AppConstants placeholder texts and the
 * QuestionRenderer listeners.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import app.contact2.DefaultContactEstablishmentAdapter
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.databinding.Ct22Binding
import app.databinding.QuestionBinding
import app.databinding.QuestionBinding5
import app.databinding.QuestionFlowBinding2
import app.databinding.QuestionItemBinding4
import app.draft.DraftAdapter
import app.feedback.QuestionDialogs
import app.network.RetrofitProvider
import app.pelrelin.handlers.QuestionRenderer
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.ActivityEstablishment
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.QuestionOptionsModel
import com.talvatec.data.ResponseModelPDF
import com.microsoft.identity.common.java.util.h_2
import feedbackdetail.adapter.FeedbackDetailFragment
import feedbackdetail.adapter.PdfResponseCallback
import feedbackdetail.adapter.ReportObserver
import kotlin.jvm.internal.Ref

// Shared click listener; kind selects which handler runs on the three captured values.
class ClickDispatcher2(val first: Any, val second: Any, val third: Any, val kind: Int) : View.OnClickListener {

    // Same as the primary constructor with the first two values given in swapped order.
    constructor(second: Any, first: Any, third: Any, kind: Int, argumentOrder: Int) : this(first, second, third, kind)

    /**
     * Convenience constructor for kind 4. The question is stored in second and the binding in
     * third, which is the order branch 4 casts them back in.
     */
    constructor(context: Context, binding: QuestionBinding, question: QuestionModel) : this(context, question, binding, 4)

    /**
     * Only kinds 5 and 10 use the clicked view, passing it as the selected radio option. Every
     * other branch works only from the captured values.
     */
    override fun onClick(view: View) {

        // Kinds 0 through 12 each have a branch. Any other value, including negative ones, falls
        // through to the dial branch, which expects a phone number string, a Dialog and an
        // Activity.
        when (kind) {
            // Kind 0 trims the path and encodes spaces before appending it to model.url. For
            // example, " my file.pdf " becomes "my%20file.pdf", while the trimmed, unencoded name
            // is passed as the file name. Signature questions skip the download. Exceptions inside
            // the try are printed and swallowed, but the casts sit outside it.
            0 -> { val path = first as String; val model = second as QuestionModel; val adapter = third as ChatQuestionAdapter; try { val path1 = path.trim().replace(" ", "%20"); Log.i("iscancel", path1); if (!model.isSignature) AppUtils.downloadFileDialog(adapter.activity, model.url + path1, path.trim()) } catch (exception: Exception) { exception.printStackTrace() } }
            // Kind 1: when offline, an alert is shown and the bottom sheet stays open. When
            // online, the sheet is dismissed first, then the read-history screen opens with the
            // row's reportId and the activity's saved activity id.
            1 -> { val activity = first as ActionChatListActivity; val bottomSheetDialog = second as BottomSheetDialog; val modelRowInOut = third as OutDataModel; if (!AppUtils.isNetworkAvailable(activity.thisActivity)) AppUtils.showAlert(AppConstants.digitThree, activity.thisActivity, null, activity.resources.getString(R.string.app_name), activity.resources.getString(R.string.msg_internet_unavailable_msg), false) else { bottomSheetDialog.dismiss(); val thisActivity = activity.thisActivity; val intent = Intent(thisActivity, FormReadHistoryActivity::class.java); intent.putExtra(AppConstants.intentReportId, modelRowInOut.reportId); intent.putExtra(AppConstants.activityIdKey, activity.savedActivityId); activity.startActivity(intent) } }
            // Kind 2 acts only when the stored user info for the current user has isDefaultContact
            // set. The default contact id is put on the contactLayout tag and read back as an Int.
            // The establishment id is taken from the adapter list at holder.layoutPosition rather
            // than from the captured establishment. The screen is started through the activity's
            // result launcher, so the chosen contact returns through that launcher.
            2 -> { val viewHolder = first; val establishment = second as ActivityEstablishment; val establishmentAdapter = third as DefaultContactEstablishmentAdapter; val userInfo = OfflineStore.getUserInfo(AppUtils.getUserId()); if (userInfo.isDefaultContact) { val holder = viewHolder as DefaultContactEstablishmentAdapter.EstablishmentViewHolder; holder.binding.contactLayout.tag = establishment.defaultContactId; val intent = Intent(establishmentAdapter.activity, DefaultContactSelectActivity::class.java); intent.putExtra(AppConstants.INTENT_CONTACT_ID, holder.binding.contactLayout.tag as Int); intent.putExtra(AppConstants.INTENT_SELECTED_ESTABLISHMENTID, establishmentAdapter.establishments[holder.layoutPosition].establishmentId); establishmentAdapter.activity.contactSelectionLauncher.launch(intent); establishmentAdapter.activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right) } }
            // Kind 3 acts only while the draft fragment's search is active, and draftFragment must
            // be non-null there. performClick toggles the checkbox, and its new checked state is
            // copied into the model before the fragment refreshes its selected count and
            // select-all button.
            3 -> { val adapter = first as DraftAdapter; val viewHolder = second; val model = third as OutDataModel; if (adapter.draftFragment!!.isSearchActive) { val holder = viewHolder as DraftAdapter.DraftViewHolder; holder.binding.selectCheckBox.performClick(); model.isSelected = holder.binding.selectCheckBox.isChecked; adapter.draftFragment?.updateSelectedCount(); adapter.draftFragment?.updateSelectAllButton() } }
            // Kind 4 opens the pi dialog with the hint text and both compare-value fields of the
            // question row.
            4 -> { val context = first as Context; val binding = third as QuestionBinding; val question = second as QuestionModel; QuestionDialogs.showPiDialog(context, binding.hintText, binding.rowEdtCompareValue1, binding.rowEdtCompareValue2, "8", question) }
            // Kind 5 fills both answer and detail from selectRadioOption, using the options
            // layout, the clicked view and the captured option.
            5 -> { val question = second as QuestionModel; val binding = first as QuestionFlowBinding2; val option = third as QuestionOptionsModel; question.answer = AppUtils.selectRadioOption(binding.optionsLayout, view, option); question.detail = AppUtils.selectRadioOption(binding.optionsLayout, view, option) }
            // Kind 6 does nothing if the fragment is detached and has no activity. Otherwise, when
            // offline it shows an alert. When online it lazily creates the shared
            // ProgressDialogManager, shows progress, and reads the ACTIVITYID preference (default
            // 0), which h_2.T turns into inForm. reportId and isOut are read from the Ref holders
            // at click time, so later changes to them are seen. The PDF request runs
            // asynchronously: PdfResponseCallback fills the LiveData, and ReportObserver, tied to
            // the fragment's lifecycle, handles the result.
            6 -> { val fragment = first as FeedbackDetailFragment; val reportIdRef = second as Ref.IntRef; val isOutRef = third as Ref.BooleanRef; val activity = fragment.activity; if (activity != null) { if (!AppUtils.isNetworkAvailable(activity)) AppUtils.showAlert(AppConstants.digitThree, activity, null, activity.resources.getString(R.string.app_name), activity.resources.getString(R.string.msg_internet_unavailable_msg), false) else { if (ProgressDialogManager.instance == null) ProgressDialogManager.instance = ProgressDialogManager(); ProgressDialogManager.instance!!.showProgress(activity); val value = AppUtils.getPreference(fragment.activity, AppConstants.ACTIVITYID, 0); val inForm = h_2.T(value as Int); val viewModel = fragment.viewModel; if (viewModel != null) { val reportId = reportIdRef.element; val isOut = isOutRef.element; viewModel.repository.javaClass; val data = MutableLiveData<ResponseModelPDF?>(); val provider = RetrofitProvider.instance; val callPdf = provider?.api?.getPDF(reportId, inForm, false, isOut); callPdf?.enqueue(PdfResponseCallback(data)); data.observe(fragment, ReportObserver(activity, fragment, 0)) } } } }
            // Kind 7 opens the fragment's date picker for the two captured text views with the
            // flag false.
            7 -> { val fragment = first as PelreLinFragment; val textView = second as AppCompatTextView; val textView2 = third as AppCompatTextView; fragment.showDatePicker(textView, textView2, false) }
            // Kind 8 notifies the edit observer first, then picks picker bounds from
            // tenderQuestionType and which placeholder texts are empty or blank. For example,
            // ReleasedDate with placeholderText2 empty and placeholderText3 non-empty fails the
            // first test and uses placeholderText3. A null or empty type gets the plain date
            // picker. A type matching none of the four shows no picker, yet the answer is still
            // marked edited.
            8 -> { val question = second as QuestionModel; val binding = first as Ct22Binding; val context = third as Context; val observer = QuestionRenderer.bindTextQuestionCt20; if (observer != null) observer.onEdit(question); if (question.tenderQuestionType != null && question.tenderQuestionType != "") { if (question.tenderQuestionType == AppConstants.ReleasedDate) if (!AppConstants.placeHolderText2.isBlank() && !AppConstants.placeHolderText3.isBlank() && !AppConstants.placeHolderText4.isBlank() || AppConstants.placeHolderText2 != "" && AppConstants.placeHolderText3 != "" || AppConstants.placeHolderText2 != "" && AppConstants.placeHolderText3 == "") AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", AppConstants.placeHolderText2, AppConstants.ReleasedDate) else if (AppConstants.placeHolderText2 == "" && AppConstants.placeHolderText3 != "") AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", AppConstants.placeHolderText3, AppConstants.ReleasedDate) else if (AppConstants.placeHolderText4 != "" && AppConstants.placeHolderText2 == "" && AppConstants.placeHolderText3 == "") AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", AppConstants.placeHolderText4, AppConstants.ReleasedDate) else AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", "", AppConstants.ReleasedDate) else if (question.tenderQuestionType == AppConstants.MobiExpiryDate) if (!AppConstants.placeHolderText1.isBlank() && !AppConstants.placeHolderText3.isBlank()) AppUtils.showDateRangePicker(context, binding.ct22TxtDate, AppConstants.placeHolderText1, AppConstants.placeHolderText3, AppConstants.MobiExpiryDate) else if (AppConstants.placeHolderText1.isBlank() && !AppConstants.placeHolderText3.isBlank()) AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", AppConstants.placeHolderText3, AppConstants.MobiExpiryDate) else if (!AppConstants.placeHolderText1.isBlank() && AppConstants.placeHolderText3.isBlank()) AppUtils.showDateRangePicker(context, binding.ct22TxtDate, AppConstants.placeHolderText1, "", AppConstants.MobiExpiryDate) else AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", "", AppConstants.MobiExpiryDate) else if (question.tenderQuestionType == AppConstants.GrayOutDate) if (!AppConstants.placeHolderText1.isBlank() && !AppConstants.placeHolderText2.isBlank() || AppConstants.placeHolderText1.isBlank() && !AppConstants.placeHolderText2.isBlank()) AppUtils.showDateRangePicker(context, binding.ct22TxtDate, AppConstants.placeHolderText2, "", AppConstants.GrayOutDate) else if (!AppConstants.placeHolderText1.isBlank() && AppConstants.placeHolderText2.isBlank()) AppUtils.showDateRangePicker(context, binding.ct22TxtDate, AppConstants.placeHolderText1, "", AppConstants.GrayOutDate) else AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", "", AppConstants.GrayOutDate) else if (question.tenderQuestionType == AppConstants.ReminderDate) if (!AppConstants.placeHolderText1.isBlank()) AppUtils.showDateRangePicker(context, binding.ct22TxtDate, AppConstants.placeHolderText1, "", AppConstants.ReminderDate) else AppUtils.showDateRangePicker(context, binding.ct22TxtDate, "", "", AppConstants.ReminderDate) } else AppUtils.showDatePickerDialog(context, binding.ct22TxtDate); QuestionRenderer.markAnswerEdited(binding.ct22TxtDate, question) }
            // Kind 9 notifies the edit observer, opens the question date picker on ct8TxtDate with
            // the flag false, then marks the answer edited.
            9 -> { val question = second as QuestionModel; val binding = first as QuestionItemBinding4; val context = third as Context; val observer = QuestionRenderer.bindTextQuestionCt20; if (observer != null) observer.onEdit(question); AppUtils.showQuestionDatePicker(context, binding.ct8TxtDate, question, false); QuestionRenderer.markAnswerEdited(binding.ct8TxtDate, question) }
            // Kind 10 stores the selected option as the answer before notifying the check
            // listener. The listener therefore sees the new answer, and the flow layout is marked
            // edited afterwards.
            10 -> { val question = second as QuestionModel; val binding = first as QuestionBinding5; val option = third as QuestionOptionsModel; question.answer = AppUtils.selectRadioOption(binding.flowLayout, view, option); val observer = QuestionRenderer.questionCheckListener; if (observer != null) observer.onCheck(question); QuestionRenderer.markAnswerEdited(binding.flowLayout, question) }
            // Kind 11 passes the activity, the dialog and the host activity to
            // TransparentAddGroupActivity's static file-picker launcher.
            11 -> { TransparentAddGroupActivity.launchFilePicker(first as TransparentAddGroupActivity, second as Dialog, third as Activity) }
            // Kind 12 lets the TellUs activity pick a file using the captured dialog and host
            // activity.
            12 -> { (first as TellUsQuestionActivity).pickAnyFile(second as Dialog, third as Activity) }
            else -> { val dialog = second as Dialog; val phoneNumber = first as String; val activity = third as Activity; dialog.dismiss(); val intent = Intent("android.intent.action.DIAL"); intent.data = Uri.parse("tel:$phoneNumber"); try { activity.startActivity(intent) } catch (exception: ActivityNotFoundException) { exception.printStackTrace(); AppUtils.showAlert(AppConstants.digitThree, activity, null, activity.resources.getString(R.string.app_name), activity.resources.getString(R.string.msg_call_appnotinstall), false) } }
        }
    }
}
