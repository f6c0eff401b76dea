/*
 * Handles the server response to removing an in-form row from a report. After dismissing the
 * shared spinner, only a non-null MainModel with error code 0 is acted on, and a server message is
 * toasted instead of changing anything. On success the row is removed from the in-form adapter by
 * index and the list redrawn. For an out report, the first in-form entry with the same report id
 * is also dropped from reportData, and the fragment then reloads the feedback detail.
 */
package feedbackdetail.adapter;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;

import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class RemoveRowObserver implements Observer {
    public final Activity activity;
    public final FeedbackDetailFragment owner;
    public final OutDataModel modelRowInOut;
    /**
     * Index of the removed row in inFormAdapter.items at the time the request was made.
     */
    public final int position;

    public RemoveRowObserver(Activity activity, FeedbackDetailFragment this$0, OutDataModel modelRowInOut, int position) {
        this.activity = activity;
        this.owner = this$0;
        this.modelRowInOut = modelRowInOut;
        this.position = position;
    }

    @Override
    public final void onChanged(Object details) {
        Activity aci = activity;
        FeedbackDetailFragment fragment = owner;
        OutDataModel dataRowInOut = modelRowInOut;
        int pos = position;

        Intrinsics.checkNotNullParameter(aci, "$it");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dataRowInOut, "$modelRowInOut");

        // Same lazy singleton as elsewhere; the spinner closes before the response is checked, so
        // it also closes on null or failed responses.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
        if (progressDialogManager != null) {
            progressDialogManager.dismissProgress(aci);
        }

        MainModel model = (MainModel) details;

        // Anything other than a non-null response with error code 0 leaves the lists unchanged.
        if (model != null && model.getErrorCode() == 0) {
            if (AppUtils.handleServerMessage(aci, model.getStatus(), model.getErrorCode(), String.valueOf(model.getErrorText()))) {
                String errorText = model.getErrorText();
                Intrinsics.checkNotNull(errorText);
                AppUtils.showShortToast(aci, errorText);
            } else {
                FeedbackDetailAdapter3 feedbackDetailAdapter3 = fragment.inFormAdapter;
                if (feedbackDetailAdapter3 == null) {
                    Intrinsics.throwUninitializedProperty("adapterInForm");
                    throw null;
                }
                // pos is an int, so remove(int) removes by index, not by equality.
                feedbackDetailAdapter3.items.remove(pos);
                RecyclerView.Adapter adapter = fragment.inFormAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedProperty("adapterInForm");
                    throw null;
                }
                // Rebinds every row, because removing one shifts the index of all rows after it.
                adapter.notifyDataSetChanged();
                // Only out reports keep an IN form list in reportData that must stay in step with
                // the adapter.
                if (fragment.reportData.getIsOut()) {
                    Collection<OutDataModel> inFormList = fragment.reportData.getINForm();
                    if (!(inFormList == null || inFormList.isEmpty())) {
                        ArrayList<OutDataModel> inForm = fragment.reportData.getINForm();
                        Intrinsics.checkNotNull(inForm);
                        Iterator<OutDataModel> it = inForm.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                OutDataModel next = it.next();
                                // The row's int id is boxed to compare with equals; only the first
                                // matching entry is removed.
                                if (Integer.valueOf(dataRowInOut.getReportId()).equals(next.getReportId())) {
                                    ArrayList<OutDataModel> inForm2 = fragment.reportData.getINForm();
                                    Intrinsics.checkNotNull(inForm2);
                                    // The loop breaks right after removing, so the iterator is
                                    // never advanced over the changed list, which would throw
                                    // ConcurrentModificationException.
                                    inForm2.remove(next);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Reloads the detail after the local edits so the screen reflects the server
                // state.
                fragment.loadFeedbackDetail();
            }
        }
    }
}
