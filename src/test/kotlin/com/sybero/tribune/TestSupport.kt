/*
 * Gives every test the same starting point. The local server is started once and the app's URLs
 * point at it. The Realm and the manager's fetch timestamps are emptied, and its flows are
 * reloaded from the empty database. Waits advance the paused main looper so that queued work can
 * run.
 */
package com.sybero.tribune

import android.content.SharedPreferences
import android.os.Looper
import com.sybero.tribune.managers.NewRealmManager
import com.sybero.tribune.network.models.AuthorModel
import com.sybero.tribune.network.models.CatPostModel
import com.sybero.tribune.network.models.HomePostModel
import com.sybero.tribune.network.models.TopDisplayMenuModel
import com.sybero.tribune.stubs.NewsApiStub
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One news API stand-in for the whole test run; the app's URL settings point at it. */
object Stub {
    /**
     * by lazy starts the server once, on first use, and the system properties it sets stay for the
     * rest of the JVM.
     */
    val server: NewsApiStub by lazy { NewsApiStub.start().useForApp() }
}

/** Empties the Realm, the fetch timestamps and the manager's flows, so no test sees another's data. */
fun resetData() {
    // Touched first, so the app's URLs point at the server before anything else runs.
    Stub.server
    runBlocking {
        NewRealmManager.deleteAll(HomePostModel::class)
        NewRealmManager.deleteAll(CatPostModel::class)
        NewRealmManager.deleteAll(AuthorModel::class)
        NewRealmManager.deleteAll(TopDisplayMenuModel::class)
    }
    managerPrefs().edit().clear().commit()
    // Reloading from the now empty Realm leaves both flows empty.
    NewRealmManager.loadHomePostFromDatabase()
    NewRealmManager.loadCategoryPostsFromDatabase()
}

/** The fetch timestamps that NewRealmManager keeps (its own instance, which outlives a test's app). */
fun managerPrefs(): SharedPreferences = NewRealmManager::class.java.getDeclaredField("prefs")
    .apply { isAccessible = true }.get(NewRealmManager) as SharedPreferences

/** Lets real time and the main looper's clock pass until the condition holds. */
fun awaitMain(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // check throws once the deadline passes, so a test fails instead of hanging.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        // Robolectric's paused main looper runs queued tasks only when told to; each round
        // advances its clock by 100 ms, and the short real sleep lets background threads make
        // progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
