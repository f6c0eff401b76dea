package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Header binding used as the common_dialog_header include in DownloadDialogBinding. Its parameters
 * run imgCommon, txtTitle, rootLayout, which is not the field order.
 */
public abstract class CommonHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imgCommon;
    public final AppCompatTextView txtTitle;

    public CommonHeaderBinding(View _root
        , AppCompatImageView imgCommon, AppCompatTextView txtTitle, ConstraintLayout rootLayout
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imgCommon = imgCommon;
        this.txtTitle = txtTitle;
    }

    /** The header text, under the name the add-group screen reads. */
    public AppCompatTextView getContainer() {
        return txtTitle;
    }

    /** The close icon, under the name the add-group screen reads. */
    public AppCompatImageView getToolbar() {
        return imgCommon;
    }
}
