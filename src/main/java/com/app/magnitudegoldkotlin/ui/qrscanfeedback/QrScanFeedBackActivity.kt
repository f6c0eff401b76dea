/*
 * Scans a QR code with the camera and returns its raw text to the caller under qrResultKey with
 * RESULT_OK. onCreate hides the action bar, shows a scan prompt and requests the camera permission
 * through EasyPermissions. The system's permission result is forwarded to EasyPermissions, which
 * calls back into onPermissionsGranted or onPermissionsDenied here. A grant or any resume arms a
 * single decode. A decode with text sets the result and finishes with a transition, and a denial
 * finishes with no result.
 */
package com.app.magnitudegoldkotlin.ui.qrscanfeedback

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.ScannerBinding
import app.observers.BaseActivity
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class QrScanFeedBackActivity : BaseActivity<ScannerBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Holds the text of the latest decode; it stays null until a code is read.
     */
    private var scanResult: String? = null
    private var permissions = arrayOf(Manifest.permission.CAMERA)
    private var requestCode = 1001
    inner class BarcodeScanCallback : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult) {
            scanResult = result.text
            // Only a non-null text ends the screen. Otherwise nothing happens, and because the
            // decode was single-shot, no further decode runs until the next resume.
            scanResult?.let {
                val resultIntent = Intent()
                // Callers read the scanned text from this key.
                resultIntent.putExtra(AppConstants.qrResultKey, scanResult)
                setResult(RESULT_OK, resultIntent)
                AppUtils.finishWithTransition(this@QrScanFeedBackActivity)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    private val scanCallback = BarcodeScanCallback()

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        //  permission is granted  . let's scan
        binding.barcodeView.decodeSingle(scanCallback)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Nothing can be scanned without the camera, so the screen closes with no result.
        AppUtils.finishWithTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_qr_scan_feed_back)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        // The toolbar is installed as the action bar but hidden, so the home-as-up settings above
        // are not visible while it stays hidden.
        supportActionBar!!.hide()
        binding.statusText.text = getString(R.string.scan_qr_feedabck)

        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(
                this,
                requestCode,
                permissions[0]
            )
                .setRationale(R.string.permission_rationale)
                .setPositiveButtonText(R.string.common_ok)
                .setNegativeButtonText(R.string.common_cancel)
                .build()
        )
    }

    /**
     * Hands the system permission result to EasyPermissions with this activity as receiver, which
     * is how the grant and deny callbacks get invoked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The camera preview stops before the superclass pause so the camera is not held in the
     * background.
     */
    override fun onPause() {
        binding.barcodeView.pause()
        super.onPause()
    }


    /**
     * Each resume restarts the preview and arms a new single decode, since a single decode ends
     * after one result.
     */
    override fun onResume() {
        binding.barcodeView.resume()
        binding.barcodeView.decodeSingle(scanCallback)
        super.onResume()
    }
}
