/*
 * Binds a status history screen made of a toolbar, a header text, a TabLayout and a ViewPager2.
 * The public constructor maps the tree into five slots through sViewsWithIds. The private one
 * hands slots 1 to 4 to the base class, clears the root ConstraintLayout's tag and registers
 * itself on the root. There are no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talvatec.R;

public final class StatusHistoryBinding2 extends TabsScreenBinding  {

    /**
     * Ids take slots 1 to 4 because slot 0 is the root, which gives the five-entry array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_common_toolbar, 1);
        sViewsWithIds.put(R.id.statushistory_txtHeader, 2);
        sViewsWithIds.put(R.id.statusHistoryTabLayout, 3);
        sViewsWithIds.put(R.id.statusHistoryViewPager, 4);
    }
    /**
     * -1L sets every bit, so pending work is reported until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public StatusHistoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the layout's views are looked up once and handed to the base binding
    private StatusHistoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Toolbar) bindings[1]
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
                , (AppCompatTextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
