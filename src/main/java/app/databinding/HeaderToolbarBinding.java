/*
 * Maps a toolbar layout's root Toolbar and its header and offline text views into the
 * ToolbarBinding base. With no variables, binding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class HeaderToolbarBinding extends ToolbarBinding {

    // view mapping
    public static final SparseIntArray viewIdToIndex;

    static {
        // In the 3-slot array from mapBindings, slot 0 is the root toolbar and slots 1 and 2 come
        // from these ids.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.txtHeader, 1);
        viewIdToIndex.put(R.id.txtOffline, 2);
    }

    // variables
    public long dirtyFlags = -1;

    public HeaderToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private HeaderToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (Toolbar) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2]);

        toolbar.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // Clears the field directly, since there are no outputs to compute.
            dirtyFlags = 0;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {

        return this.dirtyFlags != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings reports true until the scheduled bind runs.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
