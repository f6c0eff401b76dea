/*
 * Holds a barcode scanner view and an included toolbar binding, stored from scanner and
 * mboundView. Passes 1 as the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class ScannerBinding2 extends ViewDataBinding {
    public final ToolbarBinding mboundView;
    public final CompoundBarcodeView scannerView;

    public ScannerBinding2(Object _bindingComponent, View _root
        , ToolbarBinding mboundView, CompoundBarcodeView scanner
    ) {
        super(_bindingComponent, _root, 1);
        this.mboundView = mboundView;
        this.scannerView = scanner;
    }
}
