/*
 * Handles the server response to a flag change on a feedback row and mirrors the new flag into the
 * fragment's lists. It dismisses the shared progress spinner, then acts only on a non-null
 * MainModel with error code 0. A server message is shown as a toast; otherwise the requested flag
 * value is written into the in-form adapter, the out-form adapter or both, each changed row is
 * rebound, and the fragment's reportData takes the same value.
 */
package feedbackdetail.adapter;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;

import com.talvatec.data.MainModel;
import com.talvatec.data.ModelRequestFlagSelect;

public final class FlagUpdateObserver implements Observer {
    public final Activity activity;
    public final ModelRequestFlagSelect reqModelFlag;
    public final FeedbackDetailFragment owner;
    /**
     * Row index: into inFormAdapter.items when isInForm is true, otherwise into
     * outFormAdapter.outDataList; it must still be in range when the response arrives.
     */
    public final int position;
    /**
     * Chooses which adapter holds the row at position.
     */
    public final boolean isInForm;

    public FlagUpdateObserver(Activity activity, boolean fInForm, ModelRequestFlagSelect reqModelFlag, FeedbackDetailFragment owner, int position) {
        this.activity = activity;
        this.isInForm = fInForm;
        this.reqModelFlag = reqModelFlag;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity aci = activity;
        boolean fInForm = isInForm;
        ModelRequestFlagSelect reqModelFlag = this.reqModelFlag;
        FeedbackDetailFragment owner = this.owner;
        int pos = position;

        Intrinsics.checkNotNullParameter(aci, "$it");
        Intrinsics.checkNotNullParameter(reqModelFlag, "$reqModelFlag");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Lazily creates the shared ProgressDialogManager singleton so there is always one to
        // call; the spinner is closed before the response is checked, so it also closes on null or
        // failing responses.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
        if (progressDialogManager != null) {
            progressDialogManager.dismissProgress(aci);
        }

        MainModel model = (MainModel) obj;

        // A null response or a nonzero error code is ignored beyond closing the spinner.
        if (model != null && model.getErrorCode() == 0) {
            // When handleServerMessage returns true, the server text is toasted and no local state
            // changes; a null errorText makes checkNotNull throw.
            if (AppUtils.handleServerMessage(aci, model.getStatus(), model.getErrorCode(), String.valueOf(model.getErrorText()))) {
                String errorText = model.getErrorText();
                Intrinsics.checkNotNull(errorText);
                AppUtils.showShortToast(aci, errorText);
            } else {
                if (fInForm) {
                    // Setting the flag on an in-form row also flags out-form row 0; clearing it
                    // updates only the in-form row, so row 0 keeps its earlier value.
                    if (reqModelFlag.getIsFlag()) {
                        OutFormAdapter outFormAdapter = owner.outFormAdapter;
                        if (outFormAdapter == null) {
                            // Both adapters are lateinit-style properties;
                            // throwUninitializedProperty throws if the fragment never created
                            // them, so the throw null after it is never reached.
                            Intrinsics.throwUninitializedProperty("adapterOutForm");
                            throw null;
                        }
                        outFormAdapter.outDataList.get(0).setIsFlag(reqModelFlag.getIsFlag());
                        RecyclerView.Adapter outAdapter = owner.outFormAdapter;
                        if (outAdapter == null) {
                            Intrinsics.throwUninitializedProperty("adapterOutForm");
                            throw null;
                        }
                        outAdapter.notifyItemChanged(0);
                    }
                    FeedbackDetailAdapter3 inFormAdapter = owner.inFormAdapter;
                    if (inFormAdapter == null) {
                        Intrinsics.throwUninitializedProperty("adapterInForm");
                        throw null;
                    }
                    // The flag is written into the list before notifyItemChanged, so the rebind
                    // shows the new value.
                    inFormAdapter.items.get(pos).setIsFlag(reqModelFlag.getIsFlag());
                    RecyclerView.Adapter inAdapter = owner.inFormAdapter;
                    if (inAdapter == null) {
                        Intrinsics.throwUninitializedProperty("adapterInForm");
                        throw null;
                    }
                    inAdapter.notifyItemChanged(pos);
                } else {
                    OutFormAdapter outFormAdapter2 = owner.outFormAdapter;
                    if (outFormAdapter2 == null) {
                        Intrinsics.throwUninitializedProperty("adapterOutForm");
                        throw null;
                    }
                    outFormAdapter2.outDataList.get(pos).setIsFlag(reqModelFlag.getIsFlag());
                    RecyclerView.Adapter outAdapter2 = owner.outFormAdapter;
                    if (outAdapter2 == null) {
                        Intrinsics.throwUninitializedProperty("adapterOutForm");
                        throw null;
                    }
                    outAdapter2.notifyItemChanged(pos);
                }
                // reportData is updated on both paths so the fragment's in-memory report matches
                // the rows.
                boolean temp_flag = reqModelFlag.getIsFlag();
                owner.reportData.setIsFlag(temp_flag);
            }
        }
    }
}
