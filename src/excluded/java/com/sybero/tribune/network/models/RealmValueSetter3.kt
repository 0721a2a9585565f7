// Realm's internal setter API is called directly, as the inlined setValue does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

/**
 * Sets the property selected by key on obj directly from a RealmValue that has already been
 * converted, without importing or copying anything here.
 */
class `HomePostModel$special$$inlined$setValue$io_realm_kotlin_library$61`(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // The transport goes to the helper exactly as given.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
