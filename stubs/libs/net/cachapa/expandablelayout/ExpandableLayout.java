/*
 * Stand-in for net.cachapa's ExpandableLayout, which no registry here serves: a layout that shows or hides its
 * content. The app only toggles its visibility, so it is a FrameLayout.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
