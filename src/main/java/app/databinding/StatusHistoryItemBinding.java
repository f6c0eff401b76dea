/*
 * Base binding for a list row with an icon and three text views, carrying one GetStatusHistoryList
 * variable. Its static inflate method builds it from row_status_history_detail, and an
 * implementing class provides setStatusHistory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;
import com.talvatec.data.GetStatusHistoryList;

public abstract class StatusHistoryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Null until a value is stored; getStatusHistory returns it unchanged.
     */
    protected GetStatusHistoryList statusHistory;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView amountText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Tracks no observable fields; the views are stored in the order given.
     */
    public StatusHistoryItemBinding(Object component, View root, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView dateText, AppCompatTextView amountText) {
        super(component, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    /** Sets a value for the variable {@code statusHistory}. */
    public abstract void setStatusHistory(GetStatusHistoryList statusHistory);

    public GetStatusHistoryList getStatusHistory() {
        return statusHistory;
    }

    /**
     * Inflates with the default binding component; when attachToRoot is false, root only provides
     * layout parameters and the view is not added.
     */
    public static StatusHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_status_history_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
