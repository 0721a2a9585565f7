/*
 * Writes an already-converted native value into one property of a managed Realm object, with the
 * numeric key wrapped as a PropertyKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

internal class HomePostModelSetValueTransport(private val obj: RealmObjectReference<*>, private val key: Long) : Function1<RealmValue, Unit> {
    override fun invoke(value: RealmValue) {
        invokeUnboxed(value.value)
    }
    /**
     * Accepts a raw realm_value_t and rewraps it as a RealmValue before writing.
     */
    fun invokeUnboxed(value: realm_value_t) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), RealmValue(value))
    }
}
