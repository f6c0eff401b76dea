/*
 * Serves as the base for a row binding that shows one SortByQuestions item in a single text view.
 * The setter is abstract and left to a subclass, the getter returns the protected field, and
 * inflate builds the row from R.layout.row_sort_by_list through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public abstract class SortByBinding2 extends ViewDataBinding {
    public final static int SORT_BY_INDEX = 0;
    /**
     * The getter reads this directly, and nothing in this class assigns it, so it is null until a
     * subclass does.
     */
    @Nullable
    protected com.talvatec.data.SortByQuestions sortByQuestions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionName;
    public SortByBinding2(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView txtQuestionName
    ) {
        super(_bindingComponent, _root, 0);
        this.txtQuestionName = txtQuestionName;
    }
    public abstract void setSortByQuestions(@Nullable com.talvatec.data.SortByQuestions sortByQuestions);

    public com.talvatec.data.SortByQuestions getSortByQuestions() {
        return sortByQuestions;
    }

    /**
     * The generic result of inflateInternal is cast to this type, so the layout must produce a
     * SortByBinding2 subclass, or a ClassCastException follows.
     */
    public static SortByBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_sort_by_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
