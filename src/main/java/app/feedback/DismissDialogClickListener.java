/*
 * Click listener that dismisses a bottom sheet dialog. Mode 0 requires the dialog to be non-null,
 * while every other mode accepts null and then does nothing.
 */
package app.feedback;

import android.view.View;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import feedbackdetail.adapter.FeedbackDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetDialog bottomSheetDialog4 = this.dialog;
                int i = FeedbackFragment.defaultSort;
                // Throws if the dialog is null, so callers using mode 0 must pass an existing
                // dialog.
                Intrinsics.checkNotNullParameter(bottomSheetDialog4, "$dialog");
                bottomSheetDialog4.dismiss();
                return;
            default:
                BottomSheetDialog bottomSheetDialog5 = this.dialog;
                int i2 = FeedbackDetailFragment.DEFAULT_VALUE;
                // In any mode but 0, a null dialog counts as nothing to close, and the listener
                // returns quietly.
                if (bottomSheetDialog5 != null) {
                    bottomSheetDialog5.dismiss();
                    return;
                }
                return;
        }
    }
}
