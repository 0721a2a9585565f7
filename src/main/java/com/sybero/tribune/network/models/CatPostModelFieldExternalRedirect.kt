/*
 * Wraps CatPostModel's externalRedirect string as a mutable property reference, so code holding
 * the reference can read or overwrite it on any post.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldExternalRedirect: MutablePropertyReference1Impl(CatPostModel::class.java, "externalRedirect", "getExternalRedirect()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.externalRedirect
    }

    override fun set(receiver: Any?, value: Any?)
    {
        // Both the receiver cast and the value cast run before the assignment, so a failed cast
        // leaves the post unchanged.
        receiver as CatPostModel
        value as String
        receiver.externalRedirect = value
    }
}
