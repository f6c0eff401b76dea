package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ModelActionDetailList;

/**
 * Abstract row binding for one ModelActionDetailList, which subclasses receive through
 * setDetailList. It holds no included binding and passes 0 to super.
 */
public abstract class ActionDetailListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleText;
    @Nullable
    public ModelActionDetailList detailList;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView valueText;


    /**
     * Parameter order differs from field order, and four parameters are AppCompatTextView.
     * Subclasses pass views by position, so a reordering compiles yet shows text in the wrong
     * view.
     */
    public ActionDetailListBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final ConstraintLayout rootLayout, @NonNull final LinearLayout listContainer, @NonNull final AppCompatImageView iconView, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView valueText, @NonNull final AppCompatTextView amountText, @NonNull final AppCompatImageView arrowIcon) {
        super(0, mRoot, mBindingComponent);
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.arrowIcon = arrowIcon;
    }


    public abstract void setDetailList(@Nullable final ModelActionDetailList detailList);
}
