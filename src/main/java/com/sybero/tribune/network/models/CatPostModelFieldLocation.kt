/*
 * Wraps CatPostModel's location string as a mutable property reference that passes reads and
 * writes on after casting the receiver.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldLocation: MutablePropertyReference1Impl(CatPostModel::class.java, "location", "getLocation()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.location
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // A null or non-String value throws here, so the stored location stays non-null.
        value as String
        receiver.location = value
    }
}
