/*
 * Abstract binding base whose constructor maps its view arguments onto fields. Two views each get
 * two names: actionButton and contactInfoText hold the same text view, and questionList and
 * formContainer hold the same RecyclerView, so a change made through one name shows under the
 * other. Unlike the other bases here, it passes 1 as the count of observable local fields,
 * although it declares no variables. That count reserves one slot for the concrete subclass to
 * observe.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base of the feedback detail page: the collapsing header with the contact's details and the
 * call, mail, back and PDF buttons, the contact-info and in/out form lists, and the included bottom
 * chat card. The parameters come in FeedbackDetailBinding2's order (its views' ids sorted by name);
 * the fields are named as the page's code uses them: the PDF button is contactCard (ClickDispatcher2
 * 6 exports the PDF from it), the contact-info header is also actionButton (ClickDispatcher 5 shows
 * and hides the contact details, formContainer, below it).
 */
public abstract class FeedbackDetailBinding extends ViewDataBinding {
    /**
     * The same object as contactInfoText. A click listener set through either name replaces one
     * set through the other.
     */
    public final AppCompatTextView actionButton;
    public final ConstraintLayout actionsBar;
    public final AppCompatImageView backButton;
    public final AppCompatTextView commonHeaderBtnCall;
    public final AppCompatTextView commonHeaderBtnmail;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RecyclerView questionList;
    public final RecyclerView inFormList;
    public final RecyclerView outFormList;
    public final Toolbar toolbar;
    public final AppCompatTextView contactInfoText;
    public final AppCompatImageView feedbackdetailsImgUSerIcon;
    public final AppCompatTextView emailText;
    public final AppCompatTextView establishmentText;
    public final AppCompatTextView mobileText;
    /**
     * Binding of the included card layout. Its views are reached through this object.
     */
    public final CardTextBinding actionLayout;
    /**
     * Holds the btnExportPdf argument. No field carries that parameter's name.
     */
    public final AppCompatTextView contactCard;
    /**
     * The same RecyclerView as questionList, so an adapter or visibility set through one name
     * applies to both.
     */
    public final RecyclerView formContainer;

    public FeedbackDetailBinding(Object bindingComponent, View root, AppCompatTextView btnExportPdf,
            ConstraintLayout actionsBar, AppCompatImageView backButton, AppCompatTextView commonHeaderBtnCall,
            AppCompatTextView commonHeaderBtnmail, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbar, RecyclerView questionList, RecyclerView inFormList,
            RecyclerView outFormList, Toolbar toolbar, AppCompatTextView contactInfoText,
            AppCompatImageView feedbackdetailsImgUSerIcon, AppCompatTextView emailText,
            AppCompatTextView establishmentText, AppCompatTextView mobileText, CardTextBinding actionLayout) {
        // One observable local field is registered. Which object fills it is left to the concrete
        // subclass.
        super(bindingComponent, root, 1);
        this.contactCard = btnExportPdf;
        this.actionButton = contactInfoText;
        this.actionsBar = actionsBar;
        this.backButton = backButton;
        this.commonHeaderBtnCall = commonHeaderBtnCall;
        this.commonHeaderBtnmail = commonHeaderBtnmail;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.questionList = questionList;
        this.formContainer = questionList;
        this.inFormList = inFormList;
        this.outFormList = outFormList;
        this.toolbar = toolbar;
        this.contactInfoText = contactInfoText;
        this.feedbackdetailsImgUSerIcon = feedbackdetailsImgUSerIcon;
        this.emailText = emailText;
        this.establishmentText = establishmentText;
        this.mobileText = mobileText;
        this.actionLayout = actionLayout;
    }
}
