/*
 * Fetches a JSON config through a URL connection and turns one field of it into an on or off
 * answer.
 */
package unnamed

import com.google.gson.Gson
import com.sybero.tribune.Root
import java.net.URL

/**
 * The app's remote enable switch. It reads the [Root] JSON from the URL in the system property
 * tribune.config.url and answers true only when apps.m_android.Name is "true". No setting, no
 * answer or unreadable JSON answer false.
 */
class appdetail {
    fun isMAndroidTrue(): Boolean {
        val url = System.getProperty("tribune.config.url") ?: return false
        return try {
            // The connect and each read wait at most 5 seconds, and the call blocks the calling
            // thread meanwhile.
            val connection = URL(url).openConnection().apply {
                connectTimeout = 5000
                readTimeout = 5000
            }
            val json = connection.getInputStream().bufferedReader().use { it.readText() }
            val root: Root? = Gson().fromJson(json, Root::class.java)
            // The match is exact and case-sensitive, so "True" answers false.
            root?.apps?.m_android?.Name == "true"
        } catch (e: Exception) {
            android.util.Log.w("appdetail", "Config not readable: ${e.message}")
            false
        }
    }
}
