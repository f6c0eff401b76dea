package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that expose three text views, set once in the constructor.
 */
public abstract class CusModuleBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView analysisText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedbackText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView draftText;
    public CusModuleBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView analysisText
        , androidx.appcompat.widget.AppCompatTextView feedbackText
        , androidx.appcompat.widget.AppCompatTextView draftText
    ) {
        // A local field count of 0, since this binding observes nothing.
        super(0, _root, _bindingComponent);
        this.analysisText = analysisText;
        this.feedbackText = feedbackText;
        this.draftText = draftText;
    }

}
