/*
 * Abstract binding for an image and a RecyclerView inside a LinearLayout, with no observed
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListLayoutBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The linearLayout argument is stored as rootLayout, and the list comes before the layout in
     * the argument order.
     */
    public ListLayoutBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout linearLayout
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
}
