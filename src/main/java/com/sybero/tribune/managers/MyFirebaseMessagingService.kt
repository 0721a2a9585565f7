/*
 * Receives Firebase Cloud Messaging pushes and posts each one as a system notification.
 * onMessageReceived reads the title and body from the notification payload and passes them to
 * showNotification. That method makes sure the channel exists, builds a tap intent back to
 * MainActivity and posts the notification. Each notification ID comes from the current time in
 * milliseconds truncated to Int, so a new notification shows beside earlier ones instead of
 * replacing them.
 */
package com.sybero.tribune.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.sybero.tribune.MainActivity
import com.sybero.tribune.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    // Called when a new token is generated
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    // Called when a new message is received
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A data-only message has no notification part, so both the title and the body fall back
        // to fixed text.
        val title = remoteMessage.notification?.title ?: "Notification"
        val body = remoteMessage.notification?.body ?: "No message"

        showNotification(title, body)
    }

    // Show the notification
    private fun showNotification(title: String, message: String) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // For Android 8.0+ (Oreo), create a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not duplicate it, so this runs on
            // every message. The ID must match the one passed to the builder below.
            val channel = NotificationChannel(
                "default_channel",
                "Default Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Create an intent to open the app when notification is tapped
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the notification
        val notification = NotificationCompat.Builder(this, "default_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Display the notification
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }
}
