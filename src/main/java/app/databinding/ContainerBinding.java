/*
 * Abstract data binding for a layout whose only referenced view is one ConstraintLayout, kept in a
 * public final field, with no observed variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public ContainerBinding(Object bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
