/*
 * A Runnable that restarts an upload in a PelreLinFragment. It resets the fragment's upload state,
 * starts the upload for one position, and then hides the shared progress dialog.
 */
package app.pelrelin.handlers;

import android.app.Activity;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;

import app.constants.AppConstants;
import app.constants.ProgressDialogManager;
import kotlin.jvm.internal.Ref;

public final class PelreLinRefreshTask implements Runnable {
    public final int position;
    /**
     * Kotlin Ref boxes: their element values are read when run executes, not when the task is
     * built, so later writes by the creator are seen.
     */
    public final Ref.IntRef firstRef;
    public final Ref.IntRef secondRef;
    public final Ref.ObjectRef resultRef;
    public final PelreLinFragment fragment;

    public PelreLinRefreshTask(PelreLinFragment pelreLinFragment, int i1, Ref.IntRef firstRef, Ref.IntRef secondRef, Ref.ObjectRef objectRef) {
        this.fragment = pelreLinFragment;
        this.position = i1;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.resultRef = objectRef;
    }

    @Override
    public final void run() {
        PelreLinFragment pelreLinFragment = this.fragment;
        int position = this.position;
        Ref.IntRef firstRef = this.firstRef;
        Ref.IntRef secondRef = this.secondRef;
        Ref.ObjectRef resultRef = this.resultRef;
        int i1 = PelreLinFragment.DEFAULT_CODE;
        // Runs before startUpload, so the upload starts from reset state.
        pelreLinFragment.resetUploadState();
        // The fourth argument is always 0; the object ref must hold an AppConstants.FormItemType,
        // or the cast throws.
        pelreLinFragment.startUpload(position, firstRef.element, secondRef.element, 0, (AppConstants.FormItemType) resultRef.element);
        Activity activity = pelreLinFragment.getActivity();
        // A detached fragment has no activity, so in that case the dialog is left alone.
        if (activity != null) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = new ProgressDialogManager();
            }
            ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(progressDialogManager);
            progressDialogManager.dismissProgress(activity);
        }
    }
}
