/*
 * Observer for a row option's server reply in the feedback detail. It closes the progress dialog,
 * drops failed replies, applies the option to the shared OutDataModel and redraws that one row.
 * The model, owner fragment and position are fixed at construction, so position must still match
 * the row when onChanged runs.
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

/**
 * Handles the server reply to a row option of the detail sheets. Kind 0 (remove from statistics)
 * flips the row's disabled state, any other kind (remove recursion) clears its recursion flag; the
 * row at position is then redrawn in the out list or the in list, after the row's isOut.
 */
public final class RowRefreshAction implements Observer {
    public final Activity activity;
    public final OutDataModel model;
    public final FeedbackDetailFragment owner;
    public final int position;
    public final int kind;

    public RowRefreshAction(Activity activity, OutDataModel model, FeedbackDetailFragment owner, int position, int kind) {
        this.activity = activity;
        this.model = model;
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // The progress dialog is dismissed before any check, so it closes on every reply; the
        // shared manager is created first if none exists.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager.instance.dismissProgress(activity);

        MainModel response = (MainModel) value;
        // A null reply or a non-zero error code leaves the row as it was.
        if (response == null || response.getErrorCode() != 0) {
            return;
        }
        if (AppUtils.handleServerMessage(activity, response.getStatus(), response.getErrorCode(), String.valueOf(response.getErrorText()))) {
            String errorText = response.getErrorText();
            // A handled message with no error text throws here instead of showing an empty toast.
            Intrinsics.checkNotNull(errorText);
            AppUtils.showShortToast(activity, errorText);
            return;
        }
        if (kind == 0) {
            // Kind 0 toggles the flag, so a row with isDisable true becomes enabled and one with
            // false becomes disabled.
            model.setIsDisable(!model.getIsDisable());
        } else {
            model.setIsRecursion(false);
        }
        RecyclerView.Adapter adapter = model.getIsOut() ? owner.outFormAdapter : owner.inFormAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
