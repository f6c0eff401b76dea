/*
 * Clears the shared AppUtils download flag whenever the attached dialog is dismissed, undoing what
 * PopupShowListener sets.
 */
package app.constants;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppUtils.isDownloading = false;
    }
}
