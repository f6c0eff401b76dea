/*
 * Sets up process-wide state when the application starts: multidex, a default font through
 * ViewPump and Calligraphy, the network provider, a progress dialog instance, and the SQLite
 * database copied from assets, which the companion object then exposes to the rest of the app.
 * After opening the database it installs a crash handler. That handler appends stack traces to a
 * text file in external storage and then passes each crash on to the handler it replaced. The rest
 * of onCreate brings an existing database up to the current schema by adding each column or table
 * only when it is absent, so these steps can repeat harmlessly on every launch. Order matters: the
 * database must be opened before the migrations read Companion.database, and the crash handler is
 * built before it is installed so that it captures the previous handler.
 */
package com.app.magnitudegoldkotlin

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.multidex.MultiDex

import com.google.firebase.analytics.FirebaseAnalytics
import com.talvatec.R

import app.constants.AppUtils
import app.constants.ProgressDialogManager

import app.data.AssetDatabaseHelper

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

import app.network.RetrofitProvider

/**
 * As an Application subclass, the framework calls attachBaseContext and then onCreate on it before
 * any activity, service or receiver is created; state stored in the companion lasts for the whole
 * process.
 */
class TalvaTecApp : Application() {

    /**
     * Filled in onCreate with the application context; getContext throws
     * UninitializedPropertyAccessException if it is called before that.
     */
    private lateinit  var mContext: Context
    private lateinit var analytics : FirebaseAnalytics
    companion object {
        /**
         * Set once in onCreate; because it is lateinit, reading it before then throws.
         */
        lateinit var helper: AssetDatabaseHelper

        /**
         * Stays null if copying or opening the database throws IOException. JvmField lets Java
         * callers read it as a plain static field.
         */
        @JvmField
        var database: SQLiteDatabase? = null
    }

    fun getContext(): Context {
        return mContext
    }

       /**
        * MultiDex.install has to run here, before onCreate, so that classes held in secondary dex
        * files can load on devices without native multidex support.
        */
       override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
           MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The application context is kept rather than an activity context, so holding it for the
        // life of the process does not retain any screen.
        mContext = applicationContext

        val builder = ViewPump.builder()

        // Every inflated view gets the font named by font_seg_ui unless its layout sets the
        // fontPath attribute. ViewPump must be initialised before the first view is inflated, and
        // onCreate runs before any activity does.
        builder.addInterceptor(CalligraphyInterceptor(
            CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_seg_ui))
                .setFontAttrId(R.attr.fontPath)
                .build()
        ))

        ViewPump.init(builder.build())

        RetrofitProvider.Initializer.init(this)

        // Creates the shared instance only when none exists yet, so an instance set earlier in the
        // process is kept.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        // This local helper shadows the companion property, which is why the next line and the
        // calls below name Companion explicitly.
        var helper = AssetDatabaseHelper(this)
       Companion.helper = helper


        try {
            // Copying comes first so that openDatabase finds a file on first install. An
            // IOException from either step is only printed, and database then stays null.
            Companion.helper.copyDatabaseIfMissing()
            var database = Companion.helper.openDatabase()
            Companion.database = database

        } catch (e: IOException) {
            e.printStackTrace()
        }


        // The reporter reads the current default handler in its constructor, so building it before
        // the next line replaces that handler is what lets it chain to the earlier one.
        // getExternalFilesDir can return null when external storage is unavailable, and the
        // reporter then writes no file.
        val handler2 : Thread.UncaughtExceptionHandler =  CrashReporter(getContext().getExternalFilesDir(null)?.absolutePath);
        Thread.setDefaultUncaughtExceptionHandler(handler2)

       AppUtils.createNoMediaFolder(getContext())
        AppUtils.createAppFolder(getContext())

        // Schema migrations for databases created by older app versions
        val dbInstance = Companion.database

        // Each block below adds a column only when tableHasColumn reports it missing, because
        // SQLite rejects ADD COLUMN for a column that already exists. A database that already has
        // the column skips the block, so running this on every launch is harmless.
        if (!AppUtils.tableHasColumn("OfflineCaptureDetails","IsDefaultDisplay")) {
        var qry = "Alter table OfflineCaptureDetails  ADD COLUMN IsDefaultDisplay INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FeedbackBgUpdate","StatusId")) {
            var qry = "Alter table FeedbackBgUpdate  ADD COLUMN StatusId INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FeedbackBgUpdate","StatusChangeTime")) {
            var qry = "Alter table FeedbackBgUpdate  ADD COLUMN StatusChangeTime VARCHAR  "
            dbInstance!!.execSQL(qry)
        }


        if (!AppUtils.tableHasColumn("OfflineCaptureDetails","isDefaultRepetitiveBoxDisplay")) {
            var qry = "Alter table OfflineCaptureDetails  ADD COLUMN isDefaultRepetitiveBoxDisplay INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("UserInfo","AllowUpdateContact")) {
            var qry = "Alter table UserInfo  ADD COLUMN AllowUpdateContact INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("Mobilist","ContactData")) {
            var qry = "Alter table Mobilist  ADD COLUMN ContactData VARCHAR  "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FeedbackListOut","ContactData")) {
            var qry = "Alter table FeedbackListOut  ADD COLUMN ContactData VARCHAR  "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FeedbackListIn","ContactData")) {
            var qry = "Alter table FeedbackListIn  ADD COLUMN ContactData VARCHAR  "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("AlertEstablishmentUser","UserFlag")) {
            var qry = "Alter table AlertEstablishmentUser  ADD COLUMN UserFlag INTEGER  "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("ContactDetails","LastUsedOn")) {
            var qry = "Alter table ContactDetails ADD COLUMN LastUsedOn TEXT "
            dbInstance!!.execSQL(qry)
        }



        // Tables are created with the same guard. With PRIMARY KEY AUTOINCREMENT, SQLite assigns
        // Id on insert, so inserts can leave it out.
        if (!AppUtils.tableExists(dbInstance, "OfflineFormResolveStatus")) {
            var qry =   "CREATE TABLE \"OfflineFormResolveStatus\" (\n" +
                    "\t\"ResolveStatus\"\tTEXT,\n" +
                    "\t\"ActivityId\"\tINTEGER,\n" +
                    "\t\"ReportId\"\tINTEGER,\n" +
                    "\t\"IsOut\"\tINTEGER,\n" +
                    "\t\"IsOnline\"\tINTEGER,\n" +
                    "\t\"ResolveStatusChangeTime\"\tTEXT,\n" +
                    "\t\"Id\"\tINTEGER,\n" +
                    "\tPRIMARY KEY(\"Id\" AUTOINCREMENT)\n" +
                    ")";
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","IsSingleSelect")) {

                var qry = "Alter table FormQuestion  ADD COLUMN IsSingleSelect INTEGER "
                dbInstance!!.execSQL(qry)
            }

        if (!AppUtils.tableHasColumn("FormQuestion","isAllowArithmeticOperation")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN isAllowArithmeticOperation INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","ArithmeticFormula")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN ArithmeticFormula TEXT "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","IsRepetitiveGroupId")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN IsRepetitiveGroupId INTEGER "
            dbInstance!!.execSQL(qry)
        }


        if (!AppUtils.tableHasColumn("Establishment","IsInitiatorAsRespondent")) {
            var qry = "Alter table Establishment  ADD COLUMN IsInitiatorAsRespondent INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("Mobilist","InMobiDisplay")) {
                var qry = "Alter table Mobilist  ADD COLUMN InMobiDisplay INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","IsMobi")) {
        var qry = "Alter table FormQuestion  ADD COLUMN IsMobi INTEGER "
        dbInstance!!.execSQL(qry)
    }

        if (!AppUtils.tableHasColumn("OfflineCapture","StatusInital")) {
        var qry = "Alter table OfflineCapture  ADD COLUMN StatusInital VARCHAR "
        dbInstance!!.execSQL(qry)
    }

            if (!AppUtils.tableHasColumn("FormQuestion","ActivityID")) {

                var qry = "Alter table FormQuestion  ADD COLUMN ActivityID VARCHAR "
                dbInstance!!.execSQL(qry)
            }


        if (!AppUtils.tableHasColumn("OptionOfQuestion","ActivityID")) {

                var qry = "Alter table OptionOfQuestion  ADD COLUMN ActivityID VARCHAR "
                dbInstance!!.execSQL(qry)
            }

        if (!AppUtils.tableHasColumn("OptionOfQuestion","IsMobi")) {
                var qry = "Alter table OptionOfQuestion  ADD COLUMN IsMobi INTEGER "
                dbInstance!!.execSQL(qry)
            }

        if (!AppUtils.tableHasColumn("FeedbackListOut","StatusInital")) {
                var qry = "Alter table FeedbackListOut  ADD COLUMN StatusInital INTEGER "
                dbInstance!!.execSQL(qry)
            }

        if (!AppUtils.tableHasColumn("FormQuestion","PiValue")) {
            var qry = "Alter table FormQuestion  ADD COLUMN PiValue INTEGER "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("OfflineCapture","IsDraftMode")) {
            // With DEFAULT 1, SQLite fills the new column for rows already in OfflineCapture, so
            // existing captures read IsDraftMode = 1 rather than null.
            var qry =   "Alter table OfflineCapture  ADD COLUMN IsDraftMode INTEGER DEFAULT 1 "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("OfflineCapture","DisplayText")) {
            // Existing rows get an empty string here and in the DEFAULT '' columns below, so
            // readers see '' rather than null.
            var qry =   "Alter table OfflineCapture  ADD COLUMN DisplayText VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","SectionNo")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN SectionNo VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","IsSection")) {
            // Questions stored before this column existed read IsSection = 0.
            var qry =   "Alter table FormQuestion  ADD COLUMN IsSection INTEGER DEFAULT 0 "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","SectionName")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN SectionName VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }


        if (!AppUtils.tableHasColumn("OfflineCaptureDetails","SectionNo")) {
            var qry =   "Alter table OfflineCaptureDetails  ADD COLUMN SectionNo VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("OfflineCaptureDetails","IsSection")) {
            var qry =   "Alter table OfflineCaptureDetails  ADD COLUMN IsSection INTEGER DEFAULT 0 "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("OfflineCaptureDetails","SectionName")) {
            var qry =   "Alter table OfflineCaptureDetails  ADD COLUMN SectionName VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FeedbackListOut","TotalNoOfFail")) {
            var qry =   "Alter table FeedbackListOut  ADD COLUMN TotalNoOfFail INTEGER DEFAULT '' "
            dbInstance!!.execSQL(qry)
            }

        if (!AppUtils.tableExists(dbInstance, "SectionList")) {
            var qry =   "CREATE TABLE \"SectionList\" (\n" +
                    "\t\"Id\"\tINTEGER,\n" +
                    "\t\"SectionName\"\tTEXT,\n" +
                    "\t\"SectionNo\"\tINTEGER,\n" +
                    "\t\"SectionPI\"\tINTEGER,\n" +
                    "\t\"NoOfQuestionFail\"\tINTEGER,\n" +
                    "\t\"ReportId\"\tINTEGER,\n" +
                    "\tPRIMARY KEY(\"Id\" AUTOINCREMENT)\n" +
                    ")";
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("Establishment","IsUsingDR")) {
            var qry =   "Alter table Establishment  ADD COLUMN IsUsingDR INTEGER DEFAULT 0 "
            dbInstance!!.execSQL(qry)
        }


        if (!AppUtils.tableHasColumn("FormQuestion","IsAssign")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN IsAssign INTEGER DEFAULT 0 "
            dbInstance!!.execSQL(qry)
        }

        // Created only when absent, like the tables above, so rows saved in earlier launches are
        // never dropped.
        if (!AppUtils.tableExists(dbInstance, "OfflineAssignContactDetails")) {
            var qry =  "CREATE TABLE \"OfflineAssignContactDetails\" (\n" +
                    "\t\"Id\"\tINTEGER,\n" +
                    "\t\"CaptureId\"\tINTEGER,\n" +
                    "\t\"QuestionId\"\tINTEGER,\n" +
                    "\t\"DirectRespondentId\"\tINTEGER,\n" +
                    "\t\"DirectRespondentName\"\tTEXT,\n" +
                    "\t\"DirectRespondentIsGroup\"\tINTEGER,\n" +
                    "\tPRIMARY KEY(\"Id\" AUTOINCREMENT)\n" +
                    ")";
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("ContactDetails","ContactName")) {
            var qry =   "Alter table ContactDetails  ADD COLUMN ContactName VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }
         // Unlike the guarded blocks, this runs on every launch while ContactDetails exists: the
         // index is dropped and rebuilt each time. IF EXISTS keeps the drop from failing on the
         // first run, and because CREATE INDEX has no IF NOT EXISTS, it relies on the drop running
         // first.
         if (AppUtils.tableExists(dbInstance, "ContactDetails")) {
             var qry =   "Drop INDEX IF EXISTS IDX_cid"
             dbInstance!!.execSQL(qry)

        // Column order matters to SQLite: the index serves filters on ContactMasterId alone, on
        // ContactMasterId with QuestionId, or on all three columns together.
        qry = "CREATE INDEX IDX_cid ON ContactDetails (ContactMasterId,QuestionId,IsGroup)"
             dbInstance.execSQL(qry)
          }

        if (!AppUtils.tableHasColumn("Condition","SectionNo")) {
            // Condition rows that existed before this column was added get SectionNo -1.
            var qry =   "Alter table Condition  ADD COLUMN SectionNo INTEGER DEFAULT -1 "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("UserInfo","DefaultContactName")) {
            var qry =   "Alter table UserInfo  ADD COLUMN DefaultContactName VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("Activity","DefaultContactName")) {
            var qry =   "Alter table Activity  ADD COLUMN DefaultContactName VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("Establishment","DefaultContactName")) {
            var qry =   "Alter table Establishment  ADD COLUMN DefaultContactName VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }

        if (!AppUtils.tableHasColumn("FormQuestion","IsActive")) {
            // With DEFAULT 1, questions stored before this column existed read IsActive = 1.
            var qry =   "Alter table FormQuestion  ADD COLUMN IsActive INTEGER DEFAULT 1 "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("FormQuestion","Answer")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN Answer VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("FormQuestion","IsDefaultValueForNumeric")) {
            var qry =   "Alter table FormQuestion  ADD COLUMN IsDefaultValueForNumeric INTEGER DEFAULT 0 "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("Activity","SortById")) {
            var qry =   "Alter table Activity  ADD COLUMN SortById VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("Activity","SortByName")) {
            var qry =   "Alter table Activity  ADD COLUMN SortByName VARCHAR DEFAULT '' "
            dbInstance!!.execSQL(qry)
        }
        if (!AppUtils.tableHasColumn("Activity","DraftCount")) {
            // Activities already stored start with DraftCount 0.
            var qry =   "Alter table Activity  ADD COLUMN DraftCount INTEGER DEFAULT 0"
            dbInstance!!.execSQL(qry)

        }

    }

    /**
     * Gives read-only access to the companion's database. Each read returns whatever
     * Companion.database holds at that moment, including null.
     */
    object DatabaseHolder {
        val database: SQLiteDatabase?
            get() = Companion.database
    }

    // Appends the stack trace to an error file, then hands over to the previous default handler
    inner class CrashReporter(private val logDirectory: String?) : Thread.UncaughtExceptionHandler {

        /**
         * Null when no default handler was set before (as on a plain JVM host).
         */
        private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()



        /**
         * The stack trace is rendered into a string before any file work, so the whole trace is
         * written to the file in one piece.
         */
        override fun uncaughtException(thread: Thread, throwable: Throwable) {

            val result = StringWriter()
            val pw = PrintWriter(result)
            throwable.printStackTrace(pw)
            val sStackTrace = result.toString()
            pw.close()

            // logDirectory only decides whether a file is written. The path itself is built from
            // getExternalFilesDir and the app_folder string, ending in talvatec_error.txt.
            if (logDirectory != null) {

                try {


                    //Write the file
                    val logFile = File("${getContext().getExternalFilesDir(null)}/${getContext().getString(R.string.app_folder)}/talvatec_error.txt")
                    // FileWriter is opened in append mode, so each crash is added after earlier
                    // entries instead of replacing them.
                    val buf = BufferedWriter(FileWriter(logFile, true))
                    // java.sql.Date extends java.util.Date, so SimpleDateFormat still prints the
                    // time part of this moment.
                    val cal = Date(System.currentTimeMillis())
                    // hh is the 12-hour clock and the pattern has no AM/PM field, so a crash at
                    // 13:05:09 is logged with the time 01:05:09. Locale.US keeps the digits ASCII
                    // whatever the device locale is.
                    val sdf = SimpleDateFormat("dd/MM/yyyy  hh:mm:ss", Locale.US)
                    buf.write("\n${sdf.format(cal)}\n")
                    buf.write(sStackTrace)
                    buf.flush()
                    buf.close()



                } catch (e: Exception) {
                    // A failure to write the log is only printed, so the previous handler below
                    // still runs.
                    e.printStackTrace()
                }
            }
            // Hands the crash to the handler captured at construction. When none was set, nothing
            // further happens in this method.
            defaultHandler?.uncaughtException(thread, throwable)
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This only requests a garbage collection, and the runtime may ignore the request.
        System.gc()
    }

    override fun onTerminate() {

        super.onTerminate()
        // Makes the same collection request as onLowMemory, after the framework's own onTerminate
        // has run.
        System.gc()
    }
}
