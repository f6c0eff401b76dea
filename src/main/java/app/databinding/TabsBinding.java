/*
 * Abstract binding holding seven views: a button, a TabLayout, two image buttons, a
 * ConstraintLayout, a text view and a ViewPager.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton tellUsButton;
    public final com.google.android.material.tabs.TabLayout tabIndicator;
    /**
     * nextButton and previousButton share a type and are adjacent. Swapping them at
     * the call site compiles silently.
     */
    public final androidx.appcompat.widget.AppCompatImageButton nextButton;
    public final androidx.appcompat.widget.AppCompatImageButton previousButton;
    public final androidx.constraintlayout.widget.ConstraintLayout mainbg;
    public final androidx.appcompat.widget.AppCompatTextView noSlidesView;
    /**
     * viewPager is the support ViewPager, not ViewPager2.
     */
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Every parameter has the same name as its field, so the call site must supply them in
     * declaration order, tellUsButton first and viewPager last.
     */
    public TabsBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatButton tellUsButton
            , com.google.android.material.tabs.TabLayout tabIndicator
            , androidx.appcompat.widget.AppCompatImageButton nextButton
            , androidx.appcompat.widget.AppCompatImageButton previousButton
            , androidx.constraintlayout.widget.ConstraintLayout mainbg
            , androidx.appcompat.widget.AppCompatTextView noSlidesView
            , androidx.viewpager.widget.ViewPager viewPager
            ) {
        // Zero local fields, so this base observes nothing itself.
        super(bindingComponent, root, 0);
        this.tellUsButton = tellUsButton;
        this.tabIndicator = tabIndicator;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.mainbg = mainbg;
        this.noSlidesView = noSlidesView;
        // viewPager is the only ViewPager, so passing the wrong view here fails to compile instead
        // of wiring silently.
        this.viewPager = viewPager;
    }

}
