/*
 * Exposes the home feed's UI state as read-only StateFlows that mirror data from NewRealmManager.
 * On creation it starts the home-post load and copies every display-menu emission into categories.
 * Selecting a category cancels the previous selection's load, then runs a bounded retry loop that
 * copies NewRealmManager.catPosts into catPosts and drives isLoading, error and retryAttempts.
 * Home posts are mirrored by collectors launched in viewModelScope, so they stop when the
 * ViewModel is cleared.
 */
package com.example.tribune.ui.screens

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybero.tribune.managers.NewRealmManager
import com.sybero.tribune.network.models.CatPostModel
import com.sybero.tribune.network.models.HomePostModel
import com.sybero.tribune.network.models.TopDisplayMenuModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class HomeFeedViewModel : ViewModel() {
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _categories = MutableStateFlow<List<TopDisplayMenuModel>>(emptyList())
    val categories: StateFlow<List<TopDisplayMenuModel>> = _categories.asStateFlow()

    private val _selectedCategory = MutableStateFlow<TopDisplayMenuModel?>(null)
    val selectedCategory: StateFlow<TopDisplayMenuModel?> = _selectedCategory.asStateFlow()

    private val _homePosts = MutableStateFlow<List<HomePostModel>>(emptyList())
    val homePosts: StateFlow<List<HomePostModel>> = _homePosts.asStateFlow()

    private val _catPosts = MutableStateFlow<List<CatPostModel>>(emptyList())
    val catPosts: StateFlow<List<CatPostModel>> = _catPosts.asStateFlow()

    /**
     * Stored on its own: onCategorySelected never sets it, and nothing in this class reads it.
     */
    private val _selectedCategoryId = MutableStateFlow<Int?>(null)
    val selectedCategoryId: StateFlow<Int?> = _selectedCategoryId
    fun setSelectedCategoryId(id: Int) {
        _selectedCategoryId.value = id
    }
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Holds the 1-based number of the attempt in progress. It is reset to 0 on each new selection.
     */
    private val _retryAttempts = MutableStateFlow(0)
    val retryAttempts: StateFlow<Int> = _retryAttempts.asStateFlow()

    /**
     * Holds the job of the latest category load, so the next selection can cancel it.
     */
    private var categoryJob: Job? = null
    private val MAX_RETRY_ATTEMPTS = 3
    private val RETRY_DELAY = 2000L // 2 seconds

    init { loadInitialData() }

    /**
     * Home posts load in their own coroutine, so the display-menu load does not wait for them. The
     * collect then keeps this coroutine running for as long as displayMenu emits.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            Log.d("RealmManager", "loadInitialData")

            loadHomePosts()
            NewRealmManager.loadDisplayMenu()
            NewRealmManager.displayMenu.collectLatest { fetchedCategories ->
                Log.d("RealmManager", "loadInitialData: fetchedCategories")
                _categories.value = fetchedCategories
            }
        }
    }

    /**
     * A new selection cancels the previous selection's retry loop and waits for it to end, so only
     * the latest selection loads and writes the state.
     */
    fun onCategorySelected(category: TopDisplayMenuModel) {
        Log.d("RealmManager", "Category selected: ${category.label}")
        // Captured before reassignment so the new coroutine cancels the old job, not itself.
        val previous = categoryJob
        categoryJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            _isLoading.value = true
            _selectedCategory.value = category
            _catPosts.value = emptyList() // Clear previous posts
            _error.value = null
            _retryAttempts.value = 0
            loadCategoryPostsWithRetry(category)
        }
    }

    private suspend fun loadCategoryPostsWithRetry(category: TopDisplayMenuModel) {
        var attempt = 0

        // Makes up to 3 attempts. Each waits 1s, then up to 2s for a non-empty list, and the first
        // two add a 2s pause, so the worst case is 3 × 3s + 2 × 2s = 13s.
        while (attempt < MAX_RETRY_ATTEMPTS) {
            try {
                _retryAttempts.value = attempt + 1
                Log.d(
                    "RealmManager",
                    "Loading category posts - Attempt ${attempt + 1}"
                )

                // Load category posts
                NewRealmManager.loadCatPosts(category.label ?: "")

                // Gives loadCatPosts a second to start before catPosts is observed.
                delay(1000)

                // Wait for the first non-empty post list; a list that stays empty ends the attempt
                withTimeoutOrNull(RETRY_DELAY) { NewRealmManager.catPosts.first { posts ->
                    Log.d(
                        "RealmManager",
                        "Received ${posts.size} posts for category ${category.label}"
                    )
                    // Every emission is written, including empty ones, so catPosts can be cleared
                    // while the attempt is still waiting.
                    _catPosts.value = posts

                    if (posts.isNotEmpty()) {
                        _isLoading.value = false
                        _error.value = null
                        return@first true
                    }

                    false
                } }

                // If we got here with posts, we're done
                if (_catPosts.value.isNotEmpty()) {
                    _isLoading.value = false
                    _error.value = null
                    return
                }

            } catch (e: Exception) {
                Log.e(
                    "RealmManager",
                    "Error loading category posts - Attempt ${attempt + 1}: ${e.message}",
                    e
                )
                _error.value = "Failed to load posts: ${e.message}"
            }

            // If not success and not last attempt, wait before retry
            if (attempt < MAX_RETRY_ATTEMPTS - 1) {
                Log.d("RealmManager", "Retrying in ${RETRY_DELAY}ms...")
                delay(RETRY_DELAY)
            }

            attempt++
        }

        // All retries failed
        if (_catPosts.value.isEmpty()) {
            _isLoading.value = false
            _error.value = "Failed to load category posts after $MAX_RETRY_ATTEMPTS attempts"
            Log.e(
                "RealmManager",
                "All retry attempts failed for category: ${category.label}"
            )
        } else {
            _isLoading.value = false
            _error.value = null
        }
    }

    /**
     * Re-runs the whole selection flow, with its cancel and reset, for the current category. It
     * does nothing when no category has been chosen.
     */
    fun retryLoadingCategory() {
        _selectedCategory.value?.let { category ->
            onCategorySelected(category)
        }
    }

    /**
     * Unlike loadHomePosts, this skips loadHomePostFromDatabase and goes straight to
     * loadHomePosts.
     */
    fun refrashHomePosts() {
        viewModelScope.launch {
            Log.d("RealmManager", "loadHomePosts: loading home posts")

            NewRealmManager.loadHomePosts()

            NewRealmManager.homePosts.collectLatest { posts ->
                _homePosts.value = posts
                Log.d(
                    "RealmManager",
                    "loadHomePosts: received ${posts.size} posts"
                )
            }
        }
    }

    /**
     * Loads stored posts before calling loadHomePosts, then mirrors every homePosts emission into
     * _homePosts.
     */
    private fun loadHomePosts() {
        viewModelScope.launch {
            Log.d("RealmManager", "loadHomePosts: loading home posts")

            NewRealmManager.loadHomePostFromDatabase()
            NewRealmManager.loadHomePosts()

            NewRealmManager.homePosts.collectLatest { posts ->
                _homePosts.value = posts
                Log.d(
                    "RealmManager",
                    "loadHomePosts: received ${posts.size} posts"
                )
            }
        }
    }

    /**
     * loadHomePosts launches its own coroutine and returns at once. isLoading is therefore true
     * for a fixed one second, not until the posts arrive.
     */
    fun refreshHomePosts() {
        viewModelScope.launch {
            _isLoading.value = true
            loadHomePosts()
            delay(1000)
            _isLoading.value = false
        }
    }

    /**
     * viewModelScope is cancelled after this call, which ends the collectors and any category
     * retry loop still running.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d("RealmManager", "HomeFeedViewModel cleared")
    }
}
