/*
 * Logs and sets the shared AppUtils download flag whenever the attached dialog is shown.
 * DialogDismissListener clears the flag again on dismissal.
 */
package app.constants;

import android.content.DialogInterface;
import android.util.Log;

public final class PopupShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface popupWindow) {
        Log.i("HandlePopupShowLister", "HandlePopupShowLister");
        AppUtils.isDownloading = true;
    }
}
