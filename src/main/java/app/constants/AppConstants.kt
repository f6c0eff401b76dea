package app.constants

import android.os.Environment
import com.talvatec.data.OutDataModel
import java.io.File
import java.util.ArrayList
import java.util.Locale

object AppConstants {
    val DEFAULT_STATUS_CODE = 1

    val INTENT_ISTRANSFERRED = "INTENT_ISTRANSFERRED"
    val OutFormPosition = "OutFormPosition"

    val NONE = eg.a.a_2.NONE

    val SP_TOKENID = "SP_TOKENID"
    val SP_TERMS_CONDITION = "SP_TERMS_CONDITION"
    val GCM_TOKEN_ID = "GCMTOKEID"
    var baseUrl = "http://203.0.113.10/opt/service/"

    var outDataModels: ArrayList<OutDataModel> = ArrayList()

    var isFeatureEnabled : Boolean = true
    var initialPage : Int = 1
    var pageSize : Int = 20
    var defaultListLimit : Int = 10
    var maxListLimit : Int = 20

    val EPOCH_DATE_TIME_STRING: String = "1970-01-01 00:00:00"

    val downloadFolderName = "SampleApp_Download"
    val downloadDirectory: String =
        Environment.getExternalStorageDirectory().path + File.separator + downloadFolderName

    val DATE_FORMAT_LONG_DAY = "EEEE, MMM dd yyyy"
    val DATE_FORMAT_ISO = "yyyy-MM-dd"
    val TIME_FORMAT_24 = "HH:mm:ss"
    val DATE_TIME_FORMAT_ISO = "yyyy-MM-dd HH:mm:ss"
    val DATE_TIME_FORMAT_AMPM = "dd/MMM/yyyy hh:mm a"
    val DATE_TIME_FORMAT_SECONDS_12 = "dd/MMM/yyyy hh:mm:ss"
    val DATE_TIME_FORMAT_SHORT = "dd/MMM/yyyy HH:mm"
    val DATE_TIME_FORMAT_SHORT_YEAR = "dd/MMM/yy HH:mm"
    val DATE_FORMAT_DISPLAY = "dd/MMM/yyyy"
    val DATE_TIME_FORMAT_ISO_FULL = "yyyy-MM-dd HH:mm:ss"
    val DATE_TIME_FORMAT_SHORT_ISO = "yy-MM-dd HH:mm:ss"
    val DATE_TIME_FORMAT_YY = "dd/MMM/yy HH:mm"
    val DATE_FORMAT_YY = "dd/MMM/yy"

    var isOnlineSync: Boolean = false
    var isDownloading: Boolean = false
    var isRefreshing : Boolean = false

    val DEFAULT_LOCALE = Locale.US

    val IS_TOKEN_WEB_CALL_KEY = "isTokenWebCall"

    val PREF_FILESIZE = "PREF_FILESIZE"

    val AUTH_TOKEN = "AUTH_TOKEN"
    val JWT_TOKEN = "JWT_TOKEN"
    val REFRESH_TOKEN = "REFRESH_TOKEN"
    val PREF_APPLICATIONURL: String = "PREF_APPLICATION_URL"

    val STATUS_FAIL_VALUE: String = "Fail"
    val STATUS_1_VALUE: Int = 1

    // Theme names per screen density
    val THEME_MDPI = "ThemeMDPI"
    val THEME_HDPI = "ThemeHDPI"
    val THEME_XHDPI = "ThemeXHDPI"
    val THEME_XXHDPI = "ThemeXXHDPI"
    val THEME_XXHDPI_GALLERY = "ThemeXXHDPI"

    val REQUEST_CODE_DIALOG = 115
    val LATITUDE = "latitude"
    val LONGITUDE = "longitude"

    var isAppInForeground = false
    var isSelectionMode: Boolean = false
    var isBusy: Boolean = false
    var currentPageIndex: Int = 0

    val digitOne = 1
    val digitTwo = 2
    val digitThree = 3
    val digitFour = 4
    val digitFive = 5
    val digitSix = 6
    val digitSeven = 7
    val digitEight = 8
    val digitNine = 9


    val PREF_ISSINGLECLICK_ONACTIVITY = "PREF_ISSINGLECLICK_ONACTIVITY"
    val ACTIVITYID = "ActivityId"
    val ACTIVITYTYPE = "ActivityType"
    val ISLOGIN = "ISLogin"

    var pendingText = ""

    val PREF_TERMS_AND_CONDITION_URL = "PREF_TERMS_AND_CONDITION_URL"
    val ISEXPIRE = "Isexpire"
    val LastServerDate = "LastServerDate"
    val TotalContact = "TotalContact"

    val IsAllowOfflineMode = "IsAllowOfflineMode"
    val IsOfflineMode = "IsOfflineMode"

    val isFirstTimeInFeedBackDetail = "isFirstTimeInFeedBackDetail"

    val isFirstTimeInSortBy = "isFirstTimeInSortBy"
    val isFirstTimeInAnalytics = "isFirstTimeInAnalytics"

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
    val CAPTURE_KEY = "CAPTURE"
    val FEEDBACK_DETAIL_KEY = "FEEDBACK_DETAIL"

    val INTENT_CLICK_PELRELIN_EDITCONTACT = "INTENT_CLICK_PELRELIN_EDITCONTACT"
    val INTENT_PAGE_NAME = "INTENT_PAGE_NAME"
    val INTENT_ISADDGROUP = "INTENT_ISADDGROUP"
    val INTENT_CONTACT_ID = "INTENT_CONTACT_ID"
    val INTENT_ISOFFLINE = "INTENT_ISOFFLINE"
    val INTENT_SELECTED_IDS = "INTENT_SELECTED_IDS"
    val INTENT_ESTABILISH_ID = "INTENT_ESTABILISH_ID"
    val INTENT_IS_DRAFT_OFFLINE = "INTENT_IS_DRAFT_OFFLINE"
    val IS_FROM_COPY = "IS_FROM_COPY"
    val IS_FROM_EDIT = "IS_FROM_EDIT"
    val IS_FROM_DRART = "IS_FROM_DRART"
    val INTENT_MODULE_NAME = "INTENT_MODULE_NAME"

    val INTENT_SINGLE_SELECTION = "INTENT_SINGLE_SELECTION"
    val INTENT_ISFROM_GROUP = "INTENT_ISFROM_GROUP"
    val INTENT_JSONCONTACT_DATA = "INTENT_JSONCONTACT_DATA"
    val INTENT_USERID = "INTENT_USERID"
    val INTENT_GRAPHNAME = "INTENT_GRAPHNAME"
    val INTENT_ISOUTSTANDING = "INTENT_ISOUTSTANDING"
    val INTENT_REPORTID = "INTENT_REPORTID"
    val INTENT_MASTER = "INTENT_MASTER"
    val INTENT_REPORTID_MODEL = "INTENT_REPORTID_MODEL"
    val INTENT_OUTDATA_LIST = "INTENT_OUTDATA_LIST"
    val INTENT_NOTIFICATIONID = "INTENT_NOTIFICATIONID"
    val INTENT_FORMTYPE = "INTENT_FORMTYPE"
    val INTENT_POSITION = "INTENT_POSITION"
    val INTENT_BLTYPE = "INTENT_BLTYPE"
    val INTENT_TEMPLATETEXT = "INTENT_TEMPLATETEXT"
    val INTENT_TEMPLATE_MODEL = "INTENT_TEMPLATE_MODEL"
    val INTENT_SELECTED_ACTIVITYID = "INTENT_SELECTED_ACTIVITYID"
    val INTENT_SELECTED_ESTABLISHMENTID = "INTENT_SELECTED_ESTABLISHMENTID"
    val INTENT_SELECTED_ESTABLISHMENT_NAME = "INTENT_SELECTED_ESTABLISHMENT_NAME"
    val FCM_MESSAGE = "FCMMsg"
    val ISFROMNOTIFICATIONBAR = "ISFROMNOTIFICATIONBAR"
    val INTENT_SELECTED_SELECTED_USERID = "INTENT_SELECTED_SELECTED_USERID"
    val INTENT_SELECTED_SELECTED_USERNAME = "INTENT_SELECTED_SELECTED_USERNAME"
    val WITH_GROUP = "WITH_GROUP"
    val SELECTED_SINGLE_CONTACT_ID = "SELECTED_SINGLE_CONTACT_ID"
    val SELECTED_GROUP_CONTACT_ID = "SELECTED_GROUP_CONTACT_ID"
    val INTENT_SELECTED_SELECTED_STATUS_USERID = "INTENT_SELECTED_SELECTED_STATUS_USERID"
    val INTENT_SELECTED_SELECTED_STATUS_USERNAME = "INTENT_SELECTED_SELECTED_STATUS_USERNAME"
    val INTENT_ACTIVITY_PENDINGRESPOND = "INTENT_ACTIVITY_PENDINGRESPOND"
    val INTENT_ACTIVITY_UNRESOLVED = "INTENT_ACTIVITY_UNRESOLVED"
    val INTENT_ACTIVITY_DATA = "INTENT_ACTIVITY_DATA"
    val INTENT_UNREAD_CHAT = "INTENT_UNREAD_CHAT"

    val CAPTURE_LABEL = "Capture"
    val POSITIVE_LABEL = "Positive"
    val NEGATIVE_LABEL = "Negative"
    val RESOLVED_LABEL = "Resolved"
    val POSITIVE_STATUS_LABEL = "Positive"
    val NEGATIVE_STATUS_LABEL = "Negative"
    val NEUTRAL_LABEL = "Neutral"
    val RATING_FOUR = "4"
    val RATING_THREE = "3"
    val RATING_ONE = "1"
    val RATING_FIVE = "5"
    val TRANSFER_KEY = "TRANSFER"

    val PAGE_TYPE_FEEDBACK_LIST = "PAGE_TYPE_FEEDBACK_LIST"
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
    val QUESTION_ID = "questionId"
    val QUESTION_TYPE = "questionType"
    val QUESTION_TITLE = "questionTitle"
    val IS_GROUP_AFTER_ADD_MORE = "isGroupAfterAddMore"
    val GROUP_FIELDS_JSON = "group_fields_json"
    val MESSAGE = "message"
    val SELECTED_CONTACT = "selected_contact"
    val NOTIFICATION_SORT = "notification_sort"
    val SIGNATURE_PATH = "signature_path"
    val AUTO_SAVE = "auto_save"
    val SYNC_LATER = "syncLater"
    val IS_FROM_SYNC = "isFromSync"
    val IS_FROM_IN = "isfromIn"
    val CHANGE_ESTABLISHMENT = "ChangeEstablishment"
    val CHANGE_CONTACT = "ChangeContact"
    val ANSWER_OPTION_A = "A"

    val lgPelreLinAnswerMasterId = "lgPelreLinAnswerMasterId"
    val lgPelreLinAnswerChildId = "lgPelreLinAnswerChildId"
    val isMobiForm = "isMobiForm"
    val isFromMobi = "isFromMobi"

    val INTENT_IS_RON_AI = "INTENT_IS_RON_AI"

    var PREF_GENERALSTATUSDATE = "PREF_GENERALSTATUSDATE"
    var getMobiFormQuestionServerDate = "getMobiFormQuestionServerDate"

    var directRespondentId = "directRespondentId"
    var lgQuestionId = "lgQuestionId"
    var directRespondenName = "directRespondenName"
    var directRespondenIsGroup = "directRespondenIsGroup"
    var contactMasterId = "contactMasterId"
    val unreadFilter = "UnreadFilter"
    val SelectedLanguageType = "Selected Language Type"
    val isSpanish = "isSpanish"

    val AZURE_FLAG = "azureFlag"
    val AZURE_LOGIN = "azureLogin"
    val AZURE_CLIENT_ID = "azureClientId"
    val AZURE_REDIRECT_URL = "azureRedirectUrl"

    val ShowUpdatePopup = "ShowUpdatePopup"
    var HORIZONTAL = "Horizontal"
    var VERTICAL = "Vertical"


    var Supplier = "Supplier"
    var Sales = "Sales"
    var Customer = "Customer"
    var Resolved = "Resolved"
    var UnresolvedAll = "UnresolvedAll"
    var ResolvedAll = "ResolvedAll"
    var pdf = "pdf"
    var heic = "heic"
    var xls = "xls"
    var ppt = "ppt"
    var jpg = "jpg"
    var jpeg = "jpeg"
    var png = "png"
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
    var _3Gp = "3gp"

    var Snapshot = "Snapshot"
    var AnalyticsIndex = "AnalyticsIndex"
    var TableGraphIndex = "TableGraphIndex"
    var Analytics = "Analytics"
    var TimeGraphIndex = "TimeGraphIndex"


    var INTENT_TOTALPAGE = "INTENT_TOTALPAGE"
    var INTENT_PAGE_OPEN = "INTENT_PAGE_OPEN"
    var INTENT_QUESTION_DATA = "INTENT_QUESTION_DATA"
    var INTENT_CAPTURE_PAGENUMBER = "INTENT_CAPTURE_PAGENUMBER"
    var INTENT_ISFROM_FEEDBACK_SCREEN = "INTENT_ISFROM_FEEDBACK_SCREEN"
    var INTENT_ISFROM_FEEDBACK_SCREEN2 = "INTENT_ISFROM_FEEDBACK_SCREEN"
    var INTENT_ISFROM_PARTICULAR_SCREEN = "INTENT_ISFROM_PARTICULAR_SCREEN"
    var INTENT_ISFROM_HOME_SCREEN = "INTENT_ISFROM_HOME_SCREEN"
    val ActivityAnalytics = "ActivityAnalytics"
    val NewAnalytics = "NewAnalytics"
    var MarketDetailsURL = "market://details?id="
    var PlayStoreDetailsURL = "https://play.google.com/store/apps/details?id="

    var ADVANCED_FILTER_PAGE = "ADVANCED_FILTER_PAGE"
    var ADVANCED_FILTER_PAGE_STATUS = "ADVANCED_FILTER_PAGE_STATUS"
    var Read = "Read"
    var UnRead = "Unread"
    var ADVANCED_FILTER_MODEL_DATA = "ADVANCED_FILTER_MODEL_DATA"


    var Resolved_Status = "Resolved"
    var UnResolved_Status = "Unresolved"
    var All_Status = "All"
    var EqualTo = "Equal to"
    var NotEqualTo = "Not Equal to"
    var GreaterThan = "Greater than"
    var GreaterThanOrEqualTo = "Greater than or Equal to"
    var LessThan = "Less than"
    var LessThanOrEqualTo = "Less than or Equal to"
    var Between = "Between"
    var ChooseQuestion = 1
    var ChooseCondition = 2
    var ChooseValue = 3
    var Range = "Range"
    var Average = "Average"
    var Benchmark = "Benchmark"
    var RQELIMITCHOOSEQUESTION = 1
    var RQELIMITCHOOSECONDITION = 2
    var ANDOR = 3
    var MAXQUESTIONCOUNT = 4
    var DATECONDITION = 5
    var CONTACTCONDITION = 6
    var USERCONDITION = 7
    var Action = "Action"
    var UnAction = "UnAction"
    var InString = "In"
    var OutString = "Out"
    var ChatString = "Chat"
    var ALLCAPITAL = "ALL"
    var ADVANCED_FILTER_SELECT_FORMQUESTIONS = "ADVANCED_FILTER_SELECT_FORMQUESTIONS"
    var ADVANCED_FILTER_SELECT_NO_OF_FORMQUESTIONS = "ADVANCED_FILTER_SELECT_NO_OF_FORMQUESTIONS"

    var INTENT_CAPTURE_ID = "INTENT_CAPTURE_ID"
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

    val noLocation: Double = -100.0

    val SORTMODE_1 = 1
    val SORTMODE_2 = 2
    val SORTMODE_3 = 3
    val DEFAULTSORTMODE = 2
    val PAGE_FEEDBACKLIST = "PAGE_FEEDBACKLIST"
    val PAGE_NOTIFICATION = "PAGE_NOTIFICATION"
    val Advance = "Advance"

    val storageConnectionString: String = "DefaultEndpointsProtocol=https;AccountName=exampleaccount;AccountKey=<ACCOUNT_KEY>;EndpointSuffix=core.windows.net"
    val storageContainerName: String = "magnitudedata"

    val SnapshotView = "Snapshot"
    val ItemView = "ItemView"
    val ActivityBarometer = "ActivityBarometer"
    val TableView = "TableView"
    val TimeAnalytics = "TimeAnalytics"

    val MAX_PERCENT = 100


    val Customer_TYPE = "Customer"

    var LastForm = "LastForm"
    var Recent = "Recent"
    var UnreadChats = "Unread Chats"
    var SAMPLE_DIGITS = "1234567"
    var OutDirection = "OUT"
    var InDirection = "IN"
    var AecName = "AecName"
    var AecDate = "AecDate"
    var AecCount = "AecCount"
    val ActivityModel = "ActivityModel"
    val questionModel = "questionModel"
    val selectedOption = "selectedOption"
    val IsSingleSelect = "IsSingleSelect"
    val box_id = "box_id"
    val one = 1
    val two = 2
    val defaultOption = 2
    val Everyone = "Everyone"
    val Me = "Me"
    val Read_Status = "Read"
    val UnRead_Status = "UnRead"
    var InString2 = "In"
    var OutString2 = "Out"
    var TAG_BOTTOM_SHEET = "TAG_BOTTOM_SHEET"
    val SELECTED_ACTIVITYID = "SELECTED_ACTIVITYID"
    val SELECTED_ACTIVITYID_ESTABLISHMENT = "SELECTED_ACTIVITYID"
    val addGroup = "addGroup"
    val isContactEmpty = "isContactEmpty"
    var MainModel = "MainModel"
    var StatusModel = "StatusModel"
    var OutDataModel = "OutDataModel"
    var StatusCounter = "StatusCounter"
    var StatusImage = "StatusImage"
    var StatusTime = "StatusTime"
    var StatusId = "StatusId"
    var AnswerStatus = "AnswerStatus"
    var STATUSNAME = "STATUSNAME"
    var IsOnline = "IsOnline"
    var IsFrom = "IsFrom"
    var ChangeStatus = "ChangeStatus"
    var ChangeResolveStatus = "ChangeResolveStatus"
    var MobiSubmit = "MobiSubmit"
    var moduleId = "moduleId"
    var setting_screen = "setting_screen"

    var startdate = "startdate"
    var enddate = "enddate"
    var userlist = "userlist"
    var ReleasedDate = "ReleasedDate"
    var MobiExpiryDate = "MobiExpiryDate"
    var GrayOutDate = "GrayOutDate"
    var ReminderDate = "ReminderDate"
    var placeHolderText1 = ""
    var placeHolderText2 = ""
    var placeHolderText3 = ""
    var placeHolderText4 = ""
    val INTENT_GRAPHIC_IMAGE = "INTENT_GRAPHIC_IMAGE"
    val VIEW = 1
    val EDIT = 2

    var qr_result = "qr_result"
    var is_expire = "is_expire"

    var GlobalUrl = "GlobalUrl"
    var contactMasterID: String = "contactMasterID"

    enum class ContactListType(var value: Int) {
        AllContactScreen(1),
        RecentContactScreen(2),
        AssignToContactScreen(3)
    }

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
}
