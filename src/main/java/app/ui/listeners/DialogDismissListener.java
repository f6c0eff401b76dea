/*
 * Closes the bottom sheet dialog passed at construction when the attached view is clicked. The
 * switch on `kind` leads to the same `dismiss` call for 0, 1, 2 and every other value, so the kind
 * never changes the behaviour.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * The dialog is held for the listener's lifetime; a null dialog would throw on the first
     * click.
     */
    public DialogDismissListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    BottomSheetDialog dialog = this.dialog;
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    BottomSheetDialog dialog = this.dialog;
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    BottomSheetDialog dialog = this.dialog;
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    BottomSheetDialog dialog = this.dialog;
                    dialog.dismiss();
                    return;
                }
        }
    }
}
