/*
 * Reacts to a MainModel response on the chat screen and pushes the outcome back into
 * ActionChatListActivity. Kind 0 handles a resolve-status change: it picks a default status for
 * the establishment, stamps the out model and returns it to the caller through a RESULT_OK intent.
 * Every other kind handles a sent reply: it dismisses the shared progress dialog, re-enables the
 * send button and, when online with a response, reloads the list and resets the message,
 * attachment and reminder inputs. Both branches read and write the activity's out model and
 * binding, so the activity must have created them before a value arrives.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.databinding.ActionChatListBinding;
import app.db.ContactDbHelper;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.MainModel;
import com.talvatec.data.ResponseModel;
import com.talvatec.data.StatusListModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each branch casts value to MainModel, so the LiveData this observes must emit that type whatever
 * kind is chosen.
 */
public final class ChatListObserver implements Observer {
    /**
     * Fixed at construction. 0 picks the resolve-status branch and any other value picks the reply
     * branch.
     */
    public final int kind;
    public final ActionChatListActivity activity;

    public ChatListObserver(ActionChatListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // kind 0 handles a resolve-status change, otherwise a sent reply
        switch (kind) {
            // When handleServerMessage returns true, this branch stops after making sure the
            // ProgressDialogManager singleton exists. No status change, list fetch or result
            // intent follows.
            case 0 -> {
                final ActionChatListActivity chatActivity = this.activity;
                final ResponseModel mainModel = (MainModel) value;

                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                String status = mainModel.getStatus();
                int errorCode = mainModel.getErrorCode();
                String errorText = mainModel.getErrorText();
                Intrinsics.checkNotNull(errorText);
                boolean statusHandled = AppUtils.handleServerMessage(chatActivity, status, errorCode, errorText);
                if (statusHandled) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                } else {
                    // The answer status is copied into the out model first, so the JSON sent back
                    // below carries it even when no status rows are found.
                    chatActivity.getOutDataModel().setAnswerStatus(chatActivity.getAnswerStatus());
                    Date date = Calendar.getInstance().getTime();
                    // With an empty list, the status fields stay as they were, but the list is
                    // still refetched and a result is still set.
                    ArrayList<StatusListModel> statusList = ContactDbHelper.getStatusListByEstablishment(chatActivity.getOutDataModel().getEstablishmentId());
                    DateFormat dateFormat = new SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US);
                    if (!statusList.isEmpty()) {
                        StatusListModel selectedStatus = new StatusListModel();
                        // The two unresolved labels take the default start status and any other
                        // answer takes the default end status. The loop does not stop at a match,
                        // so the last flagged row wins. For rows [A start, B, C start], C is
                        // chosen. With no flagged row, the fresh StatusListModel's defaults are
                        // written.
                        if (Intrinsics.areEqual(chatActivity.getAnswerStatus(), AppConstants.unresolvedAllLabel) || Intrinsics.areEqual(chatActivity.getAnswerStatus(), AppConstants.unresolvedStatusLabel)) {
                            Iterator it = statusList.iterator();
                            while (it.hasNext()) {
                                StatusListModel statusListModel = (StatusListModel) it.next();
                                if (statusListModel.getDefaultStartStatus()) {
                                    selectedStatus = statusListModel;
                                }
                            }
                        } else {
                            Iterator it2 = statusList.iterator();
                            while (it2.hasNext()) {
                                StatusListModel statusListModel2 = (StatusListModel) it2.next();
                                if (statusListModel2.getDefaultEndStatus()) {
                                    selectedStatus = statusListModel2;
                                }
                            }
                        }
                        // Locale.US keeps the digits and separators in the ISO pattern the same
                        // whatever the device locale is.
                        String formattedTime = dateFormat.format(date);
                        Intrinsics.checkNotNullExpressionValue(formattedTime, "spf.format(scurrentTime)");
                        chatActivity.getOutDataModel().setStatusTime(formattedTime);
                        // The counter restarts from the literal 000:00:00, and the same literal
                        // goes into the result intent below.
                        chatActivity.getOutDataModel().setStatusCounter("000:00:00");
                        chatActivity.getOutDataModel().setStatusImage(selectedStatus.getStatusImage());
                        chatActivity.getOutDataModel().setStatusName(selectedStatus.getStatusName());
                        chatActivity.getOutDataModel().setStatusId(selectedStatus.getStatusId());
                        // Setting the model again on the binding makes the header views show the
                        // new status.
                        chatActivity.getBinding().setModel(chatActivity.getOutDataModel());
                    }
                    chatActivity.fetchActionList(false, false);
                    Intent intent2 = new Intent();
                    // The JSON is built after the status fields were set above, so it holds the
                    // new status together with the answer status.
                    String outModelJson2 = new Gson().toJson(chatActivity.getOutDataModel());
                    String text = AppConstants.outDataModelKey;
                    intent2.putExtra(text, outModelJson2);
                    intent2.putExtra(AppConstants.intentPosition, chatActivity.getListPosition());
                    // changeResolveStatusKey tells the receiving screen that this result came from
                    // a resolve-status change and not from a status pick.
                    intent2.putExtra(AppConstants.isFromKey, AppConstants.changeResolveStatusKey);
                    intent2.putExtra(AppConstants.statusCounterKey, "000:00:00");
                    intent2.putExtra(AppConstants.statusImageKey, chatActivity.getOutDataModel().getStatusImage());
                    intent2.putExtra(AppConstants.statusTimeKey, chatActivity.getOutDataModel().getStatusTime());
                    intent2.putExtra(AppConstants.statusIdKey, chatActivity.getOutDataModel().getStatusId());
                    intent2.putExtra(AppConstants.answerStatusKey, chatActivity.getAnswerStatus());
                    intent2.putExtra(AppConstants.statusNameKey, chatActivity.getOutDataModel().getStatusName());
                    // -1 is Activity.RESULT_OK. The caller gets this intent only when the activity
                    // finishes.
                    chatActivity.setResult(-1, intent2);
                }
            }
            // Reply-sent branch. The progress dialog is dismissed and the send button re-enabled
            // before any check, so the UI unlocks even when the response is null or the network is
            // gone.
            default -> {
                final ActionChatListActivity chatActivity = this.activity;
                final MainModel mainModel = (MainModel) value;

                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager instance = ProgressDialogManager.instance;
                // This check cannot fail, because the singleton was created just above if it was
                // missing.
                Intrinsics.checkNotNull(instance);
                instance.dismissProgress(chatActivity.getThisActivity());
                ((ActionChatListBinding) chatActivity.getBinding()).layoutActionFooter.sendButton.setEnabled(true);
                // The network is checked after the response arrives. When online with a null
                // response, only the dismissal and the button re-enable above take effect.
                if (AppUtils.isNetworkAvailable(chatActivity.getThisActivity())) {
                    if (mainModel != null) {
                        // A non-null response counts as a sent reply: the list reloads and the
                        // composer is reset to an empty message, no attachments and no reminder.
                        chatActivity.fetchActionList(true, false);
                        ((ActionChatListBinding) chatActivity.getBinding()).actiondetailEdtMessage.getText().clear();
                        ((ActionChatListBinding) chatActivity.getBinding()).cordinatelayoutAttachmentSheet.setVisibility(8);
                        ConstraintLayout constraintlayout = ((ActionChatListBinding) chatActivity.getBinding()).rowActionlistAttachment.rowActionlistAttachmentlnr;
                        Intrinsics.checkNotNullExpressionValue(constraintlayout, "binding.rowActionlistAtt\u2026owActionlistAttachmentlnr");
                        CoordinatorLayout cordinatelayout = ((ActionChatListBinding) chatActivity.getBinding()).cordinatelayoutAttachmentSheet;
                        Intrinsics.checkNotNullExpressionValue(cordinatelayout, "binding.cordinatelayoutAttachmentSheet");
                        // toggleBottomSheet is given both the attachment row and the sheet that
                        // was just set to GONE.
                        AppUtils.toggleBottomSheet(constraintlayout, cordinatelayout);
                        // The stored attachment paths are cleared together with the footer count,
                        // so the next send starts with no attachments.
                        chatActivity.getAttachmentPaths().clear();
                        ((ActionChatListBinding) chatActivity.getBinding()).layoutActionFooter.setAttachmentCount(null);
                        // The activity keeps an empty-string reminder while the footer binding
                        // gets null.
                        chatActivity.setReminderDate("");
                        ((ActionChatListBinding) chatActivity.getBinding()).layoutActionFooter.setReminderDate(null);
                    }
                } else {
                    ActionChatListActivity alertActivity = chatActivity.getThisActivity();
                    String title = chatActivity.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(title, "resources\n              \u2026String(R.string.app_name)");
                    String message = chatActivity.getResources().getString(R.string.msg_internet_unavailable_msg);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026internet_unavailable_msg)");
                    // Offline case: only an alert is shown, and the composer keeps its text and
                    // attachments so the user can send again.
                    AppUtils.showAlert(AppConstants.digitThree, alertActivity, null, title, message, false);
                }
            }
        }
    }
}
