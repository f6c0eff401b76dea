/*
 * Handles checked-state changes for two kinds of compound button, chosen by param. With 0,
 * targetActivity is the settings fragment and the button is its offline-mode toggle. Any other
 * value treats targetActivity as the notification list, whose header checkbox selects or deselects
 * all entries. The offline toggle is accepted only when the local database holds at least as many
 * distinct contacts as the stored contact total. Turning offline mode off also needs a validated
 * internet connection. A rejected change resets the toggle and shows an alert. An accepted one
 * shows a toast and saves the new state under offlineModeKey.
 */
package app.activitylist

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.CompoundButton
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.MainListScreenBinding

/**
 * targetActivity is untyped and cast by param inside onCheckedChanged. A param that does not match
 * the object's real type throws ClassCastException.
 */
class CheckChangeListener(
    val param: Int,
    val targetActivity: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 0: offline mode switch of the settings screen, otherwise the select-all box of the notification list
        when(param) {
            0 -> {
                val context = targetActivity as SettingsFragment
                // Defaults to 0 when no total has been stored.
                val totalContact = AppUtils.getPreference(
                    context.thisActivity,
                    AppConstants.totalContactKey,
                    0
                ) as Int
                // Stays false when totalContact is 0 or less, so the toggle is always refused
                // until a contact total has been recorded.
                var isSyncCompleted = false
                if(totalContact > 0) {
                    var totalContactCount = 0
                    try {
                        val db = TalvaTecApp.database
                        var cursor: Cursor? = null

                        if (db != null) {
                            // Counts distinct (ContactMasterId, IsGroup) pairs, skipping master id
                            // 0 and question id -1. The same master stored as both group and
                            // non-group counts twice.
                            cursor = db.rawQuery("select count(*) as TotalContact from (select Distinct ContactMasterId,IsGroup from ContactDetails where ContactMasterId != 0 and QuestionId != -1)", null)
                        }

                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    totalContactCount = cursor.getInt(cursor.getColumnIndexOrThrow("TotalContact"))
                                }
                            } catch (throwable: SQLiteException) {
                                throwable.printStackTrace()
                            } finally {
                                cursor.close()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Example: a total of 50 with 48 counted locally is incomplete, while 50 or
                    // more is complete. Any query failure leaves the count at 0 and so fails the
                    // check.
                    isSyncCompleted = totalContactCount >= totalContact
                }

                if (isSyncCompleted) {
                    // Only switching offline mode off needs connectivity. Switching it on is
                    // accepted once the contacts are synced.
                    if (!isChecked) {
                        val connectivityManager =
                            context.thisActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                        var isInternetAvailable = false
                        connectivityManager?.let {
                            // Any network that offers internet, is validated and runs over Wi-Fi,
                            // cellular or Ethernet is enough. Other transports alone do not count.
                            for (network in it.allNetworks) {
                                val networkCapabilities = it.getNetworkCapabilities(network)
                                if (
                                    networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                                ) {
                                    isInternetAvailable = true
                                    break
                                }
                            }
                        }

                        if (!isInternetAvailable) {
                            // Puts the toggle back to offline. If this listener is attached to
                            // toggleButton, setting the state calls onCheckedChanged again with
                            // true, which goes to the accept branch.
                            context.mBinding.toggleButton.isChecked = true
                            AppUtils.showAlert(AppConstants.digitThree,
                                context.thisActivity,
                                null,
                                context.resources.getString(R.string.app_name),
                                context.resources.getString(R.string.msg_internet_connection_off),
                                false
                            )
                        }
                        else {
                            // In this branch isChecked is false, so the online message is shown.
                            val message = if (isChecked) context.resources.getString(R.string.offline_mode_activited) else context.resources.getString(R.string.online_mode_activited)
                            AppUtils.showShortToast(context.thisActivity, message)
                            AppUtils.putPreference(context.thisActivity, AppConstants.offlineModeKey, isChecked)
                        }
                    }
                    else {
                        val message = if (isChecked) context.resources.getString(R.string.offline_mode_activited) else context.resources.getString(R.string.online_mode_activited)
                        AppUtils.showShortToast(context.thisActivity, message)
                        AppUtils.putPreference(context.thisActivity, AppConstants.offlineModeKey, isChecked)
                    }
                }
                else {
                    // Forces the toggle off. If that changes the state and re-enters this
                    // listener, the sync check fails again and sets false again, which causes no
                    // further change.
                    context.mBinding.toggleButton.isChecked = false
                    AppUtils.showAlert(AppConstants.digitThree,
                        context.thisActivity,
                        null,
                        context.resources.getString(R.string.app_name),
                        context.resources.getString(R.string.msg_contact_download_to_first),
                        false
                    )
                }
            }

            else -> {
                val context = targetActivity as NotificationListActivity
                // Reacts only when the changed button is the list's header checkbox.
                if(context.binding.checkBox == buttonView) {
                    context.setAllSelected(isChecked)
                }
            }
        }
    }

}
