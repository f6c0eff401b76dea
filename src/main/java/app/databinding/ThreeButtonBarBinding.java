package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a bar of three buttons.
 */
abstract public class ThreeButtonBarBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    public final androidx.appcompat.widget.AppCompatButton thirdButton;

    /**
     * All three parameters are buttons, so subclasses must pass them first to third. A swap
     * compiles silently.
     */
    public ThreeButtonBarBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton firstButton
          , androidx.appcompat.widget.AppCompatButton secondButton
          , androidx.appcompat.widget.AppCompatButton thirdButton
        ) {
        super(0, _root, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
