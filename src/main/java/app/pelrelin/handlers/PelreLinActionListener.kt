/*
 * Removes or appends instances of a repeatable question group, and re-keys the fragment's answer
 * maps, the shared media map and the shared adapter maps to match the new numbering. Removal runs
 * inside the bindOptions callback of a confirmation alert. Appending runs in an IO coroutine, then
 * returns to the main thread to notify the list and post PelreLinRefreshTask. Both paths first
 * call fragment.resetFormState. Both also keep groups and their questions numbered 1..n by list
 * position, so an insertion or removal renumbers every group. Answer keys take the form
 * "boxId_questionId" and adapter keys "groupId_groupBoxId", which is why renumbering also re-keys
 * those maps.
 */
package app.pelrelin.handlers

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.LinearContainerBinding
import app.question.callbacks.AnswerListener
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.HashMap

/**
 * Handles removing and appending instances of a repeatable question group for a
 * PelreLinFragment. The capture section kind works on question.sectionGroupQuestions. Every
 * other kind works on question.groupQuestions. Only the last branch of each method keeps its
 * adapters in QuestionRenderer.groupsById instead of sectionRepetitiveAdapters.
 */
class PelreLinActionListener(
    val fragment: PelreLinFragment
) : AnswerListener {

    /**
     * Shows a confirmation alert and removes the group at mainPosition from the question when the
     * callback reports the left option and no right option. type is passed to
     * adapterPelreLin.notifyItemChanged, so it must be this question's adapter position.
     * binding.rootLayout must hold one child view per group in list order, because the view is
     * removed at the same index as the group.
     */
    override fun onAnswerSelected(
        group: AppConstants.GroupType?,
        type: Int,
        question: QuestionModel?,
        mainPosition: Int,
        binding: LinearContainerBinding?
    ) {
        // Each non-null assertion throws NullPointerException before any state is touched if the
        // caller passes null.
        question!!
        binding!!
        // Called before the alert is shown, so the form state is reset even if the group is never
        // removed.
        fragment.resetFormState()

        // When the fragment has no activity, nothing happens: no alert is shown and no group is
        // removed.
        fragment.mActivity?.let {
            // All removal work lives in bindOptions, and which branch runs depends on the views
            // that showAlert passes back.
            AppUtils.showAlert(AppConstants.digitTwo, it, object : OptionViewBinder {
                override fun bindOptions(
                    viewLeft: View,
                    optionLeft: AppCompatTextView?,
                    optionRight: AppCompatTextView?
                ) {
                    // group chooses the list the removal works on. A null group matches neither
                    // section kind and falls through to the last branch.
                    if (group == AppConstants.GroupType.CaptureSectionGroup) {
                        // The size check keeps mainPosition a valid index. When it fails, or the
                        // list is null or empty, the callback does nothing.
                        if (!question.sectionGroupQuestions.isNullOrEmpty() && question.sectionGroupQuestions.size > 0 && question.sectionGroupQuestions.size > mainPosition) {
                            // Any other combination of reported views leaves the group untouched.
                            if (viewLeft == optionLeft && optionRight == null) {
                                val sectionGroup = question.sectionGroupQuestions[mainPosition]

                                // For each question of the removed group, the code checks
                                // answerByQuestionId. If the id is present and both the stored
                                // value and quest.answer are non-empty, it drops the box-scoped
                                // entry (box 2 and question 15 give "2_15") and the id entry. If
                                // the id is absent, quest.answer is stored under it. If either
                                // value is empty, both maps stay as they are.
                                for (quest in sectionGroup.questions) {
                                    when {
                                        fragment.answerByQuestionId.containsKey(quest.questionId) -> {
                                            val value: String? = fragment.answerByQuestionId.get(quest.questionId)
                                            if (quest.answer.isNullOrEmpty() != true)
                                                if (value.isNullOrEmpty() != true) {
                                                    if (fragment.isEditMode) {
                                                        fragment.answerKeyMap.remove(sectionGroup.groupBoxId.toString() + "_" + quest.questionId)
                                                        fragment.answerByQuestionId.remove(quest.questionId)
                                                    } else {
                                                        fragment.answerKeyMap.remove(sectionGroup.groupBoxId.toString() + "_" + quest.questionId)
                                                        fragment.answerByQuestionId.remove(quest.questionId)
                                                    }
                                                }
                                        }
                                        else -> fragment.answerByQuestionId.put(quest.questionId, quest.answer)
                                    }
                                }
                                // The !! throws if secondRecyclerView has no adapter attached.
                                val adapterG = fragment.binding.secondRecyclerView.adapter!!
                                adapterG.notifyDataSetChanged()
                                // dependantId and key are read before removeAt below, while
                                // mainPosition still points at the group being removed.
                                val dependantId =
                                    question.sectionGroupQuestions[mainPosition].groupId.toString()
                                val key =
                                    question.sectionGroupQuestions[mainPosition].groupId.toString() + "_" + question.sectionGroupQuestions[mainPosition].groupBoxId.toString()
                                val sGroup = question.sectionGroupQuestions[mainPosition]
                                // Drop the media attached to the questions of the removed group
                                if (!sGroup.questions.isNullOrEmpty()) {

                                    for (quest in sGroup.questions) {
                                        val key1 = AppUtils.buildQuestionKey(quest)
                                        if (AppUtils.mediaByQuestion.containsKey(key1) == true) {
                                            // The list is cleared in place before it is read
                                            // again, so the emptiness check that follows finds it
                                            // empty and drops the key too.
                                            AppUtils.mediaByQuestion.getValue(key1).clear()

                                            val mediaList = AppUtils.mediaByQuestion[key1]
                                            when {
                                                mediaList.isNullOrEmpty() -> {
                                                    AppUtils.mediaByQuestion.keys.remove(key1)
                                                }
                                            }
                                        }
                                    }
                                }
                                fragment.syncQuestionMaps()
                                // Only the removed group's adapter is dropped here. The adapters
                                // of the other groups are re-keyed further down.
                                QuestionRenderer.sectionRepetitiveAdapters.remove(key)
                                question.sectionGroupQuestions.removeAt(mainPosition)
                                // The child at mainPosition must be this group's view, or a
                                // different view would disappear.
                                binding.rootLayout.removeViewAt(mainPosition)
                                // Holds the box ids of the remaining groups before renumbering,
                                // indexed like the list, so the re-keying below can pair
                                // oldBoxIds[n] with the new groupBoxId of group n. Example: with
                                // boxes 1, 2, 3 and the first removed, this holds [2, 3], and the
                                // groups become 1 and 2.
                                val oldBoxIds = question.sectionGroupQuestions.map { it.groupBoxId }

                                // Renumber the remaining groups and move their answers and media to the new box ids
                                if (!question.sectionGroupQuestions.isNullOrEmpty()) {
                                    var count = 0
                                    var m = 0
                                    val n = question.sectionGroupQuestions.size
                                    while (m < n) {
                                        // The pre-increment numbers the first group 1, the next 2,
                                        // and so on, so no gap is left where the group was
                                        // removed.
                                        question.sectionGroupQuestions[m].groupBoxId = ++count
                                        for (k in question.sectionGroupQuestions[m].questions) {
                                            // The key uses the question's own boxId, which still
                                            // holds the old number until the assignment at the end
                                            // of this loop.
                                            if (fragment.answerKeyMap.containsKey(k.boxId.toString() + "_" + k.questionId)) {
                                                try {
                                                    // Example: question 15 moving from box 3 to box 2
                                                    // loses "3_15" and gains "2_15". When the box is
                                                    // unchanged the entry is only overwritten. The value
                                                    // written is k.answer, not the value stored under
                                                    // the old key.
                                                    if (k.boxId != count) {
                                                        fragment.answerKeyMap.remove(k.boxId.toString() + "_" + k.questionId)
                                                    }
                                                    fragment.answerKeyMap.put(
                                                        count.toString() + "_" + k.questionId,
                                                        k.answer
                                                    )
                                                } catch (e: Exception) {
                                                    // A failure while re-keying one answer is printed
                                                    // and skipped, and the media step for the same
                                                    // question still runs.
                                                    e.printStackTrace()
                                                }
                                            }
                                            try {
                                                // buildQuestionKey(k) runs before k.boxId is
                                                // updated, so the lookup finds media stored under
                                                // the question's old position.
                                                val key1 = AppUtils.buildQuestionKey(k)
                                                if (AppUtils.mediaByQuestion.containsKey(key1) == true) {
                                                    val value: ArrayList<MediaModel>? =
                                                        AppUtils.mediaByQuestion[key1]
                                                    // The media list is re-keyed as
                                                    // "isRepetitiveGroupId-count-questionId", for
                                                    // example "7-2-15" for group 7, new box 2 and
                                                    // question 15. The old entry is removed only when
                                                    // the box number changed.
                                                    if (k.boxId != count) {
                                                        AppUtils.mediaByQuestion.remove(key1)
                                                    }

                                                    if (value != null) {
                                                        AppUtils.mediaByQuestion.put(
                                                            k.isRepetitiveGroupId.toString() + "-" + count + "-" + k.questionId,
                                                            value
                                                        )
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // A failure here is printed, and k.boxId below is
                                                // still updated.
                                                e.printStackTrace()
                                            }

                                            // Updated last, so every lookup above in this
                                            // iteration used the old box number.
                                            k.boxId = count
                                        }
                                        m++
                                    }
                                }
                                fragment.syncQuestionMaps()
                                // The snapshot is taken after the removed group's key was dropped,
                                // so it holds only adapters still in use, under their old keys.
                                val mapInitial = HashMap(QuestionRenderer.sectionRepetitiveAdapters)

                                fragment.syncQuestionMaps()
                                // Drops every entry keyed under the removed
                                // group's groupId. Entries survive only in mapInitial.
                                val iterator = QuestionRenderer.sectionRepetitiveAdapters.entries.iterator()
                                while (iterator.hasNext()) {
                                    val (key1) = iterator.next()
                                    // The trailing underscore keeps groupId 1 from matching keys
                                    // of another group such as "12_3". Entries are removed through
                                    // the iterator so the map is not changed behind the loop.
                                    if (key1.startsWith(dependantId + "_")) {
                                        iterator.remove()
                                    }
                                }
                                // Register the stored adapters again under the renumbered keys
                                if (mapInitial.isNotEmpty()) {
                                    // For each remaining group, finds the snapshot entry under its
                                    // old key and puts it back under the new key. In the earlier
                                    // example, "g_2" becomes "g_1" and "g_3" becomes "g_2". An
                                    // adapter with no snapshot entry under its old key is not
                                    // restored.
                                    var n = 0
                                    val size = question.sectionGroupQuestions.size
                                    while (n < size) {
                                        val iterator2 = mapInitial.entries.iterator()
                                        while (iterator2.hasNext()) {
                                            val (key11, value) = iterator2.next()
                                            if (key11 == question.sectionGroupQuestions[n].groupId.toString() + "_" + oldBoxIds[n].toString()) {
                                                val keyNew =
                                                    question.sectionGroupQuestions[n].groupId.toString() + "_" + question.sectionGroupQuestions[n].groupBoxId.toString()
                                                fragment.syncQuestionMaps()
                                                QuestionRenderer.sectionRepetitiveAdapters.put(keyNew, value)
                                                // Removing the matched entry from the snapshot means
                                                // each adapter is put back at most once. The break
                                                // then moves on to the next group.
                                                iterator2.remove()
                                                break
                                            }
                                        }
                                        n++
                                    }
                                }
                                // Runs only after the lists, views and maps all follow the new
                                // numbering.
                                fragment.adapterPelreLin.notifyItemChanged(type)
                                fragment.refreshAfterChange()
                            }
                        }
                    } else if (group == AppConstants.GroupType.MobiSectionGroup) {
                        // Same steps as the capture branch, but on groupQuestions, which
                        // updateGroupQuestions renumbers.
                        if (!question.groupQuestions.isNullOrEmpty() && question.groupQuestions.size > 0 && question.groupQuestions.size > mainPosition) {
                            if (viewLeft == optionLeft && optionRight == null) {
                                val sectionGroup = question.groupQuestions[mainPosition]

                                // Same answer cleanup as the capture branch. The box-scoped key
                                // uses the removed group's groupBoxId.
                                for (quest in sectionGroup.questions) {
                                    when {
                                        fragment.answerByQuestionId.containsKey(quest.questionId) -> {
                                            val value: String? = fragment.answerByQuestionId.get(quest.questionId)
                                            if (quest.answer.isNullOrEmpty() != true)
                                                if (value.isNullOrEmpty() != true) {
                                                    if (fragment.isEditMode) {
                                                        fragment.answerKeyMap.remove(sectionGroup.groupBoxId.toString() + "_" + quest.questionId)
                                                        fragment.answerByQuestionId.remove(quest.questionId)
                                                    } else {
                                                        fragment.answerKeyMap.remove(sectionGroup.groupBoxId.toString() + "_" + quest.questionId)
                                                        fragment.answerByQuestionId.remove(quest.questionId)
                                                    }
                                                }
                                        }
                                        else -> fragment.answerByQuestionId.put(quest.questionId, quest.answer)
                                    }
                                }

                                val adapterG = fragment.binding.secondRecyclerView.adapter!!
                                adapterG.notifyDataSetChanged()
                                val dependantId =
                                    question.groupQuestions[mainPosition].groupId.toString()
                                val key =
                                    question.groupQuestions[mainPosition].groupId.toString() + "_" + question.groupQuestions[mainPosition].groupBoxId.toString()
                                val sGroup =
                                    question.groupQuestions[mainPosition]
                                // Drop the media attached to the questions of the removed group
                                if (!sGroup.questions.isNullOrEmpty()) {

                                    // The media of the removed group's questions is cleared and
                                    // then dropped from the shared map.
                                    for (quest in sGroup.questions) {
                                        val key1 = AppUtils.buildQuestionKey(quest)
                                        if (AppUtils.mediaByQuestion.containsKey(key1) == true) {
                                            AppUtils.mediaByQuestion.getValue(key1).clear()

                                            val mediaList = AppUtils.mediaByQuestion[key1]
                                            when {
                                                mediaList.isNullOrEmpty() -> {
                                                    AppUtils.mediaByQuestion.keys.remove(key1)
                                                }
                                            }
                                        }
                                    }
                                }
                                fragment.syncQuestionMaps()
                                // This kind also keeps its adapters in sectionRepetitiveAdapters,
                                // under the same "groupId_groupBoxId" key form.
                                QuestionRenderer.sectionRepetitiveAdapters.remove(key)
                                question.groupQuestions.removeAt(mainPosition)
                                binding.rootLayout.removeViewAt(mainPosition)
                                // oldBoxIds is captured before updateGroupQuestions runs, so it
                                // keeps the numbering from before the removal. newList is the same
                                // list object as question.groupQuestions, and the loop below reads
                                // its groupBoxId after that call.
                                val oldBoxIds = question.groupQuestions.map { it.groupBoxId }
                                val newList = question.groupQuestions
                                fragment.updateGroupQuestions(newList)
                                fragment.syncQuestionMaps()
                                // The snapshot is taken after updateGroupQuestions, while the
                                // adapters are still stored under their pre-removal keys.
                                val mapInitial = HashMap(QuestionRenderer.sectionRepetitiveAdapters)

                                fragment.syncQuestionMaps()
                                val iterator = QuestionRenderer.sectionRepetitiveAdapters.entries.iterator()
                                while (iterator.hasNext()) {
                                    val (key1) = iterator.next()
                                    if (key1.startsWith(dependantId + "_")) {
                                        iterator.remove()
                                    }
                                }
                                // Register the stored adapters again under the renumbered keys
                                if (mapInitial.isNotEmpty()) {
                                    var n = 0
                                    // Walks newList by index alongside oldBoxIds. The two line up
                                    // only while updateGroupQuestions leaves the list length
                                    // unchanged.
                                    val size = newList.size
                                    while (n < size) {
                                        val iterator2 = mapInitial.entries.iterator()
                                        while (iterator2.hasNext()) {
                                            val (key11, value) = iterator2.next()
                                            if (key11 == newList[n].groupId.toString() + "_" + oldBoxIds[n].toString()) {
                                                val keyNew =
                                                    newList[n].groupId.toString() + "_" + newList[n].groupBoxId.toString()
                                                fragment.syncQuestionMaps()
                                                QuestionRenderer.sectionRepetitiveAdapters.put(keyNew, value)
                                                iterator2.remove()
                                                break
                                            }
                                        }
                                        n++
                                    }
                                }
                                fragment.adapterPelreLin.notifyItemChanged(type)
                                fragment.refreshAfterChange()
                            }
                        }
                    } else {
                        // Same removal for plain repetitive groups. Adapters here live in
                        // QuestionRenderer.groupsById.
                        if (viewLeft == optionLeft && optionRight == null) {
                            // mainPosition must be a valid index into groupQuestions, because this
                            // branch reads it without a size check.
                            val sectionGroup = question.groupQuestions[mainPosition]
                            // Same answer cleanup as the section branches.
                            for (quest in sectionGroup.questions) {
                                when {
                                    fragment.answerByQuestionId.containsKey(quest.questionId) -> {
                                        val value: String? = fragment.answerByQuestionId.get(quest.questionId)
                                        if (quest.answer.isNullOrEmpty() != true)
                                            if (value.isNullOrEmpty() != true) {
                                                if (fragment.isEditMode) {
                                                    fragment.answerKeyMap.remove(sectionGroup.groupBoxId.toString() + "_" + quest.questionId)
                                                    fragment.answerByQuestionId.remove(quest.questionId)
                                                } else {
                                                    fragment.answerKeyMap.remove(sectionGroup.groupBoxId.toString() + "_" + quest.questionId)
                                                    fragment.answerByQuestionId.remove(quest.questionId)
                                                }
                                            }
                                    }
                                    else -> fragment.answerByQuestionId.put(quest.questionId, quest.answer)
                                }
                            }
                            val adapterG = fragment.binding.secondRecyclerView.adapter!!
                            adapterG.notifyDataSetChanged()
                            val dependantId =
                                question.groupQuestions[mainPosition].groupId.toString()
                            val key =
                                question.groupQuestions[mainPosition].groupId.toString() + "_" + question.groupQuestions[mainPosition].groupBoxId.toString()
                            val sectionGroupQuestions: GroupQuestionModel =
                                question.groupQuestions[mainPosition]
                            // Drop the media attached to the questions of the removed group
                            if (!sectionGroupQuestions.questions.isNullOrEmpty()) {
                                // Same media cleanup as the section branches: each list is cleared
                                // and its key removed.
                                for (quest in sectionGroupQuestions.questions) {
                                    val key1 = AppUtils.buildQuestionKey(quest)
                                    if (AppUtils.mediaByQuestion.containsKey(key1) == true) {
                                        AppUtils.mediaByQuestion.getValue(key1).clear()

                                        val mediaList = AppUtils.mediaByQuestion[key1]
                                        when {
                                            mediaList.isNullOrEmpty() -> {
                                                AppUtils.mediaByQuestion.keys.remove(key1)
                                            }
                                        }
                                    }
                                }
                            }
                            fragment.syncQuestionMaps()
                            // groupsById uses the same "groupId_groupBoxId" keys, so the prefix
                            // removal and re-keying below work as in the section branches.
                            QuestionRenderer.groupsById.remove(key)
                            question.groupQuestions.removeAt(mainPosition)
                            binding.rootLayout.removeViewAt(mainPosition)
                            val oldBoxIds = question.groupQuestions.map { it.groupBoxId }
                            val newList = question.groupQuestions
                            fragment.updateGroupQuestions(newList)
                            fragment.syncQuestionMaps()
                            // The snapshot lacks the removed group's adapter, which was dropped
                            // just above.
                            val mapInitial = HashMap(QuestionRenderer.groupsById)

                            fragment.syncQuestionMaps()
                            val iterator = QuestionRenderer.groupsById.entries.iterator()
                            while (iterator.hasNext()) {
                                val (key1) = iterator.next()
                                if (key1.startsWith(dependantId + "_")) {
                                    iterator.remove()
                                }
                            }
                            // Register the stored adapters again under the renumbered keys
                            if (mapInitial.isNotEmpty()) {
                                var n = 0
                                val size = newList.size
                                while (n < size) {
                                    val iterator2 = mapInitial.entries.iterator()
                                    while (iterator2.hasNext()) {
                                        val (key11, value) = iterator2.next()
                                        // Matches the snapshot entry under the group's old box id
                                        // and re-adds it under the box id the group has now.
                                        if (key11 == newList[n].groupId.toString() + "_" + oldBoxIds[n].toString()) {
                                            val keyNew =
                                                newList[n].groupId.toString() + "_" + newList[n].groupBoxId.toString()
                                            fragment.syncQuestionMaps()
                                            QuestionRenderer.groupsById.put(keyNew, value)
                                            iterator2.remove()
                                            break
                                        }
                                    }
                                    n++
                                }
                            }
                            // Notifies the question's row only after the maps have been re-keyed.
                            fragment.adapterPelreLin.notifyItemChanged(type)
                            fragment.refreshAfterChange()
                        }
                    }
                }
            },"",fragment.getResources().getString(R.string.msg_group_confirm_delete), false)
        }
    }

    /**
     * Appends a fresh copy of the repetitive group that matches the group at position. Then it
     * refreshes the list and posts PelreLinRefreshTask. The Ref holders let the coroutine write
     * results that the task receives.
     */
    override fun onAnswerChanged(
        group: AppConstants.GroupType?,
        type: Int,
        question: QuestionModel?,
        position: Int
    ) {
        // A null question throws here, before the progress dialog is shown.
        question!!
        fragment.resetFormState()
        // listener takes the index of the matched template question, and listener1 the index of
        // the appended group. Both stay 0 if no template matches. The coroutine writes these
        // holders, and PelreLinRefreshTask reads them later.
        var listener = Ref.IntRef()
        var listener1 = Ref.IntRef()
        val formItemType = Ref.ObjectRef<AppConstants.FormItemType>()
        // This default remains when nothing matches. The section branches switch it to
        // SectionGroup only after appending.
        formItemType.element = AppConstants.FormItemType.NormalGroup
        // Set to true once a section copy is appended. The outer item loops check it to stop at
        // the first item that supplied a copy.
        val dlgViewedKYC = Ref.BooleanRef()

        fragment.mActivity?.let {
            // Creates the shared ProgressDialogManager on first use, then shows it. With no
            // activity no dialog appears, but the work below still runs.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.showProgress(it)
        }

        // The list search and JSON copying run on an IO thread. View work waits for the
        // withContext(Dispatchers.Main) block at the end.
        CoroutineScope(Dispatchers.IO).launch {

            // As in removal, a null group falls through to the last branch.
            if (group == AppConstants.GroupType.CaptureSectionGroup) {
                if (!question.sectionGroupQuestions.isNullOrEmpty() && question.sectionGroupQuestions.size > 0) {
                    for (item in fragment.mListQuestionsOrignal) {

                        // Only the first section of each original item, and only the first group
                        // of each of its questions, is examined as a template.
                        if (!item.sectionQuestions.isNullOrEmpty() && item.sectionQuestions.size > 0 && !item.sectionQuestions[0].lstQuestions.isNullOrEmpty() && item.sectionQuestions[0].lstQuestions.size > 0) {
                            for (k in 0 until item.sectionQuestions[0].lstQuestions.size) {

                                if (!item.sectionQuestions[0].lstQuestions[k].sectionGroupQuestions.isNullOrEmpty() && item.sectionQuestions[0].lstQuestions[k].sectionGroupQuestions.size > 0) {
                                    // A template matches when its first group is marked repetitive
                                    // and shares the groupId of the group at position. If position
                                    // is out of range, nothing is appended.
                                    if (item.sectionQuestions[0].lstQuestions[k].sectionGroupQuestions[0].isRepetitive == true && question.sectionGroupQuestions.size > position && item.sectionQuestions[0].lstQuestions[k].sectionGroupQuestions[0].groupId == question.sectionGroupQuestions[position].groupId) {
                                        // Append a fresh copy of the repetitive group template
                                        val mSectionGroupQuestion: GroupQuestionModel =
                                            Gson().fromJson(
                                                Gson().toJson(
                                                    item.sectionQuestions[0].lstQuestions[k].sectionGroupQuestions[0]
                                                ), GroupQuestionModel::class.java
                                            )
                                        // The Gson round trip above builds a separate object
                                        // graph, so editing the copy leaves the template in
                                        // mListQuestionsOrignal unchanged. The new group is
                                        // numbered one past the current count, for example 4 when
                                        // three groups exist.
                                        mSectionGroupQuestion.groupBoxId = question.sectionGroupQuestions.size + 1

                                        // lastBoxId ends as the new box number. If the template
                                        // has no questions, lastBoxId keeps its earlier value, and
                                        // that value is what gets added to boxIds.
                                        for (mK: QuestionModel in mSectionGroupQuestion.questions) {
                                            mK.boxId = question.sectionGroupQuestions.size + 1
                                            fragment.lastBoxId = mK.boxId

                                            when {
                                                // Questions that take part in arithmetic start at
                                                // "0". Other questions lose the template's answer
                                                // unless isDefaultValueForNumeric is true, in which
                                                // case the template's answer stays as a default.
                                                mK.isAllowArithmeticOperation -> {
                                                    mK.answer = "0"
                                                    continue
                                                }
                                                mK.isDefaultValueForNumeric==false -> mK.answer = ""
                                            }
                                        }

                                        // Inserting at index size appends, so the new group is
                                        // last.
                                        question.sectionGroupQuestions.add(
                                            question.sectionGroupQuestions.size,
                                            mSectionGroupQuestion)
                                        fragment.boxIds.add(fragment.lastBoxId)
                                        var sectionCounter: Int

                                        sectionCounter = 0
                                        // Renumbers every group and its questions 1..n by
                                        // position. With four groups after appending, the boxes
                                        // read 1, 2, 3, 4.
                                        for (mSecItem: GroupQuestionModel in question.sectionGroupQuestions) {
                                            sectionCounter += 1
                                            mSecItem.groupBoxId = sectionCounter
                                            for (mLstQuestion: QuestionModel in mSecItem.questions) {
                                                mLstQuestion.boxId = sectionCounter
                                            }
                                        }

                                        dlgViewedKYC.element = true
                                        // k is the template question's index within lstQuestions.
                                        // listener1 is the appended group's index, 3 in the
                                        // four-group example.
                                        listener.element = k
                                        listener1.element = question.sectionGroupQuestions.size - 1
                                        formItemType.element = AppConstants.FormItemType.SectionGroup

                                    }

                                }
                            }

                        }

                        // Checked only after the whole k loop of this item has run, so the search
                        // ends with the first item that supplied a copy.
                        if (dlgViewedKYC.element == true) {
                            break
                        }
                    }

                }
            } else if (group == AppConstants.GroupType.MobiSectionGroup) {
                if (!question.groupQuestions.isNullOrEmpty() && question.groupQuestions.size > 0) {
                    for (item in fragment.mListQuestionsOrignal) {
                        // Same search as the capture branch, on the first mobiSectionQuestion of
                        // each item and the first groupQuestions entry of each of its questions.
                        if (!item.mobiSectionQuestion.isNullOrEmpty() && item.mobiSectionQuestion.size > 0) {
                            if (!item.mobiSectionQuestion[0].questions.isNullOrEmpty() && item.mobiSectionQuestion[0].questions.size > 0) {
                                for (k in 0 until item.mobiSectionQuestion[0].questions.size) {
                                    if (!item.mobiSectionQuestion[0].questions[k].groupQuestions.isNullOrEmpty() && item.mobiSectionQuestion[0].questions[k].groupQuestions.size > 0) {
                                        if (item.mobiSectionQuestion[0].questions[k].groupQuestions[0].isRepetitive == true && question.groupQuestions.size > position && item.mobiSectionQuestion[0].questions[k].groupQuestions[0].groupId == question.groupQuestions[position].groupId) {
                                            // Append a fresh copy of the repetitive group template
                                            val mSectionGroupQuestion: GroupQuestionModel =
                                                Gson().fromJson(
                                                    Gson().toJson(
                                                        item.mobiSectionQuestion[0].questions[k].groupQuestions[0]
                                                    ), GroupQuestionModel::class.java
                                                )

                                            // New box number is the current count plus one. Answer
                                            // reset follows the same rules as the capture branch.
                                            mSectionGroupQuestion.groupBoxId = question.groupQuestions.size + 1
                                            for (mK: QuestionModel in mSectionGroupQuestion.questions) {
                                                mK.boxId = question.groupQuestions.size + 1
                                                fragment.lastBoxId = mK.boxId

                                                if (mK.isAllowArithmeticOperation) {
                                                    mK.answer = "0"
                                                } else if (!mK.isDefaultValueForNumeric) {
                                                    mK.answer = ""
                                                }
                                            }

                                            question.groupQuestions.add(
                                                question.groupQuestions.size,
                                                mSectionGroupQuestion
                                            )

                                            fragment.boxIds.add(fragment.lastBoxId)
                                            var sectionCounter: Int

                                            sectionCounter = 0
                                            // Renumbers all groups and their questions 1..n, as in
                                            // the capture branch.
                                            for (mSecItem: GroupQuestionModel in question.groupQuestions) {
                                                sectionCounter += 1
                                                mSecItem.groupBoxId = sectionCounter
                                                for (mLstQuestion: QuestionModel in mSecItem.questions) {
                                                    mLstQuestion.boxId = sectionCounter
                                                }
                                            }

                                            dlgViewedKYC.element = true
                                            listener.element = k
                                            listener1.element = question.groupQuestions.size - 1

                                            // Both section branches report SectionGroup to the
                                            // refresh task.
                                            formItemType.element = AppConstants.FormItemType.SectionGroup

                                        }

                                    }
                                }
                            }
                        }

                        if (dlgViewedKYC.element == true) {
                            break
                        }
                    }

                }
            } else {
                // This branch ignores position. It matches on the groupId of the question's first
                // group, so groupQuestions must not be empty. Each matching item appends a copy,
                // because this loop has no break and dlgViewedKYC is never set here.
                for (item in fragment.mListQuestionsOrignal) {
                    // The template is the item's own first group, and the item itself must be
                    // marked repetitive.
                    if (!item.groupQuestions.isNullOrEmpty() && item.isRepetitive == true && item.groupQuestions[0].groupId == question.groupQuestions[0].groupId) {
                        // Append a fresh copy of the repetitive group template
                        val mSectionGroupQuestion: GroupQuestionModel = Gson().fromJson(
                            Gson().toJson(item.groupQuestions[0]),
                            GroupQuestionModel::class.java
                        )
                        // New box number is the current count plus one, for example 3 when two
                        // groups exist.
                        mSectionGroupQuestion.groupBoxId = question.groupQuestions.size + 1
                        for (mK: QuestionModel in mSectionGroupQuestion.questions) {
                            mK.boxId = question.groupQuestions.size + 1
                            fragment.lastBoxId = mK.boxId

                            when {
                                mK.isAllowArithmeticOperation -> {
                                    mK.answer = "0"
                                }
                                // Unlike the arithmetic case, a question whose default flag is not
                                // true starts empty.
                                mK.isDefaultValueForNumeric != true -> mK.answer = ""
                            }
                        }


                        question.groupQuestions.add(
                            question.groupQuestions.size,
                            mSectionGroupQuestion
                        )

                        fragment.boxIds.add(fragment.lastBoxId)
                        var sectionCounter: Int
                        sectionCounter = 0
                        // Renumbers all groups and their questions 1..n by position.
                        for (mSecItem: GroupQuestionModel in question.groupQuestions) {
                            sectionCounter += 1
                            mSecItem.groupBoxId = sectionCounter
                            for (mLstQuestion: QuestionModel in mSecItem.questions) {
                                mLstQuestion.boxId = sectionCounter
                            }
                        }

                        // listener is fixed at 0 here, and listener1 is the index of the last
                        // group.
                        listener.element = 0
                        listener1.element = question.groupQuestions.size - 1
                        formItemType.element = AppConstants.FormItemType.NormalGroup

                    }
                }
            }

            // Switches to the main thread for view updates. The Ref writes above happen before
            // this block, so the task sees them.
            withContext(Dispatchers.Main) {
                fragment.adapterPelreLin.notifyItemChanged(type)
                // Posting defers the refresh to a later turn of the main message queue, after
                // notifyItemChanged has been issued. The task is posted even when no template
                // matched, and then it receives 0, 0 and NormalGroup.
                Handler(Looper.getMainLooper()).post(
                    PelreLinRefreshTask(
                        fragment, type, listener, listener1, formItemType
                    )
                )
            }


        }

    }
}
