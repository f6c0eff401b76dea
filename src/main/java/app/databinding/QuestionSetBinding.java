/*
 * Abstract binding for a feedback form row made of a root layout, a title, four icons, three inner
 * layouts, eight text views and a recycler view. The static inflate method creates the concrete
 * binding from the row layout resource. The public final fields then give direct access to each
 * view, and no data variables are declared.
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

public abstract class QuestionSetBinding extends ViewDataBinding {
    /**
     * Because the value is assigned in a static block rather than at the declaration, it is not a
     * compile-time constant and is read at run time instead of being inlined into other classes.
     */
    public static final int DEFAULT_VALUE;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final RecyclerView listRecycler;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textEight;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional: root layout, title text, icons one to four, layouts one to three,
     * text views one to eight, then the recycler. The fields are declared in a different order, so
     * callers must follow this parameter list, not the field list.
     */
    public QuestionSetBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, RecyclerView recyclerView) {
        // 0 observed fields, so the base never tracks observable changes for this binding.
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = appCompatImageView4;
        this.layoutOne = constraintLayout2;
        this.layoutTwo = constraintLayout3;
        this.layoutThree = constraintLayout4;
        this.textOne = appCompatTextView2;
        this.textTwo = appCompatTextView3;
        this.textThree = appCompatTextView4;
        this.textFour = appCompatTextView5;
        this.textFive = appCompatTextView6;
        this.textSix = appCompatTextView7;
        this.textSeven = appCompatTextView8;
        this.textEight = appCompatTextView9;
        this.listRecycler = recyclerView;
    }

    /**
     * The default component is used for every inflation here. With attachToRoot true the inflated
     * row is added to root at once; otherwise a non-null root only supplies layout parameters.
     */
    public static QuestionSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_in_form_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
