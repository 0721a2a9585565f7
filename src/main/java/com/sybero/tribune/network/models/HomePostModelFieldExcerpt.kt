package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "excerpt"; both accessors cast the receiver and throw for other types.
 */
internal object HomePostModelFieldExcerpt : MutablePropertyReference1Impl(HomePostModel::class.java, "excerpt", "getExcerpt()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).excerpt
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).excerpt = value as String
    }
}
