/*
 * Passes the given `RealmValue` unchanged to `RealmObjectHelper.setValueTransportByKey`, which
 * writes it into the property at column key `key` of the captured object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class `HomePostModel$special$$inlined$setValue$io_realm_kotlin_library$49`(private val obj: RealmObjectReference<*>, private val key: Long) : Function1<RealmValue,Unit> {
    override fun invoke(p1: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), p1)
        }
    }
