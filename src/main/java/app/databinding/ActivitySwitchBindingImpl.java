/*
 * Binds an ActivityModel to a labelled switch: the switch's checked state comes from
 * notificationSwitchOnOff() and the separate label's text from getActivityName(). setActivityModel
 * and invalidateAll set dirty bits (0x1 for the model, 0x2 for all) and request a rebind.
 * executeBindings snapshots and clears the bits under lock and writes both views whenever either
 * bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;


public final class ActivitySwitchBindingImpl extends ActivitySwitchBinding  {

    public ActivitySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root constraint layout, 1 the label and 2 the switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivitySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch at slot 2 is passed first and ends up in the field named
        // activitycheckCheckBox, while the label at slot 1 becomes activitySwitchLabel.
        super(bindingComponent, root
            , (Switch) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.activitycheckCheckBox.setTag(null);
        this.activitySwitchLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Forces a first rebind, so the views show the model's values even if a model is never
        // set.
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
        notifyPropertyChanged(BR.activityModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityModel activityModel = mActivityModel;
        String activityModelActivityName = null;
        boolean activityModelNotificationSwitchOnOff = false;
        long modelDirty = dirtyFlags & 0x3L;

        if (modelDirty != 0L) {
                // A null model leaves the switch off and the label text null.
                if (activityModel != null) {
                    activityModelNotificationSwitchOnOff = activityModel.notificationSwitchOnOff();
                    activityModelActivityName = activityModel.getActivityName();
                }
            if (modelDirty != 0L) {
                dirtyFlags |= activityModelNotificationSwitchOnOff ? 0x8L : 0x4L;
            }
        }
        // Both views are written together, so a model change rewrites the label even when only the
        // switch state differs.
        if ((dirtyFlags & 0x3L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.activitycheckCheckBox, activityModelNotificationSwitchOnOff);
            TextViewBindingAdapter.setText(this.activitySwitchLabel, activityModelActivityName);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.activityModel == variableId) {
            setActivityModel((ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
