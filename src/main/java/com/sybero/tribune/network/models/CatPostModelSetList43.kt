/*
 * Replaces one list property of a managed CatPostModel, chosen by key, with the elements of the
 * RealmAny list held in value. Invoking it gets the native list, clears it, then refills it.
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

public class CatPostModelSetList43(
  private val obj: RealmObjectReference<CatPostModel>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Any {
  public override fun invoke(realmValue: RealmAny): Any {
    val nativePointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(this.obj.objectPointer, PropertyKey(this.key))
    // Without this clear, the new elements would be inserted in front of the old ones, which would
    // stay.
    RealmInterop.realm_list_clear(nativePointer)
    // Inserting at index 0 into the now-empty list keeps the source order: [a, b, c] lands at
    // indexes 0, 1, 2. Throws if value is null or not a RealmAny, and returns the result of
    // insertAll.
    return realmAnyListOperator(this.obj.mediator, this.obj.owner, nativePointer, false, false).insertAll(index = 0, elements = (value as RealmAny).asList(), updatePolicy = updatePolicy, cache = cache)
  }
}
