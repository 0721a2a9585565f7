/*
 * Wraps CatPostModel's status string as a mutable property reference, so get returns a post's
 * status and set replaces it.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldStatus: MutablePropertyReference1Impl(CatPostModel::class.java, "status", "getStatus()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        // A receiver that is not a CatPostModel throws ClassCastException instead of returning a
        // value.
        return receiver.status
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        value as String
        receiver.status = value
    }
}
