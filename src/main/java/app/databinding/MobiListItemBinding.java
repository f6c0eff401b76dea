package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ModelMobiList;

/**
 * Abstract list row for one ModelMobiList, which subclasses receive through setMobiList. It has no
 * included binding, so 0 goes to super.
 */
public abstract class MobiListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatImageView iconImage;
    @Nullable
    public ModelMobiList mobiList;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;


    /**
     * Six text views and two image views share types, and the parameter order differs from field
     * order. A positional mix-up compiles and puts content in the wrong view.
     */
    public MobiListItemBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final AppCompatImageView iconImage, @NonNull final AppCompatTextView titleText, @NonNull final ConstraintLayout rowLayout, @NonNull final AppCompatImageView arrowIcon, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView amountText, @NonNull final AppCompatTextView dateText, @NonNull final AppCompatTextView statusText, @NonNull final AppCompatTextView detailText) {
        super(0, mRoot, mBindingComponent);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rowLayout = rowLayout;
        this.arrowIcon = arrowIcon;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
    }


    public abstract void setMobiList(@Nullable final ModelMobiList mobiList);
}
