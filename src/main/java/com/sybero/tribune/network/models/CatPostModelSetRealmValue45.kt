/*
 * Writes an already converted RealmValue straight into one property of a managed CatPostModel,
 * chosen by key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybero.tribune.network.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class CatPostModelSetRealmValue45(
  private val obj: RealmObjectReference<CatPostModel>,
  private val key: Long,
) : (RealmValue) -> Unit {
  /**
   * No conversion or validity check happens here, so the caller must supply a native value that
   * fits the property.
   */
  public override fun invoke(realmValue: RealmValue): Unit = RealmObjectHelper.setValueTransportByKey(this.obj, PropertyKey(this.key), realmValue)
}
