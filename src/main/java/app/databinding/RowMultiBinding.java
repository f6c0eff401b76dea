/*
 * Binds one ActivityModel to a row with a text label and a checkbox. setActivityModel, directly or
 * through setVariable, stores the model, sets dirty bit 1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and, if bit 1 was set, writes the model's name
 * into the label and its checked state into the checkbox. The model is not observed, so changes
 * made inside it later appear only after another set or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;

public final class RowMultiBinding extends ContactRowBaseBinding {
    /**
     * Two ids: the label goes to slot 1 and the checkbox to slot 2, with the root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.row_multi_txtLabel, 1);
        sViewsWithIds.put(R.id.row_multi_chkbox, 2);
    }

    public RowMultiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RowMultiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ContactRowBaseBinding's order: slot 0 as the root layout, slot 2 as
        // the checkbox, slot 1 as the label.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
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
    public final void setActivityModel(ActivityModel activityModel) {
        this.mActivityModel = activityModel;
        synchronized(this) {
            // Bit 0x1 stands for the model. Setting it makes the next executeBindings rewrite both
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that activityModel changed. The views catch up
        // only in the rebind requested next.
        notifyPropertyChanged(BR.activityModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means a set that arrives while the views are
            // being written raises the bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both views come from the same model even if another thread
        // sets a new one during the bind.
        ActivityModel activityModel = mActivityModel;
        if ((dirtyFlags & 0x1L) != 0L) {
            String activityName = null;
            boolean checked = false;
            // A null model leaves a null label text and an unchecked box, so
            // setActivityModel(null) empties the row.
            if (activityModel != null) {
                activityName = activityModel.getActivityName();
                checked = activityModel.isChecked();
            }
            TextViewBindingAdapter.setText(this.titleText, activityName);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activityModel id is accepted. A variable of another type throws
        // ClassCastException at the cast.
        if (BR.activityModel == variableId) {
            setActivityModel((ActivityModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
