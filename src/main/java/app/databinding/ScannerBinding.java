/*
 * Abstract holder for a barcode scanner screen's CompoundBarcodeView, Toolbar and status text, all
 * fixed when a subclass constructs it with the binding component as obj and a local field count of
 * 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class ScannerBinding extends ViewDataBinding {

    public final CompoundBarcodeView barcodeView;

    public final Toolbar toolbar;

    public final AppCompatTextView statusText;

    public ScannerBinding(Object obj,
                          View view,
                          CompoundBarcodeView barcodeView,
                          Toolbar toolbar,
                          AppCompatTextView statusText) {

        super(obj, view, 0);

        this.barcodeView = barcodeView;

        this.toolbar = toolbar;
        this.statusText = statusText;
    }
}
