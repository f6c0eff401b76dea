/*
 * Reacts to server responses, delivered as MainModel values, for the chat action list screen; the
 * mode given at construction picks one of two branches. Both branches pass the status, error code
 * and error text to AppUtils.handleServerMessage, which returns whether it dealt with the response
 * itself. The first branch only asks the host to fetch the action list again. The second dismisses
 * the progress dialog, checks connectivity, replaces the locally stored alert users for the host's
 * activity in SQLite, and then rebuilds the host's mention adapter.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.talvatec.R;
import com.talvatec.data.MainModel;
import com.talvatec.data.ModelAlertAppUser;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the host activity and the mode; all data arrives through onChanged, so the observed
 * value must be a MainModel in both modes or the cast throws.
 */
public final class AlertUserObserver implements Observer {

    public final int mode;
    public final ActionChatListActivity activity;

    public AlertUserObserver(ActionChatListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 0 reloads the action list; any other mode stores the received alert establishment users.
     **/

    @Override
    public final void onChanged(Object o_) {

        switch (mode) {
            case 0: {
                //  Action list reload
                ActionChatListActivity host = (ActionChatListActivity) activity;
                MainModel mainModel = (MainModel) o_;

                String status = mainModel.getStatus();
                int errorCode = mainModel.getErrorCode();
                String errorText = mainModel.getErrorText();
                Intrinsics.checkNotNull(errorText);  // Ensure not null before passing
                boolean isHandled = AppUtils.handleServerMessage(host, status, errorCode, errorText);

                // Reload the list unless the server message was handled
                if (isHandled) {
                    return;
                }
                host.fetchActionList(true, false);
                return;
            }

            default: {
                // AlertUserList observer
                ActionChatListActivity host = (ActionChatListActivity) activity;
                MainModel mainModel = (MainModel) o_;

                // The progress manager is a lazily created shared instance, and creating it here
                // guarantees the dismiss call below has an object, so the spinner is closed on
                // every path, including the offline and error paths.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager instance = ProgressDialogManager.instance;
                if (instance != null) {
                    instance.dismissProgress(host);
                }
                // Without a network the response is not inspected at all: an alert titled with the
                // app name shows the offline message, and the database is not touched.
                if (!AppUtils.instance.isNetworkAvailable(host.getThisActivity())) {
                    ActionChatListActivity thisActivity = host.getThisActivity();
                    String appName = host.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "resources\n              \u2026String(R.string.app_name)");
                    String message = host.getString(R.string.msg_internet_unavailable_msg);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026internet_unavailable_msg)");
                    AppUtils.instance.showAlert(AppConstants.digitThree, thisActivity, null, appName, message, false);
                } else {
                    String status = mainModel.getStatus();
                    int errorCode = mainModel.getErrorCode();
                    String errorText = mainModel.getErrorText();
                    Intrinsics.checkNotNull(errorText);  // Ensure not null before passing

                    // When the helper reports the response as handled, its error text is also
                    // shown as a long toast and the stored users stay as they were.
                    boolean isHandled = AppUtils.handleServerMessage(host, status, errorCode, errorText);
                    if (isHandled) {
                        Toast.makeText(host, mainModel.getErrorText(), Toast.LENGTH_LONG).show();
                    } else {
                        ArrayList<ModelAlertAppUser> alertEstablishmentUser = mainModel.getAlertEstablishmentUser();
                        // checkNotNull throws NullPointerException when the response has no user
                        // list, so a missing list fails here rather than counting as empty; an
                        // empty list skips the whole update and keeps the old rows.
                        Intrinsics.checkNotNull(alertEstablishmentUser);
                        if (!alertEstablishmentUser.isEmpty()) {
                            ArrayList<ModelAlertAppUser> aeUser = mainModel.getAlertEstablishmentUser();
                            Intrinsics.checkNotNull(aeUser);
                            boolean hasUsers = !aeUser.isEmpty();
                            if (hasUsers) {
                                SQLiteDatabase database = TalvaTecApp.database;
                                // Rows for the host's activity id are deleted first so the inserts
                                // below replace the stored set instead of adding to it; the id is
                                // an int, so concatenating it yields a plain numeric literal in
                                // the SQL.
                                String str = "delete from AlertEstablishmentUser where ActivityId=" + (host.getActivityId());
                                Log.i("Query", str);
                                if (database != null) {
                                    database.execSQL(str);
                                }
                                ArrayList<ModelAlertAppUser> alertEstablishmentUser2 = mainModel.getAlertEstablishmentUser();
                                Intrinsics.checkNotNull(alertEstablishmentUser2);
                                // These host values are read once and written identically into
                                // every inserted row, so all rows share the same activity, report,
                                // establishment and out flag, and only the user fields vary per
                                // element.
                                int activityId = host.getActivityId();
                                int reportId = host.getReportId();
                                // The out flag is stored as 1 or 0 because the column receives an
                                // Integer.
                                int isOut = host.isOut() ? 1 : 0;
                                int establishmentId = host.getPendingSyncCount();
                                // All inserts run inside one transaction, so SQLite commits them
                                // together instead of writing once per row.
                                SQLiteDatabase transactionDb = TalvaTecApp.database;
                                if (transactionDb != null) {
                                    transactionDb.beginTransaction();
                                }
                                for (ModelAlertAppUser elem : alertEstablishmentUser2) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("EstablishmentId", Integer.valueOf(establishmentId));
                                    contentValues.put("UserId", Integer.valueOf(elem.getUserId()));
                                    contentValues.put("UserName", elem.getUserName());
                                    contentValues.put("Name", elem.getName());
                                    contentValues.put("EstablishmentType", elem.getEstablishmentType());
                                    contentValues.put("SupplierId", Integer.valueOf(elem.getSupplierId()));
                                    contentValues.put("SupplierName", elem.getSupplierName());
                                    contentValues.put("ActivityId", Integer.valueOf(activityId));
                                    contentValues.put("ReportId", Integer.valueOf(reportId));
                                    contentValues.put("UserFlag", Integer.valueOf(elem.getUserFlag()));
                                    contentValues.put("blIsOut", Integer.valueOf(isOut));
                                    if (transactionDb != null) {
                                        transactionDb.insert("AlertEstablishmentUser", null, contentValues);
                                    }
                                }
                                // Marking the transaction successful before ending it is what
                                // commits the inserts; ending it without that mark would roll
                                // every insert back.
                                if (transactionDb != null) {
                                    transactionDb.setTransactionSuccessful();
                                }
                                if (transactionDb != null) {
                                    transactionDb.endTransaction();
                                }
                                // Runs only after the commit, and only when users were received.
                                host.setupMentionAdapter();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

}
