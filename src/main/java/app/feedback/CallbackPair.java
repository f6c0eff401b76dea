package app.feedback;

import android.content.Intent;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.talvatec.R;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/* Opens the report of a tapped map marker; holds the fragment and the list of rows with markers. */
public final class CallbackPair implements GoogleMap.OnInfoWindowClickListener {

    /**
     * Cast on each click to the fragment and the row list, so other types throw
     * ClassCastException there.
     */
    public final Object first;

    public final Object second;

    public CallbackPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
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
        intent.putExtra(AppConstants.intentReportIdModel, json);
        // The same index goes out under two keys, and both must agree.
        intent.putExtra(AppConstants.intentPosition, z);
        intent.putExtra(AppConstants.outFormPosition, z);
        feedbackFragment.refreshResultLauncher.launch(intent);
        feedbackFragment.requireActivity().overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
    }
}
