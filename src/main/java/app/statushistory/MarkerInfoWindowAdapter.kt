/*
 * Supplies marker info windows for the status history map by filling one shared view, owned by
 * StatusHistoryMapFragment, with the tapped marker's title and snippet.
 */
package app.statushistory

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.talvatec.R

class MarkerInfoWindowAdapter(val fragment: StatusHistoryMapFragment) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        // Returning null keeps the map's default frame, so the map then calls getInfoContents for
        // the body.
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        val infoWindow: View = fragment.infoWindow
        val title: AppCompatTextView = infoWindow.findViewById(R.id.title)!!
        title.text = marker.title

        val snippet: AppCompatTextView = infoWindow.findViewById(R.id.snippet)!!
        snippet.text = marker.snippet

        return infoWindow
    }
}
