/*
 * Holds an included toolbar binding, a text view and a RecyclerView. The constructor takes them as
 * emptyText, listView, includedBinding, which is not the field order, and passes 1 as the local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    public final ToolbarBinding includedBinding;
    public final AppCompatTextView emptyText;
    public final RecyclerView listView;

    public EmptyListBinding(View _root
        , AppCompatTextView emptyText, RecyclerView listView, ToolbarBinding includedBinding
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 1);
        this.includedBinding = includedBinding;
        this.emptyText = emptyText;
        this.listView = listView;
    }
}
