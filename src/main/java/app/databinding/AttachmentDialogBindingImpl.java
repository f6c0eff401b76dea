/*
 * Binds a dialog layout that has a header, a close icon and camera, image, video and attachment
 * rows to a typed holder that carries no data variables. The constructor fills a twelve-slot array
 * from the layout through mapBindings and the id table, and passes six of those views to the
 * InfoCardBinding superclass. It then tags the root with this binding and schedules a first pass.
 * The dirty-flag methods only record that a pass is pending, and executeBindings clears that
 * record without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.talvatec.R;

public final class AttachmentDialogBindingImpl extends InfoCardBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; the ids take slots 1 to
     * 11, and slot 0 holds the root ConstraintLayout read in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_header_constraintTopHeader, 1);
        sViewsWithIds.put(R.id.dialog_header_txtHeader, 2);
        sViewsWithIds.put(R.id.tv_sub_header, 3);
        sViewsWithIds.put(R.id.dialog_header_imgclose, 4);
        sViewsWithIds.put(R.id.tv_camera_dialog, 5);
        sViewsWithIds.put(R.id.camera_view, 6);
        sViewsWithIds.put(R.id.tv_image_dialog, 7);
        sViewsWithIds.put(R.id.view_image, 8);
        sViewsWithIds.put(R.id.tv_video_dialog, 9);
        sViewsWithIds.put(R.id.view_video, 10);
        sViewsWithIds.put(R.id.tv_attachment_dialog, 11);
    }

    public AttachmentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots cover the root at 0 plus the eleven mapped ids; null means this layout has
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AttachmentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 4, 2, 11, 5, 7 and 9 in its own parameter order. Each cast
        // must match the widget type in the layout, or construction fails with a
        // ClassCastException. Slots 1, 3, 6, 8 and 10 are looked up but not passed on.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets the binding be found again from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Marks the single flag dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, and the field starts as all ones, so a pass is reported as
            // pending even before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no variables to write, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
