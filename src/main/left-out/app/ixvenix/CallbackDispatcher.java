// The parts of app/ixvenix/CallbackDispatcher.java (src/main/java) that are library internals which the
// obfuscated build merged into this class: datatransport's CCT upload backend and scheduler, Crashlytics and
// Firebase Messaging callbacks, Material view helpers and the broker's InstallCertActivityLauncher result.
// They call obfuscated library members that no library jar has (x5.a, ja.d, xb.e_2, p8.o ...), so they can't
// compile; kept here as the first commit had them, not compiled. The project's kinds stand in the source file.
package app.ixvenix;

import android.graphics.Canvas;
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
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;

import kf.i_2;
import kf.m_2;

import n0.k_2;

import app.ixvenix.e_2;
import app.ixvenix.f_2;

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

/**
 * Most overrides pass target, cast to the type that method needs, to one static library call.
 * onActivityResult's default branch and apply carry their own logic. apply does blocking network
 * I/O, which Android does not allow on the main thread.
 */
public final class CallbackDispatcher implements e_2, ActivityResultCallback, Function, SynchronizationGuard.CriticalSection, k_2, CanvasCompat.CanvasOperation, AnimatableView.Listener, AnalyticsEventLogger, Deferred.DeferredHandler, Continuation, FirebaseInstanceIdInternal.NewTokenListener, OnCompleteListener, n_2.b_2 {
    /**
     * kind picks the branch in each callback method and must match the runtime type of target, or
     * the cast in that branch throws ClassCastException. In onActivityResult, kinds 1 to 4 are
     * handled and any other kind is treated as InstallCertActivityLauncher. In execute, kinds 6
     * and 7 are handled and any other is WorkInitializer. In then, kind 14 is handled and any
     * other is CountDownLatch.
     */
    // ... (constructor and fields: see the source file)

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object resultObject) {
        switch (this.kind) {
            // ... (cases 1 to 4: see the source file)
            default:
                // In the default branch, target must be the InstallCertActivityLauncher and the
                // result an ActivityResult whose c is the logged result code and whose d is the
                // returned Intent.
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
                    // When extras are present, the result bag is built from them by z9.a.a.
                    resultBag = z9.a.a(result.d.getExtras());
                }
                // D is set before the broadcast and before finish.
                launcher.D = Boolean.TRUE;
                xb.c_2.INSTANCE.broadcast("install_cert_broadcast_alias", resultBag);
                // finish runs after the broadcast, so the bag is sent while the launcher is still
                // active.
                launcher.finish();
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.retries.Function
    public final Object apply(Object input) throws IOException {
        x5.a backend = (x5.a) this.target;
        x5.a.a_2 request = (x5.a.a_2) input;
        Logging.i("CctTransportBackend", "Making request to: %s", request.a);
        // openConnection only prepares the connection. The network is first used when
        // getOutputStream is called below.
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // Connecting may take up to 30000 ms (30 s). The read timeout comes from the backend's g.
        httpURLConnection.setConnectTimeout(30000);
        // setReadTimeout takes milliseconds, so backend.g is a time in ms, while the connect limit
        // above is fixed.
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned to the caller together
        // with its Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        // The gzip Content-Encoding matches the GZIPOutputStream the body is written through.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        // Only gzip is offered here, and the response is unpacked below only when the server's
        // Content-Encoding says gzip.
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
            // The body is request.b, encoded by backend.a through a writer stacked on the gzip
            // stream, so every byte it writes is compressed before it reaches the connection.
            backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            // No response exists in this case, so a connect or DNS failure is reported as status
            // 500 with no redirect URL and a wait of 0.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new x5.a.b_2(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            // Java requires this clause to come after the one above, because ConnectException and
            // UnknownHostException are IOExceptions. Any other write or encoding failure becomes
            // status 400.
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new x5.a.b_2(400, null, 0L);
        }
        // getResponseCode blocks until the server answers. An IOException thrown here is not
        // caught and leaves apply.
        int responseCode = httpURLConnection.getResponseCode();
        Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Worked case: a 301 with a Location header returns code 301, that URL and a wait of 0.
        // ConfigCallback.shouldRetry turns that URL into a new request.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            // If the Location header is missing, new URL(null) throws MalformedURLException, and
            // that propagates out of apply.
            return new x5.a.b_2(responseCode, new URL(headerField), 0L);
        }
        // Any other status, including other 2xx codes, returns with no redirect and no wait.
        if (responseCode != 200) {
            // Worked case: a 404 or a 204 returns that code with no URL and a wait of 0, and the
            // body is never read.
            return new x5.a.b_2(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // Only a 200 reaches this point. The wait the server asks for is parsed from the JSON
            // body and returned as the third value, and a parse error propagates out of apply.
            long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
            return new x5.a.b_2(responseCode, null, nextRequestWaitMillis);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The listener runs for every outcome of the task, success or not, and passes the Intent
        // in target to p8.o.a.
        p8.o.a((Intent) this.target);
    }

    @Override // n0.k_2
    public final boolean b(View view, k_2.a arguments) {
        // The BottomSheetDragHandleView in target, the view and the arguments go to the view
        // class's static c, and its boolean is returned.
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view, arguments);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Object result;
        // Dispatches the guarded work by kind, and the result of the chosen call is returned
        // unchanged.
        switch (this.kind) {
            // Worked cases: kind 6 returns the EventStore's cleanUp result and kind 7 runs
            // Uploader.i. Kind 9, or any other unlisted kind, runs WorkInitializer.a.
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
        // The handler is called with the provider once it is available, and the native component
        // proxy in target receives it through a.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public final void logEvent(String str, Bundle bundle) {
        // The event name and Bundle pass unchanged to the analytics proxy in target.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
    public final void onNewToken(String str) {
        // Each new token string goes to FirebaseMessaging.e together with the instance in target.
        FirebaseMessaging.e((FirebaseMessaging) this.target, str);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // The canvas operation is carried out by MaskableFrameLayout.a on the layout in target.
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
                // Worked case: kind 14 hands the task to the coordinator, while kind 6 or any
                // other kind passes it, with the CountDownLatch in target, to Utils.c.
                return Utils.c((CountDownLatch) this.target, task);
        }
    }
}
