/*
 * Holds direct references to the views of one action detail row, so callers can reach them without
 * lookups, plus a nullable ModelActionDetailList slot that a concrete subclass fills through
 * setDetailList. The constructor only stores the view arguments and leaves all binding work to
 * that subclass.
 */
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

public abstract class ActionDetailListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView txtUserName;
    @NonNull
    public final AppCompatImageView offlineIcon;
    @NonNull
    public final LinearLayout layoutAttachments;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final AppCompatTextView reminderText;
    /**
     * Public and not final, so it can be read or replaced directly; it holds null until something
     * assigns it.
     */
    @Nullable
    public ModelActionDetailList detailList;
    @NonNull
    public final AppCompatTextView txtConversation;
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final AppCompatTextView captureDateText;


    public ActionDetailListBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final ConstraintLayout layoutContainer, @NonNull final LinearLayout layoutAttachments, @NonNull final AppCompatImageView actionIcon, @NonNull final AppCompatTextView reminderText, @NonNull final AppCompatTextView txtConversation, @NonNull final AppCompatTextView captureDateText, @NonNull final AppCompatTextView txtUserName, @NonNull final AppCompatImageView offlineIcon) {
        // Passing 0 reserves no local field slots for change tracking in ViewDataBinding.
        super(mBindingComponent, mRoot, 0);
        this.layoutContainer = layoutContainer;
        this.layoutAttachments = layoutAttachments;
        this.actionIcon = actionIcon;
        this.reminderText = reminderText;
        this.txtConversation = txtConversation;
        this.captureDateText = captureDateText;
        this.txtUserName = txtUserName;
        this.offlineIcon = offlineIcon;
    }


    /**
     * The concrete subclass decides how the model reaches the views.
     */
    public abstract void setDetailList(@Nullable final ModelActionDetailList detailList);
}
