/*
 * References HomePostModel.id, behaving like HomePostModelFieldId. The setter narrows any Number
 * with toInt, so a fractional value such as 3.5 is stored as 3.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HomePostModelPrimaryKey : MutablePropertyReference1Impl(HomePostModel::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).id
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HomePostModel).id = (value as Number).toInt()
    }
}
