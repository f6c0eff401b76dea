/*
 * Base binding for a list screen: toolbar and summary includes, a coordinator with a refreshable
 * recycler list, a search view, title and subtitle texts, two icons, a check box and an
 * empty-state layout. The constructor only stores the views it receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainListScreenBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    /**
     * Nested binding for an included summary layout.
     */
    public final ResultSummaryBinding contentInclude;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    public final androidx.appcompat.widget.AppCompatImageView icon1;
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final ToolbarBinding toolbarInclude;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are matched by position, and several share a type: rootLayout comes before
     * emptyLayout among the ConstraintLayouts, titleText before subtitleText, and icon1 before
     * icon2. A swap in a subclass call compiles and mislabels the views. The order of the field
     * assignments below does not matter.
     */
    public MainListScreenBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarInclude
          , androidx.constraintlayout.widget.ConstraintLayout rootLayout
          , ResultSummaryBinding contentInclude
          , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
          , androidx.appcompat.widget.AppCompatTextView titleText
          , androidx.appcompat.widget.AppCompatTextView subtitleText
          , androidx.appcompat.widget.AppCompatImageView icon1
          , androidx.appcompat.widget.AppCompatImageView icon2
          , androidx.recyclerview.widget.RecyclerView list
          , androidx.appcompat.widget.AppCompatCheckBox checkBox
          , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
          , androidx.appcompat.widget.SearchView searchView
          , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        // Two local fields are given to the base class to track.
        super(_bindingComponent, _root, 2);
        this.checkBox = checkBox;
        this.contentInclude = contentInclude;
        this.coordinator = coordinator;
        this.emptyLayout = emptyLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.list = list;
        this.toolbarInclude = toolbarInclude;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
    }
}
