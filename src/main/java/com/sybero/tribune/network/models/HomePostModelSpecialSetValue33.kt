/*
 * Stores a ready-made RealmValue into the property of obj numbered key by handing it to
 * setValueTransportByKey. It does no checks or conversion of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class HomePostModelSpecialSetValue33(val obj: RealmObjectReference<*>, val key: Long): Function1<RealmValue, Unit> {
    override operator fun invoke(realmValue: RealmValue): Unit {
         RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
