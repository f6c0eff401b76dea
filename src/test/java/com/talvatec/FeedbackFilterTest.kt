/*
 * Robolectric tests of the feedback list's advanced filter and its map switch. filter() opens the
 * filter dialog from the list. Each picker started from it is launched from the captured intent,
 * and returnTo() hands its result back by hand. A question criterion takes two hops: questions()
 * opens the form screen and questionList() opens the list of its questions. apply() widens the
 * status to all before applying, so only the criterion under test decides which report ids the
 * list keeps, and those ids are polled.
 */
package com.talvatec

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import app.feedback.AdvanceFilterAdapter
import app.feedback.AdvanceFilterDialogFragment
import app.feedback.QuestionPicker
import com.app.magnitudegoldkotlin.ui.establishmentuser.EstablishmentUserActivity
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormQuestionListActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonParser
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.establishment.user.EstablishmentUserAdapter
import java.time.Duration

class FeedbackFilterTest : AppTest() {
    /**
     * Moves the main looper's clock forward 300 ms and runs every task posted within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The advanced filter the list's filter button opens. */
    private fun filter(feedback: FeedbackFragment): AdvanceFilterDialogFragment {
        feedback.binding.emptyBinding.filterButton.performClick()
        idle()
        // single() fails if the dialog is missing or attached more than once.
        return feedback.requireActivity().supportFragmentManager.fragments.filterIsInstance<AdvanceFilterDialogFragment>().single()
    }

    private fun reports(feedback: FeedbackFragment) = feedback.feedbackList.map { it.reportId }

    /** Hands what [picker] (started by [intent]) set as its result back to [caller]. */
    private fun returnTo(caller: Activity, intent: Intent, picker: Activity) {
        // Gives the caller the picker's result code and intent for the request started by intent,
        // then idles so the caller can process them.
        shadowOf(caller).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    /** The form-question screen for the filter's list item [item] (0 capture form, 1 feedback form). */
    private fun questions(dialog: AdvanceFilterDialogFragment, item: Int): Pair<Intent, AdvanceSearchFormFilterActivity> {
        dialog.getBinding().fromQuestionView.performClick()
        idle()
        // fromQuestionView shows an AlertDialog list; clicking an item starts the form-question
        // screen for that form.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(item)
        val intent = next(dialog.requireActivity())
        val form = launch(AdvanceSearchFormFilterActivity::class.java, intent)
        idle()
        return intent to form
    }

    /** The question list the form-question screen opens, with the questions it offers. */
    private fun questionList(form: AdvanceSearchFormFilterActivity): Pair<Intent, AdvanceSearchFormQuestionListActivity> {
        // On a screen with no question yet, clicking the empty text starts the question list.
        form.binding!!.emptyText.performClick()
        val intent = next(form)
        val list = launch(AdvanceSearchFormQuestionListActivity::class.java, intent)
        idle()
        return intent to list
    }

    private fun apply(dialog: AdvanceFilterDialogFragment) {
        // Selecting all statuses first means no status filter hides rows, so the remaining
        // narrowing comes from the picked criterion.
        dialog.getBinding().advanceSearchStatusAllBtn.performClick()
        dialog.getBinding().advancesearchBtnApply.performClick()
    }

    @Test
    fun aUserPickedInTheFilterNarrowsTheListOnApply() {
        val feedback = feedback()
        val dialog = filter(feedback)
        dialog.getBinding().filterEstablishmentUserConstraintLayout.performClick()
        val intent = next(feedback.requireActivity())
        val picker = launch(EstablishmentUserActivity::class.java, intent)
        idle()
        val rows = picker.mBinding.recyclerView
        val alex = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it) as EstablishmentUserAdapter.UserViewHolder }
            .single { it.binding.titleText.text == "Alex Smith" }
        alex.binding.rootLayout.performClick()
        picker.mBinding.button.performClick()
        returnTo(feedback.requireActivity(), intent, picker)
        // The picked user's id reaches the dialog's filter model as the string "102".
        assertEquals("102", dialog.advanceFilter.establishmentUserID)

        apply(dialog)
        waitFor { reports(feedback) == listOf(902) }
    }

    @Test
    fun anAnswerGivenToACaptureQuestionKeepsTheFormsWithThatAnswer() {
        val feedback = feedback()
        val dialog = filter(feedback)
        val (intent, form) = questions(dialog, 0)
        val (listIntent, list) = questionList(form)
        val picker = list.mBinding.itemList.adapter as QuestionPicker
        // The site-name question is found by its id, 1003, and scrolled to, so its holder is bound
        // before the click.
        val siteName = picker.questions!!.indexOfFirst { it.questionId == 1003 }
        list.mBinding.itemList.scrollToPosition(siteName)
        idle()
        (list.mBinding.itemList.findViewHolderForAdapterPosition(siteName) as QuestionPicker.QuestionViewHolder).binding.rootLayout.performClick()
        returnTo(form, listIntent, list)
        form.binding!!.negativeButton.performClick()
        idle()
        (form.binding!!.listView.findViewHolderForAdapterPosition(0) as AdvanceFilterAdapter.TextInputViewHolder).binding.editText.setText("Warehouse door")
        form.binding!!.positiveButton.performClick()
        returnTo(feedback.requireActivity(), intent, form)
        // The dialog counts the chosen questions: one here.
        assertEquals("1 Selected Question(s)", dialog.getBinding().selectedQuestionsTv.text.toString())

        apply(dialog)
        waitFor { reports(feedback) == listOf(902) }
    }

    @Test
    fun theFeedbackFormsQuestionsComeFromTheServer() {
        // The server's first activity gets one feedback-form question before the filter opens, and
        // the question list must offer exactly that title.
        server.data.getAsJsonArray("activities")[0].asJsonObject.add("MobiQuestions", JsonParser.parseString(
            """[{"QuestionId": 1101, "QuestionTypeId": 3, "QuestionTitle": "Customer comment", "GroupId": -1, "Position": 1, "IsActive": true}]"""))
        val dialog = filter(feedback())
        val (_, form) = questions(dialog, 1)
        // The screen stores the questions the server sends as the activity's feedback-form questions.
        waitFor { h_2.j(AppConstants.CHOICE_FOUR, form.activityId, "") != null }
        val (_, list) = questionList(form)
        assertEquals(listOf("Customer comment"), (list.mBinding.itemList.adapter as QuestionPicker).questions!!.map { it.questionTitle })
    }

    @Test
    fun theMapSwitchAsksForTheLocationAndShowsTheMap() {
        val feedback = feedback()
        feedback.binding.checkBox.performClick()
        idle()
        // Turning the map on asks for coarse and then fine location, in that order, and places a
        // map fragment in feedback_map.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(feedback.requireActivity()).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(View.VISIBLE, feedback.binding.emptyLayout.visibility)
        assertTrue(feedback.childFragmentManager.findFragmentById(R.id.feedback_map) is SupportMapFragment)
    }
}
