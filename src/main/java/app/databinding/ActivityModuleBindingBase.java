/*
 * Holds four text views of the module layout for callers; the binding subclass supplies them in
 * constructor order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityModuleBindingBase extends ViewDataBinding {
    public ActivityModuleBindingBase(Object _bindingComponent, View _root, AppCompatTextView analyticsButton, AppCompatTextView newCaptureButton, AppCompatTextView sortModeThreeButton, AppCompatTextView capturesButton) {
        // Passes 0 as the local field count, so this binding registers no observable fields and
        // keeps only the views below.
        super(_bindingComponent, _root, 0);
        this.analyticsButton = analyticsButton;
        this.newCaptureButton = newCaptureButton;
        this.sortModeThreeButton = sortModeThreeButton;
        this.capturesButton = capturesButton;
    }
    // views
    public final AppCompatTextView analyticsButton;
    public final AppCompatTextView newCaptureButton;
    public final AppCompatTextView sortModeThreeButton;
    public final AppCompatTextView capturesButton;
}
