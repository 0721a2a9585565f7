package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "date"; get and set cast the receiver, so other types throw.
 */
internal object HomePostModelFieldDate : MutablePropertyReference1Impl(HomePostModel::class.java, "date", "getDate()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).date
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).date = value as String
    }
}
