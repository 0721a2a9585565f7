/*
 * Replaces a list property of a managed Realm object with the list held in the stored RealmAny,
 * and is run as a one-argument callback. invoke looks up the native list by property key, empties
 * it, and inserts the new elements through a RealmAny list operator that uses the stored update
 * policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

internal class HomePostModelSetValueList(private val obj: RealmObjectReference<*>, private val key: Long, private val value: RealmAny, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<Any, RealmObjectInterop>) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the list first means old elements are dropped rather than kept alongside the
        // new ones.
        RealmInterop.realm_list_clear(nativePtr)
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePtr,
            false,
            false
        )
        // Inserting at index 0 into the emptied list keeps the source order, and the operator's
        // result is returned to the caller.
        return operator.insertAll(0, this@HomePostModelSetValueList.value.asList(), updatePolicy, cache)
    }
}
