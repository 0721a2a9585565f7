// Uses Realm's internal list helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Captures the object, property key and replacement value; invoking it rewrites that list property
 * from value, not from the argument.
 */
class ListValueSetter2(
  private val obj: RealmObjectReference<BaseRealmObject>,
  private val key: PropertyKey,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
    // Replaces the stored list with the elements of the captured value.
    override operator fun invoke(realmValue: RealmAny): Any {
        // Makes the property at key a list and returns its native pointer.
        val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing first makes the list equal value's elements in order: stored [x, y, z] with
        // value [a, b] ends as [a, b].
        RealmInterop.realm_list_clear(listPtr)
        // value must be a RealmAny holding a list; insertAll's result is returned.
        return realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
