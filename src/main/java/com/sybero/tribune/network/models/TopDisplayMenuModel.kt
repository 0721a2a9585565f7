package com.sybero.tribune.network.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Top display menu entry stored in Realm; `id` is the primary key.
 */
open class TopDisplayMenuModel : RealmObject {

    /**
     * Gson reads the JSON key "id" by field name here.
     */
    @PrimaryKey
    var id: Int = 0

    /**
     * Stored as a String although `id` is an Int, so matching children to a parent needs a
     * conversion.
     */
    @SerializedName(value = "parent_id")
    var parentId: String = ""

    @SerializedName(value = "label")
    var label: String? = ""

    @SerializedName(value = "menu_order")
    var menuOrder: Int = 0

    @SerializedName(value = "slug")
    var slug: String = ""
}
