/*
 * Base binding for a screen with a shared toolbar, a title text and a WebView, plus an
 * ActivityModel that subclasses store through setActivity and getActivity reads back.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @Nullable
    protected ActivityModel activity;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;


    public ActivityWebBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final ToolbarBinding toolbar, @NonNull final AppCompatTextView titleText, @NonNull final WebView webView) {
        // Passing 1 reserves one local field slot for change tracking.
        super(mBindingComponent, mRoot, 1);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }


    public abstract void setActivity(@Nullable final ActivityModel activity);

    /**
     * Returns null until a subclass has stored a model.
     */
    @Nullable
    public ActivityModel getActivity() {
        return activity;
    }
}
