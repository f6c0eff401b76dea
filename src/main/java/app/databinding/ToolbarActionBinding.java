package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen with a nested toolbar, a skip button, a logo and two app text views.
 */
public abstract class ToolbarActionBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSkip;
    /**
     * This is distinct from getRoot(), which returns the _root passed to super.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAppName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAppPro;
    public ToolbarActionBinding(Object _bindingComponent, View _root
        , ToolbarBinding toolbar
        , androidx.appcompat.widget.AppCompatButton btnSkip
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatImageView imgLogo
        , androidx.appcompat.widget.AppCompatTextView txtAppName
        , androidx.appcompat.widget.AppCompatTextView txtAppPro
    ) {
        // A local field count of 1 matches the one nested binding, toolbar.
        super(1, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.btnSkip = btnSkip;
        this.root = root;
        this.imgLogo = imgLogo;
        this.txtAppName = txtAppName;
        this.txtAppPro = txtAppPro;
    }

}
