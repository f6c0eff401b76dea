/*
 * Click listener that closes the Dialog it was built with. Every mode ends by calling dismiss on
 * it; the mode only selects which branch runs.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity;
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity;

import feedbackdetail.adapter.FeedbackDetailFragment;
import kotlin.jvm.internal.Intrinsics;

/* Dismisses the dialog; the mode tells which screen created the listener. */
public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Modes 0 to 3 each have their own case, and any other value goes to the default branch, which
     * also just dismisses.
     */
    public final int mode;

    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog6 = this.dialog;
                int i = FeedbackFragment.defaultSort;
                // The Kotlin check throws if the captured dialog is null, so dismiss is never
                // reached in that case.
                Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                dialog6.dismiss();
                return;
            case 1:
                Dialog dialog10 = this.dialog;
                int i1 = FeedbackDetailFragment.DEFAULT_VALUE;
                // Case 1 has no null check, unlike the other cases, so a null dialog fails here at
                // the dismiss call itself.
                dialog10.dismiss();
                return;
            case 2:
                Dialog dialog7 = this.dialog;
                int i2 = MultiSelectionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(dialog7, "$dialog");
                dialog7.dismiss();
                return;
            case 3:
                Dialog dialog8 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog8, "$dialog");
                dialog8.dismiss();
                return;
            default:
                Dialog dialog9 = this.dialog;
                int i4 = ChangePasswordActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dialog9, "$dialog");
                dialog9.dismiss();
                return;
        }
    }
}
