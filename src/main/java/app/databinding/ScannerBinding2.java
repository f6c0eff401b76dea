package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

/**
 * Scanner binding: an included toolbar plus a CompoundBarcodeView from the journeyapps barcode
 * scanner library.
 */
public abstract class ScannerBinding2 extends ViewDataBinding {
    public final ToolbarBinding includedBinding;
    public final CompoundBarcodeView scanner;

    public ScannerBinding2(Object _bindingComponent, View _root
        , ToolbarBinding includedBinding, CompoundBarcodeView scanner
    ) {
        super(1, _root, _bindingComponent);
        this.includedBinding = includedBinding;
        this.scanner = scanner;
    }
}
