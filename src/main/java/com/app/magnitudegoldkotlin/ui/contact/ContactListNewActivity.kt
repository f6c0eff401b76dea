/*
 * Shows a contact list by placing a ContactListFragment into contact_frame below a toolbar.
 * onCreate reads a picking flag and a selected id from the launching intent, sets the header text,
 * and passes both values to the fragment as arguments. The toolbar's home arrow is routed through
 * the back-press dispatcher.
 */
package com.app.magnitudegoldkotlin.ui.contact

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.o
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact.ContactListFragment
import app.databinding.ToolbarTextBinding
import app.observers.BaseActivity
import com.talvatec.R

class ContactListNewActivity : BaseActivity<ToolbarTextBinding>() {
    lateinit var thisActivity: ContactListNewActivity
    var isPicking = false
    var selectedValue = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_contactlistview)
        thisActivity = this
        // A missing extra yields false, so the screen opens in non-picking mode by default.
        isPicking = intent.getBooleanExtra(
            AppConstants.intentPelreLinEditContact,false)
        // A missing string extra becomes an empty string, so the fragment always receives a
        // non-null value.
        selectedValue = intent.getStringExtra(AppConstants.intentEstablishId)?:""
        AppUtils.logItemEvent(thisActivity,"ContactList Screen")
        setSupportActionBar(getBinding().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar?.show()

        val title = o.G(thisActivity,
            AppConstants.PageType.Select_Contact.value
        )
        // When o.G returns an empty string, the header falls back to the selectcontact_header
        // resource.
        if (title.isNotEmpty()) {
            getBinding().headerText.text = title
        }
        else getBinding().headerText.text = resources.getString(R.string.selectcontact_header)
        val headerText = getBinding().headerText.text.toString()

        val fragment: Fragment = ContactListFragment()
        // The arguments reuse the intent's key constants, so the fragment reads the same names the
        // activity was launched with.
        val bundle = Bundle()
        bundle.putBoolean(
            AppConstants.intentPelreLinEditContact,
            isPicking
        )
        bundle.putString(
            AppConstants.intentEstablishId,
            selectedValue
        )
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.contact_frame, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN) // Set the transition animation
        transaction.commit() // Commit the transaction
    }

    /**
     * Override on options item selected
     *
     * @param item Menu Item
     * @return boolean
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow is treated as a back press, and returning true marks the event as
        // consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
