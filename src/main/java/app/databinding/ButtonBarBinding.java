/*
 * Abstract data-binding holder with two constructor shapes: one stores a button and a nested
 * header binding, the other stores a constraint layout and a recycler view in the same two fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final View button;
    /**
     * Typed Object so that either a nested header binding or a recycler view fits, which means
     * callers must cast according to which constructor built the instance.
     */
    public final Object childBinding;

    public ButtonBarBinding(Object bindingComponent, View view, AppCompatButton appCompatButton, CommonHeaderBinding commonHeaderBinding) {
        // The 1 asks the base to reserve one observed-field slot, while the other constructor
        // passes 0.
        super(bindingComponent, view, 1);
        this.button = appCompatButton;
        this.childBinding = commonHeaderBinding;
    }

    public ButtonBarBinding(View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.button = constraintLayout;
        this.childBinding = recyclerView;
    }
}
