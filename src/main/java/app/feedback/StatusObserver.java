/*
 * Handles the server reply to a status change for one feedback row. It closes the progress
 * indicator. When the reply is non-null with error code 0, it either shows the server message as a
 * toast or applies the new status to the row. Applying the status sets the answer status, copies
 * the first current-status entry into the row if the reply has one, saves the row through
 * ContactDbHelper and redraws that position in the fragment's adapter. A null reply or a non-zero
 * error code changes nothing beyond the progress indicator.
 */
package app.feedback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;

import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.db.ContactDbHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StatusObserver implements Observer {

    public final FeedbackFragment fragment;

    public final OutDataModel model;

    public final String answerStatus;

    /**
     * The adapter position redrawn after the save; it must still point at this row in the adapter.
     */
    public final int position;

    /**
     * The position comes first here, before the fragment, the model and the status text.
     */
    public StatusObserver(int i, FeedbackFragment feedbackFragment, OutDataModel outDataModel, String str) {
        this.fragment = feedbackFragment;
        this.model = outDataModel;
        this.answerStatus = str;
        this.position = i;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedbackFragment feedbackFragment = this.fragment;
        OutDataModel outDataModel = this.model;
        String str = this.answerStatus;
        int i = this.position;
        MainModel mainModel = (MainModel) obj;
        int i2 = FeedbackFragment.defaultSort;
        Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
        Intrinsics.checkNotNullParameter(outDataModel, "$modelRowInOut");
        Intrinsics.checkNotNullParameter(str, "$strAnswerStatus");
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
        if (progressDialogManager != null) {
            FragmentActivity requireActivity = feedbackFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            progressDialogManager.dismissProgress(requireActivity);
        }
        if (mainModel != null && mainModel.getErrorCode() == 0) {
            FragmentActivity requireActivity2 = feedbackFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            // When the helper reports a server message, its error text is shown as a toast and the
            // row is left unchanged; a null error text makes the check below throw.
            if (AppUtils.handleServerMessage(requireActivity2, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                FragmentActivity requireActivity3 = feedbackFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                String errorText = mainModel.getErrorText();
                Intrinsics.checkNotNull(errorText);
                AppUtils.showShortToast(requireActivity3, errorText);
                return;
            }
            outDataModel.setAnswerStatus(str);
            // Only element 0 of the list is used. With a null or empty list, the row keeps its old
            // time, counter, image, name and id, but still gets the new answer status.
            if (mainModel.getGetCurrentStatusList() != null && mainModel.getGetCurrentStatusList().size() > 0) {
                outDataModel.setStatusTime(String.valueOf(mainModel.getGetCurrentStatusList().get(0).getStatusTime()));
                outDataModel.setStatusCounter(String.valueOf(mainModel.getGetCurrentStatusList().get(0).getStatusCounter()));
                outDataModel.setStatusImage(String.valueOf(mainModel.getGetCurrentStatusList().get(0).getStatusImage()));
                outDataModel.setStatusName(String.valueOf(mainModel.getGetCurrentStatusList().get(0).getStatusName()));
                outDataModel.setStatusId(mainModel.getGetCurrentStatusList().get(0).getStatusId());
            }
            ContactDbHelper.saveFeedbackItem(outDataModel);
            RecyclerView.Adapter adapter = feedbackFragment.feedbackAdapter;
            // If the fragment's adapter is null, this check throws after the row has already been
            // saved, so the redraw never happens.
            Intrinsics.checkNotNull(adapter);
            adapter.notifyItemChanged(i);
        }
    }
}
