/*
 * Gives reflection-style get and set access to TopDisplayMenuModel.id by casting the receiver
 * directly.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IdPrimaryKeyReference :
    MutablePropertyReference1Impl(TopDisplayMenuModel::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as TopDisplayMenuModel).id

    /**
     * Any Number is narrowed with toInt, so 2.9 stores 2; a value of another type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TopDisplayMenuModel).id = (value as Number).toInt()
    }
}
