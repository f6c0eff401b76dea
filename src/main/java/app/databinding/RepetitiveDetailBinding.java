package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.RepetitiveDetailModel;

/**
 * Holds a title, a list and a root layout, plus the model that setModel receives.
 */
public abstract class RepetitiveDetailBinding extends ViewDataBinding {
    public static final int TOTAL_FLAGS = 0;
    public RepetitiveDetailModel mModel;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvDetail;
    public final AppCompatTextView txtTitle;

    public abstract void setModel(RepetitiveDetailModel repetitiveDetailModel);

    /**
     * Unlike the other bindings here, root comes first and bindingComponent last. super still
     * receives them in the order (0, root, bindingComponent).
     */
    public RepetitiveDetailBinding(View root, AppCompatTextView txtTitle2, ConstraintLayout rootLayout2, RecyclerView rvDetail2, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout2;
        this.rvDetail = rvDetail2;
        this.txtTitle = txtTitle2;
    }
}
