/*
 * Abstract binding for an image beside a text, whose text variable subclasses apply through
 * setText. The static inflate builds the binding from the row_attachment_image layout with the
 * default binding component, so callers need no component of their own.
 */
package app.databinding;

import com.talvatec.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    // variables
    public java.lang.String mText;

    // views
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    /**
     * The root comes first and the binding component last, though the base constructor still
     * receives the component first.
     */
    public ImageTextBinding(View root
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView textView
        , Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }


    public abstract void setText(java.lang.String text);

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_attachment_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
