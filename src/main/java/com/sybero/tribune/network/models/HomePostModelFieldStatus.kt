package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "status"; both accessors require a HomePostModel receiver or throw
 * ClassCastException.
 */
internal object HomePostModelFieldStatus : MutablePropertyReference1Impl(HomePostModel::class.java, "status", "getStatus()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).status
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).status = value as String
    }
}
