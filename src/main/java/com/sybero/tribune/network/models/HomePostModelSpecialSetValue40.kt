/*
 * Overwrites a dictionary stored in a RealmAny property of obj. It fetches the native dictionary
 * for the property numbered key, empties it, then puts all entries of value, passing updatePolicy
 * and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * value must be a RealmAny holding a dictionary, or the cast or asDictionary call in invoke fails.
 */
class HomePostModelSpecialSetValue40(val obj: RealmObjectReference<*>, val key: Long, val value: Any?, val updatePolicy: UpdatePolicy, val cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny): Unit {
        val dictionaryPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
            // The clear must come before putAll, or keys missing from value would stay in the
            // stored dictionary.
            RealmInterop.realm_dictionary_clear(dictionaryPtr)
            // The stored value, not the lambda argument, provides the new entries
            realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPtr, false, false).putAll(
            (value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
