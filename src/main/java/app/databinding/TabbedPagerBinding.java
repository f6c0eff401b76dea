package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab strip and a pager, with no variables, so nothing needs to be set after inflation.
 */
public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final TabLayout activityMainTabLayout;

    /**
     * Despite its name, this is the ViewPager2.
     */
    public final ViewPager2 llTabLayout;

    public TabbedPagerBinding(Object component, View root, TabLayout activityMainTabLayout, ViewPager2 llTabLayout) {
        super(0, root, component);
        this.activityMainTabLayout = activityMainTabLayout;
        this.llTabLayout = llTabLayout;
    }
}
