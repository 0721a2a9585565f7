/*
 * Reads and writes HomePostModel.id through a mutable property reference. The setter accepts any
 * Number and narrows it with toInt, so 7L and 7.9 both store 7.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HomePostModelFieldId : MutablePropertyReference1Impl(HomePostModel::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).id
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HomePostModel).id = (value as Number).toInt()
    }
}
