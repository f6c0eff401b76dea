/*
 * Hosts a two-page ViewPager2, with an activity list page and a settings page, linked to a
 * TabLayout. onCreate fills FragmentListAdapter with both fragments before assigning it to the
 * pager. The back callback moves from the settings page back to the list page; on the list page it
 * shows an exit alert instead. bindOptions finishes the activity only when it receives the first
 * text view and no second one.
 */
package com.app.magnitudegoldkotlin.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.activitylist.ActivityListFragment
import app.activitylist.SettingsFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.TabbedPagerBinding
import app.network.RetrofitProvider
import app.observers.BaseActivity
import app.question.callbacks.OptionViewBinder
import com.google.android.material.tabs.TabLayoutMediator
import com.talvatec.R

class HomeScreenActivity : BaseActivity<TabbedPagerBinding>(), OptionViewBinder {

    private lateinit var thisActivity: HomeScreenActivity
    lateinit var activityfragment: ActivityListFragment
    private lateinit var settingsFragment: SettingsFragment
    private lateinit var adapter: FragmentListAdapter

    companion object {
        const val initialTab: Int = 0
    }

    /**
     * Keeps prebuilt fragment instances in page order, and createFragment returns the stored
     * instance for a position. The list must therefore hold one fragment per page before the pager
     * asks for items. Both constructor arguments are force-unwrapped, so a null manager or
     * lifecycle throws NullPointerException.
     */
    class FragmentListAdapter(
        fm: FragmentManager?,
        viewLifecycleOwner: Lifecycle?
    ) : FragmentStateAdapter(fm!!, viewLifecycleOwner!!) {
        val mFragmentList: ArrayList<Fragment> = ArrayList()
        val titleList: ArrayList<String> = ArrayList()

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_main)
        thisActivity = this
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        RetrofitProvider.Initializer.init(this)
        val vp = binding.viewPager
        activityfragment = ActivityListFragment()
        settingsFragment = SettingsFragment()
        adapter = FragmentListAdapter(supportFragmentManager, lifecycle)
        // Position 0 is the activity list and position 1 is the settings page, which the back
        // callback relies on.
        adapter.mFragmentList.add(activityfragment as Fragment)
        adapter.titleList.add("")
        adapter.mFragmentList.add(settingsFragment as Fragment)
        adapter.titleList.add("")
        vp?.adapter = adapter
        vp?.transitionName = "image"
        // The configuration lambda ignores both tab and position, so the tabs get no text and
        // titleList is not read here.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        AppUtils.saveScreenSize(this)
    }

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.viewPager.getCurrentItem() == 1) {
                    binding.viewPager.setCurrentItem(0)
                } else {
                    val title = ""
                    val msg = resources.getString(R.string.msg_exitmessage)
                    AppUtils.showAlert(AppConstants.digitTwo, thisActivity, thisActivity, title, msg, false)
                }
            }
        }

    override fun bindOptions(view: View, txt1: AppCompatTextView?, txt2: AppCompatTextView?) {

        if (txt1 != null && txt2 == null) {
            AppUtils.finishWithTransition(thisActivity)
        }
    }

    fun setTabLayoutVisible(visible: Boolean) {
        binding.tabLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
