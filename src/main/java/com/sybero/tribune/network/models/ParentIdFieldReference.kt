/*
 * Gives get and set access to TopDisplayMenuModel.parentId by casting the receiver to that model.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ParentIdFieldReference :
    MutablePropertyReference1Impl(TopDisplayMenuModel::class.java, "parentId", "getParentId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as TopDisplayMenuModel).parentId

    /**
     * The value is cast to a non-null String, so null or any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TopDisplayMenuModel).parentId = value as String
    }
}
