/*
 * Maps the views of a contact list layout into a bindings array, using the static id table, and
 * passes seven of them to MainBinding. No layout variables exist, so the rebind cycle tracks one
 * dirty bit: invalidateAll sets it and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class ContactListBinding2 extends MainBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     * The static block fills it once, before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.lnrTab, 3);
        sViewsWithIds.put(R.id.allcontactActivityname, 4);
        sViewsWithIds.put(R.id.contactlistnewTabs, 5);
        sViewsWithIds.put(R.id.contactlistViewpager, 6);
        sViewsWithIds.put(R.id.contactlistnewFMenu, 7);
        sViewsWithIds.put(R.id.flobtnAddGroup, 8);
        sViewsWithIds.put(R.id.flobtnAddContact, 9);
    }

    public ContactListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type MainBinding expects. If the layout has a view of another type
     * at that id, this throws ClassCastException.
     */
    private ContactListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a keyed tag, so it can be found from the view
        // later. The plain tag cleared just above stays free.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
