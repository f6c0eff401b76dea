/*
 * Abstract base that keeps an included ToolbarBinding and a RecyclerView. Passing 1 to
 * ViewDataBinding reserves one observable local field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final ToolbarBinding binding;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, ToolbarBinding binding, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.binding = binding;
        this.recyclerView = recyclerView;
    }

}
