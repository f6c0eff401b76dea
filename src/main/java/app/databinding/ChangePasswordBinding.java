/*
 * Two-way binds three password fields to a MainModel on a screen with an included toolbar. Model
 * to view: setMainModel or invalidateAll sets dirty bits, and executeBindings copies the old, new
 * and confirm password strings into the fields. View to model: text watchers attached on a full
 * pass call the three InverseBindingListeners, and each one reads a field's text and pushes it
 * into the matching MainModel setter. Each pass also runs the toolbar's pending bindings, and
 * pending checks and invalidation are forwarded to the toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MainModel;

public final class ChangePasswordBinding extends MainFormBinding {
    /**
     * Twelve slots, one for each view or include that mapBindings locates.
     */
    @NonNull
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.nameInput);
            final MainModel mMainModel = ChangePasswordBinding.this.mMainModel;
            if (mMainModel != null) {
                mMainModel.setConfirmPass(text);
            }
        }
    };
    @NonNull
    public InverseBindingListener oldPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.dateInput);
            final MainModel mMainModel = ChangePasswordBinding.this.mMainModel;
            if (mMainModel != null) {
                mMainModel.setOldPassword(text);
            }
        }
    };
    @NonNull
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.countInput);
            final MainModel mMainModel = ChangePasswordBinding.this.mMainModel;
            if (mMainModel != null) {
                mMainModel.setNewPassword(text);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // The include is registered under slot 0, the root layout that contains it.
        final String[] a = {"common_toolbar"};
        // Slot 4 is paired with the included toolbar. The constructor reads that slot as
        // ToolbarBinding.
        ChangePasswordBinding.sIncludes.setIncludes(0, a, new int[]{4}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Ids mapped to slots 5 to 11; the constructor takes the button from slot 11 and a text
        // view from slot 8.
        ChangePasswordBinding.sViewsWithIds.put(R.id.notification_txtHeader, 5);
        ChangePasswordBinding.sViewsWithIds.put(R.id.change_password_child_constraint, 6);
        ChangePasswordBinding.sViewsWithIds.put(R.id.txtinput_currentpassword, 7);
        ChangePasswordBinding.sViewsWithIds.put(R.id.login_txtForgotPass, 8);
        ChangePasswordBinding.sViewsWithIds.put(R.id.txtinput_new_password, 9);
        ChangePasswordBinding.sViewsWithIds.put(R.id.txtinput_confirm_password, 10);
        ChangePasswordBinding.sViewsWithIds.put(R.id.dialogchangepass_btnOk, 11);
    }

    public ChangePasswordBinding(@NonNull final DataBindingComponent mBindingComponent, @NonNull final View mRoot) {
        // mapBindings fills a twelve-slot array and puts the included toolbar binding in slot 4.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 12, ChangePasswordBinding.sIncludes, ChangePasswordBinding.sViewsWithIds));
    }

    private ChangePasswordBinding(final DataBindingComponent mBindingComponent, final View mRoot, final Object[] knownViews) {
        // Slots 1 to 3 hold the three edit texts and are passed to the parent in the order 3, 1,
        // 2.
        super(mBindingComponent, mRoot, (AppCompatButton) knownViews[11], (ToolbarBinding) knownViews[4], (AppCompatTextView) knownViews[8],
                (TextInputEditText) knownViews[3], (TextInputEditText) knownViews[1], (TextInputEditText) knownViews[2]);
        final ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // link the included toolbar back to this binding
            setContainedBinding(toolbar);
        }
        ((ConstraintLayout) knownViews[0]).setTag(null);
        // The binding tags that located these views are cleared now that the views are held in
        // fields.
        this.nameInput.setTag(null);
        this.dateInput.setTag(null);
        this.countInput.setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        // Queues the first full pass, which both fills the fields and attaches the text watchers.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long h;
        // Snapshot and reset under the lock, so bits set during this pass are kept for the next
        // one.
        synchronized (this) {
            h = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final MainModel mMainModel = this.mMainModel;
        String confirmPass = null;
        final long modelDirty = 0x6L & h;
        String newPassword;
        String oldPassword;
        // With no model, all three fields receive null text.
        if (modelDirty != 0L && mMainModel != null) {
            oldPassword = mMainModel.getOldPassword();
            newPassword = mMainModel.getNewPassword();
            confirmPass = mMainModel.getConfirmPass();
        } else {
            oldPassword = null;
            newPassword = null;
        }
        if (modelDirty != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value typed by the user and pushed into the model is not written back over it.
            TextViewBindingAdapter.setText(this.nameInput, confirmPass);
            TextViewBindingAdapter.setText(this.dateInput, oldPassword);
            TextViewBindingAdapter.setText(this.countInput, newPassword);
        }
        // Watchers are attached only when bit 0x4 is set, after invalidateAll, and not on each
        // setMainModel; because the listeners read mMainModel at edit time, they still follow a
        // later model.
        if ((h & 0x4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.dateInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.oldPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.countInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.newPasswordListener);
        }
        // Runs the included toolbar's own pending bindings after this binding's.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts as pending when only the toolbar has work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x6 text mask and the watcher check, so it forces both.
            this.mDirtyFlags = 4L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setMainModel(@Nullable final MainModel mainModel) {
        this.mMainModel = mainModel;
        synchronized (this) {
            // 0x2 refreshes the field text but does not reattach the watchers.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.mainModel);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.mainModel is accepted; any other id returns false.
        if (BR.mainModel == variableId) {
            setMainModel((MainModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made to the model elsewhere appear only
        // after setMainModel or invalidateAll.
        return false;
    }
}
