/*
 * Receives the media scanner's completion callback along with a stored mode. Neither the mode 0
 * branch nor the branch for other values runs any code, so the path and uri go unused.
 */
package app.constants;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public ScanCompletedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // No follow-up work once the scan has finished.
        switch (mode) {
            case 0 -> {
            }
            default -> {
            }
        }
    }
}
