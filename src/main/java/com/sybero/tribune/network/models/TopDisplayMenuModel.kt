package com.sybero.tribune.network.models

/**
 * Top display menu entry stored in Realm; `id` is the primary key.
 */
public open class TopDisplayMenuModel : io.realm.kotlin.types.RealmObject {

    /**
     * Gson reads the JSON key "id" by field name here.
     */
    @io.realm.kotlin.types.annotations.PrimaryKey()
    public var `id`: kotlin.Int = 0

    /**
     * Stored as a String although `id` is an Int, so matching children to a parent needs a
     * conversion.
     */
    @com.google.gson.annotations.SerializedName(value = "parent_id")
    public var `parentId`: kotlin.String = ""

    @com.google.gson.annotations.SerializedName(value = "label")
    public var `label`: kotlin.String? = ""

    @com.google.gson.annotations.SerializedName(value = "menu_order")
    public var `menuOrder`: kotlin.Int = 0

    @com.google.gson.annotations.SerializedName(value = "slug")
    public var `slug`: kotlin.String = ""
}
