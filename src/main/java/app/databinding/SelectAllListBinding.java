/*
 * Abstract binding for a list screen with an included ToolbarBinding, a ConstraintLayout, a title,
 * a button, a check box and a RecyclerView; it declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectAllListBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final app.databinding.ToolbarBinding commonToolBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The order is toolbar, layout, title, button, check box, list; each parameter has a distinct
     * type, so a misordered call does not compile.
     */
    public SelectAllListBinding(Object bindingComponent, View root
        , app.databinding.ToolbarBinding commonToolBar
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The 1 sizes the base class's table of observed local fields.
        super(bindingComponent, root, 1
        );
        this.button = button;
        this.checkBox = checkBox;
        this.container = container;
        this.commonToolBar = commonToolBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
