package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "status"; both accessors require a HomePostModel receiver or throw
 * ClassCastException.
 */
internal object HomePostModelFieldStatus : MutablePropertyReference1Impl(HomePostModel::class.java, "status", "getStatus()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        val fieldValue = (receiver as HomePostModel).status
        return fieldValue
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        val fieldValue = value as String
        (receiver as HomePostModel).status = fieldValue
    }
}
