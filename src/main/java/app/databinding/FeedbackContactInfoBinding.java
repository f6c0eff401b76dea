package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

/**
 * Base for the contact info row of the feedback detail list.
 */
public abstract class FeedbackContactInfoBinding extends ViewDataBinding{
    public final ConstraintLayout rootLayout;
    public final LinearLayout linearLayout;
    public final AppCompatTextView titleText;

    public FeedbackContactInfoBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LinearLayout linearLayout, AppCompatTextView titleText) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
    }

    /**
     * Uses attachToRoot false, so the RecyclerView adds the row itself. The parent is passed only
     * for layout parameters.
     */
    public static FeedbackContactInfoBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        DataBinderMapperImpl dataBinderMapper = androidx.databinding.d.a;
        return (FeedbackContactInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_contactinfo, parent, false, null);
    }
}
