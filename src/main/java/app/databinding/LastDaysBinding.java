package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Holds an included toolbar in slot 1, plus a header, a list and a submit button. It binds no
 * values of its own, so o() only clears flags.
 */
public final class LastDaysBinding extends SubmitListBinding  {

    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c_2(5);
        String[]  include0IncludedLayouts = {"common_toolbar"};
        // common_toolbar goes in slot 1 of the 5-slot array. The mapped ids take slots 2–4, and
        // slot 0 is the root ConstraintLayout.
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.common_toolbar}, include0IncludedLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.last_days_txtHeader, 2);
        sViewsWithIds.put(R.ViewIds.recyerview_lastdays, 3);
        sViewsWithIds.put(R.ViewIds.last_days_btnSubmit, 4);
    }

    public LastDaysBinding(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LastDaysBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(root, (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]
            , bindingComponent
            );
        ViewDataBinding toolbarBinding = this.mboundView;
        if (toolbarBinding != null) {
            toolbarBinding.t = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        t();
    }

    @Override
    public final void t() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The initial pass also resets the toolbar binding. r() reports dirty when either this
        // binding or the toolbar has pending flags.
        mboundView.t();
        w();
    }

    @Override
    public final boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        mboundView.p();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
