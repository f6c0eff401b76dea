/*
 * Acts as an OptionViewBinder for ActionChatListActivity and picks its work from which of the two
 * text views bindOptions receives. In the title-only case it reads the ActionChatList rows for the
 * activity's report and direction, builds one ModelSetAction per row with that chat's attachments,
 * closes the cursor, and hands the list to the activity's syncOfflineActions. In the loading-label
 * case it asks the activity to fetchActionList instead. Nothing is kept between calls: every value
 * comes from the activity's fields and the database.
 */
package app.ui.listeners

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.db.ContactDbHelper.getActionChatAttachments
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.data.ModelSetAction
import java.io.IOException

/**
 * Which branch runs depends on which label is supplied. A title with no loading label reads this
 * report's stored action chats and hands them to syncOfflineActions. A loading label with no title
 * refetches the action list. When both or neither are supplied, nothing happens.
 */
class ActionListLoader(val activity: ActionChatListActivity) : OptionViewBinder {

    override fun bindOptions(
        view: View,
        title: AppCompatTextView?,
        loadingLabel: AppCompatTextView?
    ) {
        if (title != null && loadingLabel == null) {
            val reportId = activity.reportId;
            // blIsOut is stored as an integer, so the activity's isOut flag becomes 1 or 0 to
            // match it in the query; the row reader turns it back into a Boolean with > 0.
            val reqMode = if (activity.isOut) 1 else 0;
            // With no database the cursor stays null and no rows are read, yet syncOfflineActions
            // is still called.
            val db = TalvaTecApp.Companion.database
            var cursor: Cursor? = null
            var actionChatList: ArrayList<ModelSetAction>? = null
            // Selects every stored chat for this report in the current direction; reportId and
            // reqMode are joined directly into the SQL text.
            cursor = db?.rawQuery(
                "Select * from ActionChatList where lgReportId=" + reportId + " " + "and blIsOut=" + reqMode,
                null
            )
            try {
                // An empty result leaves actionChatList null rather than empty, and null is what
                // syncOfflineActions then receives.
                if (cursor != null && cursor.moveToFirst()) {
                    actionChatList = ArrayList()
                    do {
                        val modelSetAction = ModelSetAction()
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column, which the SQLiteException handler below does not catch; the
                        // finally block still closes the cursor before it propagates.
                        modelSetAction.id =
                            cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                        modelSetAction.lgReportId =
                            cursor.getInt(cursor.getColumnIndexOrThrow("lgReportId"))
                        modelSetAction.blIsOut =
                            cursor.getInt(cursor.getColumnIndexOrThrow("blIsOut")) > 0
                        modelSetAction.strConversation =
                            (cursor.getString(cursor.getColumnIndexOrThrow("strConversation")))
                        modelSetAction.strReminderDate =
                            (cursor.getString(cursor.getColumnIndexOrThrow("strReminderDate")))
                        modelSetAction.alertUserlist =
                            (cursor.getString(cursor.getColumnIndexOrThrow("AlertUserlist")))
                        modelSetAction.fileCount =
                            (cursor.getString(cursor.getColumnIndexOrThrow("fileCount")))
                        modelSetAction.alertCustomer =
                            (cursor.getString(cursor.getColumnIndexOrThrow("AlertCustomer")))
                        modelSetAction.reminderSet =
                            (cursor.getString(cursor.getColumnIndexOrThrow("ReminderSet")))
                        modelSetAction.chatId =
                            cursor.getInt(cursor.getColumnIndexOrThrow("chatId"))
                        // Attachments come from a separate lookup keyed by chatId, made once per
                        // row, so chatId has to be assigned before this call.
                        modelSetAction.mAttachmentList = (
                            getActionChatAttachments(
                                modelSetAction.chatId
                            )
                        )

                        modelSetAction.isOffline =
                            cursor.getInt(cursor.getColumnIndexOrThrow("isOffline"))
                        modelSetAction.strSetActionDate =
                            (cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate")))

                        actionChatList.add(modelSetAction)
                    } while (cursor.moveToNext())
                }
            } catch (e: SQLiteException) {
                // If reading fails partway, the rows already added stay in actionChatList and are
                // still passed to syncOfflineActions below.
                e.printStackTrace()
            } finally {
                // Closing in finally releases the cursor whether the read finished, found no rows
                // or threw.
                cursor?.close()
            }
            try {
                // Runs only after the cursor is closed; an IOException from it is logged and not
                // rethrown.
                activity.syncOfflineActions(0, actionChatList)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (title == null && loadingLabel != null) {
            // Called with true for both arguments; this branch reads no local state.
            activity.run {
                fetchActionList(
                    true, true
                )
            }
        }
    }
}
