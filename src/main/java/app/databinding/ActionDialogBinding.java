package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a message dialog: an error image, a message and OK/Cancel buttons. It has
 * no variables.
 */
public abstract class ActionDialogBinding extends ViewDataBinding {

    public final AppCompatImageView imgViewError;

    public final ConstraintLayout mainView;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnOk;

    public final AppCompatTextView txtMsg;

    /**
     * The parameter order matches the field order except for the component, which super receives
     * last.
     */
    public ActionDialogBinding(Object component, View root, AppCompatImageView imgViewError, ConstraintLayout mainView, AppCompatButton btnCancel, AppCompatButton btnOk, AppCompatTextView txtMsg) {
        super(0, root, component);
        this.imgViewError = imgViewError;
        this.mainView = mainView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.txtMsg = txtMsg;
    }
}
