package app.feedback;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.gson.Gson;
import com.talvatec.R;

import app.constants.AppConstants;
import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

/* Holds two captured values and serves as whichever of these callbacks it was created for. */
public final class CallbackPair implements GoogleMap.OnInfoWindowClickListener, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Deferred.DeferredHandler {

    /**
     * Each callback method casts these fields to the types it expects, so a pair built for one
     * callback throws ClassCastException if it is used as another.
     */
    public final Object first;

    public final Object second;

    public CallbackPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Passes the same provider to the first handler and then the second; if the first throws, the
     * second never runs.
     */
    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler deferredHandler = (Deferred.DeferredHandler) this.first;
        Deferred.DeferredHandler deferredHandler2 = (Deferred.DeferredHandler) this.second;
        deferredHandler.handle(provider);
        deferredHandler2.handle(provider);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        FeedbackFragment feedbackFragment = (FeedbackFragment) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        int i = FeedbackFragment.defaultSort;
        Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
        Intrinsics.checkNotNullParameter(marker, "it");
        marker.hideInfoWindow();
        // The marker's z-index carries the position of its report in the list
        int z = (int) marker.getZIndex();
        Intent intent = new Intent(feedbackFragment.getActivity(), FeedbackDetailActivity.class);
        // The cast to int truncates the z-index (3.0 becomes 3), which must be below the list size
        // or get throws IndexOutOfBoundsException.
        String json = new Gson().toJson(arrayList.get(z));
        intent.putExtra(AppConstants.INTENT_REPORTID_MODEL, json);
        // The same index goes out under two keys, and both must agree.
        intent.putExtra(AppConstants.INTENT_POSITION, z);
        intent.putExtra(AppConstants.OutFormPosition, z);
        feedbackFragment.refreshResultLauncher.launch(intent);
        feedbackFragment.requireActivity().overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
    }

    /**
     * Used only when this pair holds a SQLiteEventStore and a TransportContext.
     */
    @Override
    public final Object apply(Object obj) {
        return SQLiteEventStore.g((SQLiteEventStore) this.first, (TransportContext) this.second, (SQLiteDatabase) obj);
    }

    /**
     * Used only when this pair holds an Uploader and a Map; the result is returned unchanged.
     */
    @Override
    public final Object execute() {
        return Uploader.c((Uploader) this.first, (Map) this.second);
    }
}
