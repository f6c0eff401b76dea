package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two images, two text views and three layouts, each assigned once. The constructor takes the
 * texts first and the image next. Arguments are positional, so swapping two views of the same type
 * would still compile.
 */
public abstract class ResultSummaryBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView clearFilter;
    public final androidx.constraintlayout.widget.ConstraintLayout filterButton;
    public final androidx.constraintlayout.widget.ConstraintLayout sortButton;
    public final androidx.constraintlayout.widget.ConstraintLayout sortFilterMainView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView sortTitle;
    public final androidx.appcompat.widget.AppCompatImageView sortFilterBar;

    public ResultSummaryBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView sortTitle
        , androidx.appcompat.widget.AppCompatImageView clearFilter
        , androidx.constraintlayout.widget.ConstraintLayout filterButton
        , androidx.constraintlayout.widget.ConstraintLayout sortFilterMainView
        , androidx.constraintlayout.widget.ConstraintLayout sortButton
        , androidx.appcompat.widget.AppCompatImageView sortFilterBar
    ) {
        super(bindingComponent, root, 0
        );
        this.titleText = titleText;
        this.sortTitle = sortTitle;
        this.clearFilter = clearFilter;
        this.filterButton = filterButton;
        this.sortFilterMainView = sortFilterMainView;
        this.sortButton = sortButton;
        this.sortFilterBar = sortFilterBar;
    }
}
