/*
 * Binds CatPostModel's content string to a mutable property reference, so get returns it and set
 * replaces it.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldContent: MutablePropertyReference1Impl(CatPostModel::class.java, "content", "getContent()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.content
    }

    override fun set(receiver: Any?, value: Any?)
    {
        // As in get, a receiver that is not a CatPostModel fails this cast with
        // ClassCastException.
        receiver as CatPostModel
        value as String
        receiver.content = value
    }
}
