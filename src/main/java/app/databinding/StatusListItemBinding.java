/*
 * Binds a StatusListModel to a list row by writing its status name into statusText. setStatus sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears both under the lock and
 * writes the text when either was set. The icon image and two inner layouts are mapped too, but
 * only the root and the text have their tags cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.StatusListModel;

public final class StatusListItemBinding extends StatusListBinding {
    /**
     * Views found by id go to slots 2 to 4. Slot 1, the status text, is not in this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.mainView, 2);
        VIEW_IDS.put(R.id.status_iconimg_view, 3);
        VIEW_IDS.put(R.id.status_iconimg, 4);
    }

    public StatusListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private StatusListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slots 0, 4, 1: root layout, icon image, status text.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[1]);
        // views without a binding field are only type-checked
        final ConstraintLayout mainView = (ConstraintLayout) bindings[2];
        final ConstraintLayout statusIconimgView = (ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setStatus(StatusListModel status) {
        this.status = status;
        synchronized(this) {
            // ORed in, so a 0x2 still pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen in one locked step, so a concurrent setStatus leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final StatusListModel status = this.status;
        String statusStatusName = null;
        // Example: a new row after setStatus holds 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero, so
        // getStatusName is read. With a null status the name stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0 && status != null) {
            statusStatusName = status.getStatusName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusStatusName);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.status, and a value that is not a StatusListModel makes the
        // cast throw. Any other id returns false without touching state.
        if (BR.status == variableId) {
            setStatus((StatusListModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
