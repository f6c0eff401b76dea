/*
 * Binds the download dialog layout, which includes a common dialog header exposed as a contained
 * binding, while eight further views are found by id. The dialog has no variables, so its own
 * dirty bit only marks it stale. invalidateAll, hasPendingBindings and executeBindings forward to
 * the header binding, so the header refreshes along with the dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DownloadDialogBinding extends DownloadDialogBindingBase  {

    /**
     * Ten slots: the root at 0, the header include at 1 and the id views at 2 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"common_dialog_header"};
        // The header is included directly under the root (slot 0), and its binding fills slot 1.
        sIncludes.setIncludes(0
            , layouts, new int[] {1}
            , new int[] {R.layout.common_dialog_header}
            );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout8, 2);
        sViewsWithIds.put(R.id.tv_downloading_file, 3);
        sViewsWithIds.put(R.id.download_progressBar, 4);
        sViewsWithIds.put(R.id.constraintLayout7, 5);
        sViewsWithIds.put(R.id.download_txtProgressValue, 6);
        sViewsWithIds.put(R.id.download_txtProgressOutValue, 7);
        sViewsWithIds.put(R.id.appCompatTextView, 8);
        sViewsWithIds.put(R.id.download_btnOk, 9);
    }

    public DownloadDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DownloadDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CommonHeaderBinding) bindings[1]
            );
        // Each cast checks the type of the view mapped to that slot; only the header binding is
        // kept in a field.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[8];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[5];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[2];
        AppCompatButton btnOk = (AppCompatButton) bindings[9];
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) bindings[4];
        AppCompatTextView txtProgressOutValue = (AppCompatTextView) bindings[7];
        AppCompatTextView txtProgressValue = (AppCompatTextView) bindings[6];
        AppCompatTextView tvDownloadingFile = (AppCompatTextView) bindings[3];
        // Setting the dialog as the header's container routes the header's rebind requests through
        // the dialog.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the stale bit. The header is invalidated as well, so both rebind
                // together.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, after the dialog's own bit.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings in the same pass.
        executeBindingsOn(this.headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
