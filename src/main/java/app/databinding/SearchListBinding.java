/*
 * Abstract binding for a searchable list screen: an included ToolbarBinding, a SearchView, a
 * title, a button, a RecyclerView and a text view held as emptyView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.appcompat.widget.AppCompatTextView emptyView;
    public final app.databinding.ToolbarBinding toolbarHeader;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The order is toolbar, search view, title, button, list, then emptyView; the title and
     * emptyView share a type, so swapping them would still compile.
     */
    public SearchListBinding(Object bindingComponent, View root
        , app.databinding.ToolbarBinding toolbarHeader
        , androidx.appcompat.widget.SearchView searchView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView emptyView
    ) {
        // The 1 sizes the base class's table of observed local fields.
        super(bindingComponent, root, 1
        );
        this.button = button;
        this.emptyView = emptyView;
        this.toolbarHeader = toolbarHeader;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.titleView = titleView;
    }
}
