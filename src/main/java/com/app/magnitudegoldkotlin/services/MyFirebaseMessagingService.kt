/*
 * Receives Firebase Cloud Messaging data messages and token refreshes. onMessageReceived reads the
 * "default" data entry as JSON and turns its data.message member into a ModelFCMMessage. While the
 * login preference is true, it either opens NotificationDialogActivity when the app's process is
 * in the foreground, or passes the model to showNotification, which maps typeId to a target screen
 * and posts a system notification. onNewToken stores the token in a private preference file,
 * resets the token-call flag and calls callWebServiceTokenDetails, which sends a token to the
 * server only when logged in and online.
 */
package com.app.magnitudegoldkotlin.services

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import callbacks.UserTokenCallback
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationDialogActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talvatec.R
import com.talvatec.data.ModelFCMMessage
import com.talvatec.data.UserTokenDetailRequestModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants2.Defaults
import app.network.RetrofitProvider
import kotlin.math.abs

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Function is used for showing the notification
     *
     * @param fcmMessage used for getting data
     */
    private fun showNotification(fcmMessage: ModelFCMMessage) {
        // The typeId picks the screen. 2, 3, 7, 8 and 14 open FeedbackDetailActivity, and 5, 6, 11
        // and 12 open ActionChatListActivity. Any other type gives null, so the notification is
        // still posted but carries no content intent.
        val intent = when (fcmMessage.typeId) {
            2, 3, 7, 8, 14 -> {
                // For feedback detail page
                Intent(this@MyFirebaseMessagingService, FeedbackDetailActivity::class.java)
            }

            5, 6, 11, 12 -> {
                //For action-room
                Intent(this@MyFirebaseMessagingService, ActionChatListActivity::class.java)
            }

            else -> null
        }

        // Every extra below uses a safe call, so each one is skipped when no screen matched.
        intent?.putExtra(AppConstants.intentBlType, fcmMessage.blIsOut)
        intent?.putExtra(AppConstants.isFromNotificationBarKey, true)
        intent?.putExtra(AppConstants.intentIsOutstanding, true)
        intent?.putExtra(AppConstants.intentReportId, fcmMessage.reportId)
        intent?.putExtra(AppConstants.intentNotificationId, fcmMessage.notificationId)
        // intentFormType is true only for typeIds 3, 6 and 8. For example, typeId 3 opens the
        // feedback screen with true and typeId 7 opens it with false.
        intent?.putExtra(
            AppConstants.intentFormType,
            fcmMessage.typeId == 3 || fcmMessage.typeId == 6 || fcmMessage.typeId == 8)
        intent?.putExtra(AppConstants.unreadActionKey, fcmMessage.unreadAction)
        intent?.putExtra(AppConstants.messageKey, fcmMessage.displayMessage)
        intent?.putExtra(AppConstants.activityIdKey, fcmMessage.activityId)
        // With CLEAR_TOP, an existing instance of the target activity is brought forward and the
        // activities above it are finished, instead of stacking another copy.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // On API 23 and up, FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT; older versions
        // use FLAG_CANCEL_CURRENT. The request code comes from the current time cut to Int, so
        // messages posted at different moments get separate PendingIntents. Without that, they
        // would share one PendingIntent whose extras get replaced.
        val pendingIntent =
            if (intent == null) null
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getActivity(
                this, abs(System.currentTimeMillis().toInt()), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            else PendingIntent.getActivity(
                this, abs(System.currentTimeMillis().toInt()), intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        val appName = getString(R.string.app_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This channel id must match the channel created below, or the notification will not
        // appear on API 26 and up.
        val notificationBuilder = NotificationCompat.Builder(this, "com.talvatec").apply {
            setContentTitle(appName)
            setAutoCancel(true)
            val style = NotificationCompat.BigTextStyle().bigText(fcmMessage.displayMessage)
            setStyle(style)
            setSound(defaultSoundUri)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(pendingIntent)
            setColor(ContextCompat.getColor(this@MyFirebaseMessagingService, R.color.color_ripple_blue))

            // The stored Defaults.defaultValue picks the small icon. rankSeven and rankEight share
            // one drawable, and null or any unlisted value falls back to the mipmap icon.
            if (Defaults.defaultValue != null) {
                // small icon depends on the stored variant value
                when (Defaults.defaultValue) {
                    AppConstants.rankTwo -> setSmallIcon(R.drawable.ic_notification_hulamin_live)
                    AppConstants.rankThree -> setSmallIcon(R.drawable.ic_notification_hulamin_qc)
                    AppConstants.rankFour -> setSmallIcon(R.drawable.ic_notification_mco)
                    AppConstants.rankFive -> setSmallIcon(R.drawable.ic_notification_mcl)
                    AppConstants.rankSix -> setSmallIcon(R.drawable.ic_notification_mcr)
                    AppConstants.rankSeven, AppConstants.rankEight -> setSmallIcon(R.drawable.ic_notification_rb)
                    else -> setSmallIcon(R.mipmap.ic_notification)
                }
            } else setSmallIcon(R.mipmap.ic_notification)
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Creating a channel with an id that already exists
        // leaves that channel in place, so doing this on every notification adds no duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("com.talvatec", resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                    setShowBadge(true)
                }
            notificationManager.createNotificationChannel(channel)
        }
        // The notification id is the current time cut to Int, so a new message usually adds a
        // separate entry rather than replacing the previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())

    }

    /**
     * Shows a notification for a data message when the user is logged in.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only data messages are handled; a message with an empty data map does nothing.
        if (remoteMessage.data.isNotEmpty()) {
            val packageName = this.packageName
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningApps = activityManager.runningAppProcesses
            var isAppInForeground = false
            // runningAppProcesses may be null. In that case the app is treated as not in the
            // foreground. The app's own process is always listed, so its importance tells.
            if (runningApps != null) {
                for (runningApp in runningApps) {
                    if (runningApp.processName == packageName && runningApp.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isAppInForeground = true
                        break
                    }
                }
            }
            Log.d("TAG", "Message data payload: " + remoteMessage.data)
            try {
                // The "default" entry must be a JSON string containing data.message. A missing
                // key, a different shape or invalid JSON throws inside this try, and nothing is
                // shown.
                val modelFcmMessage =
                    Gson().fromJson(remoteMessage.data.get("default"), JsonObject::class.java)
                val fcmModel = Gson().fromJson(
                    modelFcmMessage["data"].asJsonObject["message"],
                    ModelFCMMessage::class.java
                )
                // In the foreground the message shows in NotificationDialogActivity, otherwise as a
                // notification; either only while the login preference is true.
                if (isAppInForeground) {
                    if (AppUtils.getPreference(this, AppConstants.isLoginKey, false) as Boolean) {
                        // The activity is started from a service context, which is why
                        // FLAG_ACTIVITY_NEW_TASK is set. The parsed model is passed along
                        // re-serialized as JSON under fcmMessageKey.
                        startActivity(
                            Intent(this, NotificationDialogActivity::class.java)
                                .putExtra(AppConstants.fcmMessageKey, Gson().toJson(fcmModel))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                } else {
                    if (AppUtils.getPreference(this, AppConstants.isLoginKey, false) as Boolean) {
                        showNotification(fcmModel)
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed, so a malformed message is dropped without any notice
                // to the user.
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the refreshed token and sends it to the server.
     */
    override fun onNewToken(token: String) {
        Log.d("TAG", "Refreshed token: $token")

        try {
            // commit() writes synchronously, so the token is saved before the flag reset and the
            // server call below.
            getSharedPreferences(AppConstants.prefTokenId, MODE_PRIVATE).edit().apply {
                putString(AppConstants.gcmTokenKey, token)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The flag is reset to false on every new token, before any server call is attempted.
        AppUtils.putPreference(this, AppConstants.isTokenWebCallKey, false)
        callWebServiceTokenDetails(token);
    }

    /**
     * Web-service call for setUserTokenDetail
     *
     * @param token: refreshed FCM token
     */
    private fun callWebServiceTokenDetails(token: String) {
        // Nothing is sent when the token is empty, the device is offline or the user is not logged
        // in; the token then stays only in local storage. The request carries the gcmToken read
        // back from preferences, while the token parameter only gates the call.
        if (!TextUtils.isEmpty(token) && AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.getPreference(this, AppConstants.isLoginKey, false) as Boolean) {
                val gcmToken = AppUtils.getStringPreference(this, AppConstants.gcmTokenKey) as String
                if (!TextUtils.isEmpty(gcmToken)) {
                    val appId = AppUtils.getAndroidId(this)
                    val model = UserTokenDetailRequestModel().apply {
                        appUserId = AppUtils.getUserId()
                        imeid = appId
                        tokenId = gcmToken
                        deviceType = AppConstants.answerOptionA
                        currentAppVersion = "134"
                    }
                    val call = RetrofitProvider.instance?.api?.setUserTokenDetail(model)
                    // enqueue runs the request asynchronously, and UserTokenCallback receives the
                    // response with this service as its context.
                    call!!.enqueue(UserTokenCallback(this@MyFirebaseMessagingService))
                }
            }
        }
    }

}
