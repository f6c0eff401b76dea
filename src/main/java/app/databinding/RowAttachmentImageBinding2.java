/*
 * Abstract binding for an attachment row with an image, a caption and a ConstraintLayout, plus a
 * static inflate that builds the row_feedbackdetail_attachment_image layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public abstract class RowAttachmentImageBinding2 extends ViewDataBinding {

    public final AppCompatImageView rowFeedbackDetailAttachmentImage;
    public final AppCompatTextView captionText;
    public final ConstraintLayout attachmentLayout;

    public RowAttachmentImageBinding2(
            View view,
            AppCompatImageView rowFeedbackDetailAttachmentImage, AppCompatTextView captionText,
            ConstraintLayout attachmentLayout, Object obj) {
        super(obj, view, 0);
        this.rowFeedbackDetailAttachmentImage = rowFeedbackDetailAttachmentImage;
        this.captionText = captionText;
        this.attachmentLayout = attachmentLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself. The cast fails if the layout is bound to a different class.
     */
    public static RowAttachmentImageBinding2 inflate(final LayoutInflater inflater) {
        return (RowAttachmentImageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_attachment_image, null, false, DataBindingUtil.getDefaultComponent());
    }
}
