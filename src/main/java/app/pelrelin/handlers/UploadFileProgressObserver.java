/*
 * Handles the response to one file upload for a PelreLinFragment, records the outcome, and
 * continues with the next file. It follows the same rules as UploadFileObserver, except that it
 * logs a successful result list and calls uploadNextFile. Data with "Success" or "Fail" sets the
 * result at this index, and a cancelled request stops the chain. Missing data fails the upload
 * unless AppConstants.isSelectionMode is set.
 */
package app.pelrelin.handlers;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.UploadFileResponseModel;
import com.talvatec.data.UploadFileResultModel;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFileProgressObserver implements Observer {
    public final int index;
    public final boolean flag;
    public final String key;
    public final PelreLinFragment fragment;

    public UploadFileProgressObserver(PelreLinFragment pelreLinFragment, String str, int i1, boolean z) {
        this.fragment = pelreLinFragment;
        this.key = str;
        this.index = i1;
        this.flag = z;
    }

    @Override
    public final void onChanged(Object obj) {
        PelreLinFragment pelreLinFragment = this.fragment;
        String str = this.key;
        int i1 = this.index;
        boolean z = this.flag;
        DataWrapper dataWrapper = (DataWrapper) obj;
        int i2 = PelreLinFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(pelreLinFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$key");
        if (dataWrapper.getData() != null) {
            Object data = dataWrapper.getData();
            Intrinsics.checkNotNull(data);
            // Statuses other than "Success" and "Fail" record nothing but still fall through to
            // the next file.
            if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data).getStatus()), "Fail")) {
                pelreLinFragment.updateUploadResult(str, "", i1, false);
            }
            Object data2 = dataWrapper.getData();
            Intrinsics.checkNotNull(data2);
            if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data2).getStatus()), "Success")) {
                Object data3 = dataWrapper.getData();
                Intrinsics.checkNotNull(data3);
                // The whole result list is logged at info level before its first entry is used.
                Log.i("SceenClient Json", ((UploadFileResponseModel) data3).getResult().toString());
                Object data4 = dataWrapper.getData();
                Intrinsics.checkNotNull(data4);
                // Reads only entry 0 of the result list; an empty list makes get(0) throw.
                pelreLinFragment.updateUploadResult(str, ((UploadFileResultModel) ((UploadFileResponseModel) data4).getResult().get(0)).getFileName(), i1, true);
                pelreLinFragment.uploadCount++;
            }
        } else {
            // A cancelled request returns without requesting another file or refreshing progress.
            if (dataWrapper.isCancelRequest()) {
                return;
            }
            // Outside selection mode, a missing response calls onUploadFailed and stops the chain.
            if (dataWrapper.getData() == null && !AppConstants.isSelectionMode) {
                pelreLinFragment.onUploadFailed();
                return;
            }
        }
        // Advances to index + 1 with the same key and flag.
        pelreLinFragment.uploadNextFile(i1 + 1, str, z);
        Activity activity = pelreLinFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        // showUploadProgress is posted with runOnUiThread after the next upload has been
        // requested.
        activity.runOnUiThread(pelreLinFragment::showUploadProgress);
    }
}
