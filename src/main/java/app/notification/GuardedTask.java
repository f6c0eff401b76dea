/*
 * Adapts Uploader and SQLiteEventStore helper calls to three callback interfaces, keeping the
 * arguments in first and second and the variant in kind. execute with kind 1 calls Uploader.b with
 * a TransportContext, and any other kind calls Uploader.g with an Iterable. apply ignores kind and
 * passes first, second and the supplied database to SQLiteEventStore.v.
 */
package app.notification;

import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.w0_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class GuardedTask implements w0_2.a, SynchronizationGuard.CriticalSection, SQLiteEventStore.a {
    public final int kind;
    public final Object first;
    public final Object second;

    public GuardedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        if (this.kind != 1) {
            return Uploader.g((Uploader) this.first, (Iterable) this.second);
        }
        return Uploader.b((Uploader) this.first, (TransportContext) this.second);
    }

    @Override
    public Object apply(Object database) {
        return SQLiteEventStore.v((SQLiteEventStore) this.first, (TransportContext) this.second, (SQLiteDatabase) database);
    }
}
