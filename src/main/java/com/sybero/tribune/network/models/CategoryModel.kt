/*
 * Stores a category as a Realm object keyed by its integer id.
 */
package com.sybero.tribune.network.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class CategoryModel : RealmObject {
    /**
     * Primary key; defaults to 0 until assigned.
     */
    @PrimaryKey
    var id: Int = 0
    var title: String = ""
    var slug: String = ""
}
