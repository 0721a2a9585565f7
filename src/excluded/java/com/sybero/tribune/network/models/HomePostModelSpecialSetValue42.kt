/*
 * Writes a mixed value that holds a realm object into one property of a managed object, chosen by
 * the column key `key`. `invoke` first rejects a managed object that has a different owner. It
 * copies an unmanaged object into the realm using the captured update policy and cache. It then
 * passes a native transport of the resulting reference to
 * `RealmObjectHelper.setValueTransportByKey`. The transport lives in an allocator created for each
 * call and freed after the write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Stores the realm object held by a mixed value, copying it into the realm first when it is unmanaged.
 */
public class `HomePostModel$special$$inlined$setValue$io_realm_kotlin_library$42`(private val obj: RealmObjectReference<*>, private val key: Long,
                                            private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : Function1<RealmAny,Unit> {
    override fun invoke(p1: RealmAny) {
        var value: BaseRealmObject? = p1.asRealmObject(BaseRealmObject::class)
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                // A managed object is accepted only if it has the same realm reference as the
                // target object. Any other owner fails here with the message below and nothing is
                // written.
                if (realmObjectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // An unmanaged object is copied in before linking, and `value` now points at the
                // managed copy. The caller's cache is passed along to the copy.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        val objectReference = value?.realmObjectReference
        // The transport is allocated in this allocator's memory, so it must be freed only after
        // `setValueTransportByKey` has used it.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objectReference))
        allocator.free()
        }
    }
