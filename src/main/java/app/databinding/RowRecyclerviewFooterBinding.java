/*
 * Abstract binding for a list footer layout that has no bound fields. The static helpers inflate
 * the footer layout with the default binding component. The two-argument form never attaches the
 * view to the given parent and leaves that to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public abstract class RowRecyclerviewFooterBinding extends ViewDataBinding {

    public RowRecyclerviewFooterBinding(Object obj, View view) {
        // 0 tells the superclass this binding observes no local fields.
        super(obj, view, 0);
    }

    public static RowRecyclerviewFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        return inflate(layoutInflater, recyclerView, false);
    }

    public static RowRecyclerviewFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return (RowRecyclerviewFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_recyclerview_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
