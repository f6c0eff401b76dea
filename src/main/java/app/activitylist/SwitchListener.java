/*
 * Applies a toggled switch either as an app-wide language choice or as a notification flag on one
 * activity model, depending on the mode fixed at construction.
 */
package app.activitylist;

import android.widget.CompoundButton;

import app.constants.AppConstants;
import app.constants.AppUtils;

import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;
import com.talvatec.data.ActivityModel;

/**
 * Mode 0 needs a SettingsFragment, mode 1 an ActivityModel; any other mode does nothing.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public SwitchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                //switch listener
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // Order matters: the preference is saved, then applied, then HomeScreenActivity is
                // started and the settings activity finished, so the next screen is built after
                // the change.
                AppUtils.putPreference(settingsFragment.getThisActivity(), AppConstants.isSpanishKey, isChecked);
                AppUtils.applyLanguagePreference(settingsFragment.getThisActivity());
                AppUtils.openActivity(settingsFragment.getThisActivity(), HomeScreenActivity.class);
                settingsFragment.getThisActivity().finish();
                break;
            case 1:
                final ActivityModel activityModel = (ActivityModel) target;
                activityModel.setIsNotificationOn(isChecked);
                break;
            default:
                break;
        }
    }
}
