// Uses Realm's internal object helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

/**
 * Writes a prepared RealmValue into obj's property at key; this class does no conversion of its
 * own.
 */
class ScalarValueSetter(
  private val obj: RealmObjectReference<BaseRealmObject>,
  private val key: PropertyKey
) : Function1<RealmValue, Unit> {
    override operator fun invoke(realmValue: RealmValue) {
        // realmValue is passed through unchanged, so the caller's encoding is what gets stored.
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
