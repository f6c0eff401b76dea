/*
 * Exercises the app's SQLite stores directly, with no screens: each test writes through a store
 * method, then reads back through another or through a raw count on the shared database handle. A
 * fixed activity and establishment, set up before every test, tie the captures to the
 * establishment name the summaries report. An offline capture goes in as a capture row followed by
 * its question answers, so save() always writes the row first and hands its id to the answer
 * writer. Feedback rows and contacts are saved as lists and read back per activity, per contact or
 * per page.
 */
package com.talvatec

import androidx.activity.o
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineCaptureStore
import app.data.OfflineStore
import app.db.ContactDbHelper
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.microsoft.identity.common.java.util.h_2
import com.talvatec.data.ActivityEstablishment
import com.talvatec.data.ConditionModel
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.ModelOfflineCapture
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionOptionsModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.Section
import com.talvatec.data.UserInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The store methods the jobs call, against the shipped database as the app copies and migrates it:
 * each reads back what it wrote, and the rules the screens rest on (upserts, filters, paging,
 * deletes) hold.
 */
class DatabaseTest : AppTest() {
    /**
     * Fixed ids shared by setup, the capture and feedback builders and the assertions; activityId
     * + 1 (6) serves as an activity with no rows of its own.
     */
    private val activityId = 5
    private val establishmentId = 30

    /**
     * Runs before each test; the summary test expects the name Shop given here back as the
     * capture's establishment name.
     */
    @Before
    fun signedInUserWithAnEstablishment() {
        OfflineStore.saveUserInfo(UserInfoModel(userId = 7, name = "Tess Field"))
        h_2.K(activityId, listOf(ActivityEstablishment(establishmentId = establishmentId, establishmentName = "Shop")))
        // The media map is shared state, so clearing it keeps the two photo paths added by the
        // attachment test out of the answers saved by other tests.
        AppUtils.mediaByQuestion.clear()
    }

    /**
     * Binds every argument as its string form, reads column 0 of the first row and closes the
     * cursor through use; the query must return a row, as count(*) and a lookup by an existing Id
     * do.
     */
    private fun count(sql: String, vararg args: Any): Int =
        TalvaTecApp.database!!.rawQuery(sql, args.map { it.toString() }.toTypedArray()).use { it.moveToFirst(); it.getInt(0) }

    // ---- offline captures (capture screen saves, sync and draft screens read) ----

    private fun capture(isDraft: Int = 0, displayText: String = "", masterId: String = "0") = ModelOfflineCapture(
        userId = AppUtils.getUserId(), activityId = activityId, establishmentId = establishmentId,
        isDraft = isDraft, displayText = displayText, mobiAnswerMasterId = masterId, mobileDate = "2024-05-02 10:00:00",
    )

    /** A question outside repetitive groups: GroupId -1, the value the capture readers select on. */
    private fun question(id: Int, answer: String, title: String = "Q$id", shortName: String = "") = QuestionModel(
        questionId = id, questionTitle = title, shortName = shortName, answer = answer,
    ).apply { groupId = -1; isDisplayInList = true }

    /**
     * The capture row goes in first because the answers need its id; a captureId of 0 makes a new
     * row, while an existing id is expected back unchanged, as the resave test checks.
     */
    private fun save(capture: ModelOfflineCapture, questions: List<QuestionModel>, captureId: Int = 0): Int {
        // The store returns a Long row id, narrowed to Int to match the captureID values the
        // readers hand back.
        val id = OfflineStore.saveOfflineCapture(capture, captureId).toInt()
        OfflineCaptureStore.saveQuestions(ArrayList(questions), id, false)
        return id
    }

    @Test
    fun aCaptureAndItsAnswersReadBackForSync() {
        val id = save(capture(), listOf(question(11, "Ann", "Name", "Nm"), question(12, "Yes")))

        assertTrue(OfflineStore.hasOfflineCaptures())
        val queued = OfflineCaptureStore.getCaptureSummaries()
        assertEquals(listOf(id), queued.map { it.captureID })
        assertEquals("Shop", queued[0].establishmentName)
        assertEquals(activityId, queued[0].activityId)
        // The summary text is expected to pair the short name Nm with the answer, not the title
        // Name; the message argument shows the actual text when the check fails.
        assertTrue(queued[0].displayText, queued[0].displayText.contains("Nm: Ann"))
        // Answers come back as a JSON object keyed by question id as text, so question 11 is read
        // as "11".
        val answers = OfflineCaptureStore.getAnswersJson(id)
        assertEquals("Ann", answers.getString("11"))
        assertEquals("Yes", answers.getString("12"))
    }

    @Test
    fun resavingACaptureUpdatesItsRowAndReplacesItsAnswers() {
        val id = save(capture(), listOf(question(11, "Ann"), question(12, "Yes")))
        // Saving with the first id and master id 44 must return that same id rather than insert a
        // second row.
        assertEquals(id, save(capture(masterId = "44"), listOf(question(11, "Bo")), id))

        assertEquals(1, count("select count(*) from OfflineCapture"))
        // The capture's mobiAnswerMasterId "44" is stored in PelreLinAnswerMasterId and read back
        // here as an integer.
        assertEquals(44, count("select PelreLinAnswerMasterId from OfflineCapture where Id=?", id))
        val answers = OfflineCaptureStore.getAnswersJson(id)
        assertEquals("Bo", answers.getString("11"))
        // Question 12 is absent from the resave, so its old answer must be gone, not kept beside
        // the new one.
        assertFalse(answers.has("12"))
    }

    @Test
    fun repetitiveGroupAnswersComeBackOnePerBox() {
        fun box(no: Int, answer: String) = GroupQuestionModel(groupId = 3, groupName = "Items", groupBoxId = no,
            questions = arrayListOf(QuestionModel(questionId = 21, questionTitle = "Item", answer = answer)))
        // A question flagged repetitive carries its boxes in groupQuestions; box numbers 1 and 2
        // are expected back as repetitiveGroupCount.
        val group = QuestionModel(questionId = 0).apply { isRepetitive = true; groupQuestions = arrayListOf(box(1, "pen"), box(2, "ink")) }
        val id = save(capture(), listOf(question(11, "Ann"), group))

        val boxes = OfflineCaptureStore.getGroupDetailsJson(id)
        assertEquals(2, boxes.length())
        for ((i, answer) in listOf("pen", "ink").withIndex()) {
            val box = boxes.getJSONObject(i)
            assertEquals(3, box.getInt("GroupId"))
            // Box i of the array has count i + 1, so the boxes keep their saved order: pen in box
            // 1, ink in box 2.
            assertEquals(i + 1, box.getInt("repetitiveGroupCount"))
            assertEquals(answer, box.getString("21"))
        }
        // Group answers live only in the boxes; question 21 must not appear in the flat answer
        // object.
        assertFalse(OfflineCaptureStore.getAnswersJson(id).has("21"))
    }

    @Test
    fun attachmentsAreListedForUploadAndCountedInTheAnswers() {
        val photo = question(31, "").apply { questionTypeId = AppConstants.kindCode17 }
        // Both paths are keyed by the same question key, so both attach to question 31 when the
        // capture is saved.
        AppUtils.addCapturedMedia(AppUtils.buildQuestionKey(photo), "/m/a.jpg")
        AppUtils.addCapturedMedia(AppUtils.buildQuestionKey(photo), "/m/b.jpg")
        val id = save(capture(), listOf(question(11, "Ann"), photo))

        val files = OfflineCaptureStore.getAttachments(id)
        assertEquals(listOf(31), files.map { it.questionId })
        // The two paths come back as one comma-joined file name, in the order they were added.
        assertEquals("/m/a.jpg,/m/b.jpg", files[0].fileName)
        // The photo question's own answer is empty, yet the answer read back is "2", the number of
        // files added.
        assertEquals("2", OfflineCaptureStore.getAnswersJson(id).getString("31"))
    }

    @Test
    fun draftsAreListedApartFromTheCapturesToSync() {
        val draft = save(capture(isDraft = 1, displayText = "Draft text"), listOf(question(11, "Ann")))
        val done = save(capture(), listOf(question(11, "Bo")))

        // The "1" argument lists drafts for activity 5; the draft keeps its own displayText rather
        // than one built from its answers.
        val drafts = OfflineCaptureStore.searchCaptures(activityId, "1")!!
        assertEquals(listOf(draft), drafts.map { it.captureID })
        assertEquals("Draft text", drafts[0].displayText)
        // An activity with no drafts gives null, not an empty list.
        assertNull(OfflineCaptureStore.searchCaptures(activityId + 1, "1"))
        // The sync summaries list only the non-draft capture.
        assertEquals(listOf(done), OfflineCaptureStore.getCaptureSummaries().map { it.captureID })
    }

    @Test
    fun removingACaptureLeavesTheOthers() {
        val first = save(capture(), listOf(question(11, "Ann")))
        val second = save(capture(masterId = "44"), listOf(question(11, "Bo")))
        val third = save(capture(), listOf(question(11, "Cy")))

        // Deleting one capture must empty its answers while the second capture's answer stays in
        // place.
        OfflineStore.deleteOfflineCapture(first)
        assertEquals(0, OfflineCaptureStore.getAnswersJson(first).length())
        assertEquals("Bo", OfflineCaptureStore.getAnswersJson(second).getString("11"))
        OfflineStore.deleteDraftCapture(third)
        assertEquals(0, OfflineCaptureStore.getAnswersJson(third).length())

        // The second capture's master id is 44, so marking it synced with 43 leaves it queued and
        // only 44 removes it; the first and third are already gone, so nothing is left to sync.
        ContactDbHelper.markSynced(second, 43)
        assertEquals(listOf(second), OfflineCaptureStore.getCaptureSummaries().map { it.captureID })
        ContactDbHelper.markSynced(second, 44)
        assertFalse(OfflineStore.hasOfflineCaptures())
    }

    @Test
    fun theDownloadedFormIsReplacedAndLoadsBackWithItsOptionsAndGroups() {
        fun option(name: String) = QuestionOptionsModel(optionName = name, optionValue = name).apply { isAddEditUpdateAction = 1 }
        fun form(title: String) = listOf(
            QuestionModel(questionId = 11, questionTitle = title, questionOptions = arrayListOf(option("Red"), option("Blue")),
                condition = arrayListOf(ConditionModel(AND = "21=Red"), ConditionModel(OR = "21=Blue"))),
            QuestionModel(questionId = 0).apply {
                isRepetitive = true
                groupQuestions = arrayListOf(GroupQuestionModel(groupId = 3, groupName = "Items",
                    questions = arrayListOf(QuestionModel(questionId = 21, questionTitle = "Item"))))
            },
        )
        h_2.N(form("Colour"), AppConstants.choiceTwo, 8, activityId)
        h_2.N(form("Color"), AppConstants.choiceTwo, 8, activityId)

        val loaded = h_2.loadFormQuestions(AppConstants.choiceTwo, activityId, establishmentId.toString())
        // The group question keeps its id 0 and follows question 11, in the order saved.
        assertEquals(listOf(11, 0), loaded.map { it.questionId })
        // Only the later title, Color, is expected, with both options listed once in saved order.
        assertEquals("Color", loaded[0].questionTitle)
        assertEquals(listOf("Red", "Blue"), loaded[0].questionOptions.map { it.optionName })
        assertEquals(listOf("21=Red", "21=Blue"), loaded[0].condition.map { it.AND + it.OR })
        // The group's child question 21 comes back inside the group's first box.
        assertEquals(listOf(21), loaded[1].groupQuestions[0].questions.map { it.questionId })
        // Two saves of a form with two options each must leave two option rows, not four, so the
        // earlier form's options must not remain.
        assertEquals(2, count("select count(*) from OptionOfQuestion"))
    }

    // ---- feedback list cache (feedback screen saves the server's rows, reads them offline) ----

    private fun feedback(reportId: Int, activity: Int = activityId, status: String = "Resolved") = OutDataModel(
        reportId = reportId, activityId = activity, answerStatus = status, establishmentId = establishmentId,
        displayText = "Report $reportId",
    )

    @Test
    fun feedbackRowsReadBackPerActivityNewestFirstWithTheirInFormsAndSections() {
        val withIn = feedback(102, status = "Unresolved").apply {
            isOutStanding = true
            totalFailed = 2
            iNForm = arrayListOf(feedback(900).apply { pelreLinAnswerMasterId = 102 })
            sectionList = arrayListOf(Section(sectionNo = 1, sectionName = "Hygiene"))
        }
        // Three rows go in one call; 103 belongs to activity 6 and must not appear in activity 5's
        // list.
        ContactDbHelper.saveFeedbackListOut(arrayListOf(feedback(101), withIn, feedback(103, activity = 6)))

        val rows = ContactDbHelper.getFeedbackListOut(activityId)
        // Rows are expected with the higher report id first, 102 before 101, whatever the save
        // order.
        assertEquals(listOf(102, 101), rows.map { it.reportId })
        val row = rows[0]
        assertEquals("Report 102", row.displayText)
        assertTrue(row.isOutStanding)
        assertEquals(2, row.totalFailed)
        // Report 900 comes back only as the in-form of 102, through its pelreLinAnswerMasterId,
        // not as a row of its own.
        assertEquals(listOf(900), row.iNForm.map { it.reportId })
        assertEquals(listOf("Hygiene"), row.sectionList.map { it.sectionName })
        // Only 102 has status Unresolved, so it alone passes the unresolved filter.
        assertEquals(listOf(102), ContactDbHelper.getUnresolvedFeedbackList(activityId).map { it.reportId })
    }

    @Test
    fun aFeedbackRowSavedAgainOrChangedInPlaceIsUpdated() {
        // Two saves of report 101 must leave one row holding the second save's status.
        ContactDbHelper.saveFeedbackListOut(arrayListOf(feedback(101).apply { isOutStanding = true }))
        ContactDbHelper.saveFeedbackListOut(arrayListOf(feedback(101, status = "Unresolved").apply { isOutStanding = true }))
        o.m("IsOutStanding", 101, 0)

        val rows = ContactDbHelper.getFeedbackListOut(activityId)
        assertEquals(1, rows.size)
        assertEquals("Unresolved", rows[0].answerStatus)
        assertFalse(rows[0].isOutStanding)
        assertEquals(establishmentId, o.k(activityId, 101))
    }

    // ---- contacts (downloaded contact list, contact screens) ----

    private fun detail(questionId: Int, value: String, typeId: Int = 10) =
        QuestionModel(questionId = questionId, questionTitle = "F$questionId", detail = value, questionTypeId = typeId)

    @Test
    fun aContactSavedAgainIsUpdatedNotDuplicated() {
        // Contact 40 gets an email field of type 10 and a phone field of type 4; the second save
        // changes only the email and the name.
        ContactDbHelper.saveContactDetailsUpdate(arrayListOf(detail(1, "ann@x.org"), detail(2, "555", 4)), 40, "2024-01-01", "Ann")
        ContactDbHelper.saveContactDetailsUpdate(arrayListOf(detail(1, "ann@y.org")), 40, "2024-02-01", "Ann B")

        // Still two detail rows: field 1 is updated in place and field 2 is kept.
        assertEquals(2, count("select count(*) from ContactDetails where ContactMasterId=?", 40))
        // The list is expected to hold only the type-10 field's value, while the text form joins
        // both fields, updated email first.
        assertEquals(listOf("ann@y.org"), ContactDbHelper.getContactDetailsList("40"))
        assertEquals("ann@y.org,555", ContactDbHelper.getContactDetailAsText(40, false))
    }

    @Test
    fun aGroupSavedAgainIsUpdatedAndDeletedWhenMarked() {
        // Question id -1 carries the group's name; saving with the false flag twice updates one
        // row, and the true flag below removes it.
        ContactDbHelper.saveContactDetails(arrayListOf(detail(-1, "Team")), false, AppConstants.defaultStatusCode, 50, "", "Team")
        ContactDbHelper.saveContactDetails(arrayListOf(detail(-1, "Team B")), false, AppConstants.defaultStatusCode, 50, "", "Team B")
        assertEquals("Team B", ContactDbHelper.getContactNameById(50))
        assertEquals(1, count("select count(*) from ContactDetails where ContactMasterId=?", 50))

        ContactDbHelper.saveContactDetails(arrayListOf(detail(-1, "Team B")), true, AppConstants.defaultStatusCode, 50, "", "Team B")
        // Once removed, the name lookup is expected to give an empty string, not null.
        assertEquals("", ContactDbHelper.getContactNameById(50))
    }

    @Test
    fun allContactsArePagedByNameAndSearchedByName() {
        // 0..maxPercent is inclusive, so maxPercent + 1 contacts are made; the %03d padding makes
        // name order match number order, C099 before C100.
        for (i in 0..AppConstants.maxPercent) {
            ContactDbHelper.saveContactDetailsUpdate(arrayListOf(detail(1, "c$i@x.org")), 1000 + i, "", "C%03d".format(i))
        }
        ContactDbHelper.saveContactDetailsUpdate(arrayListOf(detail(1, "zed@x.org")), 2000, "2024-03-01", "Zed")
        val all = AppConstants.ContactListType.AllContactScreen

        val first = ContactDbHelper.getContactsForScreen(all, 1, "")
        // A full first page holds maxPercent names from C000 on, so page 2 holds the rest; it is
        // expected to start at C100, which holds only when maxPercent is 100.
        assertEquals(AppConstants.maxPercent, first.size)
        assertEquals("C000", first[0].name)
        assertEquals("c0@x.org", first[0].detail)
        assertEquals(listOf("C100", "Zed"), ContactDbHelper.getContactsForScreen(all, 2, "").map { it.name })
        // No C name or c…@x.org address contains "ze", so only contact 2000 is expected; the query
        // is lower case while the stored name starts with a capital.
        assertEquals(listOf(2000), ContactDbHelper.getContactsForScreen(all, 1, "ze").map { it.contactMasterId })
        // Only contact 2000 was saved with a date, and it alone is expected on the recent screen,
        // read with page 0.
        val recent = ContactDbHelper.getContactsForScreen(AppConstants.ContactListType.RecentContactScreen, 0, "")
        assertEquals(listOf("Zed"), recent.map { it.name })
    }
}
