/*
 * Observes the response to one file upload for a PelreLinFragment and moves the upload on. A
 * response with data records the file's outcome at this observer's index. A cancelled response
 * stops the chain, and a missing response fails the upload unless the global selection flag is
 * set. Otherwise the observer asks the fragment for the chunk at the next index and posts a
 * progress refresh to the UI thread.
 */
package app.pelrelin.handlers;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.UploadFileResponseModel;
import com.talvatec.data.UploadFileResultModel;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFileObserver implements Observer {
    public final int index;
    public final boolean flag;
    public final String key;
    public final PelreLinFragment fragment;

    public UploadFileObserver(PelreLinFragment pelreLinFragment, String str, int i1, boolean z) {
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
            // A "Fail" status records an empty file name and false for this key and index, then
            // still moves on.
            if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data).getStatus()), "Fail")) {
                pelreLinFragment.updateUploadResult(str, "", i1, false);
            }
            Object data2 = dataWrapper.getData();
            Intrinsics.checkNotNull(data2);
            if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data2).getStatus()), "Success")) {
                Object data3 = dataWrapper.getData();
                Intrinsics.checkNotNull(data3);
                // Only the first result's file name is recorded; an empty result list makes get(0)
                // throw.
                pelreLinFragment.updateUploadResult(str, ((UploadFileResultModel) ((UploadFileResponseModel) data3).getResult().get(0)).getFileName(), i1, true);
                // uploadCount counts successes only.
                pelreLinFragment.uploadCount++;
            }
        } else {
            // A cancelled request ends the chain here: no next chunk and no progress update.
            if (dataWrapper.isCancelRequest()) {
                return;
            }
            // While AppConstants.isSelectionMode is set, a missing response is skipped and the
            // next chunk is requested anyway.
            if (dataWrapper.getData() == null && !AppConstants.isSelectionMode) {
                pelreLinFragment.onUploadFailed();
                return;
            }
        }
        // The index advances by one; the key and flag pass through unchanged.
        pelreLinFragment.uploadNextChunk(i1 + 1, str, z);
        Activity activity = pelreLinFragment.getActivity();
        // Throws if the fragment is detached when the response arrives.
        Intrinsics.checkNotNull(activity);
        activity.runOnUiThread(pelreLinFragment::showUploadProgress);
    }
}
