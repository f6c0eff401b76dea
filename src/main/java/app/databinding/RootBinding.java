package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {

    /**
     * root holds the layout passed in, not the root view given to the superclass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public RootBinding(Object bindingComponent, View root
            , androidx.constraintlayout.widget.ConstraintLayout layout
            ) {
        super(0, root, bindingComponent);
        this.root = layout;
    }

}
