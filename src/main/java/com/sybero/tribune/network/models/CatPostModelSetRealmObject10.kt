/*
 * Writes an object link into a property of a Realm object. Invoked with a RealmAny, it extracts
 * the object, checks that the owning object is valid, refuses managed objects from a different
 * owner and copies unmanaged ones into the realm. It then writes a transport built from the
 * resulting reference through a memory-tracking allocator, which it frees at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress(
    "ANONYMOUS_PARAMETER",
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE"
)
/**
 * Each instance is bound to one object and one column key; the RealmAny is the only input that
 * changes between calls.
 */
class CatPostModelSetRealmObject10(
    obj: RealmObjectReference<*>,
    key: Long,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit>
{
    public val obj: RealmObjectReference<*>
    public val key: Long
    public val updatePolicy: UpdatePolicy
    public val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    init
    {
        this.obj = obj
        this.key = key
        this.updatePolicy = updatePolicy
        this.cache = cache
    }

    override operator fun invoke(realmValue: RealmAny)
    {
        // This is a var because an unmanaged object is replaced below by its managed copy.
        var linked: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before mediator and owner are read, so an invalid obj fails before
        // any link is resolved or copied.
        this.obj.checkValid()
        // Both are read once and then used for the owner check and for copyToRealm.
        val mediator: Mediator = this.obj.mediator
        val owner: RealmReference = this.obj.owner
        if (linked != null) {
            // A null reference means the object is not yet managed by any realm.
            val linkedReference = linked.realmObjectReference
            if (linkedReference != null) {
                // A managed object whose owner differs from obj's owner, such as one from another
                // version, is refused rather than linked.
                if (linkedReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                linked = copyToRealm(mediator, owner.asValidLiveRealmReference(), linked, this.updatePolicy, this.cache)
            }
        }
        // This is null only when linked is null, and the transport written below then carries no
        // object.
        val realmObjectReference: RealmObjectReference<*>? = linked?.realmObjectReference
        // A fresh allocator is made for each call, so the transport's memory lives only for this
        // one write.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(
            this.obj, PropertyKey(this.key), allocator.realmObjectTransport(realmObjectReference)
        )
        // The transport was allocated from this allocator, so it may be freed only after
        // setValueTransportByKey has returned.
        allocator.free()
    }
}
