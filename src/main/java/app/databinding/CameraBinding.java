package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout preview;
    @NonNull
    public final com.otaliastudios.cameraview.CameraView cameraView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnShutter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text2;
    public CameraBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.constraintlayout.widget.ConstraintLayout preview
        , com.otaliastudios.cameraview.CameraView cameraView
        , androidx.appcompat.widget.AppCompatImageButton btnShutter
        , androidx.appcompat.widget.AppCompatImageButton btnSwitch
        , androidx.constraintlayout.widget.ConstraintLayout bottomSheet
        , androidx.appcompat.widget.AppCompatImageView img1
        , androidx.appcompat.widget.AppCompatTextView text1
        , androidx.appcompat.widget.AppCompatTextView text2
    ) {
        // Nothing is observed, so the local field count is 0.
        super(0, _root, _bindingComponent);
        this.root = root;
        this.preview = preview;
        this.cameraView = cameraView;
        this.btnShutter = btnShutter;
        this.btnSwitch = btnSwitch;
        this.bottomSheet = bottomSheet;
        this.img1 = img1;
        this.text1 = text1;
        this.text2 = text2;
    }

}
