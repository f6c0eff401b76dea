package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Holds the image, caption and layout of an attachment row.
 */
public abstract class RowAttachmentImageBinding2 extends ViewDataBinding {

    public final AppCompatImageView image;
    public final AppCompatTextView caption;
    public final ConstraintLayout layout;

    public RowAttachmentImageBinding2(
            View view,
            AppCompatImageView image, AppCompatTextView caption,
            ConstraintLayout layout, Object obj) {
        super(0, view, obj);
        this.image = image;
        this.caption = caption;
        this.layout = layout;
    }

    /**
     * Inflates with a null parent and attach set to false, so the caller must add the returned
     * root to a parent. If the layout's binding is another type, the cast throws
     * ClassCastException.
     */
    public static RowAttachmentImageBinding2 inflate(final LayoutInflater inflater) {
        // reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        return (RowAttachmentImageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_attachment_image, null, false, null);
    }
}
