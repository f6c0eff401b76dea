/*
 * Holds final references to a TabLayout and a ViewPager2 from an inflated layout, with no
 * variables; this class does not connect the two.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabbedPagerBinding(Object component, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
