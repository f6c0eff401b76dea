package androidx.activity

import app.db.i0_2
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m1_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentActivity
import b0.c_2
import b0.d
import b0.f_2
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.app.magnitudegoldkotlin.ui.splace.SplashActivity
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.search.e_2
import com.google.android.material.search.g_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.timepicker.MaterialTimePicker
import com.yubico.yubikit.android.ui.OtpActivity
import app.ui.listeners.DispatchClickListener
import common.ListItemAdapter
import app.contact.AllContactFragment
import app.contact.ContactListFragment
import app.contact.ContactListFragment.ContactPagerAdapter
import contacts.RecentContactFragment
import app.contact.SearchToolbarClickListener
import contacts.TabConfigurator
import databinding.CaptureMainBinding
import databinding.ContactListBinding
import java.io.IOException
import java.util.ArrayList
import org.json.JSONException
import app.constants.AppUtils
import utils.PrefKeys

// Runs one of several posted actions, chosen by caseIndex.
class i_2(val caseIndex: Int, val payload: Any) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                j_2.a(payload as j_2)
            }
            1 -> {
                (payload as Toolbar).collapseActionView()
            }
            2 -> {
                (payload as m1_2).c(false)
            }
            3 -> {
                val activity = payload as Activity
                val sdk = Build.VERSION.SDK_INT
                val finished = activity.isFinishing
                if (finished) {
                    return
                }
                val handled = if (sdk >= 28) {
                    activity.recreate()
                    true
                } else {
                    tryReflectiveRecreate(activity, sdk)
                }
                if (!handled) {
                    activity.recreate()
                }
            }
            4 -> {
                val view = payload as ContentLoadingProgressBar
                view.visibility = View.GONE
            }
            5 -> {
                val compositeResult = payload as i0_2
                // A missing result means there is nothing to deliver yet, so no listener is
                // called.
                val result = compositeResult.d ?: return
                val value = result.a
                if (value != null) {
                    // Each listener list is copied under the lock before iterating, so a listener
                    // that adds or removes listeners while being called cannot disturb the loop.
                    synchronized(compositeResult) {
                        ArrayList(compositeResult.a).forEach { it.onResult(value) }
                    }
                    return
                }
                val throwable = result.b
                synchronized(compositeResult) {
                    ArrayList(compositeResult.b).let {
                        // With no failure listener registered, the error is logged instead of
                        // being dropped silently.
                        if (it.isEmpty()) {
                            m2.c_2.c("Lottie encountered an error but no failure listener was added:", throwable)
                        } else {
                            it.forEach { listener -> listener.onResult(throwable) }
                        }
                    }
                }
            }
            6 -> {
                val adapter = payload as ListItemAdapter
                adapter.h()
            }
            7 -> {
                val captureActivity = payload as CaptureMainActivity
                val captureBinding = captureActivity.binding()
                (captureBinding as CaptureMainBinding).captureView.a(true)
            }
            8 -> {
                val contactListFragment = payload as ContactListFragment

                // If pager or tab setup throws IllegalStateException, it is only printed. The
                // click listeners below are still attached either way.
                try {
                    contactListFragment.mAllContactFragment = AllContactFragment(contactListFragment)
                    contactListFragment.mRecentContactFragment = RecentContactFragment(contactListFragment)
                    val contactFragmentAdapter = ContactPagerAdapter(
                        contactListFragment.getChildFragmentManager(),
                        contactListFragment.getLifecycle()
                    )


                    // Fragments and titles are added in matching order, so "All" sits at index 0
                    // and "Recent" at index 1.
                    contactFragmentAdapter.fragmentList.add(contactListFragment.allContactFragment())
                    contactFragmentAdapter.titleList.add("All")

                    contactFragmentAdapter.fragmentList.add(contactListFragment.mRecentContactFragment)
                    contactFragmentAdapter.titleList.add("Recent")

                    val contactViewPager = contactListFragment.binding() as ContactListBinding
                    contactViewPager.viewPager.adapter = contactFragmentAdapter
                    // Contacts load only when the pager shows index 0 ("All"), and the isAllLoaded
                    // flag limits that to the first time.
                    if (contactViewPager.viewPager.currentItem == 0 && !contactListFragment.isAllLoaded) {
                        contactListFragment.isAllLoaded = true
                        contactListFragment.allContactFragment()
                            .loadContacts("", contactListFragment.mContext as FragmentActivity)
                    }
                    TabLayoutMediator(
                        (contactListFragment.binding() as ContactListBinding).tabLayout,
                        (contactListFragment.binding() as ContactListBinding).viewPager,
                        TabConfigurator(0)
                    ).attach()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }


                (contactListFragment.binding() as ContactListBinding)
                    .buttonSearch.setOnClickListener(SearchToolbarClickListener(contactListFragment, 0))

                (contactListFragment.binding() as ContactListBinding)
                    .buttonAction.setOnClickListener(DispatchClickListener(3, contactListFragment))
            }
            9 -> {
                val assignActivity = payload as AssignToContactSelectActivity
                val contactListAdapter = assignActivity.adapterContactList
                // The index passed is the last position of contactList, computed as size minus
                // one.
                contactListAdapter.j(contactListAdapter.contactList.size - 1)
            }
            10 -> {
                val splashActivity = payload as SplashActivity
                val isLoggedIn =
                    AppUtils.getPreference(splashActivity.activityContext(), PrefKeys.IS_LOGGED_IN, false) as Boolean
                if (isLoggedIn) {
                    AppUtils.launchActivity(
                        splashActivity.activityContext(),
                        HomeScreenActivity::class.java
                    )
                } else {
                    AppUtils.launchActivity(
                        splashActivity,
                        WelcomeActivity::class.java
                    )
                }

                // The splash is finished after launching the next screen, so it is not left in the
                // back stack.
                splashActivity.finish()
            }
            11 -> {
                val syncActivity = payload as SyncActivity
                // Only JSON and IO failures from startSync are caught and printed. Any other
                // exception propagates.
                try {
                    syncActivity.startSync()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            12 -> {
                SearchBar.b(payload as SearchBar)
            }
            13 -> {
                SearchView.d(payload as SearchView)
            }
            14 -> {
                val animationHelper = payload as g_2
                // The view is offset down by its own height before the animator set starts.
                animationHelper.c.translationY =
                    animationHelper.c.height.toFloat()
                val animatorSet = animationHelper.g(true)
                animatorSet.addListener(e_2(animationHelper))
                animatorSet.start()
            }
            15 -> {
                val tracker = payload as SideSheetBehavior.b_2
                // The pending flag is cleared first, so later calls can schedule this runnable
                // again.
                tracker.b = false
                val viewDragHelper = tracker.`this$0`.viewDragHelper
                val dragFlagA = viewDragHelper != null && viewDragHelper.g()
                // While the drag helper's g() returns true, tracker.a is called again with the
                // same target. Otherwise the target state is applied only when the current state
                // is 2.
                if (dragFlagA) {
                    tracker.a(tracker.a)
                } else if (tracker.`this$0`.state == 2) {
                    tracker.`this$0`.setStateInternal(tracker.a)
                }
            }
            16 -> {
                (payload as w7.d).t(true)
            }
            17 -> {
                MaterialTimePicker.h(payload as MaterialTimePicker)
            }
            else -> {
                (payload as OtpActivity).apply {
                    // The counter is decremented on every run, and h_2(13) is posted only when it
                    // reaches exactly zero. This branch also catches every index above 17.
                    p--
                    if (p == 0) {
                        runOnUiThread(h_2(13, this))
                    }
                }
            }
        }
    }

    companion object {
        private fun Runnable.tryReflectiveRecreate(
            activity: Activity,
            sdk: Int
        ): Boolean {
            // If setup is broken, don’t attempt it
            if (f_2.e == null && f_2.d == null) return false
            // API 26 and 27 need f_2.f. Without it this returns false, and the caller falls back
            // to a plain recreate().
            if (f_2.f == null && (sdk == 26 || sdk == 27)) return false

            try {
                // Obtain activity internals to patch
                val activityClientRecord = f_2.c[activity] ?: return false
                // If either reflective lookup yields null, false is returned before any callbacks
                // are registered.
                val activityThread = f_2.b[activity] ?: return false

                val application = activity.application
                val lifecycleCallbacks = f_2.a(activity)
                // The callbacks are registered before recreating and stay registered until the
                // cleanup posted in finally runs.
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                val handler = f_2.g
                // Posted before the recreate call, so it runs on a later pass of the handler,
                // after this method returns.
                handler.post(c_2(lifecycleCallbacks, activityClientRecord))

                val isModernSignature = sdk == 26 || sdk == 27

                try {
                    if (isModernSignature) {
                        // Android 8.x path
                        val method = f_2.f
                        method.invoke(
                            activityThread, activityClientRecord, null, null,
                            0, false, null, null, false, false
                        )
                    } else  {
                        activity.recreate()
                    }
                } finally {
                    // Post the cleanup on success and on failure alike
                    handler.post(d(application, lifecycleCallbacks))
                }
            } catch (e: Throwable) {
                // Any throwable, including one from invoke after the cleanup has been posted,
                // makes this return false. The caller then calls activity.recreate().
                return false
            }
            return true
        }
    }
}
