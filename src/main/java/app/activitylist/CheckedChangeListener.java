/*
 * Reacts to a switch toggle in one of two fragments, chosen by mode: mode 0 treats the fragment as
 * a SettingsFragment and sends the auto-save setting to the server, and any other mode treats it
 * as an AdvanceFilterDialogFragment and updates its form-type filter and label. The cast happens
 * inside each branch, so a mismatched mode and fragment fail with ClassCastException only when the
 * switch is toggled.
 */
package app.activitylist;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.feedback.AdvanceFilterDialogFragment;
import app.login.LoginCallback;
import app.network.RetrofitProvider;

import com.app.magnitudegoldkotlin.data.network.WebServiceAPI;
import com.talvatec.R;

import java.util.Objects;

import retrofit2.Call;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Fragment fragment;

    public CheckedChangeListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                //autosave
                final SettingsFragment settingsFragment = (SettingsFragment) fragment;
                // Without a network no request is sent and an alert is shown instead; nothing here
                // moves the switch back to its earlier state.
                if (!AppUtils.isNetworkAvailable(settingsFragment.getThisActivity())) {
                    Activity thisActivity = settingsFragment.getThisActivity();
                    String string = settingsFragment.getResources().getString(R.string.app_name);
                    String string2 = settingsFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                    AppUtils.showAlert(AppConstants.digitThree, thisActivity, null, string, string2, false);
                } else {
                    // The shared progress dialog manager is created on first use, so this branch
                    // works even if no other screen has made it yet.
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                    Objects.requireNonNull(progressDialogManager);
                    progressDialogManager.showProgress(settingsFragment.getThisActivity());

                    MainViewModel mainViewModel = settingsFragment.mViewModel;
                    Objects.requireNonNull(mainViewModel, "mViewModel");
                    int userId = AppUtils.getUserId();
                    boolean autoSaveEnabled = isChecked;
                    MutableLiveData liveData = new MutableLiveData<>();
                    WebServiceAPI webServiceAPI = null;
                    Call call = null;
                    // Each link of the request chain is null-checked: if the Retrofit provider,
                    // its API or the call is missing, no request is enqueued, but the observer
                    // below is still registered on the LiveData.
                    RetrofitProvider retrofitProvider = RetrofitProvider.instance;
                    if (retrofitProvider != null) {
                        webServiceAPI = retrofitProvider.api;
                    }
                    if (webServiceAPI != null) {
                        call = webServiceAPI.setAutoSaveStatus(userId, autoSaveEnabled);
                    }
                    if (call != null) {
                        // The callback is given the same LiveData the observer below watches,
                        // which ties the server response to ContactResponseObserver.
                        call.enqueue(new LoginCallback(liveData));
                    }
                    // Observing with the view lifecycle owner ties delivery to the fragment's
                    // view, and the requested checked state travels with the observer so the
                    // response handler knows which value was sent.
                    liveData.observe(settingsFragment.getViewLifecycleOwner(), new ContactResponseObserver(settingsFragment, isChecked));
                }
                break;

            default:
                AdvanceFilterDialogFragment advanceFilterDialogFragment = (AdvanceFilterDialogFragment) fragment;
                // The filter stores the choice as the string "true" or "false", and the switch
                // label shows the matching in or out text.
                if (isChecked) {
                    advanceFilterDialogFragment.getBinding().formTypeSwitch.setText(advanceFilterDialogFragment.getString(R.string.common_in));
                    advanceFilterDialogFragment.advanceFilter.setPIFormTypeValue("true");
                } else {
                    advanceFilterDialogFragment.advanceFilter.setPIFormTypeValue("false");
                    advanceFilterDialogFragment.getBinding().formTypeSwitch.setText(advanceFilterDialogFragment.getString(R.string.common_out));
                }
                break;
        }
    }
}
