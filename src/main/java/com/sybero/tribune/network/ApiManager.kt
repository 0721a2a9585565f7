/*
 * Fetches home news, category news and the top display menu from a REST API through one lazily
 * built Retrofit service, and stores each result through NewRealmManager. Each fetch runs on
 * Dispatchers.IO and hands its call to executeWithRetry, which makes up to three attempts one
 * second apart and yields null if none succeeds. The fetch then checks the body and saves it, and
 * failures are logged and reported as false rather than thrown. The display menu fetch first asks
 * NewRealmManager's cache policy and returns true without any request when no fetch is needed.
 * retryAllOperations runs the menu fetch and then the home news fetch, and succeeds only if both
 * do.
 */
package com.sybero.tribune.network

import android.content.Context
import android.util.Log
import com.sybero.tribune.managers.DAO.TopDisplayMenuDTO
import com.sybero.tribune.managers.NewRealmManager
import com.sybero.tribune.network.models.HomePostModel
import com.sybero.tribune.network.models.TopDisplayMenuModel
import io.realm.kotlin.Realm
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Being an object, the client and the Retrofit service below are built once and shared by every
 * call.
 */
object ApiManager {
    
    /**
     * Used only when the system property tribune.api.url is unset at the moment apiService is
     * first built.
     */
    private const val BASE_TRIBUNE_URL = "https://newsdesk-api.example/api/"
    private const val BASE_EXPRESS_URL = "https://dailyfeed-api.example/api/"
    /**
     * With three attempts and this delay, a call that fails every time sleeps two seconds in
     * total, because no delay follows the last attempt.
     */
    private const val RETRY_DELAY_MS = 1000L
    private const val MAX_RETRY_ATTEMPTS = 3
    /**
     * Applied separately to connect, read and write, so one attempt can run longer than thirty
     * seconds overall.
     */
    private const val TIMEOUT_SECONDS = 30L

    // Configure OkHttpClient with timeout
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * Built lazily on first use. It targets the system property tribune.api.url, else
     * BASE_TRIBUNE_URL, and shares the timeout client.
     */
    private val apiService: ApiService by lazy {
        // The property is read once, on first access, so setting it later has no effect on the
        // built service.
        Retrofit.Builder()
            .baseUrl(System.getProperty("tribune.api.url", BASE_TRIBUNE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    
    // Unified API result classes for consistent response handling
    sealed class ApiResult<out T> {
        data class Success<T>(val data: T) : ApiResult<T>()
        /**
         * Because T is declared out, this Nothing-typed error fits an ApiResult of any type.
         */
        data class Error(val exception: Throwable) : ApiResult<Nothing>()

    }

    
    suspend fun fetchAndSaveHomeNews(context: Context, realm: Realm): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // executeWithRetry returns only a successful response or null, so this check
                // mostly filters out null and an empty body.
                val response = executeWithRetry(
                    operation = "fetchHomeNews",
                    apiCall = { apiService.fetchHomeNewsSuspending() }
                )

                if (response?.isSuccessful == true && response.body() != null) {
                    val newsResponse = response.body()!!

                    // Save home posts to Realm using NewRealmManager
                    NewRealmManager.saveHomePosts(newsResponse.topNews as List<HomePostModel>)

                    // Reached only after saveHomePosts returns; if the save throws, the catch
                    // below turns it into false.
                    Log.d("ApiManager", "Home news fetched and saved successfully.")
                    true
                } else {
                    Log.e("ApiManager", "Failed to fetch home news after all retry attempts")
                    false
                }
            } catch (e: Exception) {
                Log.e("ApiManager", "Unexpected error in fetchAndSaveHomeNews: ${e.message}", e)
                false
            }
        }
    }


     /**
      * The slug and page are passed to the API unchanged, and page defaults to the first page.
      */
     suspend fun fetchAndSaveCategoryNews(categorySlug: String, page: Int = 1): Boolean {
        // This logs on the caller's dispatcher, before the switch to IO.
        Log.d("ApiManager", "Starting fetchAndSaveCategoryNews for categorySlug: $categorySlug, page: $page")

        return withContext(Dispatchers.IO) {
            try {
                val response = executeWithRetry(
                    operation = "fetchCategoryNews[$categorySlug]",
                    apiCall = { apiService.fetchCategoryNewsSuspending(categorySlug, page) }
                )

                if (response?.isSuccessful == true && response.body() != null) {
                    val catSubCatResponse = response.body()!!

                    // Validate that posts exist in the response
                    if (catSubCatResponse.posts.isNullOrEmpty()) {
                        Log.w("ApiManager", "Category '$categorySlug' returned empty posts list")
                        // A null or empty list returns false without calling saveCatPosts, so an
                        // empty page stores nothing.
                        return@withContext false
                    }

                    // Save cat posts to Realm using NewRealmManager
                    NewRealmManager.saveCatPosts(catSubCatResponse.posts)
                    // The isNullOrEmpty check above lets posts be used here as non-null.
                    Log.d("ApiManager", "Category '$categorySlug' news fetched and saved successfully. Posts count: ${catSubCatResponse.posts.size}")
                    true
                } else {
                    Log.e("ApiManager", "Failed to fetch category '$categorySlug' news after all retry attempts")
                    false
                }
            } catch (e: Exception) {
                Log.e("ApiManager", "Unexpected error in fetchAndSaveCategoryNews for '$categorySlug': ${e.message}", e)
                false
            }
        }
    }

     suspend fun fetchAndSaveDisplayMenu(): Boolean {
        // Check if we need to fetch display menu based on cache policy; a menu that is still fresh
        // needs no fetch, and that is no failure.
        if (!NewRealmManager.shouldFetchFromApi()) {
            Log.d("ApiManager", "Skipping display menu fetch - not needed based on cache policy")
            return true
        }

        return withContext(Dispatchers.IO) {
            try {
                val response = executeWithRetry(
                    operation = "fetchDisplayMenu",
                    apiCall = { apiService.fetchDisplayMenuSuspending() }
                )

                if (response?.isSuccessful == true && response.body() != null) {
                    val displayMenuResponse = response.body()!!

                    // Validate that menu data exists
                    if (displayMenuResponse.topDisplayMenu.isNullOrEmpty()) {
                        Log.w("ApiManager", "Display menu returned empty list")
                        // An empty or missing menu counts as a failure, and nothing is saved.
                        return@withContext false
                    }

                    // Convert DTOs to Realm models and save using NewRealmManager
                    val topMenus = displayMenuResponse.topDisplayMenu.map { it.toRealmModel() }
                    NewRealmManager.saveTopMenus(topMenus)

                    Log.d("ApiManager", "Display menu fetched and saved successfully. Menu items: ${topMenus.size}")
                    true
                } else {
                    Log.e("ApiManager", "Failed to fetch display menu after all retry attempts")
                    false
                }
            } catch (e: Exception) {
                Log.e("ApiManager", "Unexpected error in fetchAndSaveDisplayMenu: ${e.message}", e)
                false
            }
        }
    }

    /**
     * Extension function to convert TopDisplayMenuDTO to TopDisplayMenuModel
     */
    fun TopDisplayMenuDTO.toRealmModel(): TopDisplayMenuModel {
        // Copies id, label and order straight from the DTO and normalises parentId to a string.
        val model = TopDisplayMenuModel()
        model.id = this.dto_id
        // A number such as 5.0, the form Gson gives for an untyped JSON number, becomes "5", and
        // 5.7 would also become "5" because toInt truncates. A string is kept as is, and null or
        // any other type becomes "0".
        model.parentId = when(val pid = dto_parentId) {
            is Number -> pid.toInt().toString()
            is String -> pid
            else -> "0"
        }
        model.label = this.dto_label
        model.menuOrder = this.dto_menuOrder
        // The slug is always "0" here and is not taken from the DTO.
        model.slug = "0"
        return model
    }

    // Execute API call with retry logic and error handling
    private suspend fun <T> executeWithRetry(
        operation: String,
        apiCall: suspend () -> Response<T>
    ): Response<T>? {
        // repeat is inline, so the return inside the loop leaves executeWithRetry itself on the
        // first successful attempt.
        repeat(MAX_RETRY_ATTEMPTS) { attempt ->
            try {
                Log.d("ApiManager", "$operation - Attempt ${attempt + 1}/$MAX_RETRY_ATTEMPTS")
                val response = apiCall()

                // A non-2xx response is never handed back; it is retried, and after the last
                // attempt its status code is lost.
                if (response.isSuccessful) {
                    Log.d("ApiManager", "$operation - Success on attempt ${attempt + 1}")
                    return response
                } else {
                    Log.w("ApiManager", "$operation - HTTP error ${response.code()}: ${response.message()} (Attempt ${attempt + 1})")
                    // Skips the wait after the final attempt, since null follows at once.
                    if (attempt < MAX_RETRY_ATTEMPTS - 1) {
                        delay(RETRY_DELAY_MS)
                    }
                }
            } catch (e: SocketTimeoutException) {
                Log.w("ApiManager", "$operation - Timeout on attempt ${attempt + 1}: ${e.message}")
                if (attempt < MAX_RETRY_ATTEMPTS - 1) {
                    delay(RETRY_DELAY_MS)
                } else {
                    Log.e("ApiManager", "$operation - All retry attempts failed due to timeout")
                }
            } catch (e: Exception) {
                Log.w("ApiManager", "$operation - Exception on attempt ${attempt + 1}: ${e.message}")
                if (attempt < MAX_RETRY_ATTEMPTS - 1) {
                    delay(RETRY_DELAY_MS)
                } else {
                    Log.e("ApiManager", "$operation - All retry attempts failed", e)
                }
            }
        }
        // Reached only when all three attempts gave an error status or threw.
        return null
    }



    /**
     * Simple network connectivity check
     */
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // isConnectedOrConnecting also counts a network that is still connecting as available.
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        } catch (e: Exception) {
            Log.w("ApiManager", "Error checking network connectivity: ${e.message}")
            true // Assume network is available if check fails
        }
    }

    /**
     * Retry all data fetching operations
     */
    suspend fun retryAllOperations(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // The two fetches run one after the other, and home news is attempted even when
                // the menu fails. A menu skipped by the cache policy counts as success.
                val displayMenuSuccess = fetchAndSaveDisplayMenu()
                if (!displayMenuSuccess) {
                    Log.w("ApiManager", "Failed to retry display menu")
                }

                // The shared Realm from NewRealmManager is passed through for the home news save.
                val newsSuccess = fetchAndSaveHomeNews(context, NewRealmManager.realm)
                if (!newsSuccess) {
                    Log.w("ApiManager", "Failed to retry home news")
                }

                // True only when both steps succeed, so one failure makes the whole retry report
                // false.
                displayMenuSuccess && newsSuccess
            } catch (e: Exception) {
                Log.e("ApiManager", "Error in retryAllOperations: ${e.message}", e)
                false
            }
        }
    }


}
