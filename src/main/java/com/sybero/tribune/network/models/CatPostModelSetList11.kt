/*
 * Replaces the contents of a list property on a Realm object. It captures the object reference,
 * column key, new value, update policy and cache, and when invoked it clears the native list and
 * inserts the captured list from index 0. The file-level suppressions let it reach Realm's
 * internal APIs.
 */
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
 * Implementing Function1 lets an instance be passed wherever a (RealmAny) -> Any? function is
 * expected; the list written comes from value, captured at construction.
 */
class CatPostModelSetList11(
    obj: RealmObjectReference<*>,
    key: Long,
    value: Any,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any?>
{
    public val obj: RealmObjectReference<*>
    public val key: Long
    public val value: Any
    public val updatePolicy: UpdatePolicy
    public val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    init
    {
        this.obj = obj
        this.key = key
        this.value = value
        this.updatePolicy = updatePolicy
        this.cache = cache
    }

    override operator fun invoke(realmValue: RealmAny): Any?
    {
        // The native list pointer is fetched on each invoke, from obj's current object pointer.
        val ptr: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(this.obj.objectPointer, PropertyKey(this.key))
        // Clearing first makes this a full replace: existing elements are dropped and the new ones
        // inserted from index 0.
        RealmInterop.realm_list_clear(ptr)
        // value must be a RealmAny holding a list, or the cast or asList() throws, and insertAll's
        // result is returned as is.
        return realmAnyListOperator(
            this.obj.mediator, this.obj.owner, ptr, false, false
        ).insertAll(
            0, (this.value as RealmAny).asList(), this.updatePolicy, this.cache
        )
    }
}
