package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one image, two text views and three layouts, each assigned once. The constructor takes the
 * texts first and the image next. Arguments are positional, so swapping two views of the same type
 * would still compile.
 */
public abstract class ResultSummaryBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutThree;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    public final androidx.appcompat.widget.AppCompatTextView textTwo;

    public ResultSummaryBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView textOne
        , androidx.appcompat.widget.AppCompatTextView textTwo
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout layoutOne
        , androidx.constraintlayout.widget.ConstraintLayout layoutTwo
        , androidx.constraintlayout.widget.ConstraintLayout layoutThree
    ) {
        super(0, root, bindingComponent
        );
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
    }
}
