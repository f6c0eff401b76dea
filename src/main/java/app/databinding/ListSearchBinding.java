package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Search list screen: a toolbar, a search view, a list and a confirm button.
 */
public abstract class ListSearchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnAppPositive;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * This is distinct from getRoot(), which returns the _root passed to super.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.SearchView viewSearch;
    /**
     * checkSelectall, labelText and detailText may each be null. Check every one before use.
     */
    @Nullable
    public final androidx.appcompat.widget.AppCompatCheckBox checkSelectall;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCount1;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public ListSearchBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton btnAppPositive
        , ToolbarBinding toolbar
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.constraintlayout.widget.ConstraintLayout content
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.SearchView viewSearch
        , androidx.appcompat.widget.AppCompatCheckBox checkSelectall
        , androidx.appcompat.widget.AppCompatTextView txtCount1
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView detailText
    ) {
        // A local field count of 1 matches the one nested binding, toolbar.
        super(1, _root, _bindingComponent);
        this.btnAppPositive = btnAppPositive;
        this.toolbar = toolbar;
        this.root = root;
        this.content = content;
        this.recyclerView = recyclerView;
        this.viewSearch = viewSearch;
        this.checkSelectall = checkSelectall;
        this.txtCount1 = txtCount1;
        this.labelText = labelText;
        this.detailText = detailText;
    }

}
