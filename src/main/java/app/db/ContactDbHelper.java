/*
 * Reads and writes the app's local SQLite data through the shared TalvaTecApp.database and
 * converts cursor rows and ContentValues to and from the model classes. The data covers feedback
 * reports and their in-forms, contact details and group members, status lists, modules, offline
 * resolve statuses and chat attachments. Several writers update a row when a matching one already
 * exists and insert otherwise, while most readers build their SQL by string concatenation, walk a
 * cursor and close it. readOutDataModel expects a cursor already on a FeedbackListOut row and runs
 * its own FeedbackListIn query for that row. Alongside sit unrelated helpers: argument checks,
 * coroutine and Result wrappers, sRGB colour blending, a permission and app-op check, a DNS
 * lookup, and two reflective View setters that cache their reflected member in static fields.
 */
package app.db;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.loader.ResourcesLoader;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.savedstate.SavedStateRegistryOwner;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.google.ical.values.Weekday;
import com.google.android.material.color.ColorResourcesOverride;
import com.microsoft.identity.common.java.logging.Logger;
import com.microsoft.identity.common.java.providers.oauth2.IDToken;
import com.microsoft.identity.common.java.util.StringUtil;
import com.talvatec.R;
import com.talvatec.data.ContactModel;
import com.talvatec.data.ModelSetActionAttachment;
import com.talvatec.data.ModuleModel;
import com.talvatec.data.ObjUpdateFormStatu;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.Section;
import com.talvatec.data.StatusListModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.data.OfflineDataStore;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;
import okhttp3.Dns;
import okio.SegmentedByteString;

/**
 * Static helpers over TalvaTecApp.database plus general utilities. Every database helper
 * skips its SQL and returns its empty result when that database is null. Writers pair
 * beginTransaction with setTransactionSuccessful and endTransaction, so one call commits all its
 * rows together.
 */
public class ContactDbHelper implements Dns {
    public static final int ZERO = 0;
    /**
     * Resource ids of the lottie_ view attributes. When an array like this is passed to
     * obtainStyledAttributes, each attribute's index in the returned TypedArray is its position
     * here, so reordering entries shifts every index read from it.
     */
    public static final int[] ATTR_IDS = {
            R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition,
            R.attr.lottie_clipToCompositionBounds,
            R.attr.lottie_colorFilter,
            R.attr.lottie_defaultFontFileExtension,
            R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName,
            R.attr.lottie_ignoreDisabledSystemAnimations,
            R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop,
            R.attr.lottie_progress,
            R.attr.lottie_rawRes,
            R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode,
            R.attr.lottie_speed,
            R.attr.lottie_url,
            R.attr.lottie_useCompositionFrameRate};
    /**
     * Symbol markers are told apart by identity, not by their names; the name string only shows up
     * in toString, so each constant must stay a single shared instance.
     */
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    public static final byte[] PNG_HEADER = new byte[]{-96,0,0,3,8};
    /**
     * The lookup method and the two reflective View setters are instance methods, so an instance
     * is needed to reach them.
     */
    public static ContactDbHelper INSTANCE = new ContactDbHelper();
    /**
     * Zero passes; only a negative value throws, and the exception carries no message.
     */
    public static void requireNonNegative(int i) {
        if (i < 0) throw new IllegalArgumentException();
    }
    public static void requireNotNullWithMessage(Object obj, String str) {
        if (obj != null) return;
        throw new NullPointerException(str);
    }

    /**
     * Delegates so that both names apply one rule: 1 and above pass, 0 and negatives throw.
     */
    public static void checkParallelism(int i) {
        requirePositiveParallelism(i);
    }

    public static void requirePositiveParallelism(int i) {
        // The ternary maps i < 1 to 0, so zero and every negative value throw; for example i = 0
        // throws with a message ending in "but got 0".
        if ((i < 1 ? 0 : 1) == 0) {
            String message = "Expected positive parallelism level, but got " + i;
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static void requireValidRadix(int i) {
        IntRange intRange = new IntRange(2, 36);
        // Accepts 2 through 36 inclusive: the lower bound is the literal 2 and the upper bound
        // comes from the range. Radix 37 fails with a message such as "radix 37 was not in valid
        // range 2..36", the range printing itself through IntRange.toString.
        if ((2 <= i && i <= intRange.getLast() ? 1 : 0) == 0) {
            StringBuilder sb = new StringBuilder("radix ").append(i).append(" was not in valid range ");
            sb.append(new IntRange(2, 36));
            throw new IllegalArgumentException(sb.toString());
        }
    }
    /**
     * Result codes: 0 when the permission is held and its app op, if one exists, is allowed; -1
     * when the permission itself is denied or no package can be found for the uid; -2 when the
     * permission is held but the app-op check reports any mode other than allowed. The check is
     * made for this process's own pid and uid.
     */
    public static int checkPermissionGranted(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // checkPermission returns -1, PackageManager.PERMISSION_DENIED, when the permission is not
        // held, and that value is returned unchanged.
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        int i = Build.VERSION.SDK_INT;
        // App ops are consulted only from API 23; below that d stays null and a held permission
        // counts as granted. A permission that maps to no op also returns 0 here.
        String d = i >= 23 ? AppOpsManagerCompat.permissionToOp(str) : null;
        if (d == null) {
            return 0;
        }
        // With no package name from the context, the first package sharing this uid is used in its
        // place; a uid with no packages is treated as denied.
        if (packageName == null) {
            String[] packagesForUid2 = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid2 == null || packagesForUid2.length <= 0) {
                return -1;
            }
            packageName = packagesForUid2[0];
        }
        // Both uids come from Process.myUid(), so which branch runs depends on whether the
        // context's package name equals packageName.
        int callingUid = android.os.Process.myUid();
        String packageName2 = context.getPackageName();
        int a = 1;
        if (callingUid == myUid && ObjectsCompat.equals(packageName2, packageName)) {
            // From API 29 the op is checked twice: first for the Binder calling uid with
            // packageName, then, only when that first check returned mode 0, for this process's
            // uid with the context's op package name. A non-zero first result is kept as the
            // answer.
            if (i >= 29) {
                AppOpsManager c = context.getSystemService(AppOpsManager.class);
                int a3 = c.checkOpNoThrow(d, Binder.getCallingUid(), packageName);
                a = a3 == 0 ? c.checkOpNoThrow(d, myUid, context.getOpPackageName()) : a3;
            } else if (i >= 23) {
                // On API 23 to 28 the op is noted as a proxy op instead of only being checked,
                // which also records the access.
                a = AppOpsManagerCompat.noteProxyOpNoThrow(context, d, packageName);
            }
        } else if (i >= 23) {
            a = AppOpsManagerCompat.noteProxyOpNoThrow(context, d, packageName);
        }
        // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode, such as ignored, errored or
        // default, maps to -2.
        return a == 0 ? 0 : -2;
    }
    /**
     * With th null, a failure in close is thrown. With th set, it is caught and added to th as a
     * suppressed exception instead of escaping.
     */
    public static void closeWithException(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    ExceptionsKt.addSuppressed(th, th2);
                }
            }
        } catch (Throwable th3) {
            // Anything thrown by close when th is null, a checked IOException included, leaves
            // through rethrow without being wrapped or declared.
            throw rethrow(th3);
        }
    }

    /**
     * Nulls order before any non-null value, and the same reference, two nulls included, compares
     * equal without calling compareTo. For example (null, "a") gives -1 and ("b", null) gives 1;
     * otherwise the first argument's compareTo decides, so both values must be comparable with
     * each other or a ClassCastException follows.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }
    /**
     * Null input returns null rather than an empty array. Every Java platform must support UTF-8,
     * so the Error branch is not expected to run.
     */
    public static byte[] toUtf8Bytes(String str){
        if(str==null){
            return null;
        }else{
            try {
                return str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e2) {
                throw new Error(e2);
            }
        }
    }

    /**
     * Creates a continuation for the suspend block without starting it and without passing it
     * through the context's interceptor; the block runs only once the returned continuation is
     * resumed, and dVar then receives its result.
     */
    public static Continuation createCoroutineUnintercepted(Function1 function1, Continuation dVar) {
        return IntrinsicsKt.createCoroutineUnintercepted(function1, dVar);
    }

    /**
     * Same as the overload above, for a block that takes a receiver, supplied as obj.
     */
    public static Continuation createCoroutineUnintercepted(Function2 function2, Object obj, Continuation dVar) {
        return IntrinsicsKt.createCoroutineUnintercepted(function2, obj, dVar);
    }

    /**
     * Result.Failure is the boxed failure form that throwOnFailure recognises and unwrapResult
     * produces.
     */
    public static Result.Failure createFailure(Throwable th) {
        return new Result.Failure(th);
    }
    /**
     * Finds the day number, counted from 1, of an occurrence of weekday2 in a span whose day 1
     * falls on weekday and whose last day is i. A positive i2 counts occurrences from the start (1
     * is the first); zero or negative counts from the end (-1 is the last). The day is shifted
     * back by i3 and kept only if it lies in 1..i4, otherwise 0 is returned.
     */
    public static int weekdayOffsetDay(Weekday weekday, int i, int i2, Weekday weekday2, int i3, int i4){
        int i5;
        // Days from weekday forward to weekday2, plus one, which is the day number of the first
        // weekday2 when day 1 is weekday. For example, weekday2 two days after weekday gives (2 %
        // 7) + 1 = 3, and the same weekday gives 1.
        int i6 = ((weekday2.javaDayNum+7-weekday.javaDayNum)%7)+1;
        if(i2>0){
            // Counting forward, the i2-th occurrence lies i2 - 1 weeks after the first. With i6 =
            // 3 and i2 = 2, day = 7 + 3 - i3, which is 10 when i3 is 0.
            i5=i2-1;
        }else{
            // Adding 378 days (54 weeks) keeps i6 - i + 6 non-negative for i up to 378, so the
            // integer division below acts as a ceiling. Subtracting that many whole weeks lands on
            // the last day on or before i with the same weekday: i = 31 and i6 = 3 give 381 - 50 *
            // 7 = 31.
            i6+=378;
            i6-=((i6-i)+6)/7*7;
            // Counting from the end, i2 = -1 gives i5 = 0 and so the last occurrence itself, and
            // each further step back subtracts one week. An i2 of 0 also takes this branch and
            // lands one week after the last occurrence.
            i5=i2+1;
        }
        int day = i5*7+i6-i3;
        // A day at or below 0 and a day beyond i4 both give the same result, 0.
        return (day>0 && day<=i4)?day:0;
    }
    /**
     * A non-zero i2 deletes the row of that report within activity i; i2 zero with i non-zero
     * deletes every row of activity i; both zero clears the whole table. Only the clear-all branch
     * catches exceptions; the other two let SQL errors reach the caller.
     */
    public static void deleteOfflineFormResolveStatus(int i,int i2){
        String str;
        SQLiteDatabase sQLiteDatabase2 = TalvaTecApp.database;
        if(i2!=0){
            str="delete from OfflineFormResolveStatus where ActivityId="+i+" and ReportId="+i2;
            if(sQLiteDatabase2!=null){
                sQLiteDatabase2.execSQL(str);
            }
        }else if(i!=0){
            str="delete from OfflineFormResolveStatus where ActivityId="+i+" ";
            if(sQLiteDatabase2!=null){
                sQLiteDatabase2.execSQL(str);
            }
        }else if(sQLiteDatabase2!=null){
            str="delete from OfflineFormResolveStatus";
            try{
                sQLiteDatabase2.execSQL(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Deletes one question's row for one contact. When called from the save methods below on the
     * same database and thread, the delete becomes part of their open transaction.
     */
    public static void deleteContactDetail(int i,int i2){
        SQLiteDatabase sQLiteDatabase2 = TalvaTecApp.database;
        String str = "delete from ContactDetails where ContactMasterId="+i+" and QuestionId="+i2;
        if(sQLiteDatabase2!=null){
            sQLiteDatabase2.execSQL(str);
        }
    }
    public static void deleteStatusList(int i){
        SQLiteDatabase sQLiteDatabase2 = TalvaTecApp.database;
        String str = "delete from StatusList where ActivityId="+i;
        if(sQLiteDatabase2!=null){
            sQLiteDatabase2.execSQL(str);
        }
        // The query is logged even when there is no database and nothing ran.
        Log.i("Query", str);
    }
    /**
     * z turns on case-insensitive comparison. Both characters are upper-cased, and if those still
     * differ their lower-cased forms are compared as well, since some characters match only in
     * lower case. For example ('a', 'A', true) is true and ('a', 'A', false) is false.
     */
    public static boolean equalsIgnoreCaseChar(char c, char c2, boolean z) {
        boolean z2;
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
            z2 = false;
        } else {
            z2 = true;
        }
        return z2;
    }
    /**
     * Blends ARGB colour i toward i2 by fraction f, where 0 gives i and 1 gives i2. The colour
     * channels are mixed after conversion to linear light and then converted back, so the midpoint
     * of opaque black and opaque white is 0xFFBCBCBC rather than 0xFF808080: linear 0.5 maps back
     * to sRGB about 0.735, and 0.735 * 255 rounds to 188, which is 0xBC.
     */
    public static int blendColors(float f, int i, int i2) {
        // Equal colours come back unchanged, which skips the float round trip and its rounding.
        if (i == i2) {
            return i;
        }
        // Each 8-bit channel is shifted down, masked to one byte and scaled into 0..1; the red,
        // green and blue channels of both colours then go through srgbToLinear.
        float f2 = (i >> 24 & 0xff) / 255.0f;
        float srgbToLinear = srgbToLinear((i >> 16 & 0xff) / 255.0f);
        float srgbToLinear2 = srgbToLinear((i >> 8 & 0xff) / 255.0f);
        float srgbToLinear3 = srgbToLinear((i & 0xff) / 255.0f);
        float srgbToLinear4 = srgbToLinear((i2 >> 16 & 0xff) / 255.0f);
        float srgbToLinear5 = srgbToLinear((i2 >> 8 & 0xff) / 255.0f);
        float srgbToLinear6 = srgbToLinear((i2 & 0xff) / 255.0f);
        // Interpolate alpha in sRGB space and the colour channels in linear space
        float b2 = ((i2 >> 24 & 0xff) / 255.0f - f2) * f + f2;
        float b3 = (srgbToLinear4 - srgbToLinear) * f + srgbToLinear;
        float b4 = (srgbToLinear5 - srgbToLinear2) * f + srgbToLinear2;
        float b5 = (srgbToLinear6 - srgbToLinear3) * f + srgbToLinear3;
        float red = linearToSrgb(b3) * 255.0f;
        float green = linearToSrgb(b4) * 255.0f;
        float blue = linearToSrgb(b5) * 255.0f;
        int alpha = Math.round(b2 * 255.0f) << 24;
        // Each mixed channel is rounded back into 0..255 and packed into its byte: alpha in bits
        // 24-31, red in 16-23, green in 8-15 and blue in 0-7.
        int rgb = Math.round(red) << 16 | alpha | Math.round(green) << 8;
        return Math.round(blue) | rgb;
    }

    /**
     * Reads the token's altsecid claim. A missing claim and a null token both give null, each with
     * a warning logged. The claim value is cast to String, so a claim of another type throws
     * ClassCastException.
     */
    public static String getAlternativeAccountId(IDToken c_2) {
        String str;
        if (c_2 != null) {
            str = (String) c_2.getTokenClaims().get("altsecid");
            Logger.verbose("l0" + ":" + "getAlternativeAccountId", "alternative_account_id: " + str);
            if (str == null) {
                Logger.warn("l0" + ":" + "getAlternativeAccountId", "alternative_account_id was null.");
            }
        } else {
            Logger.warn("l0" + ":" + "getAlternativeAccountId", "IDToken was null.");
            str = null;
        }
        return str;
    }

    /**
     * Same pattern as getAlternativeAccountId, for the picture claim.
     */
    public static String getAvatarUrl(IDToken c_2) {
        String str;
        if (c_2 != null) {
            str = (String) c_2.getTokenClaims().get("picture");
            Logger.verbose("l0" + ":" + "getAvatarUrl", "Avatar URL: " + str);
            if (str == null) {
                Logger.warn("l0" + ":" + "getAvatarUrl", "Avatar URL was null.");
            }
        } else {
            Logger.warn("l0" + ":" + "getAvatarUrl", "IDToken was null.");
            str = null;
        }
        return str;
    }
    /**
     * Builds the FeedbackListOut row used by saveFeedbackListOut and saveFeedbackItem, under the
     * column names readOutDataModel reads back. Id, isRowExpanded, isLastInTypeRow,
     * isFirstInTypeRow and isInWithinOut are read there but not written here, so an update leaves
     * their stored values as they were and an insert leaves them at their column defaults.
     */
    public static ContentValues toContentValues(OutDataModel outDataModel) {
        ContentValues contentValues;
        contentValues = new ContentValues();
        contentValues.put("ActivityId", Integer.valueOf(outDataModel.getActivityId()));
        contentValues.put("StatusInital", outDataModel.getStatusInitalTime());
        contentValues.put("AnswerStatus", outDataModel.getAnswerStatus());
        contentValues.put("AppUserId", Integer.valueOf(outDataModel.getAppUserId()));
        contentValues.put("CaptureDate", outDataModel.getCaptureDate());
        contentValues.put("ChildId", outDataModel.getChildId());
        contentValues.put("ContactDetails", outDataModel.getContactDetails());
        contentValues.put("ContactGropName", outDataModel.getContactGropName());
        contentValues.put("ContactMasterId", Integer.valueOf(outDataModel.getContactMasterId()));
        contentValues.put("DisplayText", outDataModel.getDisplayText());
        contentValues.put("EstablishmentId", Integer.valueOf(outDataModel.getEstablishmentId()));
        contentValues.put("EstablishmentName", outDataModel.getEstablishmentName());
        contentValues.put("FeedbackSubmitted", Integer.valueOf(outDataModel.getFeedbackSubmitted()));
        contentValues.put("FormType", outDataModel.getFormType());
        // Flags are stored as AppConstants.defaultStatusCode for true and 0 for false.
        // readOutDataModel treats any value above 0 as true, so they read back correctly only
        // while defaultStatusCode is positive.
        contentValues.put("IsActioned", Integer.valueOf(outDataModel.getIsActioned() ? AppConstants.defaultStatusCode : 0));
        contentValues.put("isDisable", Integer.valueOf(outDataModel.getIsDisable() ? AppConstants.defaultStatusCode : 0));
        contentValues.put("IsOut", Integer.valueOf(outDataModel.getIsOut() ? AppConstants.defaultStatusCode : 0));
        contentValues.put("IsOutStanding", Integer.valueOf(outDataModel.getIsOutStanding() ? AppConstants.defaultStatusCode : 0));
        contentValues.put("IsRecursion", Integer.valueOf(outDataModel.getIsRecursion() ? AppConstants.defaultStatusCode : 0));
        contentValues.put("IsResend", Integer.valueOf(outDataModel.getIsResend() ? AppConstants.defaultStatusCode : 0));
        contentValues.put("IsTransferred", Integer.valueOf(outDataModel.getIsTransfered() ? AppConstants.defaultStatusCode : 0));
        contentValues.put("Latitude", outDataModel.getLatitude());
        contentValues.put("Longitude", outDataModel.getLongitude());
        contentValues.put("MobiLink", outDataModel.getMobiLink());
        contentValues.put("PI", Float.valueOf(outDataModel.getPI()));
        contentValues.put("ReportId", Integer.valueOf(outDataModel.getReportId()));
        contentValues.put("RowNum", Integer.valueOf(outDataModel.getRowNum()));
        contentValues.put("PelreLinAnswerMasterId", Integer.valueOf(outDataModel.getPelreLinAnswerMasterId()));
        contentValues.put("SmileType", outDataModel.getSmileType());
        contentValues.put("UnreadAction", Integer.valueOf(outDataModel.getUnreadAction()));
        contentValues.put("UserName", outDataModel.getUserName());
        contentValues.put("UpdatedOn", outDataModel.getUpdatedOn());
        contentValues.put("StatusId", Integer.valueOf(outDataModel.getStatusId()));
        contentValues.put("StatusName", outDataModel.getStatusName());
        contentValues.put("StatusImage", outDataModel.getStatusImage());
        contentValues.put("StatusTime", outDataModel.getStatusTime());
        contentValues.put("StatusCounter", outDataModel.getStatusCounter());
        contentValues.put("LastChat", outDataModel.getLastChat());
        contentValues.put("LastChatBy", outDataModel.getLastChatBy());
        contentValues.put("TimeOffSet", Integer.valueOf(outDataModel.getTimeOffSet()));
        contentValues.put("IsFlag", Boolean.valueOf(outDataModel.getIsFlag()));
        // ContentValues keeps one value per key, so these Boolean puts replace the Integer values
        // put above for IsOutStanding, IsRecursion and IsResend. A Boolean is bound to SQLite as 1
        // or 0.
        contentValues.put("IsOutStanding", Boolean.valueOf(outDataModel.getIsOutStanding()));
        contentValues.put("IsRecursion", Boolean.valueOf(outDataModel.getIsRecursion()));
        contentValues.put("IsResend", Boolean.valueOf(outDataModel.getIsResend()));
        contentValues.put("TransferTo", outDataModel.getTransferTo());
        contentValues.put("TransferFrom", outDataModel.getTransferFrom());
        contentValues.put("ContactData", outDataModel.getContactData());
        contentValues.put("TotalNoOfFail", Integer.valueOf(outDataModel.getTotalFailed()));
        return contentValues;
    }
    /**
     * Falls back to the full stack-trace text when the exception has no message, so the result is
     * not null for a non-null exception.
     */
    public static String getExceptionMessage(Exception exc){
        StringWriter stringWriter;
        String message = exc.getMessage();
        if(message==null){
            stringWriter = new StringWriter();
            exc.printStackTrace(new PrintWriter(stringWriter));
            message = stringWriter.toString();
        }
        return message;
    }
    /**
     * The row with QuestionId -1 holds the contact's name, and only the first matching row is
     * read. An empty string comes back when there is no database, no row, a null or empty value,
     * or a SQLiteException.
     */
    public static String getContactNameById(int i){
        SQLiteDatabase sQLiteDatabase2 = TalvaTecApp.database;
        String str = "select detail as Name from ContactDetails where QuestionId=-1  and ContactMasterId="+i;
        Cursor rawQuery = sQLiteDatabase2!=null?sQLiteDatabase2.rawQuery(str,null):null;
        String str2="";
        if(rawQuery!=null){
            try{
                if(rawQuery.moveToFirst()){
                    String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("Name"));
                    if(string!=null && string.length()!=0){
                        str2=rawQuery.getString(rawQuery.getColumnIndexOrThrow("Name"));
                    }
                }
            }catch (SQLiteException e2){
                e2.printStackTrace();
            }finally {
                rawQuery.close();
            }
        }
        return str2;
    }
    /**
     * Offers th to each platform coroutine exception handler, then hands it to the current
     * thread's uncaught-exception handler, with a DiagnosticCoroutineContextException carrying the
     * context attached as a suppressed exception.
     */
    public static void handleCoroutineException(CoroutineContext f_2Var,Throwable th){
        for (CoroutineExceptionHandler handler : CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()) {
            try {
                handler.handleException(f_2Var,th);
            } catch (Throwable th2){
                Throwable th3;
                // A handler that rethrows th itself is reported as th; any other failure is
                // wrapped with th added as suppressed. Either way it goes straight to the thread's
                // uncaught handler and the loop moves on to the next handler.
                if(th==th2){
                    th3=th;
                }else{
                    th3 = new RuntimeException("Exception while trying to handle coroutine exception",th2);
                    ExceptionsKt.addSuppressed(th3,th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread,th3);
            }
        }
        try {
            // Attaching the context for diagnostics is best effort; a failure to add it is ignored
            // so that th is still reported below.
            ExceptionsKt.addSuppressed(th, new DiagnosticCoroutineContextException(f_2Var));
        } catch (Throwable unused){
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2,th);
    }
    /**
     * Stores one resolve status for activity i in its own transaction. insert reports failure by
     * returning -1 instead of throwing, so the transaction still commits.
     */
    public static void insertOfflineFormResolveStatus(ObjUpdateFormStatu objUpdateFormStatu, int i) {
        SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
        if (sQLiteDatabase != null) {
            sQLiteDatabase.beginTransaction();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("ActivityId", Integer.valueOf(i));
        contentValues.put("ReportId", Integer.valueOf(objUpdateFormStatu.getReportId()));
        contentValues.put("ResolveStatus", objUpdateFormStatu.getStatus());
        // IsOut is stored as 1 or 0, and getOfflineFormResolveStatuses reads it back with != 0.
        contentValues.put("IsOut", Integer.valueOf(objUpdateFormStatu.getIsOut() ? 1 : 0));
        // The model's getIsOffline value goes into the IsOnline column, and
        // getOfflineFormResolveStatuses reads IsOnline back into setIsOffline, so the value
        // round-trips unchanged.
        contentValues.put("IsOnline", Integer.valueOf(objUpdateFormStatu.getIsOffline()));
        contentValues.put("ResolveStatusChangeTime", objUpdateFormStatu.getResolveStatusChangeTime());
        if (sQLiteDatabase != null) {
            sQLiteDatabase.insert("OfflineFormResolveStatus", null, contentValues);
        }
        if (sQLiteDatabase != null) {
            sQLiteDatabase.setTransactionSuccessful();
        }
        if (sQLiteDatabase != null) {
            sQLiteDatabase.endTransaction();
        }
    }
    /**
     * Falls back to dVar itself when it is not a ContinuationImpl or when intercepted() returns null.
     */
    public static Continuation intercepted(Continuation dVar) {
        ContinuationImpl c_2Var;
        if (dVar instanceof ContinuationImpl) {
            c_2Var = (ContinuationImpl) dVar;
        } else {
            c_2Var = null;
        }
        if (c_2Var != null) {
            // ContinuationImpl.intercepted asks the context's ContinuationInterceptor to wrap the
            // continuation and caches that wrapper, so later calls return the same object.
            Continuation<Object> intercepted = c_2Var.intercepted();
            return intercepted != null ? intercepted : dVar;
        }
        return dVar;
    }
    /**
     * Only a path that is exactly /adfs, in any letter case, matches: /ADFS is true, while /adfs/
     * and /adfs/ls are false. Locale.ENGLISH keeps the lower-casing free of locale rules such as
     * the Turkish dotted i.
     */
    public static boolean isAdfsUrl(URL url){
        String path = url.getPath();
        return !StringUtil.isNullOrEmpty(path) && path.toLowerCase(Locale.ENGLISH).equals("/adfs");
    }
    public static boolean isMediaContentUri(Uri uri){
        return uri!=null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
    /**
     * isSpaceChar covers separators that isWhitespace leaves out, such as the no-break space
     * U+00A0, so either test being true is enough.
     */
    public static boolean isWhitespaceChar(char c){
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
    /**
     * The narrowing cast keeps the low 32 bits, and comparing it back with j detects any loss. For
     * example 2147483648L casts to -2147483648, which differs, so an exception carrying the value
     * is thrown.
     */
    public static int longToInt(long j){
        int i = (int)j;
        if(i!=j){
            throw new RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group ("+j+")");
        }
        return i;
    }
    /**
     * Standard sRGB decoding of a channel in 0..1: a linear segment up to 0.04045 and a 2.4 power
     * curve above it. For example 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((double) ((f + 0.055f) / 1.055f), 2.4000000953674316d);
    }

    /**
     * Null gives an empty string instead of throwing; Locale.ENGLISH keeps the result independent
     * of the device locale.
     */
    public static String toLowerOrEmpty(String str) {
        return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * Builds one OutDataModel from the cursor's current row without moving the cursor. The row
     * must carry every FeedbackListOut column named here, or getColumnIndexOrThrow throws
     * IllegalArgumentException. A separate FeedbackListIn query also runs for the row's in-forms,
     * so reading a list of n rows costs n extra queries.
     */
    public static OutDataModel readOutDataModel(Cursor cursor) {
        OutDataModel outDataModel = new OutDataModel();
        outDataModel.setActivityId(cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId")));
        outDataModel.setAnswerStatus(cursor.getString(cursor.getColumnIndexOrThrow("AnswerStatus")));
        outDataModel.setAppUserId(cursor.getInt(cursor.getColumnIndexOrThrow("AppUserId")));
        outDataModel.setCaptureDate(cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate")));
        String string3 = cursor.getString(cursor.getColumnIndexOrThrow("ChildId"));
        // A null or empty ChildId is stored as an empty string, so the model does not hold null
        // here.
        if (!(string3 == null || string3.length() == 0)) {
            outDataModel.setChildId(cursor.getString(cursor.getColumnIndexOrThrow("ChildId")));
        } else {
            outDataModel.setChildId("");
        }
        outDataModel.setContactDetails(cursor.getString(cursor.getColumnIndexOrThrow("ContactDetails")));
        outDataModel.setContactGropName(cursor.getString(cursor.getColumnIndexOrThrow("ContactGropName")));
        outDataModel.setContactMasterId(cursor.getInt(cursor.getColumnIndexOrThrow("ContactMasterId")));
        outDataModel.setDisplayText(cursor.getString(cursor.getColumnIndexOrThrow("DisplayText")));
        outDataModel.setEstablishmentId(cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId")));
        outDataModel.setEstablishmentName(cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentName")));
        outDataModel.setFeedbackSubmitted(cursor.getInt(cursor.getColumnIndexOrThrow("FeedbackSubmitted")));
        outDataModel.setFormType(cursor.getString(cursor.getColumnIndexOrThrow("FormType")));
        outDataModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("Id")));
        // Integer flag columns read as true for any value above 0.
        outDataModel.setIsActioned(cursor.getInt(cursor.getColumnIndexOrThrow("IsActioned")) > 0);
        outDataModel.setIsDisable(cursor.getInt(cursor.getColumnIndexOrThrow("isDisable")) > 0);
        outDataModel.setIsOut(cursor.getInt(cursor.getColumnIndexOrThrow("IsOut")) > 0);
        outDataModel.setIsOutStanding(cursor.getInt(cursor.getColumnIndexOrThrow("IsOutStanding")) > 0);
        outDataModel.setIsRecursion(cursor.getInt(cursor.getColumnIndexOrThrow("IsRecursion")) > 0);
        outDataModel.setIsResend(cursor.getInt(cursor.getColumnIndexOrThrow("IsResend")) > 0);
        outDataModel.setIsTransfered(cursor.getInt(cursor.getColumnIndexOrThrow("IsTransferred")) > 0);
        outDataModel.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("Latitude")));
        outDataModel.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("Longitude")));
        outDataModel.setMobiLink(cursor.getString(cursor.getColumnIndexOrThrow("MobiLink")));
        outDataModel.setPI(cursor.getFloat(cursor.getColumnIndexOrThrow("PI")));
        outDataModel.setReportId(cursor.getInt(cursor.getColumnIndexOrThrow("ReportId")));
        outDataModel.setRowNum(cursor.getInt(cursor.getColumnIndexOrThrow("RowNum")));
        outDataModel.setPelreLinAnswerMasterId(cursor.getInt(cursor.getColumnIndexOrThrow("PelreLinAnswerMasterId")));
        outDataModel.setSmileType(cursor.getString(cursor.getColumnIndexOrThrow("SmileType")));
        outDataModel.setUnreadAction(cursor.getInt(cursor.getColumnIndexOrThrow("UnreadAction")));
        outDataModel.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("UserName")));
        outDataModel.setUpdatedOn(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedOn")));
        outDataModel.setStatusId(cursor.getInt(cursor.getColumnIndexOrThrow("StatusId")));
        outDataModel.setStatusName(cursor.getString(cursor.getColumnIndexOrThrow("StatusName")));
        outDataModel.setStatusImage(cursor.getString(cursor.getColumnIndexOrThrow("StatusImage")));
        outDataModel.setStatusTime(cursor.getString(cursor.getColumnIndexOrThrow("StatusTime")));
        outDataModel.setStatusCounter(cursor.getString(cursor.getColumnIndexOrThrow("StatusCounter")));
        outDataModel.setLastChat(cursor.getString(cursor.getColumnIndexOrThrow("LastChat")));
        outDataModel.setLastChatBy(cursor.getString(cursor.getColumnIndexOrThrow("LastChatBy")));
        outDataModel.setTimeOffSet(cursor.getInt(cursor.getColumnIndexOrThrow("TimeOffSet")));
        outDataModel.setIsFlag(cursor.getInt(cursor.getColumnIndexOrThrow("IsFlag")) > 0);
        // These three columns were already read above; reading them again sets the same values.
        outDataModel.setIsOutStanding(cursor.getInt(cursor.getColumnIndexOrThrow("IsOutStanding")) > 0);
        outDataModel.setIsRecursion(cursor.getInt(cursor.getColumnIndexOrThrow("IsRecursion")) > 0);
        outDataModel.setIsResend(cursor.getInt(cursor.getColumnIndexOrThrow("IsResend")) > 0);
        outDataModel.setRowExpanded(cursor.getInt(cursor.getColumnIndexOrThrow("isRowExpanded")) > 0);
        outDataModel.setLastInTypeRow(cursor.getInt(cursor.getColumnIndexOrThrow("isLastInTypeRow")) > 0);
        outDataModel.setFirstInTypeRow(cursor.getInt(cursor.getColumnIndexOrThrow("isFirstInTypeRow")) > 0);
        outDataModel.setInWithinOut(cursor.getInt(cursor.getColumnIndexOrThrow("isInWithinOut")) > 0);
        outDataModel.setTransferTo(cursor.getString(cursor.getColumnIndexOrThrow("TransferTo")));
        outDataModel.setTransferFrom(cursor.getString(cursor.getColumnIndexOrThrow("TransferFrom")));
        outDataModel.setStatusInitalTime(cursor.getString(cursor.getColumnIndexOrThrow("StatusInital")));
        outDataModel.setContactData(cursor.getString(cursor.getColumnIndexOrThrow("ContactData")));
        outDataModel.setSectionList(androidx.activity.o.j(outDataModel.getReportId()));
        int activityId = outDataModel.getActivityId();
        int reportId = outDataModel.getReportId();
        SQLiteDatabase database = TalvaTecApp.database;
        ArrayList<OutDataModel> inList = new ArrayList<>();
        // In-forms are matched by this row's ReportId against PelreLinAnswerMasterId.
        String query = "Select * from FeedbackListIn where ActivityId=" + activityId + " and PelreLinAnswerMasterId="
                + reportId;
        Log.i("Query", query);
        Cursor inCursor = null;
        if (database != null) {
            // A separate cursor is used for the in-forms, so the caller's cursor keeps its
            // position for the reads after this block.
            inCursor = database.rawQuery(query, null);
        }
        try {
            if (inCursor != null && inCursor.moveToFirst()) {
                try {
                    // If reading in-form rows throws, the rows read so far stay in inList and the
                    // model is still returned with them.
                    inList = new ArrayList<>();
                    do {
                        inList.add(OfflineDataStore.readOutData(inCursor));
                    } while (inCursor.moveToNext());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The in-form cursor is closed on every path, including when reading threw.
            if (inCursor != null) {
                inCursor.close();
            }
        }
        outDataModel.setINForm(inList);
        // TotalNoOfFail is read from the outer cursor, still on the same row, after the in-form
        // lookup.
        outDataModel.setTotalFailed(cursor.getInt(cursor.getColumnIndexOrThrow("TotalNoOfFail")));
        return outDataModel;
    }
    /**
     * Case-sensitive: only upper-case GET and HEAD return false, so "get" returns true, and a null
     * method throws NullPointerException.
     */
    public static boolean isMethodWithBody(String str){
        return (str.equals("GET") || str.equals("HEAD")) ? false:true;
    }
    /**
     * Inserts one StatusList row per element for activity i inside one transaction, without
     * checking for existing rows, so calling it twice for the same activity adds the rows twice
     * unless deleteStatusList removes them in between. Elements must be StatusListModel or the
     * cast in the loop throws ClassCastException.
     */
    public static void insertStatusLists(int i,ArrayList arrayList){
        SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
        if(sQLiteDatabase!=null){
            sQLiteDatabase.beginTransaction();
        }
        for (StatusListModel statusListModel : (ArrayList<StatusListModel>) arrayList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ActivityId",Integer.valueOf(i));
            contentValues.put("StatusId",Integer.valueOf(statusListModel.getStatusId()));
            contentValues.put("EstablishmentId",Integer.valueOf(statusListModel.getEstablishmentId()));
            contentValues.put("StatusName",statusListModel.getStatusName());
            contentValues.put("StatusImage",statusListModel.getStatusImage());
            // Boolean values are bound as 1 or 0, which getStatusListByEstablishment reads back
            // with > 0.
            contentValues.put("DefaultStartStatus",Boolean.valueOf(statusListModel.getDefaultStartStatus()));
            contentValues.put("DefaultEndStatus",Boolean.valueOf(statusListModel.getDefaultEndStatus()));
            contentValues.put("IsActive",Boolean.valueOf(statusListModel.getIsActive()));
            if(sQLiteDatabase!=null){
                sQLiteDatabase.insert("StatusList",null,contentValues);
            }
        }
        if(sQLiteDatabase!=null){
            sQLiteDatabase.setTransactionSuccessful();
        }
        if(sQLiteDatabase!=null){
            sQLiteDatabase.endTransaction();
        }
    }
    /**
     * A CompletedExceptionally becomes a failure wrapping its cause; anything else passes through
     * unchanged.
     */
    public static Object unwrapResult(Object obj){
        return obj instanceof CompletedExceptionally ? createFailure(((CompletedExceptionally)obj).cause):obj;
    }
    /**
     * Upserts each OutDataModel into FeedbackListOut inside one transaction, matching an existing
     * row by ReportId alone, and saves each model's in-forms through
     * OfflineDataStore.saveOutDataList.
     */
    public static void saveFeedbackListOut(ArrayList arrayList){
        SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
        if(sQLiteDatabase!=null){
            sQLiteDatabase.beginTransaction();
        }
        for(Iterator it = arrayList.iterator();it.hasNext();){
            OutDataModel outDataModel=(OutDataModel)it.next();
            ContentValues contentValues = toContentValues(outDataModel);
            // An existing ReportId is updated in place with no section handling; only a newly
            // inserted report has its section list passed on, and only when that list has entries.
            if(AppUtils.isRecordExists("FeedbackListOut","ReportId",String.valueOf(outDataModel.getReportId()))){
                if(sQLiteDatabase!=null){
                    sQLiteDatabase.update("FeedbackListOut",contentValues,"ReportId="+outDataModel.getReportId(),null);
                }
            }else{
                if(sQLiteDatabase!=null){
                    sQLiteDatabase.insert("FeedbackListOut",null,contentValues);
                }
                if(outDataModel.getSectionList().size()>0){
                    ArrayList<Section> sectionList = outDataModel.getSectionList();
                    androidx.activity.o.h(outDataModel.getReportId(),sectionList);
                }
            }
            // In-forms are saved whether the report was inserted or updated; a null or empty list
            // skips the call.
            Collection inForm = outDataModel.getINForm();
            if(inForm!=null && !inForm.isEmpty()){
                ArrayList<OutDataModel> inForm1 = outDataModel.getINForm();
                if(inForm1.size()>0){
                    OfflineDataStore.saveOutDataList(outDataModel.getINForm());
                }
            }
        }
        if(sQLiteDatabase!=null){
            sQLiteDatabase.setTransactionSuccessful();
        }
        if(sQLiteDatabase!=null){
            sQLiteDatabase.endTransaction();
        }
    }
    /**
     * function1, when given, is called with the cause if the continuation is cancelled before the
     * resumed value is delivered.
     */
    public static void resumeCancellableWith(Continuation dVar,Object obj,Function1 function1){
        DispatchedContinuationKt.resumeCancellableWith(dVar, obj, function1);
    }
    /**
     * i is written as IsGroup and i2 as ContactMasterId on every row. A row is updated when one
     * already matches ContactMasterId and QuestionId, otherwise inserted, all inside one
     * transaction. IsOffline comes from each question, and IsDefault is reset to 0 on every write.
     */
    public static void insertQuestionDetails(ArrayList arrayList,int i,int i2){
        SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
        if(sQLiteDatabase!=null){
            sQLiteDatabase.beginTransaction();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()){
            QuestionModel questionModel = (QuestionModel)it.next();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ContactMasterId",Integer.valueOf(i2));
            contentValues.put("IsGroup",Integer.valueOf(i));
            contentValues.put("IsOffline",Integer.valueOf(questionModel.getIsOffline()));
            contentValues.put("SubContactId",Integer.valueOf(questionModel.getSubContactId()));
            contentValues.put("Detail", questionModel.getDetail());
            contentValues.put("IsDisplayInDetail",Boolean.valueOf(questionModel.getIsDisplayInDetail()));
            contentValues.put("QuestionId",Integer.valueOf(questionModel.getQuestionId()));
            contentValues.put("QuestionTitle", questionModel.getQuestionTitle());
            // ShortName is put only when non-null, so an update leaves an existing stored
            // ShortName unchanged instead of clearing it.
            if(questionModel.getShortName()!=null){
                contentValues.put("ShortName", questionModel.getShortName());
            }
            contentValues.put("QuestionTypeId",Integer.valueOf(questionModel.getQuestionTypeId()));
            contentValues.put("Url", questionModel.getUrl());
            contentValues.put("CaptureDate", questionModel.getCaptureDate());
            contentValues.put("IsDisplayInList",Boolean.valueOf(questionModel.getIsDisplayInList()));
            contentValues.put("IsDefault",Integer.valueOf(0));
            if(AppUtils.isRecordExistsWhere("ContactDetails","ContactMasterId",""+i2,"QuestionId",""+questionModel.getQuestionId())){
                if(sQLiteDatabase!=null){
                    sQLiteDatabase.update("ContactDetails",contentValues,"ContactMasterId="+i2+" and QuestionId="+questionModel.getQuestionId(),null);
                }
            }else{
                if(sQLiteDatabase!=null){
                    sQLiteDatabase.insert("ContactDetails", null, contentValues);
                }
            }
        }
        if(sQLiteDatabase!=null){
            sQLiteDatabase.setTransactionSuccessful();
        }
        if(sQLiteDatabase!=null){
            sQLiteDatabase.endTransaction();
        }
    }
    // Binary search in the sorted directory; returns the index of the segment holding the position
    public static int findIndexOfSortedKey(SegmentedByteString segmentedString, int pos){
        int[] directory = segmentedString.getDirectory$okio();
        // The search looks for pos + 1 because directory entries are exclusive end offsets: with
        // segments of 3 and 5 bytes the entries are 3 and 8, so pos 2 (key 3) hits index 0, while
        // pos 3 (key 4) misses with low = 1 and so gives segment 1.
        int key = pos + 1;
        int low = 0;
        // Only the first segments.length entries of the directory are searched.
        int high = segmentedString.getSegments$okio().length - 1;
        while (true) {
            int index;
            if (low <= high) {
                // The unsigned shift halves low + high without the result turning negative if the
                // sum overflows.
                index = (low + high) >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                // A miss gives -low - 1, and ~ below turns it back into low, the insertion point.
                // A hit returns its own index. A pos at or past the last entry therefore gives
                // segments.length.
                index = -low - 1;
            }
            return index < 0 ? ~index : index;
        }
    }
    /**
     * With deleteAll, every listed question's row for contactMasterId is removed and nothing is
     * written. Otherwise questions not marked deleted are upserted; the existence check and the
     * update both match rows with IsGroup=1, while the row written carries the isGroup argument.
     * updatedOn and contactName are copied onto each written row.
     */
    public static void saveContactDetails(ArrayList arrayList,boolean deleteAll,int isGroup,int contactMasterId,String updatedOn,String contactName){
        int i;
        SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
        if(sQLiteDatabase!=null){
            sQLiteDatabase.beginTransaction();
        }
        // Deleted entries are only removed when every entry in the list is marked deleted
        if(!arrayList.isEmpty()){
            // For example three questions with one marked deleted leave i at 0, so that one is
            // skipped and the other two are written; an empty list also leaves i at 0.
            i=1;
            Iterator iterator=arrayList.iterator();
            while(iterator.hasNext()){
                if(!((QuestionModel)iterator.next()).getIsDeleted()){
                    i=0;
                    break;
                }
            }
        }else{
            i=0;
        }
        Iterator iterator2 = arrayList.iterator();
        while(iterator2.hasNext()){
            QuestionModel questionModel = (QuestionModel)iterator2.next();
            // deleteAll takes precedence over each question's own deleted flag.
            if(deleteAll){
                deleteContactDetail(contactMasterId,questionModel.getQuestionId());
            }else if (!questionModel.getIsDeleted()){
                ContentValues contentValues = new ContentValues();
                contentValues.put("ContactMasterId",Integer.valueOf(contactMasterId));
                contentValues.put("IsGroup",Integer.valueOf(isGroup));
                contentValues.put("IsOffline",Integer.valueOf(0));
                contentValues.put("SubContactId",Integer.valueOf(questionModel.getSubContactId()));
                contentValues.put("Detail", questionModel.getDetail());
                contentValues.put("IsDisplayInDetail",Boolean.valueOf(questionModel.getIsDisplayInDetail()));
                contentValues.put("QuestionId",Integer.valueOf(questionModel.getQuestionId()));
                contentValues.put("QuestionTitle", questionModel.getQuestionTitle());
                if(questionModel.getShortName()!=null){
                    contentValues.put("ShortName", questionModel.getShortName());
                }
                contentValues.put("QuestionTypeId",Integer.valueOf(questionModel.getQuestionTypeId()));
                contentValues.put("Url", questionModel.getUrl());
                contentValues.put("CaptureDate", questionModel.getCaptureDate());
                contentValues.put("LastUsedOn", updatedOn);
                contentValues.put("ContactName", contactName);
                contentValues.put("IsDisplayInList",Boolean.valueOf(questionModel.getIsDisplayInList()));
                contentValues.put("IsDefault",Integer.valueOf(0));
                // A SQLiteException for one question is printed and the loop carries on, so the
                // transaction still commits the other rows.
                try {
                    if(AppUtils.isContactDetailExists(""+contactMasterId,String.valueOf(questionModel.getQuestionId()),"1")){
                        if(sQLiteDatabase!=null){
                            sQLiteDatabase.update("ContactDetails",contentValues,"ContactMasterId="+contactMasterId+" and QuestionId="+questionModel.getQuestionId()+" and IsGroup=1",null);
                        }
                    }else{
                        if(sQLiteDatabase!=null){
                            sQLiteDatabase.insert("ContactDetails",null,contentValues);
                        }
                    }
                }catch(SQLiteException e2){
                    e2.printStackTrace();
                }
            }else{
                if(i!=0){
                    deleteContactDetail(contactMasterId,questionModel.getQuestionId());
                }
            }
        }

        if(sQLiteDatabase!=null){
            sQLiteDatabase.setTransactionSuccessful();
        }
        if(sQLiteDatabase!=null){
            sQLiteDatabase.endTransaction();
        }

    }
    /**
     * str is placed into the SQL text as it is, so it must be a numeric id. Returns the Detail of
     * each QuestionTypeId 10 row, or an empty list when none match; after a SQLiteException the
     * rows read so far are returned. The cursor is closed on every exit: the Throwable branch
     * closes it before rethrowing, and the normal path closes it below.
     */
    public static ArrayList<String> getContactDetailsList(String str) {
        SQLiteDatabase database = TalvaTecApp.database;
        ArrayList arrayList = new ArrayList();
        String sb = "select * from ContactDetails where ContactMasterId=" + str + " and QuestionTypeId=10";
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(sb, null);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("Detail")));
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
        }
        if (cursor == null) {
            return arrayList;
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Unlike saveContactDetails, each question decides on its own: a deleted one is removed at
     * once, any other is upserted with its own IsGroup. The existence check and the update are
     * matched on IsGroup=0. str becomes LastUsedOn and str2 ContactName on every written row.
     */
    public static void saveContactDetailsUpdate(ArrayList arrayList, int i2, String str, String str2) {
        SQLiteDatabase database = TalvaTecApp.database;
        if (database != null) {
            database.beginTransaction();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            QuestionModel questionModel = (QuestionModel) it.next();
            if (questionModel.getIsDeleted()) {
                deleteContactDetail(i2, questionModel.getQuestionId());
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("ContactMasterId", Integer.valueOf(i2));
                contentValues.put("IsGroup", Integer.valueOf(questionModel.getIsGroup()));
                contentValues.put("IsOffline", Integer.valueOf(0));
                contentValues.put("SubContactId", Integer.valueOf(questionModel.getSubContactId()));
                contentValues.put("Detail", questionModel.getDetail());
                contentValues.put("IsDisplayInDetail", Boolean.valueOf(questionModel.getIsDisplayInDetail()));
                contentValues.put("QuestionId", Integer.valueOf(questionModel.getQuestionId()));
                contentValues.put("QuestionTitle", questionModel.getQuestionTitle());
                if (questionModel.getShortName() != null) {
                    contentValues.put("ShortName", questionModel.getShortName());
                }
                contentValues.put("QuestionTypeId", Integer.valueOf(questionModel.getQuestionTypeId()));
                contentValues.put("Url", questionModel.getUrl());
                contentValues.put("CaptureDate", questionModel.getCaptureDate());
                contentValues.put("LastUsedOn", str);
                contentValues.put("ContactName", str2);
                contentValues.put("IsDisplayInList", Boolean.valueOf(questionModel.getIsDisplayInList()));
                contentValues.put("IsDefault", Integer.valueOf(0));
                try {
                    if (AppUtils.isContactDetailExists(String.valueOf(i2), String.valueOf(questionModel.getQuestionId()), "0")) {
                        if (database != null) {
                            database.update("ContactDetails", contentValues, "ContactMasterId=" + i2 + " and QuestionId=" + questionModel.getQuestionId() + " and IsGroup=0", null);
                        }
                    } else if (database != null) {
                        database.insert("ContactDetails", null, contentValues);
                    }
                } catch (SQLiteException e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (database != null) {
            database.setTransactionSuccessful();
        }
        if (database != null) {
            database.endTransaction();
        }
    }

    /**
     * Same shape as getContactDetailsList, limited further to rows with IsDisplayInDetail=1 and
     * IsGroup=0, and taking the id as an int.
     */
    public static ArrayList<String> getContactDetailsListInDetail(int i) {
        SQLiteDatabase database = TalvaTecApp.database;
        ArrayList arrayList = new ArrayList();
        String sb = "select * from ContactDetails where ContactMasterId=" + i
                + " and IsDisplayInDetail=1 and QuestionTypeId=10 and IsGroup=0";
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(sb, null);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("Detail")));
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
        }
        if (cursor == null) {
            return arrayList;
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Single-item form of saveFeedbackListOut: upserts by ReportId, then saves the IN list if it
     * has entries and otherwise the INForm list, so at most one of the two is saved. No section
     * list is saved on insert.
     */
    public static void saveFeedbackItem(OutDataModel outDataModel) {
        SQLiteDatabase database = TalvaTecApp.database;
        if (database != null) {
            database.beginTransaction();
        }
        ContentValues contentValues = toContentValues(outDataModel);
        if (AppUtils.isRecordExists("FeedbackListOut", "ReportId", String.valueOf(outDataModel.getReportId()))) {
            if (database != null) {
                database.update("FeedbackListOut", contentValues, "ReportId=" + outDataModel.getReportId(), null);
            }
        } else if (database != null) {
            database.insert("FeedbackListOut", null, contentValues);
        }
        Collection in = outDataModel.getIN();
        if (in != null && !in.isEmpty()) {
            OfflineDataStore.saveOutDataList(outDataModel.getIN());
        } else {
            Collection inForm = outDataModel.getINForm();
            if (inForm != null && !inForm.isEmpty()) {
                OfflineDataStore.saveOutDataList(outDataModel.getINForm());
            }
        }
        if (database != null) {
            database.setTransactionSuccessful();
        }
        if (database != null) {
            database.endTransaction();
        }
    }

    /**
     * Runs two queries. GROUP_CONCAT first collects the group's member ids into one comma list
     * such as 4,9, which then fills an IN (...) clause. The second joins those members' Detail
     * values for question i of type i2 with ", ". NULLIF turns an empty Detail into NULL, which
     * GROUP_CONCAT skips, so details "a" and "" give "a".
     */
    public static String getGroupContactDetail(int groupId, int i, int i2) {
        String e2;
        SQLiteDatabase database = TalvaTecApp.database;
        String sb = "select GROUP_CONCAT(ContactMasterId) as ContactMasterId from GroupsContact where GroupMasterId = " + groupId;
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(sb, null);
        }
        String str = "";
        String ids = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // GROUP_CONCAT over no rows still yields one row holding NULL, which becomes
                    // an empty string here.
                    e2 = cursor.getString(cursor.getColumnIndexOrThrow("ContactMasterId"));
                    if (e2 == null) {
                        e2 = "";
                    }
                } else {
                    e2 = "";
                }
                ids = e2;
            } catch (SQLiteException e3) {
                e3.printStackTrace();
                ids = "";
            } finally {
                cursor.close();
            }
        }
        // A group with no members stops here and returns an empty string without running the
        // second query.
        if (ids.length() != 0) {
            SQLiteDatabase database2 = TalvaTecApp.database;
            String sb2 = "select GROUP_CONCAT(Nullif(Detail,''),', ') as Name from ContactDetails where ContactMasterId in("
                    + ids + ") and QuestionId = " + i + " and QuestionTypeId = " + i2;
            Cursor rawQuery = null;
            if (database2 != null) {
                rawQuery = database2.rawQuery(sb2, null);
            }
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()
                            && rawQuery.getString(rawQuery.getColumnIndexOrThrow("Name")) != null) {
                        str = rawQuery.getString(rawQuery.getColumnIndexOrThrow("Name"));
                    }
                } catch (SQLiteException e4) {
                    e4.printStackTrace();
                } finally {
                    rawQuery.close();
                }
            }
        }
        return str;
    }

    /**
     * Inverse of srgbToLinear: a linear segment up to 0.0031308, otherwise 1.055 * f^(1/2.4) -
     * 0.055. For example 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float f){
        return f<=0.0031308f ? f*12.92f:(float)(Math.pow(f,0.4166666567325592d)*1.0549999475479126d-0.054999999701976776d);
    }
    /**
     * Query choice: a non-zero reportId filters by both ids; reportId zero with a non-zero
     * activityId filters by activity; both zero reads the whole table. Returns null, not an empty
     * list, when there is no database, no row, or a SQLiteException before the first row.
     */
    public static ArrayList<ObjUpdateFormStatu> getOfflineFormResolveStatuses(int activityId, int reportId){
        SQLiteDatabase database = TalvaTecApp.database;
        String sb = reportId == 0 && activityId != 0
                ? "Select * from OfflineFormResolveStatus where ActivityId=" + activityId
                : "Select * from OfflineFormResolveStatus";
        if (reportId != 0) {
            sb = "Select * from OfflineFormResolveStatus where ActivityId=" + activityId + " and ReportId=" + reportId + " ";
        }
        ArrayList<ObjUpdateFormStatu> arrayList = null;
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(sb, null);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    arrayList = new ArrayList<>();
                    do {
                        ObjUpdateFormStatu objUpdateFormStatu = new ObjUpdateFormStatu();
                        objUpdateFormStatu.setReportId(cursor.getInt(cursor.getColumnIndexOrThrow("ReportId")));
                        objUpdateFormStatu.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("ResolveStatus")));
                        objUpdateFormStatu.setIsOut(cursor.getInt(cursor.getColumnIndexOrThrow("IsOut")) != 0);
                        objUpdateFormStatu.setIsOffline(cursor.getInt(cursor.getColumnIndexOrThrow("IsOnline")));
                        String string2 = cursor.getString(cursor.getColumnIndexOrThrow("ResolveStatusChangeTime"));
                        // The stored change time is parsed with AppUtils.parseDateWithTime and
                        // reformatted with formatUtcDate before it reaches the model.
                        objUpdateFormStatu.setResolveStatusChangeTime(
                                AppUtils.formatUtcDate(AppUtils.parseDateWithTime(string2)));
                        arrayList.add(objUpdateFormStatu);
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return arrayList;
    }
    /**
     * Lists an activity's reports newest first by ReportId. Each row goes through
     * readOutDataModel, which runs its own FeedbackListIn query. An empty list, not null, comes
     * back when nothing is found, and an SQLException partway through keeps the rows already read.
     */
    public static ArrayList<OutDataModel> getFeedbackListOut(int activityId){
        String sb2 = "Select * from FeedbackListOut where ActivityId="+activityId+" order by ReportId DESC";
        Log.i("Query", sb2);
        SQLiteDatabase sQLiteDatabase2 = TalvaTecApp.database;
        Cursor cursor = sQLiteDatabase2!=null?sQLiteDatabase2.rawQuery(sb2,null):null;
        ArrayList<OutDataModel> arrayList = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    try {
                        arrayList = new ArrayList<>();
                        do {
                            arrayList.add(readOutDataModel(cursor));
                        } while (cursor.moveToNext());
                    } catch (SQLException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch(SQLiteException e2){
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return arrayList;
    }
    /**
     * ModuleId is bound as a selection argument while ActivityId is written into the SQL text.
     * With no match the result is an empty ModuleModel rather than null; a null num becomes
     * "ActivityId =null", which matches no row.
     */
    public static ModuleModel getModuleById(String str, Integer num) {
        SQLiteDatabase database = TalvaTecApp.database;
        ModuleModel moduleModel = new ModuleModel();
        String str3 = "Select * from Module where ActivityId =" + num + " and ModuleId=?";
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(str3, new String[]{str});
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    moduleModel = new ModuleModel();
                    moduleModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("Id")));
                    moduleModel.setActivityId(cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId")));
                    moduleModel.setModuleId(cursor.getInt(cursor.getColumnIndexOrThrow("ModuleId")));
                    moduleModel.setModuleName(cursor.getString(cursor.getColumnIndexOrThrow("ModuleName")));
                    moduleModel.setModuleDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("ModuleDisplayName")));
                    moduleModel.setCreatedOn(cursor.getString(cursor.getColumnIndexOrThrow("CreatedOn")));
                    moduleModel.setUpdatedOn(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedOn")));
                    moduleModel.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")) > 0);
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return moduleModel;
    }
    /**
     * Returns every attachment of one chat, or an empty list when there are none; chatId is read
     * back as a long.
     */
    public static ArrayList<ModelSetActionAttachment> getActionChatAttachments(int i){
        SQLiteDatabase sQLiteDatabase = TalvaTecApp.database;
        ArrayList<ModelSetActionAttachment> arrayList = new ArrayList<>();
        String str = "Select * from ActionChatAttachment where chatId=" + i;
        Cursor rawQuery = sQLiteDatabase!=null?sQLiteDatabase.rawQuery(str,null):null;
        if(rawQuery!=null){
            try{
                if(rawQuery.moveToFirst()){
                    do{
                        ModelSetActionAttachment modelSetActionAttachment = new ModelSetActionAttachment();
                        modelSetActionAttachment.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("Id")));
                        modelSetActionAttachment.setChatId(rawQuery.getLong(rawQuery.getColumnIndexOrThrow("chatId")));
                        modelSetActionAttachment.setAttachmentPath(rawQuery.getString(rawQuery.getColumnIndexOrThrow("attachmentPath")));
                        arrayList.add(modelSetActionAttachment);
                    }while(rawQuery.moveToNext());
                }
            }catch (SQLiteException e2){
                e2.printStackTrace();
            }finally {
                rawQuery.close();
            }
        }
        return arrayList;
    }
    /**
     * str is a comma-separated list of question ids for the IN clause, such as 3,7. With z true,
     * every matching question is returned; with z false, only those whose IsDisplayInDetail equals
     * AppConstants.defaultStatusCode. An empty list comes back when nothing matches.
     */
    public static ArrayList<QuestionModel> getContactQuestionDetails(int i, int i2, String str, boolean z) {
        String str2;
        SQLiteDatabase database = TalvaTecApp.database;
        ArrayList arrayList = new ArrayList();
        if (z) {
            str2 = "Select * from ContactDetails where ContactMasterId=" + i + " and IsOffline=" + i2
                    + " and QuestionId in(" + str + ')';
        } else {
            str2 = "Select * from ContactDetails where ContactMasterId=" + i + " and IsDisplayInDetail="
                    + AppConstants.defaultStatusCode + " and IsOffline=" + i2 + " and QuestionId in(" + str + ')';
        }
        Cursor rawQuery = database != null ? database.rawQuery(str2, null) : null;
        if (rawQuery != null) {
            try {
                if (rawQuery.moveToFirst()) {
                    arrayList = new ArrayList();
                    do {
                        QuestionModel questionModel = new QuestionModel();
                        questionModel.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("Id")));
                        questionModel.setContactMasterId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ContactMasterId")));
                        questionModel.setIsGroup(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("IsGroup")));
                        questionModel.setIsOffline(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("IsOffline")));
                        questionModel.setSubContactId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("SubContactId")));
                        questionModel.setQuestionTypeId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("QuestionTypeId")));
                        questionModel.setIsDisplayInDetail(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("IsDisplayInDetail")) > 0);
                        questionModel.setQuestionId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("QuestionId")));
                        questionModel.setQuestionTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("QuestionTitle")));
                        String str3 = "";
                        // A null Detail stays an empty string. For a group row the stored Detail
                        // is replaced by the members' joined details from getGroupContactDetail,
                        // which receives the contact master id i as its group id.
                        if (rawQuery.getString(rawQuery.getColumnIndexOrThrow("Detail")) != null) {
                            if (questionModel.getIsGroup() != 0) {
                                str3 = getGroupContactDetail(i, questionModel.getQuestionId(), questionModel.getQuestionTypeId());
                            } else {
                                str3 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("Detail"));
                            }
                        }
                        questionModel.setDetail(str3);
                        questionModel.setShortName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ShortName")));
                        questionModel.setCaptureDate(rawQuery.getString(rawQuery.getColumnIndexOrThrow("CaptureDate")));
                        questionModel.setIsDisplayInList(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("IsDisplayInList")) > 0);
                        questionModel.setBlIsForDefaultContact(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("IsDefault")) > 0);
                        arrayList.add(questionModel);
                    } while (rawQuery.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } catch (Throwable th) {
                rawQuery.close();
                throw th;
            }
        }
        if (rawQuery == null) {
            return arrayList;
        }
        rawQuery.close();
        return arrayList;
    }
    /**
     * Same as getFeedbackListOut, limited to rows whose AnswerStatus is exactly Unresolved.
     */
    public static ArrayList<OutDataModel> getUnresolvedFeedbackList(int activityId){
        String str="Select * from FeedbackListOut where ActivityId="+activityId+" and AnswerStatus= 'Unresolved' order by ReportId DESC";
        Log.i("Query", str);
        SQLiteDatabase sQLiteDatabase2 = TalvaTecApp.database;
        Cursor cursor = sQLiteDatabase2!=null?sQLiteDatabase2.rawQuery(str,null):null;
        ArrayList<OutDataModel> arrayList = new ArrayList<>();
        if(cursor!=null){
            try {
                if(cursor.moveToFirst()){
                    try {
                        arrayList = new ArrayList<>();
                        do {
                            arrayList.add(readOutDataModel(cursor));
                        } while(cursor.moveToNext());
                    } catch (SQLException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (SQLiteException e2){
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return arrayList;
    }
    /**
     * Lists an activity's non-deleted modules in ModuleId order. Returns null, not an empty list,
     * when there is no database or no row.
     */
    public static ArrayList<ModuleModel> getModulesForActivity(int i){
        ArrayList<ModuleModel> arrayList = null;
        String sb = "Select * from Module where ActivityId=" + i + " and IsDeleted=" + 0 + " order by ModuleId ASC";
        SQLiteDatabase sQLiteDatabase3 = TalvaTecApp.database;
        Cursor rawQuery = sQLiteDatabase3!=null?sQLiteDatabase3.rawQuery(sb,null):null;
        if(rawQuery!=null){
            try {
                if(rawQuery.moveToFirst()){
                    arrayList=new ArrayList<>();
                    do{
                        ModuleModel moduleModel = new ModuleModel();
                        moduleModel.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("Id")));
                        moduleModel.setActivityId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ActivityId")));
                        moduleModel.setModuleId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ModuleId")));
                        moduleModel.setModuleName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ModuleName")));
                        moduleModel.setModuleDisplayName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ModuleDisplayName")));
                        moduleModel.setCreatedOn(rawQuery.getString(rawQuery.getColumnIndexOrThrow("CreatedOn")));
                        moduleModel.setUpdatedOn(rawQuery.getString(rawQuery.getColumnIndexOrThrow("UpdatedOn")));
                        moduleModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("IsDeleted"))>0);
                        arrayList.add(moduleModel);
                    }while(rawQuery.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } finally {
                rawQuery.close();
            }
        }
        return arrayList;
    }
    /**
     * showGroup true returns the contact's name row (QuestionId -1); false joins every online
     * Detail (IsOffline 0) of the contact with GROUP_CONCAT's default comma, so Ann and 555 give
     * "Ann,555". An empty string comes back when nothing matches.
     */
    public static String getContactDetailAsText(int contactMasterId, boolean showGroup){
        SQLiteDatabase database = TalvaTecApp.database;
        String query;
        if(showGroup){
            query = "select detail as Name from ContactDetails where QuestionId=-1  and ContactMasterId="+contactMasterId+" group by ContactMasterId";
        }else{
            query = "select GROUP_CONCAT (Detail) as Name from ContactDetails where ContactMasterId="+contactMasterId+" and IsOffline = 0 group by ContactMasterId";
        }
        Cursor cursor = database!=null?database.rawQuery(query,null):null;
        String str = "";
        if(cursor!=null){
            try{
                if(cursor.moveToFirst() && cursor.getString(cursor.getColumnIndexOrThrow("Name"))!=null){
                    str=cursor.getString(cursor.getColumnIndexOrThrow("Name"));
                }
            }catch(SQLiteException e2){
                e2.printStackTrace();
            }finally {
                cursor.close();
            }
        }
        return str;
    }

    /**
     * Stores the owner as a tag on view under the view_tree_on_back_pressed_dispatcher_owner id,
     * replacing any owner set before.
     */
    public static void setViewTreeOnBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    /**
     * Like getContactDetailAsText, but the non-group case keeps only rows whose IsDisplayInList
     * equals defaultStatusCode and whose IsOffline equals isOffline.
     */
    public static String getContactDisplayName(int contactMasterId, int isOffline, boolean showGroup) {
        String str;
        SQLiteDatabase database = TalvaTecApp.database;

        if (showGroup) {
            str = "select detail as Name from ContactDetails where QuestionId=-1  and ContactMasterId=" + contactMasterId + " group by ContactMasterId";
        } else {
            str = "select GROUP_CONCAT (Detail) as Name from ContactDetails where ContactMasterId=" + contactMasterId + " and IsDisplayInList=" + AppConstants.defaultStatusCode + " and IsOffline = " + isOffline + " group by ContactMasterId";
        }

        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(str, null);
        }

        String name = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(cursor.getColumnIndexOrThrow("Name")) != null) {
                    name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * Stores the registry owner as a tag on view under the view_tree_saved_state_registry_owner
     * id, replacing any owner set before.
     */
    public static void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner c_2Var) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, c_2Var);
    }

    /**
     * Unlike getContactDisplayName there is no IsOffline filter and no GROUP BY. In the non-group
     * case GROUP_CONCAT still yields one row, which is NULL when nothing matches and so leaves the
     * result as an empty string.
     */
    public static String getContactDisplayList(int i, boolean z) {
        String query;
        SQLiteDatabase database = TalvaTecApp.database;
        if (z) {
            query = "select detail as Name from ContactDetails where QuestionId=-1  and ContactMasterId=" + i;
        } else {
            query = "select GROUP_CONCAT (Detail) as Name from ContactDetails where ContactMasterId=" + i
                    + " and IsDisplayInList=" + AppConstants.defaultStatusCode;
        }
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(query, null);
        }
        String str = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(cursor.getColumnIndexOrThrow("Name")) != null) {
                    str = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
                }
            } catch (SQLiteException e3) {
                e3.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return str;
    }

    /**
     * Lists every status of one establishment, across activities; an empty list, not null, comes
     * back when none are found.
     */
    public static ArrayList<StatusListModel> getStatusListByEstablishment(int i) {
        SQLiteDatabase database = TalvaTecApp.database;
        ArrayList arrayList = new ArrayList();
        String sb = "Select * from StatusList where EstablishmentId=" + i;
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(sb, null);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    arrayList = new ArrayList();
                    do {
                        StatusListModel statusListModel = new StatusListModel();
                        statusListModel.setStatusId(cursor.getInt(cursor.getColumnIndexOrThrow("StatusId")));
                        statusListModel.setEstablishmentId(cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId")));
                        statusListModel.setStatusName(cursor.getString(cursor.getColumnIndexOrThrow("StatusName")));
                        statusListModel.setStatusImage(cursor.getString(cursor.getColumnIndexOrThrow("StatusImage")));
                        statusListModel.setDefaultStartStatus(cursor.getInt(cursor.getColumnIndexOrThrow("DefaultStartStatus")) > 0);
                        statusListModel.setDefaultEndStatus(cursor.getInt(cursor.getColumnIndexOrThrow("DefaultEndStatus")) > 0);
                        statusListModel.setIsActive(cursor.getInt(cursor.getColumnIndexOrThrow("IsActive")) > 0);
                        arrayList.add(statusListModel);
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
        }
        if (cursor == null) {
            return arrayList;
        }
        cursor.close();
        return arrayList;
    }
    /**
     * Builds a screen's contact list in two passes: first the online contacts chosen by
     * contactScreenType, then offline contacts (IsOffline = defaultStatusCode) that have a
     * LastUsedOn, appended after them. The second pass runs for every screen type and page. Each
     * contact costs further queries for its detail text, and offline ones also for their name.
     * Returns an empty list, not null, when nothing is found.
     */
    public static ArrayList<ContactModel> getContactsForScreen(AppConstants.ContactListType contactScreenType, int i2, String str) {
        String str2;
        String[] args = null;
        SQLiteDatabase database = TalvaTecApp.database;
        if (contactScreenType == AppConstants.ContactListType.AllContactScreen) {
            // str must not be null. Only the all-contacts screen is paged and only it filters by
            // name.
            if (str.length() > 0) {
                // Pages are numbered from 1: LIMIT maxPercent rows after (i2 - 1) * maxPercent;
                // with a page size of 20, page 3 skips 40 rows. The search text is bound as %str%,
                // so ContactName matches it anywhere.
                str2 = "select * from ContactDetails where  IsOffline=" + 0
                        + " and QuestionId > 0 and ContactMasterId != 0  and ContactName like ?"
                        + "  group by ContactMasterId order by ContactName ASC LIMIT " + AppConstants.maxPercent
                        + " offset ( " + i2 + " - 1) * " + AppConstants.maxPercent;
                args = new String[]{"%" + str + "%"};
            } else {
                str2 = "select * from ContactDetails where  IsOffline=" + 0
                        + " and QuestionId > 0 and ContactName IS NOT NULL and ContactName != '' and ContactMasterId != 0 group by ContactMasterId order by ContactName ASC LIMIT "
                        + AppConstants.maxPercent + " offset ( " + i2 + " - 1) * " + AppConstants.maxPercent;
            }
        } else if (contactScreenType == AppConstants.ContactListType.RecentContactScreen) {
            // The recent screen takes contacts that have a LastUsedOn, unpaged and unordered.
            str2 = "select * from ContactDetails where  IsOffline=0 and QuestionId > 0 and ContactName IS NOT NULL and ContactName != '' and LastUsedOn != '' group by ContactMasterId";
        } else {
            str2 = "select * from ContactDetails where  IsOffline=0 and QuestionId > 0 and ContactName IS NOT NULL and ContactName != '' and ContactMasterId != 0 group by ContactMasterId";
        }
        Cursor cursor = null;
        if (database != null) {
            // args stays null except in the search case, where it fills the single ? placeholder.
            cursor = database.rawQuery(str2, args);
        }
        ArrayList arrayList = null;
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    arrayList = null;
                } else {
                    arrayList = new ArrayList();
                    do {
                        // GROUP BY ContactMasterId with select * returns one row per contact;
                        // SQLite takes bare columns such as Id and ContactName from one row of
                        // that group.
                        ContactModel contactModel = new ContactModel();
                        contactModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("Id")));
                        contactModel.setIsOffline(cursor.getInt(cursor.getColumnIndexOrThrow("IsOffline")));
                        contactModel.setContactMasterId(cursor.getInt(cursor.getColumnIndexOrThrow("ContactMasterId")));
                        contactModel.setIsGroup(cursor.getInt(cursor.getColumnIndexOrThrow("IsGroup")) > 0);
                        String string = cursor.getString(cursor.getColumnIndexOrThrow("ContactName"));
                        if (string == null || string.length() == 0) {
                            contactModel.setName("");
                        } else {
                            contactModel.setName(string);
                        }
                        // Group contacts get their name row as detail text; other contacts get
                        // their joined online details.
                        if (contactModel.getIsGroup()) {
                            contactModel.setDetail(getContactDetailAsText(contactModel.getContactMasterId(), true));
                        } else {
                            contactModel.setDetail(getContactDetailAsText(contactModel.getContactMasterId(), false));
                        }
                        contactModel.setIsForDefaultContact(cursor.getInt(cursor.getColumnIndexOrThrow("IsDefault")) > 0);
                        contactModel.setLastUsedOn(cursor.getString(cursor.getColumnIndexOrThrow("LastUsedOn")));
                        arrayList.add(contactModel);
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // From here on arrayList is non-null, so the offline contacts can be appended to it.
        if (arrayList == null || arrayList.size() <= 0) {
            arrayList = new ArrayList();
        }
        String sb = "select * from ContactDetails where  IsOffline=" + AppConstants.defaultStatusCode
                + " and LastUsedOn != ''   group by ContactMasterId";
        Cursor cursor2 = null;
        if (database != null) {
            cursor2 = database.rawQuery(sb, null);
        }
        if (cursor2 != null) {
            try {
                if (cursor2.moveToFirst()) {
                    do {
                        ContactModel contactModel2 = new ContactModel();
                        contactModel2.setId(cursor2.getInt(cursor2.getColumnIndexOrThrow("Id")));
                        contactModel2.setIsOffline(cursor2.getInt(cursor2.getColumnIndexOrThrow("IsOffline")));
                        contactModel2.setContactMasterId(cursor2.getInt(cursor2.getColumnIndexOrThrow("ContactMasterId")));
                        contactModel2.setIsGroup(cursor2.getInt(cursor2.getColumnIndexOrThrow("IsGroup")) > 0);
                        // Offline contacts take their name from getContactDisplayName with
                        // defaultStatusCode as the IsOffline value, not from the ContactName
                        // column.
                        if (contactModel2.getIsGroup()) {
                            contactModel2.setName(getContactDisplayName(contactModel2.getContactMasterId(), AppConstants.defaultStatusCode, true));
                        } else {
                            contactModel2.setName(getContactDisplayName(contactModel2.getContactMasterId(), AppConstants.defaultStatusCode, false));
                        }
                        if (contactModel2.getIsGroup()) {
                            contactModel2.setDetail(getContactDetailAsText(contactModel2.getContactMasterId(), true));
                        } else {
                            contactModel2.setDetail(getContactDetailAsText(contactModel2.getContactMasterId(), false));
                        }
                        contactModel2.setIsForDefaultContact(cursor2.getInt(cursor2.getColumnIndexOrThrow("IsDefault")) > 0);
                        contactModel2.setLastUsedOn(cursor2.getString(cursor2.getColumnIndexOrThrow("LastUsedOn")));
                        arrayList.add(contactModel2);
                    } while (cursor2.moveToNext());
                }
            } catch (SQLiteException e3) {
                e3.printStackTrace();
            } catch (Throwable th2) {
                cursor2.close();
                throw th2;
            }
        }
        if (cursor2 == null) {
            return arrayList;
        }
        cursor2.close();
        return arrayList;
    }
    /**
     * Keeps the range's first and last and swaps in step i; fromClosedRange then moves the last
     * element onto the step, so 1..10 with step 4 yields 1, 5, 9.
     */
    public static IntProgression stepTo(IntRange r22, int i) {
        // Only a positive i is accepted; 0 throws with the message "Step must be positive, was:
        // 0.".
        if ((i > 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(i) + ".");
        }

        int j = r22.getFirst();
        int k = r22.getLast();
        // The new step takes its sign from r22's step: a non-positive step gives -i.
        int step = r22.getStep() <= 0 ? -i : i;

        return IntProgression.Companion.fromClosedRange(j, k, step);
    }
    /**
     * Adds every attachmentPath of the chat followed by a comma, then AppUtils.removeLastChar
     * drops the final one, so paths a and b give "a,b". A null path becomes the text null in the
     * joined string.
     */
    public static String getAttachmentPaths(int i) {
        SQLiteDatabase database = TalvaTecApp.database;
        String sb = "Select * from ActionChatAttachment where chatId=" + i;
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(sb, null);
        }
        String str = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String string = cursor.getString(cursor.getColumnIndexOrThrow("attachmentPath"));
                        str = str + string + ",";
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return AppUtils.removeLastChar(str);
    }
    /**
     * Throws the stored throwable unchecked when result is a Result.Failure; any other value
     * returns normally.
     */
    public static void throwOnFailure(Object result) {
        // rethrow lets the stored Throwable, even a checked one, leave this method without being
        // wrapped.
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reads filePath, not attachmentPath, and only from the first attachment row of the chat; an
     * empty string comes back when there is none, and null if that column is null.
     */
    public static String getAttachmentFilePath(int i) {
        SQLiteDatabase database = TalvaTecApp.database;
        String sb = "Select * from ActionChatAttachment where chatId=" + i;
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(sb, null);
        }
        String str = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
                }
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return str;
    }
    /**
     * result is replaced only when it boxes an incomplete job state.
     */
    public static Object unwrapCompletionResult(Object result) {
        return JobSupportKt.unboxState(result);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased at run time, so th is thrown unchanged whatever
        // its type; the RuntimeException return type lets callers write throw rethrow(th) so the
        // compiler sees the path end.
        throw (T) th;
    }

    /**
     * Returns false, with nothing added, when no color resources loader can be made. Resources
     * loaders exist only from API 30.
     */
    public static boolean addResourceLoaders(Context context, Map map) {
        ColorResourcesOverride override = ColorResourcesOverride.getInstance();
        return override != null && override.applyIfPossible(context, map);
    }

    // Returns the distinct values: negatives first, then non-negatives, each part sorted
    public static int[] uniqueSortedCopy(int[] iArr) {
        BitSet bitSet = new BitSet();
        for (int i = iArr.length - 1; i >= 0; i--) {
            int i2 = iArr[i];
            // A non-negative n goes to bit 2n and a negative n to bit 2|n| + 1, so duplicates
            // share one bit. Values must have magnitude below 2^30: larger ones overflow the shift
            // into a negative index, which BitSet.set throws on.
            bitSet.set(i2 >= 0 ? i2 << 1 : (-i2 << 1) + 1);
        }
        int cardinality = bitSet.cardinality();
        int[] iArr2 = new int[cardinality];
        int i3 = cardinality;
        int i4 = 0;
        for (int nextSetBit = bitSet.nextSetBit(0); nextSetBit >= 0; nextSetBit = bitSet.nextSetBit(nextSetBit + 1)) {
            // Decoding: the magnitude is nextSetBit >>> 1, and an odd bit multiplies it by -1,
            // since -(1) | 1 is -1 and -(0) | 1 is 1.
            int i7 = (nextSetBit >>> 1) * (-(nextSetBit & 1) | 1);
            // Bits are visited in ascending order, so negatives arrive as -1, -2, ... and fill
            // from the front, while non-negatives arrive as 0, 1, ... and fill from the back; the
            // two reverses below put each part in ascending order.
            if (i7 < 0) {
                iArr2[i4] = i7;
                i4++;
            } else {
                i3--;
                iArr2[i3] = i7;
            }
        }
        // Trace for {3, -2, 3, 0, -1}: bits 0, 3, 5 and 6 fill [-1, -2, 3, 0]; reversing [0, 2)
        // and [2, 4) gives [-2, -1, 0, 3].
        ArraysKt.reverse(iArr2, 0, i4);
        ArraysKt.reverse(iArr2, i4, cardinality);
        return iArr2;
    }

    /**
     * Appends the simple class name, an opening brace and the identity hash in hex, such as Foo{
     * followed by hex digits, with no closing brace; null appends the text null.
     */
    public static void appendClassAndHash(Object m_2, StringBuilder sb) {
        if (m_2 == null) {
            sb.append("null");
            return;
        }
        String simpleName = m_2.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name after its last dot is
        // used instead, such as Outer$1.
        if (simpleName.length() <= 0) {
            String name = m_2.getClass().getName();
            int lastIndexOf = name.lastIndexOf('.');
            simpleName = lastIndexOf > 0 ? name.substring(lastIndexOf + 1) : name;
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(m_2)));
    }

    public static IntRange rangeUntil(int i, int i2) {
        // For Integer.MIN_VALUE, i2 - 1 would wrap to Integer.MAX_VALUE, so the empty range is returned
        // instead. For example, rangeUntil(0, 5) gives the bounds 0 and 4.
        if (i2 <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(i, i2 - 1);
    }

    /**
     * Invokes the release callbacks that PoolingContainer has registered on view and, for a view
     * group, on its descendants.
     */
    public static void clearPoolingContainerListeners(View view) {
        PoolingContainer.callPoolingContainerOnRelease(view);
    }
    /**
     * Counts UTF-8 bytes, not chars: é gives 2 and a character outside the Basic Multilingual
     * Plane gives 4; null gives 0.
     */
    public static int utf8Length(String str) {
        if (str == null)
            return 0;

        try {
            return str.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException();
        }
    }
    public static void requireArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                int length = allByName.length;
                // Zero addresses give the empty list, exactly one a single-element list, and more
                // are copied into a new ArrayList.
                return length != 0 ? length != 1 ? new ArrayList<>(Arrays.asList(allByName)) : CollectionsKt.listOf(allByName[0]) : CollectionsKt.emptyList();
            } catch (NullPointerException e) {
                // A NullPointerException from getAllByName is reported as an UnknownHostException,
                // the failure Dns.lookup declares, with the original kept as its cause.
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            // Every other throwable, UnknownHostException included, passes through unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Cache shared by all instances: setFrameFetched records that the lookup was tried, so a
     * missing method is looked up and logged only once and setFrameMethod then stays null.
     */
    public static Method setFrameMethod;
    public static boolean setFrameFetched;
    public void setFrameReflective(View view, int left, int top, int right, int bottom) {
        if (!setFrameFetched) {
            try {
                setFrameMethod = View.class.getDeclaredMethod("setFrame", new Class[]{int.class,
                        int.class, int.class, int.class});
                // setFrame is not public, so it must be made accessible before invoke can call it.
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameFetched = true;
        }
        if (setFrameMethod != null) {
            try {
                // Each int is boxed for invoke. An access failure is ignored and leaves the frame
                // unchanged, while an exception thrown inside setFrame is rethrown as a
                // RuntimeException wrapping its cause.
                setFrameMethod.invoke(view, new Object[]{left, top, right, bottom});
            } catch (IllegalAccessException e2) {

            } catch (InvocationTargetException e3) {
                throw new RuntimeException(e3.getCause());
            }
        }
    }

    /**
     * Same one-time lookup cache as for setFrame, here for View's mViewFlags field.
     */
    public static Field mViewFlagsField;
    public static boolean viewFlagsFetched;
    public void setViewFlagsReflective(int flags, View view) {
        int currentFlags;

        if (!viewFlagsFetched) {
            try {
                mViewFlagsField = View.class.getDeclaredField("mViewFlags");
                mViewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }

        if (mViewFlagsField != null) {
            try {
                currentFlags = mViewFlagsField.getInt(view);
                // 0x0C covers the visibility bits of mViewFlags (VISIBLE 0, INVISIBLE 4, GONE 8),
                // so flags should be one of those values; every other bit is kept. For example
                // flags 4 on a stored 0x0408 gives 0x0404. The field is written directly, so
                // setVisibility and its listeners do not run.
                mViewFlagsField.setInt(view, (currentFlags & ~0x0C) | flags);
            } catch (IllegalAccessException e) {
            }
        }
    }

    public void a() {

    }

    public void c(View v) {

    }

    /**
     * Takes the capture the server accepted out of the offline queue: its OfflineCapture row, selected by
     * its id and its answer master id.
     */
    public static void markSynced(int captureId, int answerMasterId) {
        SQLiteDatabase database = TalvaTecApp.database;
        if (database != null) {
            // Both ids are bound as selection arguments; when no row matches, nothing is deleted.
            database.delete("OfflineCapture", "Id=? AND PelreLinAnswerMasterId=?",
                    new String[]{String.valueOf(captureId), String.valueOf(answerMasterId)});
        }
    }
}
