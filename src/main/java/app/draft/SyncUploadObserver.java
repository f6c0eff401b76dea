/*
 * Handles the reply to one attachment upload and starts the next upload in the chain. cont holds
 * the owner: a DraftFragment for kind 0, a SyncActivity for any other kind. On Success, the server
 * file name is recorded in the owner's attachmentJsonObject and the file is marked uploaded. The
 * key comes from the dash-separated parts of fileName and the position. On Fail, the file is
 * marked not uploaded. In both kinds, a reply without data shows an unsupported-file message and
 * ends the chain.
 */
package app.draft;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.sync.SyncActivity;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.UploadFileResponseModel;
import com.talvatec.data.UploadFileResultModel;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SyncUploadObserver implements Observer {
    public final Object cont;
    public final String fileName;
    /**
     * Zero-based index of this attachment; keys use it plus one.
     */
    public final int postion;
    public final int kind;

    @Override
    public final void onChanged(Object o) {
        try {
            switch (kind) {
                case 0:
                    DraftFragment fragment0 = (DraftFragment) this.cont;
                    String fileName0 = this.fileName;
                    int postion0 = this.postion;
                    DataWrapper wrapper0 = (DataWrapper) o;
                    int global0 = DraftFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment0, "this$0");
                    Intrinsics.checkNotNullParameter(fileName0, "$key");
                    if (wrapper0.getData() != null) {
                        Object result0 = wrapper0.getData();
                        Intrinsics.checkNotNull(result0);
                        // A status that is neither Fail nor Success marks nothing but still moves
                        // on to the next upload below.
                        if (Intrinsics.areEqual(String.valueOf((((UploadFileResponseModel) result0).getStatus())), "Fail")) {
                            fragment0.updateMediaUploadStatus(fileName0, "", postion0, false);
                        }
                        result0 = wrapper0.getData();
                        Intrinsics.checkNotNull(result0);
                        if (Intrinsics.areEqual(String.valueOf((((UploadFileResponseModel) result0).getStatus())), "Success")) {
                            // The name needs at least three dash-separated parts, or get(2)
                            // throws. Example: "a-b-c" at position 0 gives the key "c_a_b_1".
                            ArrayList tempList = new ArrayList<>(Arrays.asList(fileName0.split("-")));
                            JSONObject jsonObject = fragment0.attachmentJsonObject;
                            String key = ((String) tempList.get(2)) + "_" + ((String) tempList.get(0)) + "_" + ((String) tempList.get(1)) + "_" + (postion0 + 1);
                            result0 = wrapper0.getData();
                            Intrinsics.checkNotNull(result0);
                            // Only the first result entry's file name is used.
                            jsonObject.put(key, ((UploadFileResultModel) (((UploadFileResponseModel) result0).getResult().get(0))).getFileName());
                            result0 = wrapper0.getData();
                            Intrinsics.checkNotNull(result0);
                            fragment0.updateMediaUploadStatus(fileName0, ((UploadFileResultModel) (((UploadFileResponseModel) result0).getResult().get(0))).getFileName(), postion0, true);
                        }
                    } else if (wrapper0.getData() == null) {
                        // With no data, handling stops here and the next upload is not started.
                        fragment0.showUnsupportedFileMessage();
                        break;
                    }
                    // The next attachment follows after Fail, Success or any other status.
                    fragment0.uploadNextAttachment();
                    break;
                default:
                    SyncActivity activity1 = (SyncActivity) this.cont;
                    String string1 = this.fileName;
                    int n1 = this.postion;

                    DataWrapper wrapper1 = (DataWrapper) o;
                    int global1 = SyncActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity1, "this$0");
                    Intrinsics.checkNotNullParameter(string1, "$key");

                    Object body1;
                    label88: {
                        if (wrapper1.getData() != null) {
                            body1 = wrapper1.getData();
                            Intrinsics.checkNotNull(body1);
                            if (Intrinsics.areEqual(String.valueOf((((UploadFileResponseModel) body1).getStatus())), "Fail")) {
                                activity1.markUploaded(string1, "", n1, false);
                            }

                            body1 = wrapper1.getData();
                            Intrinsics.checkNotNull(body1);
                            if (Intrinsics.areEqual(String.valueOf((((UploadFileResponseModel) body1).getStatus())), "Success")) {
                                ArrayList parts = new ArrayList<>(Arrays.asList(string1.split("-")));
                                // Example: "a-b-c-d" at position 1 gives "c_0_0_2" when
                                // isRepeated, else "d_c_0_0_2"; the second form needs four parts.
                                if (activity1.isRepeated) {
                                    activity1.attachmentJsonObject.put(((String) parts.get(2)) + "_0_0_" + (n1 + 1), ((UploadFileResultModel) ((UploadFileResponseModel) wrapper1.getData()).getResult().get(0)).getFileName());
                                } else {
                                    activity1.attachmentJsonObject.put(((String) parts.get(3)) + "_" + ((String) parts.get(2)) + "_0_0_" + (n1 + 1), ((UploadFileResultModel) ((UploadFileResponseModel) wrapper1.getData()).getResult().get(0)).getFileName());
                                }

                                // Logs the whole result list before marking the file uploaded.
                                Log.i("SceenClient Json", ((UploadFileResponseModel) wrapper1.getData()).getResult().toString());
                                activity1.markUploaded(string1, ((UploadFileResultModel) ((UploadFileResponseModel) wrapper1.getData()).getResult().get(0)).getFileName(), n1, true);
                            }
                            break label88;
                        }
                        if (!(wrapper1.getData() == null)) {
                            break label88;
                        }
                        // Without data the chain ends here, and uploadAttachment is not called.
                        activity1.showFileNotSupported();
                        return;
                    }

                    // Starts the next upload with the next position and the same fileName.
                    activity1.uploadAttachment(n1 + 1, string1);
            }
        } catch (Throwable throwable) {
            // JSONObject.put can throw the checked JSONException, and this rethrow lets it leave
            // onChanged as is. The outer throw only satisfies the compiler, since rethrowUnchecked
            // never returns.
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets checked exceptions pass through without being declared.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws E {
        throw (E) thr;
    }

    public SyncUploadObserver(Object cont, String fileName, int postion, int kind) {
        super();
        this.kind = kind;
        this.cont = cont;
        this.fileName = fileName;
        this.postion = postion;
    }

}
