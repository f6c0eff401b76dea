package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

import com.talvatec.data.Section;

/**
 * Base for a section header. section holds the model, and setSection is left to subclasses.
 */
abstract public class SectionHeaderBinding extends ViewDataBinding {
    protected Section section;
    public static final int NO_FLAG = 0;
    // views
    public final androidx.appcompat.widget.AppCompatTextView piText;
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayout;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView headerText;

    public abstract void setSection(com.talvatec.data.Section Section);

    /**
     * Parameter order is PI, row, header, count. The three text views share a type, so
     * subclass arguments must keep this order.
     */
    public SectionHeaderBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView piText
          , androidx.constraintlayout.widget.ConstraintLayout rowLayout
          , androidx.appcompat.widget.AppCompatTextView headerText
          , androidx.appcompat.widget.AppCompatTextView countText
        ) {
        super(_bindingComponent, _root, 0);
        this.piText = piText;
        this.rowLayout = rowLayout;
        this.countText = countText;
        this.headerText = headerText;
    }

    public Section getSection() {
        return section;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedback_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
