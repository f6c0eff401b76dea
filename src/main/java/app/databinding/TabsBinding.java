package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base keeping the tab screen's views, each final and set once.
 */
public abstract class TabsBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnSkip;
    public final com.google.android.material.tabs.TabLayout tabs;
    /**
     * reactionButton and reactionButtonSelected share a type and are adjacent. Swapping them at
     * the call site compiles silently.
     */
    public final androidx.appcompat.widget.AppCompatImageButton reactionButton;
    public final androidx.appcompat.widget.AppCompatImageButton reactionButtonSelected;
    public final androidx.constraintlayout.widget.ConstraintLayout reactions;
    public final androidx.appcompat.widget.AppCompatTextView statusView;
    /**
     * viewTour is the support ViewPager, not ViewPager2.
     */
    public final androidx.viewpager.widget.ViewPager viewTour;

    public TabsBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatButton btnSkip
            , com.google.android.material.tabs.TabLayout tabs
            , androidx.appcompat.widget.AppCompatImageButton reactionButton
            , androidx.appcompat.widget.AppCompatImageButton reactionButtonSelected
            , androidx.constraintlayout.widget.ConstraintLayout reactions
            , androidx.appcompat.widget.AppCompatTextView statusView
            , androidx.viewpager.widget.ViewPager viewTour
            ) {
        super(0, root, bindingComponent);
        this.btnSkip = btnSkip;
        this.tabs = tabs;
        this.reactionButton = reactionButton;
        this.reactionButtonSelected = reactionButtonSelected;
        this.reactions = reactions;
        this.statusView = statusView;
        this.viewTour = viewTour;
    }

}
