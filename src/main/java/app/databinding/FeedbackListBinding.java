package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public abstract class FeedbackListBinding extends ViewDataBinding {
    public final RecyclerView listView;

    public FeedbackListBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(0, view, bindingComponent);
        this.listView = recyclerView;
    }

    /**
     * Inflates without attaching to the parent. RecyclerView adds item views itself, and a view
     * that already has a parent cannot be added again. Null selects the default binding component.
     */
    public static FeedbackListBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.d.a;
        return (FeedbackListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.feedback_detaiil_repetativelist_layout, recyclerView, false, null);
    }
}
