/*
 * Stand-in for LightCompressor's VideoCompressor (com.github.AbedElazizShe:LightCompressor), which no registry here
 * serves. It does not re-encode: each local video is reported as its own compressed copy, so the callers upload the
 * original file. Other uris fail.
 */
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;

import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;

import java.io.File;
import java.util.List;

public final class VideoCompressor {
    private VideoCompressor() {
    }

    public static void start(Context context, List<Uri> uris, boolean isStreamable,
                             AppSpecificStorageConfiguration appSpecificStorageConfiguration,
                             Configuration configureWith, CompressionListener listener) {
        // Every listener call comes on the caller's thread before start returns, while
        // LightCompressor compresses in the background.
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            listener.onStart(i);
            String path = uri.getPath();
            if ("file".equals(uri.getScheme()) && path != null && new File(path).exists()) {
                listener.onProgress(i, 100f);
                listener.onSuccess(i, new File(path).length() / 1024, path);
            } else {
                listener.onFailure(i, "Unsupported uri: " + uri);
            }
        }
    }

    /**
     * Empty here, whereas LightCompressor's cancel stops a running compression.
     */
    public static void cancel() {
    }
}
