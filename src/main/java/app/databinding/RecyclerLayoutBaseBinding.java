package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a close icon, a root layout and a list. Fields are final and assigned once, in constructor
 * parameter order: icon, layout, list.
 */
public abstract class RecyclerLayoutBaseBinding extends ViewDataBinding {

    public final AppCompatImageView closeBtn;

    public final ConstraintLayout rootLayout;

    public final RecyclerView statusRv;

    public RecyclerLayoutBaseBinding(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatImageView closeBtn
        , androidx.constraintlayout.widget.ConstraintLayout rootRootLayout
        , androidx.recyclerview.widget.RecyclerView rootRecyclerView
    ) {
        super(bindingComponent, root, 0);
        this.closeBtn = closeBtn;
        this.rootLayout = rootRootLayout;
        this.statusRv = rootRecyclerView;
    }
}
