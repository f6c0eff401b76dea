/*
 * Shared click handler for a dialog's OK and Cancel buttons, chosen by mode. Both paths dismiss
 * the dialog first. They then tell the optional OptionViewBinder which button was pressed by
 * putting the button in the second or third argument and null in the other.
 */
package app.constants;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.question.callbacks.OptionViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * 0 selects the OK path, and any other value is treated as Cancel.
     */
    public final int mode;
    public final Dialog dialog;
    public final OptionViewBinder callback;
    public final AppCompatTextView txtButton;  // either txtOk or txtCancel depending on mode

    public DialogButtonListener(Dialog dialog, OptionViewBinder callback, AppCompatTextView txtButton, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
        this.txtButton = txtButton;
    }

    @Override
    public final void onClick(View v) {
        // Arrow-form cases do not fall through, so exactly one branch runs per click.
        switch (mode) {
            case 0 -> {
                Dialog dialog = this.dialog;
                OptionViewBinder callback = this.callback;
                AppCompatTextView txtOk = this.txtButton;
                Intrinsics.checkParameterIsNotNull(dialog, "$dialog");
                Intrinsics.checkParameterIsNotNull(txtOk, "$txtOk");
                dialog.dismiss();
                if (callback != null) {
                    Intrinsics.checkExpressionValueIsNotNull(v, "v");
                    callback.bindOptions(v, txtOk, null);
                }
            }
            default -> {
                Dialog dialog = this.dialog;
                OptionViewBinder callback = this.callback;
                AppCompatTextView txtCancel = this.txtButton;
                Intrinsics.checkParameterIsNotNull(dialog, "$dialog");
                Intrinsics.checkParameterIsNotNull(txtCancel, "$txtCancel");
                dialog.dismiss();
                if (callback != null) {
                    Intrinsics.checkExpressionValueIsNotNull(v, "v");
                    // The binder tells Cancel from OK by which of the two slots is non-null.
                    callback.bindOptions(v, null, txtCancel);
                }
            }
        }
    }
}
