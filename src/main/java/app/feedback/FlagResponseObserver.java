/*
 * Observer for the server reply to setting a feedback entry's flag. It dismisses the shared
 * progress dialog and, when the error code is 0, either toasts the server message or applies the
 * requested flag locally. For an inner entry, the flag goes to the nested list's row at position,
 * and also to the outer row at index when flagging. For an outer entry, it goes to the captured
 * model row.
 */
package app.feedback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.data.MainModel;
import com.talvatec.data.ModelRequestFlagSelect;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.ResponseModel;

import kotlin.jvm.internal.Intrinsics;

import app.constants.AppUtils;
import app.constants.ProgressDialogManager;

public final class FlagResponseObserver implements Observer {
    public final FeedbackFragment fragment;
    public final boolean isIn;
    public final ModelRequestFlagSelect requestFlag;
    /**
     * The outer adapter row that owns the inner entry; used only in the inner branch.
     */
    public final int index;
    /**
     * The row in the nested list for inner entries, or the outer adapter row for outer entries.
     */
    public final int position;
    public final OutDataModel model;

    public FlagResponseObserver(FeedbackFragment feedbackFragment, boolean isIn, ModelRequestFlagSelect modelRequestFlagSelect, int index, int position, OutDataModel outDataModel) {
        this.fragment = feedbackFragment;
        this.isIn = isIn;
        this.requestFlag = modelRequestFlagSelect;
        this.index = index;
        this.position = position;
        this.model = outDataModel;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedbackFragment feedbackFragment = this.fragment;
        boolean isIn = this.isIn;
        ModelRequestFlagSelect modelRequestFlagSelect = this.requestFlag;
        int index = this.index;
        int position = this.position;
        OutDataModel outDataModel = this.model;
        ResponseModel response = (MainModel) obj;
        int defaultSort = FeedbackFragment.defaultSort;
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progressDialogState = ProgressDialogManager.instance;
        if (progressDialogState != null) {
            FragmentActivity requireActivity = feedbackFragment.requireActivity();
            progressDialogState.dismissProgress(requireActivity);
        }
        // A null reply or a nonzero error code changes no flag.
        if (response != null && response.getErrorCode() == 0) {
            AppUtils instance = AppUtils.INSTANCE;
            FragmentActivity requireActivity2 = feedbackFragment.requireActivity();
            if (AppUtils.handleServerMessage(requireActivity2, response.getStatus(), response.getErrorCode(), String.valueOf(response.getErrorText()))) {
                FragmentActivity requireActivity3 = feedbackFragment.requireActivity();
                String errorText = response.getErrorText();
                Intrinsics.checkNotNull(errorText);
                AppUtils.showShortToast(requireActivity3, errorText);
            } else if (isIn) {
                // Only setting a flag propagates to the parent row at index; clearing leaves the
                // parent's flag as it was.
                if (modelRequestFlagSelect.getIsFlag()) {
                    FeedbackAdapter feedbackAdapter = feedbackFragment.feedbackAdapter;
                    Intrinsics.checkNotNull(feedbackAdapter);
                    feedbackAdapter.items.get(index).setIsFlag(true);
                    FeedbackAdapter changedAdapter = feedbackFragment.feedbackAdapter;
                    Intrinsics.checkNotNull(changedAdapter);
                    changedAdapter.notifyItemChanged(index);
                }
                FeedbackAdapter feedbackAdapter2 = feedbackFragment.feedbackAdapter;
                Intrinsics.checkNotNull(feedbackAdapter2);
                boolean isFlag = modelRequestFlagSelect.getIsFlag();
                FeedbackListAdapter feedbackListAdapter = feedbackAdapter2.inFormAdapter;
                // In this branch the inner row at position takes the requested value, true or
                // false, and only the inner adapter is notified for it.
                feedbackListAdapter.feedbackList.get(position).setIsFlag(isFlag);
                FeedbackListAdapter inFormAdapter = feedbackAdapter2.inFormAdapter;
                inFormAdapter.notifyItemChanged(position);
            } else {
                // For outer entries the flag is written to the captured model object, and then the
                // row at position is rebound.
                outDataModel.setIsFlag(modelRequestFlagSelect.getIsFlag());
                FeedbackAdapter feedbackAdapter3 = feedbackFragment.feedbackAdapter;
                Intrinsics.checkNotNull(feedbackAdapter3);
                feedbackAdapter3.notifyItemChanged(position);
            }
        }
    }
}
