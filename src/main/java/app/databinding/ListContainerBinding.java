/*
 * Abstract binding for a title view and a RecyclerView inside a ConstraintLayout, with no observed
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListContainerBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The order is root, title, layout, list, then the binding component last; the base class
     * still receives the component first.
     */
    public ListContainerBinding(View root
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.constraintRoot = constraintRoot;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
