// Realm's internal setter API is called directly, as the inlined setValue does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Sets the dictionary property selected by key on obj to exactly the entries in value, with
 * updatePolicy and cache forwarded to putAll for the entries being inserted.
 */
class `HomePostModel$special$$inlined$setValue$io_realm_kotlin_library$60`(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val dictionaryRef = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // The clear runs before putAll so that earlier entries missing from value are dropped:
        // stored {a, b} and value {b, c} end as {b, c}.
        RealmInterop.realm_dictionary_clear(dictionaryRef)
        // value has to be a RealmAny wrapping a dictionary, or the cast fails before the map
        // operator adds anything.
        realmAnyMapOperator(obj.mediator, obj.owner, dictionaryRef, false, false).putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache,
        )
    }
}
