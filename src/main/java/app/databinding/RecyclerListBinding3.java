/*
 * Base binding for a list screen with an included toolbar, a content layout, a RecyclerView and an
 * empty-state text view; the constructor only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;


    public RecyclerListBinding3(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final ToolbarBinding toolbar, @NonNull final ConstraintLayout contentLayout, @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView emptyText) {
        // Passing 1 reserves one local field slot for change tracking.
        super(mBindingComponent, mRoot, 1);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
