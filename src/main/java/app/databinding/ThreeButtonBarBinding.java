package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a bar of three buttons.
 */
abstract public class ThreeButtonBarBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatButton tvCancel;
    public final androidx.appcompat.widget.AppCompatButton tvTryAgain;
    public final androidx.appcompat.widget.AppCompatButton thirdButton;

    /**
     * All three parameters are buttons, so subclasses must pass them in this order. A swap
     * compiles silently.
     */
    public ThreeButtonBarBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton tvCancel
          , androidx.appcompat.widget.AppCompatButton tvTryAgain
          , androidx.appcompat.widget.AppCompatButton thirdButton
        ) {
        super(_bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvTryAgain = tvTryAgain;
        this.thirdButton = thirdButton;
    }
}
