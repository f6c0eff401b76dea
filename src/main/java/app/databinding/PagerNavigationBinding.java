/*
 * Hands the seven views of a paged screen to the parent binding: a ViewPager, a TabLayout, two
 * image buttons, a button, a text view and the root layout. It keeps the same dirty-flag cycle as
 * the other bindings without binding any values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvatec.R;

public final class PagerNavigationBinding extends TabsBinding {

    /**
     * Slot 0 is absent and holds the root ConstraintLayout; the 7 passed to mapBindings is the
     * highest slot, 6, plus one.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.viewpager, 2);
        viewIdMap.put(R.id.ivNext, 3);
        viewIdMap.put(R.id.ivPre, 4);
        viewIdMap.put(R.id.indicatorTblayout, 5);
        viewIdMap.put(R.id.btnNext, 6);
        viewIdMap.put(R.id.tvNoRecordFound, 1);
    }
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until invalidateAll() sets 0x1.
     */
    public long dirtyFlags = -1L;
    public PagerNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private PagerNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent's parameters; for example, slot 6, the button with
        // id btnNext, goes first.
        super(bindingComponent, root, (AppCompatButton) bindings[6]
            , (TabLayout) bindings[5]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (ViewPager) bindings[2]);
        this.mainbg.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound values, so a pass only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
