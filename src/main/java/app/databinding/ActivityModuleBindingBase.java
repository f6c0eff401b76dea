package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds four text views. Subclasses pass them positionally in the order analysis, capture, draft,
 * feedback, so swapping two arguments still compiles but binds the wrong view.
 */
public abstract class ActivityModuleBindingBase extends ViewDataBinding {
    public ActivityModuleBindingBase(Object _bindingComponent, View _root, AppCompatTextView analysisText, AppCompatTextView captureText, AppCompatTextView draftText, AppCompatTextView feedbackText) {
        super(0, _root, _bindingComponent);
        this.analysisText = analysisText;
        this.captureText = captureText;
        this.draftText = draftText;
        this.feedbackText = feedbackText;
    }
    // views
    public final AppCompatTextView analysisText;
    public final AppCompatTextView captureText;
    public final AppCompatTextView draftText;
    public final AppCompatTextView feedbackText;
}
