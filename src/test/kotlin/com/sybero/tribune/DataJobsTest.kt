/*
 * Drives ApiManager and NewRealmManager against the local NewsApiStub and checks what lands in the
 * Realm and in the manager's flows. Each test starts from resetData, so stored posts, menu rows
 * and fetch timestamps never carry over between tests. The server's per-path request counts show
 * whether a call reached the network at all, and that is how caching and retrying are checked.
 */
package com.sybero.tribune

import com.sybero.tribune.managers.DAO.TopDisplayMenuDTO
import com.sybero.tribune.managers.NewRealmManager
import com.sybero.tribune.network.ApiManager
import com.sybero.tribune.network.ApiManager.toRealmModel
import com.sybero.tribune.network.models.HomePostModel
import com.sybero.tribune.network.models.TopDisplayMenuModel
import io.realm.kotlin.ext.query
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.appdetail

@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    @Before fun setUp() = resetData()

    /**
     * Reads the flow's current value once, so callers wait for a load to finish before comparing,
     * as the awaitMain calls do.
     */
    private fun menuLabels() = NewRealmManager.displayMenu.value.map { it.label }

    @Test fun homeNewsIsFetchedAndStored() {
        assertTrue(runBlocking { ApiManager.fetchAndSaveHomeNews(App.instance, NewRealmManager.realm) })
        // The ids are sorted before comparing, so only which posts were stored matters, not the
        // order the flow holds them in.
        assertEquals(listOf(101, 102, 104, 106, 107, 110), NewRealmManager.homePosts.value.map { it.id }.sorted())
    }

    @Test fun menuShowsParentsByOrderAndIsNotFetchedAgainWithinFiveDays() {
        NewRealmManager.loadDisplayMenu()
        // Polls first until the saved fetch time makes shouldFetchFromApi false, then until the
        // flow holds six labels.
        awaitMain { !NewRealmManager.shouldFetchFromApi() }
        awaitMain { menuLabels().size == 6 }
        assertEquals(listOf("Home", "World", "Sports", "Technology", "Business", "Arts"), menuLabels())
        // With a menu fetch time under five days old, fetchAndSaveDisplayMenu must still return
        // true while the menu request count stays the same.
        val before = Stub.server.requests("/api/get_menu")
        assertTrue(runBlocking { ApiManager.fetchAndSaveDisplayMenu() })
        assertEquals(before, Stub.server.requests("/api/get_menu"))
    }

    @Test fun categoryNewsIsFetchedStoredAndEmptyOrFailingAnswersAreRefused() {
        assertTrue(runBlocking { ApiManager.fetchAndSaveCategoryNews("sports") })
        // Unlike the home test, this keeps the order the server sends. Three ids is exactly
        // NewsApiStub.PAGE_SIZE, so this is one full first page.
        assertEquals(listOf(107, 108, 109), NewRealmManager.catPosts.value.map { it.id })
        assertEquals("Lena Weiss", NewRealmManager.catPosts.value.first().author?.name)
        // no posts: refused, the stored ones stay
        assertFalse(runBlocking { ApiManager.fetchAndSaveCategoryNews("Weather") })
        // an HTTP error is tried three times, then given up
        val before = Stub.server.requests("/api/core/get_category_posts")
        // Page 0 makes the server answer 400 every time, so a count rising by exactly three pins
        // the number of attempts. The server matches the category name in any case, so "Sports"
        // and "sports" are the same category.
        assertFalse(runBlocking { ApiManager.fetchAndSaveCategoryNews("Sports", 0) })
        assertEquals(before + 3, Stub.server.requests("/api/core/get_category_posts"))
        // After both refused calls, the three posts from the first fetch are still in the flow.
        assertEquals(3, NewRealmManager.catPosts.value.size)
    }

    @Test fun enableSwitchRefusesAndLoadersLeaveTheFlowsAsTheyWere() {
        // This first call runs with the config URL that Stub set, pointing at the served
        // config.json.
        assertFalse(appdetail().isMAndroidTrue())
        val config = System.getProperty("tribune.config.url")
        try {
            // The server answers any /images/ path with the placeholder PNG, so the config request
            // gets an image body instead of JSON.
            System.setProperty("tribune.config.url", Stub.server.baseUrl() + "images/config.png")
            assertFalse(appdetail().isMAndroidTrue())
            System.setProperty("tribune.config.url", "http://127.0.0.1:1/config.json")
            assertFalse(appdetail().isMAndroidTrue())
        } finally {
            // Puts back the URL that Stub set, so later tests reach the served config.json again.
            System.setProperty("tribune.config.url", config)
        }
        // With isMAndroidTrue false, the two loaders and refreshNow must leave both request counts
        // unchanged. The sleep gives background work time to start before the counts are compared.
        // resetData left both flows empty, and they must stay so.
        val home = Stub.server.requests("/api/get_homepage")
        val category = Stub.server.requests("/api/core/get_category_posts")
        NewRealmManager.loadHomePosts()
        NewRealmManager.loadCatPosts("Sports")
        NewRealmManager.refreshNow()
        Thread.sleep(1500)
        assertEquals(home, Stub.server.requests("/api/get_homepage"))
        assertEquals(category, Stub.server.requests("/api/core/get_category_posts"))
        assertTrue(NewRealmManager.homePosts.value.isEmpty() && NewRealmManager.catPosts.value.isEmpty())
    }

    @Test fun publicCallsOfTheManagers() {
        assertTrue(ApiManager.isNetworkAvailable(App.instance))
        assertTrue(runBlocking { ApiManager.retryAllOperations(App.instance) })
        // Six rows, the same six top posts that homeNewsIsFetchedAndStored expects.
        assertEquals(6, NewRealmManager.realm.query<HomePostModel>().count().find())

        runBlocking { NewRealmManager.deleteAll(TopDisplayMenuModel::class) }
        // Clearing the timestamps makes a fetch due again, so loadAllData has to go back to the
        // server for the menu.
        managerPrefs().edit().clear().commit()
        NewRealmManager.loadAllData()
        // Nine stored rows means every item of the served menu, of which the display flow in the
        // earlier test shows only the six parents.
        awaitMain { NewRealmManager.realm.query<TopDisplayMenuModel>().count().find() == 9L }

        // "0" is the parentId that a missing parent becomes, as the last test shows.
        val one = TopDisplayMenuModel().apply { id = 1; parentId = "0"; label = "Only" }
        runBlocking { NewRealmManager.replaceAll(TopDisplayMenuModel::class, listOf(one)) }
        // replaceAll leaves exactly the given item, so the nine fetched rows are gone.
        assertEquals(listOf("Only"), NewRealmManager.realm.query<TopDisplayMenuModel>().find().map { it.label })
        runBlocking { NewRealmManager.deleteAll(HomePostModel::class) }
        assertEquals(0, NewRealmManager.realm.query<HomePostModel>().count().find())

        // The timestamp is kept per category: none exists after the prefs were cleared, so a fetch
        // is due until one is saved.
        assertTrue(NewRealmManager.shouldFetchCategoryFromApi("sports"))
        NewRealmManager.saveCategoryFetchTime("sports")
        assertFalse(NewRealmManager.shouldFetchCategoryFromApi("sports"))
        NewRealmManager.closeRealm()
        // The test expects the shared realm to still be open after closeRealm.
        assertFalse(NewRealmManager.realm.isClosed())
    }

    @Test fun menuParentIdIsTextWhateverTheJsonGave() {
        // A number given as a double, a string and null become "7", "13" and "0": the double loses
        // its fraction instead of turning into "7.0".
        val parents = listOf(7.0, "13", null).map { TopDisplayMenuDTO(1, it, "A", 1).toRealmModel().parentId }
        assertEquals(listOf("7", "13", "0"), parents)
    }
}
