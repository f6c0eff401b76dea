/*
 * Lets the user draw a signature on a pad, choose the pen colour from an adapter built on colors,
 * and save the drawing as a PNG. The action bar shows the question title passed in the launching
 * intent. The options menu either clears the pad or saves it. Saving writes the bitmap into the
 * app folder under external files storage, returns the file path and question id to the caller as
 * the activity result, and then finishes.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.SignaturePadBinding
import app.observers.BaseActivity
import app.pelrelin.handlers.ColorChooserAdapter
import app.pelrelin.handlers.SignatureColorListener
import com.talvatec.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SignatureActivity : BaseActivity<SignaturePadBinding>()
{
    // Pen colours offered in the picker: black, gray, red, green, blue, magenta, yellow
    val colors = arrayOf(-16777216, -7829368, -65536, -16711936, -16776961, -65281, -256)
    /**
     * Starts as black, the first entry of colors, and is applied to the pad at the end of
     * onCreate.
     */
    var penColor: Int = -16777216
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_signature)
        setSupportActionBar(binding.toolbar);
        (
        supportActionBar!!).setTitle(intent.getStringExtra(AppConstants.questionTitleKey))   // Set Title @ Action Bar
        (
        supportActionBar!!).setDisplayHomeAsUpEnabled(true)                                // Display BackArrow @ Action Bar
        (
        supportActionBar!!).setHomeAsUpIndicator(R.drawable.backarrowicn) //  Backarrow Image @ Action Bar
        (
        supportActionBar!!).setDisplayShowHomeEnabled(true)                                // Show BackArrow @ Action Bar

        val colorChooserAdapter = ColorChooserAdapter(this, colors)
        binding.recyclerView.setAdapter(colorChooserAdapter)
        binding.recyclerView.setClipToPadding(false)
        // The listener is set after the adapter is attached to the list and is given this
        // activity.
        colorChooserAdapter!!.listener = SignatureColorListener(this)
        binding.signaturePad.setPenColor(penColor)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_signature, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == R.id.menu_signature_cancel)
        {
            binding.signaturePad.clear()
        }
        else if (id == R.id.menu_signature_done) {
            if (!binding.signaturePad.isEmpty) {

                var fOutput: FileOutputStream? = null
                val folder = File(getExternalFilesDir(null)?.toString(), getString(R.string.app_folder))
                // mkdir creates only this last folder, so it relies on the external files
                // directory already existing.
                if (!folder.exists()) {
                    folder.mkdir() // if not exists then create
                }
                // The current time in milliseconds, as in "<millis>.png", gives each save its own
                // file name.
                val filePath:  String? =
                    getExternalFilesDir(null)?.toString() + File.separator +  getString(R.string.app_folder) + File.separator + System.currentTimeMillis() + ".png"

                try {
                    fOutput = FileOutputStream(filePath)
                    // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                    binding.signaturePad.getSignatureBitmap()!!.compress((Bitmap.CompressFormat.PNG), 80, fOutput)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The stream is closed in finally so the file handle is released even when
                    // compress throws.
                    if (fOutput != null) {
                        try {
                            fOutput.close()
                        } catch (ioe: IOException) {
                            ioe.printStackTrace()
                        }

                    }
                }

                // filePath is always a non-empty concatenated string, so this branch runs even if
                // the write above threw.
                if (!TextUtils.isEmpty(filePath)) {
                    // The question id falls back to 0 when the launching intent lacks it.
                    setResult(Activity.RESULT_OK, Intent().putExtra(AppConstants.signaturePathKey, filePath).putExtra(AppConstants.questionIdKey, intent.getIntExtra(AppConstants.questionIdKey, 0)))
                    AppUtils.finishWithTransition(this)
                }

            } else {
                // An empty pad writes nothing; an alert explains why and the activity stays open.
                AppUtils.showAlert(AppConstants.digitThree, this, null, resources.getString(R.string.app_name), resources.getString(R.string.msg_empty_signature), false)
            }
        }

        // Every item, handled or not, is still passed on to the superclass implementation.
        return super.onOptionsItemSelected(item)
    }
}
