@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.interop.PropertyKey

/**
 * Writes an already converted RealmValue straight into the property at key, with no conversion or
 * import step.
 */
class HomePostModelSpecialSetValue33(val obj: io.realm.kotlin.internal.RealmObjectReference<*>, val key: kotlin.Long, ): kotlin.Function1<io.realm.kotlin.internal.interop.RealmValue , kotlin.Unit > {
    override operator fun invoke(realmValue: io.realm.kotlin.internal.interop.RealmValue): kotlin.Unit {
         RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
