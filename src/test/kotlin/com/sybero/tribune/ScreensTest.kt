/*
 * Exercises the whole app's screens against posts served by NewsApiStub: the home list, post
 * details and their Next row, category lists, pull to refresh, settings links and push
 * notifications. The rule chain fills the Realm before MainActivity starts, so the first screen
 * already has stored home posts to show. Every screen check waits with awaitMain before acting.
 * The relative times asserted come from the data files' ages in minutes before now.
 */
package com.sybero.tribune

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.onAllNodesWithText
import com.example.tribune.ui.screens.HomeFeedViewModel
import com.google.firebase.messaging.RemoteMessage
import com.sybero.tribune.managers.MyFirebaseMessagingService
import com.sybero.tribune.managers.NewRealmManager
import com.sybero.tribune.network.ApiManager
import com.sybero.tribune.network.models.HomePostModel
import com.sybero.tribune.network.models.TopDisplayMenuModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall screen, so that every card of a list is composed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ScreensTest {
    /**
     * This is not a rule by itself: it runs only as the inner link of the chain below, so the
     * activity starts after the data are stored.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The home posts are fetched (behind the enable switch) before the app starts. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            resetData()
            // The returned flag is not checked here; the tests that need posts wait for their
            // titles instead.
            runBlocking { ApiManager.fetchAndSaveHomeNews(App.instance, NewRealmManager.realm) }
        }
    }).around(compose)

    /**
     * Counts nodes instead of asking for a single one, which would fail when several nodes share
     * the text.
     */
    private fun awaitText(text: String) = awaitMain { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Picks the home list out of any other scrollable node by a title that only it is expected to
     * hold.
     */
    private fun homeList() = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Leaders meet to talk about river water")))

    /**
     * Counts nodes instead of asserting, so the result can be checked in either direction.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test fun homeCardOpensItsDetailWithNextAndHome() {
        awaitText("Leaders meet to talk about river water")
        compose.onNodeWithText("Leaders meet to talk about river water").performClick()
        // The detail of the first home post shows the following post's title in its Next row.
        awaitText("Markets close higher on strong textile exports")
        compose.onNodeWithText("The full story is told here", substring = true).assertExists()
        compose.onNodeWithText("3 minutes ago").assertExists()
        compose.onNodeWithText("Next").performClick()
        awaitText("Home side wins the final over in a thriller")
        compose.onNodeWithText("20 minutes ago").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        awaitText("City library lends laptops to students")
        // Back returns to the home list, which has no Next row.
        compose.onNodeWithText("Next").assertDoesNotExist()
    }

    @Test fun lastHomePostHasNoNextRow() {
        awaitText("Leaders meet to talk about river water")
        // Scrolls the list to the post before clicking, in case it lies past the cards already
        // composed.
        homeList().performScrollToNode(hasText("Central bank keeps its rate unchanged"))
        compose.onNodeWithText("Central bank keeps its rate unchanged").performClick()
        awaitText("1 week ago")
        // The last post of the home list has nothing after it, so no Next row is shown.
        compose.onNodeWithText("Next").assertDoesNotExist()
    }

    @Test fun categoryShowsItsPostsAndTheirDetailThenHomeShowsHomeList() {
        // The category's posts are stored before the tap.
        runBlocking { ApiManager.fetchAndSaveCategoryNews("World") }
        awaitText("World")
        compose.onNodeWithText("World").performClick()
        awaitText("Snow closes the mountain pass for a week")
        // A post that is also in this category stays on screen, while a home-only post is gone.
        assertFalse(gone("Leaders meet to talk about river water"))
        assertTrue(gone("City library lends laptops to students"))
        compose.onNodeWithText("Leaders meet to talk about river water").performClick()
        awaitText("Port city opens its new ferry line")
        // Inside the category, Next follows the category's own order, not the home order.
        compose.onNodeWithText("Next").performClick()
        awaitText("Snow closes the mountain pass for a week")
        compose.onNodeWithText("Port city opens its new ferry line").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        awaitText("Home")
        // Tapping Home in the menu brings the home list back.
        compose.onNodeWithText("Home").performClick()
        awaitText("City library lends laptops to students")
    }

    @Test fun categoryWithoutPostsEndsInTheErrorText() {
        // A view model made on its own, outside the activity.
        val model = HomeFeedViewModel()
        model.onCategorySelected(TopDisplayMenuModel().apply { id = 13; label = "Sports" })
        // Polls until the error text reports three attempts; then the attempt count must be 3 and
        // loading must have stopped.
        awaitMain { model.error.value?.contains("after 3 attempts") == true }
        assertEquals(3, model.retryAttempts.value)
        assertFalse(model.isLoading.value)
    }

    @Test fun pullToRefreshReloadsTheHomeList() {
        awaitText("Leaders meet to talk about river water")
        runBlocking {
            // Renames a stored post directly in the Realm, so the new title can only appear on
            // screen through a reload from the database.
            NewRealmManager.realm.write { query(HomePostModel::class, "id == 101").first().find()?.title = "Late story" }
        }
        // A downward swipe on the list triggers the pull to refresh.
        homeList().performTouchInput { swipeDown() }
        awaitText("Late story")
    }

    @Test fun settingsRowsOpenTheirPages() {
        compose.onNodeWithText("Settings").performClick()
        // Robolectric records the activities started from the application, so each tapped row's
        // intent can be read back.
        val app = shadowOf(App.instance as android.app.Application)
        mapOf("About" to "about", "Contact us" to "contact-us", "Privacy policy" to "privacy-policy",
            "Code of Ethics" to "code-of-ethics").forEach { (row, page) ->
            compose.onNodeWithText(row).performClick()
            // Takes the oldest recorded start, one for each tap in this loop.
            val intent = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // Each row must open a view intent for its own page path under the same site address.
            assertEquals("https://newsportal.example/$page", intent.dataString)
        }
    }

    @Test fun pushMessageIsShownAndOpensTheApp() {
        // setupService builds the service and runs its onCreate.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // The gcm.n keys give the RemoteMessage a notification part with a title and a body.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Breaking"); putString("gcm.n.body", "Big news")
        }))
        // An empty message has no notification part, yet a notification with the fallback title
        // and text is still expected.
        service.onMessageReceived(RemoteMessage(Bundle()))
        val manager = App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.map { shadowOf(it).contentTitle to shadowOf(it).contentText }
        // Compared as sets, so the order in which the manager lists the notifications does not
        // matter.
        assertEquals(setOf("Breaking" to "Big news", "Notification" to "No message"), shown.map { it.first.toString() to it.second.toString() }.toSet())
        assertTrue(shadowOf(manager).allNotifications.all { it.smallIcon != null })
        // Only the first notification's PendingIntent is checked, and its saved intent must name
        // MainActivity.
        val opens = shadowOf(shadowOf(manager).allNotifications.first().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
    }
}
