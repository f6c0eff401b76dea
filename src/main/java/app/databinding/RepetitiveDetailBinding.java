/*
 * Inflation goes through ViewDataBinding.inflateInternal with the default binding component, and
 * the concrete class the library builds implements setDetailModel. getDetailModel returns the
 * protected detailModel field, which is null until something assigns it. No observable fields are
 * tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;
import com.talvatec.data.RepetitiveDetailModel;

/**
 * Holds a title, a list and a root layout, plus the model that setDetailModel receives.
 */
public abstract class RepetitiveDetailBinding extends ViewDataBinding {
    public static final int TOTAL_FLAGS = 0;
    protected RepetitiveDetailModel detailModel;
    public final ConstraintLayout rootLayout;
    public final RecyclerView detailList;
    public final AppCompatTextView titleView;

    public abstract void setDetailModel(RepetitiveDetailModel repetitiveDetailModel);

    /**
     * Unlike the other bindings here, this constructor takes root first and bindingComponent last.
     */
    public RepetitiveDetailBinding(View root, AppCompatTextView txtTitle2, ConstraintLayout rootLayout2, RecyclerView rvDetail2, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout2;
        this.detailList = rvDetail2;
        this.titleView = txtTitle2;
    }

    public RepetitiveDetailModel getDetailModel() {
        return detailModel;
    }

    public static RepetitiveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates row_feedbackdetail_repetative. The result type is inferred, so if that layout's
        // binding is not a RepetitiveDetailBinding the call throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_repetative, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
