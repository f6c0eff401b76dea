/*
 * Abstract binding holding a web view, its root constraint layout and an image view for a subclass
 * constructor to fill. It declares no variables and passes 0 observed fields to the base.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;
    public final WebView webView;

    /**
     * Arguments arrive as web view, layout, then image, which differs from the field declaration
     * order, so callers must follow this parameter list.
     */
    public WebViewBinding(Object bindingComponent, View view, WebView webView2, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, 0);
        this.webView = webView2;
        this.rootLayout = constraintLayout;
        this.imageView = appCompatImageView;
    }
}
