package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract card binding with no variables or included bindings, so 0 goes to super.
 */
public abstract class CardTextBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;


    /**
     * Four AppCompatTextView parameters sit in a row. Positional callers that swap them still
     * compile but show text in the wrong view.
     */
    public CardTextBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final CardView cardView, @NonNull final ConstraintLayout container, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView detailText, @NonNull final AppCompatTextView valueText) {
        super(0, mRoot, mBindingComponent);
        this.cardView = cardView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
    }
}
