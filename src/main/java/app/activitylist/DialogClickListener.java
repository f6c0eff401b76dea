package app.activitylist;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;

import app.constants.AppConstants;
import app.constants.AppUtils;
import feedbackdetail.adapter.FeedbackDetailFragment;

/**
 * Shared by three fragments, with type picking the cast: 0 for ActivityListFragment, 1 for
 * FeedbackFragment, and any other value for FeedbackDetailFragment.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Fragment fragment;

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
                df.h_2.f(activityListFragment, "this$0");
                AppUtils appUtils = AppUtils.instance;
                HomeScreenActivity homeScreenActivity = activityListFragment.activity;
                if (homeScreenActivity != null) {
                    // Only clears the stored popup flag. It throws instead when the activity is
                    // not set.
                    AppUtils.putPreference(homeScreenActivity, AppConstants.ShowUpdatePopup, false);
                    return;
                } else {
                    df.h_2.l("mActivity");
                    throw null;
                }
            }
            case 1: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.fragment;
                int defaultSort = FeedbackFragment.defaultSort;
                df.h_2.f(feedbackFragment, "this$0");
                // The system location settings are opened through the fragment's own launcher, so
                // the result returns to that fragment.
                feedbackFragment.gpsSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
            default: {
                FeedbackDetailFragment feedbackDetailFragment = (FeedbackDetailFragment) this.fragment;
                int defaultValue = FeedbackDetailFragment.DEFAULT_VALUE;
                df.h_2.f(feedbackDetailFragment, "this$0");
                feedbackDetailFragment.gpsSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
        }
    }
}
