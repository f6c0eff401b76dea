/*
 * Concrete binding for a download progress layout. The public constructor finds the root and six
 * id-tagged views with mapBindings, casts them and hands them to ProgressSubmitBinding, then tags
 * the root view with itself. It has no bindable variables, so invalidateAll only marks one dirty
 * bit and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DownloadProgressBinding extends ProgressSubmitBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public DownloadProgressBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 7 slots: slot 0 is the root layout, and slots 1 to 6 come from the id
        // table below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base constructor
    private DownloadProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers follow the id table. For example, btnCancel sits at 6 and becomes the
        // button, and pbDownloadContact sits at 3 and becomes the progress bar.
        super(bindingComponent, view, (AppCompatButton) bindings[6], (ProgressBar) bindings[3], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets code look up this binding from its
        // root view.
        view.setTag(R.id.dataBinding, this);
        // Resets mDirtyFlags to 1 and schedules a rebind, so the starting value of -1 is replaced
        // before executeBindings can read it.
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDownloadContactMsg, 1);
        sViewsWithIds.put(R.id.tvDownloadContactNote, 2);
        sViewsWithIds.put(R.id.pbDownloadContact, 3);
        sViewsWithIds.put(R.id.tvDownloadProgressPercentage, 4);
        sViewsWithIds.put(R.id.tvDownloadProgressCount, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values depend on variables, so executing the bindings only clears the
            // pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
