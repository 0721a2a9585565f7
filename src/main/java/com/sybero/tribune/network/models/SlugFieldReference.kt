/*
 * Gives get and set access to TopDisplayMenuModel.slug by casting the receiver to that model.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SlugFieldReference :
    MutablePropertyReference1Impl(TopDisplayMenuModel::class.java, "slug", "getSlug()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as TopDisplayMenuModel).slug

    /**
     * A null or non-String value throws instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TopDisplayMenuModel).slug = value as String
    }
}
