/*
 * A Runnable for PelreLinFragment with two jobs, chosen by the mode fixed at construction. Mode 0
 * shows the shared progress dialog over the fragment's activity. Other modes start a submission:
 * they set the global selection flag and reset the upload counters. They then either load from the
 * server, when online and not in capture mode, or save the capture and its questions to offline
 * storage.
 */
package app.pelrelin.handlers;

import android.app.Activity;
import android.util.Log;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.talvatec.data.QuestionModel;

import java.util.ArrayList;
import java.util.Collection;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.data.OfflineCaptureStore;
import app.data.OfflineStore;
import kotlin.jvm.internal.Intrinsics;

public final class PelreLinTimerTask implements Runnable {
    public final int mode;
    public final PelreLinFragment fragment;

    public PelreLinTimerTask(PelreLinFragment pelreLinFragment, int i1) {
        this.mode = i1;
        this.fragment = pelreLinFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: 
                PelreLinFragment pelreLinFragment = this.fragment;
                int i1 = PelreLinFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(pelreLinFragment, "this$0");
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                Intrinsics.checkNotNull(progressDialogManager);
                Activity activity = pelreLinFragment.getActivity();
                // Throws if the fragment is detached when this runs.
                Intrinsics.checkNotNull(activity);
                progressDialogManager.showProgress(activity);
                return;
            default: 
                PelreLinFragment pelreLinFragment2 = this.fragment;
                int i2 = PelreLinFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(pelreLinFragment2, "this$0");
                Log.e("timer", "timer Start");
                // The upload observers read this global flag: while it is set, an upload response
                // without data moves on to the next item instead of failing.
                AppConstants.isSelectionMode = true;
                // Both counters restart at zero for this run.
                pelreLinFragment2.progressIndex = 0;
                pelreLinFragment2.uploadCount = 0;
                AppUtils instance = AppUtils.instance;
                // Both conditions are needed for the server path; capture mode takes the offline
                // path even with a network.
                if (instance.isNetworkAvailable(pelreLinFragment2.getActivity()) && !pelreLinFragment2.isCaptureMode()) {
                    pelreLinFragment2.loadFromServer();
                    pelreLinFragment2.setLoading(true);
                    return;
                }
                // Offline: keep the capture and its questions locally
                long j = pelreLinFragment2.captureId;
                // The current captureId is passed to the store and replaced by the id it returns,
                // narrowed to int.
                pelreLinFragment2.captureId = (int) OfflineStore.saveOfflineCapture(pelreLinFragment2.createCapture(1), (int) j);
                pelreLinFragment2.refreshCaptureState();
                Collection questions = pelreLinFragment2.mListQuestions;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListQuestions");
                    throw null;
                }
                // Questions are written only when the list is non-empty, keyed by the capture id
                // just stored.
                if (!questions.isEmpty()) {
                    ArrayList<QuestionModel> listQuestions = pelreLinFragment2.mListQuestions;
                    if (listQuestions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mListQuestions");
                        throw null;
                    }
                    OfflineCaptureStore.saveQuestions(listQuestions, (int) pelreLinFragment2.captureId, pelreLinFragment2.isCaptureMode());
                    return;
                }
                return;
        }
    }
}
