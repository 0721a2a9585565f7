/*
 * Exposes CatPostModel's featuredImage string through a mutable property reference whose get and
 * set pass through to the property.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldFeaturedImage: MutablePropertyReference1Impl(CatPostModel::class.java, "featuredImage", "getFeaturedImage()Ljava/lang/String;", 0)
{
    /**
     * The return type is narrowed from Any? to String, which matches the getter descriptor passed
     * to the constructor.
     */
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.featuredImage
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        value as String
        receiver.featuredImage = value
    }
}
