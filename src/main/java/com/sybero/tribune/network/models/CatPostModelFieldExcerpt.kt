/*
 * Provides get and set access to CatPostModel's excerpt string through a mutable property
 * reference, casting the untyped receiver first.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldExcerpt: MutablePropertyReference1Impl(CatPostModel::class.java, "excerpt", "getExcerpt()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.excerpt
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // Only String values are stored, because the non-null cast rejects null instead of writing
        // it.
        value as String
        receiver.excerpt = value
    }
}
