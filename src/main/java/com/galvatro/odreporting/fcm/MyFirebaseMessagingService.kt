/*
 * Handles Firebase Cloud Messaging callbacks: it logs refreshed tokens and turns each incoming
 * message into a high-priority notification through NotificationHelper. For data messages, the
 * "title" entry chooses the screen to open: exactly "Meeting reminder" opens FollowUpActivity, and
 * anything else opens DashboardActivity. Messages without data use the notification body as both
 * title and text and open FollowupNotificationActivity. Any exception is caught and printed, so a
 * malformed message produces no notification instead of ending the service.
 */
package com.galvatro.odreporting.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvatro.odreporting.activity.DashboardActivity
import com.galvatro.odreporting.activity.FollowUpActivity
import com.galvatro.odreporting.activity.FollowupNotificationActivity
import com.galvatro.odreporting.utils.NotificationHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // The new token is only logged here; nothing in this code stores it or sends it anywhere.
        Log.d("TAG", "token: $s")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            if (message.data.isNotEmpty())
            {
                Log.d("MessageData", message.data.toString())

                // A missing key gives null, and null.toString() is "null", so a data message
                // without a title takes the DashboardActivity branch and shows "null" as its
                // title.
                if (message.data.get("title").toString() == "Meeting reminder")
                {
                    NotificationHelper(applicationContext).
                    sendHighPriorityNotification(message.data.get("title").toString(), message.data.get("message").toString(), FollowUpActivity::class.java)
                }
                else {
                    NotificationHelper(applicationContext).
                    sendHighPriorityNotification(message.data.get("title").toString(), message.data.get("message").toString(), DashboardActivity::class.java)
                }
                Log.d("NotificationMessage", message.data.get("message").toString())
            }
            else{
                //true when data not in message
                Log.d("MessageLight", message.toString())
                // If the message has neither data nor a notification payload, the !! throws a
                // NullPointerException, which the catch below absorbs.
                NotificationHelper(applicationContext).sendHighPriorityNotification(
                    message.notification!!.body,
                    message.notification!!.body,
                    FollowupNotificationActivity::class.java
                )

            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }


}
