/*
 * Acts as a single click listener for many unrelated screens: caseId picks the handler, and first
 * and second carry the two objects that handler needs. Each case casts first and second to the
 * types it expects, so a dispatcher built with a mismatched case and pair fails with
 * ClassCastException only when it is clicked. Most cases close a dialog or sheet and then call
 * back into the owning activity, fragment or adapter, while the question cases forward to static
 * listeners held by QuestionRenderer. Any caseId not matched falls to the last branch, which
 * expects a Snackbar and a listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.ui.edithistory.EditHistoryActivity;
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity;
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityUserSelection;
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.ReadHistoryResult;
import com.talvatec.data.UserModel;

import app.activitylist.ActivityListFragment;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.ActivityCollapsingToolbarBinding;
import app.databinding.QuestionCardBinding;
import app.databinding.QuestionDetailBinding;
import app.databinding.QuestionInputBinding2;
import app.draft.DraftAdapter;
import app.history.ReadHistoryAdapter;
import app.question.callbacks.FlowLayoutListener;
import app.question.callbacks.QuestionAnswerListener;
import app.question.callbacks.QuestionDeleteListener;
import app.pelrelin.handlers.QuestionRenderer;
import app.pelrelin.handlers.TimeSetListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which handler runs on click
    public final int caseId;

    // Values captured for the selected handler
    public final Object first;
    public final Object second;

    public ClickDispatcher(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View it) {
        switch (caseId) {

            case 0: {
                InOutAdapter adapter = (InOutAdapter) first;
                OutDataModel modelDetails = (OutDataModel) second;

                // Opens the options sheet on the adapter's activity for the tapped row's model.
                adapter.getActivity().showMoreOptionsSheet(modelDetails);
                return;
            }

            case 1: {
                Dialog dialog = (Dialog) first;
                ActionChatListActivity activity = (ActionChatListActivity) second;

                // The chooser dialog is closed and the host's pending flag cleared before either
                // picker is launched.
                dialog.dismiss();
                activity.setPendingFlag(false);

                // The availability check runs only on API 30 and above because of
                // short-circuiting. Below that, the document picker is always used.
                boolean isNeedPermission = Build.VERSION.SDK_INT >= 30 && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity);
                if (isNeedPermission){
                    // Pick videos through the visual media request
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE).build();
                    // The two paths deliver their results through different launchers on the
                    // activity, so both launchers' callbacks receive picked videos.
                    activity.getDocumentLauncher().launch(request);
                } else {
                    // Otherwise fall back to the document picker
                    Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent2.setType("video/*");
                    // The fallback requests videos of any subtype and allows several to be picked
                    // at once.
                    intent2.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    activity.getImagePickerLauncher().launch(intent2);
                }
                return;
            }


            case 2: {
                Dialog dialog = (Dialog) first;
                ActivityListFragment fragment = (ActivityListFragment) second;

                // Closes the dialog, then hides the fragment's content layout and makes the host
                // activity's tab layout visible again; a null binding throws
                // UninitializedPropertyAccessException instead.
                dialog.dismiss();

                ActivityCollapsingToolbarBinding mBinding = fragment.mBinding;

                if (mBinding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    return;
                }else{
                    mBinding.contentLayout.setVisibility(View.GONE);
                   fragment.mActivity.setTabLayoutVisible(true);
                }
                return;
            }


            case 3: {
                DraftAdapter adapter = (DraftAdapter) first;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) second;
                // Nothing is removed here; the confirmation alert is given a DraftDeleteListener
                // bound to this adapter and holder, which receives the alert's result.
                AppUtils.instance.showAlert(AppConstants.digitTwo, adapter.context, new DraftAdapter.DraftDeleteListener(adapter, holder), "", adapter.context.getString(R.string.msg_confirm_removereDraft), false);

                return;
            }

            case 4: {
                SearchView searchView = (SearchView) first;
                EditHistoryActivity activity = (EditHistoryActivity) second;
                CharSequence query = searchView.getQuery();
                Intrinsics.checkNotNullExpressionValue(query, "searchView.query");
                // Acts as the search close button: with an empty query the view collapses;
                // otherwise the query is cleared without submitting, the full history is fetched
                // again with an empty filter, and the input type is reset to 1, which is
                // InputType.TYPE_CLASS_TEXT.
                if (query.length() == 0) {
                    searchView.setIconified(true);
                } else {
                    searchView.setQuery("", false);
                    activity.fetchHistory("");
                    searchView.setInputType(1);
                }
                return;
            }

            // FormReadHistory: sort by total count, toggling the order
            case 5: {
                FormReadHistoryActivity activity = (FormReadHistoryActivity) first;
                BottomSheetDialog dialog = (BottomSheetDialog) second;

                activity.sortKey = AppConstants.AecCount;
                activity.sortBy = "TotalCount";

                // Any value other than ASC, including DESC or null, becomes ASC, so a first tap
                // from an unset order sorts ascending and each later tap flips the order.
                activity.sortOrder = Intrinsics.areEqual(activity.sortOrder, "ASC") ? "DESC" : "ASC";
                // Reloads with an empty filter so the new sort applies to the whole list, then
                // closes the sheet.
                activity.loadReadHistory("");

                dialog.dismiss();
                return;
            }


            case 6: {
                ReadHistoryAdapter.HistoryItemListener onUserClick = (ReadHistoryAdapter.HistoryItemListener) first;
                ReadHistoryResult modelHistory = (ReadHistoryResult) second;
                Intrinsics.checkNotNullParameter(onUserClick, "$onUserClick");
                Intrinsics.checkNotNullParameter(modelHistory, "$modelHistory");

                String name = modelHistory.getName();
                String countValue = modelHistory.getCount();
                modelHistory.getId();

                // Forwards the row's name and count to the listener supplied by the adapter.
                onUserClick.onItemClick(name, countValue);
                return;
            }


            case 7: {
                ArrayList<UserModel> mListUsers = (ArrayList<UserModel>) first;
                ActivityUserSelection activityUserSelection = (ActivityUserSelection) second;

                for (UserModel userModel : mListUsers) {
                    // Every user's checked flag is set to the header checkbox's current state, so
                    // the box works as select-all or clear-all; an empty list changes nothing but
                    // is still refreshed.
                    userModel.setChecked((activityUserSelection.mBinding).checkBox.isChecked());
                }

                RecyclerView.Adapter adapter = activityUserSelection.userAdapter;

                if (adapter == null){
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    return;
                }

                // notifyDataSetChanged rebinds every row, because any item may have changed.
                adapter.notifyDataSetChanged();
                return;
            }

            case 8: {
                NotificationListActivity activity = (NotificationListActivity) first;
                BottomSheetDialog dialog = (BottomSheetDialog) second;

                // The sort is switched to Me, saved as a preference and reloaded only when a sort
                // value is already set; with a null or empty sortBy nothing happens and the sheet
                // stays open.
                if (!TextUtils.isEmpty(activity.sortBy)) {
                    activity.sortBy = AppConstants.Me;
                    AppUtils.instance.putPreference(activity, AppConstants.NOTIFICATION_SORT, activity.sortBy);
                    activity.resetSortAndReload();
                    dialog.dismiss();
                }
                return;
            }

            case 9: { // PelreLinFragment time picker button
                PelreLinFragment fragment = (PelreLinFragment) first;
                AppCompatTextView txtSelectedTime = (AppCompatTextView) second;

                //  Convert displayed time to 24-hour format
                String selectedTime = AppUtils.instance.convertDateFormat("hh:mm a", AppConstants.timeFormat24, txtSelectedTime.getText().toString());

                //  Split hour and minute parts
                String[] timeParts = StringsKt.split(selectedTime, new String[]{":"}, false, 0)
                        .toArray(new String[0]);

                // The converted text must hold a colon with numbers on both sides, so for example
                // 14:30 splits into hour 14 and minute 30; any other shape throws while indexing
                // or parsing.
                int hour = Integer.parseInt(timeParts[0]);
                int minute = Integer.parseInt(timeParts[1]);

                //  Create and configure time picker dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        fragment.requireContext(),
                        R.style.DatePickerDialog,
                        new TimeSetListener(txtSelectedTime, fragment),
                        hour,
                        minute,
                        true
                );

                // The picker starts at the displayed time in 24-hour mode, and TimeSetListener
                // receives the chosen time along with the text view and fragment.
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                return;
            }


            case 10: {
                Dialog dialog = (Dialog) first;
                PelreLinFragment fragment = (PelreLinFragment) second;

                dialog.dismiss();
                fragment.isResultPending = true;

                // Works like the video chooser, but for images and on the fragment: the visual
                // media picker is used only on API 30 and above when it is available, otherwise
                // the multi-select document picker, each reporting to its own launcher.
                boolean isNeedPermission = false;
                if (Build.VERSION.SDK_INT >= 30) {
                    Context context = fragment.requireContext();
                    isNeedPermission = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context);
                }
                if (isNeedPermission) {
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    fragment.getMediaPickerLauncher().launch(request);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    fragment.getFilePickerLauncher().launch(intent);
                }
                return;
            }


            case 11: {
                QuestionInputBinding2 mBinding = (QuestionInputBinding2) first;
                QuestionModel queModel = (QuestionModel) second;
                Intrinsics.checkNotNullParameter(mBinding, "$mBinding");
                Intrinsics.checkNotNullParameter(queModel, "$queModel");
                Intrinsics.checkNotNullExpressionValue(mBinding.linearLayout, "mBinding.linearLayout");
                // Only checks that the binding and model are present; the answer is passed to
                // QuestionRenderer's static listener, and nothing happens when that listener is
                // null.
                QuestionAnswerListener questionAnswerListener = QuestionRenderer.bindAdvanceOrTextQuestion;
                if (questionAnswerListener != null) questionAnswerListener.onAnswer(queModel);
                return;
            }


            case 12: {
                QuestionCardBinding mBinding = (QuestionCardBinding) first;
                QuestionModel queModel = (QuestionModel) second;
                Intrinsics.checkNotNullParameter(mBinding, "$mBinding");
                Intrinsics.checkNotNullParameter(queModel, "$queModel");

                FlowLayoutListener flowLayoutListener = QuestionRenderer.flowLayoutListener;

                // The flow layout listener is optional, but markAnswerEdited still runs on the
                // inner layout whether or not a listener is set.
                if (flowLayoutListener != null){
                    flowLayoutListener.onFlowItemBind(queModel.getQuestionId(), mBinding.flowLayout, queModel);
                }


                QuestionRenderer.markAnswerEdited(mBinding.innerLayout, queModel);
                return;
            }


            case 13: {
                QuestionDetailBinding binding = (QuestionDetailBinding) first;
                QuestionModel queModel = (QuestionModel) second;

                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(queModel, "$queModel");
                Intrinsics.checkNotNullExpressionValue(binding.ct26TxtValue, "binding.ct26TxtValue");

                QuestionDeleteListener questionDeleteListener = QuestionRenderer.bindAttachmentQuestion;

                // The delete listener is called first, then markAnswerEdited runs on the value
                // text view whether or not a listener was set.
                if(questionDeleteListener != null) questionDeleteListener.onDelete(queModel);

                AppCompatTextView txtValue = binding.ct26TxtValue;
                Intrinsics.checkNotNullExpressionValue(txtValue, "binding.ct26TxtValue");

                QuestionRenderer.markAnswerEdited(txtValue, queModel);
                return;
            }


            // Validates the group answers before submitting
            case 14: {
                TransparentAddGroupActivity groupActivity = (TransparentAddGroupActivity) first;
                Dialog dialog = (Dialog) second;

                boolean isFilled;

                // Throws UninitializedPropertyAccessException when the question list was never
                // set.
                ArrayList<QuestionModel> mListQuestions = groupActivity.mListQuestions;

                if (mListQuestions == null){
                    Intrinsics.throwUninitializedPropertyAccessException("mListQuestions");
                    return;
                }else{
                    isFilled = true;
                    int index = 0;

                    // Questions are checked in list order and the loop stops at the first failure,
                    // so only one alert is shown and the list scrolls to that question's index;
                    // for example, an optional question followed by an empty required one scrolls
                    // to index 1.
                    for (QuestionModel queModel : mListQuestions) {
                        int nextIndex = index + 1;

                        boolean shouldValidate = false;
                        // Only required questions are validated: a null or zero-length answer
                        // fails first, and a non-empty answer to a question of type kindCode10
                        // must also pass the email check.
                        if (queModel.getRequired()) {
                            String answer = queModel.getAnswer();
                            if (answer == null) {
                                shouldValidate = true;
                            } else {
                                shouldValidate = answer.length() == 0;
                            }

                            if (shouldValidate) {

                                String appName = groupActivity.mActivity.getResources().getString(R.string.app_name);
                                Intrinsics.checkNotNullExpressionValue(appName, "mActivity.resources.getString(R.string.app_name)");

                                StringBuilder sb = new StringBuilder();

                                //  Safe access of mActivity (throw uninitialized if null)
                                Context activityContext = groupActivity.mActivity;
                                if (activityContext == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                                    return;
                                }

                                String enterText = activityContext.getResources().getString(R.string.msg_Please_enter);
                                String questionTitle = queModel.getQuestionTitle();

                                // The message is the localized prompt, a space, the question title
                                // and a full stop.
                                String alertMessage = sb.append(enterText)
                                        .append(' ')
                                        .append(questionTitle)
                                        .append('.')
                                        .toString();

                                AppUtils.instance.showAlert(AppConstants.digitThree, groupActivity.mActivity, null, appName, alertMessage, false);

                                //  Safe groupRecyclerview check (throw uninitialized if null)
                                RecyclerView recyclerOut = groupActivity.groupRecyclerview;
                                if (recyclerOut == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("groupRecyclerview");
                                    return;
                                }

                                recyclerOut.smoothScrollToPosition(index);
                                isFilled = false;
                                break;
                            }
                            if (queModel.getQuestionTypeId() == AppConstants.kindCode10) {
                                if (!AppUtils.isValidEmail(queModel.getAnswer())) {
                                    String appName = groupActivity.mActivity.getResources().getString(R.string.app_name);
                                    Intrinsics.checkNotNullExpressionValue(appName, "mActivity.resources.getString(R.string.app_name)");

                                    String alertMessage = groupActivity.mActivity.getResources().getString(R.string.msg_enter_valid_email);
                                    Intrinsics.checkNotNullExpressionValue(alertMessage, "mActivity.resources.getS\u2026ng.msg_enter_valid_email)");
                                    AppUtils.instance.showAlert(AppConstants.digitThree, groupActivity.mActivity, null, appName, alertMessage, false);

                                    RecyclerView recyclerOut = groupActivity.groupRecyclerview;

                                    if(recyclerOut == null){
                                        Intrinsics.throwUninitializedPropertyAccessException("groupRecyclerview");
                                        return;
                                    }

                                    recyclerOut.smoothScrollToPosition(index);
                                    isFilled = false;
                                    break;
                                }
                            }
                        }
                        index = nextIndex;
                    }

                    // The group is submitted and the dialog closed only when every question
                    // passed; after a failure the dialog stays open so the answer can be
                    // corrected.
                    if (isFilled) {
                        groupActivity.submitGroup();
                        dialog.dismiss();
                    }
                    return;
                }

            }


            case 15: {
                Ref.ObjectRef<Job> jobRef = (Ref.ObjectRef<Job>) first;
                Dialog dialog = (Dialog) second;
                // When no job has been stored in the reference, only the dialog is dismissed.
                Job downloadJob = jobRef.element;
                if (downloadJob != null) downloadJob.cancel(null);
                dialog.dismiss();
                return;
            }

            // The click is passed to the wrapped listener first and the Snackbar dismissed
            // afterwards, so the action still runs even though the bar closes.
            default:
                ((View.OnClickListener) second).onClick(it);
                ((Snackbar) first).dismiss();
                return;
        }
    }
}
