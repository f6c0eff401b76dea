/*
 * Holds three text views of a module screen as final fields for a subclass to fill. With 0 local
 * fields and no variables, it only gives typed access to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CusModuleBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView analyticsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView capturesButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sortModeThreeButton;
    public CusModuleBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView analyticsButton
        , androidx.appcompat.widget.AppCompatTextView capturesButton
        , androidx.appcompat.widget.AppCompatTextView sortModeThreeButton
    ) {
        // Which layout view each field holds depends on the argument order the subclass uses, not
        // on the field names.
        super(_bindingComponent, _root, 0);
        this.analyticsButton = analyticsButton;
        this.capturesButton = capturesButton;
        this.sortModeThreeButton = sortModeThreeButton;
    }

}
