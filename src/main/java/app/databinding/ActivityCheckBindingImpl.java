package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;
import com.talvatec.data.ActivityModel;

import adapters.CompoundButtonAdapter;
import adapters.TextViewAdapter;

/**
 * Binds one ActivityModel to a checkbox, taking both the checked state and the label text from the
 * same model.
 */
public final class ActivityCheckBindingImpl extends ActivityCheckBoxBinding  {

    public ActivityCheckBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        // No includes or id-only views, and 2 slots: 0 the container, 1 the checkbox.
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, null, null));
    }
    private ActivityCheckBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatCheckBox) bindings[1]
            );
        this.activitycheckFlexboxItem.setTag(null);
        this.activitycheckCheckBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        t();
    }

    @Override
    public final void t() {
        // Replaces the pending bits with 0x2. It lies inside the 0x3 mask, so the first pass
        // writes both the check state and the text.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        w();
    }

    @Override
    public final boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setActivityModel(ActivityModel ActivityModel) {
        this.mActivityModel = ActivityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        k();
        w();
    }

    @Override
    public final void o() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so a later setter leaves
        // its own bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityModel activityModel = mActivityModel;
        String activityModelActivityName = null;
        boolean activityModelIsChecked = false;
        long modelDirty = dirtyFlags & 0x3L;

        // A null model leaves the name null and the checked state false, so the checkbox is
        // cleared and unchecked rather than keeping the old values.
        if (modelDirty != 0L && activityModel != null) {
            activityModelActivityName = activityModel.getActivityName();
            activityModelIsChecked = activityModel.isChecked();
        }
        if (modelDirty != 0L) {
            CompoundButtonAdapter.setChecked(this.activitycheckCheckBox, activityModelIsChecked);
            TextViewAdapter.setText(this.activitycheckCheckBox, activityModelActivityName);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
