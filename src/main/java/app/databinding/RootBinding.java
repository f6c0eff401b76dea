package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {

    /**
     * rowLayout holds the layout passed in, not the root view given to the superclass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayout;

    public RootBinding(Object bindingComponent, View root
            , androidx.constraintlayout.widget.ConstraintLayout layout
            ) {
        super(bindingComponent, root, 0);
        this.rowLayout = layout;
    }

}
