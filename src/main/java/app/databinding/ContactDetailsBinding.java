/*
 * Abstract data-binding holder for a contact details screen. A subclass constructor passes in the
 * save button, fifteen text views, the content layout and two divider views, which stay in public
 * final fields for direct access. No data variables or observed fields are declared here, so
 * nothing in this class writes text into the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final View dividerBottom;
    public final View dividerTop;
    public final AppCompatTextView emailText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView cityText;
    public final AppCompatTextView stateText;
    public final AppCompatTextView zipText;
    public final AppCompatButton saveButton;
    public final AppCompatTextView countryText;
    public final AppCompatTextView dobText;
    public final AppCompatTextView genderText;
    public final AppCompatTextView occupationText;
    public final AppCompatTextView notesText;
    public final AppCompatTextView createdText;
    public final AppCompatTextView updatedText;
    public final AppCompatTextView statusText;

    /**
     * Arguments are positional, and their order differs from the field declarations. The button
     * comes first, then the text views in the order name, email, phone, address, city, state, zip,
     * country, dob, gender, occupation, notes, created, updated, status, then the content layout,
     * the top divider and the bottom divider. Swapping two text-view arguments still compiles but
     * routes views to the wrong fields.
     */
    public ContactDetailsBinding(Object bindingComponent, View view, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, ConstraintLayout constraintLayout, View view2, View view3) {
        // The 0 tells the base there are no observed fields to track.
        super(bindingComponent, view, 0);
        this.saveButton = appCompatButton;
        this.nameText = appCompatTextView;
        this.emailText = appCompatTextView2;
        this.phoneText = appCompatTextView3;
        this.addressText = appCompatTextView4;
        this.cityText = appCompatTextView5;
        this.stateText = appCompatTextView6;
        this.zipText = appCompatTextView7;
        this.countryText = appCompatTextView8;
        this.dobText = appCompatTextView9;
        this.genderText = appCompatTextView10;
        this.occupationText = appCompatTextView11;
        this.notesText = appCompatTextView12;
        this.createdText = appCompatTextView13;
        this.updatedText = appCompatTextView14;
        this.statusText = appCompatTextView15;
        this.contentLayout = constraintLayout;
        this.dividerTop = view2;
        this.dividerBottom = view3;
    }
}
