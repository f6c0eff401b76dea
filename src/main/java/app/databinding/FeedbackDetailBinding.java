package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base of the feedback detail page: the collapsing header with the contact's details and the
 * call, mail and back buttons, the contact-info and in/out form lists, and the included bottom chat
 * card.
 */
public abstract class FeedbackDetailBinding extends ViewDataBinding {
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
    public final CardTextBinding actionLayout;
    public final CardView contactCard;
    public final CardView formContainer;

    public FeedbackDetailBinding(Object bindingComponent, View root, AppCompatTextView actionButton,
            ConstraintLayout actionsBar, AppCompatImageView backButton, AppCompatTextView commonHeaderBtnCall,
            AppCompatTextView commonHeaderBtnmail, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbar, RecyclerView questionList, RecyclerView inFormList,
            RecyclerView outFormList, Toolbar toolbar, AppCompatTextView contactInfoText,
            AppCompatImageView feedbackdetailsImgUSerIcon, AppCompatTextView emailText,
            AppCompatTextView establishmentText, AppCompatTextView mobileText, CardTextBinding actionLayout,
            CardView contactCard, CardView formContainer) {
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.actionsBar = actionsBar;
        this.backButton = backButton;
        this.commonHeaderBtnCall = commonHeaderBtnCall;
        this.commonHeaderBtnmail = commonHeaderBtnmail;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.questionList = questionList;
        this.inFormList = inFormList;
        this.outFormList = outFormList;
        this.toolbar = toolbar;
        this.contactInfoText = contactInfoText;
        this.feedbackdetailsImgUSerIcon = feedbackdetailsImgUSerIcon;
        this.emailText = emailText;
        this.establishmentText = establishmentText;
        this.mobileText = mobileText;
        this.actionLayout = actionLayout;
        this.contactCard = contactCard;
        this.formContainer = formContainer;
    }
}
