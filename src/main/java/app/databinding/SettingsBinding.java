/*
 * Concrete binding for a settings screen built from 64 view slots: the root layout at 0 and 63
 * views found through the id table. The public constructor first runs mapCheckedBindings, which
 * maps the slots and casts 38 of them. The private constructor then casts 25 more for
 * FilterPanelBinding2, plus the root, so every slot is type-checked exactly once. No variables are
 * bound, so the dirty flag only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SettingsBinding extends FilterPanelBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        // mapCheckedBindings runs as an argument to this(...), so all its casts happen before the
        // base constructor runs. The static id table is already filled, because the class
        // initializer runs before any instance is created.
        this(bindingComponent, view, mapCheckedBindings(bindingComponent, view));
    }

    // Receives the mapped views so they can be handed to the base constructor
    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast takes a slot number from the id table, in the base constructor's parameter
        // order. For example, tbOfflineMode is slot 22 and goes in as the 24th argument, a
        // ToggleButton, while settings_txtVersion is slot 63 and goes in as the 23rd, a plain
        // TextView. A view whose type no longer matches its slot surfaces here as a
        // ClassCastException.
        super(bindingComponent, view, (AppCompatImageView) bindings[26], (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[41], (ConstraintLayout) bindings[55],
                (ConstraintLayout) bindings[44], (ToggleButton) bindings[47], (ToggleButton) bindings[58],
                (AppCompatTextView) bindings[14], (ConstraintLayout) bindings[35], (ConstraintLayout) bindings[52],
                (ConstraintLayout) bindings[38], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[59],
                (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[16],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (ConstraintLayout) bindings[49],
                (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[2], (TextView) bindings[63],
                (ToggleButton) bindings[22], (AppCompatTextView) bindings[27]);
        // Overwritten by invalidateAll below, which sets the flags to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root view with this binding lets code look it up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Views the base binding does not take are still cast to their layout types
    private static Object[] mapCheckedBindings(DataBindingComponent bindingComponent, View view) {
        // The size 64 must be one more than the highest slot in the id table (63), since slot 0
        // holds the root. Adding a view means adding an id entry and raising this count.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 64, null, sViewsWithIds);
        // These casts fail fast with ClassCastException if a layout view has another type.
        // Together with the constructor's casts they cover slots 1 to 63 with no slot cast twice.
        AppCompatTextView headerText = (AppCompatTextView) bindings[3];
        ConstraintLayout imageAndTextLayout = (ConstraintLayout) bindings[6];
        ConstraintLayout optionsLayout = (ConstraintLayout) bindings[10];
        ConstraintLayout optionsTwoLayout = (ConstraintLayout) bindings[48];
        ConstraintLayout settingLayout = (ConstraintLayout) bindings[1];
        AppCompatImageView languageIcon = (AppCompatImageView) bindings[56];
        AppCompatImageView autoSaveIcon = (AppCompatImageView) bindings[36];
        AppCompatImageView changePasswordIcon = (AppCompatImageView) bindings[53];
        AppCompatImageView clearChatIcon = (AppCompatImageView) bindings[39];
        AppCompatImageView defaultContactIcon = (AppCompatImageView) bindings[33];
        AppCompatImageView downloadContactIcon = (AppCompatImageView) bindings[24];
        AppCompatImageView howItWorksIcon = (AppCompatImageView) bindings[50];
        AppCompatImageView daysIcon = (AppCompatImageView) bindings[42];
        AppCompatImageView logoutIcon = (AppCompatImageView) bindings[60];
        AppCompatImageView notificationIcon = (AppCompatImageView) bindings[30];
        AppCompatImageView offlineModeIcon = (AppCompatImageView) bindings[20];
        AppCompatImageView statusFormatIcon = (AppCompatImageView) bindings[45];
        AppCompatImageView syncIcon = (AppCompatImageView) bindings[12];
        AppCompatImageView syncArrowIcon = (AppCompatImageView) bindings[15];
        AppCompatImageView syncChatIcon = (AppCompatImageView) bindings[17];
        AppCompatImageView downloadContactArrowIcon = (AppCompatImageView) bindings[28];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        AppCompatTextView reminderText = (AppCompatTextView) bindings[62];
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        AppCompatTextView autoSaveText = (AppCompatTextView) bindings[37];
        AppCompatTextView changePasswordText = (AppCompatTextView) bindings[54];
        AppCompatTextView clearChatText = (AppCompatTextView) bindings[40];
        AppCompatTextView defaultContactText = (AppCompatTextView) bindings[34];
        AppCompatTextView downloadContactText = (AppCompatTextView) bindings[25];
        AppCompatTextView howItWorksText = (AppCompatTextView) bindings[51];
        AppCompatTextView daysText = (AppCompatTextView) bindings[43];
        AppCompatTextView logoutText = (AppCompatTextView) bindings[61];
        AppCompatTextView notificationText = (AppCompatTextView) bindings[31];
        AppCompatTextView offlineModeText = (AppCompatTextView) bindings[21];
        AppCompatTextView statusFormatText = (AppCompatTextView) bindings[46];
        AppCompatTextView syncText = (AppCompatTextView) bindings[13];
        AppCompatTextView languageText = (AppCompatTextView) bindings[57];
        AppCompatTextView syncChatMessageText = (AppCompatTextView) bindings[18];
        // Returns the same array that mapBindings produced, since the casts above do not change
        // its contents.
        return bindings;
    }
    static {
        // Maps each layout id to its slot in the bindings array, with slot 0 left out because the
        // root is placed there. For example, menu_clOfflineMode is 19, imgOfflineMode 20,
        // txtOfflineMode 21 and tbOfflineMode 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conLaySetting, 1);
        sViewsWithIds.put(R.id.setting_back_icon, 2);
        sViewsWithIds.put(R.id.common_header_txtHeader, 3);
        sViewsWithIds.put(R.id.scrollList, 4);
        sViewsWithIds.put(R.id.linLay, 5);
        sViewsWithIds.put(R.id.conLayImageAndText, 6);
        sViewsWithIds.put(R.id.menu_UserImage, 7);
        sViewsWithIds.put(R.id.menu_txtUser, 8);
        sViewsWithIds.put(R.id.menu_txtUserEmail, 9);
        sViewsWithIds.put(R.id.conLayOptions, 10);
        sViewsWithIds.put(R.id.menu_txtSync, 11);
        sViewsWithIds.put(R.id.imgSync, 12);
        sViewsWithIds.put(R.id.txtSync, 13);
        sViewsWithIds.put(R.id.menuSyncCount, 14);
        sViewsWithIds.put(R.id.imgSyncArrow, 15);
        sViewsWithIds.put(R.id.menu_txt_sync_chat, 16);
        sViewsWithIds.put(R.id.img_sync_chat, 17);
        sViewsWithIds.put(R.id.txtsynchatmsg, 18);
        sViewsWithIds.put(R.id.menu_clOfflineMode, 19);
        sViewsWithIds.put(R.id.imgOfflineMode, 20);
        sViewsWithIds.put(R.id.txtOfflineMode, 21);
        sViewsWithIds.put(R.id.tbOfflineMode, 22);
        sViewsWithIds.put(R.id.menu_clDownloadContact, 23);
        sViewsWithIds.put(R.id.imgDownloadContact, 24);
        sViewsWithIds.put(R.id.txtDownloadContact, 25);
        sViewsWithIds.put(R.id.ivDownloadContactStatus, 26);
        sViewsWithIds.put(R.id.tvDownloadContactCount, 27);
        sViewsWithIds.put(R.id.ivDownloadContactArrow, 28);
        sViewsWithIds.put(R.id.menu_txtNotification, 29);
        sViewsWithIds.put(R.id.imgNotification, 30);
        sViewsWithIds.put(R.id.txtNotification, 31);
        sViewsWithIds.put(R.id.menu_txtDefaultContact, 32);
        sViewsWithIds.put(R.id.imgDefaultContact, 33);
        sViewsWithIds.put(R.id.txtDefaultContact, 34);
        sViewsWithIds.put(R.id.menu_txtAutoSave, 35);
        sViewsWithIds.put(R.id.imgAutoSave, 36);
        sViewsWithIds.put(R.id.txtAutoSave, 37);
        sViewsWithIds.put(R.id.menu_txtClearChat, 38);
        sViewsWithIds.put(R.id.imgClearChat, 39);
        sViewsWithIds.put(R.id.txtClearChat, 40);
        sViewsWithIds.put(R.id.menu_linDays, 41);
        sViewsWithIds.put(R.id.imgLinDays, 42);
        sViewsWithIds.put(R.id.txtLinDays, 43);
        sViewsWithIds.put(R.id.menu_statusFormate, 44);
        sViewsWithIds.put(R.id.imgStatusFormate, 45);
        sViewsWithIds.put(R.id.txtStatusFormate, 46);
        sViewsWithIds.put(R.id.menu_switchAutoSave, 47);
        sViewsWithIds.put(R.id.conLayOptionsTwo, 48);
        sViewsWithIds.put(R.id.menu_txthowitswork, 49);
        sViewsWithIds.put(R.id.imgHowitswork, 50);
        sViewsWithIds.put(R.id.txtHowitswork, 51);
        sViewsWithIds.put(R.id.menu_txtChangepwd, 52);
        sViewsWithIds.put(R.id.imgChangepwd, 53);
        sViewsWithIds.put(R.id.txtChangepwd, 54);
        sViewsWithIds.put(R.id.menu_linLanguage, 55);
        sViewsWithIds.put(R.id.imgAlinLanguage, 56);
        sViewsWithIds.put(R.id.txtlinLanguage, 57);
        sViewsWithIds.put(R.id.menu_switchLanguage, 58);
        sViewsWithIds.put(R.id.menu_txtLogout, 59);
        sViewsWithIds.put(R.id.imgLogout, 60);
        sViewsWithIds.put(R.id.txtLogout, 61);
        sViewsWithIds.put(R.id.menu_txtReminder, 62);
        sViewsWithIds.put(R.id.settings_txtVersion, 63);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so a rebind only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the writers use, so a request made on another
            // thread is seen here.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 1 marks the binding as pending, so hasPendingBindings reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever requests a rebind.
        return false;
    }
}
