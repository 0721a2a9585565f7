/*
 * Stores a single string as a persistable Realm object.
 */
package com.sybero.tribune.network.models

import io.realm.kotlin.types.RealmObject

class TagString: RealmObject {
    /**
     * The default lets Realm create instances without arguments.
     */
    var value: String = ""
}
