/*
 * Handles a button on a dialog shown by the activity list screen. It first writes false to the
 * stored show-update-popup preference. Then it either logs the user out, when enabled is true, or
 * opens the app's own store listing built from a URL prefix and the package name. If no activity
 * can handle that first link, the same choice is made again with a second prefix.
 */
package app.activitylist;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;

import app.constants.AppConstants;
import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final ActivityListFragment owner;
    /**
     * True makes the click log out instead of opening any link.
     */
    public final boolean enabled;

    public RateAppClickListener(ActivityListFragment owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityListFragment owner = this.owner;
        boolean enabled = this.enabled;
        int initialCount = ActivityListFragment.initialCount;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        HomeScreenActivity homeScreenActivity = owner.mActivity;
        if (homeScreenActivity != null) {
            // Stored before either action, so it stays saved whichever branch runs afterwards.
            AppUtils.putPreference(homeScreenActivity, AppConstants.showUpdatePopupKey, false);
            Context context = owner.mActivity;
            if (context != null) {
                String packageName = context.getPackageName();
                try {
                    if (enabled) {
                        owner.logout();
                        return;
                    }
                    Context launchContext = owner.mActivity;
                    if (launchContext != null) {
                        // The link is the market prefix followed by the package name; an
                        // ActivityNotFoundException here moves control to the catch block.
                        launchContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.marketDetailsUrlPrefix + packageName)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                } catch (ActivityNotFoundException unused) {
                    // Fall back to the web link when no store app handles the first one
                    if (enabled) {
                        owner.logout();
                        return;
                    }
                    // The second prefix is tried only once; an exception from this launch is not
                    // caught here and propagates to the caller.
                    Context launchContext = owner.mActivity;
                    if (launchContext != null) {
                        launchContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.playStoreDetailsUrlPrefix + packageName)));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
    }
}
