/*
 * Declares three suspending HTTP GET calls for home page, menu and category news; each returns a
 * Response wrapper, so callers check the status and a possibly null body, since non-2xx replies do
 * not throw.
 */
package com.sybero.tribune.network

import com.sybero.tribune.resposeclasses.CatPageApiResponse
import com.sybero.tribune.resposeclasses.HomePageApiResponse
import com.sybero.tribune.resposeclasses.TopMenuApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("get_homepage")
    suspend fun fetchHomeNewsSuspending(
        @Query("display") display: String = "homepage"
    ): Response<HomePageApiResponse>

    @GET("get_menu")
    suspend fun fetchDisplayMenuSuspending(
        @Query("menu_id") menuId: Int = 2
    ): Response<TopMenuApiResponse>

   /**
    * Leaving out page requests page 1 for the given category slug.
    */
   @GET("core/get_category_posts")
    suspend fun fetchCategoryNewsSuspending(
        @Query("category_slug") category: String,
        @Query("page") page: Int = 1
    ): Response<CatPageApiResponse>

}
