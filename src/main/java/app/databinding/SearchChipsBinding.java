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
 * text, a count, a checkbox and a applyFilterButton.
 */
public abstract class SearchChipsBinding extends ViewDataBinding{
    public final ChipGroup selectedChipGroup;
    public final AppCompatTextView clearFilterButton;
    public final ConstraintLayout tasklAsFilterBeginPane;
    public final AppCompatImageView backButton;
    public final AppCompatTextView selectUsersHeader;
    public final RecyclerView userRecyclerView;
    public final SearchView searchView;
    public final AppCompatCheckBox selectAllCheckbox;
    public final AppCompatButton applyFilterButton;
    public final AppCompatEditText taskFilterEnddate;
    public final AppCompatEditText taskFilterStartdate;
    public final AppCompatTextView doneButton;
    public final ConstraintLayout userListLayout;

    /**
     * Several parameters share a type (the clear, header and done texts, the two date fields, the
     * two ConstraintLayouts), so a swapped argument compiles but binds the wrong view.
     */
    public SearchChipsBinding(Object bindingComponent, View root, ChipGroup selectedChipGroup, AppCompatTextView clearFilterButton, ConstraintLayout tasklAsFilterBeginPane, AppCompatImageView backButton, AppCompatTextView selectUsersHeader, RecyclerView userRecyclerView, SearchView searchView, AppCompatCheckBox selectAllCheckbox, AppCompatButton applyFilterButton, AppCompatEditText taskFilterEnddate, AppCompatEditText taskFilterStartdate, AppCompatTextView doneButton, ConstraintLayout userListLayout) {
        super(bindingComponent, root, 0);
        this.selectedChipGroup = selectedChipGroup;
        this.clearFilterButton = clearFilterButton;
        this.tasklAsFilterBeginPane = tasklAsFilterBeginPane;
        this.backButton = backButton;
        this.selectUsersHeader = selectUsersHeader;
        this.userRecyclerView = userRecyclerView;
        this.searchView = searchView;
        this.selectAllCheckbox = selectAllCheckbox;
        this.applyFilterButton = applyFilterButton;
        this.taskFilterEnddate = taskFilterEnddate;
        this.taskFilterStartdate = taskFilterStartdate;
        this.doneButton = doneButton;
        this.userListLayout = userListLayout;
    }

}
