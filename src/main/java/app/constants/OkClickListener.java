/*
 * Click handler for a dialog's OK button. It dismisses the dialog and passes the tap to an
 * optional OptionViewBinder, with the OK view in the second slot. When finishOnOk is set, it
 * closes the hosting activity with a transition. Unlike CaptureOkClickListener, it never reads the
 * online-sync flag.
 */
package app.constants;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.question.callbacks.OptionViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final OptionViewBinder callback;
    public final AppCompatTextView txtOk;
    public final boolean finishOnOk;
    public final Activity activity;

    public OkClickListener(Activity activity, Dialog dialog, AppCompatTextView txtOk, OptionViewBinder callback, boolean finishOnOk) {
        this.dialog = dialog;
        this.callback = callback;
        this.txtOk = txtOk;
        this.finishOnOk = finishOnOk;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        OptionViewBinder callback = this.callback;
        AppCompatTextView txtOk = this.txtOk;
        boolean finishOnOk = this.finishOnOk;
        Activity activity = this.activity;

        // Dialog, txtOk and activity must be non-null, while callback may be null.
        Intrinsics.checkParameterIsNotNull(dialog, "$dialog");
        Intrinsics.checkParameterIsNotNull(txtOk, "$txtOk");
        Intrinsics.checkParameterIsNotNull(activity, "$activity");

        // The dialog is dismissed before the callback and before any finish, so it is already gone
        // when the activity ends.
        dialog.dismiss();
        if (callback != null) {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            callback.bindOptions(v, txtOk, null);
        }
        // With finishOnOk false, only the dialog closes and the activity stays open.
        if (finishOnOk) {
            AppUtils.finishWithTransition(activity);
        }
    }
}
