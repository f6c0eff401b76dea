package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an icon, a root layout and a list. Fields are final and assigned once, in constructor
 * parameter order: icon, layout, list.
 */
public abstract class RecyclerLayoutBaseBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public RecyclerLayoutBaseBinding(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootRootLayout
        , androidx.recyclerview.widget.RecyclerView rootRecyclerView
    ) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
        this.rootLayout = rootRootLayout;
        this.recyclerView = rootRecyclerView;
    }
}
