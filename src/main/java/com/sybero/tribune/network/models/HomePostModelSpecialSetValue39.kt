/*
 * Resets a nested list held in a RealmAny property of obj to the elements of value. It fetches the
 * native list for the property numbered key, clears it, and inserts value's elements starting at
 * index 0, returning what insertAll returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class HomePostModelSpecialSetValue39(val obj: RealmObjectReference<*>, val key: Long, val value: Any?, val updatePolicy: UpdatePolicy, val cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Any> {
    override operator fun invoke(realmValue: RealmAny): Any {
        val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
            // Because the list is empty after this call, inserting at index 0 reproduces value's
            // order exactly.
            RealmInterop.realm_list_clear(listPtr)
        // The stored value, not the lambda argument, provides the new elements
        return realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
