/*
 * Robolectric tests for the legacy screens and service. They drive the Main, news details and
 * comments activities, the timer service, the Picasso setup and the user info model against the
 * real shared preferences file and DatabaseHelper. Preferences are written before an activity or
 * service is built, because those read them at creation. The shown and texts helpers read which
 * fragment sits in the main layout and what the home list holds.
 */
package com.galvalio.tribune

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galvalio.tribune.database.DatabaseHelper
import com.galvalio.tribune.fragments.AddCommentFragment
import com.galvalio.tribune.fragments.CommentsFragment
import com.galvalio.tribune.fragments.HomeFragment
import com.galvalio.tribune.fragments.LaunchFragment
import com.galvalio.tribune.fragments.ReadCommentsFragment
import com.galvalio.tribune.fragments.SettingsFragment
import com.galvalio.tribune.model.News
import com.galvalio.tribune.model.UserPreferences
import com.galvalio.tribune.services.TimerService
import com.galvalio.tribune.utils.AppStatus
import com.squareup.picasso.Picasso
import com.sybero.tribune.Stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegacyTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences(UserPreferences.FILE, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing sits in the mainLayout container.
     */
    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.mainLayout)

    /**
     * Fails with a cast error unless HomeFragment is shown, and with a null error if it has no
     * adapter; the assertions compare each item's toString with a title.
     */
    private fun texts(activity: FragmentActivity) = (shown(activity) as HomeFragment).listAdapter!!.let { list ->
        (0 until list.count).map { list.getItem(it).toString() }
    }

    @Test fun mainNavigatesAndRefreshesTheHomeScreen() {
        Robolectric.buildActivity(Main::class.java).setup().use { controller ->
            val main = controller.get()
            assertTrue(shown(main) is LaunchFragment)
            // Written before the settings click; with it at 0, the settings screen is expected to
            // hide the action bar.
            prefs.edit().putInt("action_bar_mode", 0).commit()
            shadowOf(main).clickMenuItem(R.id.action_settings)
            // Fragment transactions commit asynchronously, so without this, shown would still see
            // the previous fragment.
            main.supportFragmentManager.executePendingTransactions()
            assertTrue(shown(main) is SettingsFragment)
            assertFalse(main.supportActionBar!!.isShowing)
            assertFalse(com.galvalio.tribune.utils.UiUtils.canOpenSettings(main))
            main.onBackPressed()
            main.supportFragmentManager.executePendingTransactions()
            assertTrue(shown(main) is LaunchFragment)
            // A second back leaves the launch screen for home rather than closing the activity.
            main.onBackPressed()
            main.supportFragmentManager.executePendingTransactions()
            assertTrue(shown(main) is HomeFragment)
            assertEquals(emptyList<String>(), texts(main))

            // Saved straight into the database, so only the pause and resume below can bring it
            // into the list.
            DatabaseHelper.getInstance(app).saveNews(News.HOME, listOf(News(1, "Fresh", "<p>x</p>", "", "", "")), 0, true)
            controller.pause().resume()
            assertEquals(listOf("Fresh"), texts(main))

            // Stopping the activity is what starts the timer service, checked here as the next
            // started service.
            controller.pause().stop()
            assertEquals(TimerService::class.java.name, shadowOf(main.application).nextStartedService.component?.className)
        }
    }

    @Test fun mainDrawsTheChosenThemeAndKeepsTheBackRuleAfterRecreation() {
        UserPreferences.initialize(app)
        // Set before the activity is built, so the first window already uses the dark background
        // that mode 1 gives.
        prefs.edit().putInt("theme_mode", 1).commit()
        Robolectric.buildActivity(Main::class.java).setup().use { controller ->
            val background = controller.get().window.decorView.background as android.graphics.drawable.ColorDrawable
            assertEquals(app.getColor(androidx.appcompat.R.color.background_material_dark), background.color)
            // After recreation, the app status must still be registered and back from the first
            // screen must still lead to home.
            controller.recreate()
            val main = controller.get()
            assertTrue(AppStatus.isRegistered())
            main.onBackPressed()
            main.supportFragmentManager.executePendingTransactions()
            assertTrue(shown(main) is HomeFragment)
        }
    }

    @Test fun mainStopsARunningTimerService() {
        // Fakes a running timer service, so setting up Main is expected to stop it.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, TimerService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        Robolectric.buildActivity(Main::class.java).setup().use { controller ->
            assertEquals(TimerService::class.java.name, shadowOf(controller.get().application).nextStoppedService.component?.className)
        }
    }

    @Test fun newsDetailsShowsTheItemOfAListOrOfAnId() {
        val list = arrayListOf(News(1, "First", "<b>one</b>", "", "", ""), News(2, "Second", "<i>two</i>", "", "", ""))
        // Position 1 selects the second item; the expected text "two" shows the HTML tags are not
        // displayed.
        val byPosition = Intent(app, NewsDetailsActivity::class.java).putExtra("news_list", list).putExtra("position", 1)
        Robolectric.buildActivity(NewsDetailsActivity::class.java, byPosition).setup().use {
            assertEquals("Second", it.get().findViewById<TextView>(R.id.news_title)!!.text.toString())
            assertEquals("two", it.get().findViewById<TextView>(R.id.news_content)!!.text.toString().trim())
        }
        DatabaseHelper.getInstance(app).saveNews("menu_World", listOf(News(7, "Stored", "kept", "", "", "")), 0, true)
        // With only an id, the item is found in the database even though it was stored under a
        // category key.
        val byId = Intent(app, NewsDetailsActivity::class.java).putExtra("news_id", 7)
        Robolectric.buildActivity(NewsDetailsActivity::class.java, byId).setup().use {
            assertEquals("Stored", it.get().findViewById<TextView>(R.id.news_title)!!.text.toString())
        }
    }

    @Test fun commentsPicksTheFragmentOfThePageTypeAndHandsOnTheExtras() {
        // The value 0 matches neither page string, so it checks the fallback CommentsFragment;
        // every case also checks that post_id 42 reaches the fragment's arguments.
        mapOf(R.string.read_comments to ReadCommentsFragment::class.java, R.string.add_comment to AddCommentFragment::class.java,
            0 to CommentsFragment::class.java).forEach { (page, fragment) ->
            val intent = Intent(app, CommentsActivity::class.java)
                .putExtra(app.getString(R.string.comment_page), page).putExtra("post_id", 42)
            Robolectric.buildActivity(CommentsActivity::class.java, intent).setup().use {
                val shown = shown(it.get())!!
                assertEquals(fragment, shown.javaClass)
                assertEquals(42, shown.requireArguments().getInt("post_id"))
            }
        }
    }

    @Test fun timerServiceFillsTheDatabaseInThreePhases() {
        // Reading Stub.server initializes the Stub object before anything else runs.
        Stub.server
        UserPreferences.initialize(app)
        prefs.edit().putString("screen_name", "Sports").commit()
        Robolectric.buildActivity(Main::class.java).setup().use { main ->
            AppStatus.register(main.get())
            val service = Robolectric.buildService(TimerService::class.java).create().get()
            val db = DatabaseHelper.getInstance(app)
            val end = System.currentTimeMillis() + 15_000
            // Polls every 100ms for up to 15 seconds until the Sports list holds 3 items; the home
            // and World counts are checked only after that.
            while (db.getNews("menu_Sports").size < 3 && System.currentTimeMillis() < end) Thread.sleep(100)
            assertEquals(6, db.getNews(News.HOME).size)
            assertEquals(3, db.getNews("menu_World").size)
            assertEquals(listOf(107, 108, 109), db.getNews("menu_Sports").map { it.id })
            // The service is not tied to the use block, so it is destroyed by hand.
            service.onDestroy()
        }
    }

    @Test fun timerServiceStopsItselfWithoutAnAllowedNetwork() {
        UserPreferences.initialize(app)
        // With both wifi and three_g set to 0, no network type is allowed, so the service is
        // expected to stop itself within 5 seconds.
        prefs.edit().putInt("wifi", 0).putInt("three_g", 0).commit()
        Robolectric.buildActivity(Main::class.java).setup().use { main ->
            AppStatus.register(main.get())
            val service = Robolectric.buildService(TimerService::class.java).create().get()
            val end = System.currentTimeMillis() + 5_000
            while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < end) Thread.sleep(100)
            assertTrue(shadowOf(service).isStoppedBySelf)
            service.onDestroy()
        }
    }

    @Test fun appSetsUpPicasso() {
        // Robolectric creates the app's Application first, so this checks what its setup did to
        // Picasso.
        assertTrue(Picasso.get().areIndicatorsEnabled())
    }

    @Test fun userInfoReflectsThePreferences() {
        UserPreferences.initialize(app)
        prefs.edit().putString("name", "Ayesha").putInt("wifi", 0).putInt("do_not_disturb", 1).commit()
        // Only name, wifi and do_not_disturb are written. threeG and doNotDisturbFrom check the
        // model's defaults, and uid is compared with whatever the preferences hold, null included.
        val map = FirebaseUserInfoModel(UserPreferences.getInstance(app)).toMap()
        assertEquals("Ayesha", map["name"])
        assertEquals(false, map["wifi"])
        assertEquals(true, map["doNotDisturb"])
        assertEquals(true, map["threeG"])
        assertEquals("22:00", map["doNotDisturbFrom"])
        assertEquals(prefs.getString("uid", null), map["uid"])
    }
}
