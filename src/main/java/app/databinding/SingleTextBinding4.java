package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * The root is a single AppCompatTextView: one slot, no id map and no bound values.
 */
public final class SingleTextBinding4 extends SingleTextBinding2  {

    public SingleTextBinding4(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 1, null, null));
    }
    private SingleTextBinding4(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        t();
    }

    @Override
    public final void t() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        w();
    }

    @Override
    public final boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
                // Clearing the flags is the whole pass, so r() returns false until t() sets 0x1
                // again.
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
