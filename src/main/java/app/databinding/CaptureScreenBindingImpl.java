package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Capture screen binding with no variables. Slot 0 is the linear root, 1 the included
 * row_topview_capturescreen binding, and 2 the capture frame.
 */
public final class CaptureScreenBindingImpl extends ListContainerBinding2  {

    /**
     * The 3 must equal the slot count passed in the public constructor.
     */
    public static final ViewDataBinding.c_2 sIncludes = new ViewDataBinding.c_2(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"row_topview_capturescreen"};
        sIncludes.a(0
            , new int[] {1}
            , new int[] {R.layout.row_topview_capturescreen}
            , layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maincapture_frame, 2);
    }

    public CaptureScreenBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaptureScreenBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (OptionsTextBinding) bindings[1]
            , (LinearLayout) bindings[0]
            );
        FrameLayout captureFrame = (FrameLayout) bindings[2];
        if (this.captureListTop != null) {
            this.captureListTop.t = this;
        }
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        t();
    }

    @Override
    public final void t() {
        synchronized(this) {
                // Sets only 0x2, then passes the same call to the included top binding.
                mDirtyFlags = 0x2L;
        }
        captureListTop.t();
        w();
    }

    @Override
    public final boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (captureListTop.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        // There are no expressions of its own, so this only clears the flags and hands off to the
        // included binding.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        this.captureListTop.p();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
