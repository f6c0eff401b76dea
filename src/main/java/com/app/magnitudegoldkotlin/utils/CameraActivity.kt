/*
 * Full-screen camera screen that takes a photo or records a video and hands the result back to the
 * starting activity. onCreate reads intent extras to choose the overlay layout, then sets up the
 * camera view, its gestures, its buttons and one camera listener. The photo callback writes the
 * picture to app-specific external storage and returns its file URI. The video callback returns
 * the recorded file together with the caller's request code. The camera is opened in onCreate and
 * onResume, closed in onPause and destroyed in onDestroy.
 */
package com.app.magnitudegoldkotlin.utils

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import android.net.Uri

import app.observers.BaseActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatec.R
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction

import app.constants.AppConstants
import app.constants.DrawableSizeTarget

import app.databinding.CameraBinding

import app.draft.ClickDispatcher
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ViewClickHandler

import java.io.File

class CameraActivity : BaseActivity<CameraBinding>() {

        companion object{
            /**
             * Fallback request code used when the starting intent carries no question id.
             */
            const  val DEFAULT_RESULT_CODE:Int=0
        }
        private var isLocked = false
        var isRecording = false
        var isCapturing = false
        var isTakingPicture = false
        var isTakingVideo = false
        /**
         * Read from the question id extra and copied into the video result; the photo result does
         * not carry it.
         */
        private var callerRequestCode = 0
        private var isFlashEnabled = false
        private var previewEnabled = false
        private var thumbnailEnabled = false
        private var imageUrl: String = ""
        var pendingCount = 0
        var retryCount = 0


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )

            setContentLayout(R.layout.activity_video_record)
            previewEnabled = intent.getBooleanExtra(AppConstants.previewEnabledKey, false)
            thumbnailEnabled = intent.getBooleanExtra(AppConstants.thumbnailEnabledKey, false)
            // If the extra is missing, calling toString() on the null value gives the text "null",
            // so imageUrl is never null.
            imageUrl = intent.getStringExtra(AppConstants.intentGraphicImage).toString()
            // The image overlay is shown only when both flags are true. Otherwise the overlay
            // layout is stretched from the parent's top down to the top of the bottom bar.
            if (previewEnabled && thumbnailEnabled) {
                Glide.with(this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgOverlay)

                Glide.with(this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(DrawableSizeTarget(this))
                // Cloning copies the layout's current constraints, so applyTo changes only the
                // four sides of constraintOverlay, which are pinned to the image bounds.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.overlayLayout)
                constraintSet.connect(R.id.constraintOverlay, ConstraintSet.TOP, R.id.imgOverlay, ConstraintSet.TOP)
                constraintSet.connect(R.id.constraintOverlay, ConstraintSet.BOTTOM, R.id.imgOverlay, ConstraintSet.BOTTOM)
                constraintSet.connect(R.id.constraintOverlay, ConstraintSet.START, R.id.imgOverlay, ConstraintSet.START)
                constraintSet.connect(R.id.constraintOverlay, ConstraintSet.END, R.id.imgOverlay, ConstraintSet.END)
                constraintSet.applyTo(binding.overlayLayout)
            } else {
            val constraintSet = ConstraintSet()
            // This cast requires overlayLayout's direct parent to be a ConstraintLayout. The
            // target id 0 on the next line is ConstraintSet.PARENT_ID.
            constraintSet.clone(binding.overlayLayout.parent as ConstraintLayout)
                constraintSet.connect(binding.overlayLayout.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
                constraintSet.connect(
                    binding.overlayLayout.id,
                    ConstraintSet.BOTTOM,
                    binding.bottomBar.id,
                    ConstraintSet.TOP
                )
                constraintSet.applyTo(binding.overlayLayout.parent as ConstraintLayout)
            }
            CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
            // Binding the camera to this lifecycle lets it follow the activity, alongside the
            // explicit open() and close() calls in this class.
            binding.cameraView.setLifecycleOwner(this)
            callerRequestCode = intent.getIntExtra(AppConstants.questionIdKey, DEFAULT_RESULT_CODE)
            binding.cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
            binding.cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            // A long tap takes a picture, which ends in onPictureTaken just as a capture does.
            binding.cameraView.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE)
            binding.cameraView.open()

            binding.cameraView.setFacing(Facing.BACK)
            binding.closeButton.setOnClickListener { finish() }
            binding.btnSwitch.setOnClickListener(ViewClickHandler(11, this))
            binding.videoSwitch.setOnClickListener(ClickDispatcher(7, this))
            binding.captureButton.setOnClickListener(DispatchClickListener(8, this))
            // One toggle keeps the stored flag, the icon and the camera flash mode in step; flash
            // starts off.
            binding.flashButton.setOnClickListener {
                isFlashEnabled = !isFlashEnabled
                binding.flashButton.setImageResource(
                    if (isFlashEnabled) R.drawable.ic_baseline_flash_on_24 else R.drawable.ic_baseline_flash_off_24
                )
                binding.cameraView.flash = if (isFlashEnabled) Flash.ON else Flash.OFF
            }
            binding.cameraView.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    isTakingPicture = false
                    // The name comes from the current time in milliseconds, so two pictures taken
                    // in the same millisecond would get the same path.
                    val myExternalFile = File(
                        getExternalFilesDir(null).toString(),
                        "image_" + System.currentTimeMillis() + ".jpg"
                    )
                    // The saved picture goes back to the caller as the result's data URI.
                    val callback = FileCallback { file ->
                        setResult(RESULT_OK, Intent().setData(file?.let { Uri.fromFile(it) }))
                        // The activity finishes only after the write completes. If no file comes
                        // back, the result is still RESULT_OK but with null data.
                        finish()
                    }
                    // The whole picture is held in memory as this byte array before it is written.
                    val imagesByteArray: ByteArray = result.data
                    // Writes the picture on the library's background thread and reports back on this thread
                    CameraUtils.writeToFile(
                        imagesByteArray,
                        myExternalFile,
                        callback
                    )
                }

                override fun onVideoTaken(result: VideoResult) {
                    val file: File = result.file

                    // Both recording flags are cleared before the screen closes.
                    isRecording = false
                    isTakingVideo = false
                    // The file path string becomes a URI with no scheme. The next line replaces
                    // this data and sets the MIME type in the same call.
                    val intent: Intent = Intent(Intent.ACTION_VIEW, file.toString().toUri())
                    intent.setDataAndType(file.toString().toUri(), "video/mp4")
                    // Lets the caller match the returned video to the question that asked for it.
                    intent.putExtra(AppConstants.questionIdKey, callerRequestCode)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
        }


    override fun onDestroy() {
        super.onDestroy()
        // The camera view is destroyed after the base class's own teardown.
        binding.cameraView.destroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes the screen. The item is still passed to the base class, whose
        // answer is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Closing here releases the camera while the screen is not in the foreground; onResume
        // opens it again.
        binding.cameraView.close()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.open()
    }
}
