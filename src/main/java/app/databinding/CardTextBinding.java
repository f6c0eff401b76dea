/*
 * Base binding for a contact card that holds its card, its layout and four text views; the
 * constructor stores them and does nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
    @NonNull
    public final CardView contactCard;
    @NonNull
    public final ConstraintLayout chatLayout;
    @NonNull
    public final AppCompatTextView noActionText;
    @NonNull
    public final AppCompatTextView contactMessage;
    @NonNull
    public final AppCompatTextView contactDate;
    @NonNull
    public final AppCompatTextView contactUser;
    /** The chat card's header: tapping it opens the report's action chat (FeedbackDetailFragment). */
    public AppCompatTextView actionButton;


    public CardTextBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final CardView cardView, @NonNull final ConstraintLayout container, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView detailText, @NonNull final AppCompatTextView valueText) {
        // Parameter names do not match the fields they fill: titleText goes to contactDate,
        // subtitleText to contactMessage, detailText to noActionText and valueText to contactUser.
        super(mBindingComponent, mRoot, 0);
        this.contactCard = cardView;
        this.chatLayout = container;
        this.contactDate = titleText;
        this.contactMessage = subtitleText;
        this.noActionText = detailText;
        this.contactUser = valueText;
    }
}
