package app.ixvenix;

import android.animation.Animator;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.RecyclerView;

import app.activitylist.ResponseObserver;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import contact.LiveDataCallback;
import app.databinding.ButtonRecyclerBinding2;
import app.databinding.FormBinding;
import app.network.RetrofitProvider;

import com.app.magnitudegoldkotlin.data.network.WebServiceAPI;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectEstablishmentActivity;
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity;
import com.app.magnitudegoldkotlin.ui.notificationlist.BottomSheetDialogFilter;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;
import com.talvatec.data.NotificationListRequestModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;

import feedbackdetail.adapter.FeedbackDetailFragment;
import feedbackdetail.OutFormAdapter;

import kf.i_2;
import kf.m_2;

import n0.k_2;

import app.ixvenix.e_2;
import app.ixvenix.f_2;

import retrofit2.Call;

import sf.n_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// One shared callback object; kind selects which target and action each call dispatches to.
public final class CallbackDispatcher implements e_2, ActivityResultCallback, Function, SynchronizationGuard.CriticalSection, k_2, CanvasCompat.CanvasOperation, AnimatableView.Listener, AnalyticsEventLogger, Deferred.DeferredHandler, Continuation, FirebaseInstanceIdInternal.NewTokenListener, OnCompleteListener, n_2.b_2 {
    /**
     * kind picks the branch in each callback method and must match the runtime type of target, or
     * the cast in that branch throws ClassCastException. In onActivityResult, kinds 1 to 4 are
     * handled and any other kind is treated as InstallCertActivityLauncher. In execute, kinds 6
     * and 7 are handled and any other is WorkInitializer. In then, kind 14 is handled and any
     * other is CountDownLatch.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object resultObject) {
        switch (this.kind) {
            case 1:
                DefaultContactSelectEstablishmentActivity activity = (DefaultContactSelectEstablishmentActivity) this.target;
                ActivityResult activityResult = (ActivityResult) resultObject;
                int clearCode = DefaultContactSelectEstablishmentActivity.CLEAR_CODE;
                Intent intent = activityResult.d;
                // The result is applied only when the code is -1 (Activity.RESULT_OK) and data is
                // present; a cancel or empty result changes nothing.
                if (activityResult.c == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra(AppConstants.SELECTED_ACTIVITYID);
                    ActivityModel activityModel = new Gson().fromJson(stringExtra, ActivityModel.class);
                    ((ButtonRecyclerBinding2) activity.getBinding()).titleText.setText(activityModel.getActivityName());
                    activity.selectedCount = activityModel.getActivityId();
                    AppUtils appUtils = AppUtils.instance;
                    // The title and selectedCount are updated even when offline; the establishment
                    // request is sent only with a network.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The progress manager is created lazily on first use and then reused by
                        // every later call.
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        }
                        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                        Objects.requireNonNull(progressDialogManager);
                        progressDialogManager.showProgress(activity);
                        int userId = AppUtils.getUserId();
                        int activityId = activity.selectedCount;
                        boolean isPaging = com.microsoft.identity.common.java.util.h_2.F(activityId);
                        String resolution = AppUtils.getScreenDensityName(activity);
                        String actionLastUpdateDate = com.microsoft.identity.common.java.util.h_2.x(activityId);
                        // A null or empty last-update date falls back to
                        // AppConstants.EPOCH_DATE_TIME_STRING, so the request never carries a blank
                        // date.
                        if (actionLastUpdateDate == null || actionLastUpdateDate.length() == 0) {
                            actionLastUpdateDate = AppConstants.EPOCH_DATE_TIME_STRING;
                        }
                        boolean isAreaManager = AppUtils.isAreaManager();
                        r_2 liveData = new r_2();
                        RetrofitProvider retrofitProvider = RetrofitProvider.instance;
                        WebServiceAPI webServiceAPI = retrofitProvider != null ? retrofitProvider.api : null;
                        // If no provider or API exists yet, nothing is enqueued, but the observer
                        // below is still attached.
                        if (webServiceAPI != null) {
                            Call establishmentByActivity = webServiceAPI.getEstablishmentByActivity(userId, activityId, resolution, actionLastUpdateDate, isPaging, isAreaManager);
                            if (establishmentByActivity != null) {
                                establishmentByActivity.enqueue(new LiveDataCallback(liveData));
                            }
                        }
                        // Observation is tied to the activity, so the ResponseObserver receives
                        // what LiveDataCallback posts into liveData.
                        liveData.d(activity, new ResponseObserver(2, activity));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AdvanceSearchFormFilterActivity filterActivity = (AdvanceSearchFormFilterActivity) this.target;
                ActivityResult activityResult2 = (ActivityResult) resultObject;
                int searchDefaultValue = AdvanceSearchFormFilterActivity.DEFAULT_VALUE;
                Intent intent2 = activityResult2.d;
                // Unlike the other cases, this one does not check the result code; any result that
                // carries data is applied.
                if (intent2 != null) {
                    QuestionModel questionModel = new Gson().fromJson(intent2.getStringExtra(AppConstants.questionModel), QuestionModel.class);
                    filterActivity.updateQuestionAnswer(questionModel);
                    return;
                }
                return;
            case 3:
                FeedbackDetailFragment fragment = (FeedbackDetailFragment) this.target;
                ActivityResult activityResult3 = (ActivityResult) resultObject;
                int fragmentDefaultValue = FeedbackDetailFragment.DEFAULT_VALUE;
                Intent intent3 = activityResult3.d;
                if (activityResult3.c == -1 && intent3 != null) {
                    int intExtra = intent3.getIntExtra(AppConstants.INTENT_POSITION, 0);
                    String stringExtra2 = intent3.getStringExtra(AppConstants.StatusImage);
                    String stringExtra3 = intent3.getStringExtra(AppConstants.StatusTime);
                    int intExtra2 = intent3.getIntExtra(AppConstants.StatusId, 0);
                    String answerStatus = intent3.getStringExtra(AppConstants.AnswerStatus);
                    String stringExtra4 = intent3.getStringExtra(AppConstants.STATUSNAME);
                    // The counter is reset on every accepted result, before the new status values
                    // are copied in.
                    fragment.blankOutData.setStatusCounter("000:00:00");
                    // A null or empty extra keeps the previous image, time or name. statusId is
                    // always overwritten and becomes 0 when its extra is absent.
                    if (!(stringExtra2 == null || stringExtra2.length() == 0)) {
                        fragment.blankOutData.setStatusImage(stringExtra2);
                    }
                    if (!(stringExtra3 == null || stringExtra3.length() == 0)) {
                        fragment.blankOutData.setStatusTime(stringExtra3);
                    }
                    fragment.blankOutData.setStatusId(intExtra2);
                    OutDataModel outDataModel = fragment.blankOutData;
                    // A missing answer-status extra throws NullPointerException here, after the
                    // earlier setters have already run.
                    Objects.requireNonNull(answerStatus);
                    outDataModel.setAnswerStatus(answerStatus);
                    if (!(stringExtra4 == null || stringExtra4.length() == 0)) {
                        fragment.blankOutData.setStatusName(stringExtra4);
                    }
                    // reportData mirrors blankOutData, with a null image, name or time replaced by
                    // "".
                    fragment.reportData.setStatusCounter(fragment.blankOutData.getStatusCounter());
                    fragment.reportData.setStatusImage(fragment.blankOutData.getStatusImage() != null ? fragment.blankOutData.getStatusImage() : "");
                    fragment.reportData.setStatusId(fragment.blankOutData.getStatusId());
                    fragment.reportData.setStatusName(fragment.blankOutData.getStatusName() != null ? fragment.blankOutData.getStatusName() : "");
                    fragment.reportData.setAnswerStatus(fragment.blankOutData.getAnswerStatus());
                    fragment.reportData.setStatusTime(fragment.blankOutData.getStatusTime() != null ? fragment.blankOutData.getStatusTime() : "");
                    OutFormAdapter outFormAdapter = fragment.adapterOutForm;
                    // The position extra defaults to 0 and must be a valid index into outDataList,
                    // or set throws.
                    outFormAdapter.outDataList.set(intExtra, fragment.blankOutData);
                    RecyclerView.Adapter adapter = fragment.adapterOutForm;
                    adapter.i(intExtra);
                    return;
                }
                return;
            case 4:
                BottomSheetDialogFilter dialog = (BottomSheetDialogFilter) this.target;
                ActivityResult activityResult4 = (ActivityResult) resultObject;
                BottomSheetDialogFilter.Companion companion = BottomSheetDialogFilter.CREATOR;
                Intent intent4 = activityResult4.d;
                if (activityResult4.c == -1 && intent4 != null) {
                    ActivityModel resultModel = new Gson().fromJson(intent4.getStringExtra(AppConstants.SELECTED_ACTIVITYID), ActivityModel.class);
                    if (!i_2.i0(resultModel.getActivityIds(), "0", true)) {
                        List selectedIds = m_2.F0(resultModel.getActivityIds(), new String[]{","});
                        FormBinding formBinding = dialog.binding;
                        // The label shows how many entries selectedIds holds.
                        formBinding.textView1.setText(dialog.getResources().getString(R.string.total_selected, String.valueOf(selectedIds.size())));
                        NotificationListRequestModel notificationListRequestModel = dialog.reqModel;
                        notificationListRequestModel.setActivityIds(resultModel.getActivityIds());
                        return;
                    }
                    // Otherwise the label is cleared and the request ids are reset to "0".
                    FormBinding formBinding2 = dialog.binding;
                    formBinding2.textView1.setText("");
                    NotificationListRequestModel notificationListRequestModel2 = dialog.reqModel;
                    notificationListRequestModel2.setActivityIds("0");
                    return;
                }
                return;
            default:
                InstallCertActivityLauncher launcher = (InstallCertActivityLauncher) this.target;
                ActivityResult result = (ActivityResult) resultObject;
                int launcherValue = InstallCertActivityLauncher.F;
                ja.d.g("InstallCertActivityLauncher#installCertActivityResultLauncher", "Result received from Broker, Result code: " + result.c);
                xb.e_2 resultBag;
                // A missing intent or missing extras still counts as a finished attempt: an empty
                // result bag is broadcast and the activity finishes.
                if (result.d == null || result.d.getExtras() == null) {
                    ja.d.e("InstallCertActivityLauncher#installCertActivityResultLauncher", "Certificate installation failed with an empty response", null);
                    resultBag = new xb.e_2();
                } else {
                    resultBag = z9.a.a(result.d.getExtras());
                }
                // D is set before the broadcast and before finish.
                launcher.D = Boolean.TRUE;
                xb.c_2.INSTANCE.broadcast("install_cert_broadcast_alias", resultBag);
                launcher.finish();
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.retries.Function
    public final Object apply(Object input) throws IOException {
        x5.a backend = (x5.a) this.target;
        x5.a.a_2 request = (x5.a.a_2) input;
        Logging.i("CctTransportBackend", "Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // Connecting may take up to 30000 ms (30 s). The read timeout comes from the backend's g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned to the caller together
        // with its Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        if (apiKey != null) {
            // The key header is sent only when the request carries a key.
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The resources close in reverse order, so the gzip stream writes its trailer before the
        // output stream closes and before the response code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new x5.a.b_2(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new x5.a.b_2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            // If the Location header is missing, new URL(null) throws MalformedURLException, and
            // that propagates out of apply.
            return new x5.a.b_2(responseCode, new URL(headerField), 0L);
        }
        // Any other status, including other 2xx codes, returns with no redirect and no wait.
        if (responseCode != 200) {
            return new x5.a.b_2(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
            return new x5.a.b_2(responseCode, null, nextRequestWaitMillis);
        }
    }

    /**
     * Returns true only if the content was handed off. A false return lets the caller fall back to
     * the wrapped connection.
     */
    public final boolean commitContentInternal(f_2 inputContentInfo, int flags, Bundle opts) {
        int i = Build.VERSION.SDK_INT;
        // On API 25+ with bit 1 of flags set, permission is requested first. If that request
        // fails, false is returned and nothing is committed.
        if (i >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) inputContentInfo.a.e();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied rather than modified before the content info is
                // added.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ClipData clipData = new ClipData(inputContentInfo.a.d(), new ClipData.Item(inputContentInfo.a.a()));
        // API 31 and later use one builder type and earlier levels the other. Both receive the
        // same clip and source value.
        m0.c_2.b_2 builder = i >= 31 ? new m0.c_2.a(clipData, 2) : new m0.c_2.c_3(clipData, 2);
        builder.a(inputContentInfo.a.c());
        builder.setExtras(opts);
        // Success means the call returned null.
        return m0.c0_2.o((View) this.target, builder.build()) == null;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        p8.o.a((Intent) this.target);
    }

    @Override // n0.k_2
    public final boolean b(View view, k_2.a arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view, arguments);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Object result;
        // Dispatches the guarded work by kind, and the result of the chosen call is returned
        // unchanged.
        switch (this.kind) {
            case 6:
                result = ((EventStore) this.target).cleanUp();
                break;
            case 7:
                result = Uploader.i((Uploader) this.target);
                break;
            default:
                result = WorkInitializer.a((WorkInitializer) this.target);
                break;
        }
        return result;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public final void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    /**
     * Restarting the animator on every end makes it run again for as long as this listener stays
     * registered.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
    public final void onNewToken(String str) {
        FirebaseMessaging.e((FirebaseMessaging) this.target, str);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kind 14 goes to SessionReportingCoordinator; every other kind expects a CountDownLatch
        // target.
        switch (this.kind) {
            case 14:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.c((CountDownLatch) this.target, task);
        }
    }
}
