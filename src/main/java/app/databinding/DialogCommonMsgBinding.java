/*
 * Binds the common message dialog, which carries no data. mapBindings fills seven slots: the root
 * RelativeLayout at 0, then title, header, OK, cancel, close and an inner layout at the slots
 * viewIds gives them. The root goes to DialogBaseBinding, and the rest are type-checked by
 * casting. invalidateAll sets dirtyFlags to 1 and requests a rebind. executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DialogCommonMsgBinding extends DialogBaseBinding {

    /**
     * Slots 1 to 6 for the dialog's views. Slot 0 is left for the root, and the highest number
     * must stay below the count of 7 given to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.relativeLayout2, 1);
        viewIds.put(R.id.dialog_commonmsg_txtTitle, 2);
        viewIds.put(R.id.dialog_commonmsg_txtHeader, 3);
        viewIds.put(R.id.dialog_commonmsg_txtOkBtn, 4);
        viewIds.put(R.id.dialog_commonmsg_txtCancelBtn, 5);
        viewIds.put(R.id.dialog_commonmsg_imgClose, 6);
    }

    /**
     * The initializer runs after the base constructor returns and before the rest of this
     * constructor. invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1;

    public DialogCommonMsgBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, DialogCommonMsgBinding.viewIds));
    }

    private DialogCommonMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        RelativeLayout layout = (RelativeLayout) bindings[0];
        // The casts check each view's type. A widget changed in the layout fails here with
        // ClassCastException.
        AppCompatImageView closeImage = (AppCompatImageView) bindings[6];
        AppCompatTextView cancelButton = (AppCompatTextView) bindings[5];
        AppCompatTextView headerText = (AppCompatTextView) bindings[3];
        AppCompatTextView okButton = (AppCompatTextView) bindings[4];
        AppCompatTextView titleText = (AppCompatTextView) bindings[2];
        RelativeLayout innerLayout = (RelativeLayout) bindings[1];
        // relativeLayout is bindings[0], the root, as stored by DialogBaseBinding. Its tag is
        // cleared, and the binding is then stored under R.id.dataBinding.
        relativeLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
