package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list and an image inside a root ConstraintLayout.
 */
public abstract class RecyclerImageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout comes last here, where most other bases take it first.
     */
    public RecyclerImageBinding(Object bindingComponent, View root, RecyclerView recyclerView, AppCompatImageView imageView, ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
}
