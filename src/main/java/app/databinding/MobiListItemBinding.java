/*
 * Base binding for one list row that exposes the row's images and text views and holds a nullable
 * ModelMobiList, which subclasses store through setMobiList and getMobiList reads back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ModelMobiList;

public abstract class MobiListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView mobilistTxtReferenceNO;
    @NonNull
    public final AppCompatImageView inOutImage;
    @NonNull
    public final AppCompatTextView mobilistTxtDisplay;
    @NonNull
    public final AppCompatTextView mobilistTxtName;
    @NonNull
    public final AppCompatImageView smileyImage;
    @Nullable
    protected ModelMobiList mMobiList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tpiText;
    @NonNull
    public final AppCompatTextView mobilistTxtResponseForm;
    @NonNull
    public final AppCompatTextView captureDateText;


    public MobiListItemBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final AppCompatImageView iconImage, @NonNull final AppCompatTextView titleText, @NonNull final ConstraintLayout rowLayout, @NonNull final AppCompatImageView arrowIcon, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView amountText, @NonNull final AppCompatTextView dateText, @NonNull final AppCompatTextView statusText, @NonNull final AppCompatTextView detailText) {
        super(mBindingComponent, mRoot, 0);
        // Parameters reach fields under other names: iconImage to smileyImage, titleText to
        // captureDateText, rowLayout to rootLayout, arrowIcon to inOutImage, subtitleText to
        // mobilistTxtResponseForm, amountText to mobilistTxtReferenceNO, dateText to
        // mobilistTxtDisplay, statusText to tpiText and detailText to mobilistTxtName.
        this.smileyImage = iconImage;
        this.captureDateText = titleText;
        this.rootLayout = rowLayout;
        this.inOutImage = arrowIcon;
        this.mobilistTxtResponseForm = subtitleText;
        this.mobilistTxtReferenceNO = amountText;
        this.mobilistTxtDisplay = dateText;
        this.tpiText = statusText;
        this.mobilistTxtName = detailText;
    }


    /**
     * Returns null until a subclass stores a row model.
     */
    public ModelMobiList getMobiList() {
        return mMobiList;
    }

    /**
     * The concrete subclass decides how the row model reaches the views.
     */
    public abstract void setMobiList(@Nullable final ModelMobiList mobiList);
}
