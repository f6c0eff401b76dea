/*
 * Maps the login screen's views into the DialogEditBinding base: the login button, the username
 * and password fields, several text links, the version label, the logo and the background layout.
 * It declares no variables, so setVariable rejects every id and executeBindings only marks the
 * binding clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talvatec.R;

public final class LoginBinding extends DialogEditBinding {

    // view mapping
    public static final SparseIntArray viewIdToIndex;

    static {
        // These ids fill slots 1 to 15 of the 16-slot array; slot 0 is the root ScrollView.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.mainbg, 1);
        viewIdToIndex.put(R.id.logologin, 2);
        viewIdToIndex.put(R.id.actloginCentrelay, 3);
        viewIdToIndex.put(R.id.login_title, 4);
        viewIdToIndex.put(R.id.login_subtitle, 5);
        viewIdToIndex.put(R.id.actLoginInputTextLayoutUserName, 6);
        viewIdToIndex.put(R.id.loginEditUsername, 7);
        viewIdToIndex.put(R.id.actLoginInputTextLayoutPassword, 8);
        viewIdToIndex.put(R.id.loginEditPassword, 9);
        viewIdToIndex.put(R.id.login_txtTermsConditionLink, 10);
        viewIdToIndex.put(R.id.login_txtForgotPass, 11);
        viewIdToIndex.put(R.id.viewline, 12);
        viewIdToIndex.put(R.id.login_txtContact, 13);
        viewIdToIndex.put(R.id.login_btnLogin, 14);
        viewIdToIndex.put(R.id.login_txtVersion, 15);
    }

    // variables
    public long dirtyFlags = -1;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdToIndex));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the base constructor's order, not slot order: the button is slot 14,
        // the password field 9 and the username field 7, then the text views 13, 11, 10 and 15,
        // the logo 2 and the layout 1.
        super(bindingComponent, root,
                (AppCompatButton) views[14],
                (TextInputEditText) views[9],
                (TextInputEditText) views[7],
                (AppCompatTextView) views[13],
                (AppCompatTextView) views[11],
                (AppCompatTextView) views[10],
                (AppCompatTextView) views[15],
                (AppCompatImageView) views[2],
                (ConstraintLayout) views[1]);
        ((ScrollView) views[0]).setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track separately.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
