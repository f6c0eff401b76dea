package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with an included header. The header's binding is fixed at construction.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    public final CommonHeaderBinding includedBinding;

    public IncludedLayoutBinding(Object obj, View view, CommonHeaderBinding commonHeaderBinding) {
        super(1, view, obj);
        this.includedBinding = commonHeaderBinding;
    }
}
