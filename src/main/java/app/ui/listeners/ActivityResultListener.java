/*
 * Routes activity results back into a chat-list activity, with the kind fixed at construction
 * choosing the branch. Kind 0 appends a returned template text to the current message text and
 * stores it as the binding's subject. Kind 1 takes the picked content URI and checks its
 * extension: image extensions go straight to compression, and any other extension is handed to a
 * coroutine on the IO dispatcher. Any other kind triggers a location fetch.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;

import java.util.Objects;

import app.constants.AppConstants;
import app.databinding.ActionChatListBinding;
import com.app.magnitudegoldkotlin.ui.action.CameraPhotoSaveCoroutineKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActivityResultListener implements ActivityResultCallback {
    /**
     * Fixed for the listener's lifetime: 0 handles template text, 1 handles a picked file, and any
     * other value refreshes the location.
     */
    public final int kind;
    public final ActionChatListActivity activity;

    public ActivityResultListener(ActionChatListActivity actionChatListActivity, int kind) {
        this.kind = kind;
        this.activity = actionChatListActivity;
    }

    /**
     * The result arrives untyped, and every branch casts it to ActivityResult, so the launcher
     * must use a contract that produces one.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ActionChatListActivity actionChatListActivity = this.activity;
                    ActivityResult result = (ActivityResult) obj;
                    Intent data = result.getData();
                    // -1 is Activity.RESULT_OK, so cancelled results and results without an Intent
                    // leave the binding unchanged.
                    if (result.getResultCode() == -1 && data != null) {
                        String templateTextKey = AppConstants.INTENT_TEMPLATE_TEXT;
                        // If the extra is absent, nothing changes, not even the subject.
                        if (data.hasExtra(templateTextKey)) {
                            String stringExtra = data.getStringExtra(templateTextKey);
                            // With message "Hi" and extra " there", the subject becomes "Hi there"
                            // and the description is cleared; a null extra resets the subject to
                            // the message text alone and leaves the description as it was.
                            if (stringExtra != null) {
                                ((ActionChatListBinding) actionChatListActivity.getBinding()).setSubject(((ActionChatListBinding) actionChatListActivity.getBinding()).actiondetailEdtMessage.getText() + stringExtra);
                                ((ActionChatListBinding) actionChatListActivity.getBinding()).setDescription("");
                            } else {
                                ((ActionChatListBinding) actionChatListActivity.getBinding()).setSubject("" + ((ActionChatListBinding) actionChatListActivity.getBinding()).actiondetailEdtMessage.getText());
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    ActionChatListActivity actionChatListActivity = this.activity;
                    ActivityResult result = (ActivityResult) obj;
                    Intent data = result.getData();
                    if (result.getResultCode() == -1 && data != null) {
                        // The path sits in a Ref.ObjectRef holder because the Kotlin coroutine
                        // helper below takes that holder rather than a plain string.
                        Ref.ObjectRef<String> pathRef = new Ref.ObjectRef<>();
                        Uri uri = data.getData();
                        String path = uri.toString();
                        pathRef.element = path;
                        String extension = path.substring(path.lastIndexOf(".") + 1, ((String) pathRef.element).length());
                        // Files with other extensions are prepared in the background before sending
                        if (!Objects.equals(extension, AppConstants.EXTENSION_JPG) && !Objects.equals(extension, AppConstants.EXTENSION_PNG)
                                && !Objects.equals(extension, AppConstants.EXTENSION_JPEG) && !Objects.equals(extension, AppConstants.EXTENSION_GIF)
                                && !Objects.equals(extension, AppConstants.EXTENSION_BMP) && !Objects.equals(extension, AppConstants.EXTENSION_WEBP)
                                && !Objects.equals(extension, AppConstants.EXTENSION_HEIC) && !Objects.equals(extension, AppConstants.EXTENSION_SVG)) {
                            // Runs in a fresh scope on the IO dispatcher with default start,
                            // passing the activity and the path holder to the helper.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> CameraPhotoSaveCoroutineKt.cameraPhotoSaveCoroutine(actionChatListActivity, pathRef, continuation));
                        } else {
                            Object selectedPath = pathRef.element;
                            // Image extensions skip the background step and are compressed
                            // directly as a one-element list; the 0 is passed through unchanged.
                            actionChatListActivity.compressMediaFiles(0, CollectionsKt.listOf((String) selectedPath));
                        }
                    }
                    return;
                }
            default:
                {
                    ActionChatListActivity actionChatListActivity = this.activity;
                    ActivityResult result = (ActivityResult) obj;
                    // The result content is not inspected: any result, including a cancel, leads
                    // to fetchLocation(false).
                    actionChatListActivity.fetchLocation(false);
                    return;
                }
        }
    }
}
