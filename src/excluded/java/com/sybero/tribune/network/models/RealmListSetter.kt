// Realm's internal setter API is called directly, as the inlined setValue does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces a list property of a managed object with the elements carried by value, returning
 * whatever insertAll returns, and passes updatePolicy and cache through to that insert.
 */
class `HomePostModel$special$$inlined$setValue$io_realm_kotlin_library$55`(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val listRef = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // After the clear the list is empty, so index 0 is the only valid insert position: stored
        // [x, y] with value holding [z] becomes [z].
        RealmInterop.realm_list_clear(listRef)
        // value must be a RealmAny that holds a list, or the cast fails before any element is
        // inserted.
        return realmAnyListOperator(obj.mediator, obj.owner, listRef, false, false).insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache,
        )
    }
}
