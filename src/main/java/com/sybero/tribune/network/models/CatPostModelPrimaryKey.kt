/*
 * Targets the same id property as the id field reference, but under a primary-key name, so get
 * returns the id and set narrows any Number to Int.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelPrimaryKey: MutablePropertyReference1Impl(CatPostModel::class.java, "id", "getId()I", 0)
{
    override fun get(receiver: Any?): Int
    {
        receiver as CatPostModel
        return receiver.id
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // A Long 4294967297 wraps to 1 when toInt keeps only its low 32 bits.
        receiver.id = (value as Number).toInt()
    }
}
