/*
 * Base binding exposing a single RecyclerView, with no variables. It passes zero local fields to
 * the base class, so nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class RecyclerListBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerListBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
