@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.interop.PropertyKey

/**
 * Writes the captured value into the property at key as a nested dictionary, replacing what the
 * property held.
 */
class HomePostModelSpecialSetValue4(val obj: io.realm.kotlin.internal.RealmObjectReference<*>, val key: kotlin.Long, val value: kotlin.Any?, val updatePolicy: io.realm.kotlin.UpdatePolicy, val cache: kotlin.collections.MutableMap<io.realm.kotlin.types.BaseRealmObject , io.realm.kotlin.types.BaseRealmObject >, ): kotlin.Function1<io.realm.kotlin.types.RealmAny , kotlin.Unit > {
    override operator fun invoke(realmValue: io.realm.kotlin.types.RealmAny): kotlin.Unit {
        val dictionaryPtr = io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
            // Clearing first leaves only the entries of value in the dictionary, whatever it held
            // before.
            io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(dictionaryPtr)
            // The stored value, not the lambda argument, provides the new entries
            io.realm.kotlin.internal.realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPtr, false, false).putAll(
            (value as io.realm.kotlin.types.RealmAny).asDictionary(), updatePolicy, cache)
    }
}
