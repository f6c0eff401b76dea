package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a label bound to a SortByQuestions value, which may be null.
 */
public abstract class SortByBinding2 extends ViewDataBinding {
    public final static int SORT_BY_INDEX = 0;
    @Nullable
    public com.talvatec.data.SortByQuestions sortByQuestions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sortByLabel;
    public SortByBinding2(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView sortByLabel
    ) {
        super(0, _root, _bindingComponent);
        this.sortByLabel = sortByLabel;
    }
    public abstract void setSortByQuestions(@Nullable com.talvatec.data.SortByQuestions sortByQuestions);

}
