/*
 * Wraps an InputConnection so that content committed by a keyboard goes first to a
 * CallbackDispatcher, and reaches the wrapped connection only when the dispatcher declines it.
 */
package app.ixvenix;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener delegate;

    public ContentInputConnection(InputConnection inputConnection, CallbackDispatcher delegate) {
        super(inputConnection, false);
        this.delegate = delegate;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoCompat contentInfo = null;
        // Wrapping needs API 25; on older versions, or when the info is null, the dispatcher is
        // called with null.
        if (inputContentInfo != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 25) {
                contentInfo = InputContentInfoCompat.wrap(inputContentInfo);
            }
        }
        if (((CallbackDispatcher) this.delegate).onCommitContent(contentInfo, i, bundle)) {
            return true;
        }
        // When the dispatcher returns false, the unwrapped info and the original Bundle go to the
        // wrapped connection unchanged.
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
