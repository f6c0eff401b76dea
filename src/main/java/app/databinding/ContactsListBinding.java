/*
 * Holds the views and nested bindings of a contacts list screen as public final fields. Each one
 * is received through the constructor and stored unchanged, so a subclass can find the layout's
 * views once and hand them all over. No data variables, rebinding or dirty-state handling live
 * here; a subclass supplies setVariable, executeBindings and the flag logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract, so an instance exists only through a subclass that finds each view and passes it in.
 * Every field is assigned once in the constructor and never reassigned.
 */
public abstract class ContactsListBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Fields typed as ...Binding hold separate ViewDataBinding objects for included layouts, not
     * plain views.
     */
    public final ResultSummaryBinding emptyBinding;
    public final ConstraintLayout emptyLayout;
    public final AppCompatTextView countText;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView headerText;
    public final RecyclerView contactsList;
    public final AppCompatTextView titleText;
    /**
     * filterBinding and footerBinding both have type ToolbarBinding, while toolbarBinding below
     * has type AdvanceFilterBinding, so choose by type rather than by name.
     */
    public final ToolbarBinding filterBinding;
    public final AppCompatCheckBox checkBox;
    public final ToolbarBinding footerBinding;
    public final AdvanceFilterBinding toolbarBinding;
    public final CoordinatorLayout rootLayout;
    public final ContactDetailsBinding headerBinding;
    public final ThreeTextHeaderBinding statusBinding;
    public final ConstraintLayout header;
    public final SwipeRefreshLayout swipeLayout;
    public final ConstraintLayout listLayout;

    public ContactsListBinding(Object _bindingComponent, View _root,
            AppCompatImageButton backButton, ConstraintLayout bottomLayout,
            ConstraintLayout contentLayout, ResultSummaryBinding emptyBinding,
            ConstraintLayout emptyLayout, AppCompatTextView countText,
            AppCompatTextView emptyText, AppCompatTextView headerText,
            RecyclerView contactsList, AppCompatTextView titleText,
            ToolbarBinding filterBinding, AppCompatCheckBox checkBox,
            ToolbarBinding footerBinding, AdvanceFilterBinding toolbarBinding,
            CoordinatorLayout rootLayout, ContactDetailsBinding headerBinding,
            ThreeTextHeaderBinding statusBinding, ConstraintLayout header,
            SwipeRefreshLayout swipeLayout, ConstraintLayout listLayout) {
        // The third argument is the number of observed local fields the base ViewDataBinding
        // tracks, here 6, so a subclass's local field ids run from 0 to 5.
        super(_bindingComponent, _root, 6);
        // The parameter order must match the subclass's call exactly. Five parameters are
        // ConstraintLayout and four are AppCompatTextView, so swapping two of the same type still
        // compiles but stores the wrong view.
        this.backButton = backButton;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.emptyBinding = emptyBinding;
        this.emptyLayout = emptyLayout;
        this.countText = countText;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.contactsList = contactsList;
        this.titleText = titleText;
        this.filterBinding = filterBinding;
        this.checkBox = checkBox;
        this.footerBinding = footerBinding;
        this.toolbarBinding = toolbarBinding;
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.statusBinding = statusBinding;
        this.header = header;
        this.swipeLayout = swipeLayout;
        this.listLayout = listLayout;
    }
}
