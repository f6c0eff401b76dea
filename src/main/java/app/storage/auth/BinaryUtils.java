/*
 * Collects static helpers for hex parsing and formatting, argument and main-thread checks,
 * big-endian fixed-point and unsigned-integer writers for a ByteBuffer, an input-method hint
 * lookup, and the background choice for an edited question row. It also holds styleable
 * attribute-id arrays and three static listener slots. No method reads or writes any of the static
 * fields. Each ByteBuffer writer advances the buffer's position by the bytes it puts, so the order
 * of calls sets the byte layout.
 */
package app.storage.auth;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.WithHint;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.question.callbacks.FlowLayoutListener;
import app.question.callbacks.QuestionDeleteListener;
import app.question.callbacks.QuestionSaveListener;

import com.talvatec.R;
import com.talvatec.data.QuestionModel;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.nio.ByteBuffer;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class BinaryUtils {
    /**
     * Static listener slots for the whole process; assigning one replaces the previous value for
     * every reader.
     */
    public static QuestionDeleteListener primaryHandler;
    public static QuestionSaveListener fallbackHandler;
    public static FlowLayoutListener secondaryHandler;
    /**
     * Styleable attribute-id arrays: a TypedArray obtained with one of them is indexed by position
     * in the array, so reordering or inserting entries shifts every index read from it.
     */
    public static final int[] colorStateAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] fontProviderAttrs = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] gradientStopAttrs = {android.R.attr.color, android.R.attr.offset};
    /**
     * Lowercase hex characters indexed by nibble value, e.g. index 11 gives 'b'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final int[] signaturePadAttrs = {R.attr.clearOnDoubleClick, R.attr.penColor, R.attr.penMaxWidth, R.attr.penMinWidth, R.attr.velocityFilterWeight};
    public static final int[] flowLayoutAttrs = {android.R.attr.gravity, R.attr.flChildSpacing, R.attr.flChildSpacingForLastRow, R.attr.flFlow, R.attr.flMaxRows, R.attr.flMinChildSpacing, R.attr.flRowSpacing, R.attr.flRowVerticalGravity, R.attr.flRtl, R.attr.itemSpacing, R.attr.lineSpacing};
    public static final int[] expandableLayoutAttrs = {android.R.attr.orientation, R.attr.el_duration, R.attr.el_expanded, R.attr.el_parallax};
    public static final int[] elevationAttrs = {R.attr.elevation};

    /**
     * Both constructors set nothing, the int argument is ignored, and every member is static.
     */
    public BinaryUtils() {}

    public BinaryUtils(int value) {}

    /**
     * Accepts 0-9, a-f and A-F; ':', 'g' and 'G' are the characters just past '9', 'f' and 'F', so
     * each range check is half-open. Example: 'C' gives 'C' - 'A' + 10 = 12, and any other
     * character throws IllegalArgumentException.
     */
    public static final int hexDigitValue(char digit) {
        if (!('0' <= digit && digit < ':')) {
            if (!('a' <= digit && digit < 'g')) {
                if ((!('A' <= digit && digit < 'G')) == true) {
                    throw new IllegalArgumentException("Unexpected hex digit: " + digit);
                }
                return (digit - 'A') + 10;
            }
            return (digit - 'a') + 10;
        }
        return digit - '0';
    }

    /**
     * Formats buf from start up to but excluding end as two lowercase hex digits plus a space per
     * byte, so the result ends with a space; a negative byte prints as its unsigned value (-1
     * gives "ff "). An empty range gives an empty string, and an end past buf.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String bytesToHex(int start, int end, byte[] buf) {
        StringBuilder sb = new StringBuilder();
        int from = start;
        int to = end;
        for (int index = from; index < to; index++) {
            sb.append(String.format("%02x ", Byte.valueOf(buf[index])));
        }
        return sb.toString();
    }

    /**
     * True for signed values -64..127, i.e. unsigned 0x00-0x7F and 0xC0-0xFF, which in UTF-8 are
     * single-byte and lead bytes; false only for 0x80-0xBF, since -65 is 0xBF.
     */
    public static boolean isContinuationByte(byte value) {
        return value > -65;
    }

    /**
     * Maps split in [0,1] to two weights where at most one is nonzero: 0.25 gives {0.5, 0}, 0.75
     * gives {0, 0.5} and 0.5 gives {0, 0}. Only the first two slots are written, so left needs at
     * least two elements.
     */
    public static void setHalfSplitValues(float[] left, float split) {
        if (split <= 0.5f) {
            left[0] = 1 - (split * 2);
            left[1] = 0;
        } else {
            left[0] = 0;
            left[1] = (split * 2) - 1;
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Compares the calling thread's Looper with the main one; a thread with no Looper gets null
     * from myLooper and so also throws.
     */
    public static void checkMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (mainLooper == myLooper) {
            return;
        }
        throw new IllegalStateException("Must be called from the main thread.");
    }

    // Seconds since 1904-01-01
    public static long toEpoch1904Seconds(Date timestamp) {
        // Integer division drops the milliseconds before the fixed offset is added: a getTime() of
        // 1500 gives 1 + 2082844800; for times before the Unix epoch the division rounds toward
        // zero.
        return (timestamp.getTime() / 1000) + 2082844800;
    }

    // Takes the hint from the nearest parent that provides one
    public static void applyHintText(View view, EditorInfo outAttrs, InputConnection connection) {
        // Does nothing without a connection or when a hint is already set. The walk stops at the
        // first WithHint ancestor or at the first parent that is not a View.
        if (connection != null) {
            if (outAttrs.hintText == null) {
                ViewParent viewParent = view.getParent();
                while (true) {
                    if (!(viewParent instanceof View)) {
                        break;
                    }
                    if (viewParent instanceof WithHint) {
                        // getHint() may itself return null; the walk still stops at this first
                        // WithHint ancestor.
                        outAttrs.hintText = ((WithHint) viewParent).getHint();
                        break;
                    }
                    viewParent = viewParent.getParent();
                }
            }
        }
    }

    /**
     * Reads an expected pair from question.getDetail(), either a JSON array whose first two
     * entries are trimmed or a comma-separated string, then gives parent the edited white-border
     * background or the grey-border one. values starts as two empty strings, so if JSON parsing
     * fails the comparisons below run against "".
     */
    public static void updateEditedQuestionBackground(QuestionModel question, Context context, RadioButton it, AppCompatEditText binding, ConstraintLayout parent) {
        Intrinsics.checkNotNullParameter(it, "buttonView");
        String[] values = {"", ""};
        try {
            // Only the first JSON value is read here to choose the format; the next line parses
            // the whole detail again as an array.
            if (new JSONTokener(question.getDetail()).nextValue() instanceof JSONArray) {
                JSONArray jsonArray = new JSONArray(question.getDetail());
                String first = jsonArray.getString(0);
                Intrinsics.checkNotNullExpressionValue(first, "jsonArray.getString(0)");
                // strips characters up to ' ' from both ends
                int end = first.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Characters with code 32 or lower count as blank; start walks forward first,
                    // then end walks back. Example: "  Yes " gives start 2, end 4 and "Yes"; an
                    // all-blank "   " ends with start 3, end 2 and an empty string.
                    boolean isBlank = Intrinsics.compare(first.charAt(!startFound ? start : end), 32) <= 0;
                    if (startFound) {
                        if (!isBlank) {
                            break;
                        } else {
                            end--;
                        }
                    } else if (isBlank) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                values[0] = first.subSequence(start, end + 1).toString();
                String second = jsonArray.getString(1);
                Intrinsics.checkNotNullExpressionValue(second, "jsonArray.getString(1)");
                int end2 = second.length() - 1;
                int start2 = 0;
                boolean startFound2 = false;
                while (start2 <= end2) {
                    // Same trim as above, applied to the second entry for values[1].
                    boolean isBlank2 = Intrinsics.compare(second.charAt(!startFound2 ? start2 : end2), 32) <= 0;
                    if (startFound2) {
                        if (!isBlank2) {
                            break;
                        } else {
                            end2--;
                        }
                    } else if (isBlank2) {
                        start2++;
                    } else {
                        startFound2 = true;
                    }
                }
                values[1] = second.subSequence(start2, end2 + 1).toString();
            } else {
                String detail = question.getDetail();
                // Comma form: splits on every comma with no limit and without trimming, so parts
                // needs at least two elements since parts[1] is read. Example: "Yes, 10" gives
                // {"Yes", " 10"}, keeping the leading space that the JSON path would strip.
                String[] parts = (String[]) StringsKt.split(detail, new String[]{","}, false, 0).toArray(new String[0]);
                values[0] = parts[0];
                values[1] = parts[1];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Grey only when values[0] equals the button text ignoring case and, in addition, either
        // equals its hint ignoring case or values[1] exactly matches the edit text; otherwise the
        // edited background. Example: values {"Yes","x"}, button text "yes", hint "No", edit text
        // "x" gives grey.
        if (!StringsKt.equals(values[0], it.getText().toString(), true) || !(StringsKt.equals(values[0], it.getHint().toString(), true) || Intrinsics.areEqual(String.valueOf(binding.getText()), values[1]))) {
            parent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_edited_question_bg_white_border));
        } else {
            parent.setBackground(ContextCompat.getDrawable(context, R.drawable.edttext_grey_border_white_bg));
        }
    }

    // Writes the value as a big-endian 2.30 fixed-point number
    public static void putFixedPoint30(ByteBuffer out, double value) {
        // 1073741824 is 2^30, so 1.0 becomes 0x40000000 and is written 40 00 00 00; the
        // double-to-int cast clamps, so any value of 2.0 or more gives 0x7FFFFFFF. Each put masks
        // one byte and shifts it down, high byte first.
        int fixed = (int) (1073741824 * value);
        out.put((byte) (((-16777216) & fixed) >> 24));
        out.put((byte) ((16711680 & fixed) >> 16));
        out.put((byte) ((65280 & fixed) >> 8));
        out.put((byte) (fixed & 255));
    }

    // Writes the value as a big-endian 16.16 fixed-point number
    public static void putFixedPoint16(ByteBuffer out, double value) {
        // 65536 is 2^16: 1.5 becomes 0x00018000 and is written 00 01 80 00; values beyond the int
        // range clamp as in putFixedPoint30.
        int fixed = (int) (65536 * value);
        out.put((byte) (((-16777216) & fixed) >> 24));
        out.put((byte) ((16711680 & fixed) >> 16));
        out.put((byte) ((65280 & fixed) >> 8));
        out.put((byte) (fixed & 255));
    }

    // Writes the value as a big-endian 8.8 fixed-point number
    public static void putFixedPoint8(ByteBuffer out, double value) {
        // value * 256 narrows through int to short, so 0.5 gives 128, written 00 80, and results
        // beyond 16 bits keep only their low 16 bits.
        short fixed = (short) (value * 256);
        out.put((byte) ((65280 & fixed) >> 8));
        out.put((byte) (fixed & 255));
    }

    /**
     * Writes the low 16 bits high byte first and drops the rest: 0x12345 is written 23 45. The
     * argument order here is value then buffer, unlike the fixed-point writers.
     */
    public static void putUint16(int value, ByteBuffer out) {
        int high = (value & 65535) >> 8;
        out.put((byte) (high & 255));
        out.put((byte) (value & 255));
    }

    /**
     * Writes the low 24 bits big-endian: putUint16 gets value >> 8 for the top two bytes, then the
     * low byte follows, so 0x123456 is written 12 34 56.
     */
    public static void putUint24(int value, ByteBuffer out) {
        putUint16(value >> 8, out);
        out.put((byte) (value & 255));
    }

    /**
     * Keeps only the low byte, so 300 (0x12C) is written as 0x2C.
     */
    public static void putUint8(int value, ByteBuffer out) {
        out.put((byte) (value & 255));
    }
}
