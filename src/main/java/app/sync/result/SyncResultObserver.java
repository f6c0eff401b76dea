/*
 * Handles the server's reply for the sync of the first pending capture listed in SyncActivity.
 * onChanged receives a MainModel, dismisses the shared progress dialog, then branches on the
 * status string. On "Fail" it resets the list's sync state and shows the error text. On "Success"
 * it rewrites local contact tables from the reply, drops the synced capture, and remaps the
 * activity's pending report id to the server's report id in the database and in memory. It then
 * either reports that more work remains or starts the follow-up submissions; any other status only
 * dismisses the dialog.
 */
package app.sync.result;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.data.OfflineStore;
import app.db.ContactDbHelper;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity;
import com.talvatec.R;
import com.talvatec.data.ContactModel;
import com.talvatec.data.MainModel;
import com.talvatec.data.ModelReqStatus;
import com.talvatec.data.ObjUpdateFormStatu;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public final class SyncResultObserver implements Observer {
    /**
     * clientId and childId are only used to mark the contact synced on success.
     */
    public final int clientId;
    public final int childId;
    public final SyncActivity activity;

    public SyncResultObserver(SyncActivity syncActivity, int clientId, int childId) {
        this.activity = syncActivity;
        this.clientId = clientId;
        this.childId = childId;
    }

    @Override
    public void onChanged(Object object) {
        SyncActivity syncActivity = this.activity;
        MainModel mainModel = (MainModel)object;
        // The dialog singleton is created on demand so that dismissal can always be attempted.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager dialogManager = ProgressDialogManager.instance;
        if (dialogManager != null) {
            dialogManager.dismissProgress(syncActivity.getActivity());
        }
        // A "Fail" status leaves all tables untouched; only the head item's in-sync flag,
        // syncRunning, the adapter and the menu title are reset.
        if ("Fail".equals(mainModel.getStatus())) {
            ArrayList<OutDataModel> list = syncActivity.outDataModels;
            list.get(0).setInSync(false);
            syncActivity.syncRunning = false;
            RecyclerView.Adapter adapter = syncActivity.mAdapter;
            adapter.notifyDataSetChanged();
            MenuItem item = syncActivity.syncMenuItem;
            if (item != null) {
                item.setTitle(syncActivity.getString(R.string.sync_title));
            }
            SyncActivity context = syncActivity.getActivity();
            String title = syncActivity.getResources().getString(R.string.app_name);
            // String.valueOf turns a null error text into the text "null" instead of throwing.
            String message = String.valueOf(mainModel.getErrorText());
            AppUtils.showAlert(AppConstants.digitThree, context, null, title, message, false);
        } else if ("Success".equals(mainModel.getStatus())) {
            // Order on success: mark the contact synced, empty both offline contact tables, and
            // delete non-default offline ContactDetails rows before the reply's contacts are
            // written.
            ContactDbHelper.markSynced(this.clientId, this.childId);
            SQLiteDatabase database = TalvaTecApp.database;
            if (database != null) {
                database.delete("OfflineContact", null, null);
            }
            SQLiteDatabase database1 = TalvaTecApp.database;
            if (database1 != null) {
                database1.delete("OfflineContactDetail", null, null);
            }
            SQLiteDatabase database2 = TalvaTecApp.database;
            // With offlineFlag equal to 1, for example, this builds "delete from ContactDetails
            // where IsOffline=1  and IsDefault=0".
            String deleteSql = new StringBuilder("delete from ContactDetails where IsOffline=").append(AppConstants.offlineFlag)
                    .append("  and IsDefault=").append(0).toString();
            if (database2 != null) {
                database2.execSQL(deleteSql);
            }
            try {
                // The callees may throw these checked exceptions without declaring them.
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (XmlPullParserException) null;
                }
                Collection contactList = mainModel.getContactList();
                if (contactList != null && !contactList.isEmpty()) {
                    for (ContactModel contact : mainModel.getContactList()) {
                        // Plain contacts store their question details with flag 0; groups store
                        // their group info with offlineFlag, and their member list through
                        // OfflineStore.
                        if (!contact.getIsGroup()) {
                            ArrayList<QuestionModel> contactInfo = contact.getContactInfo();
                            ContactDbHelper.insertQuestionDetails(contactInfo, 0, contact.getContactMasterId());
                            continue;
                        }
                        ContactDbHelper.insertQuestionDetails(contact.getContactGroupInfo(), AppConstants.offlineFlag, contact.getContactMasterId());
                        ArrayList<ContactModel> groupContactDetails = contact.getGroupContactDetails();
                        OfflineStore.saveGroupContacts(contact.getContactMasterId(), groupContactDetails);
                    }
                    // Runs only when the reply carried at least one contact.
                    AppUtils.updateDefaultContacts();
                }
            } catch (IOException e) {
                // Either checked exception shows an alert titled with the group name, and the rest
                // of the success path still runs.
                SyncActivity context = syncActivity.getActivity();
                String title = AppUtils.getGroupName();
                String message = e.getMessage();
                AppUtils.showAlert(AppConstants.digitThree, context, null, title, message, false);
            } catch (XmlPullParserException e) {
                SyncActivity context = syncActivity.getActivity();
                String title = AppUtils.getGroupName();
                String message = e.getMessage();
                AppUtils.showAlert(AppConstants.digitThree, context, null, title, message, false);
            }
            Collection collection = syncActivity.outDataModels;
            if (collection != null && !collection.isEmpty()) {
                ArrayList<OutDataModel> list = syncActivity.outDataModels;
                // The head item is the capture just synced: its offline record is deleted, then
                // its row is removed from the list and the adapter.
                OfflineStore.deleteOfflineCapture(list.get(0).getCaptureID());
                int reportId = mainModel.getReportId();
                int oldReportId = syncActivity.pendingReportId;
                try {
                    SQLiteDatabase database3 = TalvaTecApp.database;
                    // Example: reportId 57 and pendingReportId 12 give "UPDATE OfflineCapture SET
                    // PelreLinAnswerMasterId = 57 WHERE PelreLinAnswerMasterId = 12", so captures
                    // still tied to the local id now point at the server's id; any failure is only
                    // logged.
                    String updateSql = "UPDATE OfflineCapture SET PelreLinAnswerMasterId = " + reportId
                            + " WHERE PelreLinAnswerMasterId = " + oldReportId;
                    if (database3 != null) {
                        database3.execSQL(updateSql);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<OutDataModel> list1 = syncActivity.outDataModels;
                list1.remove(0);
                RecyclerView.Adapter adapter = syncActivity.mAdapter;
                adapter.notifyItemRemoved(0);
            }
            Collection collection1 = syncActivity.outDataModels;
            // Runs after the head is removed, so only remaining items whose isOut flag is false
            // and whose id equals pendingReportId take the server's report id and child id.
            if (collection1 != null && !collection1.isEmpty()) {
                ArrayList<OutDataModel> list = syncActivity.outDataModels;
                for (OutDataModel outData : list) {
                    if (!outData.getIsOut() && outData.getPelreLinAnswerMasterId() == syncActivity.pendingReportId) {
                        outData.setPelreLinAnswerMasterId(mainModel.getReportId());
                        outData.setMobiAnswerChildId(mainModel.getPelreLinAnswerChildId().toString());
                    }
                }
            }
            Collection collection2 = syncActivity.reqStatuses;
            if (collection2 != null && !collection2.isEmpty()) {
                ArrayList<ModelReqStatus> list = syncActivity.reqStatuses;
                for (ModelReqStatus status : list) {
                    // Request statuses get the same remap, so a later feedback submission carries
                    // the server's id.
                    if (status.getReportId() == syncActivity.pendingReportId) {
                        status.setReportId(mainModel.getReportId());
                    }
                }
            }
            // Posts a task to the main thread after 1500 ms, whichever branch below runs.
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.i_2(11, syncActivity), 1500L);
            ArrayList<OutDataModel> list = syncActivity.outDataModels;
            // Items still in the list mean the sync is unfinished, so the listener gets false; an
            // empty list gives true and starts the follow-ups.
            if (list != null && list.size() > 0) {
                SyncAdapter syncAdapter = syncActivity.mAdapter;
                SyncAdapter.SyncListener listener = syncAdapter.listener;
                if (listener != null) {
                    listener.onSyncFinished(false);
                }
            } else {
                SyncAdapter syncAdapter = syncActivity.mAdapter;
                SyncAdapter.SyncListener listener = syncAdapter.listener;
                if (listener != null) {
                    listener.onSyncFinished(true);
                }
                // Follow-up order: pending resolve statuses are submitted first; request statuses
                // go out as feedback only when there are none; with neither, the FeedbackBgUpdate
                // table is cleared.
                ArrayList formStatuses = ContactDbHelper.getOfflineFormResolveStatuses(0, 0);
                syncActivity.resolveStatuses = formStatuses;
                if (formStatuses != null && !formStatuses.isEmpty()) {
                    ArrayList<ObjUpdateFormStatu> statusList = syncActivity.resolveStatuses;
                    syncActivity.submitResolveStatuses(statusList);
                } else {
                    Collection collection3 = syncActivity.reqStatuses;
                    if (collection3 != null && !collection3.isEmpty()) {
                        ArrayList<ModelReqStatus> statusList = syncActivity.reqStatuses;
                        syncActivity.submitFeedback(0, statusList);
                    } else {
                        SQLiteDatabase database3 = TalvaTecApp.database;
                        if (database3 != null) {
                            database3.delete("FeedbackBgUpdate", null, null);
                        }
                    }
                }
            }
            try {
                // The activity is closed only when OfflineStore reports no offline captures left;
                // a JSONException is only logged and leaves the activity open.
                if (!OfflineStore.hasOfflineCaptures()) {
                    AppUtils.finishWithTransition(syncActivity.getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
