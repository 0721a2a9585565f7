// Uses Realm's internal object helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Writes an object-valued property of obj from a RealmAny, copying an unmanaged object into the
 * realm first.
 */
class ObjectValueSetter(
  private val obj: RealmObjectReference<BaseRealmObject>,
  private val key: PropertyKey,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        var managedElement: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Throws if obj is no longer valid, before anything is copied into the realm.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realm: RealmReference = obj.owner
        if (managedElement != null) {
            val existingReference: RealmObjectReference<out BaseRealmObject>? = managedElement.realmObjectReference
            if (existingReference != null) {
                // A managed element must share obj's realm reference; one read from another
                // version throws.
                if (existingReference.owner != realm) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // An unmanaged element is copied in with updatePolicy, using the caller's cache,
                // and the managed copy takes its place.
                managedElement = copyToRealm(mediator, realm.asValidLiveRealmReference(), managedElement, updatePolicy, cache)
            }
        }

        // Null when managedElement is null, so a null reference is passed on.
        val newReference: RealmObjectReference<out BaseRealmObject>? = managedElement?.realmObjectReference
        val newValueTransport: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, key, newValueTransport.realmObjectTransport(newReference))
        // Freed only after the set call, because the transport built from this allocator is used
        // by that call.
        newValueTransport.free()
    }
}
