@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.interop.PropertyKey

/**
 * Writes the captured value into the property at key as a nested list and returns the result of
 * insertAll.
 */
class HomePostModelSpecialSetValue35(val obj: io.realm.kotlin.internal.RealmObjectReference<*>, val key: kotlin.Long, val value: kotlin.Any?, val updatePolicy: io.realm.kotlin.UpdatePolicy, val cache: kotlin.collections.MutableMap<io.realm.kotlin.types.BaseRealmObject , io.realm.kotlin.types.BaseRealmObject >, ): kotlin.Function1<io.realm.kotlin.types.RealmAny , kotlin.Any > {
    override operator fun invoke(realmValue: io.realm.kotlin.types.RealmAny): kotlin.Any {
        val listPtr = io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
            // Clearing first leaves only the elements of value, inserted from index 0 in their
            // original order.
            io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(listPtr)
        // The stored value, not the lambda argument, provides the new elements
        return io.realm.kotlin.internal.realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false).insertAll(0, (value as io.realm.kotlin.types.RealmAny).asList(), updatePolicy, cache)
    }
}
