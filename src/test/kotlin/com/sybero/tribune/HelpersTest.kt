/*
 * Checks two string helpers without Android: getTimeAgo on timestamps built from the current
 * clock, and removeExtensionAndAdd on image names.
 */
package com.sybero.tribune

import com.sybero.tribune.managers.TimeAgoHelper
import com.sybero.tribune.managers.removeExtensionAndAdd
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HelpersTest {
    /**
     * Builds a time that many minutes before now, in the same pattern and default locale that
     * NewsApiStub uses for its post dates.
     */
    private fun ago(minutes: Long) = TimeAgoHelper.getTimeAgo(
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() - minutes * 60_000))
    )

    @Test fun timeAgoBands() {
        val day = 24 * 60L
        // Band edges traced: 6 days is still days and 7 is a week; 27 days is weeks and 30 is a
        // month; 359 days is months and 400 is a year; 1100 days gives the open-ended text.
        assertEquals(
            listOf("Just now", "1 minute ago", "5 minutes ago", "1 hour ago", "3 hours ago", "1 day ago", "6 days ago",
                "1 week ago", "3 weeks ago", "1 month ago", "11 months ago", "1 year ago", "More than 3 years ago"),
            listOf(0L, 1, 5, 60, 180, day, 6 * day, 7 * day, 27 * day, 30 * day, 359 * day, 400 * day, 1100 * day).map(::ago)
        )
        // Text that does not parse as a date gives an empty string, not an exception.
        assertEquals("", TimeAgoHelper.getTimeAgo("Just now"))
    }

    @Test fun imageSizeReplacesTheExtension() {
        // The ".jpg" is dropped and the suffix, with its own extension, takes its place. A name
        // with no extension just gets the suffix appended.
        assertEquals("http://h/images/a-640x480.webp", "http://h/images/a.jpg".removeExtensionAndAdd("-640x480.webp"))
        assertEquals("photo_s", "photo".removeExtensionAndAdd("_s"))
    }
}
