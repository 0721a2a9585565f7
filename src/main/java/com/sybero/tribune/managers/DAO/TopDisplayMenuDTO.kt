/*
 * Carries one menu entry deserialized by Gson from the JSON keys id, parent_id, label, menu_order
 * and slug, with parent_id left untyped.
 */
package com.sybero.tribune.managers.DAO

import com.google.gson.annotations.SerializedName

data class TopDisplayMenuDTO(
    @SerializedName("id") val dto_id: Int,
    @SerializedName("parent_id") val dto_parentId: Any?,
    @SerializedName("label") val dto_label: String?,
    @SerializedName("menu_order") val dto_menuOrder: Int,
    @SerializedName("slug") val dto_slug: String=""
)
