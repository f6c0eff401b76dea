/*
 * Binds a history dialog layout with a header, a close icon and three text rows separated by
 * divider views. mapBindings fills an 11-slot array from the id table. The constructor passes the
 * three texts, the close icon and the root layout to the base class in the order that class
 * expects. The layout binds no variables, so the dirty flag only records whether a rebind is owed:
 * invalidateAll sets 0x1, and executeBindings resets it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class MenuHistoryBinding extends HeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 to 10, and slot 0 is the root, which is why mapBindings is
        // given 11.
        sViewsWithIds.put(R.id.headerShortView, 1);
        sViewsWithIds.put(R.id.home_txtTitle, 2);
        sViewsWithIds.put(R.id.rowfeedbacklist_close, 3);
        sViewsWithIds.put(R.id.topviewline, 4);
        sViewsWithIds.put(R.id.dialog_activity_menu_history_txtAceName, 5);
        sViewsWithIds.put(R.id.dividerView1, 6);
        sViewsWithIds.put(R.id.dialog_activity_menu_history_txtAceDate, 7);
        sViewsWithIds.put(R.id.dividerView2, 8);
        sViewsWithIds.put(R.id.dialog_activity_menu_history_txtAceCount, 9);
        sViewsWithIds.put(R.id.dividerView3, 10);
    }

    public long mDirtyFlags = -1L;

    public MenuHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private MenuHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order (9, 7, 5, 3, 0) to match the base parameter list. The
        // three texts come from the txtAceCount, txtAceDate and txtAceName ids, in that order.
        super(bindingComponent, root, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0]);
        final android.view.View dividerView1 = (android.view.View) bindings[6];
        final android.view.View dividerView2 = (android.view.View) bindings[8];
        final android.view.View dividerView3 = (android.view.View) bindings[10];
        final androidx.constraintlayout.widget.ConstraintLayout headerShortView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        final androidx.appcompat.widget.AppCompatTextView homeTxtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        final android.view.View topviewline = (android.view.View) bindings[4];
        rowviewLayout.setTag(null);
        // Storing this binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction, since the flags start at -1, until the first
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
