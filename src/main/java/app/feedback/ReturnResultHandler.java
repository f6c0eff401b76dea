/*
 * Reacts to screens that return to the feedback fragment. Mode 0 reloads the list only after a
 * confirmed submit, and any other mode calls the fragment's checkGpsAndLocate.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;

import app.constants.AppConstants;

public final class ReturnResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final FeedbackFragment fragment;

    public ReturnResultHandler(FeedbackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            case 0: {
                Intent data = result.getData();
                // All three conditions must hold; a result without the submit flag, or with it
                // false, leaves the list as it is.
                if (data != null && result.getResultCode() == Activity.RESULT_OK
                        && data.getBooleanExtra(AppConstants.mobiSubmitKey, false)
                ) {
                    fragment.refreshData();
                }
                return;
            }
            default: {
                // Runs whatever the result code, so it also follows a cancelled screen.
                fragment.checkGpsAndLocate();
                return;
            }
        }
    }
}
