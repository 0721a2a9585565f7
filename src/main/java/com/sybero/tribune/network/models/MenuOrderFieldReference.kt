/*
 * Gives get and set access to TopDisplayMenuModel.menuOrder by casting both the receiver and the
 * value.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MenuOrderFieldReference :
    MutablePropertyReference1Impl(TopDisplayMenuModel::class.java, "menuOrder", "getMenuOrder()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as TopDisplayMenuModel).menuOrder

    /**
     * Any Number is narrowed with toInt, so 2.9 stores 2 and 7L stores 7.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TopDisplayMenuModel).menuOrder = (value as Number).toInt()
    }
}
