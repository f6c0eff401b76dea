package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

/**
 * Nothing in this layout is bound to data. The views are only looked up and handed to the
 * superclass, and bit 1 is the only flag.
 */
public final class ActivityEditHistoryBinding extends EditHistoryBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.toolbar, 1);
        sViewsWithIds.put(R.ViewIds.tvHeaderTitle, 2);
        sViewsWithIds.put(R.ViewIds.rvEditHistory, 3);
        sViewsWithIds.put(R.ViewIds.tvNoRecordFound, 4);
    }

    public ActivityEditHistoryBinding(androidx.databinding.c_2 component, View view) {
        Object[] views = ViewDataBinding.v(component, view, 5, null, sViewsWithIds);
        super(component, view, (RecyclerView) views[3], (Toolbar) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        t();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        w();
    }
}
