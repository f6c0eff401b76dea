/*
 * Holds typed references to the 25 views of a panel layout. The constructor takes one argument per
 * view and stores each in a public final field. No observable fields are registered with
 * ViewDataBinding and there is no binding logic. A concrete subclass supplies the views in the
 * parameter order shown.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FilterPanelBinding2 extends ViewDataBinding {
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout iconLeft;
    public final ConstraintLayout iconRight;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView messageText;
    public final ConstraintLayout panelFive;
    public final ConstraintLayout panelFour;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelTwo;
    /**
     * The row fields do not share one type: rowEight and rowFive are ToggleButtons, rowFour is a
     * text view, and the other rows are ConstraintLayouts.
     */
    public final ToggleButton rowEight;
    public final ToggleButton rowFive;
    public final AppCompatTextView rowFour;
    public final ConstraintLayout rowOne;
    public final ConstraintLayout rowSeven;
    public final ConstraintLayout rowSix;
    public final ConstraintLayout rowThree;
    public final ConstraintLayout rowTwo;
    public final AppCompatTextView statusText;
    /**
     * Despite its name, titleText is a ConstraintLayout. toggleOn is a plain TextView.
     */
    public final ConstraintLayout titleText;
    public final AppCompatImageView menuUserImage;
    public final AppCompatImageView toggleOff;
    public final TextView toggleOn;
    public final ToggleButton toggleButton;
    public final AppCompatTextView footerText;

    /**
     * The parameter order differs from the field order. logoImage and the five panels come first,
     * footerLayout, iconLeft and iconRight follow the rows, and footerText comes last. A subclass
     * must pass its views in exactly this sequence.
     */
    public FilterPanelBinding2(Object bindingComponent, View root, AppCompatImageView logoImage2, ConstraintLayout panelFive2, ConstraintLayout panelFour2, ConstraintLayout panelOne2, ConstraintLayout panelThree2, ConstraintLayout panelTwo2, ToggleButton rowEight2, ToggleButton rowFive2, AppCompatTextView rowFour2, ConstraintLayout rowOne2, ConstraintLayout rowSeven2, ConstraintLayout rowSix2, ConstraintLayout rowThree2, ConstraintLayout rowTwo2, ConstraintLayout footerLayout2, ConstraintLayout iconLeft2, ConstraintLayout iconRight2, AppCompatTextView messageText2, AppCompatTextView statusText2, ConstraintLayout titleText2, AppCompatImageView toggleAlt2, AppCompatImageView toggleOff2, TextView toggleOn2, ToggleButton toggleButton2, AppCompatTextView footerText2) {
        // The 0 is the number of observable local fields, so no field listeners are set up.
        super(bindingComponent, root, 0);
        this.logoImage = logoImage2;
        this.panelFive = panelFive2;
        this.panelFour = panelFour2;
        this.panelOne = panelOne2;
        this.panelThree = panelThree2;
        this.panelTwo = panelTwo2;
        this.rowEight = rowEight2;
        this.rowFive = rowFive2;
        this.rowFour = rowFour2;
        this.rowOne = rowOne2;
        this.rowSeven = rowSeven2;
        this.rowSix = rowSix2;
        this.rowThree = rowThree2;
        this.rowTwo = rowTwo2;
        this.footerLayout = footerLayout2;
        this.iconLeft = iconLeft2;
        this.iconRight = iconRight2;
        this.messageText = messageText2;
        this.statusText = statusText2;
        this.titleText = titleText2;
        // The 21st view argument, toggleAlt2, is stored as menuUserImage.
        this.menuUserImage = toggleAlt2;
        this.toggleOff = toggleOff2;
        this.toggleOn = toggleOn2;
        this.toggleButton = toggleButton2;
        this.footerText = footerText2;
    }
}
