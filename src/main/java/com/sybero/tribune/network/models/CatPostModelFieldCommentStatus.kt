/*
 * Wraps CatPostModel's commentStatus string as a mutable property reference for generic reads and
 * writes on a post.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldCommentStatus: MutablePropertyReference1Impl(CatPostModel::class.java, "commentStatus", "getCommentStatus()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.commentStatus
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // The non-null String cast makes a null or non-String value throw before the field is
        // touched.
        value as String
        receiver.commentStatus = value
    }
}
