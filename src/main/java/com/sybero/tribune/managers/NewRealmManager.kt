package com.sybero.tribune.managers

import android.content.Context

import com.sybero.tribune.App
import com.sybero.tribune.network.ApiManager
import com.sybero.tribune.network.models.AuthorModel
import com.sybero.tribune.network.models.CatPostModel
import com.sybero.tribune.network.models.HomePostModel
import com.sybero.tribune.network.models.TopDisplayMenuModel

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmObject

import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import unnamed.appdetail

/**
 * Process-wide singleton that owns the Realm, the fetch timestamps and the StateFlows the UI
 * observes. All loaders write their results into these flows.
 */
object NewRealmManager {
    val context: Context = App.instance.applicationContext
    private val prefs = context.getSharedPreferences("menu_prefs", Context.MODE_PRIVATE)
    private const val LAST_FETCH_KEY = "last_fetch_time"
    private const val CATEGORY_FETCH_PREFIX = "category_fetch_"

    /**
     * Opened on first access. If opening throws, the error is rethrown as IllegalStateException,
     * and Kotlin's lazy will try to open again on the next access.
     */
    val realm: Realm by lazy {
        android.util.Log.d("RealmManager", "Initializing Realm instance...")
        try {
            // A schema change wipes the local file instead of migrating it. Everything stored here
            // is a cache that can be fetched again.
            val config = RealmConfiguration.Builder(
                setOf(
                    TopDisplayMenuModel::class,
                    HomePostModel::class,
                    CatPostModel::class,
                    AuthorModel::class
                )
            )
                .deleteRealmIfMigrationNeeded()
                .compactOnLaunch()
                .name("tribune_express.realm")
                .schemaVersion(1)
                .build()
            Realm.open(config)
        } catch (e: Exception) {
            android.util.Log.e("RealmManager", "Error initializing Realm: ${e.message}", e)
            throw IllegalStateException("Failed to initialize Realm", e)
        }
    }

    /**
     * Loaders launched here run on the IO dispatcher, and nothing shown cancels this scope.
     */
    private val managerScope = CoroutineScope(Dispatchers.IO)

    // 🔥 StateFlow to expose posts
    private val _homePosts = MutableStateFlow<List<HomePostModel>>(emptyList())
    val homePosts: StateFlow<List<HomePostModel>> get() = _homePosts

    // Category posts flow
    private val _catPosts = MutableStateFlow<List<CatPostModel>>(emptyList())
    val catPosts: StateFlow<List<CatPostModel>> get() = _catPosts
    private var catPostsJob: Job? = null

    // 🍔 Top Display Menu Flow
    private val _displayMenu = MutableStateFlow<List<TopDisplayMenuModel>>(emptyList())
    val displayMenu: StateFlow<List<TopDisplayMenuModel>> get() = _displayMenu

    suspend fun getHomePostById(postId: String): HomePostModel? {
        // Returns null when no post has this id.
        return realm.query<HomePostModel>("id == $0", postId.toInt()).first().find()
    }

    suspend fun getCatPostById(postId: String): CatPostModel? {
        return realm.query<CatPostModel>("id == $0", postId.toInt()).first().find()
    }
    /**
     * Load home posts
     */
    fun loadHomePosts() {
        managerScope.launch {
            // When this check is false, nothing is loaded and the flow keeps its previous value.
            if (!appdetail().isMAndroidTrue()) return@launch
            try {
                // Both success and failure end by reading the database, so the flow always mirrors
                // what is stored locally.
                val apiSuccess =
                    ApiManager.fetchAndSaveHomeNews(App.instance.applicationContext, realm)
                if (apiSuccess) {
                    loadHomePostFromDatabase()
                    android.util.Log.d(
                        "RealmManager",
                        "Home posts loaded successfully from API"
                    )
                } else {
                    android.util.Log.w(
                        "RealmManager",
                        "Failed to load home posts from API, using cached data"
                    )
                    loadHomePostFromDatabase()
                }
            } catch (e: Exception) {
                android.util.Log.e("RealmManager", "Error loading home posts: ${e.message}", e)
                loadHomePostFromDatabase()
            }
        }
    }

    /**
     * Load home posts from local database
     */
    fun loadHomePostFromDatabase() {
        try {
            // TRUEPREDICATE matches every object. The list is read once, so it is read again after
            // each save.
            val posts = realm.query<HomePostModel>("TRUEPREDICATE").find()
            
            _homePosts.value = posts
            android.util.Log.d("RealmManager", "HOMEPAGE: ${posts.size} posts loaded from database")
        } catch (e: Exception) {
            android.util.Log.e("RealmManager", "Error loading home posts from database: ${e.message}", e)
            _homePosts.value = emptyList()
        }
    }
    /**
     * Check if data should be fetched from API based on last fetch time
     */
    fun shouldFetchFromApi(): Boolean {
        val lastFetch = prefs.getLong(LAST_FETCH_KEY, 0)

        // If first fetch, always fetch from API
        if (lastFetch == 0L) {
            return true
        }

        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastFetch
        // toDays truncates, so 4 days 23 hours counts as 4 and does not trigger a fetch. If the
        // clock moves back before lastFetch, the difference is negative and no fetch happens until
        // time catches up.
        val daysDifference = TimeUnit.MILLISECONDS.toDays(timeDifference)

        // Fetch if more than 5 days have passed
        return daysDifference >= 5
    }

    fun shouldFetchCategoryFromApi(categorySlug: String): Boolean {
        val lastFetch = prefs.getLong(CATEGORY_FETCH_PREFIX + categorySlug, 0)
        if (lastFetch == 0L) return true
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastFetch
        // toHours truncates, so 59 minutes gives 0 and reuses cached posts.
        val hours = TimeUnit.MILLISECONDS.toHours(timeDifference)
        return hours >= 1
    }

    /**
     * Save the current timestamp as last fetch time
     */
    fun saveLastFetchTime() {
        prefs.edit().putLong(LAST_FETCH_KEY, System.currentTimeMillis()).apply()
    }

    fun saveCategoryFetchTime(categorySlug: String) {
        // Each slug gets its own key. For example, slug "sports" is stored under
        // "category_fetch_sports".
        prefs.edit().putLong(CATEGORY_FETCH_PREFIX + categorySlug, System.currentTimeMillis()).apply()
    }

    /**
     * Load parent menu items
     * Only shows items where parentId = "0", sorted by menuOrder
     * Fetches from API only if 5 days have passed since last fetch
     */
    fun loadDisplayMenu() {
        managerScope.launch {
            try {
                // Pehle UI ko empty nahi karenge, sirf API check karenge
                if (!shouldFetchFromApi()) {
                    loadDisplayMenuFromDatabase()
                    return@launch
                }

                val apiSuccess = ApiManager.fetchAndSaveDisplayMenu()

                if (apiSuccess) {
                    // API se saving hone ke baad sync state se data load karein
                    // Sirf parentId == 0 wale items uthayein
                    val menuItems = realm.query<TopDisplayMenuModel>("parentId == '0' SORT(menuOrder ASC)")
                        .find()

                    // The timestamp is saved only when more than 5 items arrive. A result of 5 or
                    // fewer items leaves the timestamp unset, so the next call fetches again.
                    if (menuItems.size>5) {
                        saveLastFetchTime()
                        android.util.Log.d("RealmManager", "Saved fetch timestamp. ${menuItems.size} items loaded")
                    }
                    _displayMenu.value = menuItems
                } else {
                    // API fail hui toh local DB fallback
                    loadDisplayMenuFromDatabase()
                }
            } catch (e: Exception) {
                android.util.Log.e("RealmManager", "Error loading display menu: ${e.message}", e)
                loadDisplayMenuFromDatabase()
            }
        }
    }

    private fun loadDisplayMenuFromDatabase() {
        try {
            val menuItems = realm.query<TopDisplayMenuModel>("parentId == '0' SORT(menuOrder ASC)").find()
            
            _displayMenu.value = menuItems
            android.util.Log.d("RealmManager", "Loaded from local DB: ${menuItems.size} items")
        } catch (e: Exception) {
            android.util.Log.e("RealmManager", "Error loading display menu from database: ${e.message}", e)
            _displayMenu.value = emptyList()
        }
    }

    /**
     * Load category posts with dynamic category
     * Always fetches from API. A new load cancels the one still running and waits for it to end,
     * so only the last category asked for is stored and shown.
     */
    fun loadCatPosts(categorySlug: String = "") {
        val previous = catPostsJob
        catPostsJob = managerScope.launch {
            previous?.cancelAndJoin()
            if (!appdetail().isMAndroidTrue()) return@launch
            try {
                android.util.Log.d("RealmManager", "Loading category posts for: $categorySlug")

                // Clear existing data in StateFlow
                _catPosts.value = emptyList()

                // Fetch from API
                android.util.Log.d("RealmManager", "Fetching category posts from API: $categorySlug")
                val apiSuccess = ApiManager.fetchAndSaveCategoryNews(categorySlug)

                if (apiSuccess) {
                    loadCategoryPostsFromDatabase()
                    android.util.Log.d("RealmManager", "API call successful for category: $categorySlug")
                } else {
                    android.util.Log.w("RealmManager", "API call failed for category: $categorySlug")
                }

            } catch (e: Exception) {
                android.util.Log.e("RealmManager", "Error loading category posts for $categorySlug: ${e.message}", e)

                loadCategoryPostsFromDatabase()
            }
        }
    }

    /**
     * Load category posts from local database
     */
    fun loadCategoryPostsFromDatabase() {
        try {
            val posts = realm.query<CatPostModel>("TRUEPREDICATE").find()

            _catPosts.value = posts
            android.util.Log.d("RealmManager", "CATEGORY: ${posts.size} posts loaded from database")

        } catch (e: Exception) {
            android.util.Log.e("RealmManager", "Error loading category posts from database: ${e.message}", e)
            _catPosts.value = emptyList()
        }
    }
    /**
     * Save Top Menus
     */
    suspend fun saveTopMenus(menus: List<TopDisplayMenuModel>) {
        try {
            // UpdatePolicy.ALL overwrites objects that have the same primary key. Stored menus
            // missing from this list are kept.
            realm.write { menus.forEach { copyToRealm(it, UpdatePolicy.ALL) } }
            android.util.Log.d("RealmManager", "Saved ${menus.size} top menus to Realm.")
        } catch (e: Exception) {
            android.util.Log.e("RealmManager", "Error saving top menus: ${e.message}", e)
        }
    }

    /**
     * Save Home Posts
     */
    suspend fun saveHomePosts(posts: List<HomePostModel>) {
        try {
            // The delete and the inserts share one write transaction. Readers see either the old
            // set or the new one, never a mix.
            realm.write {
                // Clear old data before fresh sync
                val oldData = query<HomePostModel>("TRUEPREDICATE").find()
                delete(oldData)

                // Copy new data
                posts.forEach { copyToRealm(it, UpdatePolicy.ALL) }
            }
            android.util.Log.d("RealmManager", "Saved ${posts.size} home posts to Realm.")
            loadHomePostFromDatabase() // Refresh UI
        } catch (e: Exception) {
            android.util.Log.e("RealmManager", "Error saving home posts: ${e.message}", e)
        }
    }

    /**
     * Save Category Posts
     */
    suspend fun saveCatPosts(posts: List<CatPostModel>) {
        try {
            realm.write {
                // Previous category ka faltu data clear karein
                val oldData = query<CatPostModel>("TRUEPREDICATE").find()
                // Only one category's posts are kept at a time. Saving a category replaces
                // whatever category was stored before.
                delete(oldData)

                // Latest posts save karein
                posts.forEach { copyToRealm(it, UpdatePolicy.ALL) }
            }
            android.util.Log.d("RealmManager", "Saved ${posts.size} category posts to Realm.")
            loadCategoryPostsFromDatabase() // UI update karein taake naya data nazar aaye
        } catch (e: Exception) {
            android.util.Log.e("RealmManager", "Error saving category posts: ${e.message}", e)
        }
    }

    /**
     * Generic function to replace all objects of a specific type
     */
    suspend fun <T : RealmObject> replaceAll(type: KClass<T>, items: List<T>) {
        realm.write {
            delete(query(type).find())

            // Without an UpdatePolicy, a duplicate primary key throws and the whole write,
            // including the delete, is rolled back.
            items.forEach { copyToRealm(it) }
        }
    }

    /**
     * Delete all objects of a specific type
     */
    suspend fun <T : RealmObject> deleteAll(type: KClass<T>) {
        realm.write {
            delete(query(type).find())
        }
    }

    /**
     * Force refresh - fetch data immediately regardless of timestamp
     */
    fun refreshNow() {
        // This reloads only home posts. The menu and categories are not refreshed.
        loadHomePosts()
    }

    
    /**
     * Public function to load all data when needed
     * Call this from ViewModel or specific screens
     */
    fun loadAllData() {
        // Each loader launches its own coroutine, so the menu and home posts load concurrently, in
        // no fixed order.
        managerScope.launch {
            loadDisplayMenu()
            loadHomePosts()
        }
    }
    
    /**
     * No-op: the Realm instance is not closed here
     */
    fun closeRealm() {
    }
}
