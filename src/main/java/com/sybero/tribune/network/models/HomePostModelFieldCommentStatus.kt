package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "commentStatus"; the receiver cast throws for any type other than
 * HomePostModel.
 */
internal object HomePostModelFieldCommentStatus : MutablePropertyReference1Impl(HomePostModel::class.java, "commentStatus", "getCommentStatus()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).commentStatus
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).commentStatus = value as String
    }
}
