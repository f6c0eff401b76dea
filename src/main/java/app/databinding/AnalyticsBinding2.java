/*
 * Binds the analytics screen's views and carries no data. The constructor uses mapBindings to fill
 * nine slots: the root at 0 and eight ids from viewIds at 1 to 8. It then passes the buttons and
 * text views to the base class. The layout has no variables and watches no fields, so the binding
 * cycle tracks a single dirty bit. invalidateAll sets that bit and schedules a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class AnalyticsBinding2 extends DialogButtonsBaseBinding {
    /**
     * Maps each view id in the layout to its slot in the bindings array. Each number must stay
     * below the slot count of 9 passed to mapBindings, or it falls outside the array.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        AnalyticsBinding2.viewIds.put(R.id.analytics_toolbar, 1);
        AnalyticsBinding2.viewIds.put(R.id.toolbar_title, 2);
        AnalyticsBinding2.viewIds.put(R.id.analytics_txtActivityName, 3);
        AnalyticsBinding2.viewIds.put(R.id.analytics_btnSnapShot, 4);
        AnalyticsBinding2.viewIds.put(R.id.analytics_btnDetailedByItem, 5);
        AnalyticsBinding2.viewIds.put(R.id.analytics_btnTable, 6);
        AnalyticsBinding2.viewIds.put(R.id.analytics_btnActiviytBaromter, 7);
        AnalyticsBinding2.viewIds.put(R.id.analytics_btnTimeAnalysis, 8);
    }

    public long dirtyFlags;

    public AnalyticsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, AnalyticsBinding2.viewIds));
    }

    private AnalyticsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton)bindings[0x7], (AppCompatButton)bindings[5], (AppCompatButton)bindings[4], (AppCompatButton)bindings[6], (AppCompatButton)bindings[8], (AppCompatTextView)bindings[3], (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[2]);
        Toolbar toolbar = (Toolbar) bindings[1];
        // Buttons are passed in the base constructor's order (slot 7, then 5, 4, 6, 8), not in
        // slot order. Reordering swaps the buttons without a compile error.
        // Set after the base constructor returns, then overwritten by invalidateAll with 1.
        this.dirtyFlags = -1;
        this.footerLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, the key
        // DataBindingUtil.getBinding reads.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view takes a value from data here, so clearing the flag is the whole binding
            // pass.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}
