/*
 * Holds the views of a searchable list screen, including a nested ToolbarBinding, as final fields.
 * The constructor's parameter names do not match the fields: each field takes the argument at its
 * position, so callers must pass views in field order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListSearchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSelect;
    /**
     * A nested binding for the included toolbar layout rather than a view. Its widgets are reached
     * as toolbar.txtHeader and the like.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llSelectionOptions;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDraft;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbSelectAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectedCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;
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
        // Local field count 1, where the plain-view bindings pass 0, lines up with the single
        // nested binding, toolbar.
        super(_bindingComponent, _root, 1);
        // Positional mapping: btnAppPositive becomes btnSelect, root becomes llSelectionOptions,
        // content becomes rootLayout, recyclerView becomes rvDraft, txtCount1 becomes tvCancel,
        // labelText becomes tvSelectedCount and detailText becomes tvNoData.
        this.btnSelect = btnAppPositive;
        this.toolbar = toolbar;
        this.llSelectionOptions = root;
        this.rootLayout = content;
        this.rvDraft = recyclerView;
        this.searchView = viewSearch;
        this.cbSelectAll = checkSelectall;
        this.tvCancel = txtCount1;
        this.tvSelectedCount = labelText;
        this.tvNoData = detailText;
    }

}
