package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * List screen with an included toolbar, a header, a list and an empty-state text (no_record).
 * Nothing is bound from data here.
 */
public final class NotificationListBinding extends EmptyListBinding  {

    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c_2(5);
        String[]  include0IncludedLayouts = {"common_toolbar"};
        // Slot 1 holds common_toolbar and slots 2–4 are the mapped ids. Slot 0 is the root
        // ConstraintLayout, whose tag is cleared.
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.common_toolbar}, include0IncludedLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.notification_txtHeader, 2);
        sViewsWithIds.put(R.ViewIds.template_recylerview, 3);
        sViewsWithIds.put(R.ViewIds.no_record, 4);
    }

    public NotificationListBinding(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationListBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(root, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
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
        // Dirty if this binding's flags are set or the toolbar binding reports pending work.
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
