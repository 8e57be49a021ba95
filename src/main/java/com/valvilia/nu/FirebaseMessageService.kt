/*
 * Receives Firebase Cloud Messaging messages and shows each one as a system notification that
 * opens MainActivity. Title and body come from the notification payload, with the data map as a
 * fallback. The channel is registered before notifying. A single ID taken from the message ID is
 * used as both the notification ID and the PendingIntent request code.
 */
package com.valvilia.nu

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valvilia.nu.ui.main.MainActivity

class FirebaseMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Either value may end up null if neither the notification payload nor the data map
        // provides it.
        val title: String? = remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body: String? = remoteMessage.notification?.body ?: remoteMessage.data["body"]

        // Runs for every message; on Android O and above the channel must exist before notify, and
        // registering an existing ID again does not create a duplicate.
        createNotificationChannel()


        // A message without an ID gets 0, so such notifications replace one another instead of
        // stacking.
        val notificationId = remoteMessage.messageId?.hashCode() ?: 0

        val builder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(createPendingIntent(notificationId))

        val notification = builder.build()

        NotificationManagerCompat.from(applicationContext).notify(notificationId, notification)
    }

    private fun createPendingIntent(notificationId: Int): PendingIntent {
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // If MainActivity is already in the task, activities above it are closed and the
            // existing instance receives the intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Different request codes keep one PendingIntent per notification ID, and
        // FLAG_UPDATE_CURRENT refreshes an existing one that has the same code.
        return PendingIntent.getActivity(applicationContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * The same ID is used both to register the channel and in the builder, so the two must
         * match.
         */
        private const val NOTIFICATION_CHANNEL_ID = "fcm.notifications"
    }
}
