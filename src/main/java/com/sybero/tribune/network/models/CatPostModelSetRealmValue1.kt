/*
 * Writes a value that is already a RealmValue straight into one property of a Realm object,
 * identified by the column key captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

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
 * As a Function1 over RealmValue, an instance can be handed to code that produces the value and
 * only needs to apply it to a fixed object and column.
 */
class CatPostModelSetRealmValue1(
    obj: RealmObjectReference<*>,
    key: Long
) : Function1<RealmValue, Unit>
{
    public val obj: RealmObjectReference<*>
    public val key: Long

    init
    {
        this.obj = obj
        this.key = key
    }

    override operator fun invoke(realmValue: RealmValue)
    {
        // Writes an already converted RealmValue to column key of obj, with no checkValid call and
        // no type conversion, unlike CatPostModelSetRealmObject10.
        RealmObjectHelper.setValueTransportByKey(
            this.obj, PropertyKey(this.key), realmValue
        )
    }
}
