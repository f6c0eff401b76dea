/*
 * Holds a RecyclerView and a text view for a list layout, stored by the constructor; it declares
 * no variables and passes zero observed field slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final AppCompatTextView emptyText;

    public RecyclerListBinding2(Object _bindingComponent, View _root,
        RecyclerView recyclerView, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
