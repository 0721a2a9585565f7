/*
 * Exposes CatPostModel's integer id as a mutable property reference, and set accepts any Number
 * and narrows it to Int.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldId: MutablePropertyReference1Impl(CatPostModel::class.java, "id", "getId()I", 0)
{
    override fun get(receiver: Any?): Int
    {
        receiver as CatPostModel
        return receiver.id
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // A Long 7 stores 7 and a Double 2.5 stores 2, while a value that is not a Number throws
        // ClassCastException.
        receiver.id = (value as Number).toInt()
    }
}
