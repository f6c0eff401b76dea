/*
 * Binds a layout whose root is itself the radio button: mapBindings fills a one-slot array with
 * only the root, which becomes the radio field. No variables exist, so the rebind cycle only sets
 * and clears one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class RadioButtonBinding extends RadioBaseBinding {
    /**
     * -1L means pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public RadioButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 and a null id table mean only the root is mapped, and no child ids are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[0]
            );
        // radio is slot 0, the root. Its layout tag is cleared after mapping.
        this.radio.setTag(null);
        // A keyed tag, so it does not clash with the plain tag cleared above. It lets the binding
        // be found again from the radio view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flags only, because there is no variable to write into the radio button.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
