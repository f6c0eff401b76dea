/*
 * Handles a status-change response for the chat screen and a resolve-status response for the
 * feedback list, dismissing the shared progress dialog first in both. On the chat screen, a
 * response with no error copies the server's current status into the row model, applies the chosen
 * status to the activity's out model and returns both through a RESULT_OK intent. On the feedback
 * list, a successful response deletes the matching offline resolve-status rows, or the whole
 * table, and reloads the list, while a failed one shows the server error. Callers pass the screen,
 * a model or flag, and a status or list in host, primary and secondary, typed as the class comment
 * gives them.
 */
package app.ui.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.databinding.ContactsListBinding;
import app.db.ContactDbHelper;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.google.gson.Gson;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.GetCurrentStatusList;
import com.talvatec.data.MainModel;
import com.talvatec.data.ModelResolveStatusResponse;
import com.talvatec.data.ObjUpdateFormStatu;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.StatusListModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One observer class serves several screens. kind picks the branch, and host, primary and
 * secondary must have the types that branch casts them to, or onChanged throws ClassCastException.
 * Kind 0 expects an ActionChatListActivity, an OutDataModel and a StatusListModel, with a
 * MainModel value. Every other kind expects a FeedbackFragment, a Boolean and an ArrayList of
 * ObjUpdateFormStatu, with a DataWrapper value.
 */
public final class ResolveStatusObserver implements Observer {
    /**
     * Branch selector: 0 for the chat screen, any other value for the feedback list.
     */
    public final int kind;
    public final Object host;
    public final Object primary;
    public final Object secondary;

    public ResolveStatusObserver(Object host, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onChanged(Object value) {
        // kind selects which screen this observer serves
        switch (kind) {
            // Feedback-list branch. The progress dialog is dismissed before the response is
            // examined, so it closes even when the wrapper carries no data.
            default -> {
                final FeedbackFragment feedbackFragment = (FeedbackFragment) host;
                final Boolean haveOfflineEntry = (Boolean) primary;
                final ArrayList tempList = (ArrayList) secondary;
                DataWrapper wrapper = (DataWrapper) value;

                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                Intrinsics.checkNotNullParameter(haveOfflineEntry, "$haveOfflineentry");
                Intrinsics.checkNotNullParameter(tempList, "$tempList");
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressManager = ProgressDialogManager.instance;
                if (progressManager != null) {
                    FragmentActivity requiredActivity = feedbackFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
                    progressManager.dismissProgress(requiredActivity);
                }
                // With null data nothing more happens, and the swipe-refresh indicator is left as
                // it is.
                if (wrapper.getData() != null) {
                    ModelResolveStatusResponse responseObj = (ModelResolveStatusResponse) wrapper.getData();
                    Intrinsics.checkNotNull(responseObj);
                    String status = responseObj.getStatus();
                    String success = "Success";
                    // Only a status that StringsKt.equals accepts as "Success" clears offline
                    // entries and refreshes the list. Any other status goes to the error branch.
                    if (StringsKt.equals(status, success, false)) {
                        // When offline entries were sent, only their report ids are deleted, one
                        // call per entry. For a tempList holding reports 5 and 9, this makes two
                        // deletes scoped to activityId. Otherwise the whole
                        // OfflineFormResolveStatus table is emptied.
                        if (haveOfflineEntry) {
                            if (!tempList.isEmpty()) {
                                Iterator iterator = tempList.iterator();
                                while (iterator.hasNext()) {
                                    ObjUpdateFormStatu objUpdateStatus = (ObjUpdateFormStatu) iterator.next();
                                    ContactDbHelper.deleteOfflineFormResolveStatus(feedbackFragment.activityId, objUpdateStatus.getReportId());
                                }
                            }
                        } else {
                            // A null database skips only the table wipe. deleteStaleOfflineUpdates
                            // still runs.
                            SQLiteDatabase db = TalvaTecApp.database;
                            if (db != null) {
                                db.delete("OfflineFormResolveStatus", null, null);
                            }
                            feedbackFragment.deleteStaleOfflineUpdates();
                        }
                        ((ContactsListBinding) feedbackFragment.getBinding()).emptyText.setVisibility(View.GONE);
                        // The empty-state text is hidden before the refresh, and refreshData
                        // reloads the list from the updated data.
                        feedbackFragment.refreshData();
                    } else {
                        // Failure path: the server's error text is shown as a toast and the
                        // pull-to-refresh spinner is stopped, with no offline rows deleted.
                        FragmentActivity requiredActivity = feedbackFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
                        ModelResolveStatusResponse errorResponse = (ModelResolveStatusResponse) wrapper.getData();
                        Intrinsics.checkNotNull(errorResponse);
                        String errorText = errorResponse.getErrorText();
                        Intrinsics.checkNotNull(errorText);
                        AppUtils.showShortToast(requiredActivity, errorText);
                        ((ContactsListBinding) feedbackFragment.getBinding()).swipeLayout.setRefreshing(false);
                    }
                }
            }
            // Chat-screen branch. The progress dialog is dismissed before the null and error
            // checks, so it closes on every response.
            case 0 -> {
                final ActionChatListActivity chatActivity = (ActionChatListActivity) host;
                final OutDataModel outDataModel = (OutDataModel) primary;
                final StatusListModel statusListModel = (StatusListModel) secondary;
                final MainModel mainModel = (MainModel) value;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel, "$mModelRowInOut");
                Intrinsics.checkNotNullParameter(statusListModel, "$statusListModel");
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressManager = ProgressDialogManager.instance;
                if (progressManager != null) {
                    progressManager.dismissProgress(chatActivity.getThisActivity());
                }
                // A null model or a non-zero error code ends here, with no toast, no model change
                // and no result set.
                boolean noError = mainModel != null && mainModel.getErrorCode() == 0;
                if (!noError) {
                    return;
                }
                // When handleServerMessage returns true, the error text is shown as a toast and
                // the models stay unchanged.
                if (AppUtils.handleServerMessage(chatActivity.getThisActivity(), mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                    ActionChatListActivity messageActivity = chatActivity.getThisActivity();
                    String errorText = mainModel.getErrorText();
                    Intrinsics.checkNotNull(errorText);
                    AppUtils.showShortToast(messageActivity, errorText);
                } else {
                    // Only the first entry of GetCurrentStatusList is used. Its id, name, image,
                    // time and counter overwrite the row model passed in as primary, and the
                    // out-form adapter is redrawn.
                    if (mainModel.getGetCurrentStatusList().size() > 0) {
                        GetCurrentStatusList currentStatus = (GetCurrentStatusList) mainModel.getGetCurrentStatusList().get(0);
                        Intrinsics.checkNotNullExpressionValue(currentStatus, "responseModel.GetCurrentStatusList[0]");
                        outDataModel.setStatusId(currentStatus.getStatusId());
                        String statusNameText = currentStatus.getStatusName();
                        Intrinsics.checkNotNull(statusNameText);
                        outDataModel.setStatusName(statusNameText);
                        String statusImageText = currentStatus.getStatusImage();
                        Intrinsics.checkNotNull(statusImageText);
                        outDataModel.setStatusImage(statusImageText);
                        String currrentStatusTime = currentStatus.getStatusTime();
                        Intrinsics.checkNotNull(currrentStatusTime);
                        outDataModel.setStatusTime(currrentStatusTime);
                        String statusCounterText = currentStatus.getStatusCounter();
                        Intrinsics.checkNotNull(statusCounterText);
                        outDataModel.setStatusCounter(statusCounterText);
                        RecyclerView.Adapter outFormAdapterInstance = chatActivity.outFormAdapter;
                        if (outFormAdapterInstance != null) {
                            outFormAdapterInstance.notifyDataSetChanged();
                        } else {
                            // An outFormAdapter that is still null makes this throw instead of
                            // skipping the redraw.
                            Intrinsics.throwUninitializedPropertyAccessException("adapterOutForm");
                            throw null;
                        }
                        OutDataModel dataModel = chatActivity.getOutDataModel();
                        // Only the status time is taken from the server for the activity's own out
                        // model. The other status fields come from the selection below.
                        String statusTimeNow = ((GetCurrentStatusList) mainModel.getGetCurrentStatusList().get(0)).getStatusTime();
                        Intrinsics.checkNotNull(statusTimeNow);
                        dataModel.setStatusTime(statusTimeNow);
                    }
                    // Id, name and image come from the status the user picked, whether or not the
                    // server returned a current status. The counter restarts from the literal
                    // 000:00:00.
                    chatActivity.getOutDataModel().setStatusId(statusListModel.getStatusId());
                    chatActivity.getOutDataModel().setStatusName(statusListModel.getStatusName());
                    chatActivity.getOutDataModel().setStatusImage(statusListModel.getStatusImage());
                    chatActivity.getOutDataModel().setStatusCounter("000:00:00");
                    Intent resultIntent2 = new Intent();
                    // The whole response is serialized next to the out model, so the caller
                    // receives the server's status list as well.
                    String mainModelJson = new Gson().toJson(mainModel);
                    String outDataModelJson = new Gson().toJson(chatActivity.getOutDataModel());
                    resultIntent2.putExtra(AppConstants.outDataModelKey, outDataModelJson);
                    resultIntent2.putExtra(AppConstants.statusCounterKey, "000:00:00");
                    resultIntent2.putExtra(AppConstants.statusImageKey, chatActivity.getOutDataModel().getStatusImage());
                    resultIntent2.putExtra(AppConstants.statusTimeKey, chatActivity.getOutDataModel().getStatusTime());
                    resultIntent2.putExtra(AppConstants.statusIdKey, chatActivity.getOutDataModel().getStatusId());
                    resultIntent2.putExtra(AppConstants.answerStatusKey, chatActivity.getAnswerStatus());
                    resultIntent2.putExtra(AppConstants.statusNameKey, chatActivity.getOutDataModel().getStatusName());
                    resultIntent2.putExtra(AppConstants.mainModelKey, mainModelJson);
                    resultIntent2.putExtra(AppConstants.intentPosition, chatActivity.getListPosition());
                    // isOnline is true and isFrom is changeStatusKey, which tell this result apart
                    // from the resolve-status result built in ChatListObserver.
                    resultIntent2.putExtra(AppConstants.isOnlineKey, true);
                    resultIntent2.putExtra(AppConstants.isFromKey, AppConstants.changeStatusKey);
                    // -1 is Activity.RESULT_OK, and the intent reaches the caller when the
                    // activity finishes.
                    chatActivity.setResult(-1, resultIntent2);
                }
            }
        }
    }
}
