/*
 * Scans one code with the camera and writes it into a QuestionModel passed in as JSON by the
 * caller, then returns that model. onCreate deserializes the model from questionModelKey and
 * requests the camera permission through EasyPermissions. Scanning is armed with decodeSingle both
 * on resume and when the permission is granted. The first decoded result becomes the model's
 * answer, and the re-serialized model is returned with RESULT_OK. A permission denial finishes
 * with no result set.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.talvatec.R
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.databinding.ScannerBinding2
import app.observers.BaseActivity
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class ScanQRCodeActivity : BaseActivity<ScannerBinding2>(), EasyPermissions.PermissionCallbacks {

    /**
     * Only assigned when the intent has extras, yet barcodeResult reads it, so callers must supply
     * the questionModelKey extra.
     */
    private lateinit var questionModel: QuestionModel
    private var permissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Passed with the permission request and echoed back to the callbacks, which do not check it.
     */
    private var requestCode = 1001

    inner class BarcodeScanCallback : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult) {
            questionModel.answer = result.toString()

            val returnIntent = Intent()
            // The whole model is re-serialized, so the caller gets its other fields back unchanged
            // alongside the new answer.
            returnIntent.putExtra(AppConstants.questionModelKey, Gson().toJson(questionModel))
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        /**
         * Intentionally empty: candidate points found during scanning are ignored.
         */
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    private val scanCallback = BarcodeScanCallback()

    /**
     * decodeSingle arms a single decode; onResume arms it too, so scanning runs whether the grant
     * comes before or after resume.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        //  permission is granted  . let's scan
        binding.scannerView.decodeSingle(scanCallback)
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_scan_qr_code)
        setSupportActionBar(binding.mboundView.toolbar)
        supportActionBar!!.title = resources.getString(R.string.scan_code)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        binding.scannerView.setStatusText("")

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

        if (intent.extras != null) {
            questionModel = Gson().fromJson(
                intent.getStringExtra(AppConstants.questionModelKey),
                QuestionModel::class.java
            )
        }
    }

    /**
     * The camera preview is paused before the superclass pause so it is released while the screen
     * is in the background.
     */
    override fun onPause() {
        binding.scannerView.pause()
        super.onPause()
    }


    /**
     * A single decode stops after its first result, so every resume restarts the preview and arms
     * a fresh decode.
     */
    override fun onResume() {
        binding.scannerView.resume()
        binding.scannerView.decodeSingle(scanCallback)
        super.onResume()
    }
}
