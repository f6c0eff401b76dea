/*
 * Binds one ModelActionTemplate to the titleText view inside a ConstraintLayout root. setTemplate
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each asks for a rebind. executeBindings
 * then takes and clears those bits under the object's lock. If either bit was set, it copies
 * getTemplateText into titleText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ModelActionTemplate;

public final class ActionTemplateBinding2 extends ActionTemplateBinding  {

    public ActionTemplateBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the title
        // text view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActionTemplateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleText.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Field initialisers run before this constructor body, so this call replaces the all-ones
        // start value of mDirtyFlags with 0x2. The first executeBindings therefore writes the
        // view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTemplate(ModelActionTemplate template) {
        this.mTemplate = template;
        synchronized(this) {
            // ORed in, so a 0x2 still pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.template);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen in one locked step. A setter that runs meanwhile sets
            // a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String templateTemplateText = null;
        final ModelActionTemplate template = this.mTemplate;
        // Example: after construction and setTemplate the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3
        // is non-zero, so the text is read. A null template leaves the value null, so the view is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0 && template != null) {
            templateTemplateText = template.getTemplateText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, templateTemplateText);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.template is accepted, and a value that is not a ModelActionTemplate makes the
        // cast throw ClassCastException. Any other id returns false and changes nothing.
        if (BR.template == variableId) {
            setTemplate((ModelActionTemplate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
