package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for the int "commentCount" column; get returns the value boxed as Any.
 */
internal object HomePostModelFieldCommentCount : MutablePropertyReference1Impl(HomePostModel::class.java, "commentCount", "getCommentCount()I", 0) {
    override fun get(receiver: Any?): Any? {
        val fieldValue = (receiver as HomePostModel).commentCount
        return fieldValue
    }
    override fun set(receiver: Any?, value: Any?) {
        // Any Number narrows to Int, so 2.9 stores 2 and a null value fails.
        val fieldValue = (value as Number).toInt()
        (receiver as HomePostModel).commentCount = fieldValue
    }
}
