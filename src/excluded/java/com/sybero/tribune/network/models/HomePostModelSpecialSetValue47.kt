/*
 * Replaces a list-typed property with the elements of the captured mixed value. The list at column
 * key `key` is set natively, emptied, and filled from index 0 by `insertAll` under the captured
 * update policy and cache. The result of `insertAll` is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list stored under the key with the elements of the captured mixed value.
 */
public class `HomePostModel$special$$inlined$setValue$io_realm_kotlin_library$47`(private val obj: RealmObjectReference<*>, private val key: Long,
                                            private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : Function1<RealmAny,Any> {
    override fun invoke(p1: RealmAny): Any {
        val realmListPointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the list first means no earlier element stays behind ahead of the inserted
        // ones.
        RealmInterop.realm_list_clear(realmListPointer)
        // The cast throws `ClassCastException` unless `value` is a `RealmAny`. Inserting from
        // index 0 into an empty list keeps the source order of the elements.
        return realmAnyListOperator(obj.mediator, obj.owner, realmListPointer, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
