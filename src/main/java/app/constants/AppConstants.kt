/*
 * Holds process-wide values in one Kotlin object: key and label strings, integer codes, date
 * patterns, file extensions, four enums, and mutable state shared by every caller. The object's
 * initializers run once, top to bottom, on first access from Kotlin or Java. At that moment
 * downloadDirectory asks Android for the external storage path, and each alias at the bottom
 * copies the current value of the member it names. Kotlin reads every property through the object;
 * Java reads @JvmField ones as static fields and the rest through AppConstants.INSTANCE getters.
 * Many names hold the same text, so a value written under one name is found under all of them.
 */
package app.constants

import android.os.Environment
import com.talvatec.data.OutDataModel
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * A Kotlin object is a lazily created singleton. Its first use runs every initializer below, and
 * the values then live until the process ends, so each var starts over at its declared default in
 * a new process.
 */
object AppConstants {
    /**
     * Value 1, the same number as STATUS_1_VALUE, FLAG_YES and digitOne; offlineFlag and
     * defaultStatusCode copy it. successStatus is 0, so a status comparison must use the constant
     * whose number the other side carries.
     */
    @JvmField
    val DEFAULT_STATUS_CODE = 1

    val INTENT_ISTRANSFERRED = "INTENT_ISTRANSFERRED"
    /**
     * Copied by outFormPosition at the bottom, so both names give the same key text.
     */
    @JvmField
    val OutFormPosition = "OutFormPosition"

    /**
     * Holds an okhttp3 logging level, not a string. Set as an HttpLoggingInterceptor's level, it
     * turns logging off, so no request or response lines are written.
     */
    val NONE = HttpLoggingInterceptor.Level.NONE

    val SP_TOKENID = "SP_TOKENID"
    val SP_TERMS_CONDITION = "SP_TERMS_CONDITION"
    val GCM_TOKEN_ID = "GCMTOKEID"
    /**
     * A var read at each use, so reassigning it changes later reads, while anything that copied
     * the text earlier keeps the old value. The text ends with a path separator, so a relative
     * path joined to it needs no leading slash.
     */
    var baseUrl = "https://203.0.113.10/opt/service/"

    @JvmField
    var outDataModels: ArrayList<OutDataModel> = ArrayList()

    var isFeatureEnabled : Boolean = true
    /**
     * These paging values are vars on the shared object, so a change made by one screen applies to
     * every later reader in the process and is lost when the process ends.
     */
    var initialPage : Int = 1
    var pageSize : Int = 20
    var defaultListLimit : Int = 10
    var maxListLimit : Int = 20

    @JvmField
    val EPOCH_DATE_TIME_STRING: String = "1970-01-01 00:00:00"

    val downloadFolderName = "SampleApp_Download"
    /**
     * Built once during object initialization, so it does not follow later storage changes. Every
     * first touch of AppConstants makes this Android call, even a read of an unrelated key.
     * Example: a storage path of /storage/emulated/0 gives /storage/emulated/0/SampleApp_Download,
     * with File.separator adding the slash. Only the path text is built; no directory is created
     * here.
     */
    val downloadDirectory: String =
        Environment.getExternalStorageDirectory().path + File.separator + downloadFolderName

    /**
     * The patterns below use java.text.SimpleDateFormat letters. EEEE is the full weekday name and
     * MMM the short month name, both taken from the formatter's locale. With DEFAULT_LOCALE the
     * epoch date formats as Thursday, Jan 01 1970.
     */
    @JvmField
    val DATE_FORMAT_LONG_DAY = "EEEE, MMM dd yyyy"
    /**
     * Date only. Parsing 1970-01-01 with it gives midnight of that day in the formatter's zone.
     */
    @JvmField
    val DATE_FORMAT_ISO = "yyyy-MM-dd"
    /**
     * HH counts hours 0 to 23, so one in the afternoon shows as 13. Patterns that use hh show the
     * same hour as 01.
     */
    @JvmField
    val TIME_FORMAT_24 = "HH:mm:ss"
    /**
     * Same text as DATE_TIME_FORMAT_ISO_FULL, and the value copied by DATE_FORMAT,
     * dateTimeFormatUtc, statusTimeFormat and STATUS_TIME_SOURCE_FORMAT. The pattern has no zone
     * letter, so the time zone comes from the formatter.
     */
    @JvmField
    val DATE_TIME_FORMAT_ISO = "yyyy-MM-dd HH:mm:ss"
    /**
     * hh gives 01 to 12 and a adds the AM or PM marker. Midnight on the epoch date formats as
     * 01/Jan/1970 12:00 AM in Locale.US.
     */
    val DATE_TIME_FORMAT_AMPM = "dd/MMM/yyyy hh:mm a"
    val DATE_TIME_FORMAT_SECONDS_12 = "dd/MMM/yyyy hh:mm:ss"
    val DATE_TIME_FORMAT_SHORT = "dd/MMM/yyyy HH:mm"
    /**
     * Same text as DATE_TIME_FORMAT_YY, so either name formats identically.
     */
    val DATE_TIME_FORMAT_SHORT_YEAR = "dd/MMM/yy HH:mm"
    @JvmField
    val DATE_FORMAT_DISPLAY = "dd/MMM/yyyy"
    @JvmField
    val DATE_TIME_FORMAT_ISO_FULL = "yyyy-MM-dd HH:mm:ss"
    /**
     * yy prints two digits, so the epoch gives 70-01-01 00:00:00. When parsing, SimpleDateFormat
     * places a two-digit year within 80 years before and 20 years after the present, so that
     * window picks the century, not the text.
     */
    val DATE_TIME_FORMAT_SHORT_ISO = "yy-MM-dd HH:mm:ss"
    @JvmField
    val DATE_TIME_FORMAT_YY = "dd/MMM/yy HH:mm"
    /**
     * The epoch date formats as 01/Jan/70. dateFormatYy copies this pattern.
     */
    @JvmField
    val DATE_FORMAT_YY = "dd/MMM/yy"

    @JvmField
    var isOnlineSync: Boolean = false
    var isDownloading: Boolean = false
    var isRefreshing : Boolean = false

    /**
     * Locale.US gives English month and weekday names and ASCII digits whatever the device
     * language. Text formatted and parsed with the patterns above therefore matches across devices
     * when both sides use this locale.
     */
    val DEFAULT_LOCALE = Locale.US

    @JvmField
    val IS_TOKEN_WEB_CALL_KEY = "isTokenWebCall"

    val PREF_FILESIZE = "PREF_FILESIZE"

    /**
     * Only key names are kept here. authTokenKey, jwtTokenKey and refreshTokenKey at the bottom
     * copy these three.
     */
    val AUTH_TOKEN = "AUTH_TOKEN"
    @JvmField
    val JWT_TOKEN = "JWT_TOKEN"
    @JvmField
    val REFRESH_TOKEN = "REFRESH_TOKEN"
    @JvmField
    val PREF_APPLICATIONURL: String = "PREF_APPLICATION_URL"

    /**
     * Matched by == or equals, only the exact text Fail matches; FAIL or fail do not, because
     * String comparison is case-sensitive. failStatus copies it.
     */
    @JvmField
    val STATUS_FAIL_VALUE: String = "Fail"
    val STATUS_1_VALUE: Int = 1

    // Theme names per screen density
    val THEME_MDPI = "ThemeMDPI"
    val THEME_HDPI = "ThemeHDPI"
    val THEME_XHDPI = "ThemeXHDPI"
    val THEME_XXHDPI = "ThemeXXHDPI"
    /**
     * Same text as THEME_XXHDPI, so a lookup by either name resolves to the same theme string.
     */
    val THEME_XXHDPI_GALLERY = "ThemeXXHDPI"

    /**
     * LOCATION_PERMISSION_REQUEST_CODE, REQUEST_LOCATION_PERMISSION, permissionRequestCode,
     * permissionRequestCodeOne and requestCodeDialog all copy 115. Results for those requests
     * arrive with the same code, so one screen can only tell them apart by other data.
     */
    val REQUEST_CODE_DIALOG = 115
    @JvmField
    val LATITUDE = "latitude"
    @JvmField
    val LONGITUDE = "longitude"

    var isAppInForeground = false
    @JvmField
    var isSelectionMode: Boolean = false
    var isBusy: Boolean = false
    /**
     * Starts at 0 while initialPage starts at 1, so the two do not count from the same base.
     */
    var currentPageIndex: Int = 0

    val digitOne = 1
    @JvmField
    val digitTwo = 2
    @JvmField
    val digitThree = 3
    @JvmField
    val digitFour = 4
    val digitFive = 5
    val digitSix = 6
    val digitSeven = 7
    val digitEight = 8
    val digitNine = 9


    val PREF_ISSINGLECLICK_ONACTIVITY = "PREF_ISSINGLECLICK_ONACTIVITY"
    @JvmField
    val ACTIVITYID = "ActivityId"
    val ACTIVITYTYPE = "ActivityType"
    @JvmField
    val ISLOGIN = "ISLogin"

    /**
     * A shared var that any screen can overwrite; the last writer wins for every later reader.
     */
    var pendingText = ""

    val PREF_TERMS_AND_CONDITION_URL = "PREF_TERMS_AND_CONDITION_URL"
    /**
     * ISEXPIRE holds Isexpire while is_expire holds is_expire. They are different keys, and
     * isExpiredKey copies the second.
     */
    val ISEXPIRE = "Isexpire"
    val LastServerDate = "LastServerDate"
    val TotalContact = "TotalContact"

    val IsAllowOfflineMode = "IsAllowOfflineMode"
    val IsOfflineMode = "IsOfflineMode"

    val isFirstTimeInFeedBackDetail = "isFirstTimeInFeedBackDetail"

    val isFirstTimeInSortBy = "isFirstTimeInSortBy"
    val isFirstTimeInAnalytics = "isFirstTimeInAnalytics"

    @JvmField
    val RequestCode1 = 1
    val RequestCode2 = 2
    val RequestCode3 = 3
    val RequestCode4 = 4
    val RequestCode5 = 5
    val RequestCode6 = 6
    val RequestCode7 = 7
    val RequestCode8 = 8
    val RequestCode9 = 9
    val RequestCode10 = 10
    val RequestCode11 = 11
    val RequestCode12 = 12
    val RequestCode13 = 13
    val RequestCode14 = 14
    val RequestCode15 = 15
    val RequestCode16 = 16
    val RequestCode17 = 17
    val RequestCode18 = 18
    val RequestCode19 = 19
    val RequestCode20 = 20
    val RequestCode21 = 21
    val RequestCode22 = 22
    val RequestCode23 = 23
    val RequestCode24 = 24
    val RequestCode25 = 25
    val RequestCode26 = 26
    /**
     * CAPTURE_KEY is CAPTURE while CAPTURE_LABEL is Capture; with case-sensitive comparison they
     * never match each other.
     */
    val CAPTURE_KEY = "CAPTURE"
    @JvmField
    val FEEDBACK_DETAIL_KEY = "FEEDBACK_DETAIL"

    val INTENT_CLICK_PELRELIN_EDITCONTACT = "INTENT_CLICK_PELRELIN_EDITCONTACT"
    @JvmField
    val INTENT_PAGE_NAME = "INTENT_PAGE_NAME"
    val INTENT_ISADDGROUP = "INTENT_ISADDGROUP"
    @JvmField
    val INTENT_CONTACT_ID = "INTENT_CONTACT_ID"
    val INTENT_ISOFFLINE = "INTENT_ISOFFLINE"
    val INTENT_SELECTED_IDS = "INTENT_SELECTED_IDS"
    /**
     * This key differs from INTENT_SELECTED_ESTABLISHMENTID, so intentEstablishId and
     * intentEstablishmentId name two separate extras.
     */
    @JvmField
    val INTENT_ESTABILISH_ID = "INTENT_ESTABILISH_ID"
    val INTENT_IS_DRAFT_OFFLINE = "INTENT_IS_DRAFT_OFFLINE"
    @JvmField
    val IS_FROM_COPY = "IS_FROM_COPY"
    val IS_FROM_EDIT = "IS_FROM_EDIT"
    /**
     * Spelled as it stands. intentIsFromDraft and isFromDraft copy this exact text, so a writer
     * and a reader must both use it.
     */
    val IS_FROM_DRART = "IS_FROM_DRART"
    @JvmField
    val INTENT_MODULE_NAME = "INTENT_MODULE_NAME"

    @JvmField
    val INTENT_SINGLE_SELECTION = "INTENT_SINGLE_SELECTION"
    @JvmField
    val INTENT_ISFROM_GROUP = "INTENT_ISFROM_GROUP"
    val INTENT_JSONCONTACT_DATA = "INTENT_JSONCONTACT_DATA"
    val INTENT_USERID = "INTENT_USERID"
    val INTENT_GRAPHNAME = "INTENT_GRAPHNAME"
    @JvmField
    val INTENT_ISOUTSTANDING = "INTENT_ISOUTSTANDING"
    @JvmField
    val INTENT_REPORTID = "INTENT_REPORTID"
    val INTENT_MASTER = "INTENT_MASTER"
    @JvmField
    val INTENT_REPORTID_MODEL = "INTENT_REPORTID_MODEL"
    @JvmField
    val INTENT_OUTDATA_LIST = "INTENT_OUTDATA_LIST"
    @JvmField
    val INTENT_NOTIFICATIONID = "INTENT_NOTIFICATIONID"
    @JvmField
    val INTENT_FORMTYPE = "INTENT_FORMTYPE"
    @JvmField
    val INTENT_POSITION = "INTENT_POSITION"
    /**
     * INTENT_IS_OUT, IS_OUT, intentBlType, intentIsOut and isOutKey all copy this text, so all six
     * names refer to one extra.
     */
    @JvmField
    val INTENT_BLTYPE = "INTENT_BLTYPE"
    /**
     * INTENT_TEMPLATE_TEXT, intentTemplateText and intentTempleText copy this text.
     */
    @JvmField
    val INTENT_TEMPLATETEXT = "INTENT_TEMPLATETEXT"
    @JvmField
    val INTENT_TEMPLATE_MODEL = "INTENT_TEMPLATE_MODEL"
    val INTENT_SELECTED_ACTIVITYID = "INTENT_SELECTED_ACTIVITYID"
    @JvmField
    val INTENT_SELECTED_ESTABLISHMENTID = "INTENT_SELECTED_ESTABLISHMENTID"
    val INTENT_SELECTED_ESTABLISHMENT_NAME = "INTENT_SELECTED_ESTABLISHMENT_NAME"
    val FCM_MESSAGE = "FCMMsg"
    /**
     * FROM_INTENT, PREF_DEEP_LINK_FLAG and isFromNotificationBarKey copy this text, so all of them
     * read and write the same key.
     */
    @JvmField
    val ISFROMNOTIFICATIONBAR = "ISFROMNOTIFICATIONBAR"
    @JvmField
    val INTENT_SELECTED_SELECTED_USERID = "INTENT_SELECTED_SELECTED_USERID"
    @JvmField
    val INTENT_SELECTED_SELECTED_USERNAME = "INTENT_SELECTED_SELECTED_USERNAME"
    val WITH_GROUP = "WITH_GROUP"
    val SELECTED_SINGLE_CONTACT_ID = "SELECTED_SINGLE_CONTACT_ID"
    val SELECTED_GROUP_CONTACT_ID = "SELECTED_GROUP_CONTACT_ID"
    @JvmField
    val INTENT_SELECTED_SELECTED_STATUS_USERID = "INTENT_SELECTED_SELECTED_STATUS_USERID"
    @JvmField
    val INTENT_SELECTED_SELECTED_STATUS_USERNAME = "INTENT_SELECTED_SELECTED_STATUS_USERNAME"
    @JvmField
    val INTENT_ACTIVITY_PENDINGRESPOND = "INTENT_ACTIVITY_PENDINGRESPOND"
    @JvmField
    val INTENT_ACTIVITY_UNRESOLVED = "INTENT_ACTIVITY_UNRESOLVED"
    val INTENT_ACTIVITY_DATA = "INTENT_ACTIVITY_DATA"
    val INTENT_UNREAD_CHAT = "INTENT_UNREAD_CHAT"

    /**
     * CAPTURE_LABEL feeds CAPTURE_FORM_TYPE, FORM_TYPE_RESEND, captureLabel and
     * captureStatusLabel. The two positive labels share one text, and so do the two negative ones,
     * so comparing against either gives the same result.
     */
    val CAPTURE_LABEL = "Capture"
    val POSITIVE_LABEL = "Positive"
    val NEGATIVE_LABEL = "Negative"
    val RESOLVED_LABEL = "Resolved"
    val POSITIVE_STATUS_LABEL = "Positive"
    val NEGATIVE_STATUS_LABEL = "Negative"
    val NEUTRAL_LABEL = "Neutral"
    /**
     * Ratings are strings, so RATING_FOUR equals the text 4 but not the Int 4. ratingThree at the
     * bottom is the Int digitThree, not one of these strings.
     */
    val RATING_FOUR = "4"
    val RATING_THREE = "3"
    val RATING_ONE = "1"
    val RATING_FIVE = "5"
    @JvmField
    val TRANSFER_KEY = "TRANSFER"

    @JvmField
    val PAGE_TYPE_FEEDBACK_LIST = "PAGE_TYPE_FEEDBACK_LIST"
    @JvmField
    val PAGE_TYPE_FEEDBACK_CHAT_LIST = "PAGE_TYPE_FEEDBACK_CHAT_LIST"
    val PELRELIN_KEY = "Pelrelin"

    val CHOICE_ONE = 1
    val CHOICE_TWO = 2
    val CHOICE_THREE = 3
    val CHOICE_FOUR = 4

    val GROUP_ID_KEY = "GroupId"
    val GROUP_NAME_KEY = "GroupName"
    val REPETITIVEGROUPCOUNT = "repetitiveGroupCount"

    // File Extensions
    val CSV_EXTENSION = "csv"
    /**
     * Extensions are bare lower-case text with no dot. A comparison has to drop the dot from a
     * file's suffix first: report.ods gives ods, which matches ODS_EXTENSION.
     */
    val OTS_EXTENSION = "ots"
    val ODS_EXTENSION = "ods"
    val ODT_EXTENSION = "odt"
    val OTT_EXTENSION = "ott"
    val PPS_EXTENSION = "pps"
    val ODP_EXTENSION = "odp"
    val XML_EXTENSION = "xml"

    // Badge and extra keys
    val BADGE_COUNT = "badge_count"
    val NOTIFICATION_BADGE_COUNT = "notification_badge_count"
    val UNREAD_ACTION = "unread_action"
    val IS_FROM_ACTIVITY = "isFromActivity"
    val IS_ADD_MORE = "isAddMore"
    @JvmField
    val QUESTION_ID = "questionId"
    val QUESTION_TYPE = "questionType"
    val QUESTION_TITLE = "questionTitle"
    val IS_GROUP_AFTER_ADD_MORE = "isGroupAfterAddMore"
    @JvmField
    val GROUP_FIELDS_JSON = "group_fields_json"
    @JvmField
    val MESSAGE = "message"
    @JvmField
    val SELECTED_CONTACT = "selected_contact"
    @JvmField
    val NOTIFICATION_SORT = "notification_sort"
    @JvmField
    val SIGNATURE_PATH = "signature_path"
    @JvmField
    val AUTO_SAVE = "auto_save"
    val SYNC_LATER = "syncLater"
    val IS_FROM_SYNC = "isFromSync"
    val IS_FROM_IN = "isfromIn"
    val CHANGE_ESTABLISHMENT = "ChangeEstablishment"
    val CHANGE_CONTACT = "ChangeContact"
    /**
     * answerOptionA copies this single letter.
     */
    val ANSWER_OPTION_A = "A"

    @JvmField
    val lgPelreLinAnswerMasterId = "lgPelreLinAnswerMasterId"
    @JvmField
    val lgPelreLinAnswerChildId = "lgPelreLinAnswerChildId"
    @JvmField
    val isMobiForm = "isMobiForm"
    val isFromMobi = "isFromMobi"

    @JvmField
    val INTENT_IS_RON_AI = "INTENT_IS_RON_AI"

    @JvmField
    var PREF_GENERALSTATUSDATE = "PREF_GENERALSTATUSDATE"
    var getMobiFormQuestionServerDate = "getMobiFormQuestionServerDate"

    var directRespondentId = "directRespondentId"
    var lgQuestionId = "lgQuestionId"
    var directRespondenName = "directRespondenName"
    var directRespondenIsGroup = "directRespondenIsGroup"
    /**
     * contactMasterId holds contactMasterId and contactMasterID holds contactMasterID; the two
     * differ only in case. contactMasterIdKey copies the first and intentContactMasterId the
     * second, so they are different keys.
     */
    @JvmField
    var contactMasterId = "contactMasterId"
    val unreadFilter = "UnreadFilter"
    /**
     * The key text contains spaces; it is still a valid key, but it must be copied exactly.
     */
    val SelectedLanguageType = "Selected Language Type"
    @JvmField
    val isSpanish = "isSpanish"

    val AZURE_FLAG = "azureFlag"
    @JvmField
    val AZURE_LOGIN = "azureLogin"
    val AZURE_CLIENT_ID = "azureClientId"
    val AZURE_REDIRECT_URL = "azureRedirectUrl"

    @JvmField
    val ShowUpdatePopup = "ShowUpdatePopup"
    var HORIZONTAL = "Horizontal"
    var VERTICAL = "Vertical"


    /**
     * Customer here is a var and Customer_TYPE a val with the same text. customerLabel copies the
     * var and customerType the val, so only the var can be reassigned.
     */
    var Supplier = "Supplier"
    var Sales = "Sales"
    var Customer = "Customer"
    var Resolved = "Resolved"
    @JvmField
    var UnresolvedAll = "UnresolvedAll"
    var ResolvedAll = "ResolvedAll"
    /**
     * These extensions are vars. Their ...Extension, EXTENSION_ and numbered aliases copy them
     * during initialization, so a later assignment here changes only readers of the var itself.
     */
    var pdf = "pdf"
    @JvmField
    var heic = "heic"
    var xls = "xls"
    var ppt = "ppt"
    @JvmField
    var jpg = "jpg"
    @JvmField
    var jpeg = "jpeg"
    @JvmField
    var png = "png"
    /**
     * Holds PNG in upper case because extension comparison is case-sensitive: a check against png
     * alone misses photo.PNG.
     */
    var png2 = "PNG"
    var txt = "txt"
    var doc = "doc"
    var docs = "docs"
    var rar = "rar"
    var zip = "zip"
    var xlsx = "xlsx"
    var pptx = "pptx"
    var docx = "docx"
    var mkv = "mkv"
    var vcf = "vcf"
    var mov = "mov"

    var PREF_ALLOW_EXPORT_DATA = "PREF_ALLOW_EXPORT_DATA"
    var PREF_ALLOW_ANALYTICS = "PREF_ALLOW_ANALYTICS"
    var flv = "flv"
    var vob = "vob"
    var avi = "avi"
    var wmv = "wmv"
    var mp4 = "mp4"
    /**
     * A Kotlin identifier cannot start with a digit, hence the leading underscore; the text is
     * 3gp.
     */
    var _3Gp = "3gp"

    /**
     * Snapshot and SnapshotView hold the same text.
     */
    var Snapshot = "Snapshot"
    var AnalyticsIndex = "AnalyticsIndex"
    var TableGraphIndex = "TableGraphIndex"
    var Analytics = "Analytics"
    var TimeGraphIndex = "TimeGraphIndex"


    var INTENT_TOTALPAGE = "INTENT_TOTALPAGE"
    @JvmField
    var INTENT_PAGE_OPEN = "INTENT_PAGE_OPEN"
    var INTENT_QUESTION_DATA = "INTENT_QUESTION_DATA"
    var INTENT_CAPTURE_PAGENUMBER = "INTENT_CAPTURE_PAGENUMBER"
    var INTENT_ISFROM_FEEDBACK_SCREEN = "INTENT_ISFROM_FEEDBACK_SCREEN"
    /**
     * Holds the same text as INTENT_ISFROM_FEEDBACK_SCREEN, so an extra put under either name is
     * read under the other; ARG_IS_DEEP_LINK copies it too.
     */
    var INTENT_ISFROM_FEEDBACK_SCREEN2 = "INTENT_ISFROM_FEEDBACK_SCREEN"
    var INTENT_ISFROM_PARTICULAR_SCREEN = "INTENT_ISFROM_PARTICULAR_SCREEN"
    var INTENT_ISFROM_HOME_SCREEN = "INTENT_ISFROM_HOME_SCREEN"
    val ActivityAnalytics = "ActivityAnalytics"
    val NewAnalytics = "NewAnalytics"
    /**
     * Both values end in an id= query parameter with no value, so an application id must be
     * appended to make a complete address.
     */
    @JvmField
    var MarketDetailsURL = "market://details?id="
    @JvmField
    var PlayStoreDetailsURL = "https://play.google.com/store/apps/details?id="

    var ADVANCED_FILTER_PAGE = "ADVANCED_FILTER_PAGE"
    var ADVANCED_FILTER_PAGE_STATUS = "ADVANCED_FILTER_PAGE_STATUS"
    /**
     * UnRead holds Unread, while UnRead_Status holds UnRead. The two do not match under
     * case-sensitive comparison; unreadLabel copies the first.
     */
    var Read = "Read"
    var UnRead = "Unread"
    @JvmField
    var ADVANCED_FILTER_MODEL_DATA = "ADVANCED_FILTER_MODEL_DATA"


    var Resolved_Status = "Resolved"
    @JvmField
    var UnResolved_Status = "Unresolved"
    var All_Status = "All"
    /**
     * Seven operator labels, from EqualTo to Between, one for each of the seven step ids;
     * operatorEqualTo through operatorBetween copy them.
     */
    var EqualTo = "Equal to"
    var NotEqualTo = "Not Equal to"
    var GreaterThan = "Greater than"
    var GreaterThanOrEqualTo = "Greater than or Equal to"
    var LessThan = "Less than"
    var LessThanOrEqualTo = "Less than or Equal to"
    @JvmField
    var Between = "Between"
    var ChooseQuestion = 1
    var ChooseCondition = 2
    var ChooseValue = 3
    var Range = "Range"
    var Average = "Average"
    var Benchmark = "Benchmark"
    /**
     * Plain Int vars numbered 1 to 7; since they are vars, reassigning one changes every later
     * reader.
     */
    var RQELIMITCHOOSEQUESTION = 1
    var RQELIMITCHOOSECONDITION = 2
    var ANDOR = 3
    var MAXQUESTIONCOUNT = 4
    var DATECONDITION = 5
    var CONTACTCONDITION = 6
    var USERCONDITION = 7
    var Action = "Action"
    var UnAction = "UnAction"
    /**
     * InString and InString2 hold the same text, as do OutString and OutString2. inLabel,
     * inFilterLabel, outLabel and outFilterLabel copy them.
     */
    @JvmField
    var InString = "In"
    @JvmField
    var OutString = "Out"
    var ChatString = "Chat"
    var ALLCAPITAL = "ALL"
    @JvmField
    var ADVANCED_FILTER_SELECT_FORMQUESTIONS = "ADVANCED_FILTER_SELECT_FORMQUESTIONS"
    @JvmField
    var ADVANCED_FILTER_SELECT_NO_OF_FORMQUESTIONS = "ADVANCED_FILTER_SELECT_NO_OF_FORMQUESTIONS"

    var INTENT_CAPTURE_ID = "INTENT_CAPTURE_ID"
    /**
     * Kotlin's split(ValueSeperator) treats the text literally, so Yes#|#No gives Yes and No.
     * Java's String.split takes a regular expression in which | means alternation, so Java callers
     * must quote it first. questionTitleSeparator copies it.
     */
    var ValueSeperator = "#|#"

    var Reload_Activity = "Reload_Activity"
    var NotResponded = "NotResponded"

    val RANK1 = 1
    val RANK2 = 2
    val RANK3 = 3
    val RANK4 = 4
    val RANK5 = 5
    val RANK6 = 6
    val RANK7 = 7
    val RANK8 = 8
    val RANK9 = 9
    val RANK10 = 10

    /**
     * -100.0 is outside the -90 to 90 range any latitude can take, so a latitude equal to it
     * cannot be a real position. It is a valid longitude, though, so a longitude test alone cannot
     * tell it apart.
     */
    val noLocation: Double = -100.0

    /**
     * DEFAULTSORTMODE holds 2, the same number as SORTMODE_2. pageFeedback copies SORTMODE_1 and
     * pagePendingToRespond copies SORTMODE_3.
     */
    @JvmField
    val SORTMODE_1 = 1
    val SORTMODE_2 = 2
    val SORTMODE_3 = 3
    val DEFAULTSORTMODE = 2
    val PAGE_FEEDBACKLIST = "PAGE_FEEDBACKLIST"
    val PAGE_NOTIFICATION = "PAGE_NOTIFICATION"
    val Advance = "Advance"

    /**
     * The Azure storage account the type-26 option lists (CSV) are downloaded from. A setting: the account
     * named in the first commit can't be had here, so the start and the tests point it at the backend
     * replacement's blob endpoint (BlobEndpoint=http://127.0.0.1:PORT/devstoreaccount1).
     */
    @JvmField
    var storageConnectionString: String = "DefaultEndpointsProtocol=https;AccountName=exampleaccount;AccountKey=<ACCOUNT_KEY>;EndpointSuffix=core.windows.net"
    /**
     * Azure Storage container names must be 3 to 63 lower-case letters, digits or hyphens; this
     * text meets that rule.
     */
    val storageContainerName: String = "magnitudedata"

    val SnapshotView = "Snapshot"
    val ItemView = "ItemView"
    val ActivityBarometer = "ActivityBarometer"
    val TableView = "TableView"
    val TimeAnalytics = "TimeAnalytics"

    /**
     * maxPercent copies this value.
     */
    @JvmField
    val MAX_PERCENT = 100


    @JvmField
    val Customer_TYPE = "Customer"

    var LastForm = "LastForm"
    @JvmField
    var Recent = "Recent"
    var UnreadChats = "Unread Chats"
    /**
     * A var holding digits as text. SORT_ID_FROM_ACTIVITY copies whatever it holds when the object
     * initializes.
     */
    var SAMPLE_DIGITS = "1234567"
    /**
     * OutDirection is OUT and InDirection is IN, while OutString and InString use mixed case, so
     * the two pairs never compare equal.
     */
    @JvmField
    var OutDirection = "OUT"
    @JvmField
    var InDirection = "IN"
    var AecName = "AecName"
    var AecDate = "AecDate"
    @JvmField
    var AecCount = "AecCount"
    val ActivityModel = "ActivityModel"
    @JvmField
    val questionModel = "questionModel"
    val selectedOption = "selectedOption"
    val IsSingleSelect = "IsSingleSelect"
    val box_id = "box_id"
    /**
     * defaultOption holds 2, the same number as two.
     */
    val one = 1
    val two = 2
    val defaultOption = 2
    val Everyone = "Everyone"
    @JvmField
    val Me = "Me"
    @JvmField
    val Read_Status = "Read"
    val UnRead_Status = "UnRead"
    var InString2 = "In"
    var OutString2 = "Out"
    var TAG_BOTTOM_SHEET = "TAG_BOTTOM_SHEET"
    @JvmField
    val SELECTED_ACTIVITYID = "SELECTED_ACTIVITYID"
    /**
     * Holds the same text as SELECTED_ACTIVITYID. intentSelectedUserModel and
     * selectedActivityIdAlt copy it, so an intent carrying both a selected activity id and a user
     * model under these names keeps only the last one put.
     */
    val SELECTED_ACTIVITYID_ESTABLISHMENT = "SELECTED_ACTIVITYID"
    val addGroup = "addGroup"
    val isContactEmpty = "isContactEmpty"
    @JvmField
    var MainModel = "MainModel"
    @JvmField
    var StatusModel = "StatusModel"
    /**
     * This is a String var. Inside this object, the simple name OutDataModel in an expression
     * refers to this property, while in type positions such as ArrayList<OutDataModel> it names
     * the imported class. keyOutRow and outDataModelKey copy the property's text.
     */
    @JvmField
    var OutDataModel = "OutDataModel"
    @JvmField
    var StatusCounter = "StatusCounter"
    @JvmField
    var StatusImage = "StatusImage"
    @JvmField
    var StatusTime = "StatusTime"
    @JvmField
    var StatusId = "StatusId"
    @JvmField
    var AnswerStatus = "AnswerStatus"
    @JvmField
    var STATUSNAME = "STATUSNAME"
    @JvmField
    var IsOnline = "IsOnline"
    @JvmField
    var IsFrom = "IsFrom"
    @JvmField
    var ChangeStatus = "ChangeStatus"
    @JvmField
    var ChangeResolveStatus = "ChangeResolveStatus"
    @JvmField
    var MobiSubmit = "MobiSubmit"
    var moduleId = "moduleId"
    var setting_screen = "setting_screen"

    var startdate = "startdate"
    var enddate = "enddate"
    var userlist = "userlist"
    @JvmField
    var ReleasedDate = "ReleasedDate"
    @JvmField
    var MobiExpiryDate = "MobiExpiryDate"
    @JvmField
    var GrayOutDate = "GrayOutDate"
    @JvmField
    var ReminderDate = "ReminderDate"
    @JvmField
    var placeHolderText1 = ""
    @JvmField
    var placeHolderText2 = ""
    @JvmField
    var placeHolderText3 = ""
    @JvmField
    var placeHolderText4 = ""
    @JvmField
    val INTENT_GRAPHIC_IMAGE = "INTENT_GRAPHIC_IMAGE"
    /**
     * VIEW is 1 and EDIT is 2, matching the numbers of digitOne and digitTwo.
     */
    val VIEW = 1
    val EDIT = 2

    @JvmField
    var qr_result = "qr_result"
    var is_expire = "is_expire"

    @JvmField
    var GlobalUrl = "GlobalUrl"
    @JvmField
    var contactMasterID: String = "contactMasterID"

    // Question type ids (QuestionModel.questionTypeId).
    val kindCode1 = 1
    val kindCode2 = 2
    val kindCode3 = 3
    val kindCode4 = 4
    val kindCode5 = 5
    val kindCode6 = 6
    val kindCode7 = 7
    val kindCode8 = 8
    val kindCode9 = 9
    @JvmField
    val kindCode10 = 10
    val kindCode11 = 11
    val kindCode12 = 12
    val kindCode13 = 13
    val kindCode14 = 14
    val kindCode15 = 15
    val kindCode16 = 16
    val kindCode17 = 17
    val kindCode18 = 18
    val kindCode19 = 19
    val kindCode20 = 20
    val kindCode21 = 21
    val kindCode22 = 22
    val kindCode23 = 23
    val kindCode24 = 24
    val kindCode25 = 25
    val kindCode26 = 26

    // Ids of the PI comparison options (equal to ... between).
    val stepOne = 1
    /**
     * comparePiValue copies stepSeven, the last of the seven ids.
     */
    val stepTwo = 2
    val stepThree = 3
    val stepFour = 4
    val stepFive = 5
    val stepSix = 6
    @JvmField
    val stepSeven = 7

    val PI_FIRST_ID = 1
    val PI_SECOND_ID = 2
    val PI_THIRD_ID = 3
    val PI_FIRST_FILTER = "PI_FIRST_FILTER"
    val PI_SECOND_FILTER = "PI_SECOND_FILTER"
    val PI_THIRD_FILTER = "PI_THIRD_FILTER"

    /**
     * FLAG_YES feeds DRAFT_MODE and dataArch1, so both hold 1.
     */
    val FLAG_YES = 1
    @JvmField
    val successStatus = 0
    /**
     * Module ids are strings, and captureModuleId copies RATING_ONE. That gives the texts 1 to 4
     * for capture, feedback, map and translate. pageDraft is the Int 4, which is not equal to
     * translateModuleId's text 4.
     */
    val feedbackModuleId = "2"
    val moduleMap = "3"
    val translateModuleId = "4"
    val pageDraft = 4
    /**
     * Upper limits on picked items; both hold 10.
     */
    val maxImagePickCount = 10
    val maxMediaPickCount = 10

    /**
     * Shared runtime state kept in memory only: a restart resets reportId to 0 and the three flags
     * to false.
     */
    var reportId: Int = 0
    var reportMode: Boolean = false
    var hasPendingUpload: Boolean = false
    var isPelreLinScreen: Boolean = false
    /**
     * Nullable and starts as null, so each reader must handle the case where nothing has set it
     * yet.
     */
    var ronApiUrl: String? = null

    val PLATFORM = "Android"
    /**
     * A single id held as the text 0, not the number 0.
     */
    val DEFAULT_ESTABLISHMENT_IDS = "0"
    val DEFAULT_SORT = "Default"
    val SORT_NAME_FROM_ACTIVITY = "Activity"
    /**
     * value_ASC and value_DESC are the two sort-direction words, in upper case.
     */
    val value_ASC = "ASC"
    val value_DESC = "DESC"
    @JvmField
    val IMAGE_MODE = "IMAGE_MODE"

    val PREF_WELCOME_TIP_SHOWN = "PREF_WELCOME_TIP_SHOWN"
    val SHOW_CONTACT_INFO = "SHOW_CONTACT_INFO"
    val STATUS = "STATUS"
    @JvmField
    val SELECTED_TAG = "SELECTED_TAG"
    val EXTRA_CONTACT_IDS = "EXTRA_CONTACT_IDS"
    val EXTRA_FROM_CONTACTS = "EXTRA_FROM_CONTACTS"
    val EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME"
    val EXTRA_IS_NEW_GROUP = "EXTRA_IS_NEW_GROUP"
    val INTENT_IS_CANCELLED = "INTENT_IS_CANCELLED"
    val INTENT_IS_OFFLINE_CONTACT = "INTENT_IS_OFFLINE_CONTACT"
    val INTENT_HAS_REPORT_ID = "INTENT_HAS_REPORT_ID"
    val INTENT_LIST_POSITION = "INTENT_LIST_POSITION"
    val INTENT_CLEAR_SIGNATURES = "INTENT_CLEAR_SIGNATURES"
    val INTENT_ATTACHMENTS_ENABLED = "INTENT_ATTACHMENTS_ENABLED"
    val INTENT_ALLOW_ATTACHMENTS = "INTENT_ALLOW_ATTACHMENTS"
    @JvmField
    val intentCameraType = "intentCameraType"
    val intentOpenFrom = "intentOpenFrom"
    val openFromActivityList = "openFromActivityList"
    val intentDirectCapture = "intentDirectCapture"
    val intentFromActivityList = "intentFromActivityList"
    /** The feedback detail's edit opens the form for an edit: the flag the form reads as IS_FROM_EDIT. */
    @JvmField
    val intentFromFeedback = IS_FROM_EDIT
    @JvmField
    val listTypeKey = "listTypeKey"
    val previewEnabledKey = "previewEnabledKey"
    val thumbnailEnabledKey = "thumbnailEnabledKey"

    @JvmField
    var bmp = "bmp"
    @JvmField
    var gif = "gif"
    @JvmField
    var svg = "svg"
    @JvmField
    var webp = "webp"
    var webm = "webm"
    var m4v = "m4v"

    /**
     * value is a var on a shared enum constant. Assigning it changes that number for every user in
     * the process, and later lookups by number then disagree with the declared values.
     */
    enum class ContactListType(var value: Int) {
        AllContactScreen(1),
        RecentContactScreen(2),
        AssignToContactScreen(3)
    }

    /**
     * FormItemType.NormalGroup is 3 while GroupType.NormalGroup is 1, so the enum type has to be
     * named to get the right number.
     */
    enum class FormItemType(var value: Int) {
        Section(1),
        SectionGroup(2),
        NormalGroup(3),
        NormalQuestion(4)
    }

    enum class GroupType(var value: Int) {
        NormalGroup(1),
        CaptureSectionGroup(2),
        MobiSectionGroup(3)
    }

    /**
     * The values have gaps, so ordinal cannot stand in for value. Unresolved has ordinal 14 but
     * value 35, and Pending has ordinal 15 but value 56. A lookup from a number has to compare
     * against value.
     */
    enum class PageType(var value: Int) {
        Activities(1),
        Select_Contact(2),
        Add_Contact(3),
        Contact_Info(4),
        Previous_Forms(5),
        Capture_New(6),
        Select_User(7),
        Select_Establishment(8),
        Feedback_List(9),
        IN(10),
        OUT(11),
        Action_Screen(15),
        Map_Screen(16),
        Mobi_Form(17),
        Unresolved(35),
        Pending(56)
    }

    // The names callers use for the members above.
    @JvmField val alertDialogType = digitThree
    @JvmField val alertType = digitThree
    @JvmField val alertTypeOne = digitOne
    @JvmField val alertTypeTwo = digitTwo
    @JvmField val dialogTypeOne = digitOne
    @JvmField val ratingThree = digitThree
    /**
     * Aliases from here down are vals copied once during initialization. Those copied from a var
     * keep the var's starting text: ACTION_FILTER_ACTIONED stays Action even after Action is
     * reassigned.
     */
    @JvmField val ACTION_FILTER_ACTIONED = Action
    @JvmField val ACTION_FILTER_UNACTIONED = UnAction
    @JvmField val ACTIVITY_ID = ACTIVITYID
    /**
     * ANSWER_STATUS_ANSWERED, ANSWER_STATUS_RESOLVED, LOCKED_ANSWER_STATUS and answerStatusOne are
     * Resolved. ANSWER_STATUS_CLOSED, ANSWER_STATUS_COMPLETED, CLOSED_ANSWER_STATUS and
     * answerStatusTwo are ResolvedAll. answerStatusThree is Unresolved.
     */
    @JvmField val ANSWER_STATUS_ANSWERED = RESOLVED_LABEL
    @JvmField val ANSWER_STATUS_CLOSED = ResolvedAll
    @JvmField val ANSWER_STATUS_COMPLETED = ResolvedAll
    @JvmField val ANSWER_STATUS_RESOLVED = RESOLVED_LABEL
    @JvmField val ARG_IS_DEEP_LINK = INTENT_ISFROM_FEEDBACK_SCREEN2
    @JvmField val ARG_IS_FROM_ACTIVITY = IS_FROM_ACTIVITY
    @JvmField val ARG_IS_RESPONSE = INTENT_ACTIVITY_PENDINGRESPOND
    @JvmField val ARG_STATUS = INTENT_ACTIVITY_UNRESOLVED
    @JvmField val AVI_EXTENSION = avi
    @JvmField val CAMERA_UPLOAD = RequestCode2
    @JvmField val CAPTURE_FORM_TYPE = CAPTURE_LABEL
    @JvmField val CLOSED_ANSWER_STATUS = ResolvedAll
    /**
     * Despite its name, DATE_FORMAT includes the time, because it copies yyyy-MM-dd HH:mm:ss.
     */
    @JvmField val DATE_FORMAT = DATE_TIME_FORMAT_ISO
    @JvmField val DEFAULT_STATUS = UnResolved_Status
    @JvmField val DETAIL_DIALOG_SHOWN = isFirstTimeInFeedBackDetail
    @JvmField val DISPLAY_DATE_FORMAT = DATE_TIME_FORMAT_YY
    @JvmField val DOCS_EXTENSION = docs
    @JvmField val DOCX_EXTENSION = docx
    @JvmField val DOC_EXTENSION = doc
    @JvmField val DRAFT_MODE = FLAG_YES
    @JvmField val EXTENSION_BMP = bmp
    @JvmField val EXTENSION_GIF = gif
    @JvmField val EXTENSION_HEIC = heic
    @JvmField val EXTENSION_JPEG = jpeg
    @JvmField val EXTENSION_JPG = jpg
    @JvmField val EXTENSION_PNG = png
    @JvmField val EXTENSION_SVG = svg
    @JvmField val EXTENSION_WEBP = webp
    @JvmField val FEEDBACK_DETAIL_SCREEN = PAGE_TYPE_FEEDBACK_CHAT_LIST
    @JvmField val FEEDBACK_MODULE = feedbackModuleId
    @JvmField val FLV_EXTENSION = flv
    @JvmField val FORM_TYPE_RESEND = CAPTURE_LABEL
    @JvmField val FROM_INTENT = ISFROMNOTIFICATIONBAR
    @JvmField val FROM_SCREEN = INTENT_PAGE_NAME
    @JvmField val HEIC_EXTENSION = heic
    @JvmField val INTENT_IS_OUT = INTENT_BLTYPE
    @JvmField val INTENT_TEMPLATE_TEXT = INTENT_TEMPLATETEXT
    @JvmField val IS_OUT = INTENT_BLTYPE
    @JvmField val JPEG_EXTENSION = jpeg
    @JvmField val JPG_EXTENSION = jpg
    /**
     * KEY_QUESTION, RETURN_MODEL, intentQuestionModel, questionModelKey and selectedQuestionKey
     * all copy questionModel, so they name one key.
     */
    @JvmField val KEY_QUESTION = questionModel
    @JvmField val LOCATION_PERMISSION_REQUEST_CODE = REQUEST_CODE_DIALOG
    @JvmField val LOCKED_ANSWER_STATUS = RESOLVED_LABEL
    @JvmField val MKV_EXTENSION = mkv
    @JvmField val MODEL_DATA = isMobiForm
    @JvmField val MOV_EXTENSION = mov
    @JvmField val MP4_EXTENSION = mp4
    @JvmField val ONE = one
    @JvmField val PDF_EXTENSION = pdf
    @JvmField val PI_ACTIVITY_TYPE = Customer_TYPE
    @JvmField val PNG_EXTENSION = png
    @JvmField val PNG_EXTENSION_UPPER = png2
    @JvmField val POSITION = INTENT_POSITION
    @JvmField val PPTX_EXTENSION = pptx
    @JvmField val PPT_EXTENSION = ppt
    @JvmField val PREF_ACTIVITY_ID = ACTIVITYID
    @JvmField val PREF_ACTIVITY_TYPE = ACTIVITYTYPE
    @JvmField val PREF_DEEP_LINK_FLAG = ISFROMNOTIFICATIONBAR
    @JvmField val PREF_SYNC_DIALOG_FLAG = SYNC_LATER
    @JvmField val QUESTION_CAMERA_REQUEST_CODE = RequestCode1
    @JvmField val QUESTION_TYPE_EDIT_TEXT = kindCode13
    @JvmField val QUESTION_TYPE_INPUT_TEXT = kindCode12
    @JvmField val QUESTION_TYPE_LONG_TEXT = kindCode4
    @JvmField val QUESTION_TYPE_PLAIN_TEXT = kindCode20
    @JvmField val QUESTION_TYPE_SHORT_TEXT = kindCode3
    @JvmField val RAR_EXTENSION = rar
    @JvmField val RC_CAMERA_PERMISSION_DIALOG = RequestCode1
    @JvmField val REPORT_ID = INTENT_REPORTID
    @JvmField val REQUEST_CAMERA = RequestCode2
    @JvmField val REQUEST_CAMERA_PERMISSION = RequestCode1
    @JvmField val REQUEST_LOCATION_PERMISSION = REQUEST_CODE_DIALOG
    @JvmField val RESPONSE_TYPE = NotResponded
    @JvmField val RESTRICTED_ACTIVITY_TYPE = Customer_TYPE
    @JvmField val RETURN_MODEL = questionModel
    @JvmField val SMILE_BAD = NEGATIVE_LABEL
    @JvmField val SMILE_GOOD = POSITIVE_LABEL
    @JvmField val SORT_ID_FROM_ACTIVITY = SAMPLE_DIGITS
    /**
     * Parsed with the source pattern and then formatted with this one under Locale.US, 1970-01-01
     * 13:05:00 becomes 01/Jan/70 13:05, dropping the seconds and the century.
     */
    @JvmField val STATUS_TIME_DISPLAY_FORMAT = DATE_TIME_FORMAT_YY
    @JvmField val STATUS_TIME_SOURCE_FORMAT = DATE_TIME_FORMAT_ISO
    @JvmField val STATUS_UNRESOLVED = UnResolved_Status
    @JvmField val SYNCED_HIDDEN_STATUS = Resolved_Status
    @JvmField val THREE_GPP_EXTENSION = _3Gp
    @JvmField val TXT_EXTENSION = txt
    @JvmField val VCF_EXTENSION = vcf
    @JvmField val VOB_EXTENSION = vob
    @JvmField val WMV_EXTENSION = wmv
    @JvmField val XLSX_EXTENSION = xlsx
    @JvmField val XLS_EXTENSION = xls
    @JvmField val ZIP_EXTENSION = zip
    @JvmField val activityAnalyticsKey = ActivityAnalytics
    @JvmField val activityBarometerKey = ActivityBarometer
    @JvmField val activityIdKey = ACTIVITYID
    @JvmField val activityIds = INTENT_SELECTED_ACTIVITYID
    @JvmField val activityModelKey = ActivityModel
    @JvmField val addGroupKey = addGroup
    @JvmField val advanceLabel = Advance
    @JvmField val advancedFilterModelDataKey = ADVANCED_FILTER_MODEL_DATA
    @JvmField val advancedFilterPageKey = ADVANCED_FILTER_PAGE
    @JvmField val advancedFilterPageStatusKey = ADVANCED_FILTER_PAGE_STATUS
    @JvmField val advancedFilterSelectFormQuestionsKey = ADVANCED_FILTER_SELECT_FORMQUESTIONS
    @JvmField val advancedFilterSelectNoOfFormQuestionsKey = ADVANCED_FILTER_SELECT_NO_OF_FORMQUESTIONS
    @JvmField val aecCountKey = AecCount
    @JvmField val aecDateKey = AecDate
    @JvmField val aecNameKey = AecName
    @JvmField val allCapsLabel = ALLCAPITAL
    @JvmField val allLabel = All_Status
    @JvmField val analyticsIndexKey = AnalyticsIndex
    @JvmField val analyticsLabel = Analytics
    @JvmField val answerOptionA = ANSWER_OPTION_A
    @JvmField val answerStatusKey = AnswerStatus
    @JvmField val answerStatusOne = RESOLVED_LABEL
    @JvmField val answerStatusThree = UnResolved_Status
    @JvmField val answerStatusTwo = ResolvedAll
    /**
     * apiUrlKey and globalUrlKey both copy GlobalUrl. applicationUrlKey and baseUrlKey copy
     * PREF_APPLICATIONURL, so baseUrlKey holds a key's text, not the baseUrl address.
     */
    @JvmField val apiUrlKey = GlobalUrl
    @JvmField val applicationUrlKey = PREF_APPLICATIONURL
    @JvmField val archiveExtension1 = rar
    @JvmField val archiveExtension2 = zip
    @JvmField val authTokenKey = AUTH_TOKEN
    @JvmField val autoSaveKey = AUTO_SAVE
    @JvmField val aviExtension = avi
    @JvmField val azureClientIdKey = AZURE_CLIENT_ID
    @JvmField val azureFlagKey = AZURE_FLAG
    @JvmField val azureLoginKey = AZURE_LOGIN
    @JvmField val azureRedirectUrlKey = AZURE_REDIRECT_URL
    @JvmField val baseUrlKey = PREF_APPLICATIONURL
    @JvmField val boxIdKey = box_id
    @JvmField val cameraPermissionRequestCode = RequestCode1
    @JvmField val captureKey = CAPTURE_KEY
    @JvmField val captureLabel = CAPTURE_LABEL
    @JvmField val captureModuleId = RATING_ONE
    @JvmField val captureStatusLabel = CAPTURE_LABEL
    @JvmField val changeContactKey = CHANGE_CONTACT
    @JvmField val changeEstablishmentKey = CHANGE_ESTABLISHMENT
    @JvmField val changeResolveStatusKey = ChangeResolveStatus
    @JvmField val changeStatusKey = ChangeStatus
    @JvmField val chatLabel = ChatString
    @JvmField val choiceFour = CHOICE_FOUR
    @JvmField val choiceOne = CHOICE_ONE
    @JvmField val choiceThree = CHOICE_THREE
    @JvmField val choiceTwo = CHOICE_TWO
    @JvmField val comparePiValue = stepSeven
    @JvmField val contactMasterIdKey = contactMasterId
    @JvmField val csvExtension = CSV_EXTENSION
    @JvmField val customerLabel = Customer
    @JvmField val customerType = Customer_TYPE
    @JvmField val dataArch1 = FLAG_YES
    @JvmField val dateFormatDisplay = DATE_FORMAT_DISPLAY
    @JvmField val dateFormatIso = DATE_FORMAT_ISO
    @JvmField val dateFormatLongDay = DATE_FORMAT_LONG_DAY
    @JvmField val dateFormatYy = DATE_FORMAT_YY
    @JvmField val dateTimeFormatAmPm = DATE_TIME_FORMAT_AMPM
    @JvmField val dateTimeFormatIso = DATE_TIME_FORMAT_ISO
    @JvmField val dateTimeFormatIsoFull = DATE_TIME_FORMAT_ISO_FULL
    @JvmField val dateTimeFormatSeconds12 = DATE_TIME_FORMAT_SECONDS_12
    @JvmField val dateTimeFormatShort = DATE_TIME_FORMAT_SHORT
    @JvmField val dateTimeFormatShortIso = DATE_TIME_FORMAT_SHORT_ISO
    @JvmField val dateTimeFormatUtc = DATE_TIME_FORMAT_ISO
    @JvmField val dateTimeFormatYy = DATE_TIME_FORMAT_YY
    @JvmField val defaultSortMode = DEFAULTSORTMODE
    @JvmField val defaultStatusCode = DEFAULT_STATUS_CODE
    @JvmField val directRespondentIdKey = directRespondentId
    @JvmField val directRespondentIsGroupKey = directRespondenIsGroup
    @JvmField val directRespondentNameKey = directRespondenName
    @JvmField val docExtension = doc
    @JvmField val docsExtension = docs
    @JvmField val docxExtension = docx
    @JvmField val endDateKey = enddate
    @JvmField val epochDateTimeString = EPOCH_DATE_TIME_STRING
    @JvmField val everyoneLabel = Everyone
    @JvmField val excelExtension1 = xls
    @JvmField val excelExtension2 = xlsx
    @JvmField val excelExtension3 = CSV_EXTENSION
    @JvmField val excelExtension4 = OTS_EXTENSION
    @JvmField val excelExtension5 = ODS_EXTENSION
    /**
     * The extVideo set is 3gp, avi, m4v, mkv, mov, mp4, webm and wmv. The videoExtension set lists
     * flv and vob instead of m4v and webm, so the two sets accept different files.
     */
    @JvmField val extVideo3gp = _3Gp
    @JvmField val extVideoAvi = avi
    @JvmField val extVideoM4v = m4v
    @JvmField val extVideoMkv = mkv
    @JvmField val extVideoMov = mov
    @JvmField val extVideoMp4 = mp4
    @JvmField val extVideoWebm = webm
    @JvmField val extVideoWmv = wmv
    @JvmField val failStatus = STATUS_FAIL_VALUE
    @JvmField val fcmMessageKey = FCM_MESSAGE
    @JvmField val feedbackDetailKey = FEEDBACK_DETAIL_KEY
    @JvmField val feedbackListKey = INTENT_OUTDATA_LIST
    @JvmField val firstTimeAnalyticsKey = isFirstTimeInAnalytics
    @JvmField val flvExtension = flv
    @JvmField val fromActionList = ChangeResolveStatus
    @JvmField val fromOutList = PAGE_TYPE_FEEDBACK_CHAT_LIST
    @JvmField val gcmTokenKey = GCM_TOKEN_ID
    @JvmField val globalUrlKey = GlobalUrl
    @JvmField val groupFieldsJsonKey = GROUP_FIELDS_JSON
    @JvmField val heicExtension = heic
    @JvmField val horizontalOrientation = HORIZONTAL
    /**
     * The numbered image set is jpg, jpeg, png, PNG and heic. bmp, gif, svg and webp appear only
     * in the EXTENSION_ aliases.
     */
    @JvmField val imageExtension1 = jpg
    @JvmField val imageExtension2 = jpeg
    @JvmField val imageExtension3 = png
    @JvmField val imageExtension4 = png2
    @JvmField val imageExtension5 = heic
    @JvmField val inDirection = InDirection
    @JvmField val inFilterLabel = InString2
    @JvmField val inLabel = InString
    @JvmField val intentActivityData = INTENT_ACTIVITY_DATA
    @JvmField val intentActivityId = ACTIVITYID
    @JvmField val intentActivityPendingRespond = INTENT_ACTIVITY_PENDINGRESPOND
    @JvmField val intentActivityUnresolved = INTENT_ACTIVITY_UNRESOLVED
    @JvmField val intentAnswer = selectedOption
    @JvmField val intentBlType = INTENT_BLTYPE
    @JvmField val intentBoxId = box_id
    @JvmField val intentCaptureId = INTENT_CAPTURE_ID
    @JvmField val intentCapturePageNumber = INTENT_CAPTURE_PAGENUMBER
    @JvmField val intentContactId = INTENT_CONTACT_ID
    @JvmField val intentContactMasterId = contactMasterID
    @JvmField val intentDraftOffline = INTENT_IS_DRAFT_OFFLINE
    @JvmField val intentEstablishId = INTENT_ESTABILISH_ID
    @JvmField val intentEstablishmentId = INTENT_SELECTED_ESTABLISHMENTID
    @JvmField val intentFormType = INTENT_FORMTYPE
    @JvmField val intentFromCopy = IS_FROM_COPY
    @JvmField val intentFromEdit = IS_FROM_EDIT
    @JvmField val intentGraphName = INTENT_GRAPHNAME
    @JvmField val intentGraphicImage = INTENT_GRAPHIC_IMAGE
    @JvmField val intentIsContactGroup = INTENT_ISFROM_GROUP
    @JvmField val intentIsFromDraft = IS_FROM_DRART
    @JvmField val intentIsFromFeedbackScreen = INTENT_ISFROM_FEEDBACK_SCREEN
    @JvmField val intentIsFromFeedbackScreen2 = INTENT_ISFROM_FEEDBACK_SCREEN2
    @JvmField val intentIsFromGroup = INTENT_ISFROM_GROUP
    @JvmField val intentIsFromHomeScreen = INTENT_ISFROM_HOME_SCREEN
    @JvmField val intentIsFromParticularScreen = INTENT_ISFROM_PARTICULAR_SCREEN
    @JvmField val intentIsOffline = INTENT_ISOFFLINE
    @JvmField val intentIsOut = INTENT_BLTYPE
    @JvmField val intentIsOutstanding = INTENT_ISOUTSTANDING
    @JvmField val intentIsRonAi = INTENT_IS_RON_AI
    @JvmField val intentIsSingleSelect = IsSingleSelect
    @JvmField val intentJsonContactData = INTENT_JSONCONTACT_DATA
    @JvmField val intentMaster = INTENT_MASTER
    @JvmField val intentModuleName = INTENT_MODULE_NAME
    @JvmField val intentNotificationId = INTENT_NOTIFICATIONID
    @JvmField val intentOutDataList = INTENT_OUTDATA_LIST
    // The chat screen reads the tapped row's model under INTENT_PAGE_OPEN.
    @JvmField val intentOutDataModel = INTENT_PAGE_OPEN
    @JvmField val intentPageName = INTENT_PAGE_NAME
    @JvmField val intentPageOpen = INTENT_PAGE_OPEN
    @JvmField val intentPageTwo = PAGE_NOTIFICATION
    @JvmField val intentPelreLinEditContact = INTENT_CLICK_PELRELIN_EDITCONTACT
    @JvmField val intentPosition = INTENT_POSITION
    @JvmField val intentQuestionId = QUESTION_ID
    @JvmField val intentQuestionModel = questionModel
    @JvmField val intentQuestionTypeId = QUESTION_TYPE
    @JvmField val intentReportId = INTENT_REPORTID
    @JvmField val intentReportIdModel = INTENT_REPORTID_MODEL
    @JvmField val intentScreenKey = INTENT_PAGE_NAME
    @JvmField val intentSelectedActivityId = INTENT_SELECTED_ACTIVITYID
    @JvmField val intentSelectedContactModel = SELECTED_CONTACT
    @JvmField val intentSelectedEstablishmentId = INTENT_SELECTED_ESTABLISHMENTID
    @JvmField val intentSelectedEstablishmentName = INTENT_SELECTED_ESTABLISHMENT_NAME
    @JvmField val intentSelectedIds = INTENT_SELECTED_IDS
    @JvmField val intentSelectedStatusUserId = INTENT_SELECTED_SELECTED_STATUS_USERID
    @JvmField val intentSelectedStatusUserName = INTENT_SELECTED_SELECTED_STATUS_USERNAME
    @JvmField val intentSelectedUserId = INTENT_SELECTED_SELECTED_USERID
    @JvmField val intentSelectedUserModel = SELECTED_ACTIVITYID_ESTABLISHMENT
    @JvmField val intentSelectedUserName = INTENT_SELECTED_SELECTED_USERNAME
    @JvmField val intentSingleSelection = INTENT_SINGLE_SELECTION
    @JvmField val intentTemplateModel = INTENT_TEMPLATE_MODEL
    @JvmField val intentTemplateText = INTENT_TEMPLATETEXT
    @JvmField val intentTempleText = INTENT_TEMPLATETEXT
    @JvmField val intentTotalPage = INTENT_TOTALPAGE
    @JvmField val intentUnreadChat = INTENT_UNREAD_CHAT
    @JvmField val intentUserId = INTENT_USERID
    @JvmField val isAddMoreKey = IS_ADD_MORE
    @JvmField val isAllowOfflineModeKey = IsAllowOfflineMode
    @JvmField val isContactEmptyKey = isContactEmpty
    @JvmField val isExpiredKey = is_expire
    @JvmField val isFromActivityKey = IS_FROM_ACTIVITY
    @JvmField val isFromDraft = IS_FROM_DRART
    @JvmField val isFromInKey = IS_FROM_IN
    @JvmField val isFromKey = IsFrom
    @JvmField val isFromMobiKey = isFromMobi
    @JvmField val isFromNotificationBarKey = ISFROMNOTIFICATIONBAR
    @JvmField val isFromSyncKey = IS_FROM_SYNC
    @JvmField val isGroupAfterAddMoreKey = IS_GROUP_AFTER_ADD_MORE
    @JvmField val isLoginKey = ISLOGIN
    @JvmField val isMobiFormKey = isMobiForm
    @JvmField val isOfflineModeKey = IsOfflineMode
    @JvmField val isOnlineKey = IsOnline
    @JvmField val isOutKey = INTENT_BLTYPE
    @JvmField val isSingleSelectKey = IsSingleSelect
    @JvmField val isSpanishKey = isSpanish
    @JvmField val isTokenWebCallKey = IS_TOKEN_WEB_CALL_KEY
    @JvmField val itemViewLabel = ItemView
    @JvmField val jpegExtension = jpeg
    @JvmField val jpgExtension = jpg
    @JvmField val jwtTokenKey = JWT_TOKEN
    /**
     * The only alias given its own literal rather than a copy of a member above.
     */
    @JvmField val keyExtraData = "ExtraData"
    @JvmField val keyIsSynced = IsOnline
    @JvmField val keyOutRow = OutDataModel
    @JvmField val keyResultType = IsFrom
    @JvmField val keyStatusCounter = StatusCounter
    @JvmField val keyStatusId = StatusId
    @JvmField val keyStatusImage = StatusImage
    @JvmField val keyStatusModel = StatusModel
    @JvmField val keyStatusName = STATUSNAME
    @JvmField val keyStatusTime = StatusTime
    @JvmField val lastServerDateKey = LastServerDate
    @JvmField val latitudeKey = LATITUDE
    @JvmField val lgPelreLinAnswerChildIdKey = lgPelreLinAnswerChildId
    @JvmField val lgPelreLinAnswerMasterIdKey = lgPelreLinAnswerMasterId
    @JvmField val lgQuestionIdKey = lgQuestionId
    @JvmField val longitudeKey = LONGITUDE
    @JvmField val mainModelKey = MainModel
    @JvmField val marketDetailsUrlPrefix = MarketDetailsURL
    @JvmField val maxPercent = MAX_PERCENT
    @JvmField val meLabel = Me
    @JvmField val messageKey = MESSAGE
    @JvmField val mkvExtension = mkv
    @JvmField val mobiFormQuestionServerDateKey = getMobiFormQuestionServerDate
    @JvmField val mobiSubmitKey = MobiSubmit
    @JvmField val moduleIdKey = moduleId
    @JvmField val movExtension = mov
    @JvmField val mp4Extension = mp4
    @JvmField val negativeLabel = NEGATIVE_LABEL
    @JvmField val negativeStatusLabel = NEGATIVE_STATUS_LABEL
    @JvmField val neutralLabel = NEUTRAL_LABEL
    @JvmField val newAnalyticsKey = NewAnalytics
    @JvmField val noLocationValue = noLocation
    @JvmField val notRespondedLabel = NotResponded
    @JvmField val notificationSortKey = NOTIFICATION_SORT
    @JvmField val odpExtension = ODP_EXTENSION
    @JvmField val odsExtension = ODS_EXTENSION
    @JvmField val odtExtension = ODT_EXTENSION
    /**
     * Copies DEFAULT_STATUS_CODE, so it holds 1.
     */
    @JvmField val offlineFlag = DEFAULT_STATUS_CODE
    @JvmField val offlineModeKey = IsOfflineMode
    @JvmField val operatorBetween = Between
    @JvmField val operatorEqualTo = EqualTo
    @JvmField val operatorGreaterThan = GreaterThan
    @JvmField val operatorGreaterThanOrEqual = GreaterThanOrEqualTo
    @JvmField val operatorLessThan = LessThan
    @JvmField val operatorLessThanOrEqual = LessThanOrEqualTo
    @JvmField val operatorNotEqualTo = NotEqualTo
    @JvmField val otsExtension = OTS_EXTENSION
    @JvmField val ottExtension = OTT_EXTENSION
    @JvmField val outDataModelKey = OutDataModel
    @JvmField val outDirection = OutDirection
    @JvmField val outFilterLabel = OutString2
    @JvmField val outFormPosition = OutFormPosition
    @JvmField val outLabel = OutString
    @JvmField val pageFeedback = SORTMODE_1
    @JvmField val pageNameKey = INTENT_PAGE_NAME
    @JvmField val pageNotificationKey = PAGE_NOTIFICATION
    @JvmField val pagePendingToRespond = SORTMODE_3
    @JvmField val pageTypeFeedbackChatList = PAGE_TYPE_FEEDBACK_CHAT_LIST
    @JvmField val pageTypeFeedbackList = PAGE_TYPE_FEEDBACK_LIST
    @JvmField val pdfExtension = pdf
    @JvmField val permissionRequestCode = REQUEST_CODE_DIALOG
    @JvmField val permissionRequestCodeOne = REQUEST_CODE_DIALOG
    @JvmField val playStoreDetailsUrlPrefix = PlayStoreDetailsURL
    @JvmField val pngCapsExtension = png2
    @JvmField val pngExtension = png
    @JvmField val pngUpperExtension = png2
    @JvmField val positiveLabel = POSITIVE_LABEL
    @JvmField val positiveStatusLabel = POSITIVE_STATUS_LABEL
    @JvmField val powerPointExtension1 = ppt
    @JvmField val powerPointExtension2 = pptx
    @JvmField val powerPointExtension3 = PPS_EXTENSION
    @JvmField val powerPointExtension4 = ODP_EXTENSION
    @JvmField val ppsExtension = PPS_EXTENSION
    @JvmField val pptExtension = ppt
    @JvmField val pptxExtension = pptx
    @JvmField val prefAllowAnalytics = PREF_ALLOW_ANALYTICS
    @JvmField val prefFileSize = PREF_FILESIZE
    @JvmField val prefGeneralStatusDate = PREF_GENERALSTATUSDATE
    @JvmField val prefSingleClickOnActivity = PREF_ISSINGLECLICK_ONACTIVITY
    @JvmField val prefTermsCondition = SP_TERMS_CONDITION
    @JvmField val prefTermsUrl = PREF_TERMS_AND_CONDITION_URL
    @JvmField val prefTokenId = SP_TOKENID
    @JvmField val qrResultKey = qr_result
    @JvmField val questionIdKey = QUESTION_ID
    @JvmField val questionModelKey = questionModel
    @JvmField val questionTitleKey = QUESTION_TITLE
    @JvmField val questionTitleSeparator = ValueSeperator
    @JvmField val questionTypeKey = QUESTION_TYPE
    @JvmField val rankEight = RANK8
    @JvmField val rankFive = RANK5
    @JvmField val rankFour = RANK4
    @JvmField val rankNine = RANK9
    @JvmField val rankOne = RANK1
    @JvmField val rankSeven = RANK7
    @JvmField val rankSix = RANK6
    @JvmField val rankTen = RANK10
    @JvmField val rankThree = RANK3
    @JvmField val rankTwo = RANK2
    @JvmField val rarExtension = rar
    @JvmField val ratingFive = RATING_FIVE
    @JvmField val ratingFour = RATING_FOUR
    @JvmField val ratingOne = RATING_ONE
    @JvmField val readLabel = Read
    @JvmField val readStatusLabel = Read_Status
    @JvmField val recentLabel = Recent
    @JvmField val refreshTokenKey = REFRESH_TOKEN
    @JvmField val reloadActivityKey = Reload_Activity
    @JvmField val reportIdKey = INTENT_REPORTID
    @JvmField val reportIdModelKey = INTENT_REPORTID_MODEL
    @JvmField val requestCodeDialog = REQUEST_CODE_DIALOG
    @JvmField val resolvedAllLabel = ResolvedAll
    @JvmField val resolvedFilterLabel = Resolved_Status
    @JvmField val resolvedLabel = RESOLVED_LABEL
    @JvmField val resolvedStatusLabel = Resolved_Status
    @JvmField val salesLabel = Sales
    @JvmField val selectedActivityIdAlt = SELECTED_ACTIVITYID_ESTABLISHMENT
    @JvmField val selectedActivityIdKey = SELECTED_ACTIVITYID
    @JvmField val selectedContactKey = SELECTED_CONTACT
    @JvmField val selectedFormKey = INTENT_REPORTID_MODEL
    @JvmField val selectedGroupContactId = SELECTED_GROUP_CONTACT_ID
    @JvmField val selectedLanguageTypeKey = SelectedLanguageType
    @JvmField val selectedOptionKey = selectedOption
    @JvmField val selectedQuestionKey = questionModel
    @JvmField val selectedSingleContactId = SELECTED_SINGLE_CONTACT_ID
    @JvmField val settingScreenKey = setting_screen
    @JvmField val showUpdatePopupKey = ShowUpdatePopup
    @JvmField val signaturePathKey = SIGNATURE_PATH
    @JvmField val snapshotLabel = Snapshot
    @JvmField val snapshotViewLabel = SnapshotView
    @JvmField val sortModeOne = SORTMODE_1
    @JvmField val sortModeThree = SORTMODE_3
    @JvmField val staffIds = INTENT_SELECTED_SELECTED_USERID
    @JvmField val startDateKey = startdate
    @JvmField val statusChangeResult = ChangeStatus
    @JvmField val statusCounterKey = StatusCounter
    @JvmField val statusIdKey = StatusId
    @JvmField val statusImageKey = StatusImage
    @JvmField val statusModelKey = StatusModel
    @JvmField val statusNameKey = STATUSNAME
    @JvmField val statusResolve = Resolved_Status
    @JvmField val statusTimeFormat = DATE_TIME_FORMAT_ISO
    @JvmField val statusTimeKey = StatusTime
    @JvmField val statusUnresolve = UnResolved_Status
    @JvmField val syncLaterKey = SYNC_LATER
    @JvmField val tableGraphIndexKey = TableGraphIndex
    @JvmField val tableViewLabel = TableView
    @JvmField val tagBottomSheetKey = TAG_BOTTOM_SHEET
    /**
     * textExtension2 copies XML_EXTENSION, so xml files fall in the text group.
     */
    @JvmField val textExtension1 = txt
    @JvmField val textExtension2 = XML_EXTENSION
    @JvmField val threeGpExtension = _3Gp
    @JvmField val timeAnalyticsLabel = TimeAnalytics
    @JvmField val timeFormat24 = TIME_FORMAT_24
    @JvmField val timeGraphIndexKey = TimeGraphIndex
    @JvmField val totalContactKey = TotalContact
    @JvmField val transferKey = TRANSFER_KEY
    @JvmField val txtExtension = txt
    /**
     * typeOne is the Int 1 from RequestCode1, while typeTwo is the String Customer. typeTwoAlt is
     * the Int 2, so the three do not share a type.
     */
    @JvmField val typeOne = RequestCode1
    @JvmField val typeTwo = Customer_TYPE
    @JvmField val typeTwoAlt = RequestCode2
    @JvmField val unResolvedAllLabel = UnresolvedAll
    @JvmField val unResolvedStatusLabel = UnResolved_Status
    @JvmField val unreadActionKey = UNREAD_ACTION
    @JvmField val unreadFilterKey = unreadFilter
    @JvmField val unreadLabel = UnRead
    @JvmField val unresolvedAllLabel = UnresolvedAll
    @JvmField val unresolvedStatusLabel = UnResolved_Status
    @JvmField val userListKey = userlist
    @JvmField val vcfExtension = vcf
    @JvmField val verticalOrientation = VERTICAL
    @JvmField val videoExtension1 = mkv
    @JvmField val videoExtension2 = flv
    @JvmField val videoExtension3 = vob
    @JvmField val videoExtension4 = avi
    @JvmField val videoExtension5 = wmv
    @JvmField val videoExtension6 = mp4
    @JvmField val videoExtension7 = _3Gp
    @JvmField val videoExtension8 = mov
    @JvmField val viewModeOne = digitOne
    @JvmField val viewModeTwo = digitTwo
    @JvmField val vobExtension = vob
    @JvmField val withGroupKey = WITH_GROUP
    @JvmField val wmvExtension = wmv
    /**
     * The numbered word set is doc, docx, docs, odt and ott; the excel set adds csv, ots and ods,
     * and the power point set adds pps and odp.
     */
    @JvmField val wordExtension1 = doc
    @JvmField val wordExtension2 = docx
    @JvmField val wordExtension3 = docs
    @JvmField val wordExtension4 = ODT_EXTENSION
    @JvmField val wordExtension5 = OTT_EXTENSION
    @JvmField val xlsExtension = xls
    @JvmField val xlsxExtension = xlsx
    @JvmField val xmlExtension = XML_EXTENSION
    @JvmField val zipExtension = zip
}
