/*
 * Observes the response to a request for one item id on the activity list screen. When the server
 * message handler reports that it handled the response, the progress dialog is closed. Separately,
 * an exact "Success" status passes the id, the action template and, when present, the server date
 * to helper calls, then calls loadTellUsForm on the fragment.
 */
package app.activitylist;

import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;
import com.talvatec.data.MainModel;

import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler implements Observer {
    public final ActivityListFragment fragment;
    /**
     * Passed unchanged to each helper call on the success path.
     */
    public final int id;

    public ResponseHandler(ActivityListFragment activityListFragment, int id) {
        this.fragment = activityListFragment;
        this.id = id;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityListFragment activityListFragment = this.fragment;
        int id = this.id;
        MainModel mainModel = (MainModel) obj;
        int initialCount = ActivityListFragment.initialCount;
        Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
        HomeScreenActivity homeScreenActivity = activityListFragment.mActivity;
        if (homeScreenActivity != null) {
            // The progress dialog is closed only when this returns true; on other responses this
            // observer does not close it.
            if (AppUtils.handleServerMessage(homeScreenActivity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                if (progressDialogManager != null) {
                    HomeScreenActivity progressActivity = activityListFragment.mActivity;
                    if (progressActivity != null) {
                        progressDialogManager.dismissProgress(progressActivity);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                }
            }
            // Checked independently of the result above; "Success".equals returns false for a null
            // status instead of throwing.
            if ("Success".equals(mainModel.getStatus())) {
                androidx.activity.o.e(id);
                androidx.activity.o.g(id, mainModel.getActionTemplate());
                String serverDate = mainModel.getServerDate();
                // A null server date skips only the date call; the form still loads.
                if (serverDate != null) {
                    com.microsoft.identity.common.java.util.h_2.r0(id, serverDate);
                }
                activityListFragment.loadTellUsForm();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        throw null;
    }
}
