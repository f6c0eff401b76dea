/*
 * Abstract binding exposing a root constraint layout and a ViewPager2 pager, both set once by a
 * subclass constructor, with no observed fields or variables declared.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ViewPager2 pager;

    public ViewPagerBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.pager = viewPager2;
    }
}
