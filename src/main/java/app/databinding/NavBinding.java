package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavBinding extends ViewDataBinding {

    public final IncludedLayoutBinding bar;

    public NavBinding(Object bindingComponent, View root
            , IncludedLayoutBinding bar
            ) {
        // Passes 1, not 0, as the leading superclass argument.
        super(1, root, bindingComponent);
        this.bar = bar;
    }

}
