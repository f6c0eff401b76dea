/*
 * Closes the dialog it was built with when clicked. Every mode, 0 through 4 and the default,
 * performs the same null check followed by dismiss, so the mode value never changes the outcome.
 */
package feedbackdetail.adapter;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.constants.AppUtils;

import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity;

public final class DismissDialogListener implements View.OnClickListener {

    /**
     * Only picks among branches that all behave alike, so any int is accepted.
     */
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                // A null dialog is not rejected by the constructor; the Kotlin check throws on the
                // first click instead.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                int id = TransparentAddGroupActivity.DEFAULT_ID;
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
            default:
                Dialog dialog6 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                dialog6.dismiss();
                return;
        }
    }
}
