/*
 * Click handler for a dialog's OK button. It closes the dialog, forwards the tap to an optional
 * option binder, and then either reopens the capture screen or finishes the activity. A pending
 * online-sync flag in AppConstants takes priority over finishOnOk and is cleared on first use, so
 * only one click after a sync triggers the navigation.
 */
package app.constants;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.question.callbacks.OptionViewBinder;

import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureOkClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final OptionViewBinder callback;
    public final AppCompatTextView txtOk;
    public final Activity activity;
    public final boolean finishOnOk;

    public CaptureOkClickListener(Activity activity, Dialog dialog, AppCompatTextView txtOk,
                                  OptionViewBinder callback, boolean finishOnOk) {
        this.dialog = dialog;
        this.callback = callback;
        this.txtOk = txtOk;
        this.activity = activity;
        this.finishOnOk = finishOnOk;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        OptionViewBinder callback = this.callback;
        AppCompatTextView txtOk = this.txtOk;
        Activity activity = this.activity;
        boolean finishOnOk = this.finishOnOk;

        // Dialog, txtOk and activity must be non-null, while callback may be null.
        Intrinsics.checkParameterIsNotNull(dialog, "$dialog");
        Intrinsics.checkParameterIsNotNull(txtOk, "$txtOk");
        Intrinsics.checkParameterIsNotNull(activity, "$activity");
        dialog.dismiss();
        if (callback != null) {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            callback.bindOptions(v, txtOk, null);
        }

        // Checked after the binder has run. Clearing the flag before starting the activity keeps a
        // later click from launching the screen again.
        if (AppConstants.isOnlineSync) {
            AppConstants.isOnlineSync = false;
            Intent intent = new Intent(activity, CaptureMainActivity.class);
            intent.putExtra(AppConstants.intentPageOpen, AppConstants.sortModeOne);
            intent.putExtra(AppConstants.intentActivityUnresolved, AppConstants.unresolvedStatusLabel);
            intent.putExtra(AppConstants.intentActivityPendingRespond, false);
            // CLEAR_TOP reuses a capture screen already in the back stack and drops the activities
            // above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppUtils.startActivityWithAnim(activity, intent);
        } else if (finishOnOk) {
            AppUtils.finishWithTransition(activity);
        }
    }
}
