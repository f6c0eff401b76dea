/*
 * Base binding for a list screen with a toolbar, a recycler list, an empty-state text, and
 * negative and positive buttons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ListFooterBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton negativeButton;
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    /**
     * Nested binding for an included toolbar layout, exposing that layout's own views.
     */
    public final ToolbarBinding toolbarInclude;
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * The two buttons share one type and are passed negative first, then positive, so swapping
     * them still compiles.
     */
    public ListFooterBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarInclude
          , androidx.appcompat.widget.AppCompatButton negativeButton
          , androidx.appcompat.widget.AppCompatButton positiveButton
          , androidx.recyclerview.widget.RecyclerView listView
          , androidx.appcompat.widget.AppCompatTextView emptyText
        ) {
        // One local field is reserved for the base class to track.
        super(_bindingComponent, _root, 1);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.toolbarInclude = toolbarInclude;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
