/*
 * Wraps CatPostModel's commentCount as a mutable property reference that reads and writes the
 * count on any receiver that is a CatPostModel.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldCommentCount: MutablePropertyReference1Impl(CatPostModel::class.java, "commentCount", "getCommentCount()I", 0)
{
    override fun get(receiver: Any?): Int
    {
        receiver as CatPostModel
        return receiver.commentCount
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // Any Number is accepted and narrowed with toInt, so 3.9 stores 3 and a Long 4294967297
        // stores 1.
        receiver.commentCount = (value as Number).toInt()
    }
}
