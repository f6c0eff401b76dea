/*
 * Binds a feedback menu dialog layout that has no variables, so binding only finds its views once
 * and then has nothing to refresh. The public constructor maps the inflated tree into a
 * twelve-slot array, and the private one passes selected slots to the base class, tags the root
 * with this binding and marks everything dirty. mDirtyFlags tracks pending work: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DialogMenuFeedbackBinding extends ThreeTextHeaderBinding  {

    /**
     * Maps view ids to slots in the array filled by mapBindings; slot 0 is the root, so numbering
     * starts at 1 and the array size of 12 is one more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerShortView, 1);
        sViewsWithIds.put(R.id.home_txtTitle, 2);
        sViewsWithIds.put(R.id.rowfeedbacklist_close, 3);
        sViewsWithIds.put(R.id.topviewline, 4);
        sViewsWithIds.put(R.id.dialog_activity_menu_feedback_txtForm, 5);
        sViewsWithIds.put(R.id.dividerView1, 6);
        sViewsWithIds.put(R.id.dialog_activity_menu_feedback_txtResponse, 7);
        sViewsWithIds.put(R.id.dividerView2, 8);
        sViewsWithIds.put(R.id.dialog_activity_menu_feedback_txtAction, 9);
        sViewsWithIds.put(R.id.dividerView3, 10);
        sViewsWithIds.put(R.id.dialog_activity_menu_feedback_txtActionEveryOne, 11);
    }
    /**
     * Starts as -1L, with every bit set, so a fresh binding reports pending work even before
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogMenuFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // the layout's views are looked up once and handed to the base binding
    private DialogMenuFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                );
        // The root carried a layout tag used only to find it during mapping; clearing it leaves
        // the view's plain tag free.
        this.rootLayout.setTag(null);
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
