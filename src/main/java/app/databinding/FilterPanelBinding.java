/*
 * Abstract binding holding sixteen views of a form panel: three text views, two recycler views,
 * two nested scroll views, a relative layout, an expandable layout, three buttons, three image
 * views and a web view. The constructor binds them by position. Most parameters are named
 * differently from the fields they fill, so the mapping has to be read from the assignments, not
 * from the names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FilterPanelBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView capturenewHeader;
    /**
     * recyclerView and secondRecyclerView share a type; the second comes from the parameter
     * mboundView9.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * boxList and scrollView are both NestedScrollViews, taken from the third parameter and the
     * last one.
     */
    public final androidx.core.widget.NestedScrollView boxList;
    public final android.widget.RelativeLayout container;
    public final net.cachapa.expandablelayout.ExpandableLayout grout;
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    /**
     * The three buttons come from button, home and homeSelected in that order, so pelrelinBtndraft
     * is homeSelected.
     */
    public final androidx.appcompat.widget.AppCompatButton pelrelinBtnSubmitNotify;
    public final androidx.appcompat.widget.AppCompatButton pelrelinBtnSubmitnotNotify;
    public final androidx.appcompat.widget.AppCompatButton pelrelinBtndraft;
    /**
     * The three image views come from imageView11, imageView12 and imageView13, in order.
     */
    public final androidx.appcompat.widget.AppCompatImageView pelrelinImgAddContact;
    public final androidx.appcompat.widget.AppCompatImageView pelrelinImgAddMoreContact;
    public final androidx.appcompat.widget.AppCompatImageView pelrelinImgChangeEstablishment;
    public final androidx.appcompat.widget.AppCompatTextView pelrelinTxtContactInfo;
    /**
     * webView is a WebView, but pelrelinTxtPreviousform is a text view.
     */
    public final android.webkit.WebView webView;
    public final androidx.appcompat.widget.AppCompatTextView pelrelinTxtPreviousform;
    public final androidx.core.widget.NestedScrollView scrollView;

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
        // Zero local fields, so no observable fields are tracked by this base.
        super(bindingComponent, root, 0);
        // capturenewHeader is filled from the textView parameter, and container from
        // relativeLayout.
        this.capturenewHeader = textView;
        this.recyclerView = recyclerView;
        this.boxList = boxList;
        this.container = relativeLayout;
        this.grout = grout;
        this.secondRecyclerView = mboundView9;
        this.pelrelinBtnSubmitNotify = button;
        this.pelrelinBtnSubmitnotNotify = home;
        this.pelrelinBtndraft = homeSelected;
        this.pelrelinImgAddContact = imageView11;
        this.pelrelinImgAddMoreContact = imageView12;
        this.pelrelinImgChangeEstablishment = imageView13;
        this.pelrelinTxtContactInfo = tv3;
        this.webView = webView1;
        this.pelrelinTxtPreviousform = webView4;
        // The final argument, witem, is stored as scrollView.
        this.scrollView = witem;
    }

}
