/*
 * Binds a list row with a title text and a spinner, and puts the bound activity's name in the
 * title. setActivity sets bit 1 and invalidateAll sets bit 2. executeBindings reads and clears the
 * bits under the lock and writes the title when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;

public final class RowActivitiesBinding extends ActivityFilterBinding {
    /**
     * Slot 2, the spinner, and slot 3, the divider line, are found by id. The title at slot 1 is
     * not listed, because mapBindings finds it through its tag, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.status_time_spinner, 2);
        sViewsWithIds.put(R.id.row_activities_viewLine, 3);
    }

    public RowActivitiesBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private RowActivitiesBinding(DataBindingComponent component, View view, Object[] views) {
        // Only the title and the spinner go to the superclass.
        super(component, view, (AppCompatTextView) views[1], (AppCompatSpinner) views[2]);
        View lineView = (View) views[3];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityModel activityModel = this.activity;
        // Mask 3 covers both bits. The first pass after invalidateAll() therefore writes the title even if no
        // activity was set, and then it writes null.
        long activityMask = dirtyFlags & 3;
        // With no pending bit or a null activity the name is null.
        String activityName = (activityMask == 0 || activityModel == null) ? null : activityModel.getActivityName();
        if (activityMask != 0) {
            TextViewBindingAdapter.setText(this.titleView, activityName);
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
            // 2 is the refresh bit. It replaces the constructor's all-ones value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setActivity(ActivityModel activityModel) {
        // Stores the activity, ORs in bit 1 under the lock, notifies observers of the property and
        // requests a rebind.
        this.activity = activityModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity id is accepted. Any other id returns false.
        if (BR.activity == variableId) {
            setActivity((ActivityModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
