/*
 * Abstract binding for a card with one image view and three ConstraintLayouts, each assigned once
 * in the constructor; no variables are observed, so the base class is told of zero local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutThree;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;

    /**
     * Arguments are positional: the image first, then layouts one, two and three in that order.
     */
    public ImageCardBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout layoutOne
        , androidx.constraintlayout.widget.ConstraintLayout layoutTwo
        , androidx.constraintlayout.widget.ConstraintLayout layoutThree
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
    }
}
