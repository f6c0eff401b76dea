/*
 * Base binding holding a single label text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class LabelBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    public LabelBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView labelText
        ) {
        // Zero local fields, so the base class observes nothing in this layout.
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
    }
}
