/*
 * Plots one status type's history on a Google map. onViewCreated inflates the shared info window
 * layout and requests the map; onMapReady then reads stored entries for the saved activity id and
 * status type, and for each entry with usable coordinates loads its status image as an 80 by 80
 * bitmap. Each bitmap callback adds a marker with that icon, records it in markerOptions and
 * markers, and moves the camera to it. Callbacks arrive in load order, not list order, so the
 * camera ends on whichever icon finishes last.
 */
package app.statushistory

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineDataStore

class StatusHistoryMapFragment(var statusType: Int = 0) : Fragment(), OnMapReadyCallback {
    /**
     * Accumulates the options of every marker placed so far; entries are added only from the Glide
     * callbacks in onMapReady.
     */
    var markerOptions: ArrayList<MarkerOptions>? = ArrayList()
    var markers: ArrayList<Marker>? = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores statusType, since a recreated fragment is built without arguments and would
        // otherwise fall back to 0.
        savedInstanceState?.let { statusType = it.getInt("statusType", statusType) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("statusType", statusType)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_statushistory_map_view, container, false)
    }

    lateinit var mMap: GoogleMap
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
         // Inflated before getMapAsync so the lateinit infoWindow is set before
         // MarkerInfoWindowAdapter reads it.
         infoWindow= layoutInflater.inflate(R.layout.custom_info_window, null) as ViewGroup
        mapFragment.getMapAsync(this)
    }
    lateinit var infoWindow: ViewGroup
    lateinit var bitmap: Bitmap
    @SuppressLint("CheckResult")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val activityId = AppUtils.getPreference(activity, AppConstants.activityIdKey, 0) as Int

        val statusHistoryList = OfflineDataStore.getStatusHistory(activityId, statusType)
        if (statusHistoryList.isEmpty()) {
            return
        }


        for (i in statusHistoryList.indices) {
            val latString = statusHistoryList[i].latitude
            val longString= statusHistoryList[i].longitude
            // An entry is plotted only when both strings are present, non-empty and parse to
            // non-zero values; for example "0.0" with "77.1" is skipped, while "12.5" with "77.1"
            // passes.
            if (latString != null && longString != null&&latString.isNotEmpty()&&longString.isNotEmpty()&&latString.toDouble()!= 0.0&&longString.toDouble()!= 0.0) {
                val options = RequestOptions()
                options.placeholder(R.drawable.defaulticon)
                options.error(R.drawable.defaulticon)
            var requestBuilder = Glide.with(requireActivity()).applyDefaultRequestOptions(options).asBitmap()
            val resized = RequestOptions().override(80,80).placeholder(R.drawable.defaulticon).error(R.drawable.defaulticon)
            // override(80, 80) makes Glide deliver an 80 by 80 bitmap, which becomes the marker
            // icon.
            requestBuilder = requestBuilder.load(statusHistoryList[i].statusImage).apply(resized)
            requestBuilder.into(object : CustomTarget<Bitmap>() {

                override fun onLoadCleared(myDrawable: Drawable?) {
                }


                // Markers are placed only here, so an entry whose image fails to load gets no
                // marker.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        bitmap = resource
                        // The snippet reads name || statusDateTime, then latitude and longitude on
                        // their own lines, each after its label string.
                        val markerOptions1 = MarkerOptions().position(
                            LatLng(latString.toDouble(), longString.toDouble())
                        ).title(statusHistoryList[i].statusName)
                            .snippet(
                                statusHistoryList[i].name + " || " + statusHistoryList[i].statusDateTime + "\n" + resources.getString(
                                    R.string.latitude
                                ) + statusHistoryList[i].latitude + "\n" + resources.getString(
                                    R.string.longitude
                                ) + statusHistoryList[i].longitude
                            )
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        val marker: Marker? = googleMap.addMarker(markerOptions1)
                        marker?.hideInfoWindow()
                        // The adapter is set again for every marker; it fills the shared
                        // infoWindow with whichever marker is tapped.
                        mMap.setInfoWindowAdapter(
                            MarkerInfoWindowAdapter(
                                this@StatusHistoryMapFragment
                            )
                        )
                        markerOptions!!.add(markerOptions1)
                        val myMarker: Marker? = googleMap.addMarker(markerOptions1)
                        if (myMarker != null) {
                            markers!!.add(myMarker)
                        }
                        val builder = LatLngBounds.Builder()
                        for (m in markerOptions!!.indices) {
                            builder.include(markerOptions!!.get(m).position)
                        }

                        val myLatlng = LatLng(latString.toDouble(), longString.toDouble())
                        // The camera centres on this entry at zoom 30, which the map caps at its
                        // maximum zoom level.
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                myLatlng, 30F
                            )
                        )
                    } catch (e: Exception) {
                        // Failures while building a marker, such as reading resources after the
                        // fragment detaches, are only printed, so one entry's error leaves the
                        // other markers in place.
                        e.printStackTrace()
                    }

                }

            })
            }
        }
    }
}
