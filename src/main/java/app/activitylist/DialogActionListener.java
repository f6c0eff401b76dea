/*
 * Handles a dialog button press by one of four actions chosen from the type and target given at
 * construction. Type 0 closes the dialog, shows a progress dialog on the host activity and sends
 * the user id to the server through the shared Retrofit API; a StatusObserver in dismiss mode
 * closes the progress dialog when the LiveData emits. Types 1 and 2 open the system location
 * settings through the target fragment's launcher, and any other type finishes the target
 * activity.
 */
package app.activitylist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.app.magnitudegoldkotlin.data.network.WebServiceAPI;
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;

import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import feedbackdetail.adapter.FeedbackDetailFragment;
import app.login.LoginCallback;
import app.network.RetrofitProvider;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type picks the cast of target: 0 for ActivityListFragment, 1 for FeedbackFragment, 2 for
 * FeedbackDetailFragment, and any other value for an Activity to finish.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must match the type; a mismatch throws ClassCastException when the button is
     * pressed, not here.
     */
    public DialogActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                ActivityListFragment activityListFragment = (ActivityListFragment) this.target;
                int initialCount = ActivityListFragment.initialCount;
                Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
                // The dialog is closed before the network work starts.
                dialogInterface.dismiss();
                int userId = AppUtils.getUserId();
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                WebServiceAPI api = null;
                // The manager was created just above, so the progress dialog is shown unless
                // mActivity is uninitialized, in which case UninitializedPropertyAccessException
                // is thrown.
                if (progressDialogManager != null) {
                    HomeScreenActivity homeScreenActivity = activityListFragment.mActivity;
                    if (homeScreenActivity != null) {
                        progressDialogManager.showProgress(homeScreenActivity);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                }
                // A null view model skips both the request and the observer registration.
                MainViewModel mainViewModel = activityListFragment.viewModel;
                if (mainViewModel != null) {
                    // Reading helper throws NullPointerException if it is null, before any request
                    // is built.
                    mainViewModel.helper.getClass();
                    MutableLiveData mutableLiveData = new MutableLiveData();
                    RetrofitProvider retrofitProvider = RetrofitProvider.instance;
                    if (retrofitProvider != null) {
                        api = retrofitProvider.api;
                    }
                    // When the provider or its API is missing, or the call is null, no request is
                    // enqueued, but the observer below is still attached to the LiveData.
                    if (api != null) {
                        Call updateIsNotifiedAppUser = api.webCallGetUpdateIsNotifiedAppUser(userId);
                        if (updateIsNotifiedAppUser != null) {
                            updateIsNotifiedAppUser.enqueue(new LoginCallback(mutableLiveData));
                        }
                    }
                    // The observer hides the progress dialog once the call finishes
                    mutableLiveData.observe(activityListFragment, new StatusObserver(activityListFragment, 1));
                }
                return;
            }
            case 1: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                int defaultSort = FeedbackFragment.defaultSort;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                // The string is the platform action for location source settings; any result is
                // delivered through the fragment's launcher.
                feedbackFragment.gpsSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
            case 2: {
                FeedbackDetailFragment feedbackDetailFragment = (FeedbackDetailFragment) this.target;
                int defaultValue = FeedbackDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackDetailFragment, "this$0");
                feedbackDetailFragment.gpsSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
            default: {
                // Every type other than 0, 1 and 2 lands here, so the target must be an Activity.
                Activity scannerActivity = (Activity) this.target;
                scannerActivity.finish();
                return;
            }
        }
    }
}
