/*
 * Fills a list row from an ActivityModel. setActivityModel sets bit 1 and invalidateAll sets bit 2
 * of mDirtyFlags, and each then requests a rebind. executeBindings takes and clears the bits under
 * a lock and, if bit 1 or 2 is set, writes the name, both counts and a badge background into the
 * views. The constructor maps the inflated views into an array by slot, passes them to the base
 * class and calls invalidateAll, so the first pass always runs.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;


public final class ActivityRowBindingImpl extends ActivityRowBinding {

    // Static Arrays
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the model changed and bit 2 means everything was invalidated; the start value of
     * -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps layout ids to slots in the array built by mapBindings; slot 0 holds the root and
        // slots 1 to 3 hold the text views whose tags are cleared below, so this table starts at
        // 4.
        sViewsWithIds.put(R.id.rowActivitiesLinearMain, 4);
        sViewsWithIds.put(R.id.maincontainer, 5);
        sViewsWithIds.put(R.id.shadowLayout, 6);
        sViewsWithIds.put(R.id.rowactivity_rltvactivityimage, 7);
        sViewsWithIds.put(R.id.rowActivityImage, 8);
        sViewsWithIds.put(R.id.chat_image, 9);
        sViewsWithIds.put(R.id.row_activities_txtUnresolved, 10);
        sViewsWithIds.put(R.id.activityDragicon, 11);
    }

    public ActivityRowBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds));
    }

    // start - dataBinding methods
    private ActivityRowBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[9], (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[10], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.activityNameText.setTag(null);
        this.unresolvedBadge.setTag(null);
        this.badgeCountText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // end - dataBinding methods

    @Override
    public final void executeBindings() {
        // Dirty fields.
        long dirtyFlags;
        // Taking and clearing the flags together means a setActivityModel call made while the
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityModel activityModel = this.activityModel;

        // Binding fields.
        int unresolvedTextInt = 0;
        String activityNameText = null;
        int unreadActionTextInt = 0;
        String unResolvedText = null;
        String unreadActionText = null;
        boolean unreadActionBool = false;
        Drawable unreadActionDrw = null;

        if ((dirtyFlags & 3L) != 0) {
            if (activityModel != null) {
                unresolvedTextInt = activityModel.getUnresolved();
                activityNameText = activityModel.getActivityName();
                unreadActionTextInt = activityModel.getBadgeCount();
            }

            // A null model leaves both counts at 0, so the views show "0" rather than staying
            // empty.
            unResolvedText = String.valueOf(unresolvedTextInt);
            unreadActionText = String.valueOf(unreadActionTextInt);
            unreadActionBool = unreadActionTextInt != 0;

            if ((dirtyFlags & 3L) != 0) {
                if (unreadActionBool) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Example: a badge count of 5 gives the text "5" and the unread-action indicator
            // drawable, while a badge count of 0 gives "0" and the number-indication drawable.
            unreadActionDrw = AppCompatResources.getDrawable(this.unresolvedBadge.getContext(), unreadActionBool ? R.drawable.drawable_unreadaction_indicator : R.drawable.drawable_number_indication);
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.activityNameText, activityNameText);
            this.unresolvedBadge.setBackground(unreadActionDrw);
            // The badge count goes to unresolvedBadge and the unresolved count goes to
            // badgeCountText.
            TextViewBindingAdapter.setText(this.unresolvedBadge, unreadActionText);
            TextViewBindingAdapter.setText(this.badgeCountText, unResolvedText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setActivityModel(ActivityModel activityModel) {
        this.activityModel = activityModel;
        synchronized (this) {
            // Sets bit 1 under the same lock executeBindings uses, then notifies observers of this
            // binding and schedules a pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.activityModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.activityModel returns false and leaves the model unchanged; a value
        // of the wrong type fails the cast with ClassCastException.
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
