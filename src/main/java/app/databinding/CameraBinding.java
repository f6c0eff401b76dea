/*
 * Holds typed references to the views of a camera screen layout, so callers reach them as fields
 * rather than by id lookups. A concrete subclass finds the views in the inflated tree and passes
 * them to the constructor, which stores each one once in a final field. The base is told to
 * observe 0 local fields and no layout variables exist, so this class only hands out views and
 * never updates one itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so an instance always comes from a subclass that supplies the views. The fields are
 * final, so pointing one at another view means building a new binding.
 */
public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.otaliastudios.cameraview.CameraView cameraView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton captureButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOverlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView modeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoSwitch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton flashButton;
    /**
     * Typed only as View, so code that needs a subclass method on it has to cast first.
     */
    @NonNull
    public final View recordingIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public CameraBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout bottomBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.otaliastudios.cameraview.CameraView cameraView
        , androidx.appcompat.widget.AppCompatImageButton captureButton
        , androidx.appcompat.widget.AppCompatImageButton btnSwitch
        , androidx.constraintlayout.widget.ConstraintLayout overlayLayout
        , androidx.appcompat.widget.AppCompatImageView imgOverlay
        , androidx.appcompat.widget.AppCompatTextView modeText
        , androidx.appcompat.widget.AppCompatTextView videoSwitch
        , androidx.appcompat.widget.AppCompatImageButton flashButton
        , View recordingIndicator
        , androidx.appcompat.widget.AppCompatImageButton closeButton
    ) {
        // The base must run first, as Java requires. The 0 is the count of local fields to
        // observe, and none of the stored objects is a nested binding.
        super(_bindingComponent, _root, 0);
        // Each argument is stored as given. @NonNull is only an annotation, so a null passed here
        // is not rejected and shows up later as a NullPointerException on use.
        this.bottomBar = bottomBar;
        this.rootLayout = rootLayout;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.btnSwitch = btnSwitch;
        this.overlayLayout = overlayLayout;
        this.imgOverlay = imgOverlay;
        this.modeText = modeText;
        this.videoSwitch = videoSwitch;
        this.flashButton = flashButton;
        this.recordingIndicator = recordingIndicator;
        this.closeButton = closeButton;
    }

}
