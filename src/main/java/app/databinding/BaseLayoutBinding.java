/*
 * Base binding that only exposes the included toolbar binding, leaving any data work to
 * subclasses; passing 1 reserves one local field slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;


    public BaseLayoutBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final ToolbarBinding toolbar) {
        super(mBindingComponent, mRoot, 1);
        this.toolbar = toolbar;
    }
}
