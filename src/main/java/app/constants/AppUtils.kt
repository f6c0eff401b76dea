/*
 * One object holds the app's shared helpers along with some shared state. mediaByQuestion holds
 * the open form's media: addCapturedMedia and addUploadedMedia fill it, buildQuestionKey forms its
 * keys, and clearAllData empties it. saveScreenSize stores the screen size that isImageSizeFits
 * reads. Preferences go through one private file, except getStringPreference, which reads the
 * SP_TOKENID file. Database helpers use the application's shared SQLite handle and return neutral
 * values (0, false, "0~false", empty) when it is missing. Dialog helpers need an Activity and post
 * their work to its UI thread. Dates are formatted with Locale.US.
 */
package app.constants

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.location.LocationManagerCompat
import app.data.OfflineStore
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.identity.common.java.util.h_2
import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.QuestionOptionsModel
import com.talvatec.data.UserInfoModel
import id.zelory.compressor.Compressor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * The app's shared helpers: preferences, the signed-in user, dialogs and pickers, dates, files,
 * the local database checks and the media attached to the open form.
 */
object AppUtils {

    /**
     * Lets Java callers reach the object as AppUtils.instance; it is the same single instance.
     */
    @JvmField
    val instance: AppUtils = this

    /** Set while the download dialog is showing (PopupShowListener / DialogDismissListener). */
    @JvmField
    var isDownloading = false

    /** Where the camera writes the photo requested through [createImageUri]. */
    @JvmField
    var pathAfterCameraPermanentResult = ""

    /**
     * Media of the open form, keyed by [buildQuestionKey]; each entry is a local file waiting for
     * upload or an already uploaded URL.
     */
    @JvmField
    val mediaByQuestion = LinkedHashMap<String, ArrayList<MediaModel>>()

    /**
     * Every preference helper here except getStringPreference uses this file, and clearAllData
     * wipes all of it.
     */
    private const val PREF_FILE = "TalvaTecPref"
    private const val TAG = "TalvaTec"

    /**
     * Both sizes stay 0 until saveScreenSize runs; until then isImageSizeFits uses the live
     * display metrics.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    // ---------------------------------------------------------------- preferences

    @JvmStatic
    fun putPreference(context: Context?, key: String, value: Any?) {
        // A null context throws here.
        val editor = context!!.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit()
        // The storage type follows the runtime type of value. A null removes the key. Anything
        // else, such as a String or a Double, is stored as its toString text, so a Double 1.5 can
        // later be read back only with a String default.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply()
    }

    /** Reads [key] with the type of [defaultValue], which is returned when the key is unset. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getPreference(context: Context?, key: String, defaultValue: T): T {
        val preferences = context!!.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
        // An unset key returns defaultValue as given, which lets a null String default pass
        // through.
        if (!preferences.contains(key)) return defaultValue
        // The getter is picked from defaultValue's type, so it must match the type the key was
        // written with. SharedPreferences typed getters throw ClassCastException on a mismatch,
        // for example when an Int key is read with a Long default.
        return when (defaultValue) {
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            else -> preferences.getString(key, defaultValue as String?)
        } as T
    }

    /** The selected activity id unless another key is given. */
    @JvmStatic
    fun getIntPreference(context: Context?, key: String = AppConstants.ACTIVITYID, defaultValue: Int = 0): Int =
        getPreference(context, key, defaultValue)

    /** Values kept in the SP_TOKENID file, which MyFirebaseMessagingService writes. */
    @JvmStatic
    fun getStringPreference(context: Context, key: String): String =
        context.getSharedPreferences(AppConstants.SP_TOKENID, Context.MODE_PRIVATE).getString(key, "") ?: ""

    // ---------------------------------------------------------------- signed-in user

    @JvmStatic
    fun getUserId(): Int {
        // Reads the first UserInfo row; no database and no row both give 0.
        val cursor = TalvaTecApp.database?.rawQuery("Select UserId from UserInfo", null) ?: return 0
        cursor.use {
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /**
     * Every user getter below runs the UserInfo query again, so reading several fields costs
     * several lookups.
     */
    private fun userInfo(): UserInfoModel = OfflineStore.getUserInfo(getUserId())

    @JvmStatic
    fun getUserIdText(context: Context?): String = getUserId().toString()

    @JvmStatic
    fun getLoginUserName(): String = userInfo().userName

    @JvmStatic
    fun getUserNameQuietly(): String = userInfo().name

    @JvmStatic
    fun getPassword(): String = userInfo().password

    @JvmStatic
    fun getUserEmail(): String = userInfo().email

    @JvmStatic
    fun getGroupId(): Int = userInfo().groupId

    @JvmStatic
    fun getGroupName(): String = userInfo().groupName

    @JvmStatic
    fun getContactFormId(): Int = userInfo().contactFormId

    @JvmStatic
    fun isAreaManager(): Boolean = userInfo().isAreaManager

    @JvmStatic
    fun isResolveAllRights(): Boolean = userInfo().resolveAllRights

    /** The user's current row from UserInfo. */
    @JvmStatic
    fun refreshUserInfo(): UserInfoModel = userInfo()

    /**
     * Settings.Secure.ANDROID_ID for this device; a null result becomes "".
     */
    @JvmStatic
    fun getAndroidId(context: Context?): String =
        Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    // ---------------------------------------------------------------- network, location, session

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and the == true comparison turns
        // that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean {
        val manager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Returns true when the response failed ("Fail"), false for any other status, and tells the
     * user why. A failure with a non-zero error code means the server ended the session: its text
     * is shown and OK clears the local data and opens the login screen. Any other failure shows
     * the server's text in the app's message dialog.
     */
    @JvmStatic
    fun handleServerMessage(context: Context?, status: String?, errorCode: Int?, errorText: String?): Boolean {
        // Compared with STATUS_FAIL_VALUE ignoring case; a null status never matches, so it is
        // treated as not failed.
        if (!AppConstants.STATUS_FAIL_VALUE.equals(status, ignoreCase = true)) return false
        // A non-zero error code shows the session dialog only for a live Activity, and posting it
        // to the UI thread lets callers on any thread use this.
        if (errorCode != null && errorCode != 0 && context is Activity && !context.isFinishing) {
            context.runOnUiThread(
                DialogActionRunnable(Dialog(context, R.style.Theme_Dialog), errorText ?: "", context, 0)
            )
        } else if (context is Activity && !errorText.isNullOrBlank() && errorText != "null") {
            // A plain failure is shown only when its text is non-blank and not the literal string
            // "null". With a context that is not an Activity nothing is shown, but true is still
            // returned.
            showAlert(AppConstants.digitThree, context, null, "", errorText, false)
        }
        return true
    }

    @JvmStatic
    fun handleSessionAndNavigation(activity: Activity) {
        // ISLOGIN defaults to false, so a flag that was never written leads to the welcome screen.
        if (getPreference(activity, AppConstants.ISLOGIN, false)) {
            openActivity(activity, HomeScreenActivity::class.java)
        } else {
            openActivity(activity, WelcomeActivity::class.java)
        }
        // The calling screen finishes after the next one starts, so Back does not return to it.
        activity.finish()
    }

    /** Drops the app's preferences (login, tokens, settings) and the open form's media. */
    @JvmStatic
    fun clearAllData(context: Context) {
        // Only PREF_FILE is cleared; the SP_TOKENID file and the database keep their data.
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().clear().apply()
        mediaByQuestion.clear()
    }

    @JvmStatic
    fun cancelNotifications(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    @JvmStatic
    fun applyLanguagePreference(context: Context) {
        // Any stored isSpanish value other than true selects "en".
        LocaleUtils.setLocale(context, if (getPreference(context, AppConstants.isSpanish, false)) "es" else "en")
    }

    // ---------------------------------------------------------------- navigation

    @JvmStatic
    fun openActivity(context: Context?, target: Class<*>) {
        startActivityWithAnim(context, Intent(context, target))
    }

    @JvmStatic
    fun startActivityWithAnim(context: Context?, intent: Intent) {
        // A null context throws. The transition is applied only for Activity contexts, since
        // overridePendingTransition belongs to Activity.
        context!!.startActivity(intent)
        if (context is Activity) {
            context.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right)
        }
    }

    @JvmStatic
    fun showAnimationActivityForResult(requestCode: Int, activity: Activity, intent: Intent) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right)
    }

    @JvmStatic
    fun finishWithTransition(activity: Activity?) {
        // The transition is overridden right after finish() so that the closing uses these
        // animations instead of the default one.
        activity!!.finish()
        activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right)
    }

    /** Restarts [activity] with its own intent. */
    @JvmStatic
    fun reloadActivity(activity: Activity) {
        // The intent is read before finishing so the restarted screen gets the same action and
        // extras.
        val intent = activity.intent
        activity.finish()
        // Both transitions are 0, so the screen is swapped without animation.
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // When nothing has focus, a new View that is not attached to any window stands in, so the
        // call still receives a view.
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // ---------------------------------------------------------------- dialogs and toasts

    /**
     * Shows the shared message dialog; [from] picks the buttons (see ShowMessageDialogTask). OK
     * calls bindOptions(view, ok, null), the other button bindOptions(view, null, cancel); with
     * [cancelOptionOnly] OK also closes the activity.
     */
    @JvmStatic
    fun showAlert(
        from: Int,
        context: Context?,
        alertMessageOnclickListener: OptionViewBinder?,
        fromActivity: String?,
        message: String?,
        cancelOptionOnly: Boolean
    ) {
        // context must be a non-null Activity; anything else throws on this cast.
        val activity = context as Activity
        if (activity.isFinishing) return
        // The dialog is posted to the UI thread, so this can be called from a background thread. A
        // null message or title becomes "".
        activity.runOnUiThread(
            ShowMessageDialogTask(
                from, activity, alertMessageOnclickListener, message ?: "", fromActivity ?: "", cancelOptionOnly
            )
        )
    }

    @JvmStatic
    fun showErrorDialog(context: Context?, title: String?, message: String?) {
        showAlert(AppConstants.digitThree, context, null, title, message, false)
    }

    /** Two-choice dialog with a close button; the title row shows the user's group name. */
    @JvmStatic
    fun showConfirmDialog(type: Int, activity: Activity, callback: OptionViewBinder, title: String?, message: String?) {
        if (activity.isFinishing) return
        activity.runOnUiThread(ConfirmDialogTask(activity, message ?: "", type, callback))
    }

    @JvmStatic
    fun showSyncMessage(activity: Activity?) {
        if (activity == null) return
        showAlert(
            AppConstants.digitThree, activity, null,
            activity.getString(R.string.app_name), activity.getString(R.string.msg_sync_status), false
        )
    }

    /**
     * Offline, new captures stop once the pending ones of the selected activity reach the
     * activity's AutoSaveLimit; the alert is then shown and true returned.
     */
    @JvmStatic
    fun showOfflineLimitAlert(activity: Activity?): Boolean {
        // Online, or without an activity, nothing is limited.
        if (activity == null || isNetworkAvailable(activity)) return false
        val activityId = getIntPreference(activity)
        val database = TalvaTecApp.database ?: return false
        var limit = 0
        // A missing Activity row leaves the limit at 0.
        database.rawQuery("Select AutoSaveLimit from Activity where ActivityId=?", arrayOf(activityId.toString())).use {
            if (it.moveToFirst()) limit = it.getInt(0)
        }
        // A limit of 0 or below means there is no cap.
        if (limit <= 0) return false
        var pending = 0
        database.rawQuery(
            "Select Count(*) from OfflineCapture where isDraft=0 and ActivityId=?", arrayOf(activityId.toString())
        ).use {
            if (it.moveToFirst()) pending = it.getInt(0)
        }
        // Example: with AutoSaveLimit 5 and 4 non-draft captures this returns false; once a fifth
        // capture is saved the alert shows and true is returned. Drafts never count.
        if (pending < limit) return false
        showAlert(
            AppConstants.digitThree, activity, null,
            activity.getString(R.string.app_name), activity.getString(R.string.msg_form_not_sync_msg_online), false
        )
        return true
    }

    /** Asks to open a settings screen; [listener] receives the positive button. */
    @JvmStatic
    fun showSettingsDialog(activity: Activity, message: String?, listener: DialogInterface.OnClickListener) {
        if (activity.isFinishing) return
        // The dialog cannot be cancelled, so the user must pick a button; the negative button has
        // no listener and only closes it.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok, listener)
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    @JvmStatic
    fun showShortToast(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) = showShortToast(context, message)

    @JvmStatic
    fun showLongToast(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** Call or text [number]. */
    @JvmStatic
    fun showMobilePopup(activity: Activity, number: String?) {
        // requestWindowFeature must run before setContentView, which is why the no-title feature
        // is set first.
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_mobilepopup)
        dialog.findViewById<View>(R.id.dialogMobilePopupTxtPhone)?.setOnClickListener {
            // Each choice closes the popup before leaving the app.
            dialog.dismiss()
            try {
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            } catch (e: ActivityNotFoundException) {
                showShortToast(activity, activity.getString(R.string.msg_call_appnotinstall))
            }
        }
        dialog.findViewById<View>(R.id.dialogMobilePopupTxtSMS)?.setOnClickListener {
            dialog.dismiss()
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("sms:$number")))
            } catch (e: ActivityNotFoundException) {
                showShortToast(activity, activity.getString(R.string.msg_message_appnotinstall))
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun sendEmail(activity: Activity, address: String?) {
        // The address is trimmed, a null address gives an empty mailto:, and the address also
        // serves as the chooser title.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (address ?: "").trim()))
        activity.startActivity(Intent.createChooser(intent, address))
    }

    /** A tap on [textView] mails the address that follows [label] in the view's text. */
    @JvmStatic
    fun setViewDetailListener(activity: Activity?, textView: TextView, label: String) {
        textView.setOnClickListener {
            // substringAfter returns the whole text when the label is absent, and a null activity
            // makes the tap do nothing.
            sendEmail(activity ?: return@setOnClickListener, textView.text.toString().substringAfter(label).trim())
        }
    }

    /** A tap on [textView] offers to call or text [number]. */
    @JvmStatic
    fun setEditDetailListener(activity: Activity?, textView: TextView, number: String?) {
        // The number is captured when the listener is set, not read from the view at tap time.
        textView.setOnClickListener { showMobilePopup(activity ?: return@setOnClickListener, number) }
    }

    // ---------------------------------------------------------------- pickers

    /** Date then time, written to [editText] as DATE_TIME_FORMAT_YY. */
    @JvmStatic
    fun showDatePickerDialog(context: Context, editText: AppCompatEditText) {
        // Each picker opens on today's date.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context, R.style.DatePickerDialog, DateToTimeListener(context, editText),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /** Date then time for the notification filter. */
    @JvmStatic
    fun showDateTimePicker(textView: AppCompatTextView, context: Context) {
        val calendar = Calendar.getInstance()
        // context must be a NotificationListActivity, or this cast throws.
        DatePickerDialog(
            context, R.style.DatePickerDialog, DateParseListener(textView, context as NotificationListActivity),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /** Date answer of [question]; with [appendDetail] the date is added to the detail. */
    @JvmStatic
    fun showQuestionDatePicker(context: Context, editText: AppCompatEditText, question: QuestionModel, appendDetail: Boolean) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context, R.style.DatePickerDialog, DateFieldListener(editText, appendDetail, question),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /** Date and time answer of [question]. */
    @JvmStatic
    fun showDatePickerWithModel(context: Context, editText: AppCompatEditText, question: QuestionModel, appendDetail: Boolean) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context, R.style.DatePickerDialog, DateTimePickerListener(context, editText, question, appendDetail),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    @JvmStatic
    fun showTimePicker(context: Context, editText: AppCompatEditText, question: QuestionModel) {
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            context, R.style.DatePickerDialog, app.ui.listeners.TimePickerCallback(editText, question, 1),
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
        ).show()
    }

    /**
     * Date and time between [minDate] and [maxDate] (DATE_TIME_FORMAT_YY, either may be empty);
     * the result also goes to the placeholder that [setDate] names.
     */
    @JvmStatic
    fun showDateRangePicker(context: Context, editText: AppCompatEditText, minDate: String, maxDate: String, setDate: String) {
        val calendar = Calendar.getInstance()
        var minDay = 0
        // maxDay and the two flags are mutable Ref holders that MinMaxDateListener reads and
        // updates after this method returns; minDay is passed as a plain copied Int.
        val maxDay = Ref.IntRef()
        val dialog = DatePickerDialog(
            context, R.style.DatePickerDialog, null,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (minDate.isNotEmpty()) {
            // parseDateStrict returns the current time for a malformed bound, so a bad minDate
            // makes today the earliest date that can be chosen.
            val min = parseDateStrict(minDate)
            dialog.datePicker.minDate = min.time
            // Only the day of the month of each bound is taken here; the listener also receives
            // the full bound strings.
            minDay = Calendar.getInstance().apply { time = min }.get(Calendar.DAY_OF_MONTH)
        }
        if (maxDate.isNotEmpty()) {
            val max = parseDateStrict(maxDate)
            dialog.datePicker.maxDate = max.time
            maxDay.element = Calendar.getInstance().apply { time = max }.get(Calendar.DAY_OF_MONTH)
        }
        dialog.setOnDateSetListener(
            MinMaxDateListener(minDay, Ref.BooleanRef(), maxDate, maxDay, Ref.BooleanRef(), editText, context, setDate, minDate)
        )
        dialog.show()
    }

    /** Marks the tapped option of a single-choice flow and returns its name. */
    @JvmStatic
    fun selectRadioOption(flowLayout: ViewGroup, view: View, option: QuestionOptionsModel): String {
        // Only direct children are checked, and only the tapped view itself (same instance) ends
        // up selected.
        for (i in 0 until flowLayout.childCount) {
            val child = flowLayout.getChildAt(i)
            child.isSelected = child === view
        }
        return option.optionName
    }

    /** The checked boxes' labels in [flowLayout], comma separated. */
    @JvmStatic
    fun getCheckedValues(flowLayout: ViewGroup): String {
        val values = ArrayList<String>()
        collectChecked(flowLayout, values)
        // Checked boxes labelled "Red" and "Blue" give "Red,Blue"; no checked box gives "".
        return values.joinToString(",")
    }

    /**
     * Searches depth-first in child order, so boxes in nested groups keep their on-screen order.
     */
    private fun collectChecked(group: ViewGroup, values: ArrayList<String>) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is CheckBox) {
                // Labels are trimmed before they are joined.
                if (child.isChecked) values.add(child.text.toString().trim())
            } else if (child is ViewGroup) {
                collectChecked(child, values)
            }
        }
    }

    /** Plain background while the answer matches the stored one, the edited background otherwise. */
    @JvmStatic
    fun setEditTextBackground(view: View, unchanged: Boolean) {
        view.background = ContextCompat.getDrawable(
            view.context,
            if (unchanged) R.drawable.edttext_grey_border_white_bg else R.drawable.bg_edited_question_bg_white_border
        )
    }

    /** Shown only when displayed by default and not hidden; repetitive rows are indented. */
    @JvmStatic
    fun setVisibilityWithPadding(view: View, isDefaultDisplay: Boolean, isRepetitive: Boolean, shouldHideQuestion: Int) {
        // The view shows only when it is displayed by default and shouldHideQuestion is 0. GONE
        // also frees its space in the layout.
        view.visibility = if (isDefaultDisplay && shouldHideQuestion == 0) View.VISIBLE else View.GONE
        // 10 dp in pixels: a density of 2.0 gives 20 px on each side. Rows that are not repetitive
        // get left and right padding of 0, and top and bottom padding are kept.
        val padding = if (isRepetitive) (10 * view.resources.displayMetrics.density).toInt() else 0
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
    }

    /** Opens the attachment sheet when its container shows (callers set it), or closes it when it is open or hidden. */
    @JvmStatic
    fun toggleBottomSheet(sheet: View, container: View) {
        // BottomSheetBehavior.from throws IllegalArgumentException when sheet has no
        // BottomSheetBehavior in a CoordinatorLayout.
        val behavior = BottomSheetBehavior.from(sheet)
        // Expands only when the container is visible and the sheet is not already expanded; every
        // other case, including a hidden container, collapses it.
        if (container.visibility == View.VISIBLE && behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.addBottomSheetCallback(BottomSheetExpander(behavior))
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    // ---------------------------------------------------------------- look

    /** The theme's background image, if the user's theme has one ("splashscreen" or "mainbg"). */
    @JvmStatic
    fun applyThemeBackground(context: Context?, view: View, isSplash: Boolean) {
        // isSplash picks which themed file is looked up, and a null result leaves the view's
        // background as it is.
        val theme = h_2.getThemeByFileName(if (isSplash) "splashscreen" else "mainbg") ?: return
        // A null context throws. The image loads asynchronously and becomes the background once it
        // is ready.
        Glide.with(context!!).load(theme.themeUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    @JvmStatic
    fun applyLogoTheme(context: Context, imageView: ImageView) {
        val theme = h_2.getThemeByFileName("logologin") ?: return
        Glide.with(context).load(theme.themeUrl).into(imageView)
    }

    @JvmStatic
    fun getScreenDensityName(context: Context?): String {
        // Uses the standard density buckets: 160 dpi or less is mdpi, up to 240 is hdpi and up to
        // 320 is xhdpi. Example: 280 dpi gives THEME_XHDPI and 480 gives THEME_XXHDPI.
        val dpi = context!!.resources.displayMetrics.densityDpi
        return when {
            dpi <= 160 -> AppConstants.THEME_MDPI
            dpi <= 240 -> AppConstants.THEME_HDPI
            dpi <= 320 -> AppConstants.THEME_XHDPI
            else -> AppConstants.THEME_XXHDPI
        }
    }

    @JvmStatic
    fun saveScreenSize(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }

    /** Whether an image of this stored size, scaled as [scaleImageOnLayout] does, fits the screen. */
    @JvmStatic
    fun isImageSizeFits(context: Context, width: String?, height: String?): Boolean {
        val metrics = context.resources.displayMetrics
        // Sizes saved by saveScreenSize take precedence over the live metrics.
        val maxWidth = if (screenWidth > 0) screenWidth else metrics.widthPixels
        val maxHeight = if (screenHeight > 0) screenHeight else metrics.heightPixels
        // The scale is density minus 0.5. On a density of 3.0 a stored width of "400" becomes 1000
        // px, which fits a screen 1080 px wide.
        val scale = metrics.density - 0.5
        // A null or non-numeric size gives false.
        val w = width?.toDoubleOrNull() ?: return false
        val h = height?.toDoubleOrNull() ?: return false
        return w * scale <= maxWidth && h * scale <= maxHeight
    }

    @JvmStatic
    fun scaleImageOnLayout(height: Double, width: Double, context: Context, imageView: AppCompatImageView) {
        // The adjuster runs on a global layout pass, once the view has its measured size; each
        // call adds one more listener.
        imageView.viewTreeObserver.addOnGlobalLayoutListener(ImageSizeAdjuster(height, width, context, imageView))
    }

    @JvmStatic
    fun loadImageWithPlaceholder(context: Context, placeholder: Int, url: String?, imageView: ImageView) {
        // The same drawable serves as placeholder while loading and as the image when loading
        // fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .listener(DrawableLoadListener()).into(imageView)
    }

    /** Thumbnail of an attached file: the picture itself, or the icon of its file type. */
    @JvmStatic
    fun loadFileThumbnail(
        context: Context,
        path: String,
        imageView: ImageView,
        isDisable: Boolean,
        question: QuestionModel,
        fileNameView: TextView,
        blurred: Boolean,
        isUploaded: Boolean
    ) {
        // The extension is the lowercased text after the last dot, so "scan.JPG" gives "jpg" and a
        // path with no dot gives "", which falls to the other icon. Matching is case-sensitive, so
        // only lowercase constants can match.
        val extension = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
        // 0 marks a picture that is shown itself; every other result is the resource of a
        // file-type icon.
        val icon = when (extension) {
            AppConstants.jpg, AppConstants.jpeg, AppConstants.png, AppConstants.heic, "gif", "bmp", "webp" -> 0
            AppConstants.pdf -> R.drawable.pdf
            AppConstants.doc, AppConstants.docx, AppConstants.docs, AppConstants.ODT_EXTENSION, AppConstants.OTT_EXTENSION -> R.drawable.word
            AppConstants.xls, AppConstants.xlsx, AppConstants.CSV_EXTENSION, AppConstants.ODS_EXTENSION, AppConstants.OTS_EXTENSION -> R.drawable.excel
            AppConstants.ppt, AppConstants.pptx, AppConstants.PPS_EXTENSION, AppConstants.ODP_EXTENSION -> R.drawable.powerpoint
            AppConstants.txt, AppConstants.XML_EXTENSION -> R.drawable.textdoc
            AppConstants.zip, AppConstants.rar -> R.drawable.archive
            AppConstants.mp4, AppConstants.mkv, AppConstants.mov, AppConstants.flv, AppConstants.vob,
            AppConstants.avi, AppConstants.wmv, AppConstants._3Gp -> R.drawable.video
            AppConstants.vcf -> R.drawable.vcf
            else -> R.drawable.other
        }
        if (icon == 0) {
            fileNameView.visibility = View.GONE
            // Pictures load from their path, and the file name is hidden because the image itself
            // is shown.
            Glide.with(context).load(path).placeholder(R.drawable.image).error(R.drawable.image).into(imageView)
        } else {
            fileNameView.visibility = View.VISIBLE
            if (blurred) {
                // For blurred rows the icon is decoded into a bitmap so that it can go through
                // blur.
                imageView.setImageBitmap(blur(context, android.graphics.BitmapFactory.decodeResource(context.resources, icon)))
            } else {
                imageView.setImageResource(icon)
            }
        }
        // Disabled thumbnails are drawn at half opacity.
        imageView.alpha = if (isDisable) 0.5f else 1f
    }

    /** A blurred copy of [bitmap]. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun blur(context: Context, bitmap: Bitmap): Bitmap {
        // A mutable 4-bytes-per-pixel copy matches the U8_4 element; the blur is written back into
        // this copy and bitmap itself is left unchanged.
        val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, output)
        val result = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // A radius of 20 lies within the range of above 0 up to 25 that ScriptIntrinsicBlur
        // accepts.
        script.setRadius(20f)
        script.setInput(input)
        script.forEach(result)
        result.copyTo(output)
        // Each call creates and destroys its own RenderScript context.
        renderScript.destroy()
        return output
    }

    /** Blurs the text of greyed-out rows. */
    @JvmStatic
    fun applyBlurShadow(textView: TextView) {
        // Mask filters are not drawn with hardware acceleration, so the view is switched to a
        // software layer first.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The blur radius is a third of the text size: 30 px text gets a 10 px blur.
        textView.paint.maskFilter = BlurMaskFilter(textView.textSize / 3, BlurMaskFilter.Blur.NORMAL)
        textView.invalidate()
    }

    @JvmStatic
    fun clearTextShadow(textView: TextView) {
        textView.paint.maskFilter = null
        textView.setLayerType(View.LAYER_TYPE_NONE, null)
        textView.invalidate()
    }

    /** Colour of a question's pass state: 1 passed, 2 failed; white (-1) means no highlight. */
    @JvmStatic
    fun getStatusColor(isQuestionPassed: Int): Int = when (isQuestionPassed) {
        1 -> Color.parseColor("#4CAF50")
        2 -> Color.parseColor("#F44336")
        else -> Color.WHITE
    }

    /** The report reference, bold while outstanding, with the offline mark while it waits to sync. */
    @JvmStatic
    fun setReportIdLabel(context: Context, textView: TextView, reportId: String, isOutstanding: Boolean, inSync: Boolean) {
        textView.text = reportId
        // The font file name comes from a string resource and must exist in assets;
        // createFromAsset throws for a missing file.
        textView.typeface = Typeface.createFromAsset(
            context.assets,
            context.getString(if (isOutstanding) R.string.font_seg_uib else R.string.font_seg_ui)
        )
        // The offline icon goes on the left (start) side, and 0 removes any icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(if (inSync) R.drawable.offlineicn else 0, 0, 0, 0)
    }

    // ---------------------------------------------------------------- analytics and logs

    @JvmStatic
    fun logItemEvent(context: Context, name: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    @JvmStatic
    fun logScreenView(context: Context?, screen: String, event: String, label: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label)
        // Analytics event names may contain only letters, digits and underscores, so every other
        // character becomes "_": "Open Report" is logged as "Open_Report". A null context throws.
        FirebaseAnalytics.getInstance(context!!).logEvent(event.replace(Regex("[^A-Za-z0-9_]"), "_"), bundle)
    }

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        // A null tag falls back to TAG and a null message to "".
        Log.d(tag ?: TAG, message ?: "")
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        Log.e(tag ?: TAG, message ?: "")
    }

    // ---------------------------------------------------------------- text

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Null or empty input returns false before the pattern is tried.
     */
    @JvmStatic
    fun isValidPhone(phone: CharSequence?): Boolean =
        !phone.isNullOrEmpty() && Patterns.PHONE.matcher(phone).matches()

    /**
     * "a,b," gives "a,b"; null and "" are returned unchanged.
     */
    @JvmStatic
    fun removeLastChar(value: String?): String? =
        if (value.isNullOrEmpty()) value else value.substring(0, value.length - 1)

    /** Drops the trailing comma of a joined detail. */
    @JvmStatic
    fun formatDetail(detail: String): String = if (detail.endsWith(",")) detail.dropLast(1) else detail

    /**
     * Removes every bracket: "[1, 2]" gives "1, 2".
     */
    @JvmStatic
    fun stripBrackets(value: String): String = value.replace("[", "").replace("]", "")

    /** "title#|#short name" as [title, short name]; the short name is empty when absent. */
    @JvmStatic
    fun splitPair(value: String?): Array<String> {
        // Only the first two pieces are used. A value with no separator gives [value, ""], and
        // null gives ["", ""].
        val parts = (value ?: "").split(AppConstants.ValueSeperator)
        return arrayOf(parts[0], if (parts.size > 1) parts[1] else "")
    }

    /**
     * "3.14159" gives "3.14 %" and "12" gives "12 %"; text that is not a number throws
     * NumberFormatException.
     */
    @JvmStatic
    fun formatPercent(value: String): String = DecimalFormat("0.##").format(value.toDouble()) + " %"

    /**
     * Math.round rounds halves up, so "12.5" gives "13 %".
     */
    @JvmStatic
    fun formatPercentRounded(value: String): String = Math.round(value.toDouble()).toString() + " %"

    /**
     * IOException covers connection and timeout failures; any other error gets the generic text.
     */
    @JvmStatic
    fun getNetworkErrorMessage(throwable: Throwable): String =
        if (throwable is IOException) "Due to network connection error we're having trouble."
        else "Something went wrong. Please try again"

    // ---------------------------------------------------------------- dates

    /** [value] read with [from] and written with [to]; empty when it does not parse. */
    @JvmStatic
    fun convertDateFormat(from: String, to: String, value: String?): String {
        return try {
            // Locale.US keeps digits and month names independent of the device language. A null
            // value is parsed as "" and so fails.
            val date = SimpleDateFormat(from, Locale.US).parse(value ?: "") ?: return ""
            SimpleDateFormat(to, Locale.US).format(date)
        } catch (e: ParseException) {
            // Any value that does not parse gives "".
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun formatTimestamp(millis: Long, format: String): String = SimpleDateFormat(format, Locale.US).format(Date(millis))

    /** Now, as DATE_TIME_FORMAT_ISO. */
    @JvmStatic
    fun getCurrentDateTime(): String = formatTimestamp(System.currentTimeMillis(), AppConstants.DATE_TIME_FORMAT_ISO)

    @JvmStatic
    fun getCurrentTime(): String = getCurrentDateTime()

    @JvmStatic
    fun convertStringtodate(value: String?): Date = parseDateWithTime(value)

    @JvmStatic
    fun getDateFromString(value: String?): Date = parseDateWithTime(value)

    /** Reads DATE_TIME_FORMAT_ISO; anything else gives the current time. */
    @JvmStatic
    fun parseDateWithTime(value: String?): Date {
        return try {
            // A bad value yields the current time rather than null, so callers cannot tell it from
            // a real date.
            SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, Locale.US).parse(value ?: "") ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    /** [value] read with [format]; null when it does not parse. */
    @JvmStatic
    fun parseDate(value: String?, format: String): Date? {
        return try {
            // Unlike parseDateWithTime, failure here is reported as null.
            SimpleDateFormat(format, Locale.US).parse(value ?: "")
        } catch (e: ParseException) {
            null
        }
    }

    /** Reads a picker field (DATE_TIME_FORMAT_YY) strictly; anything else gives the current time. */
    @JvmStatic
    fun parseDateStrict(value: String?): Date {
        val format = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_YY, Locale.US)
        // Strict parsing rejects out-of-range fields, such as a month of 13, instead of rolling
        // them into the next year.
        format.isLenient = false
        return try {
            format.parse(value ?: "") ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    /** [date] in UTC as DATE_TIME_FORMAT_ISO. */
    @JvmStatic
    fun formatUtcDate(date: Date): String {
        val format = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, Locale.US)
        // Only this formatter uses UTC; the other date helpers use the device's time zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /** The status change time: now, in UTC. */
    @JvmStatic
    fun prepareStatusTime(): String = formatUtcDate(Date())

    /** [date] (DATE_TIME_FORMAT_ISO) moved by [days]. */
    @JvmStatic
    fun shiftDate(days: Int, date: String): String {
        val calendar = Calendar.getInstance()
        // An unparseable date starts from now. Adding on DAY_OF_YEAR rolls across month and year
        // ends, and days = -1 gives the day before at the same time.
        calendar.time = parseDateWithTime(date)
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return formatTimestamp(calendar.timeInMillis, AppConstants.DATE_TIME_FORMAT_ISO)
    }

    // ---------------------------------------------------------------- form media

    /** "isRepetitiveGroupId-boxId-questionId", the key of [mediaByQuestion]. */
    @JvmStatic
    fun buildQuestionKey(question: QuestionModel): String =
        question.isRepetitiveGroupId.toString() + "-" + question.boxId + "-" + question.questionId

    /** A local file of [key] that still has to be uploaded. */
    @JvmStatic
    fun addCapturedMedia(key: String, path: String?) {
        if (path == null) return
        // A null path is ignored. The key's list is created on its first file, and files keep the
        // order they were added.
        mediaByQuestion.getOrPut(key) { ArrayList() }.add(MediaModel(url = path))
    }

    /** A file of [key] that is already on the server at [url]. */
    @JvmStatic
    fun addUploadedMedia(key: String, url: String) {
        // url and uploadedUrl hold the same server address, and isUploaded sets these entries
        // apart from captured ones.
        mediaByQuestion.getOrPut(key) { ArrayList() }.add(MediaModel(url = url, isUploaded = true, uploadedUrl = url))
    }

    // ---------------------------------------------------------------- files

    private fun appFolder(context: Context) = File(context.getExternalFilesDir(null), context.getString(R.string.app_folder))

    /**
     * Both folders live under the app-specific external files directory.
     */
    private fun downloadFolder(context: Context) = File(context.getExternalFilesDir(null), AppConstants.downloadFolderName)

    /** The app folder with a .nomedia file, so its pictures stay out of the gallery. */
    @JvmStatic
    fun createNoMediaFolder(context: Context) {
        val folder = appFolder(context)
        folder.mkdirs()
        try {
            // createNewFile returns false when the file already exists, so repeated calls change
            // nothing.
            File(folder, ".nomedia").createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun createAppFolder(context: Context) {
        appFolder(context).mkdirs()
        downloadFolder(context).mkdirs()
    }

    @JvmStatic
    fun clearAppFolder(context: Context) {
        // The contents are deleted and the folder itself is kept; a missing folder lists null and
        // nothing happens.
        appFolder(context).listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Empties the download folder (captured and downloaded attachments). */
    @JvmStatic
    fun resetAppFolder(context: Context) {
        // Like clearAppFolder, but for the download folder.
        downloadFolder(context).listFiles()?.forEach { it.deleteRecursively() }
    }

    @JvmStatic
    fun createImageFile(context: Context): File {
        // The timestamp together with the random part that createTempFile adds keeps names unique
        // even within one second.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File.createTempFile("JPEG_${stamp}_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    /** A new MediaStore image entry for the camera to write to. */
    @JvmStatic
    fun createImageUri(context: Context): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // Returns null when the MediaStore insert fails; on success the camera writes into the
        // returned entry.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /** The file behind a file:// or external-storage document Uri, else null. */
    @JvmStatic
    fun getFilePathFromExternalStorage(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        if (DocumentsContract.isDocumentUri(context, uri) && uri.authority == "com.android.externalstorage.documents") {
            // Document ids take the form "primary:Download/a.pdf". Only the primary volume maps to
            // a path, so ids from other volumes give null.
            val parts = DocumentsContract.getDocumentId(uri).split(":")
            if ("primary".equals(parts[0], ignoreCase = true) && parts.size > 1) {
                @Suppress("DEPRECATION")
                return Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
            }
        }
        return null
    }

    /** The file path of a file:// or MediaStore Uri, else null. */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        // Tries the external-storage document form before querying the MediaStore DATA column.
        getFilePathFromExternalStorage(context, uri)?.let { return it }
        try {
            // Queries the MediaStore DATA column; the cursor is closed by use.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // A provider without a DATA column gives index -1, and the method returns
                    // null.
                    if (index >= 0) return it.getString(index)
                }
            }
        } catch (e: Exception) {
            // Providers can throw SecurityException or IllegalArgumentException for Uris they do
            // not support, so every exception ends in null.
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun readFileContents(path: String?): ByteArray? {
        if (path == null) return null
        return try {
            // Reads the whole file into memory.
            File(path).readBytes()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream) {
        // Neither stream is closed here; the caller owns both.
        input.copyTo(output)
        output.flush()
    }

    /** Compresses the picture in place (Compressor defaults); null when that fails. */
    @JvmStatic
    suspend fun compressImageFile(context: Context, file: File): File? {
        return try {
            // Must run in a coroutine; any compression error is printed and gives null.
            Compressor.compress(context, file, Dispatchers.IO, CompressDestinationConfig(file))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Opens [file] in an app that views its type. */
    @JvmStatic
    fun openFile(activity: Activity, file: File) {
        // The authority must match a FileProvider declared in the manifest; a file outside its
        // configured paths throws IllegalArgumentException, which is not caught here.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val extension = file.extension.lowercase(Locale.ROOT)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        // Without this read grant the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showShortToast(activity, activity.getString(R.string.msg_fileNotSupported))
        }
    }

    /** Downloads [url] into the download folder as [fileName] with a progress dialog, then opens it. */
    @JvmStatic
    fun downloadFileDialog(context: Context, url: String, fileName: String) {
        // context must be an Activity, or this cast throws.
        val activity = context as Activity
        val directory = downloadFolder(activity)
        directory.mkdirs()
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_downloadfile)
        // The dialog cannot be cancelled; it closes only through its OK button or through code.
        dialog.setCancelable(false)
        dialog.setOnShowListener(PopupShowListener())
        dialog.setOnDismissListener(DialogDismissListener())
        // The layout must contain these ids, since !! throws for a missing view.
        val progressBar = dialog.findViewById<ProgressBar>(R.id.download_progressBar)!!
        val percentView = dialog.findViewById<TextView>(R.id.download_txtProgressValue)!!
        val countView = dialog.findViewById<TextView>(R.id.download_txtProgressOutValue)!!
        dialog.findViewById<View>(R.id.download_btnOk)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
        val job = DownloadFileJob(
            url, Ref.IntRef(), directory.absolutePath, fileName, Ref.LongRef(), activity,
            progressBar, percentView, countView, dialog
        )
        // The dialog is shown before the download starts on the IO dispatcher, and the job gets
        // the Ref holders as mutable state for its work.
        CoroutineScope(Dispatchers.IO).launch { job.download() }
    }

    /** Downloads and opens the attachment [fileName] stored under [url]. */
    @JvmStatic
    fun fileOpen(activity: Activity, fileName: String, url: String?) {
        // The name is trimmed and its spaces become %20 in the URL only: "my file.pdf" is fetched
        // as url + "my%20file.pdf" and saved as "my file.pdf". A null url leaves only the encoded
        // name.
        downloadFileDialog(activity, (url ?: "") + fileName.trim().replace(" ", "%20"), fileName.trim())
    }

    /** Downloads and opens the picture at [url]. */
    @JvmStatic
    fun showDownloadDialog(activity: Activity, url: String?) {
        if (url.isNullOrEmpty()) return
        // The saved file takes the name after the last slash of the URL; a null or empty URL does
        // nothing.
        downloadFileDialog(activity, url, url.substringAfterLast('/'))
    }

    /** Fetches the CSV option list of question [questionId] from blob storage into its options. */
    @JvmStatic
    fun launchFileDownload(options: ArrayList<QuestionOptionsModel>, questionId: Int, fileName: String, activity: Activity?) {
        // With no activity nothing is downloaded.
        val host = activity ?: return
        CoroutineScope(Dispatchers.IO).launch {
            DownloadFileTask(fileName, Ref.ObjectRef<File>(), host, options, questionId).invoke()
        }
    }

    // ---------------------------------------------------------------- local database

    @JvmStatic
    fun tableExists(database: SQLiteDatabase?, table: String): Boolean {
        // The table name is bound as an argument, so the lookup is an exact match in
        // sqlite_master.
        val cursor = database?.rawQuery(
            "SELECT name FROM sqlite_master WHERE type='table' AND name=?", arrayOf(table)
        ) ?: return false
        cursor.use { return it.moveToFirst() }
    }

    @JvmStatic
    fun tableHasColumn(table: String, column: String): Boolean {
        val cursor = TalvaTecApp.database?.rawQuery("PRAGMA table_info($table)", null) ?: return false
        cursor.use {
            val nameIndex = it.getColumnIndexOrThrow("name")
            while (it.moveToNext()) {
                // Compared ignoring case, as SQLite does for column names.
                if (column.equals(it.getString(nameIndex), ignoreCase = true)) return true
            }
        }
        return false
    }

    @JvmStatic
    fun isRecordExists(table: String, column: String, value: String): Boolean {
        // LIMIT 1 stops at the first match. Table and column go into the SQL text, and only the
        // value is bound.
        val cursor = TalvaTecApp.database?.rawQuery(
            "SELECT 1 FROM $table WHERE $column=? LIMIT 1", arrayOf(value)
        ) ?: return false
        cursor.use { return it.moveToFirst() }
    }

    @JvmStatic
    fun isRecordExistsWhere(table: String, column1: String, value1: String, column2: String, value2: String): Boolean {
        val cursor = TalvaTecApp.database?.rawQuery(
            "SELECT 1 FROM $table WHERE $column1=? AND $column2=? LIMIT 1", arrayOf(value1, value2)
        ) ?: return false
        cursor.use { return it.moveToFirst() }
    }

    @JvmStatic
    fun isContactDetailExists(contactMasterId: String, questionId: String, isGroup: String): Boolean {
        val cursor = TalvaTecApp.database?.rawQuery(
            "SELECT 1 FROM ContactDetails WHERE ContactMasterId=? AND QuestionId=? AND IsGroup=? LIMIT 1",
            arrayOf(contactMasterId, questionId, isGroup)
        ) ?: return false
        cursor.use { return it.moveToFirst() }
    }

    /**
     * The default contact for a capture as "contactMasterId~isGroup": the establishment's, else the
     * activity's, else the user's; "0~false" when none is set.
     */
    @JvmStatic
    fun resolveContactId(activityId: Int, establishmentId: String): String? {
        // No database gives the same "0~false" as finding no contact.
        val database = TalvaTecApp.database ?: return "0~false"
        val lookups = arrayOf(
            "Select ContactId, IsGroup from Establishment where ActivityId=? and EstablishmentId=?" to
                arrayOf(activityId.toString(), establishmentId),
            "Select ContactId, IsGroup from Activity where ActivityId=?" to arrayOf(activityId.toString()),
            "Select ContactId, IsGroup from UserInfo" to arrayOf()
        )
        // Sources are tried in order (establishment, then activity, then user), and the first
        // ContactId above 0 wins.
        for ((query, args) in lookups) {
            try {
                database.rawQuery(query, args).use {
                    // Example: an establishment ContactId of 0 and an activity row with ContactId
                    // 7 and IsGroup 1 give "7~true".
                    if (it.moveToFirst() && it.getInt(0) > 0) {
                        return it.getInt(0).toString() + "~" + (it.getInt(1) > 0)
                    }
                }
            } catch (e: SQLiteException) {
                // A failing lookup, such as one on a missing column, is printed and the next
                // source is tried.
                e.printStackTrace()
            }
        }
        return "0~false"
    }

    /** Copies the saved contacts' names into the default-contact names of activities and establishments. */
    @JvmStatic
    fun updateDefaultContacts() {
        val database = TalvaTecApp.database ?: return
        // UserInfo is updated too, besides activities and establishments.
        for (table in arrayOf("Activity", "Establishment", "UserInfo")) {
            try {
                // Copies the first non-empty ContactName whose master id and group flag match the
                // row. The exists clause limits the update to rows that have such a name, so other
                // rows keep their current DefaultContactName.
                database.execSQL(
                    "Update $table set DefaultContactName = (Select cd.ContactName from ContactDetails cd " +
                        "where cd.ContactMasterId = $table.ContactId and cd.IsGroup = $table.IsGroup " +
                        "and ifnull(cd.ContactName, '') <> '' limit 1) " +
                        "where ContactId > 0 and exists (Select 1 from ContactDetails cd " +
                        "where cd.ContactMasterId = $table.ContactId and cd.IsGroup = $table.IsGroup " +
                        "and ifnull(cd.ContactName, '') <> '')"
                )
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
        }
    }

    /** Captures waiting to be sent plus contacts added offline. */
    @JvmStatic
    fun getPendingSubmissionCount(): Int {
        val database = TalvaTecApp.database ?: return 0
        var count = 0
        // Adds the two counts; a query that fails adds nothing.
        for (query in arrayOf("Select Count(*) from OfflineCapture where isDraft=0", "Select Count(*) from OfflineContact")) {
            try {
                database.rawQuery(query, null).use { if (it.moveToFirst()) count += it.getInt(0) }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
        }
        return count
    }

    /** The contacts added offline with their answers, as sent with a sync. */
    @JvmStatic
    fun getOfflineContacts(): JSONArray {
        val contacts = JSONArray()
        val database = TalvaTecApp.database ?: return contacts
        try {
            database.rawQuery("Select * from OfflineContact", null).use { cursor ->
                while (cursor.moveToNext()) {
                    // The local Id links a contact to its OfflineContactDetail rows and is also
                    // sent as OfflineContactId.
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    val contact = JSONObject()
                    contact.put("OfflineContactId", id)
                    contact.put("ContactFromId", cursor.getInt(cursor.getColumnIndexOrThrow("ContactFromId")))
                    contact.put("GroupId", cursor.getInt(cursor.getColumnIndexOrThrow("GroupId")))
                    contact.put("IsGroup", cursor.getInt(cursor.getColumnIndexOrThrow("IsGroup")))
                    contact.put("ExistingOffline", cursor.getString(cursor.getColumnIndexOrThrow("ExistingOffline")))
                    contact.put("ExistingOnLine", cursor.getString(cursor.getColumnIndexOrThrow("ExistingOnLine")))
                    contact.put("IsSubContact", cursor.getInt(cursor.getColumnIndexOrThrow("IsSubContact")))
                    contact.put("lgActivityId", cursor.getInt(cursor.getColumnIndexOrThrow("lgActivityId")))
                    val details = JSONArray()
                    // One query per contact; a contact with no details gets an empty
                    // ContactDetails array.
                    database.rawQuery(
                        "Select * from OfflineContactDetail where ContactMasterId=?", arrayOf(id.toString())
                    ).use { detailCursor ->
                        while (detailCursor.moveToNext()) {
                            val detail = JSONObject()
                            // The Question column is sent under the key QuestionId.
                            detail.put("QuestionId", detailCursor.getString(detailCursor.getColumnIndexOrThrow("Question")))
                            detail.put("Answer", detailCursor.getString(detailCursor.getColumnIndexOrThrow("Answer")))
                            detail.put("IsOption", detailCursor.getInt(detailCursor.getColumnIndexOrThrow("IsOption")))
                            details.put(detail)
                        }
                    }
                    contact.put("ContactDetails", details)
                    contacts.put(contact)
                }
            }
        } catch (e: SQLiteException) {
            // On an error the contacts built up to that point are still returned.
            e.printStackTrace()
        }
        return contacts
    }

    /**
     * A file path for the content behind [uri]: the file itself for a file:// or MediaStore Uri,
     * otherwise a copy in the cache folder; null when the content cannot be read.
     */
    @JvmStatic
    fun getUploadFilePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        // A path is returned only when the file can actually be read; otherwise the content is
        // copied.
        getFilePath(context, uri)?.let { if (File(it).canRead()) return it }
        return try {
            // The copy is named after the last part of the Uri path, so copies with the same name
            // overwrite each other in the cache folder.
            val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: ("file_" + System.currentTimeMillis()))
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // Both streams are closed by use, and only IOException is turned into null.
            input.use { file.outputStream().use { output -> copyStream(input, output) } }
            file.path
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    // ---------------------------------------------------------------- other names callers use

    @JvmStatic
    fun showAlertDialog(
        from: Int,
        context: Context?,
        alertMessageOnclickListener: OptionViewBinder?,
        fromActivity: String?,
        message: String?,
        cancelOptionOnly: Boolean
    ) = showAlert(from, context, alertMessageOnclickListener, fromActivity, message, cancelOptionOnly)

    /**
     * Same result as getUserId.
     */
    @JvmStatic
    fun getAppUserId(): Int = getUserId()

    /**
     * The same map as mediaByQuestion, exposed under another name.
     */
    @JvmStatic
    val attachmentMap get() = mediaByQuestion
}
