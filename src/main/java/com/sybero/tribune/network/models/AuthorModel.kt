/*
 * Author record stored in a Realm database, uniquely identified by its integer primary key.
 */
package com.sybero.tribune.network.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class AuthorModel : RealmObject {
    @PrimaryKey var id: Int = 0
    var name: String = ""
    var slug: String = ""
    var description: String = ""
}
