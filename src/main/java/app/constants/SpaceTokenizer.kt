/*
 * Splits MultiAutoCompleteTextView text into tokens separated by single spaces. The token end is
 * the first space at or after the cursor, or the text length. The start walks back to just after
 * the previous space and then skips spaces up to the cursor; e.g. "hi bo" with cursor 5 starts at
 * 3. Plain completed text becomes "@text ", while styled text only gains a trailing space.
 */
package app.constants

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.MultiAutoCompleteTextView

class SpaceTokenizer : MultiAutoCompleteTextView.Tokenizer {
    override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
        var i = cursor
        val len = text.length
        while (i < len) {
            if (text[i] == ' ') {
                return i
            } else {
                i++
            }
        }
        return len
    }

    override fun findTokenStart(text: CharSequence, cursor: Int): Int {
        var i = cursor
        while (i > 0 && text[i - 1] != ' ') {
            i--
        }
        while (i < cursor && text[i] == ' ') {
            i++
        }
        return i
    }

    override fun terminateToken(text: CharSequence): CharSequence {
        var i = text.length
        while (i > 0 && text[i - 1] == ' ') {
            i--
        }
        return if (i > 0 && text[i - 1] == ' ') {
            text
        } else if (text is Spanned) {
            // keep the spans of styled text
            val spannable = SpannableString("$text ")
            TextUtils.copySpansFrom(text, 0, text.length, Any::class.java, spannable, 0)
            spannable
        } else {
            "@$text "
        }
    }
}
