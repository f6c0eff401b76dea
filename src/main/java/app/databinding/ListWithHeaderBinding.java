/*
 * Base binding for a list screen with a header row, a close icon, a RecyclerView and three text
 * views; it stores the views and defines no data variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final AppCompatTextView totalViewText;
    @NonNull
    public final AppCompatTextView usernameText;


    public ListWithHeaderBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout headerLayout, @NonNull final AppCompatImageView iconView, @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView footerText) {
        // Passing 0 reserves no local field slots. Parameter names differ from the fields they
        // fill: iconView becomes closeButton, recyclerView historyRecycler, titleText
        // totalViewText, subtitleText emptyText and footerText usernameText.
        super(mBindingComponent, mRoot, 0);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.closeButton = iconView;
        this.historyRecycler = recyclerView;
        this.totalViewText = titleText;
        this.emptyText = subtitleText;
        this.usernameText = footerText;
    }
}
