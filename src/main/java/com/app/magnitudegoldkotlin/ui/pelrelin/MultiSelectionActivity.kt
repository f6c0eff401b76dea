/*
 * Lets the user pick one or several options for a question and returns the picks as a comma-joined
 * answer. onCreate builds the question model from intent extras, and loadOptionsFromDb then picks
 * a source by question type: the local database, the options carried in the model, an offline
 * store, or paged server requests through fetchOptionsFromServer. Loaded lists go to setupAdapter,
 * which seeds the picks from the stored answer on first use, prepends picks missing from the list,
 * marks checked rows and builds a new adapter over the shared options list. Searches reset paging
 * and reload, and the action button writes the answer back and finishes with RESULT_OK.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Dialog
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseActivity
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.DatabaseRequestModel
import com.talvatec.data.MainModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.QuestionOptionsModel
import app.databinding.SearchFabBinding
import app.feedback.DialogDismissClickListener
import app.ui.listeners.ViewClickHandler
import app.ui.listeners.ViewClickListener
import app.network.RetrofitProvider
import app.data.OfflineStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.pelrelin.handlers.MultiSelectionScrollListener
import app.pelrelin.handlers.OptionsAdapter
import app.pelrelin.handlers.PelreLinViewModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import java.util.ArrayList

class MultiSelectionActivity : BaseActivity<SearchFabBinding>(), SearchView.OnQueryTextListener, OptionsAdapter.OptionSelectListener, View.OnClickListener {
    /**
     * Rebuilt on every setupAdapter call; whether it is initialized tells the rest of the class if
     * a list has been shown yet.
     */
    internal lateinit var adapterMultiSelect: OptionsAdapter
    private var isMobi: Boolean = false
    /**
     * Cleared whenever a later page finishes loading or fails, so the next page can be requested.
     */
    var isLoadingMore: Boolean = false
    lateinit var questionModel: QuestionModel
    private var questionId: Int = DEFAULT_ZERO
    private var questionTypeId: Int = DEFAULT_ZERO
    /**
     * Set once the server returns an empty page; performSearch clears it again.
     */
    var isLastPage: Boolean = false
    private var isRefresh: Boolean = false
    /**
     * Sent as the page size in each server request.
     */
    private var rowsPerPage: Int = 50
    /**
     * Next page to request from the server, starting at 1 and advanced only after a page loads.
     */
    private var page: Int = 1
    private var searchText: String = ""
    /**
     * The list the adapter shows; loaders replace it, and addMissingOptions inserts into it
     * directly.
     */
    var options: ArrayList<QuestionOptionsModel> = arrayListOf()
    /**
     * Names of the picked options, matched to rows by trimmed, case-insensitive name and handed to
     * each new adapter.
     */
    var selectedOptions: ArrayList<String> = arrayListOf()
    private var answer: String = ""
    /**
     * Answer passed in the intent when offline; the offline load restores it into the model before
     * reading the store.
     */
    private var initialAnswer: String = ""

    /**
     * Puts each pick that has no row in the list at the top as a row whose name and value are the
     * trimmed pick and whose id is -1, so saved answers stay visible. With picks ["Red", "Blue"]
     * and a list holding only "red", "Blue" is added at index 0. Picks that don't contain the
     * current search text are skipped, so a search of "bl" would leave "Red" out.
     */
    fun addMissingOptions(selectedText: ArrayList<String>) {
        for (option in selectedText) {
            var found = false
            if (searchText.isNotEmpty() && !option.trim().lowercase().contains(searchText.trim().lowercase())) continue
            for (option1 in options)
                // The whole list is scanned without stopping early; a pick matching several rows
                // still counts as found once.
                if (option1.optionName.trim().lowercase() == option.trim().lowercase())
                    found = true
            if (!found) {
                val nOption = QuestionOptionsModel()
                nOption.optionName = option.trim()
                nOption.optionValue = option.trim()
                nOption.optionId = -1
                options.add(0, nOption)
            }
        }
    }

    /**
     * Search text is trimmed and the keyboard hidden first. Types 18 and 21 hold their whole list
     * locally, so they filter in place online or reload from the database offline. Other types
     * start again from page 1 with isRefresh set, so the server reply replaces the list rather
     * than adding to it.
     */
    fun performSearch(searchedText: String?) {
        AppUtils.hideKeyboard(this)
        binding.searchView.clearFocus()
        searchText = searchedText.toString().trim()
        if (questionModel.questionTypeId == 18 || questionModel.questionTypeId == 21) {
            if (!AppUtils.isNetworkAvailable(this)) {
                loadOptionsFromDb()
            } else {
                adapterMultiSelect.filter.filter(searchText)
            }
        } else {
            isLastPage = false
            page = 1
            isRefresh = true
            if (questionModel.questionTypeId == 26) {
                if (!AppUtils.isNetworkAvailable(this)) {
                    // Offline, type 26 searches the offline store for page 1 and rebuilds the list
                    // straight away.
                    options = OfflineStore.searchOptions(questionModel.questionId, page, searchText)
                    setupAdapter(options, questionModel.isSingleSelect)
                } else
                    fetchOptionsFromServer()
            } else
                fetchOptionsFromServer()
        }
    }

    /**
     * Shows the header text instead of the list when there is nothing to display.
     */
    fun updateEmptyView(options: ArrayList<QuestionOptionsModel>) {
        if (options.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.headerText.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.headerText.visibility = View.GONE
        }
    }

    /**
     * Picks are seeded from the stored answer only before the first adapter exists, so later
     * rebuilds keep what the user has since picked. An answer of "A, B" becomes ["A", "B"]. Every
     * caller passes the options field, so missing picks land in the list that is shown.
     */
    private fun setupAdapter(nOptions: ArrayList<QuestionOptionsModel>, isSingleSelect: Boolean) {
        if (!::adapterMultiSelect.isInitialized) {
            if (!questionModel.answer.isNullOrEmpty()) {
                selectedOptions = questionModel.answer.split(",").map { it.trim() } as ArrayList<String>
            }
        }
        // The empty check and the check marks run after missing picks are added, so a list holding
        // only saved picks counts as not empty.
        addMissingOptions(selectedOptions)
        updateEmptyView(nOptions)
        markCheckedOptions(nOptions)

        // A new adapter replaces the old one each time, and the item animator is removed.
        adapterMultiSelect = OptionsAdapter(this, nOptions, selectedOptions, questionTypeId, isSingleSelect, this)
        binding.recyclerView.adapter = adapterMultiSelect
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.itemAnimator = null
        adapterMultiSelect.onOptionClickListener = object : OptionsAdapter.OnOptionClickListener {
            override fun onOptionClick(option: QuestionOptionsModel, position: Int) {
                // Toggle the pick, record it, then refresh the clicked row. A single-select
                // question keeps only the latest pick.
                option.isChecked = !option.isChecked
                // Unchecking in a single-select question takes the normal path below and only
                // refreshes that row.
                if (isSingleSelect && option.isChecked) {
                    selectedOptions.clear()
                    for (other in nOptions) if (other !== option) other.isChecked = false
                    adapterMultiSelect.setOptionSelected(option.optionName, true)
                    adapterMultiSelect.notifyDataSetChanged()
                    return
                }
                adapterMultiSelect.setOptionSelected(option.optionName, option.isChecked)
                adapterMultiSelect.notifyItemChanged(position)
            }
        }
    }

    /**
     * Sets every row's checked flag from selectedOptions, so rows that are no longer picked are
     * unchecked as well.
     */
    fun markCheckedOptions(nOptions: ArrayList<QuestionOptionsModel>) {
        for (option in nOptions) {
            var selected = false
            for (selectedOption in selectedOptions) {
                if (selectedOption.trim().lowercase() == option.optionName.trim().lowercase()) {
                    selected = true
                    break
                }
            }
            option.isChecked = selected
        }
    }

    // Reads the options of the question from the local database, filtered by option name when a search is given
    private fun queryOptionsFromDb(formQuestionTypeId: Int, questionId: Int, search: String): ArrayList<QuestionOptionsModel> {
        // If there is no database, an empty list is returned.
        val db = TalvaTecApp.database
        var list = ArrayList<QuestionOptionsModel>()
        val query: String
        val args: Array<String>?
        if (search.isNotEmpty()) {
            // The search text is bound as a LIKE argument wrapped in %, so it matches anywhere in
            // the option name; rows with OptionId 0 are left out either way.
            query = "Select * from OptionOfQuestion where FormOptionId=(select id from FormQuestion where QuestionTypeId = " +
                    formQuestionTypeId + " and QuestionId=" + questionId + " ) and OPTIONID != 0  and OptionName like ?"
            args = arrayOf("%$search%")
        } else {
            query = "Select * from OptionOfQuestion where FormOptionId=(select id from FormQuestion where QuestionTypeId = " +
                    formQuestionTypeId + " and QuestionId=" + questionId + ") and OPTIONID != 0"
            args = null
        }
        val cursor = db?.rawQuery(query, args)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    list = ArrayList()
                    do {
                        val option = QuestionOptionsModel()
                        option.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                        option.formOptionId = cursor.getInt(cursor.getColumnIndexOrThrow("FormOptionId"))
                        option.isDefaultvalue = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultvalue")) > 0
                        option.optionId = cursor.getInt(cursor.getColumnIndexOrThrow("OptionId"))
                        option.optionName = cursor.getString(cursor.getColumnIndexOrThrow("OptionName"))
                        option.optionValue = cursor.getString(cursor.getColumnIndexOrThrow("OptionValue"))
                        option.queueQuestionId = cursor.getInt(cursor.getColumnIndexOrThrow("QueueQuestionId"))
                        option.optionImagePath = cursor.getString(cursor.getColumnIndexOrThrow("OptionImagePath"))
                        list.add(option)
                    } while (cursor.moveToNext())
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                // The cursor is closed whether reading succeeds or fails.
                cursor.close()
            }
        }
        return list
    }

    /**
     * Called from onCreate and again from performSearch for types 18 and 21 when offline, so the
     * search text narrows the database query. Online, types 18 and 21 show the options carried in
     * the question model.
     */
    private fun loadOptionsFromDb() {
        when (questionModel.questionTypeId) {
            18 -> {
                if (!AppUtils.isNetworkAvailable(this)) {
                    options = queryOptionsFromDb(AppConstants.kindCode18, questionModel.questionId, searchText)
                    setupAdapter(options, questionModel.isSingleSelect)
                } else {
                    options = questionModel.questionOptions
                    setupAdapter(options, questionModel.isSingleSelect)
                }
            }

            21 -> {
                if (!AppUtils.isNetworkAvailable(this)) {
                    options = queryOptionsFromDb(AppConstants.kindCode21, questionModel.questionId, searchText)
                    // A leading "-- Select --" row is dropped so it can't be picked.
                    if (options.isNotEmpty()) if (options[0].optionName == "-- Select --") options.removeAt(0)
                    setupAdapter(options, questionModel.isSingleSelect)
                } else {
                    options = questionModel.questionOptions
                    if (options.isNotEmpty()) if (options[0].optionName == "-- Select --") options.removeAt(0)
                    setupAdapter(options, questionModel.isSingleSelect)
                }
            }

            else -> {
                // Regular question type
                if (!AppUtils.isNetworkAvailable(this)) {
                    // The offline path resets the id and answer from the intent values before
                    // reading page 1 of the offline store.
                    questionModel.questionId = questionId
                    questionModel.answer = initialAnswer
                    options = OfflineStore.searchOptions(questionModel.questionId, page, searchText)
                    setupAdapter(options, questionModel.isSingleSelect)
                } else {
                    fetchOptionsFromServer()
                    // The paging listener is attached only on this path, which performSearch never
                    // reaches, so it is added once.
                    binding.recyclerView.addOnScrollListener(MultiSelectionScrollListener(this))
                }
            }
        }
    }

    /**
     * Requests one page of options for the current search. The spinner appears only for the first
     * page, and later pages rely on the loading row instead. The reply is handled on the callback,
     * which either replaces the list, builds it, or appends to it depending on page and isRefresh.
     */
    fun fetchOptionsFromServer() {
        if (page == 1) {
            if (ProgressDialogManager.instance == null)
                ProgressDialogManager.instance = ProgressDialogManager()
            ProgressDialogManager.instance!!.showProgress(this)
        }

        val body = DatabaseRequestModel()
        body.questionsId = questionModel.questionId
        body.search = searchText
        body.page = page
        body.rows = rowsPerPage
        body.isMobi = isMobi

        // If no Retrofit client or API is available, no request is sent and the spinner shown
        // above stays up.
        RetrofitProvider.instance?.api?.getDatabaseReferenceOptionList(body)?.enqueue(object : Callback<MainModel> {
            override fun onFailure(call: Call<MainModel>, t: Throwable) {
                ProgressDialogManager.instance?.dismissProgress(this@MultiSelectionActivity)
                if (t.message != null) t.message!!
                Log.e("API CALL", t.message ?: t.toString())
                // A failed later page drops the loading row so scrolling can request it again.
                if (page > 1 && isLoadingMore && options.isNotEmpty() && ::adapterMultiSelect.isInitialized) {
                    options.removeAt(options.size - 1)
                    adapterMultiSelect.notifyItemRemoved(options.size)
                }
                isLoadingMore = false
                Toast.makeText(this@MultiSelectionActivity, t.message ?: "Unable to load options", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<MainModel>, response: Response<MainModel>) {
                if (ProgressDialogManager.instance == null)
                    ProgressDialogManager.instance = ProgressDialogManager()
                ProgressDialogManager.instance!!.dismissProgress(this@MultiSelectionActivity)
                if (response.isSuccessful) {
                    // An empty page marks the end of the data; if nothing was ever loaded, the
                    // adapter is still built so the empty view appears.
                    val result = response.body()!!
                    if (result.questionOptions.size <= 0) {
                        isLastPage = true
                        if (options.isEmpty())
                            setupAdapter(options, questionModel.isSingleSelect)
                    }
                    when {
                        // A later page swaps the loading row for the new rows and moves to the
                        // next page.
                        page > 1 && !isLastPage -> {
                            options.removeAt(options.size - 1)
                            adapterMultiSelect.notifyItemRemoved(options.size)
                            options.addAll(response.body()!!.questionOptions)
                            adapterMultiSelect.notifyDataSetChanged()
                            isLoadingMore = false
                            page++
                        }

                        // The final page is appended the same way, but page does not advance.
                        page > 1 && isLastPage -> {
                            options.removeAt(options.size - 1)
                            adapterMultiSelect.notifyItemRemoved(options.size)
                            options.addAll(response.body()!!.questionOptions)
                            adapterMultiSelect.notifyDataSetChanged()
                            isLoadingMore = false
                        }

                        // After a search, page 1 replaces the whole list, even when it is empty,
                        // and rebuilds the adapter. This comes before the next branch, so a search
                        // never appends to old results.
                        page <= 1 && isRefresh -> {

                            if (ProgressDialogManager.instance == null)
                                ProgressDialogManager.instance = ProgressDialogManager()
                            ProgressDialogManager.instance!!.dismissProgress(this@MultiSelectionActivity)
                            options.clear()
                            options.addAll(response.body()!!.questionOptions)
                            setupAdapter(options, questionModel.isSingleSelect)
                            page++
                        }

                        // A first load without a search appends to the list and builds the
                        // adapter. An empty first page skips this branch because isLastPage is
                        // already set.
                        page <= 1 && !isLastPage -> {
                            if (ProgressDialogManager.instance == null)
                                ProgressDialogManager.instance = ProgressDialogManager()
                            ProgressDialogManager.instance!!.dismissProgress(this@MultiSelectionActivity)
                            options.addAll(response.body()!!.questionOptions)
                            setupAdapter(options, questionModel.isSingleSelect)
                            page++
                        }
                    }
                } else {
                    if (ProgressDialogManager.instance == null)
                        ProgressDialogManager.instance = ProgressDialogManager()
                    ProgressDialogManager.instance!!.dismissProgress(this@MultiSelectionActivity)
                    Log.e("API CALL", response.message())
                }
            }
        })
    }

    /**
     * Uses the adapter's item count rather than a list, and shows the list while no adapter exists
     * yet.
     */
    override fun onSelectionChanged() {
        // Toggle visibility based on whether there are any displayed options
        if (::adapterMultiSelect.isInitialized && adapterMultiSelect.itemCount == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.headerText.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.headerText.visibility = View.GONE
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        performSearch(query)
        // Returning false lets SearchView carry out its default submit action after the search
        // runs.
        return false
    }

    /**
     * Typing does nothing; searches run only on submit.
     */
    override fun onQueryTextChange(newText: String?): Boolean = false

    override fun onClick(v: View?) {
        when (v) {
            binding.addButton -> {
                // Opens a dialog for typing a new option value. The layout is set again after
                // setContentView so the dialog spans the screen width.
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setGravity(Gravity.CENTER)
                dialog.setContentView(R.layout.dialog_add_new_option)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.setCancelable(false)

                val headerLayout = dialog.findViewById<View>(R.id.common_header_group)!!
                headerLayout.findViewById<AppCompatTextView>(R.id.dialog_header_txtHeader)!!.text = getString(R.string.add_value)

                // ✖ クローズボタン
                headerLayout.findViewById<AppCompatImageView>(R.id.dialog_header_imgclose)!!.setOnClickListener(DialogDismissClickListener(dialog, 2))
                // Clearing these flags lets the dialog's text field take focus and keyboard input,
                // and the keyboard is asked to open with the dialog.
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                val submitButton = dialog.findViewById<View>(R.id.dialogGroup_btnSubmit) as AppCompatButton
                val addValueEditText = dialog.findViewById<View>(R.id.edtAddDbrValue) as AppCompatEditText
                // Submitting is handled by ViewClickListener with the text field, the dialog and
                // code 7.
                submitButton.setOnClickListener(ViewClickListener(this, addValueEditText, dialog, 7))
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            binding.actionButton -> {
                // Non-empty picks are joined with commas and the trailing comma is dropped, so
                // ["A", "", "B"] gives "A,B". With no picks, the stored answer is kept while the
                // list has not been built, and cleared otherwise.
                val strBuilder = StringBuilder()
                if (::adapterMultiSelect.isInitialized && selectedOptions.isNotEmpty()) {
                    for (selectedOption in selectedOptions) {
                        if (selectedOption.isNotEmpty())
                            strBuilder.append("$selectedOption,")
                    }
                }
                if (!::adapterMultiSelect.isInitialized)
                    answer = questionModel.answer ?: ""
                if (strBuilder.toString().isNotEmpty())
                    answer = strBuilder.toString().substring(0, strBuilder.toString().length - 1)
                // The answer goes back to the caller as the question model serialized to JSON
                // under questionModelKey.
                questionModel.answer = answer
                Log.d("final", answer)
                val intent = Intent()
                intent.putExtra(AppConstants.questionModelKey, Gson().toJson(questionModel))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Offline, the question model is built from separate extras. Online, it arrives as JSON under
     * questionModelKey. Either way it must be set before loadOptionsFromDb runs below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_multi_selection)
        var outDataModels = AppConstants.outDataModels
        if (intent.extras != null) {
            if (!AppUtils.isNetworkAvailable(this)) {
                questionId = intent.getIntExtra(AppConstants.questionIdKey, 0)
                initialAnswer = intent.getStringExtra(AppConstants.selectedOptionKey) ?: ""
                questionTypeId = intent.getIntExtra(AppConstants.questionTypeKey, 0)
                val boxId = intent.getIntExtra(AppConstants.boxIdKey, 0)
                questionModel = QuestionModel()
                questionModel.questionId = questionId
                questionModel.answer = initialAnswer
                questionModel.boxId = boxId
                questionModel.isSingleSelect = intent.getBooleanExtra(AppConstants.isSingleSelectKey, false)
                questionModel.questionTypeId = questionTypeId
            } else {
                questionModel = Gson().fromJson(intent.getStringExtra(AppConstants.questionModelKey), QuestionModel::class.java)
                questionModel.questionId = questionModel.questionId
                questionModel.answer = questionModel.answer
                questionTypeId = questionModel.questionTypeId
            }

            // Sent with each server request for options.
            isMobi = intent.getBooleanExtra(AppConstants.isMobiFormKey, false)
        }
        setSupportActionBar(binding.includedToolbar.toolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.includedToolbar.txtHeader.text = intent.getStringExtra(AppConstants.QUESTION_TITLE)

        val pelreLinViewModel = ViewModelProvider(this)[PelreLinViewModel::class.java]
        loadOptionsFromDb()
        val db = TalvaTecApp.database
        var importNewOptions = false
        // Only the first UserInfo row is read; a non-zero IsNewOptionAllow allows adding values.
        val cursor = db!!.rawQuery("Select * from UserInfo", null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    val isNewOption = cursor.getInt(cursor.getColumnIndexOrThrow("IsNewOptionAllow")) != 0
                    if (isNewOption)
                        importNewOptions = true
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        // The add button shows only when adding values is allowed and the question type is
        // kindCode26.
        if (importNewOptions && questionTypeId == AppConstants.kindCode26)
            binding.addButton.show()
        else
            binding.addButton.hide()

        binding.addButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.searchView.setOnQueryTextListener(this)
        // The search view's own close button is given a ViewClickHandler with code 9 in place of
        // its default handler.
        val closeButton: ImageView = binding.searchView.findViewById(androidx.appcompat.R.id.search_close_btn)!!
        closeButton.setOnClickListener(ViewClickHandler(9, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        var outDataModels = AppConstants.outDataModels
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
