/*
 * Decides whether a TextView shows and filters text through EmojiCompat, and applies that choice
 * to the view. The outer helper always builds a DisabledHelper. That helper holds an EnabledHelper
 * and forwards each call to it only while EmojiCompat.j is non-null; otherwise it hands inputs
 * back untouched. EnabledHelper keeps the enabled flag, wraps or unwraps the view's
 * TransformationMethod, and adds or strips its own EmojiInputFilter in the view's filter array.
 * setEnabled stores the flag before both rewrites, because each rewrite reads it.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextHelper {
    /**
     * Always a DisabledHelper, since the constructor assigns nothing else and the field is final;
     * callers go through it rather than through an EnabledHelper directly.
     */
    public final HelperBase helper;

    public EmojiTextHelper(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.helper = new DisabledHelper(textView);
    }

    /**
     * Both subclasses override all five methods; the base versions throw if they are ever reached.
     */
    public static class HelperBase {
        public void updateTransformation(boolean update) {
            throw null;
        }
        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            throw null;
        }
        public InputFilter[] addFilters(InputFilter[] inputFilterArr) {
            throw null;
        }
        public boolean isEnabled() {
            throw null;
        }
        public void setEnabled(boolean enabled) {
            throw null;
        }
    }
    // Forwards to the EnabledHelper only once EmojiCompat has been configured.
    public static final class DisabledHelper extends HelperBase {
        /**
         * Built eagerly in the constructor, so its flag can be set before EmojiCompat.j is
         * available, and the flag takes effect once calls are forwarded.
         */
        public final EnabledHelper enabledHelper;
        public DisabledHelper(TextView textView) {
            this.enabledHelper = new EnabledHelper(textView);
        }
        @Override 
        public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            return EmojiCompat.j == null ? transformationMethod : this.enabledHelper.wrapTransformation(transformationMethod);
        }
        @Override 
        public final boolean isEnabled() {
            return this.enabledHelper.enabled;
        }
        @Override 
        public final void updateTransformation(boolean update) {
            if (EmojiCompat.j == null) {
                return;
            }
            this.enabledHelper.updateTransformation(update);
        }
        @Override 
        public final InputFilter[] addFilters(InputFilter[] inputFilterArr) {
            return EmojiCompat.j == null ? inputFilterArr : this.enabledHelper.addFilters(inputFilterArr);
        }
        @Override 
        public final void setEnabled(boolean enabled) {
            // Without EmojiCompat.j only the flag is stored; the view's transformation and filters
            // stay as they are until a later forwarded call applies them.
            if (EmojiCompat.j == null) {
                this.enabledHelper.enabled = enabled;
            } else {
                this.enabledHelper.setEnabled(enabled);
            }
        }
    }
    public static final class EnabledHelper extends HelperBase {
        public boolean enabled;
        public final EmojiInputFilter filter;
        public final TextView textView;
        public EnabledHelper(TextView textView) {
            this.textView = textView;
            // Starts enabled, so the first forwarded wrapTransformation or addFilters call adds
            // emoji handling.
            this.enabled = true;
            this.filter = new EmojiInputFilter(textView);
        }
        @Override 
        public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            if (this.enabled) {
                // Password methods and already-wrapped methods pass through unchanged, so repeated
                // calls never nest wrappers; a null method is wrapped, because instanceof is false
                // for null.
                return (transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod) ? transformationMethod : new EmojiTransformationMethod(transformationMethod);
            }
            // When disabled, exactly one wrapping layer is removed, which gives back the method
            // that was wrapped.
            if (transformationMethod instanceof EmojiTransformationMethod) {
                EmojiTransformationMethod emojiTransformationMethod = (EmojiTransformationMethod) transformationMethod;
                return emojiTransformationMethod.transformationMethod;
            }
            return transformationMethod;
        }
        @Override 
        public final boolean isEnabled() {
            return this.enabled;
        }
        @Override 
        public final void updateTransformation(boolean update) {
            // Does nothing when update is false.
            if (update) {
                TextView textView = this.textView;
                TransformationMethod wrapTransformation = wrapTransformation(textView.getTransformationMethod());
                textView.setTransformationMethod(wrapTransformation);
            }
        }
        @Override 
        public final void setEnabled(boolean enabled) {
            // The flag is written first because wrapTransformation and addFilters below branch on
            // it.
            this.enabled = enabled;
            TextView textView = this.textView;
            TransformationMethod wrapTransformation = wrapTransformation(textView.getTransformationMethod());
            textView.setTransformationMethod(wrapTransformation);
            InputFilter[] filters = textView.getFilters();
            textView.setFilters(addFilters(filters));
        }
        @Override 
        public final InputFilter[] addFilters(InputFilter[] inputFilterArr) {
            boolean isEnabled = this.enabled;
            EmojiInputFilter emojiInputFilter = this.filter;
            if (!isEnabled) {
                // Collects the index of every EmojiInputFilter, whichever helper created it.
                // Example: for [A, E, B] index 1 is recorded, and the copy below yields [A, B] of
                // length 2.
                SparseArray sparseArray = new SparseArray(1);
                for (int i = 0; i < inputFilterArr.length; i++) {
                    InputFilter inputFilter = inputFilterArr[i];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i, inputFilter);
                    }
                }
                if (sparseArray.size() == 0) {
                    // Returns the same array instance when there is nothing to remove.
                    return inputFilterArr;
                }
                InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
                int kept = 0;
                for (int i = 0; i < inputFilterArr.length; i++) {
                    if (sparseArray.indexOfKey(i) < 0) {
                        inputFilterArr2[kept] = inputFilterArr[i];
                        kept++;
                    }
                }
                return inputFilterArr2;
            }
            for (InputFilter inputFilter : inputFilterArr) {
                // Identity check: only this helper's own filter counts as present, so enabling
                // twice does not add it twice.
                if (inputFilter == emojiInputFilter) {
                    return inputFilterArr;
                }
            }
            int length = inputFilterArr.length;
            // Appends at the end. Example: with two existing filters the result has length 3, with
            // the emoji filter at index 2.
            InputFilter[] inputFilterArr3 = new InputFilter[length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length);
            inputFilterArr3[length] = emojiInputFilter;
            return inputFilterArr3;
        }
    }
}
