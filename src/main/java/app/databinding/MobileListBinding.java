package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

/**
 * The layout includes common_toolbar at slot 1. That include's binding is refreshed and
 * dirty-checked together with this one.
 */
public final class MobileListBinding extends MobileListDataBinding {
    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(5);
        sIncludes = includes;
        includes.a(0, new int[]{1}, new int[]{R.layout.common_toolbar}, new String[]{"common_toolbar"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.mobie_view_txtHeader, 2);
        sViewsWithIds.put(R.ViewIds.recylerviewmobielist, 3);
        sViewsWithIds.put(R.ViewIds.txtNoRecordFound, 4);
    }

    public MobileListBinding(androidx.databinding.c_2 component, View view) {
        // The count of 5 covers slots 0 to 4. A new slot index above 4 needs this count raised.
        Object[] views = ViewDataBinding.v(component, view, 5, sIncludes, sViewsWithIds);
        ToolbarBinding toolbarView = (ToolbarBinding) views[1];
        AppCompatTextView headerText = (AppCompatTextView) views[2];
        RecyclerView recyclerView = (RecyclerView) views[3];
        super(view, headerText, (AppCompatTextView) views[4], recyclerView, toolbarView, component);
        this.mDirtyFlags = -1L;
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            toolbarBinding.t = this;
        }
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        t();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.toolbar.p();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbar.t();
        w();
    }
}
