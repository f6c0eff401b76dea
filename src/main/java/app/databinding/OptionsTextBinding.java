package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Six text views of the same type. A subclass must follow the constructor order (title, hint,
 * value, label, detail, footer), which differs from the field order.
 */
public abstract class OptionsTextBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView detailView;
    public final androidx.appcompat.widget.AppCompatTextView footerView;
    public final androidx.appcompat.widget.AppCompatTextView hintView;
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView valueView;

    public OptionsTextBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView hintView
        , androidx.appcompat.widget.AppCompatTextView valueView
        , androidx.appcompat.widget.AppCompatTextView labelView
        , androidx.appcompat.widget.AppCompatTextView detailView
        , androidx.appcompat.widget.AppCompatTextView footerView
    ) {
        super(0, root, bindingComponent
        );
        this.detailView = detailView;
        this.footerView = footerView;
        this.hintView = hintView;
        this.labelView = labelView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
