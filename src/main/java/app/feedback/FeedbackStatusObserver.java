/*
 * Reacts to a MainModel server response for FeedbackFragment. The response's status and error are
 * first passed to AppUtils.handleServerMessage, and the shared progress dialog is dismissed only
 * when that call returns true. A "Success" status then hands the stored requestCode, the action
 * template and, when present, the server date to static helpers.
 */
package app.feedback;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.data.MainModel;

import androidx.lifecycle.Observer;

import app.constants.AppUtils;
import app.constants.ProgressDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackStatusObserver implements Observer {
    public final FeedbackFragment fragment;
    public final int requestCode;

    public FeedbackStatusObserver(FeedbackFragment feedbackFragment, int requestCode) {
        this.fragment = feedbackFragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedbackFragment feedbackFragment = this.fragment;
        int requestCode = this.requestCode;
        MainModel mainModel = (MainModel) obj;
        int defaultSort = FeedbackFragment.defaultSort;
        Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");

        boolean handled = true;
        // String.valueOf turns a null error text into the string "null" before it is passed on.
        if (!AppUtils.handleServerMessage(feedbackFragment.getMActivity(), mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()) + "")) {
            handled = false;
        }
        if (handled) {
            // The progress dialog manager is a lazily created shared instance, made here on first
            // use.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = new ProgressDialogManager();
            }
            ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
            if (progressDialogManager != null) {
                progressDialogManager.dismissProgress(feedbackFragment.getMActivity());
            }
        }

        // Comparing from the literal's side means a null status simply skips this block.
        if ("Success".equals(mainModel.getStatus())) {
            androidx.activity.o.e(requestCode);
            androidx.activity.o.g(requestCode, mainModel.getActionTemplate());
            String serverDate = mainModel.getServerDate();
            if (serverDate != null) {
                com.microsoft.identity.common.java.util.h_2.r0(requestCode, serverDate);
            }
        }
    }
}
