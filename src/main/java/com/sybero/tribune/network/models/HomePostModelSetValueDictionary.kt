/*
 * Replaces a dictionary property of a managed Realm object with the dictionary held in the stored
 * RealmAny, and is run as a one-argument callback. invoke looks up the native dictionary by
 * property key, empties it, and then writes every entry through a RealmAny map operator that uses
 * the stored update policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

internal class HomePostModelSetValueDictionary(private val obj: RealmObjectReference<*>, private val key: Long, private val value: RealmAny, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<Any, RealmObjectInterop>) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val nativePtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first makes the write an exact replacement, so keys absent from the new value
        // do not survive.
        RealmInterop.realm_dictionary_clear(nativePtr)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePtr,
            false,
            false
        )
        operator.putAll(this@HomePostModelSetValueDictionary.value.asDictionary(), updatePolicy, cache)
    }
}
