/*
 * Abstract base for the feedback contact-info row. It holds the root ConstraintLayout, a
 * LinearLayout for attachments and a title text view, with no observable local fields. The two
 * static inflate methods build the row from R.layout.row_feedbackdetail_contactinfo. The shorter
 * one delegates to the longer one with attachToRoot false.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public abstract class FeedbackContactInfoBinding extends ViewDataBinding{
    public final ConstraintLayout contactInfoLayout;
    public final LinearLayout attachmentContainer;
    public final AppCompatTextView rowFeedbackdetailContactinfoTxttitle;

    public FeedbackContactInfoBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LinearLayout linearLayout, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.contactInfoLayout = rootLayout;
        this.attachmentContainer = linearLayout;
        this.rowFeedbackdetailContactinfoTxttitle = titleText;
    }

    public static FeedbackContactInfoBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Not attaching is the usual choice for list rows: root only supplies layout params, and
        // the caller adds the view itself.
        return inflate(inflater, root, false);
    }

    public static FeedbackContactInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding, using DataBindingUtil's
        // default component since none is passed in.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_contactinfo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
