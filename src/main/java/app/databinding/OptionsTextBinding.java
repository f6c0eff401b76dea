/*
 * Abstract binding that holds six text views as three pairs of tab and label, with no observed
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionsTextBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView establishmentTab;
    public final androidx.appcompat.widget.AppCompatTextView establishmentLabel;
    public final androidx.appcompat.widget.AppCompatTextView pelreLinLabel;
    public final androidx.appcompat.widget.AppCompatTextView contactLabel;
    public final androidx.appcompat.widget.AppCompatTextView pelreLinTab;
    public final androidx.appcompat.widget.AppCompatTextView contactTab;

    /**
     * Parameters map to fields crosswise: titleView to pelreLinTab, hintView to pelreLinLabel,
     * valueView to contactTab, labelView to contactLabel, detailView to establishmentTab and
     * footerView to establishmentLabel. Callers must follow the parameter order, not the field
     * names.
     */
    public OptionsTextBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView hintView
        , androidx.appcompat.widget.AppCompatTextView valueView
        , androidx.appcompat.widget.AppCompatTextView labelView
        , androidx.appcompat.widget.AppCompatTextView detailView
        , androidx.appcompat.widget.AppCompatTextView footerView
    ) {
        super(bindingComponent, root, 0);
        this.establishmentTab = detailView;
        this.establishmentLabel = footerView;
        this.pelreLinLabel = hintView;
        this.contactLabel = labelView;
        this.pelreLinTab = titleView;
        this.contactTab = valueView;
    }
}
