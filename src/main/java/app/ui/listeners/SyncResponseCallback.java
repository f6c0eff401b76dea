/*
 * Observes server replies for four flows and picks one by caseIndex, casting owner, payload and
 * the observed value to the types that flow needs. Cases 0 and 1 take the reply for one offline
 * chat action. On success they delete that action's rows from ActionChatList and
 * ActionChatAttachment and pass the next index back to the owner, so the list advances one item
 * per reply. Case 2 copies the first returned status into one feedback row and into the fragment's
 * report data. The default case records an uploaded file name in the sync activity's attachment
 * JSON and requests the next attachment.
 */
package app.ui.listeners;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.activitylist.SettingsFragment;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity;
import com.talvatec.R;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.GetCurrentStatusList;
import com.talvatec.data.MainModel;
import com.talvatec.data.ModelSetAction;
import com.talvatec.data.ResponseModel;
import com.talvatec.data.UploadFileResponseModel;
import com.talvatec.data.UploadFileResultModel;
import com.microsoft.identity.common.java.util.h_2;
import feedbackdetail.adapter.FeedbackDetailFragment;
import feedbackdetail.adapter.OutFormAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one reply; the four fields are set once in the constructor and read by the
 * branch that caseIndex selects.
 */
public final class SyncResponseCallback implements Observer {
    /**
     * 0 for ActionChatListActivity, 1 for SettingsFragment, 2 for the feedback status update, and
     * any other value for SyncActivity attachment uploads.
     */
    public final int caseIndex;
    /**
     * An ActionChatListActivity, SettingsFragment, Activity or SyncActivity depending on
     * caseIndex; a mismatch fails with ClassCastException in onChanged.
     */
    public final Object owner;
    /**
     * The list of offline actions in cases 0 and 1, the FeedbackDetailFragment in case 2, and the
     * attachment map key string otherwise.
     */
    public final Object payload;
    /**
     * Index of the item this reply is for: the action in the list, the feedback row, or the
     * attachment number.
     */
    public final int syncPosition;


    /**
     * The argument order is position, case, owner, payload, unlike the field order; swapping the
     * two ints sends the reply to the wrong branch.
     */
    public SyncResponseCallback(int i, int i2, Object obj, Object obj2) {
        this.caseIndex = i2;
        this.owner = obj;
        this.payload = obj2;
        this.syncPosition = i;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseIndex;
        // Used only by case 2 as a success flag: it stays 1 unless the reply is null or carries a
        // non-zero error code.
        int i2 = 1;
        switch (i) {
            case 0:
                ActionChatListActivity actionChatListActivity = (ActionChatListActivity) this.owner;
                ArrayList<ModelSetAction> setArrayList = (ArrayList<ModelSetAction>) this.payload;
                int i3 = this.syncPosition;
                // The value arrives as MainModel and is read through its ResponseModel type.
                ResponseModel responseModel = (MainModel) obj;
                Intrinsics.checkNotNullParameter(actionChatListActivity, "this$0");
                // The shared ProgressDialogManager is created on first use, so the dismiss below
                // has an instance even if none was made before.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                Intrinsics.checkNotNull(progressDialogManager);
                progressDialogManager.dismissProgress(actionChatListActivity.getThisActivity());
                ActionChatListActivity thisActivity = actionChatListActivity.getThisActivity();
                String status = responseModel.getStatus();
                int errorCode = responseModel.getErrorCode();
                String errorText = responseModel.getErrorText();
                // A reply with a null error text throws here, before the message is checked.
                Intrinsics.checkNotNull(errorText);
                // When the server message is handled as an error, the chain stops here: the
                // current action's rows are kept and no further action is sent.
                if (AppUtils.handleServerMessage(thisActivity, status, errorCode, errorText)) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager2 = ProgressDialogManager.instance;
                    Intrinsics.checkNotNull(progressDialogManager2);
                    return;
                } else {
                    // The action's chatId keys both deletes; the int is joined straight into the
                    // SQL text.
                    int chatId = setArrayList.get(i3).getChatId();
                    SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
                    String str = "delete from ActionChatList  where chatId=" + chatId;
                    Log.i("Query", str);
                    // With no open database the delete is skipped, and the chain still advances.
                    if (sQLiteDatabase != null) {
                        sQLiteDatabase.execSQL(str);
                    }

                    int chatId2 = setArrayList.get(i3).getChatId();
                    // Only this second delete is guarded; an exception from the first delete
                    // leaves onChanged without advancing.
                    try {
                        SQLiteDatabase sQLiteDatabase2 = TalvaTecApp.database;
                        String str2 = "delete from ActionChatAttachment  where chatId=" + chatId2;
                        Log.i("Query", str2);
                        if (sQLiteDatabase2 != null) {
                            sQLiteDatabase2.execSQL(str2);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    // The next index decides whether to continue. With 3 actions, a reply for
                    // position 1 gives 2 and sends the last action; a reply for position 2 gives
                    // 3, which ends the chain.
                    int i7 = i3 + 1;
                    if (i7 < setArrayList.size()) {
                        try {
                            // the called method may throw IOException without declaring it
                            if (false) {
                                throw new IOException();
                            }
                            // The same list goes back with the next index, so the activity sends
                            // that action.
                            actionChatListActivity.syncOfflineActions(i7, setArrayList);
                            return;
                        } catch (IOException e3) {
                            if (ProgressDialogManager.instance == null) {
                                ProgressDialogManager.instance = new ProgressDialogManager();
                            }
                            ProgressDialogManager progressDialogManager3 = ProgressDialogManager.instance;
                            Intrinsics.checkNotNull(progressDialogManager3);
                            e3.printStackTrace();
                            return;
                        }
                    } else if (AppUtils.isNetworkAvailable(actionChatListActivity.getThisActivity())) {
                        // The list is looked up by the activity's activity id and report id.
                        ArrayList offlineStatuses = h_2.d0(actionChatListActivity.getActivityId(), actionChatListActivity.getReportId());
                        boolean z = true;
                        // z ends true when that list is null or empty.
                        if (offlineStatuses != null && !offlineStatuses.isEmpty()) {
                            z = false;
                        }
                        if (!z) {
                            int size2 = offlineStatuses.size();
                            if (size2 != 0) {
                                ActionChatListActivity thisActivity2 = actionChatListActivity.getThisActivity();
                                String string3 = actionChatListActivity.getResources().getString(R.string.msg_sync_status, String.valueOf(size2));
                                Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(\n   \u2026g()\n                    )");
                                // With pending entries, an alert shows their count, for example
                                // "2" for two entries, and a ReqStatusClickListener receives the
                                // activity and the same list.
                                AppUtils.showAlert(AppConstants.digitFour, thisActivity2, new ReqStatusClickListener(actionChatListActivity, offlineStatuses), "", string3, false);
                                return;
                            }
                            return;
                        }
                        // With no pending entries, the action list is fetched again.
                        actionChatListActivity.fetchActionList(true, true);
                        return;
                    } else {
                        return;
                    }
                }
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                ArrayList<ModelSetAction> syncList = (ArrayList<ModelSetAction>) this.payload;
                int i5 = this.syncPosition;
                ResponseModel responseModel2 = (MainModel) obj;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Unlike case 0, the list is also checked for null.
                Intrinsics.checkNotNullParameter(syncList, "$mSyncList");
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager4 = ProgressDialogManager.instance;
                Intrinsics.checkNotNull(progressDialogManager4);
                progressDialogManager4.dismissProgress(settingsFragment.getThisActivity());
                Activity thisActivity3 = settingsFragment.getThisActivity();
                String status2 = responseModel2.getStatus();
                int errorCode2 = responseModel2.getErrorCode();
                String errorText2 = responseModel2.getErrorText();
                Intrinsics.checkNotNull(errorText2);
                // On an error reply nothing is deleted and no further action is sent.
                if (AppUtils.handleServerMessage(thisActivity3, status2, errorCode2, errorText2)) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager5 = ProgressDialogManager.instance;
                    Intrinsics.checkNotNull(progressDialogManager5);

                } else {
                    // Same per-action cleanup as case 0, using the fragment's list.
                    int chatId3 = syncList.get(i5).getChatId();
                    SQLiteDatabase sQLiteDatabase3 = TalvaTecApp.database;
                    String str3 = "delete from ActionChatList  where chatId=" + chatId3;
                    Log.i("Query", str3);
                    if (sQLiteDatabase3 != null) {
                        sQLiteDatabase3.execSQL(str3);
                    }

                    int chatId4 = syncList.get(i5).getChatId();
                    try {
                        SQLiteDatabase sQLiteDatabase4 = TalvaTecApp.database;
                        String str4 = "delete from ActionChatAttachment  where chatId=" + chatId4;
                        Log.i("Query", str4);
                        if (sQLiteDatabase4 != null) {
                            sQLiteDatabase4.execSQL(str4);
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }

                    int i8 = i5 + 1;
                    if (i8 < syncList.size()) {
                        try {
                            // the called method may throw IOException without declaring it
                            if (false) {
                                throw new IOException();
                            }
                            // Continues the chain through the fragment with the next index.
                            settingsFragment.uploadSyncActions(i8, syncList);
                        } catch (IOException e5) {
                            if (ProgressDialogManager.instance == null) {
                                ProgressDialogManager.instance = new ProgressDialogManager();
                            }
                            ProgressDialogManager progressDialogManager6 = ProgressDialogManager.instance;
                            Intrinsics.checkNotNull(progressDialogManager6);
                            e5.printStackTrace();
                        }
                    } else {
                        // After the last action the pending badge is refreshed and a success toast
                        // is shown, with no network check as in case 0.
                        settingsFragment.updatePendingSyncBadge();
                        Activity thisActivity4 = settingsFragment.getThisActivity();
                        String string4 = settingsFragment.getString(R.string.chatmessagesyncsuccessfull);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.chatmessagesyncsuccessfull)");
                        AppUtils.showShortToast(thisActivity4, string4);
                    }
                }
                    return;
            case 2:
                Activity activity = (Activity) this.owner;
                // Here the owner is the host activity and the payload is the fragment that owns
                // the adapter.
                FeedbackDetailFragment feedbackDetailFragment = (FeedbackDetailFragment) this.payload;

                int i9 = this.syncPosition;
                MainModel mainModel = (MainModel) obj;
                Intrinsics.checkNotNullParameter(activity, "$it");
                Intrinsics.checkNotNullParameter(feedbackDetailFragment, "this$0");

                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }

                ProgressDialogManager progressDialogManager7 = ProgressDialogManager.instance;
                // Unlike cases 0 and 1, a null manager is tolerated rather than asserted.
                if (progressDialogManager7 != null) {
                    progressDialogManager7.dismissProgress(activity);
                }

                // Worked case: a reply with error code 5 sets i2 to 0, so the progress is
                // dismissed and nothing else happens.
                if (mainModel == null || mainModel.getErrorCode() != 0) {
                    i2 = 0;
                }

                if (i2 != 0) {
                    // Even with error code 0, a message that is handled as an error shows its
                    // error text as a toast and leaves the row as it is. That text must be
                    // non-null.
                    if (AppUtils.handleServerMessage(activity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                        String errorText3 = mainModel.getErrorText();
                        Intrinsics.checkNotNull(errorText3);
                        AppUtils.showShortToast(activity, errorText3);
                    } else {
                        // Each write re-reads outFormAdapter and throws
                        // UninitializedPropertyAccessException naming adapterOutForm if it is not
                        // set.
                        OutFormAdapter outFormAdapter = feedbackDetailFragment.outFormAdapter;
                        if (outFormAdapter != null) {
                            // Only the first entry of GetCurrentStatusList is used; an empty list
                            // throws IndexOutOfBoundsException. String.valueOf turns a null field
                            // into the text "null".
                            outFormAdapter.outDataList.get(i9).setStatusImage(String.valueOf(((GetCurrentStatusList) mainModel.getGetCurrentStatusList().get(0)).getStatusImage()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterOutForm");
                            throw null;
                        }
                        OutFormAdapter outFormAdapter2 = feedbackDetailFragment.outFormAdapter;
                        if (outFormAdapter2 != null) {
                            outFormAdapter2.outDataList.get(i9).setStatusCounter(String.valueOf(((GetCurrentStatusList) mainModel.getGetCurrentStatusList().get(0)).getStatusCounter()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterOutForm");
                            throw null;
                        }
                        OutFormAdapter outFormAdapter3 = feedbackDetailFragment.outFormAdapter;
                        if (outFormAdapter3 != null) {
                            outFormAdapter3.outDataList.get(i9).setStatusId(((GetCurrentStatusList) mainModel.getGetCurrentStatusList().get(0)).getStatusId());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterOutForm");
                            throw null;
                        }
                        OutFormAdapter outFormAdapter4 = feedbackDetailFragment.outFormAdapter;
                        if (outFormAdapter4 != null) {
                            outFormAdapter4.outDataList.get(i9).setStatusName(String.valueOf(((GetCurrentStatusList) mainModel.getGetCurrentStatusList().get(0)).getStatusName()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterOutForm");
                            throw null;
                        }
                        OutFormAdapter outFormAdapter5 = feedbackDetailFragment.outFormAdapter;
                        if (outFormAdapter5 != null) {
                            outFormAdapter5.outDataList.get(i9).setStatusTime(String.valueOf(((GetCurrentStatusList) mainModel.getGetCurrentStatusList().get(0)).getStatusTime()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterOutForm");
                            throw null;
                        }
                        OutFormAdapter outFormAdapter6 = feedbackDetailFragment.outFormAdapter;
                        if (outFormAdapter6 != null) {
                            // Rebinds only row i9, after its five status fields are updated.
                            outFormAdapter6.notifyItemChanged(i9);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterOutForm");
                            throw null;
                        }
                        // The same first entry is copied into reportData, so the fragment's report
                        // matches the updated row.
                        Object obj2 = mainModel.getGetCurrentStatusList().get(0);
                        Intrinsics.checkNotNullExpressionValue(obj2, "responseModel.GetCurrentStatusList[0]");
                        GetCurrentStatusList getCurrentStatusList = (GetCurrentStatusList) obj2;
                        feedbackDetailFragment.reportData.setStatusImage(String.valueOf(getCurrentStatusList.getStatusImage()));
                        feedbackDetailFragment.reportData.setStatusCounter(String.valueOf(getCurrentStatusList.getStatusCounter()));
                        feedbackDetailFragment.reportData.setStatusId(getCurrentStatusList.getStatusId());
                        feedbackDetailFragment.reportData.setStatusName(String.valueOf(getCurrentStatusList.getStatusName()));
                        feedbackDetailFragment.reportData.setStatusTime(String.valueOf(getCurrentStatusList.getStatusTime()));
                    }
                }
             return;
            default:
              SyncActivity syncActivity = (SyncActivity) this.owner;
                // The key is split on "-" below. It must have at least three parts when isRepeated
                // is set and four otherwise.
                String mapKey = (String) this.payload;
                int i11 = this.syncPosition;
                DataWrapper dataWrapper = (DataWrapper) obj;
                Intrinsics.checkNotNullParameter(syncActivity, "this$0");
                Intrinsics.checkNotNullParameter(mapKey, "$key");
                // A reply without data shows the file-not-supported message and returns without
                // moving to the next attachment.
                if (dataWrapper.getData() != null) {
                    Object data = dataWrapper.getData();
                    Intrinsics.checkNotNull(data);
                    // A "Fail" status marks the attachment with an empty name and false; the flow
                    // still advances at the end.
                    if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data).getStatus()), "Fail")) {
                        syncActivity.markUploaded(mapKey, "", i11, false);
                    }
                    Object data2 = dataWrapper.getData();
                    Intrinsics.checkNotNull(data2);
                    if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data2).getStatus()), "Success")) {
                        // The parts are reordered to build the JSON key, which always ends with
                        // the 1-based attachment number.
                        List arrayList = StringsKt.split(mapKey, new String[]{"-"}, false, 0);
                        // Example with key "a-b-c-d" and position 0: repeated gives "c_a_b_1",
                        // otherwise the key is "d_c_a_b_1".
                        if (syncActivity.isRepeated) {
                            JSONObject jSONObject = syncActivity.attachmentJsonObject;
                            StringBuilder sb = new StringBuilder();
                            sb.append((String) arrayList.get(2));
                            sb.append("_");
                            sb.append((String) arrayList.get(0));
                            sb.append("_");
                            sb.append((String) arrayList.get(1));
                            sb.append("_");
                            int i13 = i11 + 1;
                            sb.append(i13);

                            Object data3 = dataWrapper.getData();
                            Intrinsics.checkNotNull(data3);
                            try {
                                // The stored value is the file name from the first upload result.
                                jSONObject.put(sb.toString(), ((UploadFileResultModel) ((UploadFileResponseModel) data3).getResult().get(0)).getFileName());
                            } catch (JSONException e6) {
                                // The checked JSONException from put is rethrown unchecked, so it
                                // leaves onChanged unchanged.
                                throw sneakyThrow(e6);
                            }
                        } else {
                            JSONObject jSONObject2 = syncActivity.attachmentJsonObject;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append((String) arrayList.get(3));
                            sb2.append("_");
                            sb2.append((String) arrayList.get(2));
                            sb2.append("_");
                            sb2.append((String) arrayList.get(0));
                            sb2.append("_");
                            sb2.append((String) arrayList.get(1));
                            sb2.append("_");
                            sb2.append(i11 + 1);

                            Object data4 = dataWrapper.getData();
                            Intrinsics.checkNotNull(data4);
                            try {
                                jSONObject2.put(sb2.toString(), ((UploadFileResultModel) ((UploadFileResponseModel) data4).getResult().get(0)).getFileName());
                            } catch (JSONException e7) {
                                throw sneakyThrow(e7);
                            }
                        }
                        Object data5 = dataWrapper.getData();
                        Intrinsics.checkNotNull(data5);
                        // A success marks the attachment with the server's file name and true.
                        syncActivity.markUploaded(mapKey, ((UploadFileResultModel) ((UploadFileResponseModel) data5).getResult().get(0)).getFileName(), i11, true);
                    }
                } else if (dataWrapper.getData() == null) {
                    syncActivity.showFileNotSupported();
                    return;
                }
                // Reached after any reply with data, including statuses other than Fail and
                // Success, so the next attachment of the same key is requested.
                syncActivity.uploadAttachment(i11 + 1, mapKey);
        }
    }

    // Passes a checked exception on without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); no value is
        // ever returned.
        throw (T) throwable;
    }
}
