/*
 * Maps a dialog button press to one of three fragment actions fixed by the type given at
 * construction. Type 0 writes false to the stored show-update-popup preference for the activity
 * list screen. Type 1 opens the location settings for a FeedbackFragment, and any other type does
 * the same for a FeedbackDetailFragment.
 */
package app.activitylist;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;

import app.constants.AppConstants;
import app.constants.AppUtils;
import feedbackdetail.adapter.FeedbackDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Fragment fragment;

    /**
     * The fragment's class must match the branch that type selects, or the cast in onClick throws
     * ClassCastException.
     */
    public DialogClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                ActivityListFragment activityListFragment = (ActivityListFragment) this.fragment;
                int initialCount = ActivityListFragment.initialCount;
                Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
                HomeScreenActivity homeScreenActivity = activityListFragment.mActivity;
                if (homeScreenActivity != null) {
                    // Only the preference changes; this code does not dismiss the dialog or
                    // navigate anywhere.
                    AppUtils.putPreference(homeScreenActivity, AppConstants.showUpdatePopupKey, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            }
            case 1: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.fragment;
                int defaultSort = FeedbackFragment.defaultSort;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                feedbackFragment.gpsSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
            // Any type other than 0 and 1 reaches this branch.
            default: {
                FeedbackDetailFragment feedbackDetailFragment = (FeedbackDetailFragment) this.fragment;
                int defaultValue = FeedbackDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackDetailFragment, "this$0");
                feedbackDetailFragment.gpsSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
        }
    }
}
