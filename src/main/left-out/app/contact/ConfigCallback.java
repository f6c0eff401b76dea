// The parts of app/contact/ConfigCallback.java (src/main/java) that are library internals which the obfuscated
// build merged into this class: datatransport's CCT retry and SQLiteEventStore readers, Crashlytics report JSON
// parsing, Material's MaskableFrameLayout/MultiViewUpdateListener/TextInputLayout helpers and Firebase's
// version extractor. They call obfuscated library members that no library jar has (x5.a, SQLiteEventStore.Y,
// CrashlyticsReportJsonTransform.a ...), so they can't compile; kept here as the first commit had them, not
// compiled. The project's tab labels (onConfigureTab) stand in the source file.
package app.contact;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.util.JsonReader;
import android.view.View;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.net.URL;

/**
 * Each callback is a one-line hand-off to a static library helper, with its argument cast to the
 * type that helper expects. A wrong argument type therefore fails with ClassCastException before
 * any helper runs.
 */
public final class ConfigCallback implements TabLayoutMediator.TabConfigurationStrategy,
        RetryStrategy, TransportScheduleCallback,
        SQLiteEventStore.a, ShapeAppearanceModel.CornerSizeUnaryOperator,
        MultiViewUpdateListener.a, TextInputLayout.LengthCounter,
        LibraryVersionComponent.VersionExtractor,
        CrashlyticsReportJsonTransform.a {
    /**
     * This value selects the branch in a, apply(Object) and b. The remaining methods ignore it.
     */
    public final int kind;

    // ... (constructor and onConfigureTab: see the source file)

    @Override
    public final Object shouldRetry(Object obj, Object obj2) {
        x5.a.a_2 request = (x5.a.a_2) obj;
        x5.a.b_2 response = (x5.a.b_2) obj2;
        URL redirectUrl = response.b;
        x5.a.a_2 retryRequest;
        // With a redirect location, the retry reuses the original request's b and c fields against
        // the new URL. Without one, null is returned and no retry request is built.
        if (redirectUrl != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", redirectUrl);
            URL location = response.b;
            // Only the URL changes between the old and the new request. b is the body that
            // CallbackDispatcher.apply encodes, and c is the key it sends as X-Goog-Api-Key, so
            // both are sent again unchanged.
            retryRequest = new x5.a.a_2(location, request.b, request.c);
        } else {
            retryRequest = null;
        }
        return retryRequest;
    }

    /**
     * Scheduling failures are deliberately ignored.
     */
    @Override
    public final void onSchedule(Exception e) {}

    /**
     * Worked cases: kind 11 parses with a and kind 12 with e. Kind 3 or 6 falls through to g, so a
     * reader handed to an instance of another kind is parsed by g.
     */
    @Override
    public final Object a(JsonReader r) {
        // Kind 11 uses a and 12 uses e. Every other kind falls through to g.
        switch (kind) {
            case 11:
                return CrashlyticsReportJsonTransform.a(r);
            case 12:
                return CrashlyticsReportJsonTransform.e(r);
        }
        return CrashlyticsReportJsonTransform.g(r);
    }

    /**
     * The argument must be a Cursor on both paths. For example, kind 3 reads it with Y, while kind
     * 11 reads it with D.
     */
    @Override
    public final Object apply(Object obj) {
        // Kind 3 reads rows with Y. Any other kind uses D.
        switch (kind) {
            case 3:
                return SQLiteEventStore.Y((Cursor) obj);
        }
        return SQLiteEventStore.D((Cursor) obj);
    }

    /**
     * This overload takes a CornerSize and ignores kind. Java picks it over apply(Object) whenever
     * the argument's static type is CornerSize, and every such call delegates to
     * MaskableFrameLayout.b.
     */
    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    /**
     * Worked cases: kind 6 or 7 runs c, and any other kind, such as 3 or 11, runs a with the same
     * animator and view.
     */
    @Override
    public final void b(ValueAnimator valueAnimator, View view) {
        // Kinds 6 and 7 run the same update. All other kinds use a.
        switch (kind) {
            case 6:
                MultiViewUpdateListener.c(valueAnimator, view);
                break;
            case 7:
                MultiViewUpdateListener.c(valueAnimator, view);
                break;
            default:
                MultiViewUpdateListener.a(valueAnimator, view);
        }
    }

    /**
     * The counter shows whatever length TextInputLayout.a reports for the editable, and kind has
     * no effect on it.
     */
    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.a(editable);
    }

    /**
     * The argument must be a Context, and the version string comes from FirebaseCommonRegistrar.c
     * for it.
     */
    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.c((Context) obj);
    }
}
