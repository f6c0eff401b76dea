package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for a searchable list with an empty-state label, an info label and a button.
 */
public abstract class SearchListBinding2 extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;

    public final SearchView searchView;

    public final AppCompatTextView txtNoRecordFound;

    public final AppCompatButton btnSelectDraft;

    public final RecyclerView recyclerview;

    public final AppCompatTextView infoText;

    /**
     * The parameter order differs from the field order, and the component comes last; callers must
     * follow this list, not the declarations.
     */
    public SearchListBinding2(View root, AppCompatButton btnSelectDraft, AppCompatTextView txtNoRecordFound, AppCompatTextView infoText, SearchView searchView, ConstraintLayout constraintLayout, RecyclerView recyclerview, Object component) {
        super(0, root, component);
        this.constraintLayout = constraintLayout;
        this.searchView = searchView;
        this.txtNoRecordFound = txtNoRecordFound;
        this.btnSelectDraft = btnSelectDraft;
        this.recyclerview = recyclerview;
        this.infoText = infoText;
    }
}
