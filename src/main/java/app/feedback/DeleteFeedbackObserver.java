/*
 * Observer for the server reply to deleting a feedback entry shown by FeedbackFragment. It first
 * dismisses the shared progress dialog. When the error code is 0, it either toasts the server
 * message or removes the entry locally. An inner entry (isIn) is dropped from the nested adapter's
 * list by index and its FeedbackListIn row deleted. An outer entry is dropped from the outer list
 * by position, its FeedbackListOut row and linked FeedbackListIn rows are deleted, the total count
 * is decremented, and the header text and empty state are refreshed.
 */
package app.feedback;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.ResponseModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.databinding.ContactsListBinding;

public final class DeleteFeedbackObserver implements Observer {
    public final FeedbackFragment fragment;
    /**
     * True when the deleted entry belongs to the nested inner list, and this selects the branch
     * taken in onChanged.
     */
    public final boolean isIn;
    /**
     * Index into inFormAdapter.feedbackList, used only for inner entries.
     */
    public final int index;
    public final OutDataModel model;
    /**
     * Outer adapter position that is notified after removal; for outer entries it is also the
     * index removed from items.
     */
    public final int position;

    public DeleteFeedbackObserver(FeedbackFragment feedbackFragment, boolean isIn, int index, OutDataModel outDataModel, int position) {
        this.fragment = feedbackFragment;
        this.isIn = isIn;
        this.index = index;
        this.model = outDataModel;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedbackFragment feedbackFragment = this.fragment;
        boolean isIn = this.isIn;
        int index = this.index;
        OutDataModel outDataModel = this.model;
        int position = this.position;
        ResponseModel response = (MainModel) obj;
        int defaultSort = FeedbackFragment.defaultSort;
        // Creates the shared ProgressDialogManager singleton on first use, so the dismiss below
        // has an instance to call.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progressDialogState = ProgressDialogManager.instance;
        if (progressDialogState != null) {
            FragmentActivity requireActivity = feedbackFragment.requireActivity();
            progressDialogState.dismissProgress(requireActivity);
        }
        // A null reply or a nonzero error code only dismisses the dialog; nothing is removed
        // locally or from the database.
        if (response != null && response.getErrorCode() == 0) {
            AppUtils instance = AppUtils.INSTANCE;
            FragmentActivity requireActivity2 = feedbackFragment.requireActivity();
            // When handleServerMessage returns true, the error text is toasted and nothing is
            // removed; checkNotNull throws if that text is null.
            if (AppUtils.handleServerMessage(requireActivity2, response.getStatus(), response.getErrorCode(), String.valueOf(response.getErrorText()))) {
                FragmentActivity requireActivity3 = feedbackFragment.requireActivity();
                String errorText = response.getErrorText();
                Intrinsics.checkNotNull(errorText);
                AppUtils.showShortToast(requireActivity3, errorText);
            } else if (isIn) {
                FeedbackAdapter feedbackAdapter = feedbackFragment.feedbackAdapter;
                if (feedbackAdapter != null) {
                    FeedbackListAdapter feedbackListAdapter = feedbackAdapter.inFormAdapter;
                    // The inner row is removed by index, but the outer adapter is then sent
                    // notifyItemChanged(position), so the outer row rebinds rather than
                    // disappearing.
                    feedbackListAdapter.feedbackList.remove(index);
                }
                int reportId = outDataModel.getReportId();
                SQLiteDatabase database = TalvaTecApp.database;
                // Only FeedbackListIn rows with this ReportId are deleted, and the write is
                // skipped when TalvaTecApp.database is null.
                String query = "delete from FeedbackListIn where ReportId = " + reportId;
                if (database != null) {
                    database.execSQL(query);
                }
                FeedbackAdapter changedAdapter = feedbackFragment.feedbackAdapter;
                if (changedAdapter != null) {
                    changedAdapter.notifyItemChanged(position);
                }
            } else {
                FeedbackAdapter feedbackAdapter = feedbackFragment.feedbackAdapter;
                if (feedbackAdapter != null) {
                    ArrayList<OutDataModel> items = feedbackAdapter.items;
                    if (items != null) {
                        // The item is removed at position before notifyItemRemoved is called with that same
                        // position.
                        items.remove(position);
                    }
                }
                int reportId = outDataModel.getReportId();
                SQLiteDatabase database = TalvaTecApp.database;
                // reportId is an int, so the concatenated SQL contains only a number.
                String outQuery = "delete from FeedbackListOut where ReportId = " + reportId;
                if (database != null) {
                    database.execSQL(outQuery);
                }
                SQLiteDatabase database2 = TalvaTecApp.database;
                // For an outer entry, the inner rows whose PelreLinAnswerMasterId equals its
                // ReportId are deleted too.
                String inQuery = "delete from FeedbackListIn where PelreLinAnswerMasterId = " + reportId;
                if (database2 != null) {
                    database2.execSQL(inQuery);
                }
                // The total is decremented only while it is positive, so 5 becomes 4 and 0 stays
                // 0.
                if (feedbackFragment.getMainModel().getTotalRecords() > 0) {
                    MainModel mainModel = feedbackFragment.getMainModel();
                    mainModel.setTotalRecords(mainModel.getTotalRecords() - 1);
                }
                FeedbackAdapter removedAdapter = feedbackFragment.feedbackAdapter;
                if (removedAdapter != null) {
                    removedAdapter.notifyItemRemoved(position);
                }
                // The empty-view title is rebuilt as "<status> - <remaining total>" after the
                // count has been decremented.
                TextView titleView = ((ContactsListBinding) feedbackFragment.getBinding()).emptyBinding.titleText;
                StringBuilder sb2 = new StringBuilder();
                feedbackFragment.getActivity();
                String str;
                // If the advance filter status equals UnResolved_Status and statusFilter is
                // non-empty, statusFilter is shown; in every other case the filter status is
                // shown. For example, statusFilter "Open" with 4 records left gives "Open - 4".
                if (Intrinsics.areEqual(feedbackFragment.getModelAdvanceFilter().getStatus(), AppConstants.UnResolved_Status)) {
                    String statusFilter = feedbackFragment.statusFilter;
                    if (statusFilter != null && statusFilter.length() != 0) {
                        str = feedbackFragment.statusFilter;
                    } else {
                        str = feedbackFragment.getModelAdvanceFilter().getStatus();
                    }
                } else {
                    str = feedbackFragment.getModelAdvanceFilter().getStatus();
                }
                titleView.setText(sb2.append(str).append(" - ").append(feedbackFragment.getMainModel().getTotalRecords()).toString());
                // The already-shortened items list is passed to toggleEmptyState after the count
                // and header are updated.
                FeedbackAdapter listAdapter = feedbackFragment.feedbackAdapter;
                if (listAdapter != null) {
                    ArrayList<OutDataModel> items = listAdapter.items;
                    if (items != null) {
                        feedbackFragment.toggleEmptyState(items);
                    }
                }
            }
        }
    }
}
