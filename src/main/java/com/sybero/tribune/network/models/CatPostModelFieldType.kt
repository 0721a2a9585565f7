/*
 * Wraps CatPostModel's type string as a mutable property reference that passes get and set to the
 * property after casting the receiver.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldType: MutablePropertyReference1Impl(CatPostModel::class.java, "type", "getType()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.type
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // Only String values pass this cast, and anything else throws before the assignment.
        value as String
        receiver.type = value
    }
}
