/*
 * Links a Realm object taken from a RealmAny into the property of obj numbered key. It checks obj
 * first, then either requires an already managed object to share obj's realm reference or copies
 * an unmanaged one into that realm using updatePolicy and cache. Finally it writes the reference
 * through a native transport whose memory is freed afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class HomePostModelSpecialSetValue38(val obj: RealmObjectReference<*>, val key: Long, val updatePolicy: UpdatePolicy, val cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny): Unit {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Checks obj before any import or write happens.
        obj.checkValid()
        val objectMediator = obj.mediator
        val realmReference = obj.owner
        if (value != null) {
            val valueReference = value.realmObjectReference
            if (valueReference != null) {
                // Only an object whose owner equals obj's realm reference is accepted; otherwise
                // require throws IllegalArgumentException with the message below.
                require(valueReference.owner == realmReference) {
                    "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it."
                }
            } else {
                // Unmanaged objects are copied into the realm before they are referenced
                value = copyToRealm(objectMediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // The transport lives in memory owned by this allocator, so free must follow the write and
        // the transport is unusable after it.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(value?.realmObjectReference))
        allocator.free()
    }
}
