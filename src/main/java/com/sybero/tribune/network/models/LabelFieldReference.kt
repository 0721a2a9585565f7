/*
 * Gives get and set access to TopDisplayMenuModel.label by casting the receiver; a receiver of
 * another type throws.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LabelFieldReference :
    MutablePropertyReference1Impl(TopDisplayMenuModel::class.java, "label", "getLabel()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as TopDisplayMenuModel).label

    /**
     * A null or non-String value throws instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TopDisplayMenuModel).label = value as String
    }
}
