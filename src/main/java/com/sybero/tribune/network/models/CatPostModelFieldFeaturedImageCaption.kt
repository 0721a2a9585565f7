/*
 * Wraps CatPostModel's featuredImageCaption string in a mutable property reference, giving untyped
 * get and set access to a post's caption.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldFeaturedImageCaption: MutablePropertyReference1Impl(CatPostModel::class.java, "featuredImageCaption", "getFeaturedImageCaption()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.featuredImageCaption
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // Unlike the author reference, this cast is non-null, so null cannot be stored as a
        // caption.
        value as String
        receiver.featuredImageCaption = value
    }
}
