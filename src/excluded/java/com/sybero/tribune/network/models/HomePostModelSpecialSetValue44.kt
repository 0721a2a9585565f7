/*
 * Sets a dictionary-typed property of the captured object to the entries of the captured mixed
 * value. The native layer makes the property at column key `key` a dictionary. That dictionary is
 * cleared, then all entries of `value` are put in under the captured update policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the dictionary stored under the key with the entries of the captured mixed value.
 */
public class `HomePostModel$special$$inlined$setValue$io_realm_kotlin_library$44`(private val obj: RealmObjectReference<*>, private val key: Long,
                                            private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : Function1<RealmAny,Unit> {
    override fun invoke(p1: RealmAny) {
        val realmDictPointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // After this clear, the dictionary holds only what `putAll` adds, so no entry from before
        // survives.
        RealmInterop.realm_dictionary_clear(realmDictPointer)
        // `value` must be a `RealmAny`, or the cast throws `ClassCastException`.
        realmAnyMapOperator(obj.mediator, obj.owner, realmDictPointer, false, false).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
