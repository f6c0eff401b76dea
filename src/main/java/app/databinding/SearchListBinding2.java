/*
 * Holds final references to a container, a search view, a button, a RecyclerView and two text
 * views, with no variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final SearchView searchView;

    public final AppCompatTextView deleteAllText;

    public final AppCompatButton selectDraftButton;

    public final RecyclerView draftList;

    public final AppCompatTextView emptyText;

    /**
     * The view arguments come before the component, in an order that differs from the fields; zero
     * observable field slots are reserved.
     */
    public SearchListBinding2(View root, AppCompatButton selectDraftButton, AppCompatTextView deleteAllText, AppCompatTextView emptyText, SearchView searchView, ConstraintLayout rootLayout, RecyclerView draftList, Object component) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.deleteAllText = deleteAllText;
        this.selectDraftButton = selectDraftButton;
        this.draftList = draftList;
        this.emptyText = emptyText;
    }
}
