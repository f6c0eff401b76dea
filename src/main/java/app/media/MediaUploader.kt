/*
 * Starts LightCompressor inside a coroutine on the main dispatcher. It copies the fields of the
 * app's StorageConfig and VideoConfiguration into the library's own configuration types. It also
 * tracks the launched job and a running flag.
 */
package app.media

import android.content.Context
import android.net.Uri
import app.config.StorageConfig
import app.config.VideoConfiguration
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Compresses videos before upload with LightCompressor's VideoCompressor, taking the app's copies
 * of its storage and quality settings. The listener is called on the main thread; cancelling job
 * stops a compression that has not started yet.
 */
object MediaUploader {
    /**
     * Holds only the latest launch. A second compress call replaces it without cancelling the
     * first.
     */
    var job: Job? = null
    var isRunning = false

    fun compress(
        context: Context,
        uris: List<Uri>,
        storage: StorageConfig,
        configuration: VideoConfiguration,
        listener: CompressionListener
    ) {
        // Set before the launch, so it is already true when compress returns.
        isRunning = true
        job = CoroutineScope(Dispatchers.Main).launch {
            VideoCompressor.start(
                context,
                uris,
                false,
                AppSpecificStorageConfiguration(storage.videoName, storage.subFolderName),
                Configuration(
                    configuration.quality,
                    configuration.isMinBitrateCheckEnabled,
                    configuration.videoBitrateInMbps,
                    configuration.disableAudio,
                    configuration.keepOriginalResolution,
                    configuration.videoHeight,
                    configuration.videoWidth
                ),
                listener
            )
            // Cleared when VideoCompressor.start returns. Results for each file reach the caller
            // only through listener.
            isRunning = false
        }
    }
}
