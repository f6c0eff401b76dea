/*
 * Observes server responses for the activity list screen in one of two modes fixed at
 * construction. In mode 0 a "Success" status sets the stored isTokenWebCallKey flag to true, and
 * other statuses write nothing. In any other mode the response content is ignored and the progress
 * dialog on the host activity is closed. DialogActionListener attaches mode 1 to the request it
 * sends.
 */
package app.activitylist;

import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;
import com.talvatec.data.MainModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import kotlin.jvm.internal.Intrinsics;

public final class StatusObserver implements Observer {
    // 0: store the token flag on success, otherwise: hide the progress dialog
    public final int type;
    public final ActivityListFragment fragment;

    /**
     * Any type other than 0 selects the dismiss mode.
     */
    public StatusObserver(ActivityListFragment activityListFragment, int type) {
        this.type = type;
        this.fragment = activityListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ActivityListFragment activityListFragment = this.fragment;
                MainModel mainModel = (MainModel) obj;
                int initialCount = ActivityListFragment.initialCount;
                Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
                // String.valueOf maps a null status to "null", so a missing status counts as not
                // successful instead of throwing.
                if (Intrinsics.areEqual(String.valueOf(mainModel.getStatus()), "Success")) {
                    HomeScreenActivity homeScreenActivity = activityListFragment.mActivity;
                    if (homeScreenActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    // Only ever writes true; a failed response leaves any earlier stored value
                    // untouched.
                    AppUtils.putPreference(homeScreenActivity, AppConstants.isTokenWebCallKey, true);
                }
                return;
            }
            default: {
                ActivityListFragment activityListFragment = this.fragment;
                MainModel mainModel = (MainModel) obj;
                int initialCount = ActivityListFragment.initialCount;
                Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
                // The manager is created on first use, so the null check below never skips the
                // dismiss.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                if (progressDialogManager != null) {
                    HomeScreenActivity homeScreenActivity = activityListFragment.mActivity;
                    if (homeScreenActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    progressDialogManager.dismissProgress(homeScreenActivity);
                }
                return;
            }
        }
    }
}
