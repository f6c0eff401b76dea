/*
 * Base binding for a list screen that stores a content layout, an included header card binding, a
 * title text, a RecyclerView, a Toolbar view and a footer text. The constructor assigns each
 * argument to the field of the same name and does no binding work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * toolbar here is a plain Toolbar view, not ToolbarBinding. headerCard is the included
 * binding, and 1 is passed to super.
 */
public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout rather than a view, so callers reach the card's
     * views through it.
     */
    @NonNull
    public final ImageCardBinding headerCard;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;


    public ToolbarRecyclerBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final ConstraintLayout contentLayout, @NonNull final ImageCardBinding headerCard, @NonNull final AppCompatTextView titleText, @NonNull final RecyclerView recyclerView, @NonNull final Toolbar toolbar, @NonNull final AppCompatTextView footerText) {
        super(mBindingComponent, mRoot, 1);
        this.contentLayout = contentLayout;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
}
