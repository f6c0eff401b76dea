/*
 * Lists the Mobilist rows stored offline for the current activity id and lets the user filter them
 * through a search action. onCreate reads the matching rows from the app's SQLite database into
 * items. It then shows a toast with the row count, reveals the empty view when there are none, and
 * calls refreshList. refreshList creates the adapter only once rows exist. Each keystroke in the
 * search view first calls refreshList to restore the full list and then hands the text to the
 * adapter's filter. Collapsing the search only clears searchQuery.
 */
package com.app.magnitudegoldkotlin.ui.mobilist

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.o
import androidx.appcompat.widget.SearchView
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineDataStore
import app.databinding.MobileListDataBinding
import app.mobilelist.MobieListAdapter
import app.observers.BaseActivity
import app.ui.listeners.FocusChangeHandler
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.R
import com.talvatec.data.ModelMobiList
import java.util.ArrayList

class MobieListActivity : BaseActivity<MobileListDataBinding>(), MobieListAdapter.OnItemClickListener {
    /**
     * Holds the latest search text; it is reset to empty when the search action collapses.
     */
    var searchQuery = ""
    /**
     * Stays null until refreshList sees a non-empty list, so with no rows every adapter call below
     * is skipped through safe calls.
     */
    var adapter: MobieListAdapter? = null
    var items = ArrayList<ModelMobiList>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_mobie_list)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        o.U(this, binding.mobieViewTxtHeader, AppConstants.PageType.Feedback_List.value)
        intent.getBooleanExtra(AppConstants.isFromMobiKey, false)
        // Read from preferences with a default of 0; the cast assumes the stored value is an Int.
        val activityID = AppUtils.getPreference(this, AppConstants.activityIdKey, 0) as Int
        // If the database is null, the cursor is null too and the list stays empty.
        val database: SQLiteDatabase? = TalvaTecApp.database
        var list = ArrayList<ModelMobiList>()
        // activityID is an Int, so only a number is interpolated into the SQL.
        val query = "Select * from  Mobilist where ActivityId=$activityID"
        Log.i("Query", query)
        val cursor: Cursor? = database?.rawQuery(query, null)
        try {
            // moveToFirst returns false when no rows match, which leaves list empty.
            if (cursor != null && cursor.moveToFirst()) {
                list = ArrayList()
                do {
                    // Each row is mapped while the cursor sits on it.
                    list.add(OfflineDataStore.readMobiList(cursor))
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            // Rows added before the error stay in list, and the screen continues with them.
            e.printStackTrace()
        } finally {
            // The cursor is closed on success, on error and on an empty result.
            cursor?.close()
        }
        items = list
        if (items.isNotEmpty()) {
            // Both branches show the same count message, for example with 0 when nothing was
            // found.
            Toast.makeText(
                this,
                getString(R.string.offline_mobilist_msg, items.size),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // Nothing in this class hides this view again.
            binding.noDataView.visibility = View.VISIBLE
            Toast.makeText(
                this,
                getString(R.string.offline_mobilist_msg, items.size),
                Toast.LENGTH_LONG
            ).show()
        }
        // The adapter is still null here; refreshList sets the real one when rows exist.
        binding.mobieRecyclerView.adapter = adapter
        refreshList()
    }

    fun refreshList() {
        if (items.isEmpty()) return
        val dataAdapter = adapter
        // The first call builds the adapter, passing this activity both as context and as the
        // click listener.
        if (dataAdapter == null) {
            adapter = MobieListAdapter(this, items, this)
            binding.mobieRecyclerView.adapter = adapter
            adapter!!.notifyDataSetChanged()
        } else {
            // Later calls reset the adapter's filtered data to the full list; for example, 10 rows
            // filtered down to 3 go back to 10 before the next filter runs.
            dataAdapter.filteredItems = items
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_mobie_form, menu)
        // The !! throws if the framework passes no menu.
        val item = menu!!.findItem(R.id.actionSearchMobie)
        val searchView = item.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // The header is hidden while the search field is open and shown again on collapse.
                binding.mobieViewTxtHeader.visibility = View.INVISIBLE
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.mobieViewTxtHeader.visibility = View.VISIBLE
                // Only the stored text is cleared; the adapter's current filter is left as it is.
                if (!TextUtils.isEmpty(searchQuery)) {
                    searchQuery = ""
                }
                return true
            }
        })
        searchView.setOnQueryTextFocusChangeListener(FocusChangeHandler(1))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                defaultId
                // Restoring the full list first means each new query filters all rows, not the
                // previous result.
                refreshList()
                // The !! throws if SearchView reports a null query.
                searchQuery = newText!!
                adapter?.filter?.filter(newText)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        const val defaultId = 0
    }
}
