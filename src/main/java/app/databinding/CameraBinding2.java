/*
 * Maps the camera screen's views, including the CameraView, capture and switch buttons and
 * overlay, into the CameraBinding base. It declares no variables, so binding only clears its dirty
 * flag. The recording indicator and close button are looked up directly with findViewById rather
 * than through the mapped array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;
import com.otaliastudios.cameraview.CameraView;

// camera binding
public final class CameraBinding2 extends CameraBinding {

    // view mapping
    public static final SparseIntArray viewIdToIndex;

    static {
        // Slot 0 of the 10-slot array is the root, and slots 1 to 9 come from these ids.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.imgOverlay, 1);
        viewIdToIndex.put(R.id.constraintOverlay, 2);
        viewIdToIndex.put(R.id.camera, 3);
        viewIdToIndex.put(R.id.flash_torch, 4);
        viewIdToIndex.put(R.id.status, 5);
        viewIdToIndex.put(R.id.actions_layout, 6);
        viewIdToIndex.put(R.id.videoSwitch, 7);
        viewIdToIndex.put(R.id.cameraCapture, 8);
        viewIdToIndex.put(R.id.cameraSwitch, 9);
    }

    // variables
    public long dirtyFlags = -1;

    public CameraBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    private CameraBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // findViewById returns null when the id is not found under root, and that null is passed
        // on as is.
        super(bindingComponent, root,
                (ConstraintLayout) views[6],
                (ConstraintLayout) views[0],
                (CameraView) views[3],
                (AppCompatImageButton) views[8],
                (AppCompatImageButton) views[9],
                (ConstraintLayout) views[2],
                (AppCompatImageView) views[1],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[7],
                (AppCompatImageButton) views[4],
                root.findViewById(R.id.recordingIndicator),
                root.findViewById(R.id.closeButton));

        // Clears the root's layout tag, then stores this binding under R.id.dataBinding so it can
        // be looked up from the view.
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // Nothing needs binding, so the only work is marking the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {

        return this.dirtyFlags != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
