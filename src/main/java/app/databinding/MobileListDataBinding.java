/*
 * Holds the views of a list screen for binding subclasses: a toolbar binding from an include, a
 * header text, the RecyclerView and a text for the empty case. It declares no data variables of
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the mobi list screen: an included toolbar, a header text, the list and its empty-state
 * text. Like the other list bases here, the component comes last.
 */
public abstract class MobileListDataBinding extends ViewDataBinding {
    public final AppCompatTextView mobieViewTxtHeader;
    public final AppCompatTextView noDataView;
    public final RecyclerView mobieRecyclerView;
    public final ToolbarBinding toolbarLayout;

    /**
     * The third argument to super is the local field count, so one observed-field slot is set
     * aside for subclasses. The views are kept exactly as they are passed in.
     */
    public MobileListDataBinding(View root, AppCompatTextView mobieViewTxtHeader, AppCompatTextView noDataView,
            RecyclerView mobieRecyclerView, ToolbarBinding toolbarLayout, Object bindingComponent) {
        super(bindingComponent, root, 1);
        this.mobieViewTxtHeader = mobieViewTxtHeader;
        this.noDataView = noDataView;
        this.mobieRecyclerView = mobieRecyclerView;
        this.toolbarLayout = toolbarLayout;
    }
}
