/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp, read in the device's default time zone, into a relative
 * English phrase such as "3 hours ago". The checks step from minutes through hours, days, weeks
 * and months to years, and each count is rounded down. An unparseable input yields an empty
 * string.
 */
package com.sybero.tribune.managers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeAgoHelper {
    /**
     * SimpleDateFormat keeps mutable state, so this shared instance needs getTimeAgo to be called
     * from one thread at a time.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun getTimeAgo(dateString: String): String {
        try {
            val date = dateFormat.parse(dateString) ?: return ""

            val now = Date()
            // A future timestamp makes this negative, so it falls into "Just now".
            val diffInMillis = now.time - date.time

            // Less than 1 minute
            if (diffInMillis < TimeUnit.MINUTES.toMillis(1)) {
                return "Just now"
            }

            // Minutes
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            if (minutes < 60) {
                return "$minutes minute${if (minutes <= 1) "" else "s"} ago"
            }

            // Hours
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            if (hours < 24) {
                return "$hours hour${if (hours <= 1) "" else "s"} ago"
            }

            // Days
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            if (days < 7) {
                return "$days day${if (days <= 1) "" else "s"} ago"
            }

            // Weeks
            val weeks = days / 7
            // For example, 20 days gives 2 weeks and 29 days gives 4 weeks.
            if (days < 30) {
                return "$weeks week${if (weeks <= 1) "" else "s"} ago"
            }

            // Months
            val months = days / 30
            if (days < 365) {
                return "$months month${if (months <= 1) "" else "s"} ago"
            }

            // Years
            val years = days / 365
            // From 365 to 729 days the result is "1 year ago"; from 730 days on it reads "More
            // than 2 years ago" or higher.
            if (years < 2) {
                return "$years year ago"
            } else {
                return "More than $years years ago"
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
