/*
 * Replaces one dictionary property of a managed CatPostModel, chosen by key, with the entries of
 * the RealmAny dictionary held in value. Invoking it gets the native dictionary for that property,
 * clears it, then refills it.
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

public class CatPostModelSetDictionary44(
  private val obj: RealmObjectReference<CatPostModel>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
  public override fun invoke(realmValue: RealmAny): Unit {
    val nativePointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(this.obj.objectPointer, PropertyKey(this.key))
    // Clearing first means keys that are absent from value disappear instead of being merged with
    // the new entries.
    RealmInterop.realm_dictionary_clear(nativePointer)
    // Throws if value is null or not a RealmAny. An empty source dictionary leaves the property
    // empty. The update policy and cache are passed on to the nested objects.
    realmAnyMapOperator(this.obj.mediator, this.obj.owner, nativePointer, false, false).putAll(from = (value as RealmAny).asDictionary(), updatePolicy = updatePolicy, cache = cache)
  }
}
