/*
 * Shows one location from the launching intent on a Google Map. onCreate stores the latitude and
 * longitude strings and an index from the intent, inflates one info-window layout, and then asks
 * the map fragment for its map. When the map is ready, onMapReady reads those fields to add a
 * titled marker. It also installs an info-window adapter that fills the inflated layout, and moves
 * the camera close to the point. The fields must be set before getMapAsync runs, because
 * onMapReady depends on them.
 */
package com.app.magnitudegoldkotlin.ui.map

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.o
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.ViewTouchListener
import app.observers.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talvatec.R
import com.talvatec.data.OutDataModel

class MapDetailActivity : BaseActivity<ViewTouchListener>(), OnMapReadyCallback{
    lateinit var thisActivity: MapDetailActivity
    lateinit var mBinding: ViewTouchListener

    init {
        OutDataModel()
    }

    /**
     * These stay non-null until the intent is read, where a missing extra makes them null, and
     * onMapReady then draws nothing.
     */
    var latitude: String? = ""
    var longitude: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_detail)
        thisActivity = this@MapDetailActivity
        // Inflated once with no parent, so the same ViewGroup is refilled and returned for every
        // info window the map shows.
        infoWindow = layoutInflater.inflate(R.layout.custom_info_window, null) as ViewGroup
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        title = ""
        o.U(thisActivity, mBinding.mapdetailTxtHeader, AppConstants.PageType.Map_Screen.value)
        latitude = intent.getStringExtra(AppConstants.latitudeKey)
        longitude = intent.getStringExtra(AppConstants.longitudeKey)
        // Defaults to 0 when the extra is absent, so the marker title would read "#0".
        index = intent.getIntExtra(AppConstants.intentReportId,0)
        (supportFragmentManager.findFragmentById(R.id.mapDetailActivityMapView) as SupportMapFragment).getMapAsync(this)
        AppUtils.logItemEvent(this, "MapDetail Screen")

    }
    var index=0
    lateinit var infoWindow: ViewGroup
    override fun onMapReady(googleMap: GoogleMap) {
        // Both coordinates must be non-empty; otherwise the map stays at its default view with no
        // marker.
        if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()){
            var lat=latitude!!
            var lon=longitude!!
            // Coordinates may use a decimal comma
            if (lat.contains(",",false)){
                lat=lat.replace(",", ".")
            }
            if (lon.contains(",",false)){
                lon=lon.replace(",", ".")
            }
            // The snippet shows the parsed doubles, not the raw strings, so "48.850" is displayed
            // as 48.85.
            val marker = MarkerOptions().position(LatLng(lat.toDouble(), lon.toDouble()))
                .title("#$index")
                .snippet(
                    resources.getString(R.string.latitude)+ lat.toDouble() + "\n" +
                            resources.getString(R.string.longitude) + lon.toDouble()
                )
            googleMap.addMarker(marker)

            googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                // Returning null keeps the default window frame and asks getInfoContents for the
                // inner view.
                override fun getInfoWindow(marker: Marker): View? {
                    return null
                }
                override fun getInfoContents(marker: Marker): View {
                    // The !! throws if the inflated layout lacks a view with this id.
                    val title = infoWindow.findViewById<AppCompatTextView>(R.id.title)!!
                    title.text = marker.title
                    val snippet = infoWindow.findViewById<AppCompatTextView>(R.id.snippet)!!
                    snippet.text = marker.snippet
                    return infoWindow
                }
            })

            // Zoom level 20 gives a close, building-scale view centred on the marker.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lat.toDouble(), lon.toDouble()), 20f)
            googleMap.moveCamera(cameraUpdate)
        }
    }
}
