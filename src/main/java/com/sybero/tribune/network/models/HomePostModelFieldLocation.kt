package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "location"; a receiver that is not HomePostModel throws
 * ClassCastException.
 */
internal object HomePostModelFieldLocation : MutablePropertyReference1Impl(HomePostModel::class.java, "location", "getLocation()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).location
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).location = value as String
    }
}
