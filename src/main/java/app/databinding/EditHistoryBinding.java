/*
 * Abstract binding base that exposes four views as public final fields and declares no layout
 * variables, so nothing is bound from a model and the screen fills these views itself. The
 * constructor registers no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the edit history screen (activity_edit_history): toolbar, header title, the list and its
 * empty text.
 */
public abstract class EditHistoryBinding extends ViewDataBinding {
    public final RecyclerView rvEditHistory;
    public final Toolbar toolbar;
    public final AppCompatTextView txtSamplePackgeName;
    public final AppCompatTextView emptyLayout;

    public EditHistoryBinding(Object bindingComponent, View root, RecyclerView rvEditHistory,
            Toolbar toolbar, AppCompatTextView txtSamplePackgeName, AppCompatTextView emptyLayout) {
        super(bindingComponent, root, 0);
        this.rvEditHistory = rvEditHistory;
        this.toolbar = toolbar;
        this.txtSamplePackgeName = txtSamplePackgeName;
        this.emptyLayout = emptyLayout;
    }
}
