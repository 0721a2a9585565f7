/*
 * Exposes CatPostModel's slug string through a mutable property reference that casts the untyped
 * receiver before each access.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldSlug: MutablePropertyReference1Impl(CatPostModel::class.java, "slug", "getSlug()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.slug
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // The value must already be a String, because no conversion is attempted here, unlike in
        // the numeric references.
        value as String
        receiver.slug = value
    }
}
