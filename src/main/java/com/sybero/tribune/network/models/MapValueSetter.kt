// Uses Realm's internal dictionary helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Captures the object, property key and replacement value; invoking it rewrites that dictionary
 * property from value, not from the argument.
 */
class MapValueSetter(
  private val obj: RealmObjectReference<BaseRealmObject>,
  private val key: PropertyKey,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    // Replaces the stored dictionary with the entries of the captured value.
    override operator fun invoke(realmValue: RealmAny) {
        // Makes the property at key a dictionary and returns its native pointer.
        val dictionaryPtr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing before putAll leaves exactly value's entries: stored {a=1, b=2} with value
        // {b=3} ends as {b=3}.
        RealmInterop.realm_dictionary_clear(dictionaryPtr)
        // value must be a RealmAny holding a dictionary; updatePolicy and cache go straight to
        // putAll.
        realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPtr, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
