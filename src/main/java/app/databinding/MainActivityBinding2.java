/*
 * Holds references to a main screen's content layout, expandable header area, header icon and
 * bottom navigation, for subclasses that bind the actual layout. It keeps no variables and watches
 * no observable fields, as the zero passed to the base constructor shows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class MainActivityBinding2 extends ViewDataBinding  {

    public final BottomNavigationView navView;
    public final ConstraintLayout contentLayout;
    public final ExpandableLayout expandableLayout;
    public final AppCompatImageView headerIcon;

    public MainActivityBinding2(Object _bindingComponent, View _root
        , ConstraintLayout contentLayout
        , ExpandableLayout expandableLayout
        , BottomNavigationView bottomNavigation
        , AppCompatImageView headerIcon
    ) {
        super(_bindingComponent, _root, 0);
        // The bottomNavigation argument is stored under the name navView.
        this.navView = bottomNavigation;
        this.contentLayout = contentLayout;
        this.expandableLayout = expandableLayout;
        this.headerIcon = headerIcon;
    }

}
