/*
 * Abstract binding that exposes one ConstraintLayout under two field names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContainerBinding2(Object bindingComponent, View root
            , androidx.constraintlayout.widget.ConstraintLayout layout
            ) {
        super(bindingComponent, root, 0);
        // In this constructor, plain root is the View parameter; the field this.root gets layout,
        // the same object as rootLayout.
        this.root = layout;
        this.rootLayout = layout;
    }

}
