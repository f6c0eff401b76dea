package app.contact;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivitiesActivity;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectGroupActivity;
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity;
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.internal.ViewUtils;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.talvatec.data.ActivityModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.SelectedContactModel;

import java.util.Objects;

import auth.AuthLogger;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.ToolbarActionBinding;
import app.draft.DraftFragment;
import app.establishment.EstablishmentFragment;
import feedbackdetail.adapter.FeedbackDetailFragment;
import app.view.walk.v0;

// Shared callback whose behaviour depends on kind and target.
public final class MultiCallback implements SearchView.l_2, ActivityResultCallback, AuthLogger.Listener, SQLiteEventStore.c_2,
        SQLiteEventStore.a, ViewUtils.OnApplyWindowInsetsListener, BreadcrumbSource, Continuation,
        SuccessContinuation, OnSuccessListener, OnCompleteListener {
    /**
     * Only onActivityResult branches on kind. Every other callback method ignores kind and casts
     * target to the type that method expects.
     */
    public final int kind;

    /**
     * Its runtime type must match the callback this instance is registered for, or the cast in
     * that method throws ClassCastException.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseMessaging.c((String) this.target, (p8.m_2) obj);
    }

    @Override
    public final Object then(Task task) {
        return Utils.b((TaskCompletionSource) this.target, task);
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging.f((FirebaseMessaging) this.target, (p8.m_2) obj);
    }

    /**
     * Completes the source with a null result. trySetResult does nothing if the source was already
     * completed.
     */
    @Override
    public final void onComplete(Task task) {
        ((com.google.firebase.messaging.e_2.a) this.target).b.trySetResult(null);
    }

    @Override
    public final Object apply(Object obj) {
        return SQLiteEventStore.S((SQLiteEventStore) this.target, (Cursor) obj);
    }

    @Override
    public final v0 onApplyWindowInsets(View view, v0 insets, ViewUtils.RelativePadding relativePadding) {
        return com.google.android.material.search.SearchView.a((com.google.android.material.search.SearchView) this.target,
                view, insets, relativePadding);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    public final void onMessage(String str) {
        // A null string is appended on purpose of the concatenation, so a message "done" is logged
        // as "done null".
        AppUtils.logDebug(((WelcomeActivity) this.target).loggerTag, str + " " + (String) null);
    }

    @Override
    public final Object c() {
        return ((SchemaManager) this.target).getWritableDatabase();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kinds 1, 3, 4, 5 and 6 have their own handlers. Any other value, including 0 and 2, goes
        // to the feedback detail handler.
        switch (kind) {
        case 1:
            onDefaultContactSelected((DefaultContactSelectActivitiesActivity) target, (ActivityResult) obj);
            return;
        case 3:
            onGroupContactSelected((DefaultContactSelectGroupActivity) target, (ActivityResult) obj);
            return;
        case 4:
            onDraftResult((DraftFragment) target, (ActivityResult) obj);
            return;
        case 5:
            onEstablishmentResult((EstablishmentFragment) target, (ActivityResult) obj);
            return;
        case 6:
            onQuestionResult((AdvanceSearchFormFilterActivity) target, (ActivityResult) obj);
            return;
        default:
            onFeedbackDetailResult((FeedbackDetailFragment) target, (ActivityResult) obj);
            return;
        }
    }

    private static void onDefaultContactSelected(DefaultContactSelectActivitiesActivity activity, ActivityResult activityResult) {
        Intent data = activityResult.getData();
        // -1 is Activity.RESULT_OK. A cancelled result or one without an Intent leaves the adapter
        // unchanged.
        if (activityResult.getResultCode() == -1 && data != null) {
            SelectedContactModel resultModel = new Gson()
                    .fromJson(data.getStringExtra(AppConstants.KEY_SELECTED_CONTACT), SelectedContactModel.class);
            // Every item with a matching activity id is updated, not only the first, and the list
            // is redrawn once afterwards.
            for (ActivityModel item : activity.mAdapter.items) {
                if (item.getActivityId() == resultModel.getActivityId()) {
                    item.setDefaultContactId(resultModel.getId());
                    item.setContactDetail(resultModel.getName());
                    String name = resultModel.getName();
                    // Rejects a null name before it reaches setDefaultContactName.
                    Objects.requireNonNull(name);
                    item.setDefaultContactName(name);
                    item.setIsGroup(resultModel.getIsGroup());
                }
            }
            activity.mAdapter.notifyDataSetChanged();
        }
    }

    private static void onGroupContactSelected(DefaultContactSelectGroupActivity activity, ActivityResult activityResult) {
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() == -1 && data != null) {
            SelectedContactModel resultModel = new Gson()
                    .fromJson(data.getStringExtra(AppConstants.KEY_SELECTED_CONTACT), SelectedContactModel.class);
            // Gson yields null when the extra is absent. This throws NullPointerException before
            // selectedContact is touched.
            Objects.requireNonNull(resultModel);
            activity.selectedContact.setName(resultModel.getName());
            activity.selectedContact.setId(resultModel.getId());
            activity.selectedContact.setIsGroup(resultModel.getIsGroup());
            ((ToolbarActionBinding) activity.getBinding()).contactNameView.setText(resultModel.getName());
            ((ToolbarActionBinding) activity.getBinding()).hintView.setVisibility(View.GONE);
        }
    }

    private static void onDraftResult(DraftFragment fragment, ActivityResult activityResult) {
        // Switches to tab index 1 only on RESULT_OK.
        if (activityResult.getResultCode() == -1) {
            CaptureMainActivity mainActivity = fragment.mainActivity;
            // Requires the fragment's mainActivity to be set by this point.
            Objects.requireNonNull(mainActivity);
            mainActivity.selectTab(1, true);
        }
    }

    private static void onEstablishmentResult(EstablishmentFragment fragment, ActivityResult activityResult) {
        if (activityResult.getResultCode() == -1) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, and then the reload is
            // skipped.
            if (activity != null) {
                AppUtils.reloadActivity(activity);
            }
        }
    }

    private static void onQuestionResult(AdvanceSearchFormFilterActivity activity, ActivityResult activityResult) {
        Intent data = activityResult.getData();
        // The result code is not checked, so a cancelled result that carries data is still
        // handled. A missing extra passes null to onQuestionSelected.
        if (data != null) {
            QuestionModel returnModel = new Gson().fromJson(data.getStringExtra(AppConstants.KEY_QUESTION), QuestionModel.class);
            activity.onQuestionSelected(returnModel);
        }
    }

    /**
     * Refreshes for every result, whatever its code or data.
     */
    private static void onFeedbackDetailResult(FeedbackDetailFragment fragment, ActivityResult activityResult) {
        fragment.refresh();
    }
}
