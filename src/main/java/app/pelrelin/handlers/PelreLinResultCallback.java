/*
 * Dispatches activity results to the fragment by kind. Kind 0 takes a list of image URIs, shows a
 * progress dialog and processes the images on the IO dispatcher. Kind 1 and any value other than 0
 * or 2 read a QuestionModel from JSON in the result and hand it to updateQuestion. Kind 2 takes a
 * chosen tag and rebuilds the contact questions when it changed. Each kind expects its own result
 * type for T, and a mismatch fails at the cast.
 */
package app.pelrelin.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.pelrelin.PickMultipleImageCoroutine;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.google.gson.Gson;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import app.constants.ProgressDialogManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.List;

// Handles the results of the fragment's activity result launchers
public final class PelreLinResultCallback<T> implements ActivityResultCallback<T> {
    /**
     * Decides how the result object is cast, so it must match the kind of result this callback
     * receives.
     */
    private final int kind;
    private final PelreLinFragment fragment;

    public PelreLinResultCallback(PelreLinFragment pelreLinFragment, int i) {
        this.kind = i;
        this.fragment = pelreLinFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(T obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                // A null or empty list does nothing.
                if (!(list == null || list.isEmpty())) {
                    Activity activity = this.fragment.getActivity();
                    if (activity != null) {
                        // The dialog manager is created once and then reused; with no activity
                        // attached the dialog is skipped but the images are still processed.
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        }
                        ProgressDialogManager manager = ProgressDialogManager.instance;
                        if (manager != null) {
                            manager.showProgress(activity);
                        }
                    }
                    final PickMultipleImageCoroutine pick = new PickMultipleImageCoroutine(this.fragment, (List<Uri>) list);
                    // The coroutine runs in a new scope on the IO dispatcher, so the work leaves
                    // the main thread and this method returns at once.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> pick.invoke(continuation));
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                // -1 is Activity.RESULT_OK; any other code or a missing intent leaves the question
                // unchanged.
                if (result.getResultCode() == -1 && data != null) {
                    QuestionModel returnModel = new Gson().fromJson(data.getStringExtra(AppConstants.RETURN_MODEL), QuestionModel.class);
                    this.fragment.updateQuestion(returnModel);
                }
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {
                    // The establishment picker (EstablishmentFragment, change-establishment mode)
                    // answers the chosen establishment's id under intentEstablishId.
                    String tag = data.getStringExtra(AppConstants.intentEstablishId);
                    // The tag comes from intentEstablishId first, then from SELECTED_TAG, and
                    // falls back to an empty string, which the check below ignores.
                    if (tag == null) {
                        tag = data.getStringExtra(AppConstants.SELECTED_TAG);
                    }
                    if (tag == null) {
                        tag = "";
                    }
                    // Only a changed establishment replaces the establishment row (the first of
                    // the contact details, which refreshQuestions puts back with the new name).
                    if (!tag.isEmpty() && !Intrinsics.areEqual(tag, this.fragment.selectedTag)) {
                        // selectedTag is stored before refreshQuestions so the rebuild uses the
                        // new value. Example: with "12" stored, a returned "15" replaces it, while
                        // a returned "12" does nothing.
                        this.fragment.selectedTag = tag;
                        ArrayList<QuestionModel> questionList = this.fragment.contactQuestions;
                        if (questionList != null && !questionList.isEmpty()) {
                            // A null or empty list is left alone, and the refresh still runs.
                            questionList.remove(0);
                        }
                        this.fragment.refreshQuestions();
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {
                    QuestionModel returnModel = new Gson().fromJson(data.getStringExtra(AppConstants.RETURN_MODEL), QuestionModel.class);
                    this.fragment.updateQuestion(returnModel);
                }
                return;
            }
        }
    }
}
