package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

/**
 * Base for a search screen: chips, a search view, two edit fields, a list with an empty-state
 * text, a count, a checkbox and a button.
 */
public abstract class SearchChipsBinding extends ViewDataBinding{
    public final ChipGroup chipGroup;
    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView emptyText;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final AppCompatCheckBox checkBox;
    public final AppCompatButton button;
    public final AppCompatEditText searchEdit;
    public final AppCompatEditText filterEdit;
    public final AppCompatTextView countText;
    public final ConstraintLayout footerLayout;

    /**
     * Several parameters share a type (the title, empty and count texts, the two edit fields, the
     * two ConstraintLayouts), so a swapped argument compiles but binds the wrong view.
     */
    public SearchChipsBinding(Object bindingComponent, View root, ChipGroup chipGroup, AppCompatTextView titleText, ConstraintLayout contentLayout, AppCompatImageView imageView, AppCompatTextView emptyText, RecyclerView recyclerView, SearchView searchView, AppCompatCheckBox checkBox, AppCompatButton button, AppCompatEditText searchEdit, AppCompatEditText filterEdit, AppCompatTextView countText, ConstraintLayout footerLayout) {
        super(0, root, bindingComponent);
        this.chipGroup = chipGroup;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.checkBox = checkBox;
        this.button = button;
        this.searchEdit = searchEdit;
        this.filterEdit = filterEdit;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }

}
