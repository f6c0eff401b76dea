/*
 * Abstract binding that holds the views of a contact list screen: a submit button, the root
 * layout, a toolbar include, a recycler view and an empty-state text. Subclasses map their
 * layout's views and pass them in once through the constructor. The fields are final, so they
 * never change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactBaseBinding extends ViewDataBinding  {

    public final AppCompatButton submitButton;
    public final ConstraintLayout rootLayout;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;

    public ContactBaseBinding(Object bindingComponent, View root, AppCompatButton submitButton,
            ToolbarBinding toolbar, ConstraintLayout rootLayout, RecyclerView recyclerView,
            AppCompatTextView emptyText) {
        // The 1 is the number of observable local fields the base class reserves.
        super(bindingComponent, root, 1);
        this.submitButton = submitButton;

        this.toolbar = toolbar;
        this.rootLayout = rootLayout;

        this.recyclerView = recyclerView;

        this.emptyText = emptyText;

    }

    /** The toolbar include, under the name the add-contact screen reads. */
    public ToolbarBinding getCommonToolBar() {
        return toolbar;
    }
}
