/*
 * Closes a given dialog when a view is clicked. Every caseIndex value, 0 through 5 and any other,
 * runs the same two steps: a null check on the dialog, then a dismiss. The index passed in
 * therefore never changes the outcome.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.constants.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    /**
     * i is stored only to choose a branch; since all branches do the same thing, any int works.
     */
    public DialogDismissClickListener(Dialog dialog, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                Dialog dialog = this.dialog;
                // Kotlin's parameter check throws at click time if the listener was built with a
                // null dialog.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 2:
                Dialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                dialog3.dismiss();
                return;
            case 3:
                Dialog dialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                dialog4.dismiss();
                return;
            case 4:
                Dialog dialog5 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog5, "$dialog");
                dialog5.dismiss();
                return;
            case 5:
                Dialog dialog6 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                dialog6.dismiss();
                return;
            // Also reached by negative indexes and by 6 and above.
            default:
                Dialog dialog7 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog7, "$dialog");
                dialog7.dismiss();
                return;
        }
    }
}
