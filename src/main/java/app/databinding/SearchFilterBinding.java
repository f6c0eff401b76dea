/*
 * Abstract binding for a search and filter screen. It holds an included toolbar binding, a
 * select-all check box, an expandable category list, an empty-state text, a search view and a done
 * button.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFilterBinding extends ViewDataBinding {
    public final ToolbarBinding includedBinding;
    public final ExpandableListView categoryList;
    public final AppCompatTextView emptyText;
    public final AppCompatButton doneButton;
    public final SearchView searchView;
    public final AppCompatCheckBox selectAllCheck;

    public SearchFilterBinding(Object bindingComponent, View view, ToolbarBinding toolbarBinding, AppCompatCheckBox appCompatCheckBox, ExpandableListView expandableListView, AppCompatTextView appCompatTextView, SearchView searchView2, AppCompatButton appCompatButton) {
        // Passing 1 makes the base reserve one observed-field slot for this binding.
        super(bindingComponent, view, 1);
        // Held as a nested binding, so the toolbar's own views are reached through includedBinding
        // rather than through fields of this class.
        this.includedBinding = toolbarBinding;
        this.selectAllCheck = appCompatCheckBox;
        this.categoryList = expandableListView;
        this.emptyText = appCompatTextView;
        this.searchView = searchView2;
        this.doneButton = appCompatButton;
    }
}
