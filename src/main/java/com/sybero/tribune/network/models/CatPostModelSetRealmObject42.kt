/*
 * Sets one object-link property of a managed CatPostModel, chosen by key, to the object held in a
 * RealmAny. A managed object is accepted only if it has the same owner as the target. An unmanaged
 * object is first copied into the live realm, and null leaves the link empty. The resulting
 * reference then goes to the native setter through a short-lived allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class CatPostModelSetRealmObject42(
  private val obj: RealmObjectReference<CatPostModel>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
  public override fun invoke(realmValue: RealmAny): Unit {
    var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // The target is checked before any import, so a stale target fails before anything is copied.
    this.obj.checkValid()
    val mediator = this.obj.mediator
    val owner = this.obj.owner
    if (realmObject != null) {
      val reference = realmObject.realmObjectReference
      if (reference != null) {
        // Managed objects must belong to the same realm version as the target
        if (reference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // The copy gives the object a managed reference that the link can point to. The update
        // policy and cache govern how the copy is made.
        realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, this.updatePolicy, this.cache)
      }
    }
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    RealmObjectHelper.setValueTransportByKey(this.obj, PropertyKey(this.key), allocator.realmObjectTransport(realmObject?.realmObjectReference))
    // The allocator is freed only after the setter has used the transport, which lives in this
    // allocator's memory.
    allocator.free()
  }
}
