/*
 * Binds a contact-info card layout that carries no data. The constructor uses mapBindings to fill
 * nine slots: the root ConstraintLayout at 0 and eight ids from viewIds at 1 to 8. Only the root
 * goes to the base class. The other slots are cast to locals, which checks each widget's type.
 * With no variables or watched fields, the binding cycle is one dirty bit: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ContactInfoCardBinding extends ContainerBinding2 {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        ContactInfoCardBinding.viewIds.put(R.id.card_contact_info, 1);
        ContactInfoCardBinding.viewIds.put(R.id.conLayContactHeader, 2);
        ContactInfoCardBinding.viewIds.put(R.id.pelrelin_txtContactInfo, 3);
        ContactInfoCardBinding.viewIds.put(R.id.pelrelin_imgAddContact, 4);
        ContactInfoCardBinding.viewIds.put(R.id.pelrelin_txtPreviousform, 5);
        ContactInfoCardBinding.viewIds.put(R.id.conLayCaptureHeader, 6);
        ContactInfoCardBinding.viewIds.put(R.id.capturenew_header, 7);
        ContactInfoCardBinding.viewIds.put(R.id.pelrelin_txtIntroMessage, 8);
    }

    public long dirtyFlags;

    public ContactInfoCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root, and indexes 1 to 8 come from viewIds. No included
        // layouts are passed, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ContactInfoCardBinding.viewIds));
    }

    private ContactInfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, given to the base as its root layout.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // Each cast checks the type of the view in that slot. A layout edit that changes one of
        // these widgets fails here with ClassCastException, even though the locals are not kept
        // after the constructor.
        AppCompatTextView captureHeader = (AppCompatTextView) bindings[7];
        CardView contactCard = (CardView) bindings[1];
        ConstraintLayout captureHeaderLayout = (ConstraintLayout) bindings[6];
        ConstraintLayout contactHeaderLayout = (ConstraintLayout) bindings[2];
        AppCompatImageView addContactImage = (AppCompatImageView) bindings[4];
        AppCompatTextView contactInfoText = (AppCompatTextView) bindings[3];
        WebView introMessageView = (WebView) bindings[8];
        AppCompatTextView previousFormText = (AppCompatTextView) bindings[5];
        // All bits are set first, then invalidateAll below replaces them with 1, so a pass is
        // pending once construction ends.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, the key
        // DataBindingUtil.getBinding reads.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
