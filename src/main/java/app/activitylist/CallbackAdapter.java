/*
 * One class implements nine single-method callback interfaces from Material, data transport,
 * Crashlytics, Firebase components and Play Services tasks, so one object type can be passed
 * wherever any of them is expected. The kind fixed at construction matters only for apply,
 * onAnimationUpdate and parse, where it picks which static library routine the call goes to; the
 * other callbacks ignore it. Each delegating method casts its argument to the type the chosen
 * routine takes, so a kind must be used with the interface it was created for.
 */
package app.activitylist;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.view.View;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

public final class CallbackAdapter implements TabLayoutMediator.TabConfigurationStrategy, SQLiteEventStore.Function,
        MultiViewUpdateListener.Listener, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor,
        Deferred.DeferredHandler, CrashlyticsReportJsonTransform.ObjectParser, Transformer, Continuation {


    /**
     * Values not matched by a case fall to each switch's default branch; for example kind 0 makes
     * apply pass its argument to the crash report sender routine.
     */
    public final int kind;
    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tabs need no extra configuration
    }

    @Override
    public final Object apply(Object obj) {
        // Serves every implemented interface that declares apply; kinds 1 and 3 need a Cursor,
        // kind 2 a Throwable and any other kind a CrashlyticsReport, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 1:
                return SQLiteEventStore.k((Cursor) obj);
            case 2:
                return SQLiteEventStore.c((Throwable) obj);
            case 3:
                return SQLiteEventStore.o((Cursor) obj);
            default:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
        }

    }

    @Override // com.google.android.material.internal.MultiViewUpdateListener.Listener
    public final void onAnimationUpdate(ValueAnimator valueAnimator, View view) {

        // Kinds 4 and 5 each pick their own routine; every other kind, including those meant for
        // apply or parse, uses the default one.
        switch (kind) {
            case 4:
                MultiViewUpdateListener.b(valueAnimator, view);
                break;
            case 5:
                MultiViewUpdateListener.a(valueAnimator, view);
                break;
            default:
                MultiViewUpdateListener.d(valueAnimator, view);
                break;
        }

    }

    @Override // com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform.ObjectParser
    public final Object parse(android.util.JsonReader jsonReader) {
        // Kinds 12 and 13 pick dedicated parsers and any other kind uses the default, with the
        // JsonReader passed on as received.
        switch (kind) {

            case 12:
                return CrashlyticsReportJsonTransform.d(jsonReader);
            case 13:
                return CrashlyticsReportJsonTransform.c(jsonReader);
            default:
                return CrashlyticsReportJsonTransform.b(jsonReader);
        }
    }

    @Override
    public final void handle(Provider rp) {
        // Nothing to do when the deferred component becomes available
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.d((Context) obj);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // The registrar's component list is returned as it comes, with no filtering here.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }
}
