package com.sybero.tribune.resposeclasses

import com.google.gson.annotations.SerializedName
import com.sybero.tribune.managers.DAO.TopDisplayMenuDTO
import com.sybero.tribune.network.models.CatPostModel
import com.sybero.tribune.network.models.HomePostModel

/** Body of get_homepage?display=homepage. */
data class HomePageApiResponse(
    @SerializedName("top_news") val topNews: List<HomePostModel>?
)

/** Body of core/get_category_posts. */
data class CatPageApiResponse(
    @SerializedName("posts") val posts: List<CatPostModel>?
)

/** Body of get_menu. */
data class TopMenuApiResponse(
    @SerializedName("top_display_menu") val topDisplayMenu: List<TopDisplayMenuDTO>?
)
