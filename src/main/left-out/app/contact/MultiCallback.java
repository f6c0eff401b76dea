// The parts of app/contact/MultiCallback.java (src/main/java) that are library internals which the obfuscated
// build merged into this class: Firebase Messaging and Crashlytics task callbacks, datatransport's
// SQLiteEventStore/SchemaManager, Material SearchView insets and the AppCompat SearchView listener type. They
// call obfuscated library members that no library jar has (FirebaseMessaging.c, p8.m_2, SQLiteEventStore.S,
// v0 ...), so they can't compile; kept here as the first commit had them, not compiled. The project's result
// handlers (onActivityResult and the kinds it dispatches to) stand in the source file.
package app.contact;

import android.content.Intent;
import android.database.Cursor;
import androidx.appcompat.widget.SearchView;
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
import auth.AuthLogger;
import app.view.walk.v0;

// Shared callback whose behaviour depends on kind and target.
public final class MultiCallback implements SearchView.l_2, ActivityResultCallback, AuthLogger.Listener, SQLiteEventStore.c_2,
        SQLiteEventStore.a, ViewUtils.OnApplyWindowInsetsListener, BreadcrumbSource, Continuation,
        SuccessContinuation, OnSuccessListener, OnCompleteListener {
    // ... (fields and constructor: see the source file)

    @Override
    public final Task then(Object obj) {
        // As a success continuation, target must be the topic String and the incoming value is
        // cast to p8.m_2. The returned Task becomes the chained result.
        return FirebaseMessaging.c((String) this.target, (p8.m_2) obj);
    }

    /**
     * Java tells this then(Task) apart from then(Object) by parameter type, so a Continuation
     * caller reaches this one. The task is handed, with the TaskCompletionSource in target, to
     * Utils.b.
     */
    @Override
    public final Object then(Task task) {
        return Utils.b((TaskCompletionSource) this.target, task);
    }

    @Override
    public final void onSuccess(Object obj) {
        // This is called only on success, with the success value cast to p8.m_2 and the
        // FirebaseMessaging in target.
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

    /**
     * The row reader pairs the SQLiteEventStore in target with the cursor. The cursor is not
     * closed here, so closing it is left to whoever owns it.
     */
    @Override
    public final Object apply(Object obj) {
        return SQLiteEventStore.S((SQLiteEventStore) this.target, (Cursor) obj);
    }

    /**
     * target must be Material's SearchView, not the AppCompat one imported under the same simple
     * name. That is why this call uses the full class name.
     */
    @Override
    public final v0 onApplyWindowInsets(View view, v0 insets, ViewUtils.RelativePadding relativePadding) {
        return com.google.android.material.search.SearchView.a((com.google.android.material.search.SearchView) this.target,
                view, insets, relativePadding);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // The handler is registered through the proxy in target, and nothing is stored on this
        // object.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override
    public final Object c() {
        // getWritableDatabase may create or upgrade the database on its first call, so this call
        // can block on disk work.
        return ((SchemaManager) this.target).getWritableDatabase();
    }

    // ... (onMessage, onActivityResult and its handlers: see the source file)
}
