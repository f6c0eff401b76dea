/*
 * Binds a row layout to one ReadHistoryResult variable, showing its count, name and read-on
 * strings in three text views. setReadHistory raises bit 0 and invalidateAll raises bit 1, and
 * either then requests a rebind. executeBindings snapshots and clears the flags under the lock,
 * then copies the strings into the views. A null result with a dirty bit writes null to all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ReadHistoryResult;

public final class ReadHistoryItemBinding2 extends ReadHistoryItemBinding {
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags = -1L;
    public final AppCompatTextView countView;

    public ReadHistoryItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Eight slots: 0 to 3 are the root and three text views found by their binding tags, and 4
        // to 7 come from viewIndexById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexById));
    }

    private ReadHistoryItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        View view2 = (View) bindings[7];
        View view3 = (View) bindings[4];
        ImageView imageView = (ImageView) bindings[5];
        ImageView imageView2 = (ImageView) bindings[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // The root and the three text views carry tags that only mapBindings reads, so each one is
        // cleared.
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        // countView is declared in this class, not the superclass, so it is filled from slot 3
        // here.
        this.countView = appCompatTextView;
        appCompatTextView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(R.id.divider, 4);
        viewIndexById.put(R.id.ivIsRead, 5);
        viewIndexById.put(R.id.ivreadicon, 6);
        viewIndexById.put(R.id.bView, 7);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Because the flags are copied and then cleared under the lock, a setReadHistory
            // during the rest of this method sets a fresh bit for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReadHistoryResult readHistoryResult = this.readHistory;
        String count = null;
        // bit 0: readHistory changed, bit 1: everything invalidated
        long changed = dirty & 3L;
        String name;
        String readOn;
        // Example: after invalidateAll, dirty is 2, so changed is 2 and a non-null result is read;
        // if dirty is 0, changed is 0 and no getter is called.
        if (changed != 0L && readHistoryResult != null) {
            readOn = readHistoryResult.getReadOn();
            name = readHistoryResult.getName();
            count = readHistoryResult.getCount();
        } else {
            name = null;
            readOn = null;
        }
        // Texts are written only when a bit is set, and setText leaves a view alone when its text
        // already matches.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(countView, count);
            TextViewBindingAdapter.setText(titleText, name);
            TextViewBindingAdapter.setText(subtitleText, readOn);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 sets bit 1, which executeBindings() treats as a full refresh.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setReadHistory(ReadHistoryResult readHistoryResult) {
        // The field is assigned before the flag is raised, so executeBindings() reads the new value once bit 0
        // is set.
        this.readHistory = readHistoryResult;
        synchronized (this) {
            // OR keeps a pending bit 1 from invalidateAll() instead of overwriting it.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.readHistory);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the readHistory id is accepted; another type throws ClassCastException at the cast,
        // and null is stored as is.
        if (BR.readHistory == variableId) {
            setReadHistory((ReadHistoryResult) variable);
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
