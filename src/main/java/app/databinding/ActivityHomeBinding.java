/*
 * Binds the home screen layout to its view fields and has no data variables. The constructor
 * locates twenty views by id, plus slot 0, hands ten of them to the parent binding's constructor
 * and schedules a first pass. Since nothing is bound, a pass only clears dirtyFlags, setVariable
 * rejects every id, and field changes never trigger a rebind. executeBindings, hasPendingBindings
 * and invalidateAll all read or write dirtyFlags under the object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvatec.R;

public final class ActivityHomeBinding extends ActivityCollapsingToolbarBinding {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings; the slots run from 1
     * to 20, and slot 0 is not in the map.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.drawer_layout, 1);
        VIEW_IDS.put(R.id.toolbar_applay, 2);
        VIEW_IDS.put(R.id.collapsingToolbar, 3);
        VIEW_IDS.put(R.id.image, 4);
        VIEW_IDS.put(R.id.logologin, 5);
        VIEW_IDS.put(R.id.activitylistTxtSubHeader, 6);
        VIEW_IDS.put(R.id.activity_toolbar, 7);
        VIEW_IDS.put(R.id.activitytoolbarImgdrag, 8);
        VIEW_IDS.put(R.id.activitytoolbarSettings, 9);
        VIEW_IDS.put(R.id.activitytoolbarNotification, 10);
        VIEW_IDS.put(R.id.activitytoolbarAnalytics, 11);
        VIEW_IDS.put(R.id.mainbg2, 12);
        VIEW_IDS.put(R.id.swipeRefreshLayout, 13);
        VIEW_IDS.put(R.id.recyclerView, 14);
        VIEW_IDS.put(R.id.consLayoutInstruction, 15);
        VIEW_IDS.put(R.id.toolbar_applayTooltip, 16);
        VIEW_IDS.put(R.id.collapsingToolbarTooltip, 17);
        VIEW_IDS.put(R.id.activity_toolbarTooltip, 18);
        VIEW_IDS.put(R.id.activitytoolbarNotificationTooltip, 19);
        VIEW_IDS.put(R.id.activitytoolbarAnalyticsTooltip, 20);
    }

    /**
     * Nonzero while a pass is pending; after construction it only ever holds 1 or 0.
     */
    public long dirtyFlags;

    public ActivityHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 21 covers slots 0 through 20, the highest slot in VIEW_IDS plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }

    private ActivityHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks views out of the mapped array by slot: slot 7, the activity_toolbar id, is the
        // Toolbar, and slot 0 is cast to RelativeLayout. A slot holding a view of another type
        // fails here with ClassCastException.
        super(bindingComponent, root, (Toolbar) bindings[7], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (CollapsingToolbarLayout) bindings[3], (ConstraintLayout) bindings[15], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.progressLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        // Runs last so the first pass is requested only after every field is set; it replaces the
        // -1 above with 1.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings clears the flag.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the flag rather than ORing it, because 1 is the only dirty value this
            // binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
