/*
 * Abstract binding exposing the single recycler view of a feedback list layout, with static
 * inflate helpers that build the concrete binding through the default binding component.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public abstract class FeedbackListBinding extends ViewDataBinding {
    public final RecyclerView listView;

    public FeedbackListBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.listView = recyclerView;
    }

    public static FeedbackListBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Defaults to not attaching, so the caller must add the returned root view to a parent
        // itself.
        return inflate(inflater, root, false);
    }

    public static FeedbackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout resource and returns the binding generated for it,
        // and passing true adds the view to root immediately.
        return ViewDataBinding.inflateInternal(inflater, R.layout.feedback_detaiil_repetativelist_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
