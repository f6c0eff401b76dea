/*
 * Abstract base that keeps a button, an included toolbar binding and a RecyclerView. Passing 1 to
 * ViewDataBinding reserves one observable local field for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding{
    public final AppCompatButton button;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    public ButtonRecyclerBinding(Object bindingComponent, View root, AppCompatButton button, ToolbarBinding toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.button = button;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
