package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public abstract class RowRecyclerviewFooterBinding extends ViewDataBinding {

    public RowRecyclerviewFooterBinding(Object obj, View view) {
        super(0, view, obj);
    }

    /**
     * The result is cast to this abstract type, so row_recyclerview_footer must bind to a subclass
     * of it or ClassCastException is thrown.
     */
    public static RowRecyclerviewFooterBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Reads the shared binder mapper before inflating.
        DataBinderMapperImpl mapper = androidx.databinding.d.a;
        return (RowRecyclerviewFooterBinding) ViewDataBinding.s(layoutInflater, R.layout.row_recyclerview_footer, recyclerView, false, null);
    }
}
