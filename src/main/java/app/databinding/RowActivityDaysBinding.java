/*
 * Binds one editable row that shows an activity's name and its lastDays count and writes edits
 * back to the model. setActivity stores the ActivityModel, sets dirty bit 0x1 and schedules a
 * rebind, and executeBindings then copies the name and count into the label and the edit field. On
 * a full invalidation (bit 0x2) it also installs daysListener as the field's text watcher, so
 * typing calls onChange, which parses the text and stores it through setLastDays.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;

public final class RowActivityDaysBinding extends ActivityEditBinding  {

    // writes the edited text back to ActivityModel.lastDays
    public androidx.databinding.InverseBindingListener daysListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public final void onChange()
        {
            String inputEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            ActivityModel activity = mActivity;
            // With no model set, edits are dropped.
            if (activity != null) {
                // The current value is the fallback: "12" stores 12, while "abc", an empty field
                // or a number beyond int range throws, and the old value is written back
                // unchanged.
                int lastDays = activity.getLastDays();
                try {
                    lastDays = Integer.parseInt(inputEditText);
                } catch (NumberFormatException e) {
                    // text that is not a number keeps the current value
                }
                activity.setLastDays(lastDays);
            }
        }
    
    };
    public long mDirtyFlags = -1L;

    public RowActivityDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // the layout's views are looked up once and handed to the base binding
    private RowActivityDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatEditText) bindings[2]
                , (AppCompatTextView) bindings[1]
                );
        this.inputEdit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        long dirtyFlags = 0;
        String daysActivityGetLastDaysJavaLangString = null;
        int daysActivityGetLastDays = 0;
        String activityGetActivityName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityModel activity = mActivity;
        // Mask 0x3 covers both a new activity (0x1) and full invalidation (0x2); after setActivity
        // alone dirtyFlags is 1, and 1 & 0x3 is nonzero, so the texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves the count at 0 and the name null; in either case
                // concatenation turns the count into decimal text, so 14 becomes "14" and 0
                // becomes "0".
                if (activity != null) {
                    // read activity.lastDays
                    daysActivityGetLastDays = activity.getLastDays();
                    // read activity.activityName
                    activityGetActivityName = activity.getActivityName();
                }


                // read "" + daysActivityGetLastDays
                daysActivityGetLastDaysJavaLangString = "" + daysActivityGetLastDays;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, daysActivityGetLastDaysJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, activityGetActivityName);
        }
        // Only bit 0x2 installs the watcher: a setActivity pass has dirtyFlags 1, and 1 & 0x2 is
        // 0, so the listener set during the first full pass stays.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, daysListener);
        }
    }

    @Override
    public final void setActivity(ActivityModel cp) {
        this.mActivity = cp;
        synchronized(this) {
            // ORing keeps any bits already pending, such as 0x2 before the first execution.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity variable is accepted; returning false tells the caller that the id
        // belongs to no variable of this layout.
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
