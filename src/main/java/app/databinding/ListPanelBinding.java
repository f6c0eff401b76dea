/*
 * Holds typed references to the 25 views of a list row layout and inflates that layout through the
 * data binding library. The constructor stores each view argument in a public final field and
 * tracks no observable fields. The static inflate method chooses the layout and the default
 * binding component, and the library builds the concrete subclass. Nothing here binds data to the
 * views.
 */
package app.databinding;

import com.talvatec.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
    /**
     * Zero matches the 0 passed to super: no observable fields are tracked.
     */
    public static final int TOTAL_FLAGS = 0;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView headerIcon;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconSeven;
    public final AppCompatImageView iconSix;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final RecyclerView itemList;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    /**
     * Filled from the panelLayout2 argument, which is the second view parameter.
     */
    public final ConstraintLayout layListPanel;
    public final ConstraintLayout rowLayout;
    public final RecyclerView secondList;
    public final AppCompatTextView textEight;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textNine;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTen;
    public final AppCompatTextView textTwo;

    /**
     * A subclass must follow this parameter order, which differs from the field order. For
     * instance, rowLayout sits between textTwo and textThree, and secondList comes last.
     */
    public ListPanelBinding(Object bindingComponent, View root, AppCompatImageView headerIcon2, ConstraintLayout panelLayout2, ConstraintLayout footerLayout2, RecyclerView itemList2, AppCompatImageView iconOne2, AppCompatImageView iconTwo2, AppCompatImageView iconThree2, AppCompatImageView iconFour2, AppCompatTextView textOne2, AppCompatTextView textTwo2, ConstraintLayout rowLayout2, AppCompatTextView textThree2, AppCompatImageView iconFive2, AppCompatImageView iconSix2, AppCompatImageView iconSeven2, ConstraintLayout layoutOne2, ConstraintLayout layoutTwo2, AppCompatTextView textFour2, AppCompatTextView textFive2, AppCompatTextView textSix2, AppCompatTextView textSeven2, AppCompatTextView textEight2, AppCompatTextView textNine2, AppCompatTextView textTen2, RecyclerView secondList2) {
        super(bindingComponent, root, 0);
        this.headerIcon = headerIcon2;
        this.layListPanel = panelLayout2;
        this.footerLayout = footerLayout2;
        this.itemList = itemList2;
        this.iconOne = iconOne2;
        this.iconTwo = iconTwo2;
        this.iconThree = iconThree2;
        this.iconFour = iconFour2;
        this.textOne = textOne2;
        this.textTwo = textTwo2;
        this.rowLayout = rowLayout2;
        this.textThree = textThree2;
        this.iconFive = iconFive2;
        this.iconSix = iconSix2;
        this.iconSeven = iconSeven2;
        this.layoutOne = layoutOne2;
        this.layoutTwo = layoutTwo2;
        this.textFour = textFour2;
        this.textFive = textFive2;
        this.textSix = textSix2;
        this.textSeven = textSeven2;
        this.textEight = textEight2;
        this.textNine = textNine2;
        this.textTen = textTen2;
        this.secondList = secondList2;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. When root is non-null and
     * attachToRoot is false, root only supplies layout parameters. The result type is inferred, so
     * the layout's binding must be a ListPanelBinding subclass or the call throws
     * ClassCastException.
     */
    public static ListPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates row_feedback_list with the default binding component from DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedback_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
