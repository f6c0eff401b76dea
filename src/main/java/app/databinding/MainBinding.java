/*
 * Holds the main screen's views for a subclass to supply: a toolbar title, a ViewPager2, a
 * TabLayout, a search view, and a floating actions menu with two floating action buttons. The
 * constructor takes them in field order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
    public final AppCompatTextView toolbarTitle;
    public final ViewPager2 pager;
    public final FloatingActionsMenu actionsMenu;
    public final TabLayout tabs;
    public final FloatingActionButton addButton;
    public final FloatingActionButton scanButton;
    public final SearchView searchView;

    public MainBinding(Object _bindingComponent, View _root
        , AppCompatTextView toolbarTitle, ViewPager2 pager, FloatingActionsMenu actionsMenu
        , TabLayout tabs, FloatingActionButton addButton, FloatingActionButton scanButton
        , SearchView searchView
    ) {
        // Passes 0 as the local field count, so no observable fields are registered for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.toolbarTitle = toolbarTitle;
        this.pager = pager;
        this.actionsMenu = actionsMenu;
        this.tabs = tabs;
        this.addButton = addButton;
        this.scanButton = scanButton;
        this.searchView = searchView;
    }
}
