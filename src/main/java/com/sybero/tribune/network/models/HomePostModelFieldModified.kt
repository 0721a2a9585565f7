package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "modified"; a receiver that is not HomePostModel throws
 * ClassCastException.
 */
internal object HomePostModelFieldModified : MutablePropertyReference1Impl(HomePostModel::class.java, "modified", "getModified()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).modified
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).modified = value as String
    }
}
