package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.data.Section;

/**
 * Base for a section header. mSection holds the model, and setSection is left to subclasses.
 */
abstract public class SectionHeaderBinding extends ViewDataBinding {
    public Section mSection;
    public static final int NO_FLAG = 0;
    // views
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView headerText;

    public abstract void setSection(com.talvatec.data.Section Section);

    /**
     * Parameter order is action, container, header, count. The three text views share a type, so
     * subclass arguments must keep this order.
     */
    public SectionHeaderBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView actionText
          , androidx.constraintlayout.widget.ConstraintLayout containerLayout
          , androidx.appcompat.widget.AppCompatTextView headerText
          , androidx.appcompat.widget.AppCompatTextView countText
        ) {
        super(0, _root, _bindingComponent);
        this.actionText = actionText;
        this.containerLayout = containerLayout;
        this.countText = countText;
        this.headerText = headerText;
    }
}
