/*
 * Handles the server reply to a sort change on the feedback screen. It closes the progress
 * indicator, and when AppUtils.handleServerMessage returns false it closes the sort dialog, stores
 * the chosen sort and refreshes the list. The sort values arrive through Kotlin ObjectRef holders
 * shared with the code that built the observer, so their elements are read when the reply arrives,
 * not when the observer was created. The Activity table is written only when the fragment's
 * advanced filter is not marked as coming from an activity.
 */
package app.feedback;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.data.MainModel;
import com.talvatec.data.ResponseModel;

import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SortObserver implements Observer {

    public final FeedbackFragment fragment;

    public final Dialog dialog;

    public final ObjectRef sortById;

    public final ObjectRef sortByName;

    public SortObserver(FeedbackFragment feedbackFragment, Dialog dialog, ObjectRef objectRef, ObjectRef objectRef2) {
        this.fragment = feedbackFragment;
        this.dialog = dialog;
        this.sortById = objectRef;
        this.sortByName = objectRef2;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedbackFragment feedbackFragment = this.fragment;
        Dialog dialog = this.dialog;
        ObjectRef objectRef = this.sortById;
        ObjectRef objectRef2 = this.sortByName;
        // The value must be a MainModel, which is used here as a ResponseModel; a null value fails
        // at getStatus below.
        ResponseModel responseModel = (MainModel) obj;
        int i = FeedbackFragment.defaultSort;
        Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$sortById");
        Intrinsics.checkNotNullParameter(objectRef2, "$sortByName");
        // The progress manager is a shared instance, created here if it does not exist yet.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
        if (progressDialogManager != null) {
            FragmentActivity requireActivity = feedbackFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            progressDialogManager.dismissProgress(requireActivity);
        }
        // A true result means the reply was handled as a server message, and nothing else happens.
        // String.valueOf turns a null error text into the text "null".
        if (!AppUtils.handleServerMessage(feedbackFragment.getMActivity(), responseModel.getStatus(), responseModel.getErrorCode(), String.valueOf(responseModel.getErrorText()))) {
            // The dialog may be null; in that case only the save and the refresh run.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (!feedbackFragment.getModelAdvanceFilter().getIsFromActivity()) {
                int activityId = feedbackFragment.activityId;
                String str = (String) objectRef.element;
                String str2 = (String) objectRef2.element;
                Intrinsics.checkNotNullParameter(str, "sortByID");
                Intrinsics.checkNotNullParameter(str2, "sortByName");
                SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
                // Stores the chosen sort for this activity; values are bound, not spliced into the SQL
                StringBuilder query = new StringBuilder();
                query.append("update ");
                query.append("Activity");
                query.append(" set ");
                query.append("SortById");
                query.append("=?, ");
                query.append("SortByName");
                query.append("=? where ");
                query.append("ActivityId");
                query.append("=?");
                String sb2 = query.toString();
                // With no open database the update is skipped, but the label and the list still
                // refresh.
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(sb2, new Object[]{str, str2, activityId});
                }
            }
            // The label is reloaded before the data refresh, and both run even when the update was
            // skipped.
            feedbackFragment.loadSortLabel();
            feedbackFragment.refreshData();
        }
    }
}
