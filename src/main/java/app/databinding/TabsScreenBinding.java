/*
 * Base binding for a tabbed screen with a toolbar, a title, a TabLayout and a ViewPager2 pager; it
 * stores the views it receives and tracks no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class TabsScreenBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Parameter order is toolbar, tabLayout, pager, titleText, which differs from the field order.
     */
    public TabsScreenBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.Toolbar toolbar
          , com.google.android.material.tabs.TabLayout tabLayout
          , androidx.viewpager2.widget.ViewPager2 pager
          , androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
        this.titleText = titleText;
    }
}
