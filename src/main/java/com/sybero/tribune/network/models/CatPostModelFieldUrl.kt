/*
 * Exposes CatPostModel's url string through a mutable property reference for generic reads and
 * writes on a post.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
/**
 * The getter descriptor declares a java.lang.String return, which matches the non-null String that
 * get returns.
 */
private object CatPostModelFieldUrl: MutablePropertyReference1Impl(CatPostModel::class.java, "url", "getUrl()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.url
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        value as String
        receiver.url = value
    }
}
