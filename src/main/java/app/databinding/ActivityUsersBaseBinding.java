/*
 * Holds final references to one screen layout's views so callers can read them from the binding
 * instead of looking them up. The views are a search view, two recycler lists, an empty-state
 * text, a done button, two constraint layouts and two included sub-bindings. A concrete subclass
 * finds the views and passes each one to the constructor, which only stores them. Nothing here
 * binds data: the class is a typed set of view handles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUsersBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton doneButton;

    /**
     * Comes from an included layout. It is a different object from toolbarBinding below, and it is
     * the one getCommonToolBar returns.
     */
    public final app.databinding.ToolbarBinding toolbar;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    public final androidx.recyclerview.widget.RecyclerView usersList;

    public final androidx.recyclerview.widget.RecyclerView selectedList;

    public final androidx.appcompat.widget.SearchView searchView;

    public final CommonHeaderBinding toolbarBinding;

    public final androidx.appcompat.widget.AppCompatTextView emptyText;

    public ActivityUsersBaseBinding(
            final Object _bindingComponent,
            final View _root,
            final androidx.appcompat.widget.AppCompatButton doneButton,
            final app.databinding.ToolbarBinding toolbar,
            final androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            final androidx.constraintlayout.widget.ConstraintLayout layout,
            final androidx.recyclerview.widget.RecyclerView usersList,
            final androidx.recyclerview.widget.RecyclerView selectedList,
            final androidx.appcompat.widget.SearchView searchView,
            final app.databinding.CommonHeaderBinding toolbarBinding,
            final androidx.appcompat.widget.AppCompatTextView emptyText) {
        // The 2 is the number of observable local fields ViewDataBinding tracks for this layout,
        // so subclasses index those fields from 0 to 1.
        super(_bindingComponent, _root, 2);
        this.doneButton = doneButton;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.layout = layout;
        this.usersList = usersList;
        this.selectedList = selectedList;
        this.searchView = searchView;
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
    }

    /** The toolbar include, under the name the add-group screen reads. */
    public app.databinding.ToolbarBinding getCommonToolBar() {
        // Returns the ToolbarBinding include, not the CommonHeaderBinding held in toolbarBinding.
        return toolbar;
    }
}
