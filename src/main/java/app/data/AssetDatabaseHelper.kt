package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class AssetDatabaseHelper(val myContext: Context) : SQLiteOpenHelper(
    myContext, DB_NAME, null, DATABASE_VERSION
) {
    var database: SQLiteDatabase? = null

    // Check if database exists; if not, copy from assets
    @Throws(IOException::class)
    fun copyDatabaseIfMissing() {
        // The asset is copied only when no file exists at the database path, so an existing
        // database file is never replaced here.
        val dbFile: File = myContext.getDatabasePath(DB_NAME)
        if (!dbFile.exists()) {
            // Opening through the helper creates the databases folder and an empty file; it must
            // be closed before the asset bytes overwrite it.
            val db: SQLiteDatabase = this.readableDatabase

            // If the database file is not present in our application's "databases" folder, it will ONLY be created because we just called the above method. So now we will close that database.
            db.close() // Now we have an empty database in the default location

            val myInputStream: InputStream = myContext.assets.open(DB_NAME)
            val myOutput: OutputStream = FileOutputStream(dbFile)

            // Transfer bytes from the input stream to the output stream
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 only at end of stream, so a zero-length read writes nothing and the
            // loop continues.
            while ((myInputStream.read(buffer).also { length = it }) >= 0) {
                myOutput.write(buffer, 0, length)
            }

            // Close the streams
            myOutput.flush()
            myOutput.close()
            myInputStream.close()
        }
    }

    // Open the database in read-write mode
    fun openDatabase(): SQLiteDatabase {
        val dbPath: String = myContext.getDatabasePath(DB_NAME).path
        // Any earlier handle is closed first, so database holds at most one open connection.
        if (database != null && database!!.isOpen) {
            database!!.close()
        }
        database = SQLiteDatabase.openDatabase(
            dbPath, null,
            SQLiteDatabase.OPEN_READWRITE
        )
        return database!!
    }

    /**
     * Tables and rows come from the copied asset, so nothing is created here.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Not used in this context
    }

    /**
     * A version change against DATABASE_VERSION runs this, and the existing file is left as is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Not used in this context
    }

    companion object {
        private const val DATABASE_VERSION = 2
        var DB_NAME: String = "TalvaTec.sqlite"
        val databaseDirectory: String =
            "/data/data/" + "com.talvatec" + "/databases/"
    }
}
