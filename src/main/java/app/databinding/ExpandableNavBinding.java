/*
 * Binds a layout with a ConstraintLayout, an ExpandableLayout, a BottomNavigationView and an image
 * view, and declares no data variables, so every pass only clears the dirty flag. The constructor
 * maps five views by id, plus slot 0, into a six-slot array, passes four of them to the parent
 * binding and requests a first pass. executeBindings, hasPendingBindings and invalidateAll share
 * dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvatec.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableNavBinding extends MainActivityBinding2 {
    /**
     * Holds slots 1 to 5 keyed by view id; slot 0 is absent from the map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.expandable_layout_0, 1);
        VIEW_IDS.put(R.id.dashboard_container, 2);
        VIEW_IDS.put(R.id.expandable_layout_1, 3);
        VIEW_IDS.put(R.id.nav_view, 4);
        VIEW_IDS.put(R.id.nav_view_homeimage, 5);
    }

    public long dirtyFlags;

    public ExpandableNavBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ExpandableNavBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ConstraintLayout) objArr[0], (ExpandableLayout) objArr[3], (BottomNavigationView) objArr[4], (AppCompatImageView) objArr[5]);
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this)
        {
            // True from construction or invalidateAll until the next executeBindings resets the
            // flag to 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
