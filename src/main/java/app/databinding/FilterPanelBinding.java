package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that keeps every view a concrete binding passes in. It has no binding logic of its
 * own, and all fields are final and set once.
 */
public abstract class FilterPanelBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView boxList;
    public final android.widget.RelativeLayout relativeLayout;
    public final net.cachapa.expandablelayout.ExpandableLayout grout;
    public final androidx.recyclerview.widget.RecyclerView mboundView9;
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.appcompat.widget.AppCompatButton home;
    public final androidx.appcompat.widget.AppCompatButton homeSelected;
    public final androidx.appcompat.widget.AppCompatImageView imageView11;
    public final androidx.appcompat.widget.AppCompatImageView imageView12;
    public final androidx.appcompat.widget.AppCompatImageView imageView13;
    public final androidx.appcompat.widget.AppCompatTextView tv3;
    /**
     * webView1 is a WebView, but webView4 is a text view.
     */
    public final android.webkit.WebView webView1;
    public final androidx.appcompat.widget.AppCompatTextView webView4;
    public final androidx.core.widget.NestedScrollView itemBinding;

    /**
     * Arguments are stored in the order given. Several neighbours share a type, such as the two
     * RecyclerViews and the three buttons and image views, so a swapped argument still compiles.
     */
    public FilterPanelBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatTextView textView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.core.widget.NestedScrollView boxList
            , android.widget.RelativeLayout relativeLayout
            , net.cachapa.expandablelayout.ExpandableLayout grout
            , androidx.recyclerview.widget.RecyclerView mboundView9
            , androidx.appcompat.widget.AppCompatButton button
            , androidx.appcompat.widget.AppCompatButton home
            , androidx.appcompat.widget.AppCompatButton homeSelected
            , androidx.appcompat.widget.AppCompatImageView imageView11
            , androidx.appcompat.widget.AppCompatImageView imageView12
            , androidx.appcompat.widget.AppCompatImageView imageView13
            , androidx.appcompat.widget.AppCompatTextView tv3
            , android.webkit.WebView webView1
            , androidx.appcompat.widget.AppCompatTextView webView4
            , androidx.core.widget.NestedScrollView witem
            ) {
        super(0, root, bindingComponent);
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.boxList = boxList;
        this.relativeLayout = relativeLayout;
        this.grout = grout;
        this.mboundView9 = mboundView9;
        this.button = button;
        this.home = home;
        this.homeSelected = homeSelected;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.tv3 = tv3;
        this.webView1 = webView1;
        this.webView4 = webView4;
        // The final argument, witem, is stored as itemBinding.
        this.itemBinding = witem;
    }

}
