/*
 * Runs EmojiCompat over text typed into an EditText. When EmojiCompat reports load state 1,
 * onTextChanged processes only the inserted range. In states 0 and 3 it registers a shared
 * InitCallback, whose onInitialized later reprocesses the whole text through reprocess. The
 * callback holds the EditText weakly, and reprocess puts the selection back at the same offsets
 * after processing.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public InitCallback initCallback;
    /**
     * Always false here, so onTextChanged also requires EmojiCompat.isConfigured().
     */
    public final boolean skipEmojiCheck;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.skipEmojiCheck = false;
        this.enabled = true;
    }

    public static void reprocess(EditText editText, int state) {
        // Acts only for state 1 and a view still attached to a window; a cleared weak reference
        // arrives as null and is ignored.
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            // Offsets are read before processing and reapplied after it; a missing offset is -1,
            // so the later branches set a single caret from whichever offset exists.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat emojiCompat = EmojiCompat.get();
            int length = editable == null ? 0 : editable.length();
            emojiCompat.process(editable, 0, length);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
                return;
            }
            if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
                return;
            }
            if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean editMode = this.editText.isInEditMode();
        // Skips in the layout editor preview, when disabled, or while EmojiCompat is unset, unless
        // skipEmojiCheck is set.
        boolean skip = editMode || !this.enabled || !this.skipEmojiCheck && !EmojiCompat.isConfigured();
        // before <= count admits only insertions and equal-or-longer replacements. Replacing 2
        // chars with 5 processes start to start+5; a pure deletion (3 removed, 0 added) is
        // skipped.
        if (!skip && before <= count && charSequence instanceof Spannable) {
            Spannable spannable = (Spannable)charSequence;
            int loadState = EmojiCompat.get().getLoadState();
            // Any load state other than 0, 1 or 3 returns without doing anything.
            if (loadState != 0) {
                if (loadState != 1) {
                    if (loadState != 3) {
                        return;
                    }
                } else {
                    EmojiCompat.get().process(spannable, start, start + count);
                    return;
                }
            }
            EmojiCompat emojiCompat = EmojiCompat.get();
            // One callback is created lazily and reused for every registration from this watcher.
            if (this.initCallback == null) {
                this.initCallback = new InitCallback(this.editText);
            }
            emojiCompat.registerInitCallback(this.initCallback);
        }
    }

    public static final class InitCallback
    extends EmojiCompat.InitCallback {
        public final WeakReference editTextRef;

        public InitCallback(EditText editText) {
            // A weak reference, so the callback kept by EmojiCompat does not keep the EditText
            // alive.
            this.editTextRef = new WeakReference<EditText>(editText);
        }

        @Override
        public final void onInitialized() {
            EmojiTextWatcher.reprocess((EditText)this.editTextRef.get(), 1);
        }
    }

}
